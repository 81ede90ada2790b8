/*
 * ViewHolder holding a CityPickerBinding. The constructor leaves binding null, so the creator must
 * assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import screens.CityPickerBinding;

public final class SlotHolderTen extends RecyclerView.ViewHolder {
    public CityPickerBinding binding;

    public SlotHolderTen(View view) {
        super(view);
    }
}
