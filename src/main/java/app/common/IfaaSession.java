/*
 * Keeps one process-wide session built on the first getInstance call, holding that call's context
 * and the IFAA manager from ManagerLoader.load(context, 1); later contexts are ignored, and
 * callers test manager for null before use.
 */
package app.common;

import android.content.Context;

import org.ifaa.android.manager.IFAAManager;

public final class IfaaSession {
    public static final Object lock = new Object();
    public static IfaaSession instance;
    public Context context;
    public IFAAManager manager;

    public static synchronized IfaaSession getInstance(Context context) {
        if (instance == null) {
            IfaaSession session = new IfaaSession();
            session.context = context;
            session.manager = loader.ManagerLoader.load(context, 1);
            instance = session;
        }
        return instance;
    }
}
