/*
 * Response handler that serves two callers through one class. With kind 0 the context must be
 * MyApplication and the request asks for a service call. With any other kind the context must be
 * EditInfoActivity and the request saves profile edits, since every branch casts context to that
 * type. For kind 0 the hooks mark a call request as in progress, open ForbidDialogActivity on
 * error 5315 and open CallMainActivity on success. For other kinds they show and hide the loading
 * view and, on success, copy the edited nickname and first avatar into myInfo and broadcast it.
 */
package com.prilalia.app;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.ForbidDialogActivity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallMatchActivity;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.EditAvatar;
import com.dx.prilalia.model.RequestCall;
import com.dx.prilalia.model.RequestService;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.AppLogger;

import app.bus.TagBus;
import app.network.RequestCallback;
import toast.ToastUtil;
import app.ui4.AppUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 按 kind 区分的请求回调：
 * kind 为 0 时处理客服通话请求，其余处理编辑资料的保存。
 */
public final class RequestResultCallback extends RequestCallback {

    public final boolean showDialog;
    public final ContextWrapper context;
    public final int kind;

    public RequestResultCallback(ContextWrapper context, boolean showDialog, int kind) {
        this.kind = kind;
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public final void onAfter() {
        switch (kind) {
            // Cleared here and set in onBefore, so callRequestBlocked is true between those two
            // hooks, and the request time is stamped when the request finishes.
            case 0: {
                ((MyApplication) context).callRequestBlocked = false;
                ((MyApplication) context).lastServiceRequestTime = System.currentTimeMillis();
                break;
            }
            default: {
                // The loading view is touched only when showDialog is true, matching onBefore.
                if (showDialog) ((EditInfoActivity) context).binding.loadingView.hideLoading();
                break;
            }
        }
    }

    @Override
    public final void onBefore() {
        switch (kind) {
            case 0: {
                ((MyApplication) context).callRequestBlocked = true;
                break;
            }
            default: {
                if (showDialog) ((EditInfoActivity) context).binding.loadingView.showLoading();
                break;
            }
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult msg) {
        switch (kind) {
            case 0: {
                if (msg instanceof CodeResult) {
                    CodeResult mymsg = (CodeResult) msg;
                    Object o = mymsg.getData();
                    if ((o != null) && (o instanceof RequestCall)) {
                        RequestCall requestCall = (RequestCall) o;
                        AppLogger.d("request_call fail error =" + requestCall.getError());
                        // Error 5315 opens the forbid screen with the ban length and release time
                        // from the response, and the method returns true.
                        if (requestCall.getError() == 5315) {
                            Activity top = AppUtils.getTopActivity();
                            if (top == null) return false;
                            Intent intent = new Intent(top, ForbidDialogActivity.class);
                            intent.putExtra("t", 0);
                            intent.putExtra("forbid_type", "block_call");
                            intent.putExtra("minutes", requestCall.getMinutes());
                            intent.putExtra("released_at", requestCall.getReleased_at());
                            top.startActivity(intent);
                            return true;
                        }
                    } else {
                        AppLogger.d("request_call fail code =" + mymsg.getCode());
                    }
                }
                // Any other failure, including a message that is not a CodeResult, returns true
                // only while CallMatchActivity is on top, and false when no activity is on top.
                Activity top = AppUtils.getTopActivity();
                if (top == null) return false;
                if (!(top instanceof CallMatchActivity)) return false;
                return true;
            }
            default: {
                ((EditInfoActivity) context).log_w("onFailure");
                return false;
            }
        }
    }

    @Override
    public final void onSuccess(Call call, List list2) {
        switch (kind) {
            case 0: {
                ((MyApplication) context).showedUserForbidden = false;
                // Set only if a CallMainActivity already exists, after the reset above, and passed
                // on as the hasCallActivity extra.
                if (AppUtils.findActivity(CallMainActivity.class) != null) ((MyApplication) context).showedUserForbidden = true;
                RequestService rcall = (RequestService) list2.get(0);
                if (showDialog) {
                    // With showDialog the response is marked as a recall before the RequestCall is
                    // built from it.
                    rcall.setRecall_service(1);
                }
                AppLogger.d("request_service ok call_id =" + rcall.getCall_id());
                RequestCall requestCall = new RequestCall(rcall);
                Activity top = AppUtils.getTopActivity();
                // With no top activity nothing is started and lastServiceRequestTime is not
                // updated here.
                if (top != null) {
                    ((MyApplication) context).lastServiceRequestTime = System.currentTimeMillis();
                    Intent intent =  new Intent(top, CallMainActivity.class);
                    intent.putExtra("out_call_uid", rcall.getTarget_id());
                    intent.putExtra("call_type", 1);
                    intent.putExtra("hasCallActivity", ((MyApplication) context).showedUserForbidden);
                    intent.putExtra("requestCall", requestCall);
                    intent.putExtra("from", "service");
                    top.startActivity(intent);
                }
                break;
            }
            default: {
                String name = ((EditInfoActivity)context).binding.etNickname.getText().toString();
                ((EditInfoActivity)context).myInfo.setNickname(name);
                // The avatar is overwritten only when at least one avatar exists, using the first
                // entry.
                if ((((EditInfoActivity)context).avatars != null) && (((EditInfoActivity)context).avatars.size() > 0)) {
                    EditAvatar avatar = ((EditInfoActivity)context).avatars.get(0);
                    ((EditInfoActivity)context).myInfo.setAvatar(avatar.geturl());
                }
                TagBus.getInstance().post(((EditInfoActivity)context).myInfo, "event_my_info_refresh");
                // Without showDialog the save is silent and the activity stays open.
                if (showDialog) {
                    ToastUtil.show("保存成功");
                    ((EditInfoActivity)context).finish();
                }
                break;
            }
        }
    }
}
