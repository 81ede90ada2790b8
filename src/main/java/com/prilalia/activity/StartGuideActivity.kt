/*
 * Runs a full-screen guide page. It inflates the layout, looks up skipButton and lottieView, wraps
 * them with the root in a CodecWrapper binding, and fades the button in after a short delay. The
 * button's click listener gets the login flag from the intent. The companion helpers start the
 * next screen and finish this one.
 */
package com.prilalia.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.CodecWrapper
import com.airbnb.lottie.LottieAnimationView
import com.prilalia.app.BaseActivity
import views.ViewFinder

class StartGuideActivity : BaseActivity() {
    /**
     * Assigned only on the success path of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityStartBinding: CodecWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全屏显示，隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val view = layoutInflater.inflate(2131493016, null, false)
        // id of the view that is checked next, reported if it is missing
        var missingId = 2131296790
        // missingId always holds the id of the lookup being tried, so the exception below names
        // whichever view was not found.
        val skipButton = ViewFinder.findChildViewById(2131296790, view) as Button?
        if (skipButton != null) {
            missingId = 2131297362
            val lottieView = ViewFinder.findChildViewById(2131297362, view) as LottieAnimationView?
            if (lottieView != null) {
                activityStartBinding = CodecWrapper(view as ConstraintLayout, skipButton, lottieView, 0)
                setContentView(activityStartBinding.primary as ConstraintLayout)
                // Defaults to false when the extra is absent.
                val isFromLogin = intent.getBooleanExtra("KEY_JUMP_DESTINATION", false)
                (activityStartBinding.secondary as Button).setOnClickListener(StartGuideClickListener(isFromLogin, this))

                //透明度动画 0完全透明 1完全不透明
                val alphaAnimation = AlphaAnimation(0f, 1f)
                // With a 300 ms delay and a 300 ms duration, the button reaches full opacity about
                // 600 ms after the animation starts.
                alphaAnimation.startOffset = 300

                alphaAnimation.duration = 300

                // Keeps the final alpha of 1 after the animation ends instead of reverting.
                alphaAnimation.fillAfter = true

                (activityStartBinding.secondary as Button).visibility = View.GONE

                alphaAnimation.setAnimationListener(StartGuideAnimationListener(this))

                (activityStartBinding.secondary as Button).startAnimation(alphaAnimation)
                // Skips the exception below, which is reached only when a lookup returned null.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        //跳转到相册列表页面
        @JvmStatic
        fun openPhotoWall(activity: StartGuideActivity) {
            with(activity) {
                startActivity(Intent(mContext, PhotoWallActivity::class.java))
            }
            // Finishing after the start removes the guide, so back navigation does not return to
            // it.
            activity.finish()
        }

        @JvmStatic
        fun openMainActivity(activity: StartGuideActivity) {
            with(activity) {
                val intent = Intent(mContext, MainActivity::class.java)
                mContext.startActivity(intent)
            }
            // Same as in openPhotoWall: the guide is finished once MainActivity has been started.
            activity.finish()
        }
    }
}
