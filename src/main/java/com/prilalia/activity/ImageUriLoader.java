/*
 * Supplies Observables to SendTrendsActivity through Func0. Action 0 reads the file path of the
 * content at videoUri and copies its bytes through the content resolver into an "image" folder
 * under the app's files directory. It then emits the copy's absolute path, or null if any step
 * fails. Any other action returns whatever checkTextContent builds for the activity.
 */
package com.prilalia.activity;

import android.content.ContentResolver;

import com.dx.prilalia.util.AppUtils;

import app.call.ui.CallUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.functions.Func0;

public final class ImageUriLoader implements Func0 {
    public final int action;
    public final SendTrendsActivity activity;

    @Override
    public final Object call() {
        SendTrendsActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    // copy the picked content into the app's "image" folder and emit its path
                    int defaultFlag = SendTrendsActivity.DEFAULT_FLAG;
                    ContentResolver resolver = activity.getContentResolver();
                    String[] projection = {"_data"};
                    // The path from the _data column is used only to pick the file suffix. The
                    // bytes themselves are read from the URI.
                    String path = CallUtils2.readStringColumn(resolver.query(activity.videoUri, projection, null, null, null), "_data");
                    String copiedPath = null;
                    try {
                        int dotIndex = path.lastIndexOf(".");
                        // Example: "/sdcard/DCIM/clip.mp4" gives ".mp4". "/sdcard/a.b/clip" has
                        // its last dot before its last slash, so it gives an empty suffix.
                        String suffix = dotIndex > 0 && dotIndex > path.lastIndexOf("/") ? path.substring(dotIndex) : "";
                        // The name is five random characters, then the current milliseconds, then
                        // the suffix, such as a five-character prefix followed by the time and
                        // ".mp4".
                        String fileName = AppUtils.randomString(5) + System.currentTimeMillis() + suffix;
                        InputStream input = resolver.openInputStream(activity.videoUri);
                        try {
                            File dir = new File(activity.getFilesDir(), "image");
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File file = new File(dir, fileName);
                            OutputStream output = new FileOutputStream(file);
                            // The nested try/finally blocks close the output and then the input
                            // even when the copy loop throws.
                            try {
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                                output.flush();
                            } finally {
                                output.close();
                            }
                            // The path is set only after the output has been flushed and closed,
                            // so a null result means the copy did not finish.
                            copiedPath = file.getAbsolutePath();
                        } finally {
                            input.close();
                        }
                    } catch (Exception e) {
                        // copy failed, the emitted path stays null
                    }
                    return Observable.just(copiedPath);
                }
            default:
                return SendTrendsActivity.checkTextContent(activity);
        }
    }

    public ImageUriLoader(SendTrendsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
