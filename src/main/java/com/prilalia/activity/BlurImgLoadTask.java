/*
 * Reveals an image message in BlurImgActivity. It starts the secondRunnable tick, loads the image
 * with Glide into an ImageLoadTarget, swaps the cover layout for the content layout, and writes
 * read flags into the message expansion, both on the local message and through RongIMClient.
 */
package com.prilalia.activity;

import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ImageLoadTarget;

import com.tencent.mmkv.MMKV;

import io.rong.common.FileUtils;
import io.rong.imlib.RongIMClient;
import io.rong.message.ImageMessage;

import java.util.HashMap;

/**
 * {@link BlurImgActivity} 的 {@link Runnable}：加载原图，并在消息扩展中标记已销毁/已查看。
 */
public final class BlurImgLoadTask implements Runnable {

    public final BlurImgActivity activity;

    public BlurImgLoadTask(BlurImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clears the activity's running flag before anything else happens.
        activity.running = false;
        System.currentTimeMillis();
        // The first secondRunnable tick fires one second after the image starts loading.
        activity.handler.postDelayed(activity.secondRunnable, 1000L);
        ImageMessage content = (ImageMessage) activity.message.getContent();
        // Uses the local file when FileUtils finds it on disk, otherwise the remote URI.
        Uri uri3 = FileUtils.isFileExistsWithUri(activity, content.getLocalUri()) ? content.getLocalUri() : content.getRemoteUri();
        com.bumptech.glide.Glide.with(activity).asBitmap().load(uri3).into(new ImageLoadTarget(this, 1));
        ((ConstraintLayout) activity.binding.layoutCover).setVisibility(View.GONE);
        ((ConstraintLayout) activity.binding.layoutContent).setVisibility(View.VISIBLE);
        String userId = MMKV.defaultMMKV().decodeString("userId");
        HashMap<String, String> expansion = new HashMap<>();
        // The key is built per user from the stored userId, so user 42 gives "is_destroy_42".
        // "is_shine" is shared by everyone.
        expansion.put("is_destroy_" + userId, "1");
        expansion.put("is_shine", "1");
        activity.uiMessage.setExpansion(expansion);
        // The same map goes to the local UI message and to the server, and
        // MessageExpansionCallback receives the outcome of the update.
        RongIMClient.getInstance().updateMessageExpansion(expansion, activity.uiMessage.getUId(), new MessageExpansionCallback(this));
    }
}
