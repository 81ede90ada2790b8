package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;

import util.LogUtil;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * VideoView subclass that logs its lifecycle calls and stores a tab number for callers. It changes
 * pause so that a player in a playback state that is not currently playing is still paused and
 * moved to play state 4 with keep-screen-on turned off. All other calls go straight to the
 * superclass after logging.
 */
public class MyVideoView extends VideoView {
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleAttr and defStyleRes are ignored; zero is passed for the style.
        super(context, attrs, 0);
    }

    /**
     * Only stored and returned; nothing here uses it for playback.
     */
    public int tab;
    public void setTab(int tab) {
        this.tab = tab;
    }
    public int getTab(){
        return this.tab;
    }
    @Override
    public final void pause() {
        LogUtil.i("MyVideoView pause: ");
        // With no player yet, pause only logs and leaves the play state as it was.
        if (mMediaPlayer == null) return;
        // A playing player is paused the normal way by the superclass.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            super.pause();
        } else if (isInPlaybackState()) {
            mMediaPlayer.pause();
            setPlayState(4);
            mPlayerContainer.setKeepScreenOn(false);
        }
    }

    @Override
    public final void release() {
        LogUtil.i("MyVideoView release: ");
        super.release();
    }

    @Override
    public final void resume() {
        LogUtil.i("MyVideoView resume: ");
        super.resume();
    }

    @Override
    public final void start() {
        LogUtil.i("MyVideoView start: ");
        super.start();
    }

    @Override
    public void setUrl(String url) {
        LogUtil.i("MyVideoView setUrl url");
        super.setUrl(url);
    }

    @Override
    public void setVideoController(BaseVideoController mediaController) {
        LogUtil.i("MyVideoView setVideoController");
        super.setVideoController(mediaController);
    }
}
