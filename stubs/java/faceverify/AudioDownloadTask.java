/*
 * Stand-in for the Aliyun face verification SDK's voice prompt download (vendor AAR, not served;
 * named faceverify.* by its importers): fetches one prompt file into the prompt cache and loads it.
 */
package faceverify;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import session.AppSession;

/**
 * Downloads url into the cache's dtf/face-audio folder under the name key and deletes the partial
 * file on any failure. The prompt is loaded into AudioPlayer only when the saved file is there and
 * not empty.
 */
public final class AudioDownloadTask implements Runnable {
    public final String key;
    public final String url;

    public AudioDownloadTask(String key, String url) {
        this.key = key;
        this.url = url;
    }

    @Override
    public void run() {
        Context context = AppSession.getInstance().getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "dtf/face-audio/");
        File target = new File(dir, key);
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            target.delete();
            return;
        }
        if (AudioPlayer.isFileValid(key)) {
            AudioPlayer.load(dir.getAbsolutePath(), key, true);
        }
    }
}
