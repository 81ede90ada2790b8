/*
 * Stops the seek bar's pulse animation when a touch drag ends: it clears both state flags,
 * unschedules the pending updater and redraws the drawable; starting a drag does nothing.
 */
package com.faceunity.nama.seekbar;

import widget.PulseDrawable;
import widget.SeekBarListener;

public final class ThumbAnimationListener implements SeekBarListener {
    public final DiscreteSeekBar seekBar;

    public ThumbAnimationListener(DiscreteSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch() {
        PulseDrawable drawable = seekBar.pulseDrawable;
        drawable.running = false;
        drawable.scheduled = false;
        drawable.unscheduleSelf(drawable.updater);
        drawable.invalidateSelf();
    }
}
