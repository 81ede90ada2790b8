/*
 * Stand-in for the MSA OAID SDK's Huawei provider (vendor AAR msa_mdid, not served): it keeps the
 * AAID and ODID that Huawei's services answer and whether asking for them failed.
 */
package com.bun.miitmdid.provider.huawei;

import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.support.api.opendevice.OdidResult;

public class HWProvider {
    public String aaid;
    public String odid;
    public Exception aaidError;
    public Exception odidError;

    public void onAaidResult(AAIDResult result) {
        aaid = result == null ? null : result.getId();
    }

    public void onOdidResult(OdidResult result) {
        odid = result == null ? null : result.getId();
    }

    public void onAaidFailure(Exception e) {
        aaidError = e;
    }

    public void onOdidFailure(Exception e) {
        odidError = e;
    }

    public boolean isSupported() {
        return aaid != null || odid != null;
    }
}
