/*
 * Runs one of two UI tasks, chosen by action, on a target cast to the type that task expects.
 * Action 0 hides the loading view of the UserFanOpenActivity held by a GlideLoadListener. It then
 * reads the width and height of the image file passed as argument and shows an ImagePreviewDialog
 * with that size and the activity's guide URLs. Action 1 asks an AuthSession to show its guide
 * with a CallbackRouter. Any other action value does nothing.
 */
package app.fans;

import android.graphics.BitmapFactory;
import android.os.Bundle;


import com.prilalia.activity.GlideLoadListener;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;

import app.dialog.ImagePreviewDialog;
import app.dispatch.CallbackRouter;
import keystore.AuthSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/* Shared runnable; action selects the task run on target with argument. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int action;

    public DispatchRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                GlideLoadListener glideLoadListener = (GlideLoadListener) this.target;
                ((UserFanOpenActivity) glideLoadListener.data).binding.loadingView.hideLoading();
                File file = (File) this.argument;
                // If the file can't be opened or read, both entries stay 0 and the dialog still
                // opens with that size.
                int[] iArr = new int[2];
                // Only the image bounds are decoded
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With this flag set, decodeStream only fills outWidth and outHeight; the
                    // returned bitmap carries no pixels and is not needed.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(fileInputStream, null, options);
                    iArr[0] = options.outWidth;
                    iArr[1] = options.outHeight;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UserFanOpenActivity userFanOpenActivity = (UserFanOpenActivity) glideLoadListener.data;
                userFanOpenActivity.getClass();
                ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                // The size goes in as [width, height] under "pic_size" and the activity's guide
                // URLs under "urls".
                bundle.putIntArray("pic_size", iArr);
                bundle.putStringArray("urls", userFanOpenActivity.userData.getGuide_urls());
                imagePreviewDialog.setArguments(bundle);
                imagePreviewDialog.show(userFanOpenActivity.getSupportFragmentManager(), "FansUseRuleDialog");
                return;
            case 1:
                ((AuthSession) this.target).showGuide((CallbackRouter) this.argument);
                return;
        }
    }
}
