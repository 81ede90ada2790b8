/*
 * Turns the binder of a bound device-id service into a DeviceIdInterface and keeps it in the
 * BindingHolder's second field. It clears that field when the service disconnects, so code sharing
 * the holder sees either the current interface or null.
 */
package device.id;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.binding2.BindingHolder;

import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

public final class DeviceIdServiceConnection implements ServiceConnection {

    public final BindingHolder connectionHolder;

    public DeviceIdServiceConnection(BindingHolder connectionHolder) {
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {

        BindingHolder holder = this.connectionHolder;
        DeviceIdInterface deviceIdInterface;
        if (service == null) {
            deviceIdInterface = null;
        } else {
            // A binder in the same process returns its own implementation for this descriptor,
            // which is used directly. A null binder leaves null in the holder.
            IInterface localInterface = service.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (localInterface instanceof DeviceIdInterface) {
                deviceIdInterface = (DeviceIdInterface) localInterface;
            } else {
                // 跨进程时通过代理访问
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = service;
                deviceIdInterface = proxy;
            }
        }
        holder.second = deviceIdInterface;

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Cleared so callers stop using a binder whose service has gone away.
        this.connectionHolder.second = null;
    }

}
