/*
 * Callback that receives a DiscreteSeekBar, its new value and a fromUser flag.
 */
package com.faceunity.nama.seekbar;

public interface OnProgressChangeListener {
    void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
}
