package identity;

import android.content.Context;

/** Reads a device identifier from a phone maker's id service; null when it has none. */
public interface IdProvider {
    String getDeviceId(Context context);
}
