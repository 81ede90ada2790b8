package ffmpeg;

/** A running video compression: its FFmpeg execution id and the file it writes. */
public class FFmpegTask {
    public long taskId;
    public String outputPath;
    /** The video's duration in milliseconds as text, when known (read by SendTrendsCallback and SendVideoCallbacks). */
    public String duration;
}
