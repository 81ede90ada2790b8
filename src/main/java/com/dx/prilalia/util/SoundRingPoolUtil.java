/*
 * A second lazily created singleton with its own SoundPool and four sample slots, A to D, sharing
 * SoundPoolLoadListener with type 1. Only slot C has a play method here, and it uses the same
 * load-then-play pattern as SoundPoolUtil. The listener writes the static ringStreamId when slot B
 * finishes loading.
 */
package com.dx.prilalia.util;

import android.media.SoundPool;

import com.prilalia.app.MyApplication;
import com.prilalia.app.R;

public final class SoundRingPoolUtil {
    public static volatile SoundRingPoolUtil instance;
    public MyApplication app;
    public boolean loadedA;
    public boolean loadedB;
    public boolean loadedC;
    public boolean loadedD;
    public SoundPoolLoadListener loadListener;
    public SoundPool soundPool;
    public int soundIdA;
    public int soundIdB;
    public int soundIdC;
    public int soundIdD;
    /**
     * Static stream id of the looping slot B playback, written by the listener.
     */
    public static int ringStreamId;

    /**
     * The null recheck inside the lock returns an instance another thread created first.
     */
    public static SoundRingPoolUtil getInstance() {
        if (instance == null) {
            synchronized (SoundRingPoolUtil.class) {
                if (instance != null) return instance;
                SoundRingPoolUtil soundRingPoolUtil = new SoundRingPoolUtil();
                soundRingPoolUtil.loadListener = new SoundPoolLoadListener(soundRingPoolUtil, 1);
                soundRingPoolUtil.app = MyApplication.getInstance();
                soundRingPoolUtil.soundPool = new SoundPool.Builder().setMaxStreams(3).build();
                instance = soundRingPoolUtil;
            }
        }
        return instance;
    }

    /**
     * Loads the same raw resource as SoundPoolUtil's high sound, but into this helper's separate
     * pool, with the same unload-and-reload handling when play fails.
     */
    public final void playSoundC() {
        int i = this.soundIdC;
        if (i > 0 && this.loadedC) {
            if (this.soundPool.play(i, 1.0f, 1.0f, 1, 0, 1.0f) > 0) {
                return;
            }
            this.soundPool.unload(i);
            this.loadedC = false;
            this.soundIdC = 0;
        }
        if (this.soundIdC == 0) {
            this.soundIdC = this.soundPool.load(this.app, R.raw.cc_message_high, 1);
            this.soundPool.setOnLoadCompleteListener(this.loadListener);
        }
    }
}
