/*
 * ViewHolder holding an IconTextBinding. The constructor leaves binding null, so the creator must
 * assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.IconTextBinding;

public final class SlotHolderNine extends RecyclerView.ViewHolder {
    public IconTextBinding binding;

    public SlotHolderNine(View view) {
        super(view);
    }
}
