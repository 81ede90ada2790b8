/*
 * Serves as the completion callback for OSS put-object uploads in two activity flows, with the
 * integer type picking the branch. The secondary field holds the receiving activity and primary
 * holds a name string for the uploaded file. On success for type 5, the object key is saved in the
 * activity's uploadedUrls under that name, then uploadImages runs. On success for any other type,
 * the ImageEntry with a matching name gets a URL, then uploadPendingMedia runs. Failures log both
 * exceptions and post a DelayedInitTask to the UI thread.
 */
package holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util4.Mappings
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.prilalia.app.DelayedInitTask
import com.prilalia.activity.SendContentActivity
import com.dx.prilalia.activity.talent.ApplyTalentActivity
import config.AppConfig
import app.talent.ImageEntry

class DispatchHolder : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Type 5 drives the SendContentActivity branches; every other value, including 16 and 17 from
     * the view constructors, falls into the ApplyTalentActivity branches.
     */
    @JvmField
    val type: Int

    /**
     * Upload callbacks cast this to String and use it as the file's name key.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Upload callbacks cast this to the activity, so a holder with any other content throws
     * ClassCastException once a callback fires.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The argument order is crossed: the second argument goes to secondary and the third to
     * primary, the reverse of the four-argument constructor.
     */
    constructor(type: Int, field11: Any?, field2: Any?) {
        this.type = type
        this.secondary = field11
        this.primary = field2
    }

    constructor(type: Int, field1: Any?, field2: Any?, flag: Boolean) {
        this.type = type
        this.primary = field1
        this.secondary = field2
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(layout: ConstraintLayout, view: View, image: ImageView) {
        this.type = 16
        this.primary = view
        this.secondary = image
    }

    constructor(layout: ConstraintLayout, image: ImageView, title: TextView, subtitle: TextView) {
        this.type = 17
        this.primary = title
        this.secondary = subtitle
    }

    /**
     * Returns false when secondary is null; a non-null non-Boolean secondary throws
     * ClassCastException instead.
     */
    fun hasValue(): Boolean {
        return (secondary as Boolean?) != null
    }

    fun clearReferences() {
        this.primary = null
        this.secondary = null
    }

    /**
     * The progress dialog is dismissed only in the type-5 branch; the other branch logs and posts
     * task 23 without touching a dialog.
     */
    override fun onFailure(request: PutObjectRequest?, clientExp: ClientException?, serviceExp: ServiceException?) {
        when (type) {
            5 -> {
                request as PutObjectRequest?

                (secondary as SendContentActivity).cancelProgressDialog()
                SendContentActivity.DEFAULT_VALUE
                (secondary as SendContentActivity).log_w("send file fail")
                (secondary as SendContentActivity).runOnUiThread(DelayedInitTask(3))
                if (clientExp != null) {
                    (secondary as SendContentActivity).log_w("clientExcepion =" + clientExp.message)
                }
                serviceExp?.let {
                    (secondary as SendContentActivity).log_w("serviceException =" + it.message)
                }
            }

            else -> {
                request as PutObjectRequest?
                ApplyTalentActivity.DEFAULT_INDEX

                (secondary as ApplyTalentActivity).log_w("send file fail")
                (secondary as ApplyTalentActivity).runOnUiThread(DelayedInitTask(23))
                clientExp?.let {
                    (secondary as ApplyTalentActivity).log_w("clientExcepion =" + it.message)
                }
                serviceExp?.let {
                    (secondary as ApplyTalentActivity).log_w("serviceException =" + it.message)
                }
            }
        }
    }

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        when (type) {
            5 -> {
                // The request must be non-null here, because getObjectKey below is reached through
                // a non-null assertion.
                request as PutObjectRequest?
                SendContentActivity.DEFAULT_VALUE
                (secondary as SendContentActivity).log_w("send file ok")

                (secondary as SendContentActivity).cancelProgressDialog()

                // 获取该文件在服务器上的名字
                val objectKey = request!!.getObjectKey()
                (secondary as SendContentActivity).log_w("objectKey =" + objectKey)

                (secondary as SendContentActivity).uploadedUrls.put(primary as String?, objectKey)
                (secondary as SendContentActivity).uploadImages()
                return
            }

            else -> {
                request as PutObjectRequest?
                ApplyTalentActivity.DEFAULT_INDEX
                (secondary as ApplyTalentActivity).log_w("send file ok")

                // 获取该文件在服务器上的名字
                val objectKey = request!!.getObjectKey()
                (secondary as ApplyTalentActivity).log_w("objectKey =" + objectKey)

                // 可以顺便保存一下该文件 在服务器上的名字
                for (imageItem in (secondary as ApplyTalentActivity).imageItems as ArrayList<ImageEntry>) {
                    val name = imageItem.name
                    // Only the first entry whose name equals primary is updated, because of the
                    // break below.
                    if ((primary as String) == name) {
                        imageItem.url = Mappings.appendAll(StringBuilder(), AppConfig.ossUrlPrefix, objectKey)
                        break
                    }
                }

                (secondary as ApplyTalentActivity).uploadPendingMedia()
                // Pending uploads continue even when no entry matched the name.
                return
            }
        }
    }

    override fun toString(): String {
        // No type has its own case, so every holder uses the default Object string.
        when (type) {
            else -> return super.toString()
        }
    }

}
