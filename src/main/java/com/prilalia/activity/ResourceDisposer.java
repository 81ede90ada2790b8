package com.prilalia.activity;

import android.media.MediaPlayer;

import androidx.lifecycle.LifecycleOwner;

import com.dx.prilalia.view.MyVideoView;

import java.util.Map;

import collection.LabelList;
import effect.DisposableResult;
import player.PlayerLifecycleObserver;
import registry.ItemRegistry;
import route.RouteEntry;
import route.RouteState;
import saveable.HolderEntry;
import saveable.StateHolder;
import v4.RouteStateImpl;

/**
 * One disposer for several resources. third picks the case and fixes what first, kind and second
 * must hold.
 */
public final class ResourceDisposer implements DisposableResult {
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

    @Override // effect.DisposableResult
    public final void dispose() {
        switch (this.third) {
            case 0:
                ((LifecycleOwner) this.first).getLifecycle().removeObserver((PlayerLifecycleObserver) this.kind);
                ((MediaPlayer) this.second).release();
                return;
            case 1:
                LabelList labelList = (LabelList) this.first;
                Object obj = this.kind;
                labelList.remove(obj);
                ((ItemRegistry) this.second).tracked.untrack(obj);
                return;
            case 2:
                HolderEntry entry = (HolderEntry) this.first;
                StateHolder holder = (StateHolder) this.kind;
                // State is saved only if shouldSave is set. An empty map removes the key rather
                // than storing an empty entry. The holder is unregistered in every case.
                if (entry.shouldSave) {
                    Map saved = entry.registry.save();
                    if (saved.isEmpty()) {
                        holder.savedStates.remove(entry.key);
                    } else {
                        holder.savedStates.put(entry.key, saved);
                    }
                }
                holder.holders.remove(this.second);
                return;
            case 3:
                ((LifecycleOwner) this.first).getLifecycle().removeObserver((PlayerLifecycleObserver) this.kind);
                ((MyVideoView) this.second).releasePlayer();
                return;
            default:
                RouteState routeState = (RouteStateImpl) this.first;
                RouteEntry routeEntry = (RouteEntry) this.kind;
                // The entry's store is released before the entry leaves the list.
                routeState.getStore().release(routeEntry);
                ((LabelList) this.second).remove(routeEntry);
                return;
        }
    }
}
