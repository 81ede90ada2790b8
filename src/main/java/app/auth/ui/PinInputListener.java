/*
 * Listener for the two PIN fields of PinSettingActivity, chosen by mode. Mode 0 checks the first
 * entry and stores it; any other mode confirms against the stored PIN and saves it. A weak or
 * mismatched PIN shows a prompt and posts a ClearTextTask that empties the field 400 ms later.
 */
package app.auth.ui;

import android.os.Handler;

import app.check.AuthInfo2;

import app.talent.PermissionAuthCallback;

import app.executor.PriorityThread;

import widget.PasswordListener;

import com.valmeza.etas.R;
import com.valmeza.etas.activity.PinSettingActivity;
import com.valmeza.etas.utils.EtasUtils;
import com.valmeza.etas.views.PasswordEditText;

import com.dx.prilalia.util.AppUtils;

import java.util.regex.Pattern;

import app.util4.Mappings;

public final class PinInputListener implements PasswordListener
{

	public final int mode;
	public final PinSettingActivity activity;
	/**
	 * Set while an error prompt is showing; the next non-empty input clears the prompt and resets
	 * it.
	 */
	public boolean pendingClear;
	
	public PinInputListener(PinSettingActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
		this.pendingClear = false;
	}
	
	
	@Override
	public final void onPasswordChanged(String password)
	{
		switch(mode)
		{
		case 0:
			if(!AppUtils.isEmpty(password) && pendingClear)
			{
				activity.wrongPasswordPrompt.setText("");
				pendingClear = false;
			}
			break;
		default:
			if(!AppUtils.isEmpty(password) && pendingClear)
			{
				activity.wrongPasswordPrompt.setText("");
				pendingClear = false;
			}
		}
	}
	
	@Override
	public final void onPasswordComplete(String password)
	{
		switch(mode)
		{
		case 0:
			// reject PINs made of one repeated character or an ascending digit run
			if(Pattern.matches("^^(.)\\1*$|^\\d(?:(?<=0)1|(?<=1)2|(?<=2)3|(?<=3)4|(?<=4)5|(?<=5)6|(?<=6)7|(?<=7)8|(?<=8)9)*$", password))
			{
				// PINs such as 111111 or 123456 match and are rejected here; 135790 does not match
				// and moves on to the confirm field.
				pendingClear = true;
				activity.wrongPasswordPrompt.setText(R.string.pin_verify_prompt);
				PasswordEditText editViewPin = activity.providedPassword;
				new Handler().postDelayed(new ClearTextTask(editViewPin, 1), 400L);
			}
			else
			{
				activity.enrolledPassword.requestFocus();
				// Kept for the confirm mode to compare against.
				activity.pendingPin = password;
			}
			break;
		default:
			String confirmPin = activity.pendingPin;
			// A null stored PIN counts as a mismatch, so confirming before a first entry has been
			// accepted shows the incompatible prompt.
			if(confirmPin == null ? false : confirmPin.equals(password))
			{
				PermissionAuthCallback checkCallback = new PermissionAuthCallback(activity.authParams);
				// On success it clears the failure record for this auth type, account and app,
				// finishes, and starts PriorityThread 4; otherwise it finishes and reports code
				// 101 with the enroll-failed text through RequestThread.
				if(checkCallback.setPassword(password.getBytes()))
				{
					AuthInfo2 authInfo = activity.authParams;
					EtasUtils.clearFailureRecord(activity, Mappings.toBitFlag(authInfo.authType), (String)authInfo.accountId, (String)authInfo.appId);
					activity.finish();
					(new PriorityThread(4)).start();
				}
				else
				{
					String promptMesg = activity.getResources().getString(R.string.pin_enroll_failed_prompt);
					activity.finish();
					(new RequestThread(101, 2, promptMesg)).start();
				}
			}
			else
			{
				pendingClear = true;
				activity.wrongPasswordPrompt.setText(R.string.pin_enroll_incompatible_prompt);
				PasswordEditText editTextPin = activity.enrolledPassword;
				new Handler().postDelayed(new ClearTextTask(editTextPin, 1), 400L);
			}
		}
	}

}
