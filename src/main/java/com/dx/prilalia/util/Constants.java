package com.dx.prilalia.util;

import com.prilalia.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the app keeps the images it makes (covers, thumbnails, pictures taken for a post), and
 * how a stream is saved there.
 */
public final class Constants {
    private Constants() {
    }

    /** The app's image folder (created when missing), ending with "/". */
    public static String getImageDir() {
        File dir = new File(MyApplication.getmAppContext().getFilesDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /** Copies the stream into the file at path and closes the stream; false when it fails. */
    public static boolean saveStream(InputStream in, String path) {
        try (InputStream from = in; OutputStream to = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            for (int n; (n = from.read(buf)) > 0; ) to.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
