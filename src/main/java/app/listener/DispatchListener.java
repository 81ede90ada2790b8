/*
 * Bundles many callback interfaces into one object that forwards each event to a screen, fragment
 * or helper held in target. For call, onLoadMore, onRefresh and sel_button_2, kind picks the
 * branch, and any value with no case label falls to a default branch that expects one fixed target
 * type. The other callbacks ignore kind and each cast target to a single type of their own. A
 * listener must therefore be built with a target whose runtime type matches every callback it will
 * receive, or the cast throws ClassCastException. Both fields are final and set once in a
 * constructor.
 */
package app.listener;

import app.adapter.MultiTypeAdapter7;
import app.emoji.picker.CompletionListener;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import ffmpeg.FFmpegTask;
import app.network.ApiClient;
import monitoring.Monitor;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import toast.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilalia.app.DelayedInitTask;
import com.prilalia.app.MyApplication;
import com.prilalia.activity.CommonWebActivity;
import com.prilalia.activity.HomePageActivity4;
import com.prilalia.activity.LoginActivity;
import com.prilalia.activity.PhotoWallActivity;
import com.prilalia.activity.SendContentActivity;
import com.prilalia.activity.SendTrendsActivity;
import com.prilalia.activity.SendVideoActivity;
import com.prilalia.activity.ShowGiftActivity;
import com.prilalia.activity.VerifyCodeCSActivity;
import com.dx.prilalia.activity.msg.RecentVisitorActivity;
import com.dx.prilalia.activity.test.TestChatActivity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallManager;
import com.dx.prilalia.callplus.ReveiveCallDialogActivity;
import com.dx.prilalia.fragment.CharmRankFragment;
import com.dx.prilalia.fragment.GiftRecordFragment;
import com.dx.prilalia.fragment.GuardListFragment2;
import com.dx.prilalia.fragment.InteractsCallback;
import com.dx.prilalia.fragment.InteractsFragment;
import com.dx.prilalia.fragment.MineFragment;
import com.dx.prilalia.fragment.TagEditDialog;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.TrendsCommentFragment;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.Trends;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Shared callback that dispatches to its target according to {@code kind}.
 */
public final class DispatchListener implements
        OnApplyWindowInsetsListener,
        CompletionListener,
        Action1,
        TokenResultListener,
        AuthUIControlClickListener,
        Monitor,
        OSSCompletedCallback,
        ExecuteCallback,
        OnPermissionCallback,
        OnRefreshLoadMoreListener,
        ui.dialog.DialogChoiceListener
{
    /**
     * Selects the branch in the switch-based callbacks: 20, 23 and 25 for paging, 8 and 13 for
     * dialog buttons, and 9, 17, 18, 22, 24 and 26 for call.
     */
    public final int kind;
    /**
     * Object the callbacks act on, for example a CharmRankFragment when kind is 20 and the paging
     * callbacks fire.
     */
    public final Object target;

    /**
     * Instantiates a new dispatch listener.
     *
     * @param target the target
     * @param kind   the kind
     */
    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 6, keeps rect as target and ignores the other three arguments; 6 matches no
     * case label in this class, so any switch-based callback takes its default branch.
     */
    public DispatchListener(int first, Rect rect, Rect secondRect, int last) {
        this.kind = 6;
        this.target = rect;
    }

    /**
     * The type of o depends on kind: an Integer for 18, a MyInfo for 22, a String for 24 and a
     * Trends for the default branch, while 9, 17 and 26 ignore it.
     */
    @Override
    public void call(Object o) {
        switch (kind) {
            case 9:
                //释放对象
                ((HomePageActivity4) target).giftInfo = null;
                break;
            case 17:
                //更新访客列表
                MultiTypeAdapter7 adapter = ((RecentVisitorActivity) target).adapter;
                // The adapter field may still be null, and updating is set before
                // notifyDataSetChanged so the flag is already true when the rebind starts.
                if (adapter != null) {
                    adapter.updating = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 18:
                // Unboxing needs a non-null Integer; only 0 stops the call and resets the matching
                // state to 0, and any other value does nothing.
                int i = (int) o;
                if (i == 0) {
                    ((CallManager) target).stopCall();
                    MyApplication.getInstance().setCall_match_ing(0);
                }
                break;
            case 22:
                // The new info is stored before refresh_userInfo so the refresh reads it, and the
                // pull-to-refresh indicator is closed last.
                MyInfo myInfo = (MyInfo) o;
                ((MineFragment) target).myInfo = myInfo;
                ((MineFragment) target).refresh_userInfo();
                ((MineFragment) target).binding.refreshLayout.finishRefresh();
                break;
            case 24:
                //将对应订单标记为状态1并刷新列表
                String orderId = (String) o;
                GiftRecordFragment giftRecordFragment = (GiftRecordFragment) target;
                // An empty id returns before parseInt, so no order changes and no refresh happens.
                if (giftRecordFragment.isStringEmpty(orderId)) return;
                int order = Integer.parseInt(orderId);
                boolean flag = false;
                if (!giftRecordFragment.isListEmpty(giftRecordFragment.items)) {
                    // The loop does not stop at the first match, so every item with that id gets
                    // status 1; for orderId "42", each item whose getId() is 42 is marked.
                    for (TalentOrder item : (ArrayList<TalentOrder>) giftRecordFragment.items) {
                        if (order == item.getId()) {
                            flag = true;
                            item.setStatus(1);
                        }
                    }
                }
                // The adapter is refreshed only when at least one item was marked.
                if (flag) {
                    GiftRecordFragment.refreshAdapter(giftRecordFragment);
                }

                break;
            case 26:
                //刷新列表
                TrendListFragment2 fragment = (TrendListFragment2) target;
                // The page is reset to 1 before the "refresh" load, so reloading starts from the
                // first page.
                fragment.page = 1;
                fragment.loadTrends("refresh");
                break;
            default:
                // Used for every kind without its own case, including 6; o must be a Trends and
                // target a TrendsFragment.
                Trends trends = (Trends) o;
                TrendsFragment.updateTrend((TrendsFragment) target, trends);
                break;
        }

    }

    /**
     * onLoadMore
     *
     * @param layoutProvider the layout provider
     */
    @Override
    public void onLoadMore(RefreshLayout layoutProvider) {
        // For kinds 20 and 25 the page counter is raised before the "loadmore" request, so page 1
        // becomes 2 and the next page is loaded; kind 23 only calls loadData, the same as its
        // refresh.
        switch (kind) {
            case 20:
                //加载更多
                CharmRankFragment fragment4 = (CharmRankFragment) target;
                fragment4.page++;
                fragment4.loadList("loadmore");
                break;
            case 23:
                //加载更多
                ((GuardListFragment2) target).loadData();
                break;
            case 25:
                //加载更多
                TrendsCommentFragment fragment = (TrendsCommentFragment) target;
                fragment.pageNo++;
                fragment.loadComments("loadmore");
                break;
            // Kinds not listed above must target a TagEditDialog.
            default:
                //加载更多
                TagEditDialog fragment1 = (TagEditDialog) target;
                fragment1.page++;
                fragment1.loadComments("loadmore");
                break;
        }
    }

    /**
     * Ignores kind and disables the submit button, the reverse of onComplete, which enables it
     * once a token is stored.
     */
    @Override
    public void onDismiss() {
        ((VerifyCodeCSActivity) target).binding.submitButton.setEnabled(false);
    }

    /**
     * onRefresh
     *
     * @param layoutProvider the layout provider
     */
    @Override
    public void onRefresh(RefreshLayout layoutProvider) {
        // Mirrors onLoadMore, but kinds 20 and 25 and the default reset their counters to 1 and
        // pass "refresh" instead of "loadmore".
        switch (kind) {
            case 20:
                //下拉刷新
                CharmRankFragment fragment3 = (CharmRankFragment) target;
                fragment3.page = 1;
                fragment3.loadList("refresh");
                break;
            case 23:
                //下拉刷新
                ((GuardListFragment2) target).loadData();
                break;
            case 25:
                //下拉刷新
                TrendsCommentFragment fragment = (TrendsCommentFragment) target;
                fragment.pageNo = 1;
                fragment.loadComments("refresh");
                break;
            default:
                //下拉刷新
                TagEditDialog fragment2 = (TagEditDialog) target;
                fragment2.page = 1;
                fragment2.loadComments("refresh");
                break;
        }
    }

    /**
     * Handles the end of an FFmpeg run: returnCode 0 is success, 255 is logged as a user cancel,
     * and any other code is logged as a failure with no state changed.
     */
    @Override
    public void apply(long executionId, int returnCode) {
        SendContentActivity activity = (SendContentActivity) target;
        if (returnCode == 0) {
            File file = new File(activity.ffmpegTask.outputPath);
            // The limit is 100,000,000 bytes in decimal units, so a 104,857,600-byte (100 MiB)
            // output is rejected; the task is cleared and no upload starts.
            if (file.length() > 100 * 1000 * 1000) {
                ToastUtil.show("上传视频大小不能超过100MB");
                activity.ffmpegTask = null;
                return;
            }
            Log.i(activity.TAG, "Async command execution completed successfully." + "file.length()=" + file.length());
            // The task is read into a local before ffmpegTask is cleared, because its outputPath
            // and duration are still needed; coverPath is given duration as it stands.
            FFmpegTask task = activity.ffmpegTask;
            activity.compressedVideoPath = task.outputPath;
            activity.coverPath = task.duration;
            activity.ffmpegTask = null;

            // 调用上传接口
            activity.uploadVideo();
        } else if (returnCode == 255) {
            Log.i(activity.TAG, "Async command execution cancelled by user.");
        } else {
            Log.i(activity.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }

    /**
     * Only logs; the message labels id as what, position as extra and url as errorInfo.
     */
    @Override
    public void monitor(boolean playing, String playType, int id, int position, String url) {
        ((ShowGiftActivity) target).log_d("call monitor(), state:" + playing + " playType = " + playType + " what = " + id + " extra = " + position + " errorInfo = " + url);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        // Logs the IME insets and returns compat unchanged, so nothing is consumed and the insets
        // pass on as received.
        TestChatActivity activity = (TestChatActivity) target;
        activity.log_w("DecorView listener CALLED!");
        TestChatActivity.logImeInsets(activity, compat);
        return compat;
    }

    @Override
    public void onClick(String code, Context context, String jsonString) {
        // An empty jsonString leaves jsonObject null, while malformed JSON gives an empty object,
        // on which optBoolean returns false and optString returns "".
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                jsonObject = new JSONObject(jsonString);
            }

        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
        PhotoWallActivity activity = (PhotoWallActivity) target;
        // Codes other than the four listed are ignored.
        switch (code) {
            case "700001":
                // 点击授权页默认的切换其他登录方式
                Log.e(activity.TAG, "点击了授权页默认切换其他登录方式");
                activity.goToMobileLogin();
                break;
            case "700002":
                // 未勾选协议时提示
                if (!jsonObject.optBoolean("isChecked")) {
                    ToastUtil.show("请阅读并勾选下方协议");
                }
                break;
            case "700003":
                // checkbox状态变化
                jsonObject.optBoolean("isChecked");
                Log.e(activity.TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                break;
            case "700004":
                Log.e(activity.TAG, "点击协议，name: " + jsonObject.optString("name")
                        + ", url: " + jsonObject.optString("url"));
                break;
            default:
                break;
        }
    }

    /**
     * The token is stored before the button is enabled, so a submit never sees an old or empty
     * token.
     */
    @Override
    public void onComplete(String data) {
        // 验证通过，启用按钮
        ((VerifyCodeCSActivity) target).token = data;
        ((VerifyCodeCSActivity) target).binding.submitButton.setEnabled(true);

    }

    /**
     * Uses the same toast as the partial-grant path in onGranted.
     */
    @Override
    public void onDenied(List<String> permissions, boolean never) {
        ToastUtil.show("获取权限失败，无法接听通话");
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        PutObjectRequest put = (PutObjectRequest) request;
        SendVideoActivity activity = (SendVideoActivity) target;
        // The progress dialog is closed and DelayedInitTask(10) is posted to the UI thread before
        // any error text is logged; a client and a service exception may both be present, and each
        // is logged separately.
        activity.cancelProgressDialog();
        activity.log_w("send file fail");
        activity.runOnUiThread(new DelayedInitTask(10));

        if (clientExcepion != null) {
            // Client-side errors, such as network errors
            String clientErrorMessage = clientExcepion.getMessage();
            activity.log_w("clientExcepion =" + clientErrorMessage);
        }
        if (serviceException != null) {
            // Service-side errors
            String serviceErrorMessage = serviceException.getMessage();
            activity.log_w("serviceException =" + serviceErrorMessage);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // all is false when only some of the requested permissions were granted, so the call
        // screen is not opened.
        if (!all) {
            ToastUtil.show("获取权限失败，无法接听通话");
            return;
        }
        ReveiveCallDialogActivity activity = (ReveiveCallDialogActivity) target;
        // finish() only schedules the close, so the fields read below still hold the call data
        // that goes into the intent.
        activity.finish();
        // 接听电话
        Intent intent2 = new Intent(ReveiveCallDialogActivity.getActivityContext(activity), CallMainActivity.class);
        intent2.putExtra("in_callId", activity.callId);
        intent2.putExtra("call_type", activity.callMediaType);
        intent2.putExtra("callerUId", activity.callerUserId);
        activity.startActivity(intent2);
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // The upload's object key becomes the description before filterBannedKeys runs, so that
        // step sees the new key.
        PutObjectRequest put = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        SendVideoActivity activity = (SendVideoActivity) target;
        activity.log_w("send file ok");
        activity.cancelProgressDialog();
        String objectKey2 = put.getObjectKey();
        activity.log_w("objectKey =" + objectKey2);

        activity.description = objectKey2;
        activity.filterBannedKeys();
    }

    @Override
    public void onTokenFailed(String ret) {
        // Logs the failure and hides the loading view without retrying.
        LoginActivity activity = (LoginActivity) target;
        Log.e(activity.TAG, "checkEnvAvailable：" + ret);
        activity.binding.progressView.hideLoading();
    }

    @Override
    public void onTokenSuccess(String ret) {
        // Only code "600024" leads on to the auth UI setup, listener registration and
        // getLoginToken with 4000, in that order so the click handler is set before the token
        // request. Parse errors are caught and printed, and the loading view is hidden after the
        // try block in every case.
        LoginActivity activity = (LoginActivity) target;
        try {
            Log.i(activity.TAG, "checkEnvAvailable：" + ret);
            TokenRet tokenRet = TokenRet.fromJson(ret);
            String code = tokenRet.getCode();
            if ("600024".equals(code)) {//检测环境成功时获取token
                LoginActivity.configureAuthUi(activity);
                activity.authHelper.setAuthListener(activity.clickHandler);
                // 获取登录token
                activity.authHelper.getLoginToken(activity, 4000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //关闭ProgressDialog
        activity.binding.progressView.hideLoading();
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void sel_button_1() {
    }

    /**
     * Kind 8 reloads the page's stored url with a null second argument, kind 13 opens the
     * permission settings page for CAMERA through XXPermissions, and any other kind asks the
     * server to remove the fragment's interact user.
     */
    @Override
    public void sel_button_2() {
        switch (kind) {
            case 8:
                CommonWebActivity webActivity = (CommonWebActivity) target;
                webActivity.loadPage(webActivity.url, null);
                break;
            case 13:
                XXPermissions.startPermissionActivity(SendTrendsActivity.contextOf((SendTrendsActivity) target),
                        new String[]{"android.permission.CAMERA"});
                break;
            // Kinds other than 8 and 13 must target an InteractsFragment with a non-null
            // interactsUser.
            default:
                // The interact user's id is read when the request is built, so interactsUser must
                // be set by then; InteractsCallback gets 1 as its mode.
                InteractsFragment fragment = (InteractsFragment) target;
                fragment.getDataFromServer(ApiClient.Companion.getApi().removeInteract(null, fragment.interactsUser.getId()),
                        new InteractsCallback(fragment, 1));
                break;
        }
    }
}
