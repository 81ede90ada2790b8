/*
 * Extends XtomResult with a single payload, a list payload of the same element type and a
 * ret_code. Nothing here links them, so either payload may be null.
 */
package com.dx.prilalia.model;

import java.util.List;

public class DataResult<T> extends XtomResult {
    T data;
    List<T> datas;
    protected int ret_code;

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public int getRet_code() {
        return ret_code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }
}
