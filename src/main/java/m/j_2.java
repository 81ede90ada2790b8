package m;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * The connection {@link app.pay.MultiTaskHelper#bindAndCall()} binds with: keeps the service's
 * binder in {@link #c} and releases the waiting caller through the latch.
 */
public final class j_2 implements ServiceConnection {

    public final CountDownLatch a;
    public final BinderCall b;
    public IBinder c;

    public j_2(CountDownLatch latch, BinderCall handler) {
        a = latch;
        b = handler;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        c = service;
        a.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        c = null;
    }
}
