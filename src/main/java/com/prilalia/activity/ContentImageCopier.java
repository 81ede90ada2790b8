/*
 * Produces the Observable for one of two SendContentActivity jobs, chosen by mode: the activity's
 * banned-key filter, or a copy of the content at the activity's videoUri. The copy goes into an
 * "image" folder under the app's files directory. The "_data" column lookup is used only to pick
 * the copy's extension. The bytes are streamed through a 1 KB buffer, and the result is the new
 * file's absolute path, or null when any step throws.
 */
package com.prilalia.activity;

import android.content.ContentResolver;
import android.database.Cursor;

import app.call.ui.CallUtils2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.functions.Func0;

public final class ContentImageCopier implements Func0 {

    /**
     * A value of 0 returns the activity's banned-key Observable; any other value copies the
     * content.
     */
    public final int mode;
    public final SendContentActivity activity;

    public ContentImageCopier(SendContentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        String fileName;
        SendContentActivity activity = this.activity;
        String str;
        
        switch (this.mode) {
            case 0:
                return SendContentActivity.filterBannedKeyObservable(activity);
            default:
                // Copies the picked content into the app's "image" folder and emits the copy's path
                int i = SendContentActivity.DEFAULT_VALUE;
                ContentResolver resolver = activity.getContentResolver();
                // The bytes are read below through the resolver from videoUri itself, not from
                // this path.
                Cursor cursor = resolver.query(activity.videoUri, new String[]{"_data"}, null, null, null);
                String data = CallUtils2.readStringColumn(cursor, "_data");
                String content = null;
                InputStream stream = null;
                OutputStream os = null;

                try {
                    // The extension runs from the last dot of the file name, e.g. "/x/a.jpg"
                    // gives ".jpg"; with no dot in the file name the new name gets no extension.
                    int start = data.lastIndexOf(".");
                    String fileName2 = "";
                    // The dot must also come after the last slash, so a dot in a folder name is
                    // ignored: "/x/a.b/c" has its dot at 4 and its last slash at 6, so the name
                    // gets no extension. A null path makes lastIndexOf throw, which reaches the
                    // catch and leaves the result null.
                    if (start > 0 && start > data.lastIndexOf("/")) {
                        fileName2 = data.substring(start);
                    }
                    final long now = System.currentTimeMillis();
                    // Five random characters, then the current milliseconds, then the extension;
                    // for example, a "/x/a.jpg" source gives a name ending in ".jpg".
                    fileName = com.dx.prilalia.util.AppUtils.randomString(5) + now + fileName2;

                    stream = resolver.openInputStream(activity.videoUri);
                    File dir = new File(activity.getFilesDir(), "image");
                    // If the folder cannot be created, the FileOutputStream below throws and null
                    // is emitted.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File output = new File(dir, fileName);
                    os = new FileOutputStream(output);

                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 at end of stream, and each pass writes only the bytes
                    // actually read, which can be fewer than 1024.
                    while ((read = stream.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                    os.flush();
                    os.close();
                    stream.close();

                    // This is set only after the whole copy and both closes succeed, so any
                    // exception leaves content null and Observable.just emits null.
                    content = output.getAbsolutePath();
                } catch (Exception e) {
                    // Silently ignore on error
                } finally {
                    // These also run after success, on streams already closed; closeQuietly
                    // swallows anything the second close throws.
                    closeQuietly(os);
                    closeQuietly(stream);
                }
                str = content;
                return Observable.just(str);
        }
    }

    /**
     * Closes c if it is non-null and discards any exception, so cleanup in finally cannot replace
     * the copy's outcome.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
