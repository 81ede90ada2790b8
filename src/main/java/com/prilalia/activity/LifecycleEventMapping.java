/*
 * Builds, once at class load, an array indexed by Lifecycle.Event ordinal: ON_PAUSE gives 1,
 * ON_RESUME 2, ON_DESTROY 3, and every other event 0.
 */
package com.prilalia.activity;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the indices used in switch statements.
public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            // Each store catches NoSuchFieldError, so a missing constant leaves its slot at 0
            // instead of failing class initialization.
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
