/*
 * Plays a gift animation on a transparent screen. onCreate binds the VideoGiftView, initializes
 * and attaches its player, then plays the file named by the "path" extra, split into a directory
 * and a file name; the player is released in onDestroy before the base class tears down.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.alphaplayer.VideoGiftView;
import com.google.android.material.navigation.n_2;

import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import app.ui4.AppUtils2;

public class ShowGiftActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public n_2 binding;
    public String giftPath;

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate, with the same animation for both sides of the transition.
        overridePendingTransition(2130772029, 2130772029);
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(2131493013, null, false);
        VideoGiftView giftView = (VideoGiftView) AppUtils2.findChildViewById(2131298841, view);
        if (giftView == null) {
            String resourceName = view.getResources().getResourceName(2131298841);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        this.binding = new n_2(rootLayout, giftView, 25);
        setContentView(rootLayout);
        setFloatCarVisiable(false);

        this.giftPath = getIntent().getStringExtra("path");

        ((VideoGiftView) this.binding.target).initPlayer(this, this, new CallbackAdapter(this, 11), new DispatchListener(this, 15));

        ((VideoGiftView) this.binding.target).attachView();

        log_w("playGift ");

        // Only paths with a slash after the first character play: "/data/gifts/rose.mp4" gives
        // "/data/gifts" and "rose.mp4", while "rose.mp4" or "/rose.mp4" plays nothing.
        if (!isNull(this.giftPath)) {
            int lastSlashIndex = this.giftPath.lastIndexOf("/");
            if (lastSlashIndex > 0) {
                String giftDir = this.giftPath.substring(0, lastSlashIndex);
                String giftName = this.giftPath.substring(lastSlashIndex + 1);

                ((VideoGiftView) this.binding.target).playGift(giftDir, giftName);

            }

        }

    }

    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Flags from setStatusBarDarkFont are applied to the decor view, over a transparent status
        // bar.
        int flags = setStatusBarDarkFont(256, true);
        getWindow().getDecorView().setSystemUiVisibility(flags);

    }

    @Override
    public final void onDestroy() {
        // The player is released before super.onDestroy runs.
        VideoGiftView videoGiftView = (VideoGiftView) this.binding.target;
        if (videoGiftView != null) {
            videoGiftView.release();
        }
        super.onDestroy();
    }
}
