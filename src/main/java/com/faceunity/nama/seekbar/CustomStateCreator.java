/*
 * Rebuilds a saved seek bar state from a Parcel: the state's constructor reads its own part first,
 * then progress, max and min are read in that fixed order.
 */
package com.faceunity.nama.seekbar;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        DiscreteSeekBar.CustomState state = new DiscreteSeekBar.CustomState(parcel);
        state.progress = parcel.readInt();
        state.max = parcel.readInt();
        state.min = parcel.readInt();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DiscreteSeekBar.CustomState[size];
    }
}
