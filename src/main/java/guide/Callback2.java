package guide;

import android.app.Activity;
import android.view.View;

import curtain.HollowInfo;
import shape.CornerRadius;

/**
 * One page of a highlight guide over a screen: config holds the host, the views left uncovered
 * and the layout shown over the dimmed screen.
 */
public class Callback2 {
    public final GuideParams config;

    public Callback2(Activity host) {
        this.config = new GuideParams(host);
    }

    /** Leaves view uncovered, its area cut out with the given shape. */
    public Callback2 setHighlight(View view, CornerRadius shape) {
        HollowInfo hollow = new HollowInfo(view);
        hollow.shape = shape;
        config.hollows.append(view.hashCode(), hollow);
        return this;
    }
}
