package app.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.dx.prilalia.activity.test.Test4Activity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallMainService;
import com.dx.prilalia.callplus.CallServiceBinder;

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
 * One connection class serves four bindings. Mode selects the owner type: 0 Test4Activity, 1
 * CallMainActivity, 2 ViewHelper, anything else PickerActionCallback.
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
                // The binder must be a CallServiceBinder, so modes 0 and 1 only work with a
                // service running in this process.
                CallServiceBinder localBinder2 = (CallServiceBinder) binder;
                CallMainService vidService = localBinder2.service;

                int mlpx = Test4Activity.EMPTY_STATE;
                Test4Activity activity = (Test4Activity) this.owner;
                activity.serviceBound = true;
                activity.log_w("onServiceConnected");
                break;

            case 1:
                CallServiceBinder localBinder = (CallServiceBinder) binder;
                CallMainService callMainService = localBinder.service;


                ((CallMainActivity) owner).serviceBound = true;

                break;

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
                // A null binder leaves host null, and the waiter below is still woken, so it must
                // check host itself.
                viewHelper.host = openIdService;

                // notify() requires the monitor of data to be held, otherwise it throws
                // IllegalMonitorStateException. It wakes one thread waiting on that same object.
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
                    // secondary is assigned first because setService below reads it back.
                    actionCallback.secondary = ifaaService;
                    ((IfaaManagerProxy) ifaaService).remote.linkToDeath((ServiceDeathRecipient) actionCallback.quaternary, 0);
                    PickerActionCallback.serviceCallback.setService((IfaaManagerInterface) actionCallback.secondary);

                    AppUtils2.logFingerprint("ConnectService aidl :: onServiceConnected");
                }catch (Exception e){
                    e.toString();
                }
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

        switch (mode) {
            case 0:

                (( Test4Activity) owner).serviceBound = false;
                break;
            case 1:

                ((CallMainActivity) owner).serviceBound = false;

                break;

            case 2:
                ((ViewHelper) owner).host =null;
                break;

            default:
                AppUtils2.logFingerprint("ConnectService aidl :: onServiceDisconnected");
        }
    }


}
