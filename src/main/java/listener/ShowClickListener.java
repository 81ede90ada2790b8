/*
 * Handles the picture viewer's buttons, with kind choosing the action. For a save, the current
 * picture's path goes into the activity, and loadImageForSave runs only once both storage
 * permissions are granted.
 */
package listener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;

/**
 * The picture viewer's buttons: kind 0 saves the picture on show to the gallery (asking for the
 * storage permissions first, request 100), kind 1 closes the viewer.
 */
public final class ShowClickListener implements View.OnClickListener {
    public final ShowPicAnimationActivity activity;
    public final int kind;

    public ShowClickListener(ShowPicAnimationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.finish();
            return;
        }
        // The path is stored on the activity rather than in a local, because the permission branch
        // returns without saving.
        activity.pendingUrl = (String) activity.imagePaths.get(activity.currentPosition);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both read and write storage must be granted. If either is missing, both are requested
        // under code 100 and nothing is saved in this call.
        if (activity.checkSelfPermission(storage[0]) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(storage[1]) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(storage, 100);
            return;
        }
        activity.loadImageForSave(activity.pendingUrl);
    }
}
