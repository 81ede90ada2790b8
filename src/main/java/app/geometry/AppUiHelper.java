package app.geometry;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/** Reads the extra info (a JSON text) packed into the APK's archive comment. */
public final class AppUiHelper {
    private AppUiHelper() {
    }

    /** The APK's archive comment, or null when it has none or cannot be read. */
    public static String readMetadataString(File apkFile) {
        try (ZipFile zip = new ZipFile(apkFile)) {
            String comment = zip.getComment();
            return comment == null || comment.isEmpty() ? null : comment;
        } catch (IOException e) {
            return null;
        }
    }
}
