/*
 * Dispatches dialog button presses for the album and photo screens. The kind chosen at
 * construction selects both the action and the type that target is cast to. Kinds 0 and 2 unwrap a
 * holder's target field and request the camera with code 100 on AlbumActivity or PhotosActivity.
 * Kinds 1 and 3 take the activity itself and request READ_EXTERNAL_STORAGE through XXPermissions.
 * That request is wrapped by CallUtils2.interceptPermissions with an explanatory message and
 * answered by a DispatchHolder or ListenerHolder callback. The pressed button index is not read,
 * and a target of the wrong type fails with ClassCastException on click.
 */
package app.album;

import android.content.DialogInterface;

import app.call.ui.CallUtils2;
import app.device.MultiHandler;
import app.ui2.ListenerHolder;

import com.google.android.material.navigation.n_2;
import com.hjq.permissions.XXPermissions;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.fragment.DispatchHolder;

public final class AlbumDialogClickListener implements DialogInterface.OnClickListener
{
    public final int kind;
    public final Object target;

    public AlbumDialogClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (this.kind)
        {
            case 0:
                // AlbumItemClickListener builds kind 0 with its n_2 handler as the target, so the
                // activity is reached through that holder's target field.
                AlbumActivity.requestCameraPermission((AlbumActivity) ((n_2) this.target).target, 100);
                break;
            case 1:
            {
                int mode = AlbumActivity.DEFAULT_MODE;
                AlbumActivity activity = (AlbumActivity) this.target;
                String message = "从相册选取需要您授予 访问设备上的照片,媒体内容的权限";
                CallUtils2.interceptPermissions(
                        message,
                        XXPermissions.with(activity).permission("android.permission.READ_EXTERNAL_STORAGE")).
                        request(new DispatchHolder(activity, 13));
            }
            break;
            case 2:
                PhotosActivity.requestCamera((PhotosActivity) ((MultiHandler) this.target).target, 100);
                break;
            case 3:
            {
                PhotosActivity activity = (PhotosActivity) this.target;
                String message = "从相册选取需要您授予 访问设备上的照片,媒体内容的权限";
                CallUtils2.interceptPermissions(
                        message,
                        XXPermissions.with(activity).permission(
                                "android.permission.READ_EXTERNAL_STORAGE")).
                        request(new ListenerHolder(activity, 5));
            }
            break;
        }
    }
}
