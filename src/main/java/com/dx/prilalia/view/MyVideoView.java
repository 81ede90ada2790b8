package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;

import util.LogUtil;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * VideoView that logs its lifecycle calls and replaces pause with its own branch.
 */
public class MyVideoView extends VideoView {
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleAttr and defStyleRes are ignored; zero is passed for both.
        super(context, attrs, 0, 0);
    }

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
        // With a unset, pause only logs and leaves the play state as it was.
        if (a == null) return;
        if (c() && a.n0()) {
            super.pause();
        } else {
            // This branch skips super.pause() and sets play state 4 and keep-screen-on directly.
            a.p0();
            setPlayState(4);
            d.setKeepScreenOn(false);
        }
    }

    @Override
    public final void h() {
        LogUtil.i("MyVideoView release: ");
        super.h();
    }

    @Override
    public final void i() {
        LogUtil.i("MyVideoView resume: ");
        super.i();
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
