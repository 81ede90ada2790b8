/*
 * Handles the video end screen's buttons through the view's controller, choosing the action by
 * kind.
 */
package listener;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.dx.prilalia.dkvideo.view.MyCompleteView;

import xyz.doikki.videoplayer.util.PlayerUtils;

/** The end screen's buttons: kind 0 plays the video again, kind 1 leaves full screen. */
public final class CompleteViewClickListener implements View.OnClickListener {
    public final MyCompleteView view;
    public final int kind;

    public CompleteViewClickListener(MyCompleteView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            view.controller.replay(true);
            return;
        }
        // Leaving full screen acts only while in full screen and when a hosting activity is found
        // that is not finishing. The orientation is set to portrait before the controller stops
        // full screen.
        if (view.controller.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(view.getContext());
            if (activity != null && !activity.isFinishing()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                view.controller.stopFullScreen();
            }
        }
    }
}
