/*
 * Stand-in for the FaceUnity UI module's filter item (demo source module, not served; named model.*
 * by its importers): a filter, its name and icon, and how strongly it is applied (0 to 1).
 */
package model;

public class FilterItem {
    public final String key;
    public final int nameRes;
    public final int iconRes;
    public double intensity;

    public FilterItem(String key, int nameRes, int iconRes, double intensity) {
        this.key = key;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.intensity = intensity;
    }
}
