/*
 * Callbacks for selecting or removing the item at a position, and for refreshing.
 */
package app.adapter;

public interface OnItemEventListener {
    void onItemSelected(int position);

    void onItemRemoved(int position);

    void onRefresh();
}
