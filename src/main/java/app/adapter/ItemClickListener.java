/*
 * Forwards clicks to the owning PhotoAdapter's listener and picks the callback by the kind fixed
 * at construction: 0 refreshes, 1 removes and any other value selects.
 */
package app.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PhotoAdapter owner;
    public final int kind;

    public ItemClickListener(PhotoAdapter adapter, int kind) {
        this.kind = kind;
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        // The listener is read when the click happens, so one set later still applies, and a null
        // listener makes the click do nothing.
        switch (this.kind) {
            case 0:
                OnItemEventListener listener = this.owner.listener;
                if (listener != null) {
                    listener.onRefresh();
                }
                return;
            case 1:
                PhotoAdapter adapter = this.owner;
                if (adapter.listener != null) {
                    // The view's tag must hold an Integer position, or the unboxing fails.
                    int position = (Integer) view.getTag();
                    adapter.listener.onItemRemoved(position);
                }
                return;
            default:
                PhotoAdapter photoAdapter = this.owner;
                if (photoAdapter.listener != null) {
                    int pos = (Integer) view.getTag();
                    photoAdapter.listener.onItemSelected(pos);
                }
        }
    }
}
