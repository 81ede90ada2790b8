package download;

import android.app.Notification;
import android.app.NotificationManager;
import android.widget.RemoteViews;

import com.prilalia.app.R;

/** The upgrade download's notification (id 1): its custom view shows the progress or the failure. */
public final class DownloadNotification {
    public RemoteViews remoteViews;
    public NotificationManager notificationManager;
    public Notification notification;

    /** progress in percent, or -1 when the download failed. */
    public void update(int progress) {
        if (remoteViews == null || notification == null) {
            return;
        }
        if (progress == -1) {
            remoteViews.setTextViewText(R.id.tvTip, "下载失败");
        } else {
            remoteViews.setTextViewText(R.id.tvTip, progress + "%");
            remoteViews.setProgressBar(R.id.pbNotification, 100, progress, false);
        }
        notificationManager.notify(1, notification);
    }
}
