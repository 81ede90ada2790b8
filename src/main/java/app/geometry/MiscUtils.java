package app.geometry;

import holder.ItemHolder;

/**
 * The row binder of the layout-table adapter (MultiTypeAdapter4 type 9; the beauty panels'
 * ControlBinder): fills a row from its item and hears taps and long presses on it.
 */
public abstract class MiscUtils {

    public abstract void onDataReceived(ItemHolder holder, Object item, int position);

    /** A tap on the row at position. */
    public void onCommand(int position, Object item) {
    }

    /** A long press on the row at position; true when it was handled. */
    public boolean onLongCommand(int position, Object item) {
        return false;
    }
}
