package floating;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * The one floating window of the main screen: the view shown in it, its window parameters, its
 * drag listener, the content inside and the activity it is attached to. MainActivity attaches
 * itself on create and clears every field on destroy.
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;

    public View floatView;
    public WindowManager.LayoutParams layoutParams;
    public View.OnTouchListener touchListener;
    public View contentView;
    public Activity hostActivity;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        hostActivity = activity;
    }
}
