package guide;

import android.app.Activity;
import android.view.View;

import curtain.CurtainView;
import curtain.HollowInfo;
import curtain.VideoPanel;
import panel.OnPanelClickListener;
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

    /**
     * Shows the page over its host: the dimmed curtain with the uncovered views cut out, the
     * layout on top, each registered view of it wired to its click listener.
     */
    public void show() {
        VideoPanel panel = new VideoPanel();
        CurtainView curtain = new CurtainView(config.host);
        // 0xAA000000: black at about two-thirds opacity, as the other guides use.
        curtain.setCurtainColor(-1442840576);
        curtain.setHollowInfo(config.hollows);
        panel.curtainView = curtain;
        panel.setCancelable(config.cancelable);
        panel.attachment = config.layoutId;
        panel.config = config;
        panel.display();
        for (int i = 0; i < config.clickListeners.size(); i++) {
            View view = panel.rootView.findViewById(config.clickListeners.keyAt(i));
            OnPanelClickListener listener = config.clickListeners.valueAt(i);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(panel));
            }
        }
    }
}
