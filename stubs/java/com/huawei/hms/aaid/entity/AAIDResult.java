/*
 * Stand-in for Huawei HMS's AAIDResult (com.huawei.hms:push, not served): the app's anonymous id.
 */
package com.huawei.hms.aaid.entity;

public class AAIDResult {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
