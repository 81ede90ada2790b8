/*
 * Shows a bottom-anchored PIN-setting panel with two password fields, using the same window setup
 * as the PIN entry panel. onCreate loads the manager for type 6 while holding the ManagerFactory
 * class lock, copies account fields into an AuthInfo2, and gives both fields the shared
 * KeyboardHelper and a PinInputListener built with index 0 or 1. An outside tap, back, or
 * windowBack all finish the panel and start RequestThread(102, 2, ...).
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

import app.auth.ui.BaseActivity;
import app.auth.ui.PinInputListener;
import app.auth.ui.RequestThread;

import app.check.AuthInfo2;
import app.util4.Mappings;

import com.valmeza.etas.R;
import com.valmeza.etas.utils.AuthUtils;
import com.valmeza.etas.views.PasswordEditText;

import factory.ManagerFactory;

import keyboard.KeyboardHelper;

import loader.ManagerLoader;

public class PinSettingActivity extends BaseActivity {

	public AuthInfo2 authParams;

	public TextView wrongPasswordPrompt;

	public PasswordEditText providedPassword;
	public PasswordEditText enrolledPassword;
	public String pendingPin;
	/**
	 * Kept as a field so both password fields are attached to the same helper.
	 */
	public KeyboardHelper helper;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		window.setContentView(R.layout.activity_pin_setting);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialog_open_animation);
		window.setGravity(Gravity.BOTTOM);
		Intent intent = getIntent();
		this.authParams = new AuthInfo2(this);
		// bind the PIN auth type and load its manager
		int flag = Mappings.toBitFlag(6);
		Activity activity = (Activity) this.authParams.context;
		AuthUtils.checkActivity(activity);
		synchronized (ManagerFactory.class) {
			ManagerLoader.load(activity.getApplicationContext(), flag);
		}
		this.authParams.authType = 6;
		this.authParams.accountId = intent.getStringExtra("PIN_USER_ID");
		this.authParams.accountToken = intent.getStringExtra("PIN_KEY_TRANSACTION_TYPE");
		this.wrongPasswordPrompt = ((TextView) findViewById(R.id.wrong_password_prompt));
		this.providedPassword = ((PasswordEditText) findViewById(R.id.provided_password));
		this.enrolledPassword = ((PasswordEditText) findViewById(R.id.enrolled_password));
		this.helper = new KeyboardHelper(this);
		if (this.providedPassword != null) {
			// Both fields are attached with false, where PinAuthActivity passes true.
			this.helper.attach(this.providedPassword, false);
		}
		if (this.enrolledPassword != null) {
			this.helper.attach(this.enrolledPassword, false);
		}
		// Index 0 is the provided field and 1 the enrolled field, so each listener is told which
		// field it serves.
		this.providedPassword.passwordInputListener = new PinInputListener(this, 0);
		this.enrolledPassword.passwordInputListener = new PinInputListener(this, 1);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Outside touches arrive because of the WATCH_OUTSIDE_TOUCH flag set in onCreate; they
		// cancel exactly like back.
		if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
			onBackPressed();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public final void onBackPressed() {
		finish();
		new RequestThread(102, 2, "Operation cancel.").start();
	}

	public void windowBack(View view) {
		onBackPressed();
	}

}
