/*
 * Defers one of two UI tasks until run. Kind 0 hands a bridge call name and its JSON to the
 * activity held by a WebJsBridge, and kind 1 loads an image string into an ImageView as a circular
 * crop. The constructors differ only in which argument lands in owner, extra and data, and run
 * casts these fields according to kind.
 */
package com.prilalia.app;

import android.app.Activity;
import android.widget.ImageView;

import com.prilalia.activity.VoiceDanmuActivity;

import app.common.CommonUtils2;

import org.json.JSONObject;

// Runs one of several unrelated tasks, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch taken in run; any value other than 0 or 1 makes run do nothing.
     */
    public final int kind;
    public Object extra;
    public Object owner;
    public Object data;

    public DispatchRunnable(Object container, Object target, Object child, int kind, boolean context) {
        switch (this.kind=kind) {
            default: {
                this.extra = container;
                this.data = target;
                this.owner = child;
                return;
            }
        }
    }

    /**
     * WebJsBridge builds kind 0 as (bridge, call name, JSON object), so owner, extra and data line
     * up with the casts in run.
     */
    public DispatchRunnable(Object activity1, Object packet, Object mView, int data) {
        switch (kind=data) {
            default: {
                this.owner = activity1;
                this.extra = packet;
                this.data = mView;
                return;
            }
        }
    }

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    public DispatchRunnable(int kind, Object owner, Object params, String json) {
        this.kind = kind;
        this.owner = owner;
        this.data = params;
        extra = json;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ((WebJsBridge) owner).activity.invokeBridge((String) extra, (JSONObject) data);
                break;
            }
            case 1: {
                // Kind 1 expects owner to be a VoiceDanmuActivity, extra the image string and data
                // the target view, with the default head drawable passed to the loader.
                Activity activity1 = VoiceDanmuActivity.getHostContext((VoiceDanmuActivity) owner);
                String obj = (String)extra;
                ImageView iv_firstImage = (ImageView)data;
                CommonUtils2.loadCropCircleImage(activity1, obj, R.drawable.voice_img_head_default, iv_firstImage);
                return;
            }
        }
    }
}
