/*
 * Runs one web-bridge action, chosen by type, against the activity held by the WebJsBridge, using
 * a JSON argument object. Type 0 dispatches a named method to the page with optional args and an
 * upload flag. Type 1 opens a new CommonWebActivity for a URL, type 2 sets the title bar text, and
 * any other type shows a toast. JSON errors end the action without throwing.
 */
package com.prilalia.app;

import android.content.Intent;

import app.binding2.TitleBarBinding2;
import com.prilalia.activity.CommonWebActivity;
import toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeActionRunnable implements Runnable {
    public final JSONObject args;
    public final int type;
    public final WebJsBridge owner;

    public BridgeActionRunnable(WebJsBridge webJsBridge, JSONObject json, int i) {
        this.type = i;
        this.owner = webJsBridge;
        this.args = json;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                WebJsBridge bridge = this.owner;
                JSONObject json = this.args;
                BaseWebActivity page = bridge.activity;
                page.getClass();
                try {
                    if (json.has("method")) {
                        // The action runs only when "method" is present; a missing key skips it.
                        String method = json.getString("method");
                        // uploadFile defaults to false when the key is absent.
                        boolean uploadFile = json.has("uploadFile") ? json.getBoolean("uploadFile") : false;
                        if (json.has("uploadFileCategory")) {
                            json.getString("uploadFileCategory");
                        }
                        // args arrives as a JSON string and is parsed into an object. If the
                        // string cannot be parsed, the JSONException is caught below and the
                        // method is not invoked.
                        page.invokeBridgeMethod(json.has("args") ? new JSONObject(json.getString("args")) : null, method, uploadFile);
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            case 1: {
                BaseWebActivity page = this.owner.activity;
                JSONObject json = this.args;
                // Requires the owner's activity to be a CommonWebActivity; the cast throws
                // otherwise.
                CommonWebActivity commonWebActivity = (CommonWebActivity) page;
                commonWebActivity.getClass();
                String url = null;
                String noNav = null;
                String backBlack;
                try {
                    url = json.getString("url");
                    noNav = json.has("is_no_nav") ? json.getString("is_no_nav") : null;
                    // If reading url throws, url stays null and the action stops. A failure on a
                    // later key keeps the values already read and nulls backBlack.
                    backBlack = json.has("is_back_black") ? json.getString("is_back_black") : null;
                } catch (JSONException e) {
                    backBlack = null;
                }
                if (url == null) {
                    return;
                }
                Intent intent = new Intent(commonWebActivity, (Class<?>) CommonWebActivity.class);
                intent.putExtra("url", url);
                // The flags are passed on as the strings received, not converted to booleans.
                if (!commonWebActivity.isNull(noNav)) {
                    intent.putExtra("is_no_nav", noNav);
                }
                if (!commonWebActivity.isNull(backBlack)) {
                    intent.putExtra("is_back_black", backBlack);
                }
                commonWebActivity.startActivity(intent);
                return;
            }
            case 2: {
                BaseWebActivity page = this.owner.activity;
                JSONObject json = this.args;
                page.getClass();
                String title = null;
                try {
                    title = json.getString("title");
                } catch (JSONException e) {
                }
                if (!page.isNull(title)) {
                    // Writes to a view, so this runnable has to run on the main thread.
                    page.views.titleBinding.titleView.setText(title);
                }
                return;
            }
            // Every type other than 0, 1 or 2 lands here.
            default: {
                BaseActivity baseActivity = this.owner.activity;
                JSONObject json = this.args;
                baseActivity.getClass();
                String msg = null;
                try {
                    msg = json.getString("msg");
                } catch (JSONException e) {
                }
                if (!baseActivity.isNull(msg)) {
                    ToastUtil.show(msg);
                }
                return;
            }
        }
    }
}
