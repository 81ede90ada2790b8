/*
 * Enum whose only constant is INSTANCE.
 */
package com.dx.prilalia.callplus;

public enum EventHandler2 {
    INSTANCE
}
