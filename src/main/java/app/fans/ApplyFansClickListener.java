/*
 * One click handler for the apply screen, with kind choosing the action: 0 closes the activity,
 * and any other value submits the entered contact text through applyFans when activity.isNull
 * accepts it, or shows a toast otherwise.
 */
package app.fans;

import android.view.View;
import android.widget.EditText;

import app.network.ApiClient;

import com.dx.prilalia.activity.fans.ApplyEditFansActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;

import retrofit2.Call;

import toast.ToastUtil;

/**
 * 返回上一级、提交申请
 */
public final class ApplyFansClickListener implements View.OnClickListener {
    public final int kind;
    public final ApplyEditFansActivity activity;

    public ApplyFansClickListener(ApplyEditFansActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ApplyEditFansActivity activity = this.activity;
        switch (kind) {
            case 0: {
                final int unset = ApplyEditFansActivity.UNSET;
                activity.finish();
                return;
            }
            default:{  // 提交填写的微信号
                final String ctx = ((EditText) activity.binding.fansSetting).getText().toString();
                // When isNull rejects the entry, only the toast is shown and no request is sent.
                if (activity.isNull(ctx)) {
                    ToastUtil.show("请填写微信号");
                } else {
                    final Call callUploadContact;
                    callUploadContact  = (Call) ApiClient.api.service().applyFans(ctx);
                    // The call runs through the activity's getDataFromServer, with
                    // ApiResponseHandler taking the reply.
                    activity.getDataFromServer(callUploadContact, new ApiResponseHandler(activity, 19));
                }
                return;
            }
        }
    }
}
