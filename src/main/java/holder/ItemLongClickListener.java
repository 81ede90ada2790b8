package holder;

import android.view.View;


import app.adapter.MultiTypeAdapter4;
import app.geometry.MiscUtils;

/** A long press on a row of the layout-table adapter goes to its binder with the row's item. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter4 adapter;
    public final View view;
    public final int position;

    public ItemLongClickListener(MultiTypeAdapter4 adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return ((MiscUtils) adapter.host).onLongCommand(position, adapter.items.get(position));
    }
}
