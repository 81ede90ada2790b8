/*
 * Probes the device for fingerprint support when constructed. The constructor first reflectively
 * calls the IFAA manager factory with the context and 1, logging success or failure, then asks
 * getInstance for the shared helper. If that yields nothing, it creates DefaultImageHandler.shared
 * once, after an IFAA support check. getInstance keeps one process-wide helper whose field holds
 * the system fingerprint service.
 */
package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import input.KeyboardUtil;
import app.ui4.AppUtils2;

import java.lang.reflect.Method;

import org.ifaa.android.manager.IFAAManager;

public final class FingerprintHelper {
    public static final Object sLock = new Object();
    public static FingerprintHelper sInstance;
    public static FingerprintHelper sFallbackInstance;
    public Object fingerprintManager;

    public FingerprintHelper(Context context) {
        // Probe the IFAA manager factory through reflection
        synchronized (ImageUtils.class) {
            try {
                Class<?> aClass = Class.forName("org.ifaa.android.manager.IFAAManagerFactory");
                Method declaredMethod = aClass.getDeclaredMethod("getIFAAManager", Context.class, Integer.TYPE);
                AppUtils2.logFingerprint("IFAAManager reflect success");
                IFAAManager manager = (IFAAManager) declaredMethod.invoke(null, new Object[]{context, 1});
            } catch (Throwable e) {
                String err = e.toString();
                AppUtils2.logFingerprint("IFAAManagerFactory aidl :: get ifaa manager.");
                // The failure is logged only when no input method manager is available for the
                // context.
                if (KeyboardUtil.getInputMethodManager(context) == null) {
                    AppUtils2.logFingerprint("IFAAManager reflect failed");
                }
            }
        }
        try {
            // Receives the shared helper, not the system service; getInstance returns null when
            // that service could not be obtained.
            fingerprintManager = getInstance(context);
        } catch (Throwable e) {
            fingerprintManager = null;
        }
        if (fingerprintManager == null) {
            try {
                synchronized (DefaultImageHandler.class) {
                    // Created only while shared is unset. A failing IFAA check is ignored, and the
                    // handler is still published.
                    if (DefaultImageHandler.shared == null) {
                        final DefaultImageHandler instance = new DefaultImageHandler(0);
                        try {
                            ImageUtils.checkIfaaSupport(context);
                        } catch (Exception ex) {}
                        DefaultImageHandler.shared = instance;
                    }
                }
                fingerprintManager = null;
            } catch (Throwable e) {}
        }
    }

    public static synchronized FingerprintHelper getInstance(Context context) {
        if (FingerprintHelper.sInstance == null) {
            // Built with the no-argument constructor, so no IFAA probing happens here. The helper
            // is cached even when the service lookup fails, so later calls keep returning null
            // without retrying.
            final FingerprintHelper sFingerprintHelper = new FingerprintHelper();
            try {
                sFingerprintHelper.fingerprintManager = (FingerprintManager) context.getSystemService("fingerprint");
            } catch (Throwable t) {}
            FingerprintHelper.sInstance = sFingerprintHelper;
        }
        if (((FingerprintHelper)FingerprintHelper.sInstance).fingerprintManager == null) {
            return null;
        }
        return ((FingerprintHelper)FingerprintHelper.sInstance);
    }

    public FingerprintHelper() {}
}
