/*
 * Undoes a registration when its owner is disposed: third picks which of three cleanups runs, and
 * the three untyped fields hold the objects it needs. Each case casts first, kind and second to
 * fixed types, so those fields must match third before dispose is called.
 */
package com.prilalia.activity;

import java.util.Map;

import collection.LabelList;
import registry.ItemRegistry;
import route.RouteEntry;
import route.RouteState;
import saveable.HolderEntry;
import saveable.StateHolder;
import v4.RouteStateImpl;

/**
 * ResourceDisposer's library roles, copies of Compose runtime/saveable (SaveableStateHolder's entry
 * disposer) and navigation-compose (a back-stack entry's disposer) internals over their R8 names,
 * kept out of the build: the libraries run their own copies.
 */
public final class ResourceDisposerLibraryCopies {
    public Object first;
    public Object kind;
    public Object second;
    public int third;

    public final void dispose() {
        switch (this.third) {
            // Removes the object held in kind from the list and stops the registry tracking that
            // same object.
            case 1:
                LabelList labelList = (LabelList) this.first;
                Object obj = this.kind;
                labelList.remove(obj);
                ((ItemRegistry) this.second).tracked.untrack(obj);
                return;
            case 2:
                HolderEntry entry = (HolderEntry) this.first;
                StateHolder holder = (StateHolder) this.kind;
                if (entry.shouldSave) {
                    Map saved = entry.registry.save();
                    // An empty save removes any old entry for the key instead of storing an empty
                    // map. The holder is dropped from holders whether or not anything was saved.
                    if (saved.isEmpty()) {
                        holder.savedStates.remove(entry.key);
                    } else {
                        holder.savedStates.put(entry.key, saved);
                    }
                }
                holder.holders.remove(this.second);
                return;
            // Any third other than 1 or 2 releases the route entry from the state's store, then
            // removes it from the list.
            default:
                RouteState routeState = (RouteStateImpl) this.first;
                RouteEntry routeEntry = (RouteEntry) this.kind;
                routeState.getStore().release(routeEntry);
                ((LabelList) this.second).remove(routeEntry);
                return;
        }
    }
}
