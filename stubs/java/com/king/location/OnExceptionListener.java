/*
 * Stand-in for king location's OnExceptionListener (com.github.jenly1314:location, not served).
 */
package com.king.location;

public interface OnExceptionListener {
    void onException(int errorCode, Exception e);
}
