/*
 * Rebuilds a VerticalViewPager.SavedState from a Parcel. It reads the position and then the
 * adapter's parcelable state, and falls back to SavedState's own class loader when none is given.
 */
package com.dx.prilalia.dkvideo.widget;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

public final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
   @Override
   public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
      VerticalViewPager.SavedState state = new VerticalViewPager.SavedState(parcel);
      if (loader == null) {
         loader = VerticalViewPager.SavedState.class.getClassLoader();
      }

      // Reads must follow the order in which the values were written to the parcel.
      state.position = parcel.readInt();
      state.adapterState = parcel.readParcelable(loader);
      state.loader = loader;
      return state;
   }

   @Override
   public final Object[] newArray(int size) {
      return new VerticalViewPager.SavedState[size];
   }
}
