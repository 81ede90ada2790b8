// Stand-in for RongCloud IMLib's io.rong.imlib.IMLibExtensionModuleManager (not served here): keeps
// the registered extension modules and hands them the IM client's events.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    private final List<IMLibExtensionModule> modules = new CopyOnWriteArrayList<>();
    private Context context;
    private String appKey;

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    /** Creates each named module once; after the IM init it is created at once. */
    public void registerModulesByName(List<String> names) {
        for (String name : names) {
            try {
                Class<?> type = Class.forName(name);
                boolean known = false;
                for (IMLibExtensionModule m : modules) {
                    known |= m.getClass() == type;
                }
                if (!known) {
                    IMLibExtensionModule module = (IMLibExtensionModule) type.getDeclaredConstructor().newInstance();
                    modules.add(module);
                    register(module.getMessageContentList());
                    if (context != null) {
                        module.onCreate(context, appKey);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no extension module " + name, e);
            }
        }
    }

    private static void register(List<Class<? extends MessageContent>> types) {
        if (types != null) {
            for (Class<? extends MessageContent> t : types) {
                IMServer.getInstance().registerType(t);
            }
        }
    }

    public List<IMLibExtensionModule> getModules() {
        return new ArrayList<>(modules);
    }

    /** The IM init: every module registered so far is created. */
    public void onCreate(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        for (IMLibExtensionModule m : modules) {
            m.onCreate(context, appKey);
        }
    }

    void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        for (IMLibExtensionModule m : modules) {
            m.onConnectStatusChanged(status);
        }
    }

    void onLogin(String userId, String token) {
        for (IMLibExtensionModule m : modules) {
            m.onLogin(userId, token);
        }
    }

    void onLogout() {
        for (IMLibExtensionModule m : modules) {
            m.onLogout();
        }
    }

    /** True when a module took the message. */
    boolean onReceiveMessage(Message message, int left) {
        boolean taken = false;
        for (IMLibExtensionModule m : modules) {
            // hasPackage and offlineLeft are always false and 0 in this stub; the real manager
            // passes on the values from the receive that delivered the message.
            taken |= m.onReceiveMessage(message, left, false, 0);
        }
        return taken;
    }
}
