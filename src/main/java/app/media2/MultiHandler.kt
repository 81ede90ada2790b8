/*
 * Handles the completion of an OSS put-object upload and reports the result back to the screen
 * that started it. The integer kind picks the path: 5 treats data2 as a SendVideoActivity, and any
 * other value treats it as a BeautifulAuthActivity. On success, data is read as the uploaded local
 * path and paired with the object key. Control then returns to the activity through uploadImages
 * or uploadNext. On failure the handler logs and posts a DelayedInitTask to the UI thread.
 */
package app.media2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.MediaItem
import config.AppConfig
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.prilalia.app.DelayedInitTask
import com.prilalia.activity.SendVideoActivity
import com.dx.prilalia.activity.auth.BeautifulAuthActivity

/**
 * Multi-purpose handler; the meaning of [data] and [data2] depends on [kind].
 */
open class MultiHandler : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    /**
     * Fixed at construction; only the value 5 is tested, and every other value takes the
     * BeautifulAuthActivity path in both callbacks.
     */
    @JvmField
    val kind: Int

    @JvmField
    var data: Any? = null

    @JvmField
    var data2: Any? = null

    constructor(kind: Int, data: Any?, data2: Any?) {
        this.kind = kind
        this.data = data
        this.data2 = data2
    }

    /**
     * Takes data2 before data, but stores both in the same fields as the first constructor.
     */
    constructor(kind: Int, data2: Any?, data: Any?, swapped: Boolean) {
        this.kind = kind
        this.data2 = data2
        this.data = data
    }

    /**
     * Stores view in data and data2 as given.
     */
    constructor(layout: ConstraintLayout, view: View, data2: Any?, kind: Int) {
        this.kind = kind
        data = view
        this.data2 = data2
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        when (kind) {
            5 -> {
                val activity = data2 as SendVideoActivity
                activity.cancelProgressDialog()
                activity.log_w("send file fail")
                // Posted through runOnUiThread so the task runs on the main thread, whatever
                // thread delivers this callback.
                activity.runOnUiThread(DelayedInitTask(11))
                if (clientException != null) {
                    activity.log_w("clientExcepion =" + clientException.message)
                }
                if (serviceException != null) {
                    activity.log_w("serviceException =" + serviceException.message)
                }
            }
            else -> {
                val activity = data2 as BeautifulAuthActivity
                activity.log_w("send file fail")
                activity.runOnUiThread(DelayedInitTask(18))
                if (clientException != null) {
                    activity.log_w("clientExcepion =" + clientException.message)
                }
                if (serviceException != null) {
                    activity.log_w("serviceException =" + serviceException.message)
                }
            }
        }
    }

    /**
     * data is the local path that was uploaded. Kind 5 maps it to the object key. Otherwise only
     * the first MediaItem with that name gets fileHost plus the key as its thumbUrl.
     */
    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
        when (kind) {
            5 -> {
                val activity = data2 as SendVideoActivity
                activity.log_w("send file ok")
                activity.cancelProgressDialog()
                val objectKey = request.objectKey
                activity.log_w("objectKey =$objectKey")
                // Keyed by local path, so the activity can find the remote key for each file it
                // sent before uploadImages is called.
                activity.uploadedUrlMap.put(data as String, objectKey)
                activity.uploadImages()
            }
            else -> {
                val activity = data2 as BeautifulAuthActivity
                activity.log_w("send file ok")
                val objectKey = request.objectKey
                activity.log_w("objectKey =$objectKey")
                @Suppress("UNCHECKED_CAST")
                for (item in activity.uploadItems as ArrayList<MediaItem>) {
                    val path = item.name
                    // If objectKey is "k1", the matching item's thumbUrl becomes ossUrlPrefix
                    // followed by "k1".
                    if ((data as String) == path) {
                        item.thumbUrl = AppConfig.ossUrlPrefix + objectKey
                        break
                    }
                }
                // Called whether or not any item matched, so the activity is always handed control
                // after a successful upload.
                activity.uploadNext()
            }
        }
    }

}
