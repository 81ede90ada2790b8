/*
 * Stand-in for Huawei HMS's OdidResult (com.huawei.hms:opendevice, not served): the open device id.
 */
package com.huawei.hms.support.api.opendevice;

public class OdidResult {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
