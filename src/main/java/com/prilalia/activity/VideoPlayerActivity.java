/*
 * Plays one video full screen from the "url" extra that launch sets. onCreate binds the back
 * image, loading indicator and VideoView, turns the URL into a playable source, attaches a
 * MyVideoController and starts playback. onPause, onResume and onDestroy pass the lifecycle on to
 * the VideoView, and back presses go to the player first.
 */
package com.prilalia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.dkvideo.widget.controller.MyVideoController;
import com.dx.prilalia.view.ProgressView;

import app.binding2.BindingHolder;
import app.util5.AppUtilsKt;
import app.callback.ActivityClickListener;
import xyz.doikki.videoplayer.player.VideoViewManager;
import viewutil.ViewLookup;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayerActivity extends BaseActivity {

    public String videoUrl;
    public BindingHolder binding;
    public static final int REQUEST_NONE = 0;

    /**
     * url may be an http(s) address, a content URI or a plain file path; onCreate picks how to
     * load it from its prefix.
     */
    public static void launch(Context context,String url) {
        Intent intent = new Intent(context,VideoPlayerActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();

        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_STABLE,false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493047, null, false);
        int missingId = 2131297343;
        ImageView view1 = (ImageView) ViewLookup.findViewByIdRecursive(2131297343, view);
        if (view1 != null) {
            missingId = 2131297917;
            ProgressView view2 = (ProgressView) ViewLookup.findViewByIdRecursive(2131297917, view);
            if (view2 != null) {
                missingId = 2131298819;
                VideoView view3 = (VideoView) ViewLookup.findViewByIdRecursive(2131298819, view);
                if (view3 != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    // The later casts treat first as the back ImageView, second as the
                    // ProgressView and third as the VideoView.
                    binding = new BindingHolder(1, view1, view2, layout, view3);
                    setContentView(layout);

                    // The url extra must be present: without it videoUrl is null and the
                    // startsWith call below throws.
                    videoUrl = getIntent().getStringExtra("url");
                    // Set before start so playback is allowed on a mobile data connection.
                    VideoViewManager.instance().setPlayOnMobileNetwork(true);
                    if (videoUrl.startsWith("http"))
                        ((VideoView)binding.third).setUrl(AppUtilsKt.getVideoCache(mappContext).getProxyUrl(videoUrl));
                    else {
                        if (videoUrl.startsWith("content"))
                            ((VideoView)binding.third).setUrl(videoUrl);
                        else ((VideoView)binding.third).setUrl("file://".concat(videoUrl));
                    }
                    // The controller gets the layout's progress view for loading and shows its
                    // completion view. It is attached to the VideoView before start is called.
                    MyVideoController controller = new MyVideoController(this);
                    controller.setLoadingProgress((ProgressView)binding.second);
                    controller.showCompleteView(true);
                    ((VideoView)binding.third).setVideoController(controller);
                    ((VideoView)binding.third).start();

                    ((ImageView)binding.first).setOnClickListener(new ActivityClickListener(this,14));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        super.onPause();

        ((VideoView)binding.third).pause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((VideoView)binding.third).resume();
    }

    @Override
    public final void onDestroy() {
        // release runs after super.onDestroy and frees the player once the screen is going away.
        super.onDestroy();

        ((VideoView)binding.third).release();
    }

    @Override
    public final void onBackPressed() {
        // Back is consumed when the player's controller takes it. With no controller, the default
        // back handling runs.
        if (((VideoView)binding.third).onBackPressed())
            return;
        super.onBackPressed();
    }
}
