package app.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dx.prilalia.activity.account.MyAccountActivity;

/**
 * Position 0 spans 3 columns only while its owner's loaded flag is set; every other position spans
 * 1.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int variant;
    public final Object owner;

    /**
     * owner must be a RechargeDialog for variant 0, the sign-in dialog for variant 2 and a
     * MyAccountActivity otherwise, or
     * getSpanSize throws ClassCastException.
     */
    public GridSpanLookup(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int pos) {
        switch (variant) {
            case 0:
                return ((RechargeDialog) owner).loaded && pos == 0 ? 3 : 1;
            case 2:
                // The sign-in grid: four columns, the seventh day's card takes two.
                return pos == 6 ? 2 : 1;
            default:
                return ((MyAccountActivity) owner).hasLoaded && pos == 0 ? 3 : 1;
        }
    }
}
