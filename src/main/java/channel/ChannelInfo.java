package channel;

/** The distribution channel the APK was packed for. */
public final class ChannelInfo {
    public String channel;
}
