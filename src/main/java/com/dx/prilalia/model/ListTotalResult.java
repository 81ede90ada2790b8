/*
 * Wraps a TotalData of T in the data field on top of XtomResult.
 */
package com.dx.prilalia.model;

public class ListTotalResult<T> extends XtomResult {
    protected TotalData<T> data;

    public TotalData<T> getData() {
        return data;
    }

    public void setData(TotalData<T> data) {
        this.data = data;
    }
}
