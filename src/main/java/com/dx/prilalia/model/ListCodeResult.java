package com.dx.prilalia.model;

import java.util.List;

/**
 * XtomResult whose data is a plain list of T (the request runner hands it to onSuccess as is).
 */
public class ListCodeResult<T> extends XtomResult {

    protected List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

}
