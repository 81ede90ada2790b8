/*
 * Unlocks a blurred video by clearing the lock, hiding the blur layer, showing the playback layout
 * and close button, and playing activity.url. It then writes two expansion entries onto the
 * activity's message, first on the local object and then on the server through RongIMClient, and
 * MessageExpansionCallback receives the result.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mmkv.MMKV;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

public final class BlurVideoStartRunnable implements Runnable {

    public final BlurVideoActivity activity;

    public BlurVideoStartRunnable(BlurVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.isLocked = false;
        // Resets the touch timestamp before the show runnable is posted one second later.
        activity.lastTouchTime = System.currentTimeMillis();
        activity.handler.postDelayed(activity.controlsShowRunnable, 1000L);
        ((ConstraintLayout) activity.binding.clBlur).setVisibility(View.GONE);
        ((ConstraintLayout) activity.binding.clPlay).setVisibility(View.VISIBLE);
        ((ImageView) activity.binding.ivClose).setVisibility(View.VISIBLE);
        BlurVideoActivity.playVideo(activity, activity.url);
        String userId = MMKV.defaultMMKV().decodeString("userId");
        Map map = new HashMap<String, String>();
        // The key carries the stored user id, so a user id of 42 gives the key is_destroy_42.
        map.put(new StringBuilder().append("is_destroy_").append(userId).toString(), "1");
        map.put("is_exchange", "1");
        activity.uiMessage.setExpansion(map);
        RongIMClient.getInstance().updateMessageExpansion(map, activity.uiMessage.getUId(), new MessageExpansionCallback(this));
    }
}
