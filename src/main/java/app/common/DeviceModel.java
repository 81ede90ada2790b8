/*
 * Returns a device model string, taken from the IFAA manager of the shared IfaaSession when one is
 * loaded and from Build.MODEL otherwise; any Throwable along the way yields null. Both this class
 * and IfaaSession are lazy singletons, so the first context passed to either is the one kept.
 */
package app.common;

import android.content.Context;
import android.os.Build;

public final class DeviceModel {
    public static final Object lock = new Object();
    public static volatile DeviceModel instance = null;
    public Context context;

    public static synchronized DeviceModel getInstance(Context context) {
        if (instance == null) {
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.context = context;
            instance = deviceModel;
        }
        return instance;
    }

    public synchronized String getModel() {
        try {
            IfaaSession session = IfaaSession.getInstance(context);
            if (session.manager == null) {
                String trim = Build.MODEL;
                // A null model becomes the empty string; otherwise every whitespace character is
                // removed, so " Pixel 7 Pro " becomes "Pixel7Pro".
                trim = (trim == null) ? "" : trim.trim().replaceAll("\\s*", "");
                return common.CommonUtils2.isNotBlank(trim) ? trim.replace(" ", "_") : trim;

            } else {
                synchronized (session) {
                    String model = session.manager.getDeviceModel();
                    // null, empty and whitespace-only models count as blank
                    boolean test = true;
                    if (model != null) {
                        for (int i = 0; i < model.length(); i++) {
                            if (!Character.isWhitespace(model.charAt(i))) {
                                test = false;
                                break;
                            }
                        }
                    }
                    // Only a non-blank model has spaces swapped for underscores, e.g. "AB 12"
                    // becomes "AB_12"; null or blank values are returned unchanged.
                    if (!test) {
                        model = model.replace(" ", "_");
                    }
                    return model;
                }
            }
        } catch (Throwable ignored) { return null; }
    }
}
