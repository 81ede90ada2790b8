/*
 * Inflates a test screen with three buttons and a text view. Each button gets a ClickDispatcher,
 * an audio-device callback is registered, and a testEncrypt request is sent through
 * getDataFromServer. onDestroy undoes the audio registration, unbinds the service when bound, and
 * stops CallMainService only when the activity is finishing. readFailLog loads fail_log.txt from
 * the app's files directory into binding.tertiary.
 */
package com.dx.prilalia.activity.test;

import app.callback.AudioDeviceListener;
import app.dispatch.CallbackRouter;
import app.callback.ClickDispatcher;
import app.callback.RequestCallback;
import app.callback.ServiceConnectionListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.PickerActionCallback;
import app.common.CommonUtils2;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.callplus.CallMainService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import retrofit2.Call;

public class Test4Activity extends BaseActivity {

	public PickerActionCallback binding;

	public AudioManager audioManager;
	public AudioDeviceListener deviceCallback;

	public static final int EMPTY_STATE = 0;

	public final CallbackRouter callbackTask = new CallbackRouter(this, 0);

	/**
	 * onDestroy unbinds only while this is true and then resets it, so the connection is not
	 * unbound twice.
	 */
	public boolean serviceBound = false;

	public final ServiceConnectionListener serviceConnection = new ServiceConnectionListener(this, 0);

	public Test4Activity() {
		new ArrayList<>();
	}

	/**
	 * On a missing file or a read error, the stack trace is printed and the text view keeps its
	 * old text.
	 */
	public static void readFailLog(Test4Activity activity) {
		FileInputStream fis;
		InputStreamReader isr;
		BufferedReader br;
		StringBuilder sb;

		try {
			String path = CommonUtils2.getMyFilesDir(activity.mContext);
			File file = new File(path, "fail_log.txt");
			fis = new FileInputStream(file);
			isr = new InputStreamReader(fis);
			br = new BufferedReader(isr);
			sb = new StringBuilder();
			String line;
			// readLine strips line endings, and the appended "\n" puts one back. The lines "a" and
			// "b" become "a\nb\n", with a trailing newline.
			while ((line = br.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
			br.close();
			isr.close();
			fis.close();
			// All three streams are closed before the text is set.
			String content = sb.toString();

			((TextView) activity.binding.tertiary).setText(content);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_test4, null, false);

		int id = R.id.iv_widget_2;
		View child = AppUtils2.findViewByIdRecursive( id,root);
		if (child != null) {
			// The view found under id iv_widget_2 is cast to Button, so a different view type
			// throws ClassCastException.
			Button dialTo = (Button) child;
			id = R.id.iv_widget_3;
			child = AppUtils2.findViewByIdRecursive( id,root);
			if (child != null) {
				Button hangup = (Button) child;
				id = R.id.titleView;
				child = AppUtils2.findViewByIdRecursive( id,root);
				if (child != null) {
					TextView callInfo = (TextView) child;
					id = R.id.videoPanel;
					child = AppUtils2.findViewByIdRecursive( id,root);
					if (child != null) {
						Button retryFetch = (Button) child;
						binding = new PickerActionCallback(root, dialTo, hangup, callInfo, retryFetch);
						setContentView(root);
						// Each ClickDispatcher gets this activity and its own index, 0 to 2, one
						// per button.
						dialTo.setOnClickListener(new ClickDispatcher(this, 0));
						hangup.setOnClickListener(new ClickDispatcher(this, 1));
						retryFetch.setOnClickListener(new ClickDispatcher(this, 2));
						AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
						this.audioManager = audioManager;
						AudioDeviceListener mAudioDeviceListener = new AudioDeviceListener(this, 0);
						this.deviceCallback = mAudioDeviceListener;
						// With a null handler, AudioManager delivers device callbacks on the main
						// looper.
						audioManager.registerAudioDeviceCallback(mAudioDeviceListener, null);
						Call call = (Call) ApiClient.INSTANCE.getService().testEncrypt("a11" , "b22");
						getDataFromServer(call, new RequestCallback(this, 0));
						return;
					}
				}
			}
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onDestroy() {
		// Pairs with the registration in onCreate, so the callback does not outlive the activity.
		audioManager.unregisterAudioDeviceCallback(deviceCallback);
		if (serviceBound) {
			unbindService(serviceConnection);
			serviceBound = false;
		}
		// isFinishing is false when the activity is only being recreated, so the service keeps
		// running across such a restart.
		if (isFinishing()) {
			stopService(new Intent(this, CallMainService.class));
		}
		super.onDestroy();
	}

	public static Activity getActivity(Test4Activity activity) {
		return activity.mContext;
	}


}
