/*
 * Routes the callbacks of one network request to the screen or value it was issued for. Every
 * branch is chosen by the integer kind fixed at construction, and owner is cast to the class that
 * kind expects. onBefore shows the host's loading mask and onAfter hides it. onFailure logs for
 * some hosts and returns false. onSuccess unpacks the response list into the host as paged lists,
 * rank tables, MMKV cache entries, TagBus events or activity navigation. The callback holds no
 * mutable state of its own: list contents, adapters and page counters live in the host's fields,
 * so each handler builds on what earlier responses left there.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GuardRankAdapter;
import app.adapter.MixedItemAdapter;
import app.adapter.MixedListAdapter;
import app.adapter.MultiTypeAdapter4;
import app.adapter.MultiTypeAdapter6;
import app.adapter.MultiTypeAdapter7;
import app.adapter.MultiTypeAdapter8;
import app.bus.TagBus;
import app.common.CommonUtils2;
import app.dialog.UpdateDialog;
import textutil.TextHelper;
import toast.ToastUtil;
import app.ui4.AppUtils;
import app.ui4.AppUtils2;
import app.util4.Mappings;

import com.prilalia.app.BaseWebActivity;
import com.prilalia.activity.GenericClickListener;
import com.prilalia.activity.LoginMobileActivity;
import com.prilalia.activity.MainActivity;
import com.prilalia.activity.MyGiftDetailActivity;
import com.prilalia.activity.PhotoWallActivity;
import com.prilalia.activity.PingjiaDialogActivity;
import com.prilalia.activity.SendTrendsActivity;
import com.prilalia.activity.UnsubscribeDialogActivity;
import com.prilalia.activity.VerifyCodeActivity;
import com.prilalia.activity.VerifyCodeCSActivity;
import com.prilalia.activity.VoiceDanmuActivity;
import com.dx.prilalia.activity.msg.LikeMeUsersActivity;
import com.dx.prilalia.activity.msg.MeetActivity;
import com.dx.prilalia.activity.msg.QinmiUserActivity;
import com.dx.prilalia.activity.msg.RecentVisitorActivity;
import com.dx.prilalia.activity.msg.SystemMsgActivity;
import com.dx.prilalia.activity.setting.AboutActivity;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.activity.setting.ChangePhoneActivity2;
import com.dx.prilalia.activity.setting.FeedBackActivity;
import com.dx.prilalia.activity.setting.LogOffActivity;
import com.dx.prilalia.activity.setting.SettingActivity;
import com.dx.prilalia.activity.test.Test4Activity;
import com.dx.prilalia.callplus.CallEndFragment;
import com.dx.prilalia.fragment.CharmClickListener;
import com.dx.prilalia.fragment.CharmLimitFragment;
import com.dx.prilalia.fragment.CharmRankFragment;
import com.dx.prilalia.fragment.CsConversationFragment;
import com.dx.prilalia.fragment.EmptyStateFragment;
import com.dx.prilalia.fragment.GuardListFragment;
import com.dx.prilalia.fragment.CallMessageCallback;
import com.dx.prilalia.fragment.ProductReviewFragment;
import com.dx.prilalia.fragment.TrendListFragment;
import com.dx.prilalia.fragment.TypedListFragment;
import com.dx.prilalia.fragment.UserLevelFragment;
import com.dx.prilalia.model.AttitudeInfo;
import com.dx.prilalia.model.CallEnd;
import com.dx.prilalia.model.CallEndTag;
import com.dx.prilalia.model.CanFreeInfo;
import com.dx.prilalia.model.CharmInfo;
import com.dx.prilalia.model.CharmScore;
import com.dx.prilalia.model.ChatRelationUsers;
import com.dx.prilalia.model.GuardBoyUser;
import com.dx.prilalia.model.GuardForGirl;
import com.dx.prilalia.model.HeartBeatInfo;
import com.dx.prilalia.model.IntimacyUser;
import com.dx.prilalia.model.LevelInfo;
import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.model.MarketVersion;
import com.dx.prilalia.model.RecentUser;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.TotalData;
import com.dx.prilalia.model.User;
import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.VoiceNote;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.SoundPoolUtil;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.webview.CompletionHandler;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import ui.click.ClickDispatcher;

/**
 * 按 kind 区分宿主的请求回调
 */
public final class RequestCallback extends app.network.RequestCallback {
    /**
     * Selects both the host class that owner is cast to and the branch each callback takes; it
     * never changes after construction. Kinds 0 to 28 have dedicated success branches. Any other
     * value reaches the default branches of onBefore, onAfter and onSuccess, which need an
     * EmptyStateFragment owner.
     */
    public final int kind;
    /**
     * The object results are written into; its runtime class must match kind. For example, kind 1
     * needs a BaseWebActivity, kind 2 a String user id, kind 19 a CallEndFragment and kind 28 a
     * CallMessageCallback. A mismatch is only detected as a ClassCastException at the first cast,
     * not here.
     */
    public final Object owner;

    /**
     * Stores both values unchecked; whether owner fits kind is only tested when a callback casts
     * it.
     */
    public RequestCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onBefore() {
        // Each case names the view its host uses as the mask, and that field differs per host
        // (progressView, loadMask, target, sendingIndicator, loadingView). Kinds 0, 2, 8, 25 and
        // 28 show nothing, so those owners need no mask. Some fields are declared loosely and are
        // cast to ProgressView before use.
        switch(kind){
            case  0:
                break;
            case  1:
              BaseWebActivity host1 = (BaseWebActivity) owner;
            ((ProgressView) host1.views.progressView).showLoading();
                break;
            case  3:
                MyGiftDetailActivity host3 = (MyGiftDetailActivity) owner;
              host3.binding.progressView.showLoading();
                break;
            case  2: break;
            case  4:
                PingjiaDialogActivity host4 = (PingjiaDialogActivity) owner;
              host4.binding.loadMask.showLoading();
                break;
            case  5:
                SendTrendsActivity host5 = (SendTrendsActivity) owner;//发布动态
              host5.binding.progressView.showLoading();
                break;
            case  6:
                UnsubscribeDialogActivity host6 = (UnsubscribeDialogActivity) owner;
              host6.progressView.showLoading();
                break;
            case  7:
                VerifyCodeCSActivity host7 = (VerifyCodeCSActivity) owner;
              host7.binding.sendingIndicator.showLoading();
                break;
            case  9:
                LikeMeUsersActivity host9 = (LikeMeUsersActivity) owner;//喜欢我的人
              ((ProgressView) host9.binding.loadMask).showLoading();
                break;
            case  8: break;
            case 10:
                MeetActivity host10 = (MeetActivity) owner;
              ((ProgressView) host10.binding.target).showLoading();
                break;
            case 11:
                QinmiUserActivity host11 = (QinmiUserActivity) owner;
              ((ProgressView) host11.binding.loadMask).showLoading();
                break;
            case 12:
                RecentVisitorActivity host12 = (RecentVisitorActivity) owner;//最近访客
              ((ProgressView) host12.binding.loadMask).showLoading();
                break;
            case 13:
                SystemMsgActivity host13 = (SystemMsgActivity) owner;//系统消息
              host13.binding.loadMask.showLoading();
                break;
            case 14:
                AboutActivity host14 = (AboutActivity) owner;
              ((ProgressView) host14.binding.loadMask).showLoading();
                break;
            case 15:
                ChangePhoneActivity2 host15 = (ChangePhoneActivity2) owner;
              ((ProgressView) host15.binding.loadMask).showLoading();
                break;
            case 16:
                FeedBackActivity host16 = (FeedBackActivity) owner;//信息反馈
              host16.binding.loadMask.showLoading();
                break;
            case 17:
                LogOffActivity host17 = (LogOffActivity) owner;//提交注销申请
              ((ProgressView) host17.binding.target).showLoading();
                break;
            case 18:
                SettingActivity host18 = (SettingActivity) owner;
              host18.binding.loadMask.showLoading();
                break;
            case 19:
                CallEndFragment host19 = (CallEndFragment) owner;
              host19.binding.loadingView.showLoading();
                break;
            case 20:
                CsConversationFragment host20 = (CsConversationFragment) owner;
              ((ProgressView) host20.binding.loadMask).showLoading();
                break;
            case 21:
                TrendListFragment host21 = (TrendListFragment) owner;
              host21.binding.loadMask.showLoading();
                break;
            case 22:
                ProductReviewFragment host22 = (ProductReviewFragment) owner;
              ((ProgressView) host22.binding.loadMask).showLoading();
                break;
            case 23:
                TypedListFragment host23 = (TypedListFragment) owner;
              host23.binding.loadMask.showLoading();
                break;
            case 24:
                CharmRankFragment host24 = (CharmRankFragment) owner;
              host24.binding.progressView.showLoading();
                break;
            case 26:
                CharmLimitFragment host26 = (CharmLimitFragment) owner;
              host26.binding.loadMask.showLoading();
                break;
            case 25: break;
            case 27:
                UserLevelFragment host27 = (UserLevelFragment) owner;
              host27.binding.loadMask.showLoading();
                break;
            case 28: break;
            // Every kind from 0 to 28 has its own case above, so only values outside that range
            // arrive here.
            default:
                EmptyStateFragment host = (EmptyStateFragment) owner;
              ((ProgressView) host.binding.loadMask).showLoading();
        }
    }

    @Override
    public void onAfter() {
        // Mirrors onBefore case by case; a kind added to one switch must be added to the other, or
        // a mask is left spinning or a cast is attempted on a host that never showed one.
        switch(kind){
           case  0:
                break;
           case  1:
                BaseWebActivity host1 = (BaseWebActivity) owner;
              ((ProgressView) host1.views.progressView).hideLoading();
                break;
           case  3:
                MyGiftDetailActivity host3 = (MyGiftDetailActivity) owner;
              host3.binding.progressView.hideLoading();
           // Case 3 has no break and falls into this empty case, which ends the switch. Case 9
           // into 8 and case 26 into 25 work the same way, so code placed in those empty cases
           // would also run for the kind above them.
           case  2: break;
           case  4:
                PingjiaDialogActivity host4 = (PingjiaDialogActivity) owner;
              host4.binding.loadMask.hideLoading();
              break;
           case  5:
                SendTrendsActivity host5 = (SendTrendsActivity) owner;//发布动态
              host5.binding.progressView.hideLoading();
              break;
           case  6:
                UnsubscribeDialogActivity host6 = (UnsubscribeDialogActivity) owner;
              host6.progressView.hideLoading();
              break;
           case  7:
                VerifyCodeCSActivity host7 = (VerifyCodeCSActivity) owner;
              host7.binding.sendingIndicator.hideLoading();
              break;
           case  9:
                LikeMeUsersActivity host9 = (LikeMeUsersActivity) owner;//喜欢我的人
              ((ProgressView) host9.binding.loadMask).hideLoading();
           // Reached by kind 8 directly and by kind 9 after it hides its mask.
           case  8: break;
           case 10:
                MeetActivity host10 = (MeetActivity) owner;
              ((ProgressView) host10.binding.target).hideLoading();
              break;
           case 11:
                QinmiUserActivity host11 = (QinmiUserActivity) owner;
              ((ProgressView) host11.binding.loadMask).hideLoading();
              break;
           case 12:
                RecentVisitorActivity host12 = (RecentVisitorActivity) owner;//最近访客
              ((ProgressView) host12.binding.loadMask).hideLoading();
              break;
           case 13:
                SystemMsgActivity host13 = (SystemMsgActivity) owner;//系统消息
              host13.binding.loadMask.hideLoading();
              break;
           case 14:
                AboutActivity host14 = (AboutActivity) owner;
              ((ProgressView) host14.binding.loadMask).hideLoading();
              break;
           case 15:
                ChangePhoneActivity2 host15 = (ChangePhoneActivity2) owner;
              ((ProgressView) host15.binding.loadMask).hideLoading();
              break;
           case 16:
                FeedBackActivity host16 = (FeedBackActivity) owner;//信息反馈
              host16.binding.loadMask.hideLoading();
              break;
           case 17:
                LogOffActivity host17 = (LogOffActivity) owner;//提交注销申请
              ((ProgressView) host17.binding.target).hideLoading();
              break;
           case 18:
                SettingActivity host18 = (SettingActivity) owner;
              host18.binding.loadMask.hideLoading();
              break;
           case 19:
                CallEndFragment host19 = (CallEndFragment) owner;
              host19.binding.loadingView.hideLoading();
              break;
           case 20:
                CsConversationFragment host20 = (CsConversationFragment) owner;
              ((ProgressView) host20.binding.loadMask).hideLoading();
              break;
           case 21:
                TrendListFragment host21 = (TrendListFragment) owner;
              host21.binding.loadMask.hideLoading();
              break;
           case 22:
                ProductReviewFragment host22 = (ProductReviewFragment) owner;
              ((ProgressView) host22.binding.loadMask).hideLoading();
              break;
           case 23:
                TypedListFragment host23 = (TypedListFragment) owner;
              host23.binding.loadMask.hideLoading();
              break;
           case 24:
                CharmRankFragment host24 = (CharmRankFragment) owner;
              host24.binding.progressView.hideLoading();
              break;
           case 26:
                CharmLimitFragment host26 = (CharmLimitFragment) owner;
              host26.binding.loadMask.hideLoading();
           // Reached by kind 25 directly and by kind 26 after its mask is hidden.
           case 25: break;
           case 27:
                UserLevelFragment host27 = (UserLevelFragment) owner;
              host27.binding.loadMask.hideLoading();
              break;
           case 28: break;
           default:
                EmptyStateFragment host = (EmptyStateFragment) owner;
              ((ProgressView) host.binding.loadMask).hideLoading();
        }
    }

    @Override
    public boolean onFailure(Call call, XtomResult result) {
        // Kinds 1 and 2 share onFailureB. Every kind from 21 upward, including those with their
        // own success handlers, goes to onFailureU. Each handler returns false, so the value never
        // varies by kind.
        switch (kind) {
            case 0: return onFailureA(call, result);
            case 1:
            case 2: return onFailureB(call, result);
            case 3: return onFailureC(call, result);
            case 4: return onFailureD(call, result);
            case 5: return onFailureE(call, result);
            case 6: return onFailureF(call, result);
            case 7: return onFailureG(call, result);
            case 8: return onFailureH(call, result);
            case 9: return onFailureI(call, result);
            case 10: return onFailureJ(call, result);
            case 11: return onFailureK(call, result);
            case 12: return onFailureL(call, result);
            case 13: return onFailureM(call, result);
            case 14: return onFailureN(call, result);
            case 15: return onFailureO(call, result);
            case 16: return onFailureP(call, result);
            case 17: return onFailureQ(call, result);
            case 18: return onFailureR(call, result);
            case 19: return onFailureS(call, result);
            case 20: return onFailureT(call, result);
            default: return onFailureU(call, result);
        }
    }

    /**
     * Kind 0 does nothing on success or in the mask callbacks, yet this cast means a kind 0
     * callback still needs a Test4Activity owner whenever a request fails.
     */
    private boolean onFailureA(Call call, final XtomResult error) {
        Test4Activity host = (Test4Activity) owner;
        host.log_w("onFailure");
        return false;
    }

    private void onIdleA() {    }

    /**
     * Kind 8 expects a VoiceDanmuActivity and kind 28 a CallMessageCallback, although neither shows a
     * loading mask.
     */
    @Override
    public void onSuccess(Call call, List datas) {
        // datas is passed on as a raw List, and each handler casts its elements to the model it
        // expects. Kinds 21 to 25 read a single TotalData wrapper rather than the items
        // themselves, and kind 0 ignores the result entirely.
        switch(kind){
            case 0: break;
            case 1: onSuccessA(call, datas); break;
            case 2: onSuccessB(call, datas); break;
            case 3: onSuccessC(call, datas); break;
            case 4: onSuccessD(call, datas); break;
            case 5: onSuccessE(call, datas); break;
            case 6: onSuccessF(call, datas); break;
            case 7: onSuccessG(call, datas); break;
            case 8: onSuccessH(call, datas); break;
            case 9: onSuccessI(call, datas); break;
            case 10: onSuccessJ(call, datas); break;
            case 11: onSuccessK(call, datas); break;
            case 12: onSuccessL(call, datas); break;
            case 13: onSuccessM(call, datas); break;
            case 14: onSuccessN(call, datas); break;
            case 15: onSuccessO(call, datas); break;
            case 16: onSuccessP(call, datas); break;
            case 17: onSuccessQ(call, datas); break;
            case 18: onSuccessR(call, datas); break;
            case 19: onSuccessS(call, datas); break;
            case 20: onSuccessT(call, datas); break;
            case 21: handleGroupRank(call, datas); break;
            case 22: handleFriendList(call, datas); break;
            case 23: handleGuardBoyRank(call, datas); break;
            case 24: handleGuardGirlRank(call, datas); break;
            case 25: handleGuardSummary(call, datas); break;
            case 26: showCharmInfo(call, datas); break;
            case 27: showAttitudeInfo(call, datas); break;
            case 28: showIntimacyInfo(call, datas); break;
            default: onSuccessU(call, datas); } }

    /**
     * Passes the raw response text back to the web page. The request's "description" header holds
     * the integer id under which a completion handler was registered. The handler is looked up by
     * that id, completed with the body string, and then unregistered, so each id is answered at
     * most once.
     */
    private void onSuccessA(Call call, List datas) {
            // An empty or null list skips everything, including the removal below, so the handler
            // for that id stays registered.
            if (datas != null && datas.size() > 0) {
                  // A missing or non-numeric header makes Integer.parseInt throw
                  // NumberFormatException before any handler is completed.
                  String description = call.request().header("description");
                  ResponseBody body = (ResponseBody) datas.get(0);
                  // If reading the body throws IOException the trace is printed and the handler
                  // still receives the empty string, so the page gets an answer either way.
                  String result = "";
                  try {
                    result = body.string();
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  BaseWebActivity host = (BaseWebActivity) owner;
                  CompletionHandler handler = host.webInterface.getCompleteHandler_getwork(Integer.parseInt(description));
                  if (handler != null) {
                    handler.complete(result);
                  }
                  // Removal runs whether or not a handler was found.
                  host.webInterface.removeCompleteHandler_getwork(Integer.parseInt(description));
                }
    }

    private boolean onFailureB(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Kind 2 carries the user id itself as owner instead of a view. The id is set on the
     * CanFreeInfo so the object posted on the bus carries it.
     */
    private void onSuccessB(Call call, List datas) {
            // The first element must be a CanFreeInfo; an empty list throws
            // IndexOutOfBoundsException here.
            CanFreeInfo body = (CanFreeInfo) datas.get(0);
            String uid = (String) owner;
            body.setUid(uid);
            //更新本地心跳可用次数
            MMKV mmkv = MMKV.defaultMMKV();
            // Only an existing cached HeartBeatInfo is updated; when none is stored nothing is
            // written, so this branch never creates the cache entry. Only available_count changes,
            // and the other cached fields are kept.
            HeartBeatInfo info = mmkv.decodeParcelable("heartbeat_count_info", HeartBeatInfo.class);
            if (info != null) {
                info.setAvailable_count(body.getAvailable_count());
                mmkv.encode("heartbeat_count_info", info);
            }
            // The event is posted whether or not the cache was updated.
            TagBus.getInstance().post(body, "event_heartbeet_info2");
    }

    private boolean onFailureC(Call call, final XtomResult error) {
        MyGiftDetailActivity host = (MyGiftDetailActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * The "description" header separates pull-to-refresh from load-more. "refresh" empties
     * host.list, creating it on first use, and ends the refresh animation. "loadmore" ends the
     * load-more animation, and any other value simply appends. When the first response is not a
     * refresh, host.list must already exist for addAll to succeed.
     */
    private void onSuccessC(Call call, List datas) {
             String description = call.request().header("description");
             MyGiftDetailActivity host = (MyGiftDetailActivity) owner;
              if ("refresh".equals(description)) {
                if(host.list == null){
                  host.list = new ArrayList<>();
                }else{
                  host.list.clear();
                }
                host.binding.refreshLayout.finishRefresh();
              } else if ("loadmore".equals(description)) {
                host.binding.refreshLayout.finishLoadMore();
              }
              // Items go into the same list object the adapter was given, which is why clear() is
              // used above instead of assigning a new list.
              if (datas != null && datas.size() > 0) {
                host.list.addAll(datas);
              }
              // Load-more is enabled only after a full page. With pageSize 20, a page of 20 turns
              // it on, while 19 items or a null list turn it off. Unlike the handlers for kinds 9,
              // 11, 12, 22 and 23, this one re-enables it when a later page is full again.
              if (null != datas && datas.size() >= host.pageSize) {
                host.binding.refreshLayout.setEnableLoadMore(true);
              } else {
                host.binding.refreshLayout.setEnableLoadMore(false);
              }
              // The adapter is created once and bound to host.list by reference; every later
              // response only calls notifyDataSetChanged.
              if(host.adapter == null){
                MultiTypeAdapter6 adapter = new MultiTypeAdapter6(3);
                adapter.host = host;
                adapter.items = host.list;
                host.adapter = adapter;
                host.binding.recyclerView.setAdapter(adapter);
              }else{
                host.adapter.notifyDataSetChanged();
              }
              // The empty view follows the whole accumulated list, not just this page, so an empty
              // load-more page keeps earlier rows visible.
              if(host.isListNull(host.list)){
                ((ConstraintLayout) host.binding.emptyView).setVisibility(View.VISIBLE);
              }else{
                ((ConstraintLayout) host.binding.emptyView).setVisibility(View.GONE);
              }
    }

    private boolean onFailureD(Call call, final XtomResult error) {
        PingjiaDialogActivity host = (PingjiaDialogActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * The payload is ignored; any successful submission shows the thank-you toast and closes the
     * dialog activity.
     */
    private void onSuccessD(Call call, List datas) {
        ToastUtil.show("已成功提交，感谢您的反馈");
              ((PingjiaDialogActivity) owner).finish();
    }

    private boolean onFailureE(Call call, final XtomResult error) {
        SendTrendsActivity host = (SendTrendsActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * Logs, toasts, and posts event_trends_send_ok with the tag string also used as the payload,
     * then closes the publishing screen.
     */
    private void onSuccessE(Call call, List datas) {
          SendTrendsActivity host = (SendTrendsActivity) owner;
          host.log_w("onSuccess");
          ToastUtil.show("发布成功");
          TagBus.getInstance().post("event_trends_send_ok", "event_trends_send_ok");
          host.finish();
    }

    private boolean onFailureF(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Saves host.user as the application user, closes this dialog and opens MainActivity. It then
     * asks AppUtils to finish any open PhotoWallActivity, LoginMobileActivity and
     * VerifyCodeActivity, so the login chain does not remain behind MainActivity.
     */
    private void onSuccessF(Call call, List datas) {
          UnsubscribeDialogActivity host = (UnsubscribeDialogActivity) owner;
          host.getApplicationContext().setUser(host.user);
          host.finish();
          // The Intent's context comes from getActivityContext, while startActivity is called on
          // host itself.
          Activity activity = UnsubscribeDialogActivity.getActivityContext(host);
          Intent intent = new Intent(activity, MainActivity.class);
          host.startActivity(intent);

          AppUtils.finishActivitiesOf(PhotoWallActivity.class);
          AppUtils.finishActivitiesOf(LoginMobileActivity.class);
          AppUtils.finishActivitiesOf(VerifyCodeActivity.class);
    }

    private boolean onFailureG(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Completes a login by branching on the returned user's unsubscribe_status. A null list skips
     * everything, and the first element is taken as the User.
     */
    private void onSuccessG(Call call, List datas) {
            if (datas != null) {
              User user = (User) datas.get(0);
              VerifyCodeCSActivity host = (VerifyCodeCSActivity) owner;
              // Status 1 keeps the user only in TempDataUtil, writes its token to MMKV, opens
              // UnsubscribeDialogActivity and leaves this screen open. setUser is not called in
              // this branch; the dialog's own success handler, kind 6, later calls it.
              if (user.getUnsubscribe_status() == 1) {
                //账号处于注销状态
                TempDataUtil.instance().user = user;
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("token", user.getToken());
                Activity activity = host;

                Intent intent = new Intent(activity, UnsubscribeDialogActivity.class);
                host.startActivity(intent);
              } else {
                // Every other status sets complete to 0 and makes this the application user before
                // the login screens are closed.
                user.setComplete(0);
                host.getApplicationContext().setUser(user);

                host.log_w("uid = " + user.getUser_id());

                // PhotoWallActivity instances are finished by class, while the single
                // LoginMobileActivity is looked up and finished directly.
                AppUtils.finishActivitiesOf(PhotoWallActivity.class);
                AppUtils.findActivity(LoginMobileActivity.class).finish();


                Activity activity = host;
                Intent intent = new Intent(activity, MainActivity.class);
                // MainActivity receives the boolean extra cs_user set to true; this screen is then
                // finished after the start.
                intent.putExtra("cs_user", true);
                host.startActivity(intent);
                host.finish();
              }
            }
    }

    private boolean onFailureH(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Collects voice notes into host.notes and, on page 1, places the first few as items through
     * host.addItem.
     */
    private void onSuccessH(Call call, List datas) {
          VoiceDanmuActivity host = (VoiceDanmuActivity) owner;
          // On the first response the incoming list itself becomes host.notes, so later pages
          // are appended into that same list object.
          if (host.notes == null) {
            host.notes = datas;
          } else {
            host.notes.addAll(datas);
          }
          // Avatars under the bucket prefix checked below get the small_avatar style suffix. URLs
          // that already contain a processing parameter, or that point into resource/, are
          // skipped. The loop re-runs over every accumulated note on each response, and the
          // contains check keeps a URL from being suffixed twice.
          if (!host.isListNull(host.notes)) {
              for (VoiceNote voiceNote : (List<VoiceNote>) host.notes) {
                String avatarUrl = voiceNote.getUser_avatar();
                if(avatarUrl != null && avatarUrl.startsWith("https://avatar-bucket.example")
                        && !avatarUrl.contains("x-oss-process")
                        && !avatarUrl.contains("resource/")){
                  // 拼接OSS样式处理参数
                  voiceNote.setUser_avatar(avatarUrl.concat("?x-oss-process=style/small_avatar"));
                }
              }
            // Only the first eight notes are placed, in four columns. Items 5 to 8 use the same
            // column offsets plus itemWidth. lastIndex ends at min(size, 8) - 1, except that a
            // single note leaves it unchanged. Placement restarts at index 0 on every response
            // because the whole accumulated list is counted.
            if (host.page == 1) {
              // Placement happens only while host.page is 1; responses for later pages only grow
              // host.notes and its avatars.
              List<VoiceNote> userList = host.notes;
              int size = 0;
              if(userList != null) size = userList.size();
              if (size != 0) {
                // The second argument of addItem cycles 0 to 3 in step with xOffset1 to xOffset4,
                // so notes 0 and 4 share the first pairing and notes 3 and 7 the last.
                if (size >= 1) {
                  //布置第一个
                  host.addItem(0, 0, host.xOffset1);
                }
                if (size >= 2) {
                  //布置第二个
                  host.addItem(1, 1, host.xOffset2);
                  host.index = 1;
                }
                if (size >= 3) {
                  //布置第三个
                  host.addItem(2, 2, host.xOffset3);
                  host.index = 2;
                }
                if (size >= 4) {
                  //布置第四个
                  host.addItem(3, 3, host.xOffset4);
                  host.index = 3;
                }
                if (size >= 5) {
                  host.addItem(4, 0, host.xOffset1 + host.itemWidth);
                  host.index = 4;
                }
                if (size >= 6) {
                  host.addItem(5, 1, host.xOffset2 + host.itemWidth);
                  host.index = 5;
                }
                if (size >= 7) {
                  host.addItem(6, 2, host.xOffset3 + host.itemWidth);
                  host.index = 6;
                }
                if (size >= 8) {
                  host.addItem(7, 3, host.xOffset4 + host.itemWidth);
                  host.index = 7;
                }
              }
            }
          }
    }

    private boolean onFailureI(Call call, final XtomResult error) {
        LikeMeUsersActivity host = (LikeMeUsersActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * Same refresh and load-more flow as kind 3, applied to host.users. host.users must exist
     * before a non-refresh response arrives.
     */
    private void onSuccessI(Call call, List datas) {
            String description = call.request().header("description");
            LikeMeUsersActivity host = (LikeMeUsersActivity) owner;
              // On refresh the existing list is cleared rather than replaced, because the adapter
              // holds this exact object.
              if ("refresh".equals(description)) {
                if(host.users == null){
                  host.users = new ArrayList<>();
                }else{
                  host.users.clear();
                }
                host.binding.refreshLayout.finishRefresh();
              } else if ("loadmore".equals(description)) {
                host.binding.refreshLayout.finishLoadMore();
              }
              if (null != datas && datas.size() > 0) {
                host.users.addAll(datas);
              }
              // A page shorter than pageSize, or a null list, disables load-more and marks no more
              // data. This handler never re-enables it. Example: pageSize 20 with 7 users returned
              // ends paging.
              if (null == datas || datas.size() < host.pageSize) {
                host.binding.refreshLayout.setEnableLoadMore(false);
                host.binding.refreshLayout.finishLoadMoreWithNoMoreData();
              }
              if(host.adapter == null){
                // This adapter takes the list, the value 7 and the host through its constructor,
                // unlike kind 11, which fills MultiTypeAdapter4's fields one by one.
                host.adapter = new MultiTypeAdapter4(host.users, 7, host);
                host.getUser_2().getGender();
                host.binding.recyclerView.setAdapter(host.adapter);
              }else{
                host.adapter.notifyDataSetChanged();
              }
              if(host.isListNull(host.users)){
                ((ConstraintLayout) host.binding.emptyView).setVisibility(View.VISIBLE);
              }else{
                ((ConstraintLayout) host.binding.emptyView).setVisibility(View.GONE);
              }
    }

    private boolean onFailureJ(Call call, final XtomResult error) {
        MeetActivity host = (MeetActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * Replaces host.meets with the response list, then caches it as JSON together with the time of
     * saving, so both values reflect the same response. The host's adapter is then refreshed and
     * event_meet_change is posted.
     */
    private void onSuccessJ(Call call, List datas) {
          MeetActivity host = (MeetActivity) owner;
          host.meets = datas;
          Gson gson = new Gson();
          String json = gson.toJson(datas);
          MMKV mmkv = MMKV.defaultMMKV();
          // Both cache keys are derived from the stored userId, so each account on the device has
          // its own cache.
          String userId = mmkv.decodeString("userId");
          String key = Mappings.concatTwo("meet_", userId);
          // Plain string concatenation: if no userId is stored this key becomes "meet_time_null".
          String key2 = "meet_time_" + userId;
          mmkv.encode(key, json);
          // The save time is stored as epoch milliseconds from System.currentTimeMillis.
          mmkv.encode(key2, System.currentTimeMillis());
          host.refreshAdapter();
          TagBus.getInstance().post("event_meet_change", "event_meet_change");
    }

    private boolean onFailureK(Call call, final XtomResult error) {
        QinmiUserActivity host = (QinmiUserActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * Same paging flow as kind 9, writing into host.users, but the adapter is built by setting
     * fields instead of through a constructor.
     */
    private void onSuccessK(Call call, List datas) {
            String description = call.request().header("description");
            QinmiUserActivity host = (QinmiUserActivity) owner;
              if ("refresh".equals(description)) {
                if(host.users == null){
                  host.users = new ArrayList<>();
                }else{
                  host.users.clear();
                }
                host.binding.refreshLayout.finishRefresh();
              } else if ("loadmore".equals(description)) {
                host.binding.refreshLayout.finishLoadMore();
              }
              if (null != datas && datas.size() > 0) {
                host.users.addAll(datas);
              }
              if (null == datas || datas.size() < host.pageSize) {
                host.binding.refreshLayout.setEnableLoadMore(false);
                host.binding.refreshLayout.finishLoadMoreWithNoMoreData();
              }
              // The click wiring is set before setAdapter: itemListener gets a ClickDispatcher
              // bound back to this adapter with 12, and layoutIds gets a GenericClickListener for
              // the host with 3. host.users is shared by reference, so later clear and addAll
              // calls are seen on notify.
              if(host.adapter == null){
                MultiTypeAdapter4 adapter = new MultiTypeAdapter4(8);
                adapter.itemListener = new ClickDispatcher(adapter, 12);
                adapter.host = host;
                adapter.items = host.users;
                host.adapter = adapter;
                adapter.layoutIds = new GenericClickListener(host, 3);
                host.binding.recyclerView.setAdapter(adapter);
              }else{
                host.adapter.notifyDataSetChanged();
              }
              if(host.isListNull(host.users)){
                ((ConstraintLayout) host.binding.emptyView).setVisibility(View.VISIBLE);
              }else{
                ((ConstraintLayout) host.binding.emptyView).setVisibility(View.GONE);
              }
    }

    private boolean onFailureL(Call call, final XtomResult error) {
        RecentVisitorActivity host = (RecentVisitorActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * The page is wrapped in a TotalData, so the rows come from totalData.getList() and datas
     * itself is only read at index 0.
     */
    private void onSuccessL(Call call, List datas) {
          String description = call.request().header("description");
          // An empty response list throws here, before any refresh animation is finished.
          TotalData totalData = (TotalData) datas.get(0);
          List userList = totalData.getList();
          RecentVisitorActivity host = (RecentVisitorActivity) owner;
          // With page set to 1 on every response, both page > 0 checks below take their first
          // branch. A newly created adapter therefore gets updating set to true, and actionButton
          // is hidden.
          host.page = 1;
          if ("refresh".equals(description)) {
            if(host.users == null){
              host.users = new ArrayList<>();
            }else{
              host.users.clear();
            }
            host.binding.refreshLayout.finishRefresh();
          } else if ("loadmore".equals(description)) {
            host.binding.refreshLayout.finishLoadMore();
          }
          // Only URLs under the bucket prefix that do not point into resource/ get the
          // small_avatar suffix. Unlike the voice notes, no check for an existing processing
          // parameter is made here.
          if (null != userList && userList.size() > 0) {
              for (Object userObj : userList) {
                  RecentUser user = (RecentUser) userObj;
                  String avatarUrl = user.getAvatar();
                  if(avatarUrl != null && avatarUrl.startsWith("https://avatar-bucket.example")
                          && !avatarUrl.contains("resource/")){
                      // 拼接OSS样式处理参数
                      user.setAvatar(avatarUrl.concat("?x-oss-process=style/small_avatar"));
                  }
              }
            host.users.addAll(userList);
          }
          if (null == userList || userList.size() < host.pageSize) {
            host.binding.refreshLayout.setEnableLoadMore(false);
            host.binding.refreshLayout.finishLoadMoreWithNoMoreData();
          }
          // MultiTypeAdapter7's fields are filled as named: host gets a ClickDispatcher with 13,
          // items gets the activity, and selected gets the shared user list. updating starts false
          // and is switched on just below.
          if(host.adapter == null){
            MultiTypeAdapter7 adapter = new MultiTypeAdapter7(1);
            adapter.updating = false;
            adapter.host = new ClickDispatcher(adapter, 13);
            adapter.items = host;
            adapter.selected = host.users;
            host.adapter = adapter;
            host.getUser_2().getGender();
            if (host.page > 0) {
              host.adapter.updating = true;
            }
            host.binding.recyclerView.setAdapter(host.adapter);
          }else{
            host.adapter.notifyDataSetChanged();
          }
          if(host.page > 0) {
            ((Button) host.binding.actionButton).setVisibility(View.GONE);
          }else {
            ((Button) host.binding.actionButton).setVisibility(View.VISIBLE);
          }
    }

    private boolean onFailureM(Call call, final XtomResult error) {
        SystemMsgActivity host = (SystemMsgActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * Paged like kinds 9 and 11, writing into host.messages, but there is no empty-view toggle: an
     * empty result just shows an empty list.
     */
    private void onSuccessM(Call call, List datas) {
              String description = call.request().header("description");
              SystemMsgActivity host = (SystemMsgActivity) owner;
              if ("refresh".equals(description)) {
                if(host.messages == null){
                  host.messages = new ArrayList<>();
                }else{
                  host.messages.clear();
                }
                host.binding.refreshLayout.finishRefresh();
              } else if ("loadmore".equals(description)) {
                host.binding.refreshLayout.finishLoadMore();
              }
              if (null != datas && datas.size() > 0) {
                host.messages.addAll(datas);
              }
              // A short page ends paging for good; this handler has no path that turns load-more
              // back on.
              if (null == datas || datas.size() < host.pageSize) {
                host.binding.refreshLayout.setEnableLoadMore(false);
                host.binding.refreshLayout.finishLoadMoreWithNoMoreData();
              }
              // clickListener receives a SimpleDateFormat with pattern yyyy-MM-dd HH:mm:ss in the
              // device's default locale, and context receives host.clickListener.
              if(host.adapter == null){
                MixedItemAdapter adapter = new MixedItemAdapter(4);
                adapter.items = host.messages;
                adapter.clickListener = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                host.adapter = adapter;
                adapter.context = host.clickListener;
                host.binding.recyclerView.setAdapter(adapter);
              }else{
                host.adapter.notifyDataSetChanged();
              }
    }

    private boolean onFailureN(Call call, final XtomResult error) {
        AboutActivity host = (AboutActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * Caches the system init data and then decides between the update dialog and the up-to-date
     * toast. A null list does nothing; otherwise the first element must be a SysInit.
     */
    private void onSuccessN(Call call, List datas) {
        if (datas != null) {
              SysInit sysinfo = (SysInit) datas.get(0);
              MMKV mmkv = MMKV.defaultMMKV();
              mmkv.encode("sysInit", sysinfo);
              mmkv.encode("webInit", sysinfo.getWebs());
              AboutActivity host = (AboutActivity) owner;
            // market_versions and TempDataUtil are refreshed only for a non-empty list, so an
            // empty list leaves previously cached versions untouched.
            if (!host.isListNull(sysinfo.getVersions())) {
                mmkv.encode("market_versions", new Gson().toJson(sysinfo.getVersions()));
                TempDataUtil.instance().marketVersions = sysinfo.getVersions();
            }

              // Two names are picked from versions: the entry whose market equals the code for
              // this device's ROM brand, and the entry whose market is "11".
              List<MarketVersion> versions = sysinfo.getVersions();
              String marketVersionName = null;
              String officialVersionName = null;
              // Unlisted brands leave curMarket at 0, so only an entry whose market string is "0"
              // can match for them.
              String rom = com.dx.prilalia.util.AppUtils.getRomBrand();
              int curMarket = 0;
              if("huawei".equals(rom)){
                curMarket = 16;
              } else if("honor".equals(rom)){
                curMarket = 18;
              } else if("xiaomi".equals(rom)){
                curMarket = 13;
              } else if("oppo".equals(rom)){
                curMarket = 14;
              } else if("vivo".equals(rom)){
                curMarket = 15;
              }
              if(!host.isListNull(versions)){
                  // The loop does not stop at a match, so when several entries share a market the
                  // last one supplies the name, for both names.
                  for(MarketVersion v : versions){
                      if(String.valueOf(curMarket).equals(v.getMarket())){
                          marketVersionName = v.getVersion();
                      }
                      if("11".equals(v.getMarket())){
                          officialVersionName = v.getVersion();
                      }
                  }
              }
              // If the package lookup throws NameNotFoundException the exception is swallowed and
              // "1.0" is compared instead.
              String appName = "1.0";
              try {
                appName = AppUtils2.getVersionName(host);
              } catch (PackageManager.NameNotFoundException e) {
              }
              // When no entry matched, the name passed to compareVersion is null. The dialog opens
              // if either comparison returns a positive value; otherwise a toast reports the
              // latest version.
              int marketCompare = com.dx.prilalia.util.AppUtils.compareVersion(marketVersionName, appName);
              int officialCompare = com.dx.prilalia.util.AppUtils.compareVersion(officialVersionName, appName);
              if(marketCompare > 0 || officialCompare > 0){//更新App
                  UpdateDialog updateDialog = new UpdateDialog();
                  // A non-cancelable DialogFragment cannot be dismissed with the back button or an
                  // outside touch.
                  updateDialog.setCancelable(false);
                  updateDialog.show(host.getSupportFragmentManager(), "UpdateDialogFragment");
              }else{
                  ToastUtil.show("已经是最新版本");
              }
        }
    }

    private boolean onFailureO(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Starts the resend countdown after a code request succeeds. countdown is reset to 60 first,
     * so the immediate updateCountdown call shows 60. host.runnable then runs on host.handler one
     * second later.
     */
    private void onSuccessO(Call call, List datas) {
        if (datas != null) {
              ChangePhoneActivity2 host = (ChangePhoneActivity2) owner;
              host.countdown = 60;
              ChangePhoneActivity2.updateCountdown(host);
              host.handler.postDelayed(host.runnable, 1000L);
            }
    }

    private boolean onFailureP(Call call, final XtomResult error) {
        FeedBackActivity host = (FeedBackActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * The payload is ignored: any success shows the thank-you toast and closes the feedback
     * screen.
     */
    private void onSuccessP(Call call, List datas) {
            ToastUtil.show("已成功提交，感谢您的反馈");
            ((FeedBackActivity) owner).finish();
    }

    private boolean onFailureQ(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Records the cancellation request on the local user and hands control to the application's
     * onUnsubscribe.
     */
    private void onSuccessQ(Call call, List datas) {
            ToastUtil.show("申请注销成功");
            // the account is now pending cancellation (the server answers 205): the notice, with the time asked
            MyApplication app = ((LogOffActivity) owner).getApplicationContext();
            // The object from getUser_2 is modified in place and then passed back through setUser,
            // so it is saved with the new time.
            User me = app.getUser_2();
            // Uses the device clock with Locale.US, so the digits stay ASCII whatever the user's
            // locale. Example output: 2030-01-05 09:07:03.
            me.setUnsubscribe_time(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
            app.setUser(me);
            app.onUnsubscribe();
    }

    private boolean onFailureR(Call call, final XtomResult error) {
        SettingActivity host = (SettingActivity) owner;
        host.log_w("onFailure");
        return false;
    }

    /**
     * The payload is ignored; any success runs the static logout on the settings screen.
     */
    private void onSuccessR(Call call, List datas) {
        SettingActivity.logout((SettingActivity) owner);
    }

    private boolean onFailureS(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Fills the call summary screen from a CallEnd. An empty serviceId selects the full summary,
     * with durations, costs or income, card details and reply tags. A non-empty serviceId selects
     * the compact card showing the other party's profile in footerLayout.
     */
    private void onSuccessS(Call call, List datas) {
              CallEnd callEnd = (CallEnd) datas.get(0);
            CallEndFragment host = (CallEndFragment) owner;
            host.callEnd = callEnd;
            // Stored into host.callEnd first because both branches and the later view code read it
            // from there.
            if (host.isStringEmpty(host.serviceId)) {
              // For a gender 1 user, barText and extraOne are shown when the call was forced or
              // came from either match source. barText only gets the match-ended wording for the
              // match sources and otherwise keeps its layout text.
              if (host.callEnd.getInfo().getIs_forced() == 1
                      || "match_fixed".equals(host.from)
                      || "match_free".equals(host.from)) {
                User user = host.getUser();
                if (user.getGender() == 1) {
                  if ("match_fixed".equals(host.from)
                          || "match_free".equals(host.from)) {
                    host.binding.barText.setText("本次心动匹配已结束，继续缘分吗?");
                  }
                  host.binding.barText.setVisibility(View.VISIBLE);
                  host.binding.extraOne.setVisibility(View.VISIBLE);
                }
              }
              // A positive intimacy value is shown as 亲密值+N; a value of 0 or less hides the text.
              if (host.callEnd.getInfo().getIntimacy_value() > 0) {
                host.binding.loadingText.setText("亲密值+" + host.callEnd.getInfo().getIntimacy_value());
              } else {
                host.binding.loadingText.setVisibility(View.GONE);
              }
              // These three counters start as amounts spent and are replaced by amounts received
              // for the gender 2 side below.
              int card_vouchers = host.callEnd.getInfo().getExpend_vouchers();
              int card_cards = host.callEnd.getInfo().getExpend_cards();
              int gold_coins = host.callEnd.getInfo().getExpend_coins();
              int duration = host.callEnd.getInfo().getDuration();
              // A negative duration is shown as one second. Example: 3725 seconds gives 3725/3600
              // = 1, 3725%3600/60 = 2 and 3725%60 = 5, so the text is 01:02:05.
              if(duration < 0){
                duration = 1;
              }
              String timeTxt = String.format("%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60);
              host.binding.titleText.setText(timeTxt);
              //gender 为 2 时显示接收方数据
              boolean target = false;
              if (host.getUser().getGender() == 2) {
                target = true;
              }
              // For the receiving side all three counters are swapped before any of them is read,
              // so later checks always see the side being displayed.
              if (target) {
                card_vouchers = host.callEnd.getInfo().getReceived_vouchers();
                card_cards = host.callEnd.getInfo().getReceived_cards();
                gold_coins = host.callEnd.getInfo().getReceived_golds();
              }
              // On the receiving side, no received cards shows the price. Cards together with
              // vouchers or coins keep the price, put cardGolds in cardSubtitle and show cardBar.
              // Cards alone replace the price with cardGolds and show subtitleText. The last else
              // is reached only with a negative card count.
              if (target) {
                if (card_cards == 0) {
                  host.binding.cardTitle.setText(String.valueOf(host.callEnd.getInfo().getPrice()));
                } else {
                  if (card_vouchers > 0 || gold_coins > 0) {
                    host.binding.cardTitle.setText(String.valueOf(host.callEnd.getInfo().getPrice()));
                    host.binding.cardSubtitle.setText(host.cardGolds);
                    host.binding.cardBar.setVisibility(View.VISIBLE);
                  } else {
                    if (card_cards > 0) {
                      host.binding.cardTitle.setText(host.cardGolds);
                      host.binding.subtitleText.setVisibility(View.VISIBLE);
                    } else {
                      host.binding.cardTitle.setText(String.valueOf(host.callEnd.getInfo().getPrice()));
                    }
                  }
                }
              } else {
                host.binding.cardTitle.setText(String.valueOf(host.callEnd.getInfo().getPrice()));
              }
              // extraTwo shows coins spent for the calling side and the income string for the
              // receiving side, falling back to "0" when that string is empty.
              if (!target) {
                host.binding.extraTwo.setText(String.valueOf(host.callEnd.getInfo().getExpend_coins()));
              } else {
                //收益金币
                if (!host.isStringEmpty(host.callEnd.getInfo().getCall_income_coins())) {
                  host.binding.extraTwo.setText(host.callEnd.getInfo().getCall_income_coins());
                } else {
                  host.binding.extraTwo.setText("0");
                }
              }
              if (target) {
                host.binding.extraThree.setText("通话收益");
              }
              // The sum is shown only for the calling side. Example: 2 vouchers and 1 card show
              // 3张. A total of 0, or the receiving side, hides both valueTwo and valueThree.
              int total_vouchers = card_vouchers + card_cards;
              if (!target && total_vouchers > 0) {
                host.binding.valueThree.setText(total_vouchers + "张");
              } else {
                host.binding.valueTwo.setVisibility(View.GONE);
                host.binding.valueThree.setVisibility(View.GONE);
              }
              // host.tags is replaced with a fresh list built from reply_labels, and
              // refreshTagList redraws the tags from it.
              host.tags = new ArrayList<CallEndTag>();
              for (String label : host.callEnd.getReply_labels()) {
                CallEndTag tag = new CallEndTag();
                tag.setValue(label);
                host.tags.add(tag);
              }
              host.refreshTagList();
              host.binding.headerLayout.setVisibility(View.VISIBLE);
              host.binding.barLayout.setVisibility(View.VISIBLE);
              host.binding.actionButton.setVisibility(View.VISIBLE);
              host.binding.cardLayout.setVisibility(View.VISIBLE);
              //有通话收益时播放提示音
              if (!host.isStringEmpty(host.callEnd.getInfo().getCall_income_coins())) {
                try {
                  float amount = Float.parseFloat(host.callEnd.getInfo().getCall_income_coins());
                  if (amount > 0) {
                    SoundPoolUtil.getInstance().playMidSound();
                  }
                } catch (NumberFormatException e) {
                }
              }
            } else {
              // Compact branch: only the action button, card and footer are shown, and the header,
              // bar, intimacy and match texts are hidden.
              host.binding.actionButton.setVisibility(View.VISIBLE);
              host.binding.cardLayout.setVisibility(View.VISIBLE);
              //有通话收益时播放提示音
              if (!host.isStringEmpty(host.callEnd.getInfo().getCall_income_coins())) {
                try {
                  float amount = Float.parseFloat(host.callEnd.getInfo().getCall_income_coins());
                  if (amount > 0) {
                    SoundPoolUtil.getInstance().playMidSound();
                  }
                } catch (NumberFormatException e) {
                }
              }
              host.binding.loadingText.setVisibility(View.GONE);
              host.binding.barText.setVisibility(View.GONE);
              host.binding.extraOne.setVisibility(View.GONE);
              host.binding.headerLayout.setVisibility(View.GONE);
              host.binding.barLayout.setVisibility(View.GONE);
              host.binding.footerLayout.setVisibility(View.VISIBLE);
              //主播信息
              CommonUtils2.loadImageSimple(host, host.callEnd.getInfo().getIcon(), host.binding.logoIcon);
              host.binding.valueOne.setText(host.callEnd.getInfo().getName());
              host.binding.labelFive.setText(host.callEnd.getInfo().getLike_count() + "次好评");
              host.binding.labelFour.setText(host.callEnd.getInfo().getDescription());
              // Uses the same hh:mm:ss formatting as above, but the duration is not adjusted first
              // here.
              int callDuration = host.callEnd.getInfo().getDuration();
              String callTimeTxt = String.format("%02d:%02d:%02d", callDuration / 3600, callDuration % 3600 / 60, callDuration % 60);
              host.binding.bottomText.setText(callTimeTxt);
              //标签，最多展示前三个
              String keyWord = host.callEnd.getInfo().getLabel();
              // label is a comma-separated string, and up to three parts fill labelOne to
              // labelThree. Missing slots become INVISIBLE, which keeps their layout space.
              // Example: "a,b" shows two labels and leaves the third slot blank.
              if (host.isStringEmpty(keyWord)) {
                host.binding.labelOne.setVisibility(View.INVISIBLE);
                host.binding.labelTwo.setVisibility(View.INVISIBLE);
                host.binding.labelThree.setVisibility(View.INVISIBLE);
              } else {
                // Only the first three parts are used; any further ones are ignored.
                String[] labels = keyWord.split(",");
                if (labels.length >= 1) {
                  host.binding.labelOne.setVisibility(View.VISIBLE);
                  host.binding.labelOne.setText(labels[0]);
                } else {
                  host.binding.labelOne.setVisibility(View.INVISIBLE);
                }
                if (labels.length >= 2) {
                  host.binding.labelTwo.setVisibility(View.VISIBLE);
                  host.binding.labelTwo.setText(labels[1]);
                } else {
                  host.binding.labelTwo.setVisibility(View.INVISIBLE);
                }
                if (labels.length >= 3) {
                  host.binding.labelThree.setVisibility(View.VISIBLE);
                  host.binding.labelThree.setText(labels[2]);
                } else {
                  host.binding.labelThree.setVisibility(View.INVISIBLE);
                }
              }
              //回复模板
              if (host.callEnd.getReply_template() == null) {
                host.binding.bottomLayout.setVisibility(View.GONE);
              } else {
                if (host.isListEmpty(host.callEnd.getReply_template().getReply_labels())) {
                  host.binding.bottomLayout.setVisibility(View.GONE);
                } else {
                  host.binding.bottomLayout.setVisibility(View.VISIBLE);
                  host.tags = new ArrayList<>();
                  for (String label : host.callEnd.getReply_template().getReply_labels()) {
                    CallEndTag tag = new CallEndTag();
                    tag.setValue(label);
                    host.tags.add(tag);
                  }
                  host.refreshTagList();
                  host.binding.dividerOne.setOnClickListener(host);
                  host.binding.dividerTwo.setOnClickListener(host);
                  host.binding.dividerThree.setOnClickListener(host);
                  host.binding.dividerFour.setOnClickListener(host);
                  host.binding.dividerFive.setOnClickListener(host);
                }
              }
            }
    }

    private boolean onFailureT(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Signs the user out after the request succeeds. It logs out of RongIM, clears the stored user
     * and profile, opens PhotoWallActivity, and asks AppUtils to finish MainActivity after the new
     * screen has been started.
     */
    private void onSuccessT(Call call, List datas) {
              CsConversationFragment host = (CsConversationFragment) owner;
              // The chat session is closed before the stored user is cleared.
              RongIM.getInstance().logout();
              host.getApp().clearUser();
              host.getApp().clearMyInfo();
              Context context = host.getContext();
              Intent intent = new Intent(context, PhotoWallActivity.class);
              host.startActivity(intent);
              // MainActivity is finished after the start call, so the fragment's context is still
              // usable for the Intent above.
              AppUtils.finishActivitiesOf(MainActivity.class);
    }

    private boolean onFailureU(Call call, final XtomResult error) {
        return false;
    }

    /**
     * Default kind: every response replaces the whole list, whatever the description header, and
     * load-more state is never touched here.
     */
    private void onSuccessU(Call call, List datas) {
          EmptyStateFragment host = (EmptyStateFragment) owner;
          // The existing list is cleared rather than replaced because the adapter keeps a
          // reference to it.
          if(host.items == null){
            host.items = new ArrayList<>();
          }else{
            host.items.clear();
          }
          ((SmartRefreshLayout) host.binding.refreshLayout).finishRefresh();//停止刷新
          if (null != datas && datas.size() > 0) {
            host.items.addAll(datas);
          }
          // The adapter is built with the list, the value 6 and the host, and its layoutIds gets a
          // ClickActionListener built with 6. That listener class is referenced without an import,
          // so it resolves from this package.
          if(host.adapter == null){
            MultiTypeAdapter4 adapter = new MultiTypeAdapter4(host.items, 6, host);
            host.adapter = adapter;
            adapter.layoutIds = new ClickActionListener(6);
            ((RecyclerView) host.binding.recyclerView).setAdapter(adapter);
          }else{
            host.adapter.notifyDataSetChanged();
          }
          if(host.isListEmpty(host.items)){
            ((ConstraintLayout) host.binding.emptyView).setVisibility(View.VISIBLE);
          }else{
            ((ConstraintLayout) host.binding.emptyView).setVisibility(View.GONE);
          }
    }

    /**
     * Loads one page of a score ranking into host.trendList and, on refresh, also fills the user's
     * own rank bar. datas must hold a single TotalData, and the mine_* values are copied to the
     * host on every response.
     */
    private void handleGroupRank(Call call, List datas) {
          String description = call.request().header("description");
          TotalData totalData = (TotalData) datas.get(0);
          List rankList = totalData.getList();
          int mineInRank = totalData.getMine_in_rank();
          TrendListFragment host = (TrendListFragment) owner;
          host.mineInRank = mineInRank;
          host.mineScore = totalData.getMine_score();
          host.mineRank = totalData.getMine_rank();
          host.mineDistance = totalData.getMine_distance();
          // Rank numbers are computed only for a non-empty page. The request body must be a
          // FormBody, since it is cast to read the page field.
          if (!host.isListEmpty(rankList)) {
            //根据请求中的页码计算排名序号
            FormBody formBody = (FormBody) call.request().body();
            int size = formBody.size();
            String page = null;
            // The first field named "page" wins; the loop stops there.
            for (int i = 0; i < size; i++) {
              if ("page".equals(formBody.name(i))) {
                page = formBody.value(i);
                break;
              }
            }
            int pageNum;
            if (!host.isStringEmpty(page)) {
              pageNum = Integer.parseInt(page);
            } else {
              pageNum = host.page;
            }
            // Rank numbers continue across pages. Example: page 3 with pageSize 20 numbers the
            // first entry 41. Without a "page" field, the current page is used. A page value that is not
            // an integer throws NumberFormatException.
            int index = (pageNum - 1) * host.pageSize + 1;
            for (CharmScore score : (List<CharmScore>) rankList) {
              score.setIndex(index);
              index++;
            }
          }
          // A load-more response arriving before the first refresh needs host.trendList to exist
          // already.
          if ("refresh".equals(description)) {
            if (host.trendList == null) {
              host.trendList = new ArrayList<>();
            } else {
              host.trendList.clear();
            }
            ((SmartRefreshLayout) host.binding.refreshLayout).finishRefresh();
          } else if ("loadmore".equals(description)) {
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMore();
          }
          if (rankList != null && rankList.size() > 0) {
            host.trendList.addAll(rankList);
          }
          if (rankList == null || rankList.size() < host.pageSize) {
            ((SmartRefreshLayout) host.binding.refreshLayout).setEnableLoadMore(false);
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMoreWithNoMoreData();
          }
          // Only refresh responses reach the empty-state and rank-bar code. Load-more responses
          // skip to the end, where the adapter is only created or notified.
          if ("refresh".equals(description)) {
            // An empty refresh shows the empty view and sets the refresh layout to INVISIBLE; this
            // handler never sets it back to VISIBLE.
            if (host.trendList.size() == 0) {
              ((ConstraintLayout) host.binding.emptyView).setVisibility(View.VISIBLE);
              ((SmartRefreshLayout) host.binding.refreshLayout).setVisibility(View.INVISIBLE);
            } else {
              ((View) host.binding.listDivider).setVisibility(View.VISIBLE);
              if (host.adapter == null) {
                MultiTypeAdapter8 adapter = new MultiTypeAdapter8(0);
                adapter.host = host;
                adapter.items = host.trendList;
                host.adapter = adapter;
                host.binding.recyclerView.setAdapter(adapter);
              } else {
                host.adapter.notifyDataSetChanged();
              }
            }
            // With no entries the rank bar is hidden and the method returns before getMyInfo is
            // read.
            if (host.trendList.size() == 0) {
              ((RelativeLayout) host.binding.myRankLayout).setVisibility(View.GONE);
              return;
            }
            ((RelativeLayout) host.binding.myRankLayout).setVisibility(View.VISIBLE);
            CommonUtils2.loadAvatar(host, host.getApp().getMyInfo().getAvatar(), 0, (ImageView) host.binding.avatarView);
            ((TextView) host.binding.scoreText).setText(String.valueOf(host.mineScore));
            // mineInRank 0 shows 暂未上榜, and distanceText is built by TextHelper as 距离上榜还差 followed
            // by the distance and 分. Otherwise the rank fills both texts and distanceText is
            // hidden.
            if (host.mineInRank == 0) {
              ((TextView) host.binding.rankStatusText).setText("，暂未上榜");
              TextView distanceText = (TextView) host.binding.distanceText;
              TextHelper.appendAndSet(new StringBuilder("距离上榜还差"), host.mineDistance, "分", distanceText);
              return;
            }
            ((TextView) host.binding.rankStatusText).setText("，排名第" + host.mineRank);
            ((TextView) host.binding.rankText).setText("" + host.mineRank);
            ((TextView) host.binding.distanceText).setVisibility(View.GONE);
            return;
          }
          // Load-more path: an adapter is created if none exists yet, otherwise the existing one
          // is notified.
          if (host.adapter == null) {
            MultiTypeAdapter8 adapter = new MultiTypeAdapter8(0);
            adapter.host = host;
            adapter.items = host.trendList;
            host.adapter = adapter;
            host.binding.recyclerView.setAdapter(adapter);
            return;
          }
          host.adapter.notifyDataSetChanged();
    }

    /**
     * Plain paged list for ProductReviewFragment, using the same refresh and load-more rules as
     * kind 9, with host.productList as the shared list.
     */
    private void handleFriendList(Call call, List datas) {
          String description = call.request().header("description");
          ProductReviewFragment host = (ProductReviewFragment) owner;
          // host.productList must already exist when the first response is a loadmore.
          if ("refresh".equals(description)) {
            if (host.productList == null) {
              host.productList = new ArrayList<>();
            } else {
              host.productList.clear();
            }
            ((SmartRefreshLayout) host.binding.refreshLayout).finishRefresh();
          } else if ("loadmore".equals(description)) {
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMore();
          }
          if (datas != null && datas.size() > 0) {
            host.productList.addAll(datas);
          }
          // Paging ends after any page shorter than pageSize. Example: pageSize 10 and 4 items
          // disable load-more and mark no more data.
          if (datas == null || datas.size() < host.pageSize) {
            ((SmartRefreshLayout) host.binding.refreshLayout).setEnableLoadMore(false);
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMoreWithNoMoreData();
          }
          if (host.adapter == null) {
            MultiTypeAdapter6 adapter = new MultiTypeAdapter6(0);
            adapter.host = host;
            adapter.items = host.productList;
            host.adapter = adapter;
            host.binding.recyclerView.setAdapter(adapter);
          } else {
            host.adapter.notifyDataSetChanged();
          }
          // The empty view follows the whole accumulated list.
          if (host.isListEmpty(host.productList)) {
            ((ConstraintLayout) host.binding.emptyView).setVisibility(View.VISIBLE);
            return;
          }
          ((ConstraintLayout) host.binding.emptyView).setVisibility(View.GONE);
    }

    /**
     * Ranking page for TypedListFragment. Rows get sequential numbers from the request's page
     * field as in handleGroupRank, and the user's own income and rank are shown in myRankLayout.
     */
    private void handleGuardBoyRank(Call call, List datas) {
          String description = call.request().header("description");
          TotalData totalData = (TotalData) datas.get(0);
          List rankList = totalData.getList();
          TypedListFragment host = (TypedListFragment) owner;
          // Numbering starts at (page - 1) * pageSize + 1. Example: page 2 with pageSize 20
          // numbers the first row 21, and the first "page" field of the FormBody is used.
          if (!host.isListEmpty(rankList)) {
            //根据请求中的页码计算排名序号
            FormBody formBody = (FormBody) call.request().body();
            int size = formBody.size();
            String page = null;
            for (int i = 0; i < size; i++) {
              if ("page".equals(formBody.name(i))) {
                page = formBody.value(i);
                break;
              }
            }
            int pageNum;
            if (!host.isStringEmpty(page)) {
              pageNum = Integer.parseInt(page);
            } else {
              pageNum = host.page;
            }
            int index = (pageNum - 1) * host.pageSize + 1;
            for (GuardBoyUser user : (List<GuardBoyUser>) rankList) {
              user.setIndex(index);
              index++;
            }
          }
          // Only refresh responses update totalCount, label and note from TotalData; load-more
          // pages keep the values from the last refresh.
          if ("refresh".equals(description)) {
            host.totalCount = totalData.getMine_in_rank();
            host.label = totalData.getRanking();
            host.note = totalData.getCoins();
            if (host.items == null) {
              host.items = new ArrayList<>();
            } else {
              host.items.clear();
            }
            ((SmartRefreshLayout) host.binding.refreshLayout).finishRefresh();
          } else if ("loadmore".equals(description)) {
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMore();
          }
          if (rankList != null && rankList.size() > 0) {
            host.items.addAll(rankList);
          }
          if (rankList == null || rankList.size() < host.pageSize) {
            ((SmartRefreshLayout) host.binding.refreshLayout).setEnableLoadMore(false);
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMoreWithNoMoreData();
          }
          // Unlike handleGroupRank, the empty check and header code run for every response, so a
          // load-more also redraws the header from the stored values.
          if (host.items.size() == 0) {
            ((ConstraintLayout) host.binding.emptyView).setVisibility(View.VISIBLE);
            ((SmartRefreshLayout) host.binding.refreshLayout).setVisibility(View.INVISIBLE);
          } else {
            ((View) host.binding.listDivider).setVisibility(View.VISIBLE);
            if (host.adapter == null) {
              MultiTypeAdapter6 adapter = new MultiTypeAdapter6(1);
              adapter.host = host;
              adapter.items = host.items;
              host.adapter = adapter;
              host.binding.recyclerView.setAdapter(adapter);
            } else {
              host.adapter.notifyDataSetChanged();
            }
          }
          if (host.items.size() == 0) {
            ((LinearLayout) host.binding.myRankLayout).setVisibility(View.GONE);
            return;
          }
          ((LinearLayout) host.binding.myRankLayout).setVisibility(View.VISIBLE);
          CommonUtils2.loadAvatar(host, host.getApp().getMyInfo().getAvatar(), 0, (ImageView) host.binding.avatarView);
          // type 0 labels the amount 本周收益 and any other type 总收益.
          if (host.type == 0) {
            ((TextView) host.binding.incomeLabel).setText("本周收益");
          } else {
            ((TextView) host.binding.incomeLabel).setText("总收益");
          }
          ((TextView) host.binding.incomeText).setText(host.note);
          // A totalCount of 0 blanks rankText, shows 暂无排名 and returns; otherwise label fills both
          // rank texts.
          if (host.totalCount == 0) {
            ((TextView) host.binding.rankText).setText("");
            ((TextView) host.binding.rankStatusText).setText("，暂无排名");
            return;
          }
          ((TextView) host.binding.rankStatusText).setText("，排名第" + host.label);
          ((TextView) host.binding.rankText).setText("" + host.label);
    }

    /**
     * Ranking page for CharmRankFragment. Rows are numbered from the request's page field, and on
     * refresh the header values from TotalData are stored on the host and the header layout is
     * shown. On creation the adapter receives those values and an item height derived from the
     * list's size.
     */
    private void handleGuardGirlRank(Call call, List datas) {
          String description = call.request().header("description");
          TotalData totalData = (TotalData) datas.get(0);
          List rankList = totalData.getList();
          CharmRankFragment host = (CharmRankFragment) owner;
          if (!host.isListEmpty(rankList)) {
            //根据请求中的页码计算排名序号
            FormBody formBody = (FormBody) call.request().body();
            int size = formBody.size();
            String page = null;
            for (int i = 0; i < size; i++) {
              if ("page".equals(formBody.name(i))) {
                page = formBody.value(i);
                break;
              }
            }
            int pageNum;
            if (!host.isStringEmpty(page)) {
              pageNum = Integer.parseInt(page);
            } else {
              pageNum = host.page;
            }
            int index = (pageNum - 1) * host.pageSize + 1;
            for (GuardForGirl girl : (List<GuardForGirl>) rankList) {
              girl.setIndex(index);
              index++;
            }
          }
          // Only refresh responses copy avatar, nickname, ranking, guardian value and mine_in_rank
          // into the host fields.
          if ("refresh".equals(description)) {
            host.firstExtra = totalData.getAvatar();
            host.secondExtra = totalData.getNickname();
            host.thirdExtra = totalData.getRanking();
            host.fourthExtra = totalData.getGuardian_value();
            host.extraCount = totalData.getMine_in_rank();
            host.binding.headerLayout.setVisibility(View.VISIBLE);
            if (host.items == null) {
              host.items = new ArrayList<>();
            } else {
              host.items.clear();
            }
            host.binding.refreshLayout.finishRefresh();
          } else if ("loadmore".equals(description)) {
            host.binding.refreshLayout.finishLoadMore();
          }
          if (rankList != null && rankList.size() > 0) {
            host.items.addAll(rankList);
          }
          if (rankList == null || rankList.size() < host.pageSize) {
            host.binding.refreshLayout.setEnableLoadMore(false);
            host.binding.refreshLayout.finishLoadMoreWithNoMoreData();
          }
          // Example: density 3 and a 2000 px list give 220 × 3 = 660 and 120 × 3 = 360, so (2000 −
          // 660 − 360) × 0.35 = 343 px. A list not yet laid out reports height 0, and 85 percent
          // of the screen height is used instead.
          if (host.adapter == null) {
            //按列表高度计算条目高度
            DisplayMetrics displayMetrics = host.getResources().getDisplayMetrics();
            int height = host.binding.listView.getHeight();
            float density = displayMetrics.density;
            int itemHeight = (int) (((height == 0 ? (int) (displayMetrics.heightPixels * 0.85) : height)
                    - (int) (220.0F * density) - (int) (density * 120.0F)) * 0.35);
            GuardRankAdapter adapter = new GuardRankAdapter();
            adapter.requestManager = host;
            adapter.girls = host.items;
            host.adapter = adapter;
            adapter.imageUrl = host.firstExtra;
            adapter.title = host.secondExtra;
            adapter.rankNumber = host.thirdExtra;
            adapter.guardianValue = host.fourthExtra;
            adapter.rankType = host.extraCount;
            adapter.topMargin = itemHeight;
            host.binding.listView.setAdapter(adapter);
            return;
          }
          host.adapter.notifyDataSetChanged();
    }

    /**
     * Guard list page for GuardListFragment. On refresh the tip text is chosen by host.type, and
     * rows are paged into host.items, with adapter setup left to GuardListFragment.bindAdapter.
     */
    private void handleGuardSummary(Call call, List datas) {
          String description = call.request().header("description");
          TotalData totalData = (TotalData) datas.get(0);
          List guardList = totalData.getList();
          GuardListFragment host = (GuardListFragment) owner;
          if ("refresh".equals(description)) {
            // Types 1 and 3 include the total from TotalData in the tip and type 2 uses a fixed
            // text; any other type leaves the tip as it was, while the header is still shown.
            int rankType = host.type;
            if (rankType == 1) {
              ((TextView) host.binding.tipText)
                      .setText("本周有 " + totalData.getTotal() + " 位女神等待你的守护");
            } else if (rankType == 2) {
              ((TextView) host.binding.tipText).setText("成为守护者，获得5%收入分成");
            } else if (rankType == 3) {
              ((TextView) host.binding.tipText).setText("最近3个月守护了" + totalData.getTotal() + "位女神");
            }
            ((LinearLayout) host.binding.headerLayout).setVisibility(View.VISIBLE);
            if (host.items == null) {
              host.items = new ArrayList<>();
            } else {
              host.items.clear();
            }
            ((SmartRefreshLayout) host.binding.refreshLayout).finishRefresh();
          } else if ("loadmore".equals(description)) {
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMore();
          }
          if (guardList != null && guardList.size() > 0) {
            host.items.addAll(guardList);
          }
          if (guardList == null || guardList.size() < host.pageSize) {
            ((SmartRefreshLayout) host.binding.refreshLayout).setEnableLoadMore(false);
            ((SmartRefreshLayout) host.binding.refreshLayout).finishLoadMoreWithNoMoreData();
          }
          // Rows are not numbered here; bindAdapter is called after every response, refresh or
          // load-more.
          GuardListFragment.bindAdapter(host);
    }

    /**
     * Shows the charm level card from a CharmInfo. The price line is set only when level info is
     * present, and a missing level info counts as level 0.
     */
    private void showCharmInfo(Call call, List datas) {
          CharmInfo info = (CharmInfo) datas.get(0);
          CharmLimitFragment host = (CharmLimitFragment) owner;
          host.charmInfo = info;
          ((ConstraintLayout) host.binding.contentLayout).setVisibility(View.VISIBLE);
          CommonUtils2.loadAvatar(host, host.charmInfo.getAvatar(), 0, (ImageView) host.binding.avatarView);
          host.binding.nicknameText.setText(host.charmInfo.getNickname());
          ((TextView) host.binding.descriptionText).setText(host.charmInfo.getDescription());
          LevelInfo levelInfo = host.charmInfo.getLevel_info();
          int level;
          // The price line is built as 服务价格:<price>金币/分钟.
          if (levelInfo != null) {
            ((TextView) host.binding.priceText)
                    .setText("服务价格:" + levelInfo.getPrice() + "金币/分钟");
            level = levelInfo.getLevel();
          } else {
            level = 0;
          }
          // Levels 1 to 5 each set their own icon and badge pair and return. Level 0 hides the
          // level layout and shows the apply button. Any other level changes no level views.
          if (level == 1) {
            ((ImageView) host.binding.levelIcon).setImageResource(2131231918);
            ((ImageView) host.binding.levelBadge).setImageResource(2131231923);
            return;
          }
          if (level == 2) {
            ((ImageView) host.binding.levelIcon).setImageResource(2131231919);
            ((ImageView) host.binding.levelBadge).setImageResource(2131231924);
            return;
          }
          if (level == 3) {
            ((ImageView) host.binding.levelIcon).setImageResource(2131231920);
            ((ImageView) host.binding.levelBadge).setImageResource(2131231925);
            return;
          }
          if (level == 4) {
            ((ImageView) host.binding.levelIcon).setImageResource(2131231921);
            ((ImageView) host.binding.levelBadge).setImageResource(2131231926);
            return;
          }
          if (level == 5) {
            ((ImageView) host.binding.levelIcon).setImageResource(2131231922);
            ((ImageView) host.binding.levelBadge).setImageResource(2131231927);
            return;
          }
          // The apply button gets a CharmClickListener for the host with 1.
          if (level == 0) {
            ((ConstraintLayout) host.binding.levelLayout).setVisibility(View.INVISIBLE);
            ((ImageView) host.binding.applyButton).setVisibility(View.VISIBLE);
            ((ImageView) host.binding.applyButton).setOnClickListener(new CharmClickListener(host, 1));
          }
    }

    /**
     * Fills the user level card from an AttitudeInfo: income rate, score, like count and a letter
     * grade. It then shows the rule list if there is one.
     */
    private void showAttitudeInfo(Call call, List datas) {
          AttitudeInfo info = (AttitudeInfo) datas.get(0);
          UserLevelFragment host = (UserLevelFragment) owner;
          host.level_info = info;
          host.binding.contentLayout.setVisibility(View.VISIBLE);
          CommonUtils2.loadAvatar(host, host.level_info.getAvatar(), 0, host.binding.avatarView);
          host.binding.nicknameText.setText(host.level_info.getNickname());
          host.binding.descriptionText.setText(host.level_info.getDescription());
          LevelInfo levelInfo = host.level_info.getLevel_info();
          String name;
          if (levelInfo != null) {
            name = levelInfo.getName();
            // The fractional rate is turned into a whole percent by truncation. Example: 0.5 shows
            // 收益比例：50%, and fractions of a percent are dropped by the int cast.
            int rate = (int) (levelInfo.getIncome_rate() * 100.0F);
            host.binding.incomeRateText.setText("收益比例：" + rate + "%");
            host.binding.scoreText.setText(levelInfo.getScore() + "分");
            host.binding.likeCountText.setText("好评次数：" + levelInfo.getLike_count());
          } else {
            name = null;
          }
          // The grade name is matched case-insensitively against S, A, B, C and D. A null name,
          // including when level info is missing, or any other name hides the level layout and
          // shows the apply button wired to an ActivityClickListener with 9.
          if ("S".equalsIgnoreCase(name)) {
            host.binding.levelIcon.setImageResource(2131231941);
            host.binding.levelText.setText("S级");
          } else if ("A".equalsIgnoreCase(name)) {
            host.binding.levelIcon.setImageResource(2131231936);
            host.binding.levelText.setText("A级");
          } else if ("B".equalsIgnoreCase(name)) {
            host.binding.levelIcon.setImageResource(2131231937);
            host.binding.levelText.setText("B级");
          } else if ("C".equalsIgnoreCase(name)) {
            host.binding.levelIcon.setImageResource(2131231939);
            host.binding.levelText.setText("C级");
          } else if ("D".equalsIgnoreCase(name)) {
            host.binding.levelIcon.setImageResource(2131231940);
            host.binding.levelText.setText("D级");
          } else {
            host.binding.levelLayout.setVisibility(View.INVISIBLE);
            host.binding.applyButton.setVisibility(View.VISIBLE);
            host.binding.applyButton.setOnClickListener(new ActivityClickListener(host, 9));
          }
          // host.rules is taken from the response on every call.
          host.rules = host.level_info.getRule();
          // A null or empty rule list returns before the adapter step, so rows from an earlier
          // response stay on screen.
          if (host.isListEmpty(host.rules)) {
            return;
          }
          if (host.adapter == null) {
            MixedListAdapter adapter = new MixedListAdapter(3);
            new ArrayList<>(0);
            adapter.data = host.rules;
            host.adapter = adapter;
            host.binding.ruleList.setAdapter(adapter);
            return;
          }
          host.adapter.notifyDataSetChanged();
    }

    /**
     * Fills three avatar rows from one ChatRelationUsers: intimacy, likes given and likes
     * received. Each row shows at most the first three avatars, and an empty or null list shows
     * that row's empty text instead.
     */
    private void showIntimacyInfo(Call call, List datas) {
          ChatRelationUsers users = (ChatRelationUsers) datas.get(0);
          List<IntimacyUser> intimacyList = users.getIntimacy_list();
          CallMessageCallback host = (CallMessageCallback) owner;
          // Entries after the third are ignored.
          if (intimacyList != null && intimacyList.size() != 0) {
            // The second call wins, so the empty text ends up INVISIBLE and keeps its layout
            // space.
            host.binding.intimacyEmptyText.setVisibility(View.GONE);
            host.binding.intimacyEmptyText.setVisibility(View.INVISIBLE);
            if (intimacyList.size() >= 1) {
              CommonUtils2.loadAvatarIcon(host, intimacyList.get(0).getAvatar(), 0, host.binding.intimacyAvatar1);
            }
            if (intimacyList.size() >= 2) {
              CommonUtils2.loadAvatarIcon(host, intimacyList.get(1).getAvatar(), 0, host.binding.intimacyAvatar2);
            }
            if (intimacyList.size() >= 3) {
              CommonUtils2.loadAvatarIcon(host, intimacyList.get(2).getAvatar(), 0, host.binding.intimacyAvatar3);
            }
          } else {
            host.binding.intimacyEmptyText.setVisibility(View.VISIBLE);
          }
          // A row with fewer than three entries only updates the slots it has; the remaining
          // avatar views keep whatever they showed before.
          List<LikeUser> likeOthersList = users.getLike_others_list();
          if (likeOthersList != null && likeOthersList.size() != 0) {
            host.binding.likeOthersEmptyText.setVisibility(View.GONE);
            if (likeOthersList.size() >= 1) {
              CommonUtils2.loadAvatarIcon(host, likeOthersList.get(0).getAvatar(), 0, host.binding.likeOthersAvatar1);
            }
            if (likeOthersList.size() >= 2) {
              CommonUtils2.loadAvatarIcon(host, likeOthersList.get(1).getAvatar(), 0, host.binding.likeOthersAvatar2);
            }
            if (likeOthersList.size() >= 3) {
              CommonUtils2.loadAvatarIcon(host, likeOthersList.get(2).getAvatar(), 0, host.binding.likeOthersAvatar3);
            }
          } else {
            // Only this row clears its three avatar images when the list is empty, by setting
            // resource 0.
            host.binding.likeOthersEmptyText.setVisibility(View.VISIBLE);
            host.binding.likeOthersAvatar1.setImageResource(0);
            host.binding.likeOthersAvatar2.setImageResource(0);
            host.binding.likeOthersAvatar3.setImageResource(0);
          }
          // Same layout as the intimacy row: GONE followed by INVISIBLE leaves the empty text
          // invisible but still taking space.
          List<LikeUser> othersLikeList = users.getOthers_like_list();
          if (othersLikeList != null && othersLikeList.size() != 0) {
            host.binding.othersLikeEmptyText.setVisibility(View.GONE);
            host.binding.othersLikeEmptyText.setVisibility(View.INVISIBLE);
            if (othersLikeList.size() >= 1) {
              CommonUtils2.loadAvatarIcon(host, othersLikeList.get(0).getAvatar(), 0, host.binding.othersLikeAvatar1);
            }
            if (othersLikeList.size() >= 2) {
              CommonUtils2.loadAvatarIcon(host, othersLikeList.get(1).getAvatar(), 0, host.binding.othersLikeAvatar2);
            }
            if (othersLikeList.size() >= 3) {
              CommonUtils2.loadAvatarIcon(host, othersLikeList.get(2).getAvatar(), 0, host.binding.othersLikeAvatar3);
            }
            // Returns so the empty text below is shown only when the list is null or empty.
            return;
          }
          host.binding.othersLikeEmptyText.setVisibility(View.VISIBLE);
    }

    private void onIdleB() {    }

}
