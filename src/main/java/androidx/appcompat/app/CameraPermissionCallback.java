package androidx.appcompat.app;

import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * App code that R8 placed in AppCompat's package (not an AppCompat class): the camera permission
 * callback of the album screens. Once CAMERA is granted, kind 7 takes a photo for AlbumActivity
 * and kind 8 for PhotosActivity. action is the request code the screen asked with (100).
 */
public final class CameraPermissionCallback implements OnPermissionCallback {
    public final int action;
    public final int kind;
    public final Object activity;

    public CameraPermissionCallback(int action, int kind, Object activity) {
        this.action = action;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (!allGranted) {
            return;
        }
        if (kind == 7) {
            AlbumActivity.takePhoto((AlbumActivity) activity);
        } else {
            PhotosActivity.startImageCapture((PhotosActivity) activity);
        }
    }
}
