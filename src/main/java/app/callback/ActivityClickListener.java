package app.callback;

import android.app.Activity;
import android.view.View;

/**
 * Click handler of the screens' back and close buttons. Every kind (the screen's own number)
 * finishes the screen it was made for.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
