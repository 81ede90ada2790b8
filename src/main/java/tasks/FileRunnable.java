package tasks;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.prilalia.activity.GlideLoadListener;
import com.prilalia.activity.HomePageActivity;

import app.dialog.ImagePreviewDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Kind 5: on the UI thread after HomePageActivity's first guide image has downloaded (target the
 * GlideLoadListener, file the downloaded image): the loading view hides and the guide preview
 * opens with that image's size and all guide URLs.
 */
public final class FileRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final File file;
    public final boolean flag;

    public FileRunnable(int kind, Object target, File file, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.file = file;
        this.flag = flag;
    }

    @Override
    public void run() {
        HomePageActivity activity = (HomePageActivity) ((GlideLoadListener) target).data;
        activity.binding.guideLoading.hideLoading();
        // Only the bounds are decoded; {0, 0} when the file cannot be opened.
        int[] size = new int[2];
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        Bundle bundle = new Bundle();
        bundle.putIntArray("pic_size", size);
        bundle.putStringArray("urls", activity.userHome.getGuide_urls());
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "FansUseRuleDialog");
    }
}
