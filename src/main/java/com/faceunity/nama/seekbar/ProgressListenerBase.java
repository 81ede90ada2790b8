package com.faceunity.nama.seekbar;

/**
 * The simple progress listener: hears nothing until a subclass overrides it.
 */
public abstract class ProgressListenerBase implements OnProgressChangeListener {
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    }
}
