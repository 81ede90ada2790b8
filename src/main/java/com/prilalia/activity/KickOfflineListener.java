/*
 * Watches the IM connection status from MainActivity. Only when the status is
 * KICKED_OFFLINE_BY_OTHER_CLIENT does it post the kicked-offline event on TagBus and open
 * OffLineDialogActivity; every other status is ignored.
 */
package com.prilalia.activity;

import android.content.Intent;

import com.prilalia.app.R;

import app.bus.TagBus;

import io.rong.imlib.IRongCoreListener;

/**
 * 多设备登录被踢下线的处理逻辑：发送事件并打开下线提示页。
 */
public final class KickOfflineListener
        implements IRongCoreListener.ConnectionStatusListener {

    public final MainActivity activity;

    public KickOfflineListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        if (status.equals(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {

            TagBus.getInstance().post("event_kicked_offline", "event_kicked_offline");

            activity.startActivity(new Intent(activity, OffLineDialogActivity.class));
            // The same R.anim.stable resource is passed for both the enter and the exit
            // transition.
            activity.overridePendingTransition(R.anim.stable, R.anim.stable);
        }
    }
}
