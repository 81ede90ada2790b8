/*
 * Extends XtomResult with one generic data payload whose type the caller chooses.
 */
package com.dx.prilalia.model;

public class CodeResult<T> extends XtomResult {
    T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
