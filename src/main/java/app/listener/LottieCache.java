package app.listener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of downloaded animations in one folder, first written as ".temp" files. */
public final class LottieCache {
    private final File cacheDir;

    public LottieCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public File getCacheDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /** The file name for a url: its characters other than letters and digits replaced. */
    public static String fileNameForUrl(String url, CacheFileType type, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? type.extension + ".temp" : type.extension);
    }

    public File writeTempFile(String url, InputStream stream, CacheFileType type) throws IOException {
        File file = new File(getCacheDir(), fileNameForUrl(url, type, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            stream.close();
        }
        return file;
    }
}
