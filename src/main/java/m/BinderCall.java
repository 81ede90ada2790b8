package m;

import android.os.IBinder;

/**
 * Work done with a bound service's binder: {@link app.pay.MultiTaskHelper#bindAndCall()} hands it
 * the binder once the connection is up and returns what it gives back.
 */
public interface BinderCall {

    Object call(IBinder binder) throws Exception;
}
