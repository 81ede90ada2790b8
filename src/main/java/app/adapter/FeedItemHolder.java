/*
 * A RecyclerView holder whose public binding field starts null; the code that creates the holder
 * must set it before binding.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import screens.CityPickerBinding;

public final class FeedItemHolder extends RecyclerView.ViewHolder {
    public CityPickerBinding binding;

    public FeedItemHolder(View view) {
        super(view);
    }
}
