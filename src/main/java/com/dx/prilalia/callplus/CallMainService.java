/*
 * Foreground service kept running during a call. onCreate registers a silent, high-importance
 * notification channel. Each onStartCommand builds a notification whose text depends on call_type
 * and promotes the service to the foreground; if that fails, the error is logged and the service
 * stops itself. onDestroy removes the notification, and binding clients receive a
 * CallServiceBinder that wraps this service.
 */
package com.dx.prilalia.callplus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dx.prilalia.util.AppLogger;

// 通话主service
public class CallMainService extends Service {
	/**
	 * Set from each start intent. A value of 1 selects the video-call text, and any other value
	 * selects the voice-call text.
	 */
	public int callType;

	@Override
	public final IBinder onBind(Intent intent) {
		return new CallServiceBinder(this);
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		String channelName = "通话中";
		int importance = NotificationManager.IMPORTANCE_HIGH;
		NotificationChannel channel = new NotificationChannel("CallServiceChannel", channelName, importance);
		Uri sound = null;
		// A null sound silences notifications on this channel.
		channel.setSound(sound, null);
		NotificationManager manager = getSystemService(NotificationManager.class);
		manager.createNotificationChannel(channel);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Passing true also removes the ongoing notification.
		stopForeground(true);
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		callType = intent.getIntExtra("call_type", 0);
		String callId = intent.getStringExtra("callId");
		String remoteUserId = intent.getStringExtra("callUserId");
		String myCallId = intent.getStringExtra("myCallId");
		int pCallDirection = intent.getIntExtra("call_direction", 0);
		long pMy_callStartTime = intent.getLongExtra("my_callStartTime", 0);
		int pMy_vouchers_time = intent.getIntExtra("my_vouchers_time", 0);
		String pAvatarUrl = intent.getStringExtra("avatar_url");
		String pUserName = intent.getStringExtra("userName");
		String pCardGoods = intent.getStringExtra("price");
		String pCardGoodCount = intent.getStringExtra("good_count");
		String pFrom = intent.getStringExtra("from");
		int pCallStatus = intent.getIntExtra("callStatus", 0);

		String contentText = "正在语音通话中";
		if (callType == 1) {
			contentText = "正在视频通话中";
		}

		Intent notificationIntent = new Intent(this, CallMainActivity.class);
		// Tapping the notification opens CallMainActivity. FLAG_IMMUTABLE is required for
		// PendingIntents on newer Android releases.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

		Notification notification = new NotificationCompat.Builder(this, "CallServiceChannel")
				.setContentTitle("开怀")
				.setContentText(contentText)
				.setSmallIcon(2131232597)
				.setContentIntent(pendingIntent)
				.setDefaults(0)
				.build();

		try {
			// Notification id 1 is reused, so each start replaces the same notification.
			startForeground(1, notification);
		} catch (Exception e) {
			AppLogger.d("CallMainService e =" + e);
			stopSelf();
		}
		// Not sticky, so if the process is killed the system does not restart the service on its
		// own.
		return Service.START_NOT_STICKY;
	}
}
