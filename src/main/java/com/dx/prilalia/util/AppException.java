/*
 * Checked exception type for app errors, with constructors taking nothing, a message, or a cause.
 */
package com.dx.prilalia.util;

/**
 *  app的异常类
 */
public final class AppException extends Exception {
    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
