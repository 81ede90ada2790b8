/*
 * Wraps one RecyclerView row view and exposes a public CityPickerBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import screens.CityPickerBinding;

public final class SettingsHolder extends RecyclerView.ViewHolder {
    public CityPickerBinding binding;

    public SettingsHolder(View view) {
        super(view);
    }
}
