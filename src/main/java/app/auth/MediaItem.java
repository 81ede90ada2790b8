/*
 * One video queued for upload. The uri and the local thumbnail path are fixed, while videoUrl and
 * thumbUrl stay null until they are set.
 */
package app.auth;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;
    public final String thumbnailPath;
    public String videoUrl;
    public String thumbUrl;
    public String name;

    public MediaItem(Uri uri, String thumbnailPath) {
        this.uri = uri;
        this.thumbnailPath = thumbnailPath;
    }
}
