package com.dx.prilalia.model;

import java.util.List;

/**
 * A reply in the status form: status 1 means success and the list payload is named infor.
 */
public class BaseResult<T> extends XtomResult {
    List<T> infor;

    public List<T> getInfor() {
        return infor;
    }
}
