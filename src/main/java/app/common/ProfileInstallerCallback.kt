/*
 * Serves as one callback object behind three interfaces. It turns bytes into a payload built with
 * the shared device's context, adds system window insets to a view's padding, and writes
 * profile-install result codes to the log. transcode holds DeviceModel.lock while it reads the
 * shared DeviceModel and builds the payload. The companion keeps one lazily created callback, and
 * getSettings lazily creates the shared FaceTracker.
 */
package app.common

import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.common.CommonUtils2
import com.google.android.material.internal.y_2
import tracking.FaceTracker
import events.EventListener
import insets.ApiResponseCallback
import java.io.Serializable
import transform.Transcoder

class ProfileInstallerCallback : Transcoder, y_2, EventListener {
    override fun transcode(bs: ByteArray): ByteArray {
        val lock = DeviceModel.lock
        synchronized(lock) {
            val device: DeviceModel = DeviceModel.instance
            // The thread already holds this monitor from the outer block, and JVM monitors are
            // reentrant, so taking it again does not block.
            synchronized(lock) {
                return CommonUtils2.buildPayload(device.context, bs)
            }
        }
    }

    override fun b(
        view: View,
        compat: WindowInsetsCompat,
        padding: ApiResponseCallback
    ): WindowInsetsCompat {
        // Insets are added to the passed padding object, so repeated calls keep growing it; only
        // start, top and bottom change, end stays as given.
        padding.top += compat.systemWindowInsetTop
        padding.bottom += compat.systemWindowInsetBottom
        val isLayoutRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
        val systemWindowInsetLeft = compat.systemWindowInsetLeft
        val systemWindowInsetRight = compat.systemWindowInsetRight
        // Start follows layout direction: with left 0 and right 24, an RTL view gets start += 24
        // and an LTR view gets start += 0.
        padding.start += if (isLayoutRtl) systemWindowInsetRight else systemWindowInsetLeft
        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom)
        return compat
    }

    override fun logResult(i: Int, serializable: Serializable?) {
        // Code 9 and any unlisted code produce an empty message.
        val result =
                when (i) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }

        // Failure results carry the causing Throwable
        if (i == 6 ||
            i == 7 ||
            i == 8) {
            // A null serializable logs the error with no throwable.
            Log.e("ProfileInstaller", result, (serializable as Throwable?))
        } else {
            Log.d("ProfileInstaller", result)
        }
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    companion object {
        @JvmField
        var instance: ProfileInstallerCallback? = null

        @JvmStatic
        fun getInstance(): ProfileInstallerCallback? {
            // The field is a public var, so clearing it from outside makes the next call create a
            // fresh callback.
            if (instance == null) {
                instance = ProfileInstallerCallback()
            }
            return instance
        }
    }

    fun getSettings(): FaceTracker {
        if (FaceTracker.instance == null) {
            // The lock is this callback object, so it only serializes callers that share the same
            // callback.
            synchronized(this) {
                if (FaceTracker.instance == null) {
                    FaceTracker.instance =
                        FaceTracker()
                }
            }
        }
        return FaceTracker.instance!!
    }
}
