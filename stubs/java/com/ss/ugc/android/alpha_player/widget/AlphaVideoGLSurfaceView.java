/*
 * Stand-in for ByteDance AlphaPlayer's AlphaVideoGLSurfaceView (com.ss.ugc.android.alpha_player,
 * JitPack, not served): the GL view an alpha video is drawn into. It holds the decoder's surface
 * and the player controller; no GL rendering here.
 */
package com.ss.ugc.android.alpha_player.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;

import player.PlayerController;

public class AlphaVideoGLSurfaceView extends GLSurfaceView {
    private Surface mSurface;
    private PlayerController mPlayerController;
    public boolean isSurfaceCreated;

    public AlphaVideoGLSurfaceView(Context context) {
        super(context);
    }

    public AlphaVideoGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Surface getMSurface() {
        return mSurface;
    }

    public void setMSurface(Surface surface) {
        this.mSurface = surface;
    }

    public PlayerController getMPlayerController() {
        return mPlayerController;
    }

    public void setPlayerController(PlayerController playerController) {
        this.mPlayerController = playerController;
    }
}
