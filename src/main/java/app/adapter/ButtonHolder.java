/*
 * RecyclerView view holder whose CityPickerBinding field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import screens.CityPickerBinding;

public final class ButtonHolder extends RecyclerView.ViewHolder {
    public CityPickerBinding binding;

    public ButtonHolder(View view) {
        super(view);
    }
}
