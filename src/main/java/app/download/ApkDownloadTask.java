/*
 * Run on a worker thread, it opens the URL with 10-second connect and read timeouts, creates any
 * missing parent directories, and copies the response into the file in 8 KB chunks. Progress goes
 * to the handler only when the whole-number percent changes. fileReady is set before -2 is sent,
 * so a handler reading it on -2 sees true. Cancellation is polled between chunks and silences all
 * later messages, and the connection is disconnected however run ends.
 */
package app.download;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an upgrade APK to a file on its own thread and reports to the handler through
 * Message.what: the progress in percent while it runs, -2 when the file is complete, -1 when the
 * download failed. Setting {@link #canceled} stops it.
 */
public final class ApkDownloadTask implements Runnable {
    public final Handler handler;
    public final String url;
    public final File file;
    public volatile boolean canceled;
    public volatile boolean fileReady;

    public ApkDownloadTask(Handler handler, String url, String path) {
        this.handler = handler;
        this.url = url;
        this.file = new File(path);
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            // getContentLength gives -1 when the length is unknown; percent then stays 0, so a
            // single progress message is sent.
            long total = connection.getContentLength();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Returning here still closes both streams and disconnects, leaving a partial
                    // file with fileReady still false.
                    if (canceled) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // The product is taken in long before dividing, so large files cannot overflow
                    // it; e.g. 524288 of 1048576 bytes gives 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        send(percent);
                    }
                }
            }
            if (!canceled) {
                fileReady = true;
                send(-2);
            }
        } catch (Exception e) {
            // A cancel that makes the read or write fail sends no failure message.
            if (!canceled) {
                send(-1);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void send(int what) {
        Handler target = handler;
        if (target != null) {
            target.sendEmptyMessage(what);
        }
    }
}
