package holder;

import android.view.View;


import app.adapter.MultiTypeAdapter4;
import app.geometry.MiscUtils;

/** A tap on a row of the layout-table adapter goes to its binder with the row's item. */
public final class ItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter4 adapter;
    public final View view;
    public final int position;

    public ItemClickListener(MultiTypeAdapter4 adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((MiscUtils) adapter.host).onCommand(position, adapter.items.get(position));
    }
}
