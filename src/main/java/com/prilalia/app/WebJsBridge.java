/*
 * Receives JavaScript calls by name, with an optional JSON payload, logs the name and posts the
 * matching work to the activity's UI thread. Known names map to BridgeActionRunnable codes 0 to 3
 * or to StartupRunnable code 0. Any other name goes to DispatchRunnable kind 0, which forwards the
 * name and payload to the activity's invokeBridge.
 */
package com.prilalia.app;

import com.dx.prilalia.webview.JsApi;

import org.json.JSONObject;

public final class WebJsBridge implements JsApi.JsAndroidBridge {
    public final BaseWebActivity activity;

    public WebJsBridge(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handler(String s, JSONObject object) {
        BaseWebActivity fragment = this.activity;
        fragment.getClass();
        if (object != null) {
            object.toString();
        }
        // Only the call name is logged, not the payload.
        fragment.log_i(s);
        // All five request names share BridgeActionRunnable code 0, so a new request variant needs
        // only to be added to this condition.
        if ("h5NetRequest".equals(s)
                || "h5NetWebRequest".equals(s)
                || "h5SignNetRequest".equals(s)
                || "h5NetWebRequest1".equals(s)
                || "h5NetWebRequest2".equals(s)
        ) {// 网络请求
            fragment.runOnUiThread(new BridgeActionRunnable(this, object, 0));
        } else if ("toWeb".equals(s)) { // 跳转
            fragment.runOnUiThread(new BridgeActionRunnable(this, object, 1));
        } else if ("getUserInfo".equals(s)) { // 获取用户信息
            fragment.runOnUiThread(new StartupRunnable(this, 0));
        } else if ("getTitle".equals(s)) {// 获取标题
            fragment.runOnUiThread(new BridgeActionRunnable(this, object, 2));
        } else if ("toastMsg".equals(s)) {// 提示消息
            fragment.runOnUiThread(new BridgeActionRunnable(this, object, 3));
        } else {
            fragment.runOnUiThread(new DispatchRunnable(this, s, object, 0));
        }
    }
}
