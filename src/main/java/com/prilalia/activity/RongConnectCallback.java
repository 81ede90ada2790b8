/*
 * Receives the outcome of the Rong IM connection for the main screen and mirrors it in the
 * activity's rongStatus and the application's status, with 1 for connected and 2 for failed.
 * Success and an already-connected error both notify the call manager and clear the activity's
 * pending messages. Any failure other than a rejected token schedules another connect attempt ten
 * seconds later through the activity's handler.
 */
package com.prilalia.activity;

import android.net.Uri;
import android.os.Handler;

import app.bus.TagBus;
import com.dx.prilalia.callplus.CallPlusManager2;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 主界面（MainActivity）的融云连接回调：记录连接状态，失败时延迟重连。
 */
public final class RongConnectCallback extends RongIMClient.ConnectCallback {
    public final MainActivity activity;

    public RongConnectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
        if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS.equals(code)) {
            int i = MainActivity.ZERO_VALUE;
            activity.log_w("Rong onDatabaseOpened ok");
       } else {
            // 数据库打开失败
            int i = MainActivity.ZERO_VALUE;
            activity.log_w("Rong onDatabaseOpened error");
        }
    }

    @Override
    public final void onError(RongIMClient.ConnectionErrorCode errorCode) {
        String error = "mlp Rong onError  errorCode:" + errorCode;
        int i = MainActivity.ZERO_VALUE;
        activity.log_w(error);
        // The bus event goes out for every error, including already-connected, with tag 2, while
        // onSuccess posts it with tag 1.
        TagBus.getInstance().post(2, "event_rong_connect_done"); // RC_CONNECTION_EXIST 表示已经连接到服务器，不需再进行重连操作。
        // An existing connection counts as connected, so it follows the same status path as
        // onSuccess except for the system-user caching.
        if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST)) {
            activity.rongStatus = 1;
            activity.getApplicationContext().setRong_status(activity.rongStatus);
            CallPlusManager2.getInstance().onRongConnected();
            activity.pendingMessages.clear();
        } else {
            activity.rongStatus = 2;
            activity.getApplicationContext().setRong_status(activity.rongStatus);
            // The numeric error value is reported as a string, with the fixed first argument 5 and
            // an empty third argument.
            int errorCode2 = errorCode.getValue();
            activity.getApplicationContext().note_third_error(5, String.valueOf(errorCode2), "");
        }

        AppLogger.d("MainActivity connect_RongIM onError  errorCode" + errorCode);
        // A rejected token gets no retry; every other failure retries after 10000 ms, and each
        // retry that fails schedules the next one. The handler is created on the first retry and
        // reused after that.
        if (activity.rongStatus == 2 && !errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
            if (activity.handler == null) {
                activity.handler = new Handler();
            }
            activity.handler.postDelayed(new RetryConnectRunnable(this), 10000L);
        }
    }

    @Override
    public final void onSuccess(String userId) {
        // 从缓存中获取用户信息（SystemUser系统通知用户）并刷新
        int i = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        activity.log_w("mlp Rong onSuccess");
        activity.rongStatus = 1;
        activity.getApplicationContext().setRong_status(activity.rongStatus);
        CallPlusManager2.getInstance().onRongConnected();
        final MMKV mmkv = MMKV.defaultMMKV();
        // The flag key includes the user id, so system users are cached once per account. When
        // isListNull reports the list, the flag stays false and a later successful connect tries
        // again.
        String mmkv_key = "set_SystemUser_" + activity.getUser_2().getUser_id();
        boolean set_SystemUser = mmkv.getBoolean(mmkv_key, false);
        if (!set_SystemUser) {
            List<SystemUser> currentList = TempDataUtil.instance().getSystemUsers();
            if (!activity.isListNull(currentList)) {
                for (SystemUser u : currentList) {
                    UserInfo userInfo = new UserInfo(u.getId(), u.getName(), Uri.parse(u.getAvatar()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
                mmkv.encode(mmkv_key, true);
            }
        }
        TagBus.getInstance().post(1, "event_rong_connect_done");
        activity.pendingMessages.clear();
        AppLogger.d("MainActivity connect_RongIM onSuccess");
    }
}
