/*
 * Callback that receives the original item, not its display string, when a single-column picker is
 * confirmed.
 */
package app.picker;

public interface ItemSelectListener {
   void onItemSelected(Object item);
}
