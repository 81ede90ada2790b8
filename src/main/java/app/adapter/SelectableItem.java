/*
 * Plain data pair of a text label and whether it is checked.
 */
package app.adapter;

public final class SelectableItem {
    public String label;
    public boolean checked;
}
