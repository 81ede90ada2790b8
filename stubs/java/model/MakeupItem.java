/*
 * Stand-in for the FaceUnity UI module's makeup item (demo source module, not served; named model.*
 * by its importers): a makeup combination with its name and icon.
 */
package model;

public class MakeupItem {
    public final int nameRes;
    public final int iconRes;

    public MakeupItem(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }
}
