package m;

import android.os.IBinder;

/**
 * Work done with a bound service's binder: {@link app.pay.MultiTaskHelper#bindAndCall()} hands it
 * the binder once the connection is up and returns what it gives back.
 */
public interface k_2 {

    Object a_7(IBinder binder) throws Exception;
}
