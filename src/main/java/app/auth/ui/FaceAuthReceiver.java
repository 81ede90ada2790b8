/*
 * Broadcast receiver that turns face-authentication status codes into UI updates on a
 * FaceAuthActivity. It reads the code from an int extra and picks a branch. Codes 0 and 2 only
 * change the title. Codes 4 and 6 shake the face image and show the fallback row. Code 7 hides the
 * image, disables cancel and plays an arc-and-tick success animation. The views come from a weakly
 * held activity. Retry count, register status, fallback title and the exit flag are read and
 * written on the strongly held activity passed first to the constructor.
 */
package app.auth.ui;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.anim.AnimatorCallback;

import com.valmeza.etas.R;
import com.valmeza.etas.activity.FaceAuthActivity;
import com.valmeza.etas.utils.StringUtils;
import com.valmeza.etas.views.FaceAuthSuccessView;

import java.lang.ref.WeakReference;

import task.ActionTask;

import widget.SuccessAnimUpdateListener;

public final class FaceAuthReceiver extends BroadcastReceiver
{

	/**
	 * Weak hold on the activity whose views are updated, so the receiver does not keep it alive;
	 * onReceive does nothing once it has been cleared.
	 */
	public final WeakReference activityRef;
	/**
	 * Strong reference whose retryCount, registerStatus, fallbackTitle and canExit fields drive
	 * the retry and exit logic.
	 */
	public final FaceAuthActivity activity;

	public FaceAuthReceiver(FaceAuthActivity activity, FaceAuthActivity activityObj)
	{
		this.activity = activity;
		activityRef = new WeakReference<>(activityObj);
	}

	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		FaceAuthActivity faceActivity = (FaceAuthActivity)activityRef.get();
		if(faceActivity != null)
		{
			// A missing extra defaults to 8, which matches no case, so such a broadcast changes
			// nothing.
			int code = intent.getIntExtra("com.valmeza.etas.activity.FaceAuthActivity_status_value", 8);
			
			switch(code)
			{
			case 0:
				faceActivity.titleView.setText(R.string.ifaa_face_dialog_title);
				break;
			case 2:
				faceActivity.titleView.setText(R.string.ifaa_again);
				break;
			case 4:
				faceActivity.titleView.setText(R.string.ifaa_face_authentication_timeout);
				faceActivity.faceImage.setVisibility(View.VISIBLE);
				Animation shakeAnim = AnimationUtils.loadAnimation(faceActivity, R.anim.shake);
				faceActivity.faceImage.startAnimation(shakeAnim);
				faceActivity.fallbackLayout.setVisibility(View.VISIBLE);
				faceActivity.faceAuthLayout.setBackgroundResource(R.mipmap.etas_fp_auth_backgroud_1);
				// The first timeout, with retryCount 0, offers another try; later ones show the
				// fallback title on the other background. retryCount grows by one per failure, so
				// the second timeout takes the else branch.
				if(activity.retryCount < 1)
				{
					faceActivity.fallbackView.setText(R.string.ifaa_again);
				}
				else
				{
					if(activity.registerStatus || StringUtils.isEmpty(activity.fallbackTitle))
					{
						throw null;
					}
					faceActivity.fallbackView.setText(activity.fallbackTitle);
					faceActivity.faceAuthLayout.setBackgroundResource(R.mipmap.etas_fp_auth_backgroud);
				}
				activity.retryCount++;
				break;
			case 5:
				faceActivity.titleView.setText(R.string.ifaa_face_verify_locked);
				throw null;
			case 6:
				faceActivity.titleView.setText(R.string.ifaa_face_authentication_failed);
				faceActivity.faceImage.setVisibility(View.VISIBLE);
				Animation shakeAnim2 = AnimationUtils.loadAnimation(faceActivity, R.anim.shake);
				faceActivity.faceImage.startAnimation(shakeAnim2);
				faceActivity.fallbackLayout.setVisibility(View.VISIBLE);
				faceActivity.faceAuthLayout.setBackgroundResource(R.mipmap.etas_fp_auth_backgroud_1);
				// Same retry rule as the timeout case, and both cases share retryCount, so a
				// failure that follows a timeout already counts as a later attempt.
				if(activity.retryCount < 1)
				{
					faceActivity.fallbackView.setText(R.string.ifaa_again);
				}
				else
				{
					if(activity.registerStatus || StringUtils.isEmpty(activity.fallbackTitle))
					{
						throw null;
					}
					faceActivity.fallbackView.setText(activity.fallbackTitle);
					faceActivity.faceAuthLayout.setBackgroundResource(R.mipmap.etas_fp_auth_backgroud);
				}
				activity.retryCount++;
				break;
			case 7:
				faceActivity.faceImage.clearAnimation();
				faceActivity.faceImage.setVisibility(View.GONE);
				activity.canExit = true;
				faceActivity.cancelView.setEnabled(false);
				faceActivity.titleView.setText(R.string.ifaa_face_authentication_succeeded);
				FaceAuthSuccessView successView = faceActivity.successView;
				// Radius is half the static faceViewSize minus 20, or 150 minus 20 when that half
				// is not positive: size 400 gives 180, size 0 gives 130, and integer division
				// makes 301 give 130.
				int increaseValue = FaceAuthActivity.faceViewSize / 2;
				successView.radius = (increaseValue <= 0 ? 150 : increaseValue) - 20.0F;
				
				// only start the success animation when it is not already running
				if(successView.animatorSet == null || !successView.animatorSet.isRunning())
				{
					successView.sweepAngle = 0;
					successView.leftTickOffset = 0.0F;
					successView.rightTickOffset = 0.0F;
					successView.arcPaint.setColor(-1);
					successView.tickPaint.setColor(-1);
					successView.centerX = successView.getWidth() / 2;
					successView.centerY = successView.getHeight() / 2;
					// The arc sweeps 0 to 360 in 200 ms, then the left tick and then the right
					// tick each grow to half the radius in 100 ms; the play/before/after calls
					// chain them in that order.
					successView.arcAnimator = ValueAnimator.ofInt(new int[]{0, 360});
					successView.leftTickAnimator = ValueAnimator.ofFloat(new float[]{0.0F, successView.radius / 2.0F});
					successView.rightTickAnimator = ValueAnimator.ofFloat(new float[]{0.0F, successView.radius / 2.0F});
					successView.arcAnimator.setDuration(200L);
					successView.leftTickAnimator.setDuration(100L);
					successView.rightTickAnimator.setDuration(100L);
					successView.arcAnimator.addUpdateListener(new SuccessAnimUpdateListener(successView, 0));
					successView.leftTickAnimator.addUpdateListener(new SuccessAnimUpdateListener(successView, 1));
					successView.rightTickAnimator.addUpdateListener(new SuccessAnimUpdateListener(successView, 2));
					successView.animatorSet.play(successView.arcAnimator).before(successView.leftTickAnimator);
					successView.animatorSet.play(successView.rightTickAnimator).after(successView.leftTickAnimator);
					successView.animatorSet.addListener(new AnimatorCallback(successView, 3));
					successView.animatorSet.start();
				}
				
				// The callback is assigned only when the view has none, so repeated success
				// broadcasts keep the first one.
				ActionTask successCallback = new ActionTask(25, this, faceActivity, false);
				if(successView.callback == null)
				{
					successView.callback = successCallback;
				}
			}
		}
	}

}
