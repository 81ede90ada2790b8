/*
 * Pairs an integer kind with an untyped value, and each callback casts that value to the activity
 * or view its kind expects. The constructors only set these two fields, except the one taking a
 * BaseActivity, which also builds and shows a dialog. Afterwards a picture-download handler, a
 * face-verification result handler or a dialog button handler reads the value. Any value of the
 * wrong runtime type makes that callback throw a ClassCastException, so callers must pair each
 * kind with the matching object.
 */
package app.viewutil

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.BuyRealAuthCallback
import com.alipay.face.api.ZIMCallback
import com.alipay.face.api.ZIMResponse
import com.prilalia.app.BaseActivity
import com.dx.prilalia.activity.account.MyAccountGirlActivity
import com.dx.prilalia.activity.auth.BeautifulAuthActivity
import com.dx.prilalia.activity.auth.BuyRealAuthActivity
import com.dx.prilalia.activity.auth.RealAuthFailActivity
import com.dx.prilalia.activity.auth.RealAuthInputActivity
import com.dx.prilalia.activity.setting.ActivityClickListener
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity
import com.hjq.permissions.XXPermissions
import ui.dialog.DialogChoiceListener
import java.util.ArrayList
import app.network.ApiClient
import com.prilalia.app.MyApplication

class TaggedWrapper : DialogChoiceListener, ZIMCallback {
    /**
     * Chooses the branch in sel_button_2 (27 versus anything else) and is fixed at construction.
     */
    @JvmField
    val kind: Int
    /**
     * Holds whatever the constructor received: a view, a dialog or an activity, depending on kind.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores view as the value, so kind 21 from inflate ends up holding the inflated root layout.
     */
    constructor(viewGroup: ViewGroup, view: View, i: Int) {
        this.kind = i
        value = view
    }

    constructor(large: Any?, i: Int) {
        this.kind = i
        value = large
    }

    /**
     * Always uses kind 24 and keeps the shown dialog as value, so later code can reach and dismiss
     * it.
     */
    constructor(activity: BaseActivity) {
        this.kind = 24
        val dialog = Dialog(activity, 2131952701)
        value = dialog
        dialog.setContentView(2131493137)
        // The !! throws if the content layout lacks either id, before anything is shown.
        val messageView: TextView = dialog.findViewById<TextView>(2131297582)!!
        val confirmView: TextView = dialog.findViewById<TextView>(2131297767)!!
        messageView.text = "视频最多不能超过15分钟"
        confirmView.text = "我知道了"
        // Passes this wrapper and code 19 to the click listener, which decides what confirming
        // does.
        confirmView.setOnClickListener(ActivityClickListener(this, 19))
        val window: Window = dialog.window!!
        val attributes: WindowManager.LayoutParams = window.attributes
        // The dialog is centred and spans the screen width.
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(2131952702)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // Reassigning attributes is what applies the MATCH_PARENT width; changing the copy alone
        // would not resize the window.
        window.attributes = attributes
        // With cancelling off, back presses and outside taps do not close the dialog, so only the
        // confirm button's listener can.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun clearPending() {
    }

    private fun resetState() {
    }

    /**
     * Adds str to the activity's selected list at most once: downloading the same URL twice leaves
     * a single entry.
     */
    fun onLargeImageDownloaded(str: String) {
        val obj = this.value as ShowPicAnimationActivity
        if (obj.selectedList == null) {
            obj.selectedList = ArrayList<String>()
        }
        if (!obj.selectedList!!.contains(str)) {
            obj.selectedList!!.add(str)
        }
        Log.d("down", "下载大图完成$str")

        // Runs after the list change so the index label reflects the new count.
        ShowPicAnimationActivity.updateIndexLabel(obj)
    }

    /**
     * The switch only logs; the real branching is on code 1000 further down.
     */
    override fun response(response: ZIMResponse?): Boolean {
        when (response!!.code) {
            1000 -> {
                Log.d("AliyunFace", "认证成功")
            }

            1001 -> {
                Log.e("AliyunFace", "系统错误")
            }

            1003 -> {
                Log.e("AliyunFace", "验证中断")
            }

            2002 -> {
                Log.e("AliyunFace", "网络错误")
            }

            2003 -> {
                Log.e("AliyunFace", "客户端设备时间错误")
            }

            2006 -> {
                Log.e("AliyunFace", "刷脸失败")
            }

            else -> {
                Log.e("AliyunFace", "未知错误")
            }
        }
        // Casting to a nullable type still throws if value is another activity; the !! below then
        // rejects null.
        val activity = value as BuyRealAuthActivity?
        if (response.code == 1000) {
            // Asks the server for the real-name result with the activity's verify token and lets
            // BuyRealAuthCallback with code 2 handle the reply.
            activity!!.getDataFromServer(
                ApiClient.instance.getApi().getRealNameResult(
                    "",
                    activity.verifyToken
                ),
                BuyRealAuthCallback(activity, 2)
            )
        } else {
            (activity!!.applicationContext as MyApplication).note_third_error(
                7,
                response.code.toString(),
                ""
            )
            val intent =
                Intent(BuyRealAuthActivity.getContextActivity(activity), RealAuthFailActivity::class.java)
            activity.startActivity(intent)
        }

        // Returns true for success and failure alike.
        return true
    }

    override fun sel_button_1() {
        when (this.kind) {

        }
    }

    override fun sel_button_2() {
        when (this!!.kind) {
            27 -> {
                value as MyAccountGirlActivity
                val intent2 =
                    Intent(
                        value as MyAccountGirlActivity,
                        RealAuthInputActivity::class.java
                    )
                (value as MyAccountGirlActivity).startActivity(intent2)
            }
            else -> {
                // Any kind other than 27 lands here, so value must then be a
                // BeautifulAuthActivity; it opens the permission screen for the camera.
                XXPermissions.startPermissionActivity(
                    BeautifulAuthActivity.getActivityOf(
                        value as BeautifulAuthActivity
                    ), *arrayOf("android.permission.CAMERA")
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(of: LayoutInflater, vg: ViewGroup): TaggedWrapper {
            // attachToRoot is false, so the caller must add the view to vg itself; a null result
            // throws instead of producing a wrapper with no view.
            val rootView = of.inflate(
                2131493361,
                vg, false
            ) ?: throw NullPointerException("rootView")
            return TaggedWrapper(
                rootView as ConstraintLayout,
                21
            )
        }
    }
}
