/*
 * Runs background matching: it holds a list of matcher ids and calls them one by one through the
 * event bus, refetching the list when it is empty or used up. getInstance lazily builds the
 * singleton, subscribes its bus to handlers that share this instance and creates the Handler for
 * every delayed task. Progress is kept in the static callState, which the handlers set (6 on
 * connect, 4 or 8 after a start result, 2 on end) and this class reads to decide whether to hang
 * up or destroy. release tears everything down so the next getInstance starts fresh.
 */
package com.dx.prilalia.callplus;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.prilalia.app.DelayedInitTask;
import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.CallMatch;
import com.dx.prilalia.model.CallRequest;
import com.dx.prilalia.model.RequestCall;
import com.dx.prilalia.util.MultiTypeHandler;

import app.bus.SubscriptionRegistry;
import app.bus.TagBus;
import app.dispatch.CallbackRouter;
import app.image.AppCallbacks;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import app.media2.CallPlusReceiveHandler;
import oaid.OaidManager;
import app.qrcode.QrCodeWriter;
import app.sdk.Code203Handler;
import fingerprint.DefaultImageHandler;

import java.util.ArrayList;

/**
 * 后台速配呼叫管理
 */
public final class CallManager {
    /**
     * Cleared by release, so the next getInstance rebuilds the manager and its subscriptions.
     */
    public static CallManager instance;

    public SubscriptionRegistry eventBus;
    public RequestCall requestedCall;
    public CallMatch callMatch;
    public boolean searching;
    // 当前呼叫状态码
    public static int callState = 1;
    public String callId = null;
    public Handler handler;
    public int userId;
    public boolean isHearted;
    public int heartbeatDuration;
    /**
     * Zero stops scheduleNextCall from calling anyone; starts at 1.
     */
    public int matchRound = 1;
    public ArrayList matcherIds;
    /**
     * Position of the next matcher; sendCallRequest advances it and scheduleNextCall wraps it to 0
     * at the end of the list.
     */
    public int matcherIndex;
    /**
     * Time of the last immediate refetch at list end, or 0 after a delayed one; used to space
     * those refetches about 2000 ms apart.
     */
    public long lastSearchTime;
    public CallTaskRunnable nextCallTask;
    public DelayedInitTask timeoutTask;
    public CallTaskRunnable retryFetchTask;

    public static CallManager getInstance() {
        if (instance == null) {
            CallManager manager = new CallManager();
            manager.eventBus = null;
            manager.matcherIndex = 0;
            manager.matcherIds = new ArrayList();
            manager.searching = false;
            manager.matchRound = 1;
            manager.lastSearchTime = 0L;
            manager.nextCallTask = new CallTaskRunnable(manager, 0);
            manager.timeoutTask = new DelayedInitTask(14);
            manager.retryFetchTask = new CallTaskRunnable(manager, 1);
            manager.eventBus = new SubscriptionRegistry();
            // Handlers built with the manager act on this instance; the others get only a mode
            // number.
            manager.eventBus.register("event_call_start", new CallbackRouter(manager, 20));
            manager.eventBus.register("event_close_recharge_dialog", new OaidManager(9));
            manager.eventBus.register("event_call_plus_receive", new CallPlusReceiveHandler(9));
            manager.eventBus.register("event_code_203", new Code203Handler(9));
            manager.eventBus.register("event_call_plus_end", new CallEventHandler(manager, 1));
            manager.eventBus.register("event_call_plus_remote_end", new CallResultHandler(manager, 1));
            manager.eventBus.register("event_call_plus_hangup_error", new AppCallbacks(9));
            manager.eventBus.register("event_call_plus_connected", new CallEventHandler(manager, 0));
            manager.eventBus.register("result_call_start", new CallResultHandler(manager, 0));
            manager.eventBus.register("event_recharge_ok", new QrCodeWriter(9));
            manager.eventBus.register("event_kicked_offline", new DefaultImageHandler(9));
            manager.eventBus.register("event_call_plus_request_error", new CallbackAdapter(manager, 14));
            manager.eventBus.register("event_app_foreground", new DispatchListener(manager, 18));
            manager.eventBus.register("event_get_matchers", new MultiTypeHandler(manager, 21));
            manager.handler = new Handler();
            instance = manager;
        }
        return instance;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
    /**
     * Drops the subscriptions, stops searching, hangs up in state 3 or 4, cancels all three
     * pending tasks, and unless the state is 6 destroys the call and resets the audio mode to
     * normal.
     */
    public final void release() {
        if (eventBus != null) {
            eventBus.clear();
            eventBus = null;
        }
        searching = false;
        if (callState == 3 || callState == 4) {
            RCCallPlusClient.getInstance().hangup();
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(retryFetchTask);
            handler.removeCallbacks(nextCallTask);
        }
        // State 6 is skipped so a connected call handed to CallMainActivity keeps its session and
        // audio mode.
        if (callState != 6) {
            CallPlusManager2.getInstance().destroyCall();
            ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        }
        matcherIds = null;
        instance = null;
    }

    /**
     * 安排下一次呼叫或重新拉取匹配列表。
     *
     * @param sendNow true  = 立即发起呼叫
     *                false = 延迟 1500ms 再发起呼叫
     */
    public final void scheduleNextCall(boolean sendNow) {
        // An empty or missing list refetches after 5000 ms, even when searching is off, and zeroes
        // lastSearchTime so the next list-end refetch runs at once.
        boolean needRetryFetch = (matcherIds == null || matcherIds.size() == 0);
        if (needRetryFetch) {
            handler.removeCallbacks(retryFetchTask);
            handler.postDelayed(retryFetchTask, 5000);
            lastSearchTime = 0;
            return;
        }
        if (!searching) return;
        if (matchRound == 0) return;

        int size = matcherIds.size();
        // At list end the index wraps and the list is refetched. Example: 500 ms since the last
        // immediate refetch gives a 1500 ms delay; 1800 ms gives 200, raised to the 1000 ms floor;
        // 2500 ms refetches now and records the time.
        if (matcherIndex >= size) {
            matcherIndex = 0;
            long now = System.currentTimeMillis();
            long elapsed = now - lastSearchTime;
            if (elapsed < 2000) {
                long delay = 2000 - elapsed;
                if (delay < 1000) delay = 1000;
                handler.removeCallbacks(retryFetchTask);
                handler.postDelayed(retryFetchTask, delay);
                lastSearchTime = 0;
            } else {
                handler.removeCallbacks(retryFetchTask);
                handler.post(retryFetchTask);
                lastSearchTime = now;
            }
            return;
        }
        if (sendNow) {
            sendCallRequest();
        } else {
            handler.removeCallbacks(nextCallTask);
            handler.postDelayed(nextCallTask, 1500);
        }
    }

    /**
     * 发起一次速配呼叫。
     */
    public final void sendCallRequest() {
        // 正在呼叫中则跳过
        if (callState == 4 || callState == 3) {
            return;
        }
        // Wraps an index that ran past the end so get stays in range.
        if (matcherIndex >= matcherIds.size()) {
            matcherIndex = 0;
        }

        String targetId = (String) matcherIds.get(matcherIndex);
        // The request is posted on the bus rather than made here; the index advances only after
        // posting, so a call skipped for state 3 or 4 retries the same matcher.
        CallRequest req = new CallRequest(this.userId, targetId, 0, "match");
        if (this.isHearted)
            req.setIs_hearted(1);
        else
            req.setIs_hearted(0);
        TagBus.getInstance().post(req,"event_call_plus_request_bg");
        matcherIndex++;
    }

    /**
     * Unlike release, this keeps the list, index, subscriptions and singleton, so matching can
     * resume later.
     */
    public final void stopCall() {
        searching = false;
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(nextCallTask);
        handler.removeCallbacks(retryFetchTask);
        // 仅在状态 3、4、8 时挂断
        if (callState == 4 || callState == 3 || callState == 8) {
            RCCallPlusClient.getInstance().hangup();
        }
    }
}
