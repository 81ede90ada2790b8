package views;

import android.view.View;
import android.view.ViewGroup;

/** View tree helpers. */
public class ViewUtils {

    /** Detaches the view from its parent, if it has one (a player view moved between pages). */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
