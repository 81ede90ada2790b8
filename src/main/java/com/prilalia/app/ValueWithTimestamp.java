/*
 * Plain holder that pairs a string value with a long timestamp.
 */
package com.prilalia.app;

public final class ValueWithTimestamp {
    public String value;
    public long timestamp;
}
