/*
 * Holds a video's local uri and path, fixed at creation, along with a mutable remote video URL,
 * thumbnail URL and title.
 */
package app.talent;

import android.net.Uri;

public final class VideoEntry {
    public final Uri uri;
    public final String path;
    public String videoUrl;
    public String thumbUrl;
    public String title;

    public VideoEntry(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
