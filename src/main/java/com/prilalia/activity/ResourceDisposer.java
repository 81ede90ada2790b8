/*
 * Cleanup returned from a Compose DisposableEffect. For kind 0 it detaches a
 * PlayerLifecycleObserver from the owner's lifecycle and releases a MediaPlayer. Kind 3 does the
 * same with a MyVideoView, and any other kind does nothing.
 */
package com.prilalia.activity;

import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import com.dx.prilalia.view.MyVideoView;

import player.PlayerLifecycleObserver;

/**
 * One disposer for several resources. kind picks the case and fixes what owner, observer and player
 * must hold.
 */
public final class ResourceDisposer implements DisposableEffectResult {
    public final Object owner;
    public final Object observer;
    public final Object player;
    public final int kind;

    public ResourceDisposer(Object owner, Object observer, Object player, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
        this.player = player;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((PlayerLifecycleObserver) this.observer);
                ((MediaPlayer) this.player).release();
                return;
            case 3:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((PlayerLifecycleObserver) this.observer);
                ((MyVideoView) this.player).release();
                return;
        }
    }
}
