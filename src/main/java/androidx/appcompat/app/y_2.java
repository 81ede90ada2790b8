package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dx.prilalia.upgrade.DownloadServices;

/**
 * The app's broadcast receiver (placed in this package by the app's shrinker), picked by kind.
 * Kind 5: the upgrade notification's cancel button stops the download, removes the notification
 * and stops the service.
 */
public final class y_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public y_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadServices service = (DownloadServices) target;
        if (service.downloadTask != null) {
            service.downloadTask.canceled = true;
            service.downloadTask = null;
        }
        if (service.progressNotification != null && service.progressNotification.notificationManager != null) {
            service.progressNotification.notificationManager.cancel(1);
        }
        service.stopSelf();
    }
}
