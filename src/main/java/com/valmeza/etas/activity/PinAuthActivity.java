/*
 * Shows a bottom-anchored, full-width PIN entry panel for type 6 authentication. onCreate sets
 * window flags so taps outside the panel reach onTouchEvent, loads the manager for the PIN type
 * while holding the ManagerFactory class lock, fills the user and transaction fields, and attaches
 * a keyboard and an m0_2 input listener to the password field. An outside tap, back, or windowBack
 * all finish the panel and start RequestThread(102, 1, ...).
 */
package com.valmeza.etas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.m0_2;

import authtype.CheckUtils;

import app.auth.ui.RequestThread;

import check.AuthInfo;

import com.valmeza.etas.R;
import com.valmeza.etas.utils.AuthUtils;
import com.valmeza.etas.views.PasswordEditText;

import factory.ManagerFactory;

import keyboard.KeyboardHelper;

import loader.ManagerLoader;

public class PinAuthActivity extends Activity {

	public int maxRetry = 3;
	public AuthInfo authParams;
	public TextView wrongPasswordPrompt;
	public PasswordEditText passwordEdit;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		// NOT_TOUCH_MODAL passes outside touches to the windows behind; WATCH_OUTSIDE_TOUCH also
		// reports them here as ACTION_OUTSIDE, which onTouchEvent turns into a cancel.
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		window.setContentView(R.layout.activity_pin_auth);
		// Width fills the screen and height wraps the content; with bottom gravity the panel sits
		// at the bottom of the screen.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialog_open_animation);
		window.setGravity(Gravity.BOTTOM);
		Intent intent = getIntent();
		this.authParams = new AuthInfo(this);
		// bind the PIN auth type and load its manager
		int flag = CheckUtils.typeToFlag(6);
		Activity activity = (Activity) this.authParams.context;
		AuthUtils.checkActivity(activity);
		synchronized (ManagerFactory.class) {
			ManagerLoader.load(activity.getApplicationContext(), flag);
		}
		this.authParams.authType = 6;
		this.authParams.userId = intent.getStringExtra("PIN_USER_ID");
		this.authParams.transactType = intent.getStringExtra("PIN_KEY_TRANSACTION_TYPE");
		this.wrongPasswordPrompt = ((TextView) findViewById(R.id.wrong_password_prompt));
		this.passwordEdit = ((PasswordEditText) findViewById(R.id.verify_password));
		KeyboardHelper tst = new KeyboardHelper(this);
		if (this.passwordEdit != null) {
			tst.attach(this.passwordEdit, true);
		}
		// The listener gets this activity and an initial a_6 of false before it is installed on
		// the password field.
		m0_2 inputListener = new m0_2();
		inputListener.b = this;
		inputListener.a_6 = false;
		this.passwordEdit.passwordInputListener = inputListener;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Only outside touches cancel; touches inside the panel go to the default handling.
		if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
			onBackPressed();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public final void onBackPressed() {
		finish();
		// Same request code as PinSettingActivity's cancel, with second argument 1 here and 2
		// there.
		new RequestThread(102, 1, "Operation cancel.").start();
	}

	public void windowBack(View view) {
		onBackPressed();
	}

}
