/*
 * Has the same shape as ListTotalResult: a TotalData of T on top of XtomResult.
 */
package com.dx.prilalia.model;

public class ListTotalResult2<T> extends XtomResult {

    protected TotalData<T> data;

    public TotalData<T> getData() {
        return data;
    }

    public void setData(TotalData<T> data) {
        this.data = data;
    }

}
