/*
 * Keeps an owner's serviceBound flag in step with a service binding, setting it when the binder
 * arrives and clearing it when the connection drops. Modes other than 0 and 1 ignore both
 * callbacks.
 */
package app.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.dx.prilalia.activity.test.Test4Activity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallMainService;
import com.dx.prilalia.callplus.CallServiceBinder;


/**
 * One connection class serves two bindings. Mode selects the owner type: 0 Test4Activity, 1
 * CallMainActivity (the Heytap OpenID and IFAA roles are in ServiceConnectionListenerLibraryCopies).
 */
public final class ServiceConnectionListener implements ServiceConnection {

    public final int mode;
    public final Object owner;

    public ServiceConnectionListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {

        switch (mode) {

            case 0:
                // The binder must be a CallServiceBinder, otherwise this cast throws
                // ClassCastException.
                CallServiceBinder localBinder2 = (CallServiceBinder) binder;
                CallMainService vidService = localBinder2.service;

                int ignored = Test4Activity.EMPTY_STATE;
                // In this mode owner must be a Test4Activity; any other type fails at this cast.
                Test4Activity activity = (Test4Activity) this.owner;
                activity.serviceBound = true;
                activity.log_w("onServiceConnected");
                break;

            case 1:
                CallServiceBinder localBinder = (CallServiceBinder) binder;
                CallMainService callMainService = localBinder.service;


                ((CallMainActivity) owner).serviceBound = true;

                break;

        }

    }

    /**
     * Android calls this when the service's process is lost, not after unbindService, so a normal
     * unbind does not clear serviceBound through this method.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {

        switch (mode) {
            case 0:

                (( Test4Activity) owner).serviceBound = false;
                break;
            case 1:

                ((CallMainActivity) owner).serviceBound = false;

                break;

        }
    }


}
