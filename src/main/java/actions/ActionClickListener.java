package actions;

import android.view.View;

import app.bus.TagBus;
import com.prilalia.activity.MainActivity;

/**
 * The cancel button of the main screen's conversation select bar: it leaves select mode, as the
 * back key does, and tells the conversation list.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.setSelectMode(false);
        TagBus.getInstance().post("", "event_conv_sel_cancel");
    }
}
