/*
 * Fetches a resource through a local HttpServer's proxy URL, counts the bytes and then discards
 * them. Callers must set url and server before run. The static failedUrls list is shared by every
 * task. On exit, run always clears both running and cancelled, whether it read data, failed or
 * skipped the work.
 */
package app.download;

import app.sorting.HttpServer;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class DownloadTask implements Runnable {
    /**
     * Because this list is static it outlives each task. Once a URL is in it, every later run for
     * that URL skips the network.
     */
    public static final ArrayList failedUrls = new ArrayList();
    public boolean cancelled;
    public String url;
    public int position = 0;
    public HttpServer server = null;
    public boolean running = false;

    // Reads up to 1 MB through the server's proxy URL; URLs that fail are remembered and skipped later.
    @Override
    public final void run() {
        String res;
        InputStream inputStream;
        if (!this.cancelled && !failedUrls.contains(this.url)) {
            HttpURLConnection httpUrlConnection = null;
            try {
                res = this.server.getProxyUrl(this.url);
                httpUrlConnection = (HttpURLConnection) new URL(res).openConnection();
                // Both timeouts are 5 seconds. A timeout throws, which lands in the catch block
                // and records the URL.
                httpUrlConnection.setConnectTimeout((5 * 1000));
                httpUrlConnection.setReadTimeout((5 * 1000));
                inputStream = new BufferedInputStream(httpUrlConnection.getInputStream());
                // The 8 KB buffer only feeds the byte count; its contents are never used.
                byte[] data = new byte[8192];
                int totalBytesRead = -1;
                while (true) {
                    int bytesRead = inputStream.read(data);
                    if (bytesRead == -1) {
                        break;
                    } else {
                        totalBytesRead += bytesRead;
                        // The check runs after each chunk, so a cancel stops the loop within one
                        // buffer read.
                        if (this.cancelled || totalBytesRead >= 1024 * 1024) {
                            break;
                        }
                    }
                }
            } catch (Exception exception) {
                exception.getMessage();
                failedUrls.add(this.url);
            } finally {
                if (httpUrlConnection != null) {
                    httpUrlConnection.disconnect();
                }
            }
        }
        this.running = false;
        this.cancelled = false;
    }
}
