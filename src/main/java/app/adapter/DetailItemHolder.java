/*
 * RecyclerView holder whose public CityPickerBinding field is assigned by the caller after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import screens.CityPickerBinding;

public final class DetailItemHolder extends RecyclerView.ViewHolder {
    public CityPickerBinding detail;

    public DetailItemHolder(View view) {
        super(view);
    }
}
