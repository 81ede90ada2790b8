package app.data;

/**
 * The app-market channel codes the app is published under (the same codes UpdateDialog picks a
 * market by) and the names the statistics SDK is given for them.
 */
public final class ByteTable {
    private ByteTable() {
    }

    public static String getChannelName(String channel) {
        if ("13".equals(channel)) return "xiaomi";
        if ("14".equals(channel)) return "oppo";
        if ("15".equals(channel)) return "vivo";
        if ("16".equals(channel)) return "huawei";
        if ("18".equals(channel)) return "honor";
        return "official";
    }
}
