/*
 * Forwards the outcome of a Huawei task to the given HWProvider, using mode to decide whether it
 * belongs to the AAID or the ODID request. Mode 0 sends both success and failure to the AAID
 * handlers, and mode 1 sends both to the ODID handlers.
 */
package app.deviceid;

import com.bun.miitmdid.provider.huawei.HWProvider;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.support.api.opendevice.OdidResult;

public final class HwIdCallback implements OnSuccessListener, OnFailureListener {
    public final HWProvider provider;
    public final int mode;

    public HwIdCallback(HWProvider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode){
            case 0:
                // The cast assumes a mode-0 task yields an AAIDResult; any other result type
                // throws ClassCastException here.
                this.provider.onAaidResult((AAIDResult) result);
                break;

            default:
                this.provider.onOdidResult((OdidResult) result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.mode){
            case 1:
                this.provider.onOdidFailure(e);
                break;

            default:
                this.provider.onAaidFailure(e);
        }
    }
}
