/*
 * One load-complete listener class serves both sound helper singletons. The type chosen at
 * construction decides which owner it casts to and which sample ids it matches. When a matching
 * sample finishes loading with status 0, it marks that slot loaded and plays it. A nonzero status
 * resets the slot's id to 0, so the owner's next play call loads it again.
 */
package com.dx.prilalia.util;

import android.media.SoundPool;
import android.util.Log;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    /**
     * 0 selects a SoundPoolUtil owner; any other value selects SoundRingPoolUtil.
     */
    public final int type;
    /**
     * Stored as Object and cast according to type, so the pairing given to the constructor must
     * match or the cast throws ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (this.type) {
            case 0:
                Log.w("SoundPoolUtil", "onLoadComplete  sampleId= " + sampleId + ", status=" + status);
                SoundPoolUtil soundPoolUtil = (SoundPoolUtil) this.owner;
                if (sampleId == 0) {
                    if (status == 0) {
                        soundPoolUtil.soundPool.play(0, 1.0F, 1.0F, 1, 0, 1.0F);
                    }
                } else if (sampleId == 0) {
                    if (status == 0) {
                        soundPoolUtil.soundPool.play(0, 0.1F, 0.1F, 1, -1, 1.0F);
                    }
                } else if (sampleId == soundPoolUtil.soundIdLow) {
                    if (status == 0) {
                        soundPoolUtil.loadedLow = true;
                        soundPoolUtil.soundPool.play(soundPoolUtil.soundIdLow, 0.2F, 0.2F, 1, 0, 1.0F);
                    } else {
                        // Resetting the id to 0 is what makes playLowSound start a fresh load next
                        // time; a failed id left in place would block reloading.
                        soundPoolUtil.soundIdLow = 0;
                    }
                } else if (sampleId == soundPoolUtil.soundIdMid) {
                    if (status == 0) {
                        soundPoolUtil.loadedMid = true;
                        soundPoolUtil.soundPool.play(soundPoolUtil.soundIdMid, 0.5F, 0.5F, 1, 0, 1.0F);
                    } else {
                        soundPoolUtil.soundIdMid = 0;
                    }
                } else if (sampleId == soundPoolUtil.soundIdHigh) {
                    if (status == 0) {
                        soundPoolUtil.loadedHigh = true;
                        soundPoolUtil.soundPool.play(soundPoolUtil.soundIdHigh, 1.0F, 1.0F, 1, 0, 1.0F);
                    } else {
                        soundPoolUtil.soundIdHigh = 0;
                    }
                } else if (sampleId == 0 && status == 0) {
                    soundPoolUtil.soundPool.play(0, 1.0F, 1.0F, 1, 0, 1.0F);
                }
                break;
            default:
                Log.w("SoundRingPoolUtil", "onLoadComplete  sampleId= " + sampleId + ", status=" + status);
                SoundRingPoolUtil ringPoolUtil = (SoundRingPoolUtil) this.owner;
                // Slots are matched against the owner's current id fields, which hold the values
                // returned by load().
                if (sampleId == ringPoolUtil.soundIdA) {
                    if (status == 0) {
                        ringPoolUtil.loadedA = true;
                        ringPoolUtil.soundPool.play(ringPoolUtil.soundIdA, 1.0F, 1.0F, 1, 0, 1.0F);
                    } else {
                        ringPoolUtil.soundIdA = 0;
                    }
                } else if (sampleId == ringPoolUtil.soundIdB) {
                    if (status == 0) {
                        ringPoolUtil.loadedB = true;
                        // Loop -1 makes SoundPool repeat slot B until stopped. The returned stream
                        // id, which SoundPool needs to stop or change that stream, is kept in the
                        // static ringStreamId.
                        SoundRingPoolUtil.ringStreamId = ringPoolUtil.soundPool.play(ringPoolUtil.soundIdB, 1.0F, 1.0F, 1, -1, 1.0F);
                    } else {
                        ringPoolUtil.soundIdB = 0;
                    }
                } else if (sampleId == 0) {
                    if (status == 0) {
                        ringPoolUtil.soundPool.play(0, 0.2F, 0.2F, 1, 0, 1.0F);
                    }
                } else if (sampleId == 0) {
                    if (status == 0) {
                        ringPoolUtil.soundPool.play(0, 1.0F, 1.0F, 1, 0, 1.0F);
                    }
                } else if (sampleId == ringPoolUtil.soundIdC) {
                    if (status == 0) {
                        ringPoolUtil.loadedC = true;
                        ringPoolUtil.soundPool.play(ringPoolUtil.soundIdC, 1.0F, 1.0F, 1, 0, 1.0F);
                    } else {
                        ringPoolUtil.soundIdC = 0;
                    }
                } else if (sampleId == ringPoolUtil.soundIdD) {
                    if (status == 0) {
                        ringPoolUtil.loadedD = true;
                        ringPoolUtil.soundPool.play(ringPoolUtil.soundIdD, 1.0F, 1.0F, 1, 0, 1.0F);
                    } else {
                        ringPoolUtil.soundIdD = 0;
                    }
                }
        }
    }

    /**
     * Callers pass the owner together with its type code: 0 for SoundPoolUtil, 1 for
     * SoundRingPoolUtil.
     */
    public SoundPoolLoadListener(Object owner, int i) {
        type = i;
        this.owner = owner;
    }
}
