/*
 * Inflates a screen with a title bar and a view pager, then runs pollTask on a background
 * HandlerThread. onDestroy clears that thread's queue and stops its looper.
 */
package com.dx.prilalia.activity.test;

import app.callback.TaskRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.binding2.TitleBarBinding2;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

public class Test3Activity extends BaseActivity {

	public final int frameDelay = 16;

	public Handler handler;

	public int pageIndex;

	public final TaskRunnable pollTask = new TaskRunnable(this, 0);

	@Override
	public void onDestroy() {
		// handler is still null when onCreate threw before starting the thread.
		if (handler != null) {
			// A null token removes every pending post, so queued runs of pollTask are dropped
			// before the looper quits.
			handler.removeCallbacksAndMessages(null);
			handler.getLooper().quit();
		}
		super.onDestroy();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_test3, null, false);

		int id = R.id.title_bar;
		View child = AppUtils2.findViewByIdRecursive( id,root);
		if (child != null) {
			TitleBarBinding2.bind( child);
			id = R.id.test_viewpager;
			ViewPager mViewPager = (ViewPager) AppUtils2.findViewByIdRecursive( id,root);
			if (mViewPager != null) {
				setContentView(root);

				HandlerThread handlerThread = new HandlerThread("handlerThread");
				handlerThread.start();
				Looper looper = handlerThread.getLooper();
				handler = new Handler(looper);
				// pollTask runs on the background thread, not on the UI thread.
				handler.post(pollTask);
				return;
			}
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));


	}


}
