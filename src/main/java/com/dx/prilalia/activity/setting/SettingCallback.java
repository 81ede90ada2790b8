/*
 * One object serves three unrelated callback kinds, chosen by which interface method is called
 * and, for permissions, by type. As an OSS upload callback its target is a FeedBackActivity. As an
 * Action1 it writes a masked phone number into an AccountSecActivity label. As a permission
 * callback, type 2 reports the Bluetooth state on a PermissionsActivity, and any other type serves
 * a SwitchTouchListener that turns on background auto-call. The target must match the role the
 * object is used in, or the cast in that method fails.
 */
package com.dx.prilalia.activity.setting;

import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilalia.app.DelayedInitTask;
import com.hjq.permissions.OnPermissionCallback;
import com.tencent.mmkv.MMKV;

import config.AppConfig;
import app.call.ui.CallUtils2;
import app.util4.Mappings;
import toast.ToastUtil;

import java.util.List;

import rx.functions.Action1;

public final class SettingCallback implements Action1, OSSCompletedCallback, OnPermissionCallback {
    public final int type;
    public final Object target;

    public SettingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Feedback image upload finished. The progress dialog closes first, then the public URL is
     * built from AppConfig.ossUrlPrefix and the uploaded object key.
     */
    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest put = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        int i = FeedBackActivity.DEFAULT_VALUE;
        FeedBackActivity activity = (FeedBackActivity) this.target;
        activity.log_w("send file ok");
        activity.cancelProgressDialog();
        String string = put.getObjectKey();
        activity.log_w("objectKey =" + string);
        activity.uploadedImageUrl = Mappings.appendBoth(new StringBuilder(), AppConfig.ossUrlPrefix, string);
        // The follow-up work is moved onto the main thread with runOnUiThread and carried out by
        // ActionRunnable type 4.
        activity.runOnUiThread(new ActionRunnable(this, 4));
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest request2 = (PutObjectRequest) request;
        FeedBackActivity activity = (FeedBackActivity) this.target;
        // The progress dialog closes before anything else, and the visible reaction is posted to
        // the main thread through DelayedInitTask type 12. Either exception may be null, so each
        // one is logged only when present.
        activity.cancelProgressDialog();
        int i = FeedBackActivity.DEFAULT_VALUE;
        activity.log_w("send file fail");
        activity.runOnUiThread(new DelayedInitTask(12));
        if (clientException != null) {
            activity.log_w("clientExcepion =" + clientException.getMessage());
        }
        if (serviceException != null) {
            activity.log_w("serviceException =" + serviceException.getMessage());
        }
    }

    @Override
    public void call(Object o) {
        String phone = (String) o;
        // The first three characters are kept and "****" is appended, and
        // CallUtils2.appendSubstring completes the text using position 7 of the number. The number
        // must have at least three characters, or substring throws.
        String appendSubstring = CallUtils2.appendSubstring(7, phone, new StringBuilder().append(phone.substring(0, 3)).append("****"));
        ((TextView) ((AccountSecActivity) this.target).binding.buffer).setText(appendSubstring);
    }

    @Override
    public void onGranted(List list, boolean allGranted) {
        // Type 2 marks Bluetooth as granted whatever allGranted says. Other types act only when
        // allGranted is true: they check the switch and store true under "bg_call_auto_" plus the
        // user id, so user id 42 gives "bg_call_auto_42".
        switch (this.type) {
            case 2:
                PermissionsActivity.setPermissionStatus(((PermissionsActivity) this.target).binding.bluetoothState, true);
                break;
            default:
                if (allGranted) {
                    SwitchTouchListener listener = (SwitchTouchListener) this.target;
                    listener.activity.binding.bgCallAutoSwitch.setChecked(true);
                    MMKV.defaultMMKV().encode("bg_call_auto_" + listener.activity.getUser_2().getUser_id(), true);
                    break;
                }
                break;
        }
    }

    @Override
    public void onDenied(List list, boolean doNotAskAgain) {
        // Type 2 shows a toast only when the user has chosen not to be asked again. Every other
        // type shows a toast asking for the overlay permission on any denial.
        switch (this.type) {
            case 2:
                if (doNotAskAgain) {
                    ToastUtil.showToast("已禁止使用蓝牙权限");
                    return;
                }
                return;
            default:
                ToastUtil.showToast("授权失败，请授予悬浮窗权限");
                return;
        }
    }
}
