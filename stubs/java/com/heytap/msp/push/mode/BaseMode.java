/*
 * Stand-in for the Heytap (OPPO) push SDK's BaseMode (vendor AAR, not served): one message the push
 * service delivered, told apart by its type.
 */
package com.heytap.msp.push.mode;

public abstract class BaseMode {
    public abstract int getType();
}
