package m;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * The connection {@link app.pay.MultiTaskHelper#bindAndCall()} binds with: keeps the service's
 * binder in {@link #binder} and releases the waiting caller through the latch.
 */
public final class BinderConnection implements ServiceConnection {

    public final CountDownLatch latch;
    public final BinderCall call;
    public IBinder binder;

    public BinderConnection(CountDownLatch latch, BinderCall handler) {
        this.latch = latch;
        call = handler;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
