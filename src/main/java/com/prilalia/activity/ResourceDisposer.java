package com.prilalia.activity;

import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import com.dx.prilalia.view.MyVideoView;

import player.PlayerLifecycleObserver;

/**
 * One disposer for several resources. third picks the case and fixes what first, kind and second
 * must hold.
 */
public final class ResourceDisposer implements DisposableEffectResult {
    public final Object first;
    public final Object kind;
    public final Object second;
    public final int third;

    public ResourceDisposer(Object obj, Object obj2, Object obj3, int i) {
        this.third = i;
        this.first = obj;
        this.kind = obj2;
        this.second = obj3;
    }

    @Override
    public final void dispose() {
        switch (this.third) {
            case 0:
                ((LifecycleOwner) this.first).getLifecycle().removeObserver((PlayerLifecycleObserver) this.kind);
                ((MediaPlayer) this.second).release();
                return;
            case 3:
                ((LifecycleOwner) this.first).getLifecycle().removeObserver((PlayerLifecycleObserver) this.kind);
                ((MyVideoView) this.second).release();
                return;
        }
    }
}
