/*
 * A lazily created singleton that plays three message sounds at low, mid and high volume from one
 * SoundPool limited to three streams. If a sample is loaded, its play method plays it directly.
 * Otherwise the method starts loading it and leaves playback to SoundPoolLoadListener, which sets
 * the loaded flag and plays the sample once loading succeeds. The first call for each sound
 * therefore plays after a load delay, and later calls play immediately.
 */
package com.dx.prilalia.util;

import android.media.SoundPool;

import com.prilalia.app.MyApplication;
import com.prilalia.app.R;

public final class SoundPoolUtil {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile SoundPoolUtil instance;
    public MyApplication app;
    /**
     * Loaded flags are set only by the listener and cleared by the play methods when playback
     * fails.
     */
    public boolean loadedHigh;
    public boolean loadedLow;
    public boolean loadedMid;
    public SoundPoolLoadListener loadListener;
    public SoundPool soundPool;
    /**
     * Sample ids: 0 means nothing loaded or queued; load() returns a positive id.
     */
    public int soundIdHigh;
    public int soundIdLow;
    public int soundIdMid;

    /**
     * All fields are set on a local object before it is assigned to instance, so no thread sees a
     * half-built helper.
     */
    public static SoundPoolUtil getInstance() {
        if (instance == null) {
            synchronized (SoundPoolUtil.class) {
                if (instance == null) {
                    SoundPoolUtil soundPoolUtil = new SoundPoolUtil();
                    soundPoolUtil.loadListener = new SoundPoolLoadListener(soundPoolUtil, 0);
                    soundPoolUtil.app = MyApplication.getInstance();
                    soundPoolUtil.soundPool = new SoundPool.Builder().setMaxStreams(3).build();
                    instance = soundPoolUtil;
                }
            }
        }
        return instance;
    }

    /**
     * An id of 0 starts a load. A positive id that is not yet loaded means a load is pending, and
     * the call does nothing. A loaded id plays. If play returns 0, the sample is unloaded and the
     * slot reset, so the block below loads it again.
     */
    public final void playLowSound() {
        int i = this.soundIdLow;
        if (i > 0 && this.loadedLow) {
            if (this.soundPool.play(i, 0.2f, 0.2f, 1, 0, 1.0f) > 0) {
                return;
            }
            this.soundPool.unload(i);
            this.loadedLow = false;
            this.soundIdLow = 0;
        }
        // While a load is pending the id is nonzero, so repeated calls do not queue duplicate
        // loads.
        if (this.soundIdLow == 0) {
            this.soundIdLow = this.soundPool.load(this.app, R.raw.cc_message_simple, 1);
            // The same listener object is set after every load; it dispatches on whichever id
            // finishes.
            this.soundPool.setOnLoadCompleteListener(this.loadListener);
        }
    }

    /**
     * Same state handling as playLowSound, for the mid sound at 0.5 volume.
     */
    public final void playMidSound() {
        int i = this.soundIdMid;
        if (i > 0 && this.loadedMid) {
            if (this.soundPool.play(i, 0.5f, 0.5f, 1, 0, 1.0f) > 0) {
                return;
            }
            this.soundPool.unload(i);
            this.loadedMid = false;
            this.soundIdMid = 0;
        }
        if (this.soundIdMid == 0) {
            this.soundIdMid = this.soundPool.load(this.app, R.raw.cc_message_middle, 1);
            this.soundPool.setOnLoadCompleteListener(this.loadListener);
        }
    }

    /**
     * Same state handling again, for the high sound at full volume.
     */
    public final void playHighSound() {
        int i = this.soundIdHigh;
        if (i > 0 && this.loadedHigh) {
            if (this.soundPool.play(i, 1.0f, 1.0f, 1, 0, 1.0f) > 0) {
                return;
            }
            this.soundPool.unload(i);
            this.loadedHigh = false;
            this.soundIdHigh = 0;
        }
        if (this.soundIdHigh == 0) {
            this.soundIdHigh = this.soundPool.load(this.app, R.raw.cc_message_high, 1);
            this.soundPool.setOnLoadCompleteListener(this.loadListener);
        }
    }
}
