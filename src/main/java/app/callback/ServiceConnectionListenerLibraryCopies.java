/*
 * Turns the binder of a bound service into a usable interface, with the owner's type chosen by
 * mode. In mode 2 the owner is a ViewHelper: the interface goes into its host field and one thread
 * waiting on its data monitor is woken. In every other mode the owner is a PickerActionCallback
 * used as a holder: the interface goes into its secondary slot, a remote binder is linked to the
 * death recipient held in quaternary, and the interface is handed to the shared service callback.
 */
package app.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.binding2.PickerActionCallback;
import app.ifaa.IfaaManagerInterface;
import app.ifaa.IfaaManagerProxy;
import app.ifaa.IfaaManagerStub;
import app.openid.OpenIdInterface;
import app.openid.OpenIdProxy;
import app.openid.OpenIdStub;
import app.security.ServiceDeathRecipient;
import app.ui.ViewHelper;
import app.ui4.AppUtils2;

/**
 * Moved unchanged from ServiceConnectionListener: mode 2 is a copy of the Heytap OpenID SDK's
 * service connection and every other mode a copy of the IFAA SDK's. The library runs its own copy;
 * they reach non-public members.
 */
final class ServiceConnectionListenerLibraryCopies implements ServiceConnection {

    /**
     * 2 selects the ViewHelper path and any other value selects the PickerActionCallback path, so
     * the owner passed in must match the mode or the cast fails.
     */
    public final int mode;
    public final Object owner;

    ServiceConnectionListenerLibraryCopies(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {

        switch (mode) {

            case 2:
                ViewHelper viewHelper = (ViewHelper) owner;
                int openIdCode = OpenIdStub.TRANSACTION_CODE;
                OpenIdInterface openIdService = null;
                // Use the local interface when the binder lives in this process, otherwise wrap it in a proxy
                if (binder != null) {
                    IInterface openIdLocal = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (openIdLocal instanceof OpenIdInterface) {
                        openIdService = (OpenIdInterface) openIdLocal;
                    } else {
                        OpenIdProxy openIdProxy = new OpenIdProxy();
                        openIdService = openIdProxy;
                        openIdProxy.remote = binder;
                    }
                }
                // A null binder leaves host null and the waiter is still woken below, so the
                // waiting code must check host rather than assume a connection.
                viewHelper.host = openIdService;

                // notify needs the data monitor held or it throws IllegalMonitorStateException,
                // and it wakes only one waiting thread.
                synchronized (((ViewHelper) owner).data) {
                    ((ViewHelper) owner).data.notify();
                }
                break;


            default:
                PickerActionCallback actionCallback = (PickerActionCallback) owner;
                IfaaManagerInterface ifaaService = null;
                try {
                    int ifaaCode = IfaaManagerStub.TRANSACTION_CODE;
                    if (binder != null) {
                        IInterface ifaaLocal = binder.queryLocalInterface("org.ifaa.aidl.manager.IfaaManagerService");
                        if (ifaaLocal instanceof IfaaManagerInterface) {
                            ifaaService = (IfaaManagerInterface) ifaaLocal;
                        } else {
                            IfaaManagerProxy ifaaProxy = new IfaaManagerProxy();
                            ifaaService = ifaaProxy;
                            ifaaProxy.remote = binder;
                        }
                    }
                    actionCallback.secondary = ifaaService;
                    // Only proxies get a death recipient, since a local object has no remote
                    // process to die; with a null binder nothing is linked and setService receives
                    // null.
                    if (ifaaService instanceof IfaaManagerProxy) {
                        ((IfaaManagerProxy) ifaaService).remote.linkToDeath((ServiceDeathRecipient) actionCallback.quaternary, 0);
                    }
                    PickerActionCallback.serviceCallback.setService((IfaaManagerInterface) actionCallback.secondary);

                    AppUtils2.logFingerprint("ConnectService aidl :: onServiceConnected");
                }catch (Exception e){
                    AppUtils2.logFingerprint("ConnectService aidl :: onServiceConnected failed: " + e);
                }
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

        switch (mode) {
            case 2:
                ((ViewHelper) owner).host =null;
                break;

            default:
                AppUtils2.logFingerprint("ConnectService aidl :: onServiceDisconnected");
        }
    }
}
