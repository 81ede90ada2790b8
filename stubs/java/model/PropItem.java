/*
 * Stand-in for the FaceUnity UI module's prop item (demo source module, not served; named model.*
 * by its importers): a sticker prop, shown by its icon.
 */
package model;

public class PropItem {
    public final int iconRes;

    public PropItem(int iconRes) {
        this.iconRes = iconRes;
    }
}
