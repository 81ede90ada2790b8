package deviceidservice;

import android.os.IBinder;

/** The id service in another process: its transactions go through the remote binder. */
public final class DeviceIdProxy implements DeviceIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
