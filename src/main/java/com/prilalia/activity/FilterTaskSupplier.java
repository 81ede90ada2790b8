/*
 * Supplies a deferred value for Rx from SendVideoActivity, chosen by type. Type 0 returns whatever
 * buildBannedKeyCheck builds. Any other type copies the content at the activity's videoUri into an
 * "image" folder under the app's files directory and returns an Observable emitting the copy's
 * absolute path, or null when the copy fails. The copy runs on whichever thread calls call(), and
 * blocks it for the whole file.
 */
package com.prilalia.activity;

import android.content.ContentResolver;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.dx.prilalia.util.AppUtils;
import app.call.ui.CallUtils2;
import rx.Observable;
import rx.functions.Func0;

public final class FilterTaskSupplier implements Func0 {
    public final int type;
    public final SendVideoActivity activity;

    public FilterTaskSupplier(SendVideoActivity sendVideoActivity, int i) {
        this.type = i;
        this.activity = sendVideoActivity;
    }

    @Override // rx.functions.Func0
    public final Object call() {
        String string;
        int i = this.type;
        SendVideoActivity sendVideoActivity = this.activity;
        switch (i) {
            case 0:
                return SendVideoActivity.buildBannedKeyCheck(sendVideoActivity);
            default:
                // Copy the picked content into the app's "image" folder and emit the copy's path
                int i2 = SendVideoActivity.DEFAULT_STATE;
                ContentResolver contentResolver = sendVideoActivity.getContentResolver();
                // Looks up the _data column for videoUri to get a file path, which is used here
                // only to pick the file extension.
                String readStringColumn = CallUtils2.readStringColumn(contentResolver.query(sendVideoActivity.videoUri, new String[]{"_data"}, null, null, null), "_data");
                String str = null;
                InputStream openInputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    int lastIndexOf = readStringColumn.lastIndexOf(".");
                    // Takes the extension only when the last dot comes after the last slash:
                    // /a/clip.mp4 gives .mp4, while /a.b/clip gives an empty suffix.
                    String suffix = lastIndexOf > 0 && lastIndexOf > readStringColumn.lastIndexOf("/") ? readStringColumn.substring(lastIndexOf) : "";
                    // The new name is five random characters, then the current time in
                    // milliseconds, then the suffix, so each copy gets a fresh name.
                    string = AppUtils.randomString(5) + System.currentTimeMillis() + suffix;
                    openInputStream = contentResolver.openInputStream(sendVideoActivity.videoUri);
                    File file = new File(sendVideoActivity.getFilesDir(), "image");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file, string);
                    fileOutputStream = new FileOutputStream(file2);
                    // Copies in 1 KB chunks until read returns -1; the path is set only after the
                    // whole stream is written and both streams are closed.
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = openInputStream.read(bArr);
                        if (read != -1) {
                            fileOutputStream.write(bArr, 0, read);
                        } else {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            openInputStream.close();
                            str = file2.getAbsolutePath();
                            break;
                        }
                    }
                } catch (Exception unused) {
                } finally {
                    closeQuietly(fileOutputStream);
                    closeQuietly(openInputStream);
                }
                // Emits the path, or null on failure, so subscribers must handle a null item.
                return Observable.just(str);
        }
    }

    /**
     * Closes only a non-null stream and ignores any error, so the finally block can be given
     * streams that are already closed or were never opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
