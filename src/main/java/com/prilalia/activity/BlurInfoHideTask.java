/*
 * Runs when a blurred message stops being hidden. It clears the activity's running flag and posts
 * the activity's increase task for one second later. It then swaps the blur cover for the content
 * layout and action button. Finally it marks the message as destroyed for the stored user id,
 * first on the local message and then on the IM server. ExpansionUpdateCallback receives the
 * server's answer and refreshes the message when the update succeeds.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mmin18.widget.RealtimeBlurView;
import com.hjq.shape.view.ShapeButton;
import com.tencent.mmkv.MMKV;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public final class BlurInfoHideTask implements Runnable {
    public final BlurInfoActivity activity;

    public BlurInfoHideTask(BlurInfoActivity blurInfoActivity) {
        this.activity = blurInfoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BlurInfoActivity blurInfoActivity = this.activity;
        blurInfoActivity.running = false;
        System.currentTimeMillis();
        // The increase runnable goes through the activity's own handler, so it first runs one
        // second after the cover is taken down.
        blurInfoActivity.handler.postDelayed(blurInfoActivity.increaseRunnable, 1000L);
        ((ConstraintLayout) blurInfoActivity.binding.coverLayout).setVisibility(View.GONE);
        ((RealtimeBlurView) blurInfoActivity.binding.blurView).setVisibility(View.GONE);
        ((RealtimeBlurView) blurInfoActivity.binding.blurView).setVisibility(View.GONE);
        ((ShapeButton) blurInfoActivity.binding.actionButton).setVisibility(View.VISIBLE);
        ((LinearLayout) blurInfoActivity.binding.contentLayout).setVisibility(View.VISIBLE);
        // decodeString gives null when no userId is stored, and string concatenation then builds
        // the key "is_destroy_null".
        String userId = MMKV.defaultMMKV().decodeString("userId");
        HashMap hashMap = new HashMap();
        // Mark the message as destroyed for the current user
        hashMap.put("is_destroy_" + userId, "1");
        // The expansion is set on the local message before the server call, so the UI model
        // carries the flag even while the update is still pending.
        blurInfoActivity.uiMessage.setExpansion(hashMap);
        // The callback keeps a reference to this task, so on success it can reach the activity's
        // uiMessage and refresh it.
        RongIMClient.getInstance().updateMessageExpansion(hashMap, blurInfoActivity.uiMessage.getUId(), new ExpansionUpdateCallback(this));
    }
}
