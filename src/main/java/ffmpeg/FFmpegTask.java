package ffmpeg;

/** A running video compression: its FFmpeg execution id and the file it writes. */
public class FFmpegTask {
    public long taskId;
    public String outputPath;
}
