/*
 * Resolves user ids to display info for the Rong IM kit. It answers at once only for system
 * accounts cached in TempDataUtil; for any other id it returns null and may queue the id on
 * MainActivity for a polling timer.
 */
package com.prilalia.activity;

import android.net.Uri;

import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.TempDataUtil;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Timer;

public final class MainUserInfoProvider implements UserDataProvider.UserInfoProvider {

    public final MainActivity activity;

    public MainUserInfoProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final UserInfo getUserInfo(String userId) {
        List systemUsers = TempDataUtil.instance().getSystemUsers();
        MainActivity activity = this.activity;
        int i = MainActivity.ZERO_VALUE;
        
        // The first cached system user with an equal id yields a UserInfo built from its name and
        // parsed avatar.
        if (!activity.isListNull(systemUsers)) {
            for (SystemUser su : (List<SystemUser>) systemUsers) {
                if (su.getId().equals(userId)) {
                    UserInfo userInfo = new UserInfo(userId, su.getName(), Uri.parse(su.getAvatar()));
                    return userInfo;
                }
            }
        }

        // Unknown ids are queued and fetched by a timer while the app is in the foreground
        synchronized (activity) {
            try {
                AppLogger.d("requestGetUserInfo uid=" + userId);
                
                // In the background the id is not queued at all.
                if (!activity.getApplicationContext().isAppForeground()) {
                    return null;
                }

                if (activity.durationTimer == null) {
                    activity.durationTimer = new Timer();
                    // Runs MainTimerTask immediately and then every 500 ms; later calls reuse this
                    // timer and only add ids.
                    activity.durationTimer.schedule(new MainTimerTask(activity), 0L, 500L);
                }
                activity.pendingMessages.add(userId);
            } catch (Exception e) {
                // Silently ignore on error for the provider
            }
        }
        return null;
    }
}
