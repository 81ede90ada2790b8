/*
 * Wraps the IM core client for the call module. It reads the current user ID and connection
 * status, starts an IM connection, and derives a navigation user ID and a device ID from an
 * application context. That context comes from init, which must run first. Until then the two
 * context-based getters log an error and return an empty string. The device ID is cached after its
 * first non-empty lookup.
 */
package cn.rongcloud.calllib.im;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.calllib.utils.CallReportUtil;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.navigation.NavigationClient;

public class IMManager
{
    private String mDeviceId = "";
    private Context mApplication;

    private IMManager() {
    }

    /**
     * Holder is loaded on the first call, so the JVM's class initialisation creates the single
     * instance lazily and thread-safely.
     */
    public static IMManager getInstance() {
        return Holder.proxy;
    }

    public static class Holder
    {
        static IMManager proxy = new IMManager();

        private Holder() {
        }
    }

    public void init(Context application) {
        this.mApplication = application;
    }

    public String getCurrentUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentIMConnectionStatus() {
        return RongCoreClient.getInstance().getCurrentConnectionStatus();
    }

    /**
     * The outcome goes only to CallReportUtil, so the caller gets no callback and cannot tell
     * whether or when the connection succeeds. timeLimit is passed straight to
     * RongCoreClient.connect.
     */
    public void connectIM(String token, int timeLimit) {
        CallReportUtil.libTask("connectIM", "token|timeLimit", token, timeLimit);
        RongCoreClient.connect(token, timeLimit, new IRongCoreCallback.ConnectCallback()
        {
            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus code) {

            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode errorCode) {
                CallReportUtil.libError("connectIM", "error", errorCode.getValue());
            }

            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("connectIM", "success", s);
            }
        });
    }

    public String getNavigationCurrentUserId() {
        if (mApplication == null) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"getNavigationCurrentUserId. application is empty"});
            return "";
        }
        return NavigationClient.getInstance().getUserId(mApplication);
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        }
        if (mApplication == null) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"getDeviceId. application is empty"});
            return "";
        }
        // An empty result from DeviceUtils fails the isEmpty check above, so the lookup repeats on
        // the next call instead of being reused.
        mDeviceId = DeviceUtils.getDeviceId(mApplication);
        return mDeviceId;
    }
}
