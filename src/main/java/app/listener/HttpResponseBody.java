/*
 * Holds an open HttpURLConnection and turns a failed response into readable text.
 * `getErrorMessage` checks the status class; a 2xx gives null, and anything else gives the URL,
 * the status and the error stream's body. Closing disconnects, so the message must be read before
 * `close`.
 */
package app.listener;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

/** Wraps an HTTP connection; closing it disconnects the connection. */
public final class HttpResponseBody implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseBody(HttpURLConnection body) {
        this.connection = body;
    }

    @Override
    public final void close() {
        // Disconnecting ends this connection; later reads of status or streams are not possible
        // after this.
        this.connection.disconnect();
    }

    /** Returns null for a 2xx response, otherwise the URL, status code and error body. */
    public final String getErrorMessage() {
        // Stays false if reading the status throws, so I/O failures are reported like error
        // responses.
        boolean isSuccess = false;
        try {
            // Integer division keeps only the status class: 204 / 100 is 2 (success), 404 / 100 is
            // 4.
            isSuccess = this.connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
        }
        if (isSuccess) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ").append(this.connection.getURL());
            // Reads the status again; an IOException now goes to the outer catch, which returns
            // the exception's message.
            sb.append(". Failed with ").append(this.connection.getResponseCode());
            sb.append("\n");
            InputStream errorStream = this.connection.getErrorStream();
            if (errorStream == null) {
                // With no error body, only the URL and status line are returned.
                return sb.toString();
            }
            BufferedReader innerReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder bodyBuilder = new StringBuilder();
            try {
                while (true) {
                    String line = innerReader.readLine();
                    if (line != null) {
                        bodyBuilder.append(line);
                        // Each line is re-ended with '\n', so the body always ends in a newline
                        // whatever line endings it had.
                        bodyBuilder.append('\n');
                    } else {
                        return sb.append(bodyBuilder.toString()).toString();
                    }
                }
            } finally {
                try {
                    // Closing in finally also covers the return inside the loop; close failures
                    // are ignored.
                    innerReader.close();
                } catch (Exception closeError) {
                }
            }
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            // The warning is logged, and the caller gets the exception message instead of a
            // formatted report.
            return e.getMessage();
        }
    }
}
