package cache;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Keeps the channel list the server sends with the user init, beside "can_show_channels" and
 * "can_publish_channels", as JSON under its own key.
 */
public final class ChannelCache {
    private ChannelCache() {
    }

    public static void saveServerChannels(MMKV mmkv, List<?> channels) {
        mmkv.encode("server_channels", new Gson().toJson(channels));
    }
}
