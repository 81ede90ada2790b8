/*
 * Routes callbacks from many listener interfaces (refresh and load-more, uploads, permissions,
 * payments, player events, dialog buttons, Action1 events) to one screen or fragment. Each
 * callback switches on the fixed `type` to decide which class `target` is cast to and which of its
 * methods to call; any type not listed falls into that method's default branch. The pair is set
 * once at construction, so a type must always be paired with a target of the class its branches
 * expect. Most branches only cast and forward to the target's own fields and loaders, so state
 * lives in the target, not here.
 */
package app.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;



import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilalia.activity.BuyXZVideoActivity;
import com.prilalia.activity.HomePageActivity4;
import com.prilalia.activity.HomeTrendsActivity;
import com.prilalia.activity.MainActivity;
import com.prilalia.activity.MyGiftDetailActivity;
import com.prilalia.activity.SendTrendsActivity;
import com.prilalia.activity.SendVideoActivity;
import com.prilalia.activity.ShowGiftActivity;
import com.prilalia.activity.VerifyCodeActivity;
import com.prilalia.activity.HomeTrendsCallback;
import com.prilalia.activity.HomePageCallback2;
import com.dx.prilalia.activity.msg.QinmiUserActivity;
import com.dx.prilalia.activity.test.TestChatActivity;
import com.dx.prilalia.alphaplayer.TestActivity;
import com.dx.prilalia.callplus.ReveiveCallDialogActivity;
import com.dx.prilalia.callplus.CallManager;
import com.dx.prilalia.callplus.CallEndEvent;
import com.prilalia.app.DelayedInitTask;
import com.dx.prilalia.fragment.TrendsCommentFragment;
import com.dx.prilalia.fragment.CommentLoadCallback;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.TypedListFragment;
import com.dx.prilalia.fragment.TagEditDialog;
import com.dx.prilalia.fragment.EmptyStateFragment;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.fragment.InteractsFragment;
import com.dx.prilalia.fragment.GiftFragment;
import com.dx.prilalia.fragment.MineFragment;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.TrendsComment;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.util.AppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.tencent.mmkv.MMKV;
import com.valmeza.etas.utils.EtasUtils;

import app.dialog.ReminderDialogFragment;
import app.dialog.ShareDialogFragment;

import app.network.ApiClient;

import app.refresh.LayoutProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.emoji.picker.CompletionListener;

import ui.dialog.DialogChoiceListener;

import app.pay.PayCallback;



import app.player.PlayerActionListener;

import app.player.scale.ScaleType;

import text.StringUtils;

import toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

import rx.functions.Action1;

/** Shared callback whose behaviour is chosen by {@code type}; {@code target} is the object it acts on. */
public final class CallbackAdapter
        implements DialogChoiceListener, PayCallback, OnRefreshLoadMoreListener, OSSCompletedCallback, PlayerActionListener, CompletionListener, Action1, OnPermissionCallback {

    /**
     * Case label that picks the branch in every switch; a value the switch does not list takes the
     * default branch, so a wrong pairing with `target` fails only when a callback runs, as a
     * ClassCastException.
     */
    public final int type;
    /**
     * Held as Object and cast separately in each branch, since one instance serves many unrelated
     * screen and fragment classes.
     */
    public final Object target;

    public CallbackAdapter(Object target, int index) {
        this.type = index;
        this.target = target;
    }

    private void handleRefreshEvent(LayoutProvider refreshLayout) {

    }

    private void stopLoading() {

    }

    private void hideProgress() {

    }

    private void cancelRequests() {

    }

    /**
     * The class of `obj` depends on the branch: a CallEndEvent for 15, a new TrendsComment for 21,
     * a trend id String for 22 and 23, the typed text for the default; 14 ignores it.
     */
    @Override
    public void call(Object obj) {
        switch (this.type) {
            case 14: {
                ((CallManager) this.target).scheduleNextCall(false);
            }
            break;
            case 15: {
                CallEndEvent callEndEvent = (CallEndEvent) obj;
                String endCallId = callEndEvent.session.getCallId();
                ReveiveCallDialogActivity callActivity = (ReveiveCallDialogActivity) this.target;
                // Finishes only when the ended session is this dialog's own call; end events for
                // other call ids leave the dialog open.
                if (endCallId.equals(callActivity.callId)) {
                    callActivity.finish();
                }
            }
            break;
            case 21: {
                TrendsComment newComment = (TrendsComment) obj;
                TrendsCommentFragment trendsCommentFragment = (TrendsCommentFragment) this.target;
                // Inserting at index 0 puts the new comment at the top of the list before the
                // adapter is refreshed.
                trendsCommentFragment.comments.add(0, newComment);
                trendsCommentFragment.refreshAdapter();
            }
            break;
            case 22: {
                String trendId = (String) obj;
                TrendListFragment2 trendListFragment2 = (TrendListFragment2) this.target;
                // An empty list skips both the search and the rebind.
                if (!trendListFragment2.isListEmpty(trendListFragment2.trendList)) {
                    Iterator<Trends> it = trendListFragment2.trendList.iterator();
                    while (it.hasNext()) {
                        if (it.next().getTrend_id().equals(trendId)) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException, and the break means only the first
                            // trend with a matching id is removed.
                            it.remove();
                            break;
                        }
                    }
                    // Runs whenever the list was non-empty, even when no trend id matched.
                    TrendListFragment2.bindList(trendListFragment2);
                }
            }
            break;
            case 23: {
                String trendId = (String) obj;
                TrendsFragment trendsFragment = (TrendsFragment) this.target;
                if (!trendsFragment.isListEmpty(trendsFragment.items)) {
                    Iterator<Trends> it = trendsFragment.items.iterator();
                    while (it.hasNext()) {
                        if (it.next().getTrend_id().equals(trendId)) {
                            it.remove();
                            break;
                        }
                    }
                    // Same flow as case 22, but on this fragment's `items` and its adapter.
                    trendsFragment.refreshAdapter();
                }
            }
            break;
            default: {
                String content = (String) obj;
                TagEditDialog mainFragment = (TagEditDialog) this.target;
                ((TextView) mainFragment.binding.inputText).setText("");
                TrendsComment replyTo = mainFragment.replyComment;
                // Without a reply target the text is a top-level comment, sent only if
                // the text holds no banned key.
                if (replyTo == null) {
                    if (!EtasUtils.containsBannedKey(mainFragment.getContext(), content)) {
                        // The session token is read from the default MMKV store under "token";
                        // callback type 1 handles a top-level comment, while type 2 below handles
                        // a reply.
                        mainFragment.getDataFromServer(ApiClient.api.getService().replyTrend(MMKV.defaultMMKV().decodeString("token"), mainFragment.trend.getTrend_id(), content), new CommentLoadCallback(mainFragment, 1));
                    }
                } else if (!EtasUtils.containsBannedKey(mainFragment.getContext(), content)) {
                    // When the target comment is itself a reply, a fixed prefix, "@", the nickname
                    // and ": " go before the text; for nickname "amy" and text "hi" the content
                    // becomes that prefix followed by "@amy: hi".
                    if (replyTo.isReply()) {
                        content = "\u56de\u590d@" + mainFragment.replyComment.getUser_nickname() + ": " + content;
                    }
                    mainFragment.getDataFromServer(ApiClient.api.getService().replyComment(MMKV.defaultMMKV().decodeString("token"), mainFragment.trend.getTrend_id(), mainFragment.replyComment.getId(), content), new CommentLoadCallback(mainFragment, 2));
                }
            }
            break;
        }
    }

    /**
     * Load-more bumps `page` before loading, so a list on page 3 asks for page 4; the matching
     * refresh branches reset `page` to 1.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (this.type) {
            case 7: {
                MyGiftDetailActivity giftActivity = (MyGiftDetailActivity) this.target;
                giftActivity.page++;
                giftActivity.loadData("loadmore");
            }
            break;
            case 13: {
                QinmiUserActivity userActivity = (QinmiUserActivity) this.target;
                userActivity.page++;
                userActivity.loadUsers("loadmore");
            }
            break;
            case 16: {
                TypedListFragment typedListFragment = (TypedListFragment) this.target;
                typedListFragment.page++;
                typedListFragment.loadList("loadmore");
            }
            break;
            case 17: {
                InteractsFragment interactsFragment = (InteractsFragment) this.target;
                interactsFragment.page++;
                interactsFragment.loadData("loadmore");
            }
            break;
            // Type 18 has nothing to load on load-more; its refresh branch reloads the main
            // screen's info instead.
            case 18:
                break;
            case 19: {
                EmptyStateFragment emptyStateFragment = (EmptyStateFragment) this.target;
                // No page counter here; both load-more and refresh call the same `loadData()`.
                emptyStateFragment.loadData();
            }
            break;
            default: {
                GiftFragment giftFragment = (GiftFragment) this.target;
                // The default also passes no page and differs from refresh only in the mode
                // string.
                giftFragment.loadGifts("loadmore");
            }
            break;
        }
    }


    /**
     * Playback start is only logged, for both types.
     */
    @Override
    public void startAction() {
        switch (this.type) {
            case 11: {
                ShowGiftActivity showGiftActivity = (ShowGiftActivity) this.target;
                showGiftActivity.log_d("call startAction()");
            }
            break;
            default: {
                TestActivity testActivity = (TestActivity) this.target;
                testActivity.log_d("call startAction()");
            }
            break;
        }
    }

    @Override
    public void endAction() {
        switch (this.type) {
            case 11: {
                ShowGiftActivity showGiftActivity = (ShowGiftActivity) this.target;
                showGiftActivity.log_d("call endAction");
                // For type 11 the gift screen closes as soon as playback ends; the other type only
                // logs.
                showGiftActivity.finish();
            }
            break;
            default: {
                TestActivity testActivity = (TestActivity) this.target;
                testActivity.log_d("call endAction");
            }
            break;
        }
    }

    @Override
    public void onDismiss() {
        // Submit stays disabled until `onComplete` delivers a token, so the two calls must arrive
        // in that order to enable it.
        VerifyCodeActivity verifyCodeActivity = (VerifyCodeActivity) this.target;
        verifyCodeActivity.binding.submitButton.setEnabled(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (this.type) {
            case 7: {
                MyGiftDetailActivity giftActivity = (MyGiftDetailActivity) this.target;
                giftActivity.page = 1;
                giftActivity.loadData("refresh");
            }
            break;
            case 13: {
                QinmiUserActivity userActivity = (QinmiUserActivity) this.target;
                userActivity.page = 1;
                userActivity.loadUsers("refresh");
            }
            break;
            case 16: {
                TypedListFragment typedListFragment = (TypedListFragment) this.target;
                typedListFragment.page = 1;
                typedListFragment.loadList("refresh");
            }
            break;
            case 17: {
                InteractsFragment interactsFragment = (InteractsFragment) this.target;
                interactsFragment.page = 1;
                interactsFragment.loadData("refresh");
            }
            break;
            case 18: {
                MineFragment mineFragment = (MineFragment) this.target;
                // The host activity is assumed to be MainActivity; `getActivity()` returns null
                // once the fragment is detached, which would fail here.
                MainActivity mainActivity = (MainActivity) mineFragment.getActivity();
                mainActivity.loadInitInfo();
            }
            break;
            case 19: {
                EmptyStateFragment emptyStateFragment = (EmptyStateFragment) this.target;
                emptyStateFragment.loadData();
            }
            break;
            default: {
                GiftFragment giftFragment = (GiftFragment) this.target;
                giftFragment.loadGifts("refresh");
            }
            break;
        }
    }

    @Override
    public void onPayCancel() {
        BuyXZVideoActivity buyActivity = (BuyXZVideoActivity) this.target;
    }

    @Override
    public void onComplete(String str) {
        VerifyCodeActivity verifyCodeActivity = (VerifyCodeActivity) this.target;
        // The token is stored before the button is enabled, so a submit click always finds it set.
        verifyCodeActivity.token = str;
        verifyCodeActivity.binding.submitButton.setEnabled(true);
    }

    @Override
    public void onDenied(List list, boolean z) {
        // Both branches show the same message; the denied list and flag are not read.
        switch (this.type) {
            case 28:
                ToastUtil.show("授权失败，请授予存储权限");
                break;
            default:
                ToastUtil.show("授权失败，请授予存储权限");
                break;
        }
    }

    /**
     * Both branches close the progress dialog, log, post a DelayedInitTask (7 for trends, 9 for
     * video) to the UI thread, then log whichever exception is non-null; either may be null.
     */
    @Override
    public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        switch (this.type) {
            case 9: {
                PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
                SendTrendsActivity sendTrendsActivity = (SendTrendsActivity) this.target;
                sendTrendsActivity.cancelProgressDialog();
                sendTrendsActivity.log_w("send file fail");
                sendTrendsActivity.runOnUiThread(new DelayedInitTask(7));
                if (clientException != null) {
                    sendTrendsActivity.log_w("clientExcepion =" + clientException.getMessage());
                }
                if (serviceException != null) {
                    sendTrendsActivity.log_w("serviceException =" + serviceException.getMessage());
                }
            }
            break;
            default: {
                PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
                SendVideoActivity sendVideoActivity = (SendVideoActivity) this.target;
                sendVideoActivity.cancelProgressDialog();
                int n = SendVideoActivity.DEFAULT_STATE;
                sendVideoActivity.log_w("send file fail");
                sendVideoActivity.runOnUiThread(new DelayedInitTask(9));
                if (clientException != null) {
                    sendVideoActivity.log_w("clientExcepion =" + clientException.getMessage());
                }
                if (serviceException != null) {
                    sendVideoActivity.log_w("serviceException =" + serviceException.getMessage());
                }
            }
            break;
        }
    }

    @Override
    public void onGranted(List list, boolean z) {
        switch (this.type) {
            case 28: {
                ShareDialogFragment shareDialog = (ShareDialogFragment) this.target;
                shareDialog.shareImage(1);
            }
            break;
            default: {
                ReminderDialogFragment reminderDialog = (ReminderDialogFragment) this.target;
                // The snapshot is sized from the content view's current size; if layout has not
                // yet given it a non-zero width and height, `createBitmap` throws
                // IllegalArgumentException.
                int contentWidth = reminderDialog.binding.content.getWidth();
                // 创建一个与获取的视图相同尺寸的位图
                Bitmap viewBitmap = Bitmap.createBitmap(contentWidth, reminderDialog.binding.content.getHeight(), Bitmap.Config.RGB_565);
                // 创建一个Canvas并将位图与其关联，让Canvas绘制到这个位图上
                Canvas canvas = new Canvas(viewBitmap);
                reminderDialog.binding.content.draw(canvas);

                // 使用新的左上角顶点坐标和原始尺寸
                int newX1 = AppUtils.dpToPx(reminderDialog.getActivity(), 14.0f);
                // The top offset equals the 14 dp value converted to pixels; the crop still starts
                // at x 0.
                int newY1 = newX1;

                // Crop height runs from the offset to the top of `bottomView`; at density 3 the
                // offset is 42 px, so a top of 900 gives 858 rows taken from rows 42 to 900.
                int newHeight = reminderDialog.binding.bottomView.getTop() - newY1;

                // 创建一个新的位图，用于存储截取的图片
                Bitmap croppedBitmap = Bitmap.createBitmap(contentWidth, newHeight, viewBitmap.getConfig());

                // 创建一个新的源矩形，指定新的左上角顶点和原始尺寸
                Rect sourceRect = new Rect(0, newY1, contentWidth, newY1 + newHeight);
                // 创建一个目标矩形，用于指定截取的图片在新位图中的位置和尺寸
                Rect destinationRect = new Rect(0, 0, contentWidth, newHeight);

                // 使用Canvas将截取的图片绘制到新的位图中
                Canvas canvas1 = new Canvas(croppedBitmap);
                // Source and destination rectangles are the same size, so rows are copied without
                // scaling, landing at row 0 of the new bitmap; a null Paint uses the defaults.
                canvas1.drawBitmap(viewBitmap, sourceRect, destinationRect, null);
                // A millisecond timestamp keeps names apart between saves, giving
                // "image_<millis>.jpg".
                String fileName = "image_" + System.currentTimeMillis() + ".jpg";
                // 保存截取的图片
                ToastUtil.saveImage(croppedBitmap, reminderDialog.getActivity(), fileName);
                // 释放位图资源
                viewBitmap.recycle();
                // Both bitmaps are recycled once `saveImage` returns, so the save must be finished
                // with `croppedBitmap` by then.
                croppedBitmap.recycle();
                reminderDialog.dismiss();
            }
            break;
        }
    }

    @Override
    public void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        switch (this.type) {
            case 9: {
                PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
                PutObjectResult putObjectResult = (PutObjectResult) oSSResult;
                SendTrendsActivity sendTrendsActivity = (SendTrendsActivity) this.target;
                sendTrendsActivity.log_w("send file ok");
                sendTrendsActivity.cancelProgressDialog();
                String objectKey = putObjectRequest.getObjectKey();
                sendTrendsActivity.log_w("objectKey =" + objectKey);
                sendTrendsActivity.draftTag = objectKey;
                sendTrendsActivity.filterBannedKeywords();
            }
            break;
            default: {
                PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
                PutObjectResult putObjectResult = (PutObjectResult) oSSResult;
                int n2 = SendVideoActivity.DEFAULT_STATE;
                SendVideoActivity sendVideoActivity = (SendVideoActivity) this.target;
                sendVideoActivity.log_w("send file ok");
                String objectKey = putObjectRequest.getObjectKey();
                sendVideoActivity.log_w("objectKey =" + objectKey);
                sendVideoActivity.title = objectKey;
                // Chains the upload of `pendingKey` under "trend", whose result goes to a
                // DispatchListener of type 14; this branch leaves the progress dialog open for
                // that upload.
                sendVideoActivity.sendFileToOss("trend", sendVideoActivity.pendingKey, new DispatchListener(sendVideoActivity, 14));
            }
            break;
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
        switch (this.type) {
            case 11: {
                String arg = StringUtils.builderOf(videoWidth, videoHeight, "call onVideoSizeChanged(), videoWidth = ", ", videoHeight = ", ", scaleType = ").append(scaleType).toString();
                ShowGiftActivity showGiftActivity = (ShowGiftActivity) this.target;
                showGiftActivity.log_d(arg);
            }
            break;
            default: {
                String arg = StringUtils.builderOf(videoWidth, videoHeight, "call onVideoSizeChanged(), videoWidth = ", ", videoHeight = ", ", scaleType = ").append(scaleType).toString();
                TestActivity testActivity = (TestActivity) this.target;
                testActivity.log_d(arg);
            }
            break;
        }
    }

    @Override
    public void onPayFailed(String str) {
        BuyXZVideoActivity buyActivity = (BuyXZVideoActivity) this.target;
        switch (buyActivity.getViewModel().payInfo.getPayWay()) {
            case 1:
                buyActivity.getApplicationContext().note_third_error(3, str, "");
                break;
            case 2:
                buyActivity.getApplicationContext().note_third_error(2, str, "");
                break;
        }
    }

    /**
     * The first button has no action for any type.
     */
    @Override
    public void sel_button_1() {
    }

    /**
     * Type 1 closes the chat, type 5 blacklists the viewed user, and any other type deletes the
     * shown trend; each result goes to the target's own callback class.
     */
    @Override
    public void sel_button_2() {
        switch (this.type) {
            case 1: {
                TestChatActivity testChatActivity = (TestChatActivity) this.target;
                testChatActivity.finish();
            }
            break;
            case 5: {
                HomePageActivity4 homePageActivity = (HomePageActivity4) this.target;
                // Called with null as the first argument, unlike the comment calls that pass the
                // stored token.
                homePageActivity.getDataFromServer((Call) ApiClient.api.getService().addBlack(null, homePageActivity.userId), new HomePageCallback2(homePageActivity, 6));
            }
            break;
            default: {
                HomeTrendsActivity homeTrendsActivity = (HomeTrendsActivity) this.target;
                Trends trend2 = homeTrendsActivity.trend;
                homeTrendsActivity.getDataFromServer((Call) ApiClient.api.getService().deleteTrend(trend2.getTrend_id()), new HomeTrendsCallback(homeTrendsActivity, 1));
            }
            break;
        }
    }

    @Override
    public void onPaySuccess() {
        BuyXZVideoActivity buyActivity = (BuyXZVideoActivity) this.target;
        int n = BuyXZVideoActivity.DEFAULT_MODE;
        ToastUtil.show("星钻权益已开通");
        buyActivity.startLoadVideo(buyActivity);
    }
}
