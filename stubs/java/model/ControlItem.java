/*
 * Stand-in for the FaceUnity UI module's beauty item (demo source module, not served; named model.*
 * by its importers): one beauty parameter on a panel, with its name and the icons for the default
 * and a changed value.
 */
package model;

public class ControlItem {
    public final String key;
    public final int nameRes;
    public final int defaultIconRes;
    public final int changedIconRes;
    public boolean enabled = true;

    public ControlItem(String key, int nameRes, int defaultIconRes, int changedIconRes) {
        this.key = key;
        this.nameRes = nameRes;
        this.defaultIconRes = defaultIconRes;
        this.changedIconRes = changedIconRes;
    }
}
