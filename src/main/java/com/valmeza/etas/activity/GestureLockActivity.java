/*
 * Runs the gesture-pattern screen in enroll or verify mode, chosen by an intent extra. onCreate
 * builds an AuthInfo2, loads the manager for type 7 while holding the ManagerFactory class lock,
 * copies the account fields from the intent, and styles the status bar and layout. Pattern input
 * is handed to patternListener. The static updateState turns a GesturePrompt state and the drawn
 * pattern into prompt text, grid resets and, for the closing states, stores the pattern, writes or
 * clears the failure record and finishes the screen. Cancelling finishes and starts a
 * RequestThread.
 */
package com.valmeza.etas.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;


import app.auth.ui.BaseActivity;
import app.auth.ui.GesturePrompt;
import app.auth.ui.RequestThread;

import app.check.AuthInfo2;
import app.util4.Mappings;

import com.valmeza.etas.R;
import com.valmeza.etas.utils.AuthUtils;
import com.valmeza.etas.utils.EtasUtils;
import com.valmeza.etas.views.GestureIndicatorGroup;
import com.valmeza.etas.views.GestureLockViewGroup;

import factory.ManagerFactory;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ViewClickListener;

import loader.ManagerLoader;

import app.talent.PermissionAuthCallback;

import widget.PatternStatus;

import app.util2.TaskRouter;

import app.executor.PriorityThread;

public class GestureLockActivity extends BaseActivity {
	public GestureIndicatorGroup indicatorGroup;
	public GestureLockViewGroup lockViewGroup;
	public TextView promptView;
	public TextView repaintPromptView;

	/**
	 * Milliseconds the grid keeps showing the drawn pattern before updateState resets it.
	 */
	public final long promptDelay = 600L;

	public boolean isRegister = false;
	public AuthInfo2 authParams;
	/**
	 * Null by default; while null, the prompt state with ordinal 1 neither fills the indicator nor
	 * shows the repaint prompt.
	 */
	public ArrayList<Integer> patternList = null;
	/**
	 * Limit shown in the retry prompt; it stays 5 unless the intent supplies another value.
	 */
	public int maxAuthNum = 5;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_lock);
		Intent intent = getIntent();
		this.isRegister = intent.getBooleanExtra("IFAA_IS_REGISTER_VIEW", false);
		this.maxAuthNum = intent.getIntExtra("IFAA_MAX_AUTH_NUM", this.maxAuthNum);
		this.authParams = new AuthInfo2(this);
		// bind the gesture auth type and load its manager
		int flag = Mappings.toBitFlag(7);
		// checkActivity runs on the auth context before any manager is loaded for it.
		Activity activity = (Activity) this.authParams.context;
		AuthUtils.checkActivity(activity);
		// Locking ManagerFactory.class serializes this load with any other code that locks the
		// same class.
		synchronized (ManagerFactory.class) {
			ManagerLoader.load(activity.getApplicationContext(), flag);
		}
		// Set after loading; updateState converts it with toBitFlag again to build failure-record
		// keys.
		this.authParams.authType = 7;
		this.authParams.accountId = intent.getStringExtra("IFAA_USER_ID");
		this.authParams.accountToken = intent.getStringExtra("IFAA_TRANSACTION_TYPE");

		// setStatusBarColor only takes effect when the window draws its own system bar backgrounds
		// and translucent status is cleared, which is why these flags come first.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		int color = getResources().getColor(R.color.title_background_color);
		getWindow().setStatusBarColor(color);
		ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
		int childCount = mContentView.getChildCount();
		// Only direct ViewGroup children of the content frame get fitsSystemWindows, so their
		// contents are padded clear of the system bars.
		for (int i = 0; i < childCount; i++) {
			View childView = mContentView.getChildAt(i);
			if (childView instanceof ViewGroup) {
				childView.setFitsSystemWindows(true);
				((ViewGroup) childView).setClipToPadding(true);
			}
		}
		this.promptView = ((TextView) findViewById(R.id.tv_prompt_lock_on));
		this.repaintPromptView = ((TextView) findViewById(R.id.tv_prompt_repaint));

		this.lockViewGroup = ((GestureLockViewGroup) findViewById(R.id.gesture_lock_view_group_lock_on));
		this.indicatorGroup = ((GestureIndicatorGroup) findViewById(R.id.linkage_group));
		// Both modes start with the ENROLL_DEFAULT prompt and colour.
		this.promptView.setTextColor(getResources().getColor(GesturePrompt.ENROLL_DEFAULT.colorResId));
		this.promptView.setText(GesturePrompt.ENROLL_DEFAULT.promptResId);
		TextView titleView = (TextView) findViewById(R.id.titleView);
		// Enroll mode shows the indicator grid; verify mode hides it, shows the drawn path and the
		// head icon.
		if (this.isRegister) {
			this.indicatorGroup.setVisibility(View.VISIBLE);
			titleView.setText(R.string.gesture_enroll_title);
		} else {
			this.indicatorGroup.setVisibility(View.GONE);
			this.lockViewGroup.setShowPath(true);
			ImageView headIcon = (ImageView) findViewById(R.id.head_icon);
			headIcon.setVisibility(View.VISIBLE);
			titleView.setText(R.string.gesture_verify_title);
		}
		this.repaintPromptView.setOnClickListener(new ViewClickListener(this, 23));
		this.lockViewGroup.setOnPatternListener(this.patternListener);
	}

	@Override
	public final void onBackPressed() {
		finish();
		// The screen is finished before the cancel request starts, so the request runs with the
		// screen already closing.
		new RequestThread(19, 0, "Operation cancel.").start();
	}

	public void windowBack(View view) {
		onBackPressed();
	}

	/**
	 * Field initializers run before onCreate, so the listener already exists when onCreate
	 * attaches it to the grid.
	 */
	public final TaskRouter patternListener = new TaskRouter(this, 10);

	/**
	 * Static and taking the activity explicitly, so it can be called with any instance. The
	 * pattern is only read by the states with ordinals 1 and 4.
	 */
	public static void updateState(GestureLockActivity activity, GesturePrompt state, List<Integer> pattern) {
		final Resources res = activity.getResources();
		activity.promptView.setTextColor(res.getColor(state.colorResId));
		activity.promptView.setText(state.promptResId);
		// The shake for error states runs in addition to whatever the matching case below does.
		if (state.isError) {
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.wrong_prompt_animation);
			activity.promptView.startAnimation(animation);
		}
		// Cases depend on the declaration order of GesturePrompt, so reordering its constants
		// changes behaviour; ordinals 5 and 7, or any not listed, only get the text update above.
		switch (state.ordinal()) {
		case 0:
			activity.lockViewGroup.resetWithDelay(activity.promptDelay);
			break;
		case 1: {
			if (activity.patternList != null) {
				activity.indicatorGroup.setIndicator(pattern);
				activity.repaintPromptView.setVisibility(View.VISIBLE);
			}
			activity.lockViewGroup.resetWithDelay(activity.promptDelay);
		}
			break;
		case 2:
		case 3: {
			activity.lockViewGroup.setPattern(PatternStatus.WRONG);
			activity.lockViewGroup.resetWithDelay(activity.promptDelay);
		}
			break;
		case 4: {
			activity.lockViewGroup.resetWithDelay(activity.promptDelay);
			final PermissionAuthCallback authImpl = new PermissionAuthCallback(activity.authParams);
			// Each cell index is narrowed to a byte, e.g. pattern [0, 4, 8] becomes bytes {0, 4,
			// 8}.
			byte[] password = new byte[pattern.size()];
			for (int i = 0; i < pattern.size(); i++) {
				byte data = pattern.get(i).byteValue();
				password[i] = data;
			}
			// When storing succeeds, the screen finishes, PriorityThread(1) starts and earlier
			// failures are cleared; when it fails, the ENROLL_FAILED text goes out through
			// RequestThread code 8.
			if (authImpl.setPassword(password)) {
				activity.finish();
				new PriorityThread(1).start();
				EtasUtils.clearFailureRecord(activity, Mappings.toBitFlag(activity.authParams.authType),
						(String) activity.authParams.accountToken, (String) activity.authParams.accountId);
			} else {
				String message = activity.getResources().getString(GesturePrompt.ENROLL_FAILED.promptResId);
				activity.finish();
				new RequestThread(8, 0, message).start();
			}
		}
			break;
		// Clears the failure record before finishing and starting PriorityThread(2).
		case 6:
			EtasUtils.clearFailureRecord(activity, Mappings.toBitFlag(activity.authParams.authType),
					(String) activity.authParams.accountToken, (String) activity.authParams.accountId);
			activity.finish();
			new PriorityThread(2).start();
			break;
		// Overrides the prompt set above with the retry text, filling its format argument with
		// maxAuthNum, e.g. 5.
		case 8: {
			activity.lockViewGroup.setPattern(PatternStatus.WRONG);
			activity.lockViewGroup.resetWithDelay(activity.promptDelay);
			activity.promptView.setTextColor(res.getColor(GesturePrompt.VERIFY_RETRY_PROMPT.colorResId));
			String text = String.format(res.getString(GesturePrompt.VERIFY_RETRY_PROMPT.promptResId),
					activity.maxAuthNum);
			activity.promptView.setText(text);
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.wrong_prompt_animation);
			activity.promptView.startAnimation(animation);
		}
			break;
		case 9: {
			activity.lockViewGroup.setPattern(PatternStatus.WRONG);
			// remember when the gesture got locked
			int flag = Mappings.toBitFlag(activity.authParams.authType);
			SharedPreferences.Editor editor = activity
					.getSharedPreferences("passwordFailureRecord", Activity.MODE_PRIVATE).edit();
			editor.putLong("USR_FR_" + flag + (String) activity.authParams.accountToken
					+ (String) activity.authParams.accountId, System.currentTimeMillis());
			// commit writes synchronously, so the lock time is saved before the screen closes and
			// the request starts.
			editor.commit();
			String message = activity.getResources().getString(GesturePrompt.PASSWORD_HANDLE_LOCK_PROMPT.promptResId);
			activity.finish();
			new RequestThread(22, 0, message).start();
		}
			break;
		}
	}

}
