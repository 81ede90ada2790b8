package com.dx.prilalia.alphaplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.widget.AlphaVideoGLSurfaceView;

import java.io.File;

import app.player.PlayerActionListener;
import app.player.scale.ScaleType;
import monitoring.Monitor;

/**
 * Shows gift animations (alpha videos) over a screen. initPlayer makes the player view and takes
 * the listeners; attachView/detachView put it in and out of this container; playGift plays the
 * file dir/name, startPlay plays the last one again (the system player, ending with the video) and stopPlay
 * ends it.
 */
public class VideoGiftView extends FrameLayout implements DefaultLifecycleObserver {
    private AlphaVideoGLSurfaceView videoView;
    private PlayerActionListener actionListener;
    private Monitor monitor;
    private DataSource dataSource;
    private boolean playing;
    private MediaPlayer player;

    public VideoGiftView(Context context) {
        super(context);
    }

    public VideoGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayer(Context context, LifecycleOwner owner, PlayerActionListener actionListener, Monitor monitor) {
        this.actionListener = actionListener;
        this.monitor = monitor;
        this.videoView = new AlphaVideoGLSurfaceView(context);
        owner.getLifecycle().addObserver(this);
    }

    public void attachView() {
        if (videoView != null && videoView.getParent() == null) {
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void detachView() {
        if (videoView != null && videoView.getParent() == this) {
            removeView(videoView);
        }
    }

    /** Plays dir/name; a missing file is reported to the monitor and nothing is shown. */
    public void playGift(String dir, String name) {
        File file = new File(dir, name);
        if (!file.exists()) {
            if (monitor != null) monitor.monitor(false, "", 0, 0, "dataSource is invalid: " + file.getPath());
            return;
        }
        dataSource = new DataSource(file.getPath());
        startPlay();
    }

    public void startPlay() {
        if (dataSource == null || videoView == null) return;
        playing = true;
        setVisibility(View.VISIBLE);
        if (actionListener != null) {
            actionListener.onVideoSizeChanged(getWidth(), getHeight(), ScaleType.ScaleToFill);
            actionListener.startAction();
        }
        // the system player decodes the video onto the view's surface; its end (or an error) ends the gift
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(dataSource.getUrl());
            player.setSurface(videoView.getHolder().getSurface());
            player.setOnCompletionListener(mp -> stopPlay());
            player.prepare();
            player.start();
        } catch (Exception e) {
            if (monitor != null) monitor.monitor(false, dataSource.getUrl(), 0, 0, String.valueOf(e));
            stopPlay();
            return;
        }
        if (monitor != null) monitor.monitor(true, dataSource.getUrl(), 0, 0, "");
    }

    public void stopPlay() {
        if (!playing) return;
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (actionListener != null) actionListener.endAction();
    }

    public void release() {
        stopPlay();
        detachView();
        videoView = null;
        dataSource = null;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        release();
    }
}
