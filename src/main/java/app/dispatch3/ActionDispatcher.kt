/*
 * Routes callbacks from many listener interfaces (insets, dialog choices, Rx actions,
 * pull-to-refresh, one-click login tokens, OSS uploads, permissions and payments) into screens and
 * fragments through a single class. Each instance holds a target object and a kind number. A
 * library calls one of the overridden methods, which casts target to the type that kind selects
 * and calls back into it. The callbacks change state the target owns, such as page counters, list
 * entries, upload keys and login-page flags. The secondary constructors build the target
 * themselves and fix the kind.
 */
package app.dispatch3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.prilalia.app.DelayedInitTask
import com.prilalia.activity.HomePageOldActivity
import com.prilalia.activity.HomeTrendsActivity
import com.prilalia.activity.MainActivity
import com.prilalia.activity.MultiCallback
import com.prilalia.activity.PhotoWallActivity
import com.prilalia.activity.SendTrendsActivity
import com.prilalia.activity.TrendsDetailActivity
import com.prilalia.activity.TrendsDetailCallback2
import com.prilalia.activity.VipActivity
import com.dx.prilalia.activity.msg.MyLikeUsersActivity
import com.dx.prilalia.activity.test.TestChatActivity
import com.dx.prilalia.alphaplayer.TestActivity
import com.dx.prilalia.alphaplayer.VideoGiftView
import com.dx.prilalia.faceunity.FaceBeautyActivity
import com.dx.prilalia.fragment.CharmLimitFragment
import com.dx.prilalia.fragment.FansFragment
import com.dx.prilalia.fragment.GuardFragment
import com.dx.prilalia.fragment.TrendsClickListener2
import com.dx.prilalia.fragment.ProductReviewFragment
import com.dx.prilalia.fragment.CallMessageCallback
import com.dx.prilalia.fragment.TrendLikesFragment
import com.dx.prilalia.fragment.TrendListFragment2
import com.dx.prilalia.fragment.TrendsCommentFragment
import com.dx.prilalia.model.MyInfo
import com.dx.prilalia.model.Trends
import com.dx.prilalia.model.TrendsComment
import com.dx.prilalia.view.ProgressView
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import app.dialog.DiamondDialogFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.dialog.QrCodeDialog
import app.dialog.RechargeDialog
import app.listener.CallbackAdapter
import app.network.ApiClient
import app.bus.TagBus
import app.pay.PayCallback
import stack.ActivityStack
import toast.ToastUtil
import app.util4.Mappings
import ui.dialog.DialogChoiceListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Call
import rx.functions.Action1

/**
 * 多用途回调，kind 决定每个回调方法执行的分支。
 */
class ActionDispatcher(val target: Any, val kind: Int) : OnApplyWindowInsetsListener, DialogChoiceListener, Action1<Any?>, OnRefreshLoadMoreListener, TokenResultListener, OSSCompletedCallback<PutObjectRequest, PutObjectResult>, OnPermissionCallback, PayCallback {

    /**
     * The group's ViewGroupOverlay becomes the target, paired with kind 25.
     */
    constructor(group: ViewGroup) : this(group.overlay, 25)

    /**
     * Kind 29 gets a SparseArray with initial capacity 10 as its target. Every other kind gets an
     * empty CopyOnWriteArrayList.
     */
    constructor(kind: Int) : this(if (kind == 29) SparseArray<Any>(10) else CopyOnWriteArrayList<Any>(), kind)

    /**
     * Builds a ViewModelProvider from the store, factory and default extras and keeps it as the
     * target under kind 4.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) : this(ViewModelProvider(store, factory, defaultCreationExtras), 4)

    /**
     * The Rx Action1 entry point. What obj holds depends on kind: a non-null Int for 16, a Trends
     * for 20, a TrendsComment or anything else for 19, and a String or null for the else branch.
     */
    override fun call(obj: Any?) {
        // Any kind not listed here falls to the CharmLimitFragment branch, so target must match kind
        // or the cast throws.
        when (kind) {
            // The recharge dialog opens only while the home page is the activity on top of
            // ActivityStack. A call that arrives while another screen is in front is dropped.
            8 -> {
                val topActivity = ActivityStack.currentActivity()
                val homePage = target as HomePageOldActivity
                if (topActivity.equals(homePage)) {
                    val rechargeDialog = RechargeDialog()
                    // 传入无钻石参数
                    val args = Bundle()
                    args.putBoolean("out_no_money", true)
                    rechargeDialog.arguments = args
                    rechargeDialog.show(homePage.supportFragmentManager, "RechargeDialog")
                }
            }

            // obj is cast to non-null Int, so a null obj throws. Otherwise the value replaces
            // limit_level in the fragment's charmInfo.
            16 -> {
                val appLevel = obj as Int
                (target as CharmLimitFragment).charmInfo.level_info.limit_level = appLevel
            }

            17 -> (target as CallMessageCallback).updateBadge()

            19 -> {
                val fragment = target as TrendsCommentFragment
                if (obj is TrendsComment) {
                    // A reply is loaded under its comment_id, and a top-level comment under its
                    // own id. Example: a reply with id 42 and comment_id 7 fetches the replies of
                    // 7, page "1", size "100", mode "refresh".
                    val parentId = if (obj.isReply) obj.comment_id else obj.id
                    val request = ApiClient.api.getService()
                        .getCommentReplies(parentId, "1", 100.toString(), "refresh")
                    fragment.getDataFromServer(request, MultiCallback(3, fragment, parentId))
                } else {
                    fragment.loadComments("refresh")
                }
            }

            20 -> {
                val updatedTrend = obj as Trends?
                val frag = target as TrendListFragment2
                if (!frag.isListEmpty(frag.trendList)) {
                    // Takes the first list entry whose trend_id matches, casting each entry to
                    // Trends. With a non-empty list, a null obj throws at the !! here.
                    val existing: Trends? = frag.trendList.firstOrNull { (it as Trends).trend_id.equals(updatedTrend!!.trend_id) } as Trends?
                    if (existing != null) {
                        // Only the comment count, like flag and like count are copied into the
                        // matching entry, which stays in place in the list.
                        existing.comment_count = updatedTrend!!.comment_count
                        existing.is_like = updatedTrend.is_like
                        existing.like_count = updatedTrend.like_count
                    }
                }
                // The adapter is notified even when the list is empty or no entry matched.
                if (frag.adapter != null) frag.adapter?.notifyDataSetChanged()
            }

            else -> {
                val numString = obj as String?
                val fragment = target as CharmLimitFragment
                if (fragment.isStringEmpty(numString)) {
                    (fragment.binding.numberText as TextView).setText("")
                } else {
                    (fragment.binding.numberText as TextView).setText(numString)
                }
            }
        }
    }

    /**
     * Each kind raises its target's page by one before asking for "loadmore", so the load reads
     * the next page number. Example: page 3 becomes 4 and then loadTrends("loadmore") runs. Kinds
     * not listed go to TrendLikesFragment.
     */
    override fun onLoadMore(provider: RefreshLayout) {
        when (kind) {
            9 -> {
                val activity = target as HomeTrendsActivity
                activity.page++
                activity.loadTrends("loadmore")
            }

            13 -> {
                val activity = target as MyLikeUsersActivity
                activity.page++
                activity.loadUsers("loadmore")
            }

            14 -> {
                val fragment = target as ProductReviewFragment
                fragment.page++
                fragment.loadProducts("loadmore")
            }

            15 -> {
                val guardFraguent = target as GuardFragment
                guardFraguent.page++
                guardFraguent.loadData("loadmore")
            }

            18 -> {
                val fansFragment = target as FansFragment
                fansFragment.page++
                fansFragment.loadData("loadmore")
            }

            else -> {
                val likesFragment = target as TrendLikesFragment
                likesFragment.page++
                likesFragment.loadLikes("loadmore")
            }
        }
    }

    /**
     * Resets page to 1 and then loads in "refresh" mode, so a later load-more continues from page
     * 2. The kind-to-target mapping matches onLoadMore, so the two must be changed together.
     */
    override fun onRefresh(provider: RefreshLayout) {
        when (kind) {
            9 -> {
                val homeTrendsActivity = target as HomeTrendsActivity
                homeTrendsActivity.page = 1
                homeTrendsActivity.loadTrends("refresh")
            }

            13 -> {
                val activity = target as MyLikeUsersActivity
                activity.page = 1
                activity.loadUsers("refresh")
            }

            14 -> {
                val fragment = target as ProductReviewFragment
                fragment.page = 1
                fragment.loadProducts("refresh")
            }

            15 -> {
                val fragment = target as GuardFragment
                fragment.page = 1
                fragment.loadData("refresh")
            }

            18 -> {
                val fragment = target as FansFragment
                fragment.page = 1
                fragment.loadData("refresh")
            }

            else -> {
                val fragment = target as TrendLikesFragment
                fragment.page = 1
                fragment.loadLikes("refresh")
            }
        }
    }

    /**
     * onPayCancel ignores kind, as do onPayFailed and onPaySuccess. The target must be a
     * DiamondDialogFragment for all three.
     */
    override fun onPayCancel() {
        val dialog = target as DiamondDialogFragment
        dialog.dismiss()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as TestChatActivity
        activity.log_w("ContentView listener CALLED!")
        TestChatActivity.logImeInsets(activity, insets)
        // Returning CONSUMED stops these insets from being passed further down from the view this
        // listener is set on.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // Kind 22 acts only on a permanent denial. Kind 26 ignores denials. Every other kind shows
        // a toast asking for storage permission.
        when (kind) {
            22 -> if (doNotAskAgain) {
                val nanoTime = System.nanoTime()
                val fragment = (target as TrendsClickListener2).fragment
                // 150000000 ns is 150 ms. The settings page opens only for a permanent denial that
                // arrives within 150 ms of fragment.lastActionTime. A later permanent
                // denial does nothing.
                if (nanoTime - fragment.lastActionTime < 150000000L) {
                    // Opens the permission settings screen for fine location in the fragment's
                    // context.
                    XXPermissions.startPermissionActivity(fragment.context, "android.permission.ACCESS_FINE_LOCATION")
                }
            }

            26 -> {}

            else -> ToastUtil.showToast("授权失败，请授予存储权限")
        }
    }

    /**
     * The first choice button does nothing for any kind.
     */
    override fun sel_button_1() {
    }

    override fun sel_button_2() {
        when (kind) {
            // The Vip screen starts and the face-beauty screen finishes right after, so Back does
            // not return to it.
            2 -> {
                val activity: Activity = target as FaceBeautyActivity
                VipActivity.launch(activity)
                activity.finish()
            }

            else -> {
                // Sends a message request to the trend author's user_id with fixed arguments.
                // TrendsDetailCallback2 with code 5 handles the response on the detail activity.
                val activity = target as TrendsDetailActivity
                activity.getDataFromServer(
                    ApiClient.api.getService().requestSendMessage(activity.trend.user_id, "0", "3", null, "0") as Call<Any>,
                    TrendsDetailCallback2(activity, 5)
                )
            }
        }
    }

    /**
     * Closes the progress dialog and posts DelayedInitTask(6) to the UI thread before logging
     * anything. Both exception arguments may be set, and each non-null one is logged.
     */
    override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
        val activity = target as SendTrendsActivity
        activity.cancelProgressDialog()
        activity.log_w("send file fail")
        activity.runOnUiThread(DelayedInitTask(6))
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            activity.log_w("clientExcepion =" + clientExcepion.message)
        }
        if (serviceException != null) {
            // 服务异常
            activity.log_w("serviceException =" + serviceException.message)
        }
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // Kinds 22 and 26 act only when every requested permission was granted. The else branch
        // saves the card snapshot whatever the value of all.
        when (kind) {
            22 -> if (all) {
                // Hides the permission prompt, shows the loading view and starts location through
                // the host activity, which must be a MainActivity.
                val task = target as TrendsClickListener2
                (task.fragment.binding.permissionLayout as ConstraintLayout).visibility = View.GONE
                (task.fragment.binding.progressView as ProgressView).showLoading()
                (task.fragment.activity as MainActivity).startLocation()
            }

            // Kind 26 plays, on the test screen's gift view, the portrait video that
            // alphaVideoGift's config.json names. Without that file nothing is played.
            26 -> if (all) {
                val dirPath = "/storage/emulated/0/alphaVideoGift"
                val configFile = File(dirPath, "config.json")
                if (configFile.exists()) {
                    // Each step through the JSON tolerates a missing key and yields null, so
                    // playGift is skipped. Text that is not valid JSON makes fromJson throw.
                    val path = Gson().fromJson(configFile.readText(), JsonObject::class.java)?.getAsJsonObject("portrait")?.get("path")?.asString
                    if (path != null) {
                        ((target as TestActivity).binding.quaternary as VideoGiftView).playGift(dirPath, path)
                    }
                }
            }

            else -> {
                val dialog = target as QrCodeDialog
                val content: View = dialog.binding.cardLayout as ConstraintLayout
                // The bitmap takes the card's current laid-out size. A card not yet measured has
                // width or height 0, and createBitmap throws for that.
                val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
                content.draw(Canvas(bitmap))
                // The name carries the current time in milliseconds, so saves made at different
                // milliseconds get different files.
                val fileName = "prilalia_" + System.currentTimeMillis() + ".jpg"
                ToastUtil.saveBitmap(bitmap, dialog.activity, fileName)
            }
        }
    }

    /**
     * request must be non-null, because its objectKey is read with !!.
     */
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        val activity = target as SendTrendsActivity
        activity.log_w("send file ok")
        // request's object key
        val objectKey = request!!.objectKey
        activity.log_w("objectKey =$objectKey")
        // The uploaded object key is stored before the cover upload starts, so that the trend
        // which that upload's callback sends can read it.
        activity.draftText = objectKey
        // Starts the second upload, of unusedPath under "trend". CallbackAdapter with kind 9
        // receives its result.
        activity.sendFileToOss("trend", activity.unusedPath, CallbackAdapter(activity, 9) as OSSCompletedCallback<PutObjectRequest, PutObjectResult>)
    }

    /**
     * TokenResultListener 的实现，处理获取 Token 失败的场景。
     */
    override fun onTokenFailed(result: String?) {
        // Logs the raw result, then parses it only to compare its code against "700001". If
        // parsing throws, codeMatched stays false.
        val target = target as PhotoWallActivity
        Mappings.logError("获取token失败：", result, target.TAG)
        var codeMatched = false
        try {
            val retModel = TokenRet.fromJson(result)
            codeMatched = "700001" == retModel.getCode()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The login page is closed, the auth listener cleared and loginPageShown reset, whatever
        // the code.
        target.authHelper.quitLoginPage()
        target.authHelper.setAuthListener(null)
        target.loginPageShown = false

        // The fall back to mobile-number login is skipped only when the code matched "700001".
        if (!codeMatched) {
            target.goToMobileLogin()
        }
    }

    /**
     * TokenResultListener 的实现，处理获取 Token 成功的场景。
     */
    override fun onTokenSuccess(result: String?) {
        val target = target as PhotoWallActivity
        try {
            val retModel = TokenRet.fromJson(result)
            // Code "600001" is only logged. Only "600000" carries a token that is passed on to
            // requestPhotoWall.
            if ("600001" == retModel.getCode()) {
                Log.i(target.TAG, "唤起授权页成功：$result")
            }
            if ("600000" == retModel.getCode()) {
                Log.i(target.TAG, "获取token成功：$result")
                val token = retModel.getToken()
                PhotoWallActivity.requestPhotoWall(target, token)
                // The auth listener is detached only after a token has been obtained. Other codes
                // leave it attached for further results.
                target.authHelper.setAuthListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after every result, a parse failure included.
        target.loginPageShown = false
    }

    override fun onPayFailed(errorString: String?) {
        val dialog = target as DiamondDialogFragment
        val page = dialog.page
        // Page 1 reports the error with code 3 and page 2 with code 2. Any other page reports
        // nothing, but the dialog is still dismissed.
        if (page == 1) {
            dialog.app.note_third_error(3, errorString, "")
        } else if (page == 2) {
            dialog.app.note_third_error(2, errorString, "")
        }
        dialog.dismiss()
    }

    override fun onPaySuccess() {
        val dialog: DiamondDialogFragment = target as DiamondDialogFragment
        // Posts the purchase event on TagBus before updating the user info.
        TagBus.getInstance().post("event_xz_buy_success", "event_xz_buy_success")
        val info: MyInfo = dialog.app.myInfo
        // Sets auth_xz on the shared MyInfo and assigns the object back to the app.
        info.auth_xz = 1
        dialog.app.myInfo = info
        ToastUtil.showToast("星钻权益已开通")
        try {
            // Any exception from dismiss is swallowed, so the success handling above stays done.
            dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }
}
