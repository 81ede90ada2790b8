package curtain;

import android.view.View;

import shape.CornerRadius;

/** A view the guide leaves uncovered, with the shape its area is cut out in. */
public class HollowInfo {
    public final View view;
    public CornerRadius shape;

    public HollowInfo(View view) {
        this.view = view;
    }
}
