/*
 * Android service that downloads an app upgrade package in the background and shows its progress
 * in a custom notification. The first start command that carries an intent does all the setup. It
 * builds the notification, derives the target file path from the intent's version and runs an
 * ApkDownloadTask on a new thread with the handler. It then registers a receiver for the cancel
 * broadcast that the notification's cancel button sends. While a task exists, further start
 * commands change nothing. onDestroy flags the task as canceled, unregisters the receiver and
 * drops pending handler messages.
 */
package com.dx.prilalia.upgrade;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.appcompat.app.y_2;
import androidx.core.app.NotificationCompat;

import com.prilalia.activity.MainActivity;
import com.dx.prilalia.callplus.MultiTaskHandler;

import com.prilalia.app.R;

import app.common.CommonUtils2;

import app.download.ApkDownloadTask;
import download.DownloadNotification;

public class DownloadServices extends Service {
    /**
     * Used as the request code of the content PendingIntent.
     */
    public static final int NONE = 0;
    public String apkPath;
    public String loadVersion;
    /**
     * Non-null while a download is under way; it is the guard that turns repeated start commands
     * into no-ops.
     */
    public ApkDownloadTask downloadTask;
    public DownloadNotification progressNotification;
    /**
     * Null until onStartCommand registers it, which is why onDestroy checks it before
     * unregistering.
     */
    public y_2 cancelReceiver;
    /**
     * Handed to the download task; onDestroy empties its queue and clears the field.
     */
    public MultiTaskHandler handler = new MultiTaskHandler(this, 6);
    public DownloadServices() {
        Log.i("service", "DownloadServices1");
    }

    /**
     * 用于Activity与service通信,此处不需要可以返回null
     */
    @Override
    public final IBinder onBind(Intent intent) {
        Log.i("service", "onBind");
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public final void onDestroy() {
        Log.i("service", "onDestroy");
        if (downloadTask != null) {
            // Only the flag is set; the thread is not interrupted here, so stopping depends on the
            // task reading canceled.
            downloadTask.canceled = true;
            downloadTask = null;
        }

        if (cancelReceiver != null) {
            unregisterReceiver(cancelReceiver);
        }
        if (handler != null) {
            // Passing null removes every pending callback and message, not just those with a given
            // token.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        this.stopSelf();
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        Log.i("service", "onStart");
        super.onStart(intent, startId);
    }

    /**
     * 首次启动时显示下载通知,并按Intent中的地址开始下载安装包
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("service", "onStartCommand");
        // A download already exists, so this intent's url is ignored and the current one keeps
        // running.
        if (downloadTask != null) {// 正在下载...
            return super.onStartCommand(intent, flags, startId);
        }

        // A null intent, which a sticky restart can deliver, skips all setup, so no notification
        // is shown and no download starts.
        if (intent != null) {

            Intent notifyIntent = new Intent(this, MainActivity.class);
            PendingIntent contentIntent = null;
            // Android 12 and later require an explicit mutability flag on PendingIntents.
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(this, NONE, notifyIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }else {
                contentIntent = PendingIntent.getActivity(this, NONE, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            DownloadNotification downloadNotification = new DownloadNotification();
            System.currentTimeMillis();
            downloadNotification.remoteViews = null;
            // The manager is kept on the holder, and the holder is kept in progressNotification,
            // so the manager, views and built notification are reachable through one object.
            NotificationManager manager = downloadNotification.notificationManager =
                    (NotificationManager) getSystemService("notification");
            this.progressNotification = downloadNotification;
            NotificationChannel channel = new NotificationChannel("channel_id_13", "\u7cfb\u7edf\u6d88\u606f",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Clearing the sound makes posts on this channel silent. Creating a channel whose id
            // already exists does not replace its importance.
            channel.setSound(null, null);
            ((NotificationManager) getSystemService("notification")).createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id_13");
            builder.setSmallIcon(2131624264).setAutoCancel(true).setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);
            // remoteViews was set to null just above, so this branch always runs. It fills the
            // custom layout with an image, two texts, an empty progress bar (max 100, value 0) and
            // a cancel button.
            if (downloadNotification.remoteViews == null) {
                downloadNotification.remoteViews = new RemoteViews(getPackageName(), 2131493562);
                downloadNotification.remoteViews.setImageViewResource(R.id.image, 2131230826);
                downloadNotification.remoteViews.setTextViewText(2131298703, "\u65b0\u7248\u672c");
                downloadNotification.remoteViews.setTextViewText(2131298702, "\u5f00\u59cb\u4e0b\u8f7d");
                downloadNotification.remoteViews.setProgressBar(2131297819, 100, 0, false);
                // setPackage keeps the cancel broadcast inside this app, and its action matches
                // the filter registered below.
                PendingIntent cancelIntent = PendingIntent.getBroadcast(this, 0,
                        new Intent("com.dx.prilalia.upgrade.cancel").setPackage(getPackageName()),
                        android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
                downloadNotification.remoteViews.setOnClickPendingIntent(2131298197, cancelIntent);
                builder.setCustomContentView(downloadNotification.remoteViews);
            }
            // Posted with id 1; a later notify with the same id replaces it instead of adding a
            // second notification.
            manager.notify(1, downloadNotification.notification = builder.build());

            this.loadVersion = intent.getStringExtra("loadversion");
            String url = intent.getStringExtra("url");
            // Example: loadversion "2.3.1" gives haoyue_2.3.1.apk. A missing extra gives
            // haoyue_null.apk, because concatenation turns null into "null".
            String apkName = "haoyue_" + this.loadVersion + ".apk";
            // The directory string ends in a separator, so the name is appended straight to it.
            this.apkPath = CommonUtils2.getAppFilesDir(this) + apkName;

            // The task gets the handler, url and path. It runs on a fresh thread so that
            // onStartCommand, which runs on the main thread, returns at once.
            this.downloadTask = new ApkDownloadTask(handler, url, apkPath);
            (new Thread(this.downloadTask)).start();

            IntentFilter cancelFilter = new IntentFilter("com.dx.prilalia.upgrade.cancel");
            // Registered only after the download has started, listening for the same action the
            // notification's cancel button broadcasts.
            this.cancelReceiver = new y_2(this, 5);
            registerReceiver(this.cancelReceiver, cancelFilter);
        }

        // The base implementation forwards to onStart, which logs again, and returns the default
        // restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
