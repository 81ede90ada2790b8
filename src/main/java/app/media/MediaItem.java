package app.media;

import android.net.Uri;

/**
 * One picture or video of the device's MediaStore, as the album pickers (AlbumActivity,
 * PhotosActivity) read it: its content uri, file path, name, MIME type, pixel size, byte size,
 * duration (ms, videos) and time (the file's last change, else the date taken).
 */
public class MediaItem {
    public Uri uri;
    public String path;
    public String displayName;
    public String mimeType;
    public int width;
    public int height;
    public long size;
    public long duration;
    public long time;
    // when the preview screen last picked it (ms)
    public long selectTime;
}
