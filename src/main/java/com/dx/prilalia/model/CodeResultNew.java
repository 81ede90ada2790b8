package com.dx.prilalia.model;

/**
 * Like CodeResult, with the server time of the reply, which is handed on before the data.
 */
public class CodeResultNew<T> extends XtomResult {
    T data;
    long time;

    public T getData() {
        return data;
    }

    public long getTime() {
        return time;
    }
}
