package deviceidservice;

import android.os.IInterface;

/** The binder interface "com.zui.deviceidservice.IDeviceidInterface" of the maker's id service. */
public interface DeviceIdInterface extends IInterface {
}
