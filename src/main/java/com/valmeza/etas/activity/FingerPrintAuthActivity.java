/*
 * Shows a fingerprint prompt dialog whose title and optional fallback label come from intent
 * extras. onCreate registers a y_2 receiver for one status action, giving it a weak reference to
 * this activity, and onDestroy unregisters it and calls d_2.n(this, 1). The dialog closes as soon
 * as the activity is paused, and also when cancel or an enabled fallback is tapped.
 */
package com.valmeza.etas.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Debug;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.y_2;

import com.bumptech.glide.d_2;
import com.valmeza.etas.R;
import com.valmeza.etas.utils.AuthUtils;

import java.lang.ref.WeakReference;

public class FingerPrintAuthActivity extends Activity implements View.OnClickListener {

	public LinearLayout fallbackLayout;
	public View dialogView;
	/**
	 * Set by finish and reset in onCreate, so it tells whether this instance has already begun
	 * closing.
	 */
	public boolean finished = false;

	public TextView cancelView = null;
	public TextView fallbackView = null;
	public y_2 StatusReceiver;
	public ImageView titleImage;
	public String title;
	public TextView titleView;
	public Boolean registerStatus = false;

	@Override
	public final void finish() {
	  // super.finish runs on every call, so finishing twice, e.g. from onClick and then from
	  // onPause, just repeats it with the flag already true.
	  if (!this.finished)
	    this.finished = true;
	  super.finish();
	}

	@Override
	public final void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		Debug.stopMethodTracing();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.valmeza.etas.activity.FINGERPRINTSENSOR_STATUS_ACTION");
		StatusReceiver = new y_2();
		// The weak reference lets the receiver reach the activity without keeping it in memory
		// after it is destroyed.
		StatusReceiver.b = new WeakReference<>(this);
		registerReceiver(StatusReceiver, filter);
		this.finished = false;
		Intent intent = getIntent();
		String reasionTitle = intent.getStringExtra("reasionTitle");
		String fallbackTitle = intent.getStringExtra("fallbackTitle");
		// Boxed from the primitive extra, which is false when absent.
		this.registerStatus = Boolean.valueOf(intent.getBooleanExtra("registerStatus", false));
		setContentView(R.layout.fingerprintauth);
		titleView = ((TextView) findViewById(R.id.textDialog_title));
		this.cancelView = ((TextView) findViewById(R.id.tv_fpCancel));
		this.cancelView.setOnClickListener(this);
		this.fallbackView = ((TextView) findViewById(R.id.tv_fallback));
		this.fallbackLayout = ((LinearLayout) findViewById(R.id.lo_fallback));
		titleImage = (ImageView) findViewById(R.id.dialog_title_image);
		// With a blank fallback title the control is disabled and gets no listener, so onClick
		// only ever sees it when a title was supplied.
		if (AuthUtils.isBlank(fallbackTitle)) {
			this.fallbackView.setEnabled(false);
		} else {
			this.fallbackView.setEnabled(true);
			this.fallbackView.setOnClickListener(this);
			this.fallbackView.setText(fallbackTitle);
		}
		this.dialogView = findViewById(R.id.fpdialog);
		this.title = reasionTitle;
		this.titleView.setText(this.title);
		TextView fiv = (TextView) findViewById(R.id.tvPoweredByIfaa);
		fiv.setVisibility(View.VISIBLE);
	}

	@Override
	public final void setTheme(int resid) {
		super.setTheme(R.style.ifaa_TransparentTheme);
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onPause() {
		super.onPause();
		this.titleView.clearAnimation();
		// Any loss of foreground, such as another activity on top or the screen turning off,
		// closes the dialog rather than leaving it waiting.
		finish();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		d_2.n(this, 1);
		unregisterReceiver(this.StatusReceiver);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Claims every touch that no child view handled.
		return true;
	}

	@Override
	public void onClick(View view) {
		// Cancel and fallback take the same path: the same d_2.n call that onDestroy makes,
		// followed by finish.
		if (view.getId() == this.cancelView.getId() || view.getId() == this.fallbackView.getId()) {
			d_2.n(this, 1);
			finish();
		}
	}

}
