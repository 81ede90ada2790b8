/*
 * Tracks every Retrofit call a subclass sends so they can all be cancelled at once. It also keeps
 * a map of failed calls with their callbacks so they can be resent. getDataFromServer records each
 * call, runs the callback's onBefore and enqueues the call wrapped in a BaseCall. BaseCall reaches
 * back through the static helpers to check cancellation, record failures, test response codes and
 * clear failures. Failures are matched by URL path, so every failed call for one path is dropped
 * together, and once the map empties the subclass hears of it through onCallFailedSuc.
 */
package com.prilalia.app;

import android.util.Log;

import com.dx.prilalia.model.XtomResult;

import app.bus.TagBus;
import app.network.RequestCallback;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 基础请求管理器：记录发出的请求以便统一取消，
 * 并按请求路径记录失败的请求，供之后重试。
 */
public abstract class BaseRequestManager {
    /**
     * Set by clearCalls and not reset anywhere in this class, so after one clear the manager stays
     * cancelled.
     */
    private boolean canceled = false;
    private List<Call> calls = new ArrayList<>();
    // 失败的 call（用于重试）
    private HashMap<Call, RequestCallback> failedcalls;
    private HashMap<Call, RequestCallback> tokenfailedcalls;

    // for log
    public String TAG;
    private MyApplication myApplication;

    public BaseRequestManager(String tag) {
        TAG = tag;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void onTokenFailed(Call call, RequestCallback callback, String path) {
    }

    /**
     * 201/202/204/205 返回 true；203 时额外发出 event_code_203 事件。
     */
    public boolean isTokenInvalid(int code) {
        if (code != 201 && code != 202 && code != 204 && code != 205) {
            if (code == 203) {
                TagBus.getInstance().post("event_code_203", "event_code_203");
            }
            return false;
        }
        return true;
    }

    /**
     * 移除与该请求路径相同的失败记录，全部移除后回调 onCallFailedSuc。
     */
    public void removeFailedCall(Call call) {
        // Only the path is compared, without host or query, so /user/info?id=1 and /user/info?id=2
        // count as the same request here.
        String path = call.request().url().uri().getPath();
        if (failedcalls == null) {
            failedcalls = new HashMap<>();
        }
        synchronized (failedcalls) {
            if ((failedcalls != null) && (failedcalls.size() > 0)) {
                Iterator<Map.Entry<Call, RequestCallback>> iterator = failedcalls.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (path.equals(iterator.next().getKey().request().url().uri().getPath())) {
                        iterator.remove();
                    }
                }
                // Reached only if the map held entries before this call; for example, two failed
                // /a calls and one /b call leave one entry after finishing /a, so onCallFailedSuc
                // waits for /b.
                if (failedcalls.size() == 0) {
                    onCallFailedSuc();
                }
            }
        }
    }

    /**
     * 请求失败时按 onCallFailed 的结果决定是否记录以便重试。
     */
    public boolean addFailedCall(Call call, RequestCallback callback) {
        if (failedcalls == null) {
            failedcalls = new HashMap<>();
        }
        boolean handled;
        synchronized (failedcalls) {
            String path = call.request().url().uri().getPath();
            Log.e(TAG, "call_failed: " + path);
            // The subclass decides per path; when it returns false the call is not kept and cannot
            // be resent by retryFailedCalls.
            handled = onCallFailed(path);
            if (handled) {
                failedcalls.put(call, callback);
            }
        }
        return handled;
    }

    public void clearCalls(){
        // The flag is set even when the list is empty.
        canceled = true;
        if((calls != null) && (calls.size() > 0)){
            for(Call call : calls){
                call.cancel();
            }
            calls.clear();
        }
    }
    // 重试
    public void retryFailedCalls(){

        if((failedcalls != null) && (failedcalls.size() > 0)){
            Iterator iterator = (failedcalls.entrySet()).iterator();
            while(iterator.hasNext()){
                Map.Entry entry = (Map.Entry)iterator.next();
                Call call = (Call)entry.getKey();
                RequestCallback callback = (RequestCallback)entry.getValue();
                Log.w(TAG, "retryFailedCalls: " + call.request().url().uri().getPath());
                // A Retrofit Call runs only once, so a clone is sent; this loop leaves the map
                // untouched, and removeFailedCall is what clears entries.
                getDataFromServer(call.clone(), callback);
            }
        }

    }

    public List<Call> getCalls() {
        return calls;
    }

    public void log_d(String msg){
    }


    public void callBackForGetDataFailed(Call<Object> call){
        ToastUtil.show("网络连接断开，请检查网络");
    }

    /**
     * code 码回调 — 由子类处理业务 code。
     */
    public abstract void onCodeProcess(int code, XtomResult msg);

    /**
     * 请求失败时调用，返回 true 表示记录该请求以便重试
     */
    public abstract boolean onCallFailed(String note);

    /**
     * 记录的失败请求全部重新成功后调用
     */
    public abstract void onCallFailedSuc();

    // What the request callback (BaseCall) reaches of its manager.
    public static List<Call> getPendingCalls(BaseRequestManager manager) {
        return manager.calls;
    }

    public static boolean isDetached(BaseRequestManager manager) {
        return manager.canceled;
    }

    public static boolean handleFailureRetry(BaseRequestManager manager, Call call, RequestCallback callback) {
        return manager.addFailedCall(call, callback);
    }

    public static void retryWithAuth(BaseRequestManager manager, Call call, RequestCallback callback, String token) {
        manager.onTokenFailed(call, callback, token);
    }

    public static boolean isProcessableCode(BaseRequestManager manager, int code) {
        return manager.isTokenInvalid(code);
    }

    public static void finishCall(BaseRequestManager manager, Call call) {
        manager.removeFailedCall(call);
    }

    public void getDataFromServer(Call<Object> call, RequestCallback callback){

        // The call is added before onBefore and enqueue so clearCalls can cancel it while it is
        // still pending.
        calls.add(call);
        callback.onBefore();
        call.enqueue(new BaseCall(this, callback));
    }


}
