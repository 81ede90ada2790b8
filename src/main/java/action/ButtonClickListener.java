package action;

import android.view.View;

import com.dx.prilalia.activity.young.YoungVerifyCodeActivity;

/** Teen-mode passcode screen buttons: kind 0 is the title bar's back icon, kind 1 submits the code. */
public final class ButtonClickListener implements View.OnClickListener {
    public final YoungVerifyCodeActivity activity;
    public final int kind;

    public ButtonClickListener(YoungVerifyCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            YoungVerifyCodeActivity.submitCode(activity);
        }
    }
}
