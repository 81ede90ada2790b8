/*
 * Gesture enroll and verify prompts, each pairing a prompt string with an error flag; the
 * constructor derives the text color from that flag, so error prompts get the wrong-prompt color
 * and the rest the normal color.
 */
package app.auth.ui;

import com.valmeza.etas.R;

public enum GesturePrompt
{

	ENROLL_DEFAULT(R.string.gesture_enroll_normal_prompt, false),
	ENROLL_SUCCESS(R.string.gesture_enroll_confirm_lock_prompt, false),
	ENROLL_LESS_ERROR(R.string.gesture_enroll_lock_failed_prompt, true),
	ENROLL_CONFIRM_ERROR(R.string.gesture_enroll_incompatible_lock_prompt, true),
	ENROLL_CONFIRM_SUCCESS(R.string.gesture_enroll_success_prompt, false),
	ENROLL_FAILED(R.string.gesture_enroll_failed_prompt, true),
	VERIFY_SUCCESS(R.string.gesture_verify_success_prompt, false),
	VERIFY_FAILED(R.string.gesture_verify_failed_prompt, true),
	VERIFY_RETRY_PROMPT(R.string.gesture_verify_retry_prompt, true),
	PASSWORD_HANDLE_LOCK_PROMPT(R.string.gesture_handle_lock_prompt, true);
	
	
	/**
	 * Derived only from isError in the constructor, never passed in directly.
	 */
	public final int colorResId;
	public final int promptResId;
	public final boolean isError;
	
	private GesturePrompt(int promptResId, boolean isError)
	{
		this.promptResId = promptResId;
		this.isError = isError;
		if(isError)
		{
			this.colorResId = R.color.gesture_wrong_prompt_text_color;
		}
		else
		{
			this.colorResId = R.color.gesture_normal_prompt_text_color;
		}
	}

}
