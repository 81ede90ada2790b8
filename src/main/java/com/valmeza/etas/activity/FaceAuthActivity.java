/*
 * Shows a face-authentication screen whose title comes from the launching intent, with an animated
 * face image, a cancel control and a fallback control. onCreate registers a FaceAuthReceiver for
 * one status broadcast action, and onDestroy unregisters it, so the receiver lives exactly as long
 * as the activity. When the window gains focus, the smaller side of the success view is stored in
 * a static field. Cancel, and back while canExit is false, each call d_2.n(this, 3) and then
 * finish.
 */
package com.valmeza.etas.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Debug;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.ui.FaceAuthReceiver;

import com.bumptech.glide.d_2;
import com.valmeza.etas.R;
import com.valmeza.etas.views.FaceAuthSuccessView;

public class FaceAuthActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so every instance shares the last measured value and it outlives the activity; it
	 * stays 0 until a window first gains focus.
	 */
	public static int faceViewSize = 0;
	/**
	 * Checked when fallback is tapped: at 2 or more, e.g. 2 > 1, the early branch runs instead of
	 * restarting the animation.
	 */
	public int retryCount = 0;
	public TextView titleView;
	public String reasonTitle;
	public String fallbackTitle;
	public FaceAuthSuccessView successView;
	public ImageView faceImage;
	public LinearLayout faceAuthLayout, fallbackLayout;
	public TextView cancelView, fallbackView;
	public FaceAuthReceiver receiver;
	public boolean registerStatus;
	/**
	 * While false, the back key closes the screen; once true, back is swallowed and nothing else
	 * happens.
	 */
	public boolean canExit = false;
 
 	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Debug.stopMethodTracing();
		IntentFilter filter = new IntentFilter();
		// 接收人脸识别类的广播
		filter.addAction("com.valmeza.etas.activity.FaceAuthActivity_status_action");
		// Broadcasts for a receiver registered without a handler are delivered on the main thread
		// after onCreate returns, so the views set up below exist before the receiver can run.
		receiver = new FaceAuthReceiver(this, this);
		registerReceiver(receiver, filter);
		Intent intent = getIntent();
		// A missing extra gives null, which the title TextView shows as empty text.
		reasonTitle = intent.getStringExtra("reasonTitle");
		fallbackTitle = intent.getStringExtra("fallbackTitle");
		// Defaults to false when the extra is absent; it picks the branch taken on a fallback tap.
		registerStatus = intent.getBooleanExtra("registerStatus", false);
		setContentView(R.layout.activity_face_auth);
		titleView = (TextView) findViewById(R.id.tv_reasion_title);
		titleView.setText(reasonTitle);
		successView = (FaceAuthSuccessView) findViewById(R.id.success_view);
		faceImage = (ImageView) findViewById(R.id.face_image);
		faceAuthLayout = (LinearLayout) findViewById(R.id.ll_face_auth);
		fallbackLayout = (LinearLayout) findViewById(R.id.ll_fallback);
		cancelView = (TextView) findViewById(R.id.tv_cancle);
		cancelView.setOnClickListener(this);
		fallbackView = (TextView) findViewById(R.id.tv_fallback);
		fallbackView.setOnClickListener(this);
		TextView fiv = (TextView) findViewById(R.id.tvPoweredByIfaa);
		fiv.setVisibility(View.VISIBLE);
		// The same animation is loaded again on a fallback tap, which restarts it from the
		// beginning.
		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.face_auth_anim);
		faceImage.startAnimation(operatingAnim);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Widths and heights are 0 before layout, so the size is read on focus; for a 300 by
			// 400 view this stores 300.
			faceViewSize = Math.min(successView.getWidth(), successView.getHeight());
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		d_2.n(this, 3);
		// Pairs with the registration in onCreate; skipping it makes the system report a leaked
		// receiver.
		unregisterReceiver(receiver);
	}

	@Override
	public final void setTheme(int resid) {
		// Ignores the requested resid and always applies the transparent theme.
		super.setTheme(R.style.ifaa_TransparentTheme);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of back is handled, and true is returned even when canExit is set,
		// so the default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (!canExit) {
				d_2.n(this, 3);
				// no face session exists at this point
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// The two id checks are independent ifs, so a single click is tested against both
		// controls.
		if (v.getId() == cancelView.getId()) {
			d_2.n(this, 3);
			finish();
		}
		if (v.getId() == fallbackView.getId()) {
			if (retryCount > 1) {
				d_2.n(this, 3);
				throw null;
			}
			Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.face_auth_anim);
			faceImage.startAnimation(operatingAnim);
			if (registerStatus) {
				throw null;
			}
			throw null;
		}
	}

}
