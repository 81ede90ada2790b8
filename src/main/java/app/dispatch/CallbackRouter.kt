/*
 * Dispatches callbacks from several libraries and dialogs to one screen, fragment, dialog or
 * helper, which is held in context and chosen by window_type. These cover refresh and load-more,
 * Glide options, Rx actions, dialog buttons, login UI clicks and tokens, object uploads, FFmpeg
 * runs, permissions, payment and input results. Both fields are fixed at construction. Every
 * branch casts context to the type it expects, so each kind must be paired with its matching
 * object, or the cast throws ClassCastException. Some callbacks branch on window_type, and others
 * assume one context type whatever the kind. Image uploads chain: the first upload's success
 * starts the thumbnail upload with a new kind-11 router.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.bus.TagBus
import app.network.ApiClient
import app.refresh.LayoutProvider
import cn.rongcloud.callplus.api.RCCallPlusClient
import cn.rongcloud.callplus.api.RCCallPlusMediaType
import cn.rongcloud.callplus.api.RCCallPlusPushConfig
import cn.rongcloud.callplus.api.RCCallPlusType
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.prilalia.app.DelayedInitTask
import com.prilalia.app.MyApplication
import com.prilalia.activity.HomePageActivity
import com.prilalia.activity.HomePageOldActivity
import com.prilalia.activity.HomePageOldRequestCallback
import com.prilalia.activity.HomeTrends2Activity
import com.prilalia.activity.LoginActivity
import com.prilalia.activity.MainActivity
import com.prilalia.activity.PhotoWallActivity
import com.prilalia.activity.SendContentActivity
import com.prilalia.activity.SendTrendsActivity
import com.prilalia.activity.SendVideoActivity
import com.prilalia.activity.StartActivity
import com.dx.prilalia.activity.msg.LikeMeUsersActivity
import com.dx.prilalia.activity.msg.MeetActivity
import com.dx.prilalia.activity.msg.SystemMsgActivity
import com.dx.prilalia.activity.test.Test2Activity
import com.dx.prilalia.callplus.CallManager
import com.dx.prilalia.callplus.ImageCleanupTask
import com.dx.prilalia.callplus.CallPlusManager2
import com.dx.prilalia.fragment.BlacklistFragment
import com.dx.prilalia.fragment.FansFragment
import com.dx.prilalia.fragment.GuardListFragment
import com.dx.prilalia.fragment.TrendLikesFragment
import com.dx.prilalia.fragment.InteractsCallback2
import com.dx.prilalia.fragment.InteractsFragment2
import com.dx.prilalia.fragment.MineFragment
import com.dx.prilalia.fragment.NearbyTabFragment
import com.dx.prilalia.fragment.TrendsFragment
import com.dx.prilalia.fragment.VideoFragment
import com.dx.prilalia.model.CallExtra
import com.dx.prilalia.model.GuardForBoy
import com.dx.prilalia.model.RequestCall
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.tencent.mmkv.MMKV
import com.arthenica.mobileffmpeg.ExecuteCallback
import handlers.ActivityCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONException
import org.json.JSONObject
import rx.functions.Action1
import toast.ToastUtil
import ui.dialog.DialogChoiceListener
import java.io.File
import com.dx.prilalia.activity.test.Test4Activity
import com.dx.prilalia.callplus.CallMainService

/**
 * Shared callback object; [window_type] selects which screen [context] is and how each callback behaves.
 */
class CallbackRouter : OnRefreshLoadMoreListener, Glide.RequestOptionsFactory, Action1<Any?>,
    DialogChoiceListener, AuthUIControlClickListener, TokenResultListener,
    OSSCompletedCallback<PutObjectRequest, PutObjectResult>, ExecuteCallback, OnPermissionCallback,
    app.pay.PayCallback, app.emoji.picker.CompletionListener, app.dialog.ResultCallback {

    /**
     * Selects the branch in the callbacks that switch on it; callbacks that do not switch ignore
     * it.
     */
    @JvmField
    val window_type: Int

    /**
     * The object each branch casts to. For build() it may also be a RequestOptions or null.
     */
    @JvmField
    val context: Any?

    constructor(context: Any?, type: Int) {
        // Both fields are vals, so a router never changes kind or target after creation.
        window_type = type
        this.context = context
    }

    /** Type 28: the second charge-pack dialog's payment; a paid order closes it as its no-SDK path does. */
    override fun onPaySuccess() {
        // The event is posted on tag 1 before the dialog is cast and dismissed.
        TagBus.getInstance().post(1, "event_recharge_ok")
        (context as app.dialog.ChargePackDialog2).dismiss()
    }

    override fun onPayFailed(status: String?) {
        // The status is not read, so every failure status shows the same toast.
        ToastUtil.show("支付失败")
    }

    private fun onRefreshStub(refreshLayout: LayoutProvider) {
    }

    private fun onStopStub() {
    }

    private fun onReleaseStub() {
    }

    private fun onLoadStub() {
    }

    /**
     * The permission list and doNotAskAgain are not read. Kind 21 only shows a toast. Every other
     * kind rebuilds the nearby tabs with false, the same flag onGranted passes when a saved
     * location exists.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        when (window_type) {
            21 -> {
                ToastUtil.show("授权失败，请授予悬浮窗权限")
            }
            else -> {
                NearbyTabFragment.setupTabs(context as NearbyTabFragment, false)
            }
        }
    }

    // Kind 5: YoungVerifyCodeActivity's code input; the entered code is what submitCode checks.
    override fun onComplete(content: String) {
        (context as com.dx.prilalia.activity.young.YoungVerifyCodeActivity).code = content
    }

    /**
     * Dismissal takes no action for any kind.
     */
    override fun onDismiss() {}

    // Kind 0: Test4Activity's input dialog; the entered user id starts the call service, which the
    // screen binds (its connection marks it bound, onDestroy unbinds and stops it).
    override fun onResult(str: String?) {
        val activity = context as Test4Activity
        val intent = Intent(activity, CallMainService::class.java).putExtra("callUserId", str)
        activity.startService(intent)
        activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * A null context yields a fresh default RequestOptions. A non-null context that is not a
     * RequestOptions throws ClassCastException.
     */
    override fun build(): RequestOptions {
        return context as RequestOptions? ?: RequestOptions()
    }

    /**
     * Each kind advances its own page counter before calling its loader with "loadmore"; for
     * example, page 3 becomes 4 before the call. The blacklist uses pageNo rather than page. Kind
     * 1 ignores load-more, and any unlisted kind is treated as a TrendsFragment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (window_type) {
            1 -> {
            }
            11 -> {
                val activity = context as HomeTrends2Activity
                activity.page += 1
                activity.loadTrends("loadmore")
            }
            18 -> {
                val activity = context as LikeMeUsersActivity
                activity.page += 1
                activity.loadUsers("loadmore")
            }
            19 -> {
                val activity = context as SystemMsgActivity
                activity.page += 1
                activity.loadData("loadmore")
            }
            22 -> {
                val fragment = context as BlacklistFragment
                fragment.pageNo += 1
                fragment.loadData("loadmore")
            }
            else -> {
                val fragment = context as TrendsFragment
                fragment.page += 1
                fragment.loadTrends("loadmore")
            }
        }
    }

    /**
     * Mirrors onLoadMore, but resets the counter to 1 and passes "refresh". Kind 1 only logs.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (window_type) {
            1 -> {
                (context as Test2Activity).log_w("onRefresh ")
            }
            11 -> {
                val activity = context as HomeTrends2Activity
                activity.page = 1
                activity.loadTrends("refresh")
            }
            18 -> {
                val activity = context as LikeMeUsersActivity
                activity.page = 1
                activity.loadUsers("refresh")
            }
            19 -> {
                val activity = context as SystemMsgActivity
                activity.page = 1
                activity.loadData("refresh")
            }
            22 -> {
                val fragment = context as BlacklistFragment
                fragment.pageNo = 1
                fragment.loadData("refresh")
            }
            else -> {
                val fragment = context as TrendsFragment
                fragment.page = 1
                fragment.loadTrends("refresh")
            }
        }
    }

    /**
     * Kind 10 blacklists the viewed user, with callback kind 6 handling the reply. Kind 16 opens
     * the system settings page for the camera permission. Any other kind removes the interaction
     * with the fragment's current user, with callback kind 1 handling the reply.
     */
    override fun sel_button_2() {
        when (window_type) {
            10 -> {
                val activity = context as HomePageOldActivity
                activity.getDataFromServer(
                    ApiClient.getApi().addBlack(null, activity.userId),
                    HomePageOldRequestCallback(activity, 6)
                )
            }
            16 -> {
                XXPermissions.startPermissionActivity(
                    SendVideoActivity.getActivityContext(context as SendVideoActivity),
                    "android.permission.CAMERA"
                )
            }
            else -> {
                val fragment = context as InteractsFragment2
                fragment.getDataFromServer(
                    ApiClient.getApi().removeInteract(null, fragment.user.id),
                    InteractsCallback2(fragment, 1)
                )
            }
        }
    }

    /**
     * Only kinds 20 and 23 read the argument: kind 20 expects a RequestCall, and kind 23 expects a
     * String user id unless the context is a TrendLikesFragment.
     */
    override fun call(`var`: Any?) {
        when (window_type) {
            9 -> {
                (context as HomePageActivity).giftInfo = null
            }
            15 -> {
                (context as MeetActivity).refreshAdapter()
            }
            17 -> {
                (context as StartActivity).finish()
            }
            19 -> {
                // The mine tab hears the sign list's state (event_has_event_task); no view of the
                // tab shows it.
            }
            // The cast on the next line throws if the argument is not a RequestCall. After it, the
            // argument is smart-cast for the rest of this branch.
            20 -> {
                `var` as RequestCall
                val call_id = `var`.call_id
                val manager = context as CallManager

                // An empty call id means no match was returned. The match round resets to 0, the
                // call stops, and the no-call-id event is posted.
                if (CallManager.isEmpty(call_id)) {
                    manager.matchRound = 0
                    manager.stopCall()
                    TagBus.getInstance().post("event_get_matchers_nocallid", "event_get_matchers_nocallid")
                } else {
                    // A result that arrives after searching has ended is dropped without starting
                    // a call.
                    if (manager.searching) {
                        // The call client is initialised before the request is stored and the call
                        // is started.
                        CallPlusManager2.getInstance().initCall()
                        manager.requestedCall = `var`
                        val id = `var`.target_id
                        val userIds = listOf(id)
                        val type = RCCallPlusType.PRIVATE
                        val config: RCCallPlusPushConfig = RCCallPlusPushConfig.Builder.create().build()
                        val extraInfo = CallExtra()
                        val mMyInfo = MyApplication.getInstance().getMyInfo()
                        val mygender = mMyInfo.gender
                        extraInfo.from_id = mMyInfo.id
                        extraInfo.from_avatar = mMyInfo.avatar
                        extraInfo.from_nickname = mMyInfo.nickname
                        // The extras carry both sides' identity together with the coins, price,
                        // call id and card values from the request, so the callee receives them
                        // with the call.
                        extraInfo.from_coins = `var`.my_coins
                        extraInfo.from_gender = mygender.toString()
                        extraInfo.price = `var`.target_price
                        extraInfo.to_id = id
                        extraInfo.to_nickname = `var`.target_name
                        extraInfo.to_avatar = `var`.target_avatar
                        // The target's gender is set opposite to one's own: gender 1 gives "2",
                        // and any other value, including 0, gives "1".
                        extraInfo.to_gender = if (mygender == 1) "2" else "1"
                        extraInfo.call_id = `var`.call_id
                        extraInfo.good_count = `var`.good_count
                        extraInfo.my_cards = `var`.my_cards
                        extraInfo.card_golds = `var`.card_golds.toString()
                        extraInfo.stream_target = `var`.stream_target.toString()

                        val gson = Gson()

                        // The extras are serialised to JSON and passed as the call's extra data
                        // string.
                        val data = gson.toJson(extraInfo)
                        // The match type (userId) 0 starts an audio call; any other value starts a video call.
                        if (manager.userId == 0) {
                            RCCallPlusClient.getInstance().startCall(userIds, type, RCCallPlusMediaType.AUDIO, config, data)
                        } else {
                            RCCallPlusClient.getInstance().startCall(userIds, type, RCCallPlusMediaType.VIDEO, config, data)
                        }

                        // The state is set to 3 once the call has been started.
                        CallManager.callState = 3
                        // The pending timeout is removed before it is reposted, so only one is
                        // ever queued. Each accepted match restarts the 15000 ms (15 s) window.
                        manager.handler.removeCallbacks(manager.timeoutTask)
                        manager.handler.postDelayed(manager.timeoutTask, 15000L)
                    }
                }
            }
            23 -> {
                if (context is TrendLikesFragment) {
                    // A like on the trend detail reloads the trend's likes from the first page.
                    context.page = 1
                    context.loadLikes("refresh")
                    return
                }
                // From here the context must be a GuardListFragment, and the argument must be a
                // String.
                `var` as String
                val userId = `var`
                val fragment = context as GuardListFragment
                // Nothing changes when the guard list or the id is empty.
                if (!fragment.isListEmpty(fragment.items) && !fragment.isStringEmpty(userId)) {
                    // Only the first free guard matching the id ("0" matches any) is updated
                    for (item in fragment.items as ArrayList<GuardForBoy>) {
                        if (item.is_free == 1 && (userId == "0" || userId == item.id)) {
                            item.is_free = 0
                            // The adapter is rebound only after the flag flips. The return ends
                            // the scan, so any later matching guards stay free.
                            GuardListFragment.bindAdapter(fragment)
                            return
                        }
                    }
                }
            }
            // Kind 25 always shows the back layout.
            25 -> {
                val fragment = context as MineFragment
                fragment.binding.backLayout.visibility = View.VISIBLE
                // MMKV's decodeInt returns 0 for a missing key, so a user with no stored value
                // also gets the close icon.
                val x = MMKV.defaultMMKV().decodeInt("cf_r_tag_" + fragment.getUser().user_id)

                if (x == 0) {
                    fragment.binding.closeIcon.visibility = View.VISIBLE
                }
            }
            // Kind 26 reloads the fans list. Any unlisted kind resets the video tab to position 0.
            26 -> {
                (context as FansFragment).loadFansList()
            }
            else -> {
                (context as VideoFragment).tabPosition = 0
            }
        }
    }

    /**
     * The progress dialog is cancelled first. DelayedInitTask 4 then goes through runOnUiThread so
     * that it runs on the main thread.
     */
    override fun onFailure(request: PutObjectRequest?, e: ClientException?, e1: ServiceException?) {
        val activity = context as SendContentActivity
        activity.cancelProgressDialog()
        activity.log_w("send file fail")
        activity.runOnUiThread(DelayedInitTask(4))
        // The client and service exceptions are checked separately, so either one, both or neither
        // may be logged.
        if (e != null) {
            activity.log_w("clientExcepion =" + e.message)
        }
        if (e1 != null) {
            activity.log_w("serviceException =" + e1.message)
        }
    }

    /**
     * FFmpeg's completion callback: 255 is logged as a cancellation, 0 as success, and any other
     * code is logged as a failure without further action.
     */
    override fun apply(executionId: Long, returnCode: Int) {
        val activity = context as SendTrendsActivity

        if (returnCode == 255) {
            Log.i(activity.TAG, "Async command execution cancelled by user.")
        } else if (returnCode == 0) {

            val file: File = File(activity.uploadTask.outputPath as String)

            // The limit is 100,000,000 bytes (decimal 100 MB). A file of 100,000,001 bytes gets
            // the toast and is not uploaded.
            if (file.length() > 100000000L) {
                ToastUtil.show("上传视频大小不能超过100MB")
            } else {
                Log.i(activity.TAG, "Async command execution completed successfully." + "file.length()=" + file.length())
                // videoUrl is set to the output path before uploadVideo is called.
                activity.videoUrl = (activity.uploadTask.outputPath as String)
                activity.uploadVideo()
            }
        } else {
            Log.i(activity.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode))
        }
    }

    /**
     * An empty or null jsonString leaves jobj null. Malformed JSON becomes an empty object, so
     * optBoolean reads false and optString reads "".
     */
    override fun onClick(s: String, msg: Context, jsonString: String?) {
        var jobj: JSONObject? = null
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                jobj = JSONObject(jsonString)
            }
        } catch (exception: JSONException) {
            jobj = JSONObject()
        }
        val jsObj = jobj
        val activity = context as LoginActivity
        // The codes are compared as strings. 700002 shows a toast when isChecked is false or
        // absent, 700003 and 700004 only log, and any other code is ignored.
        when (s) {
            "700001" -> {
                Log.e(activity.TAG, "点击了授权页默认切换其他登录方式")
            }
            "700002" -> {
                val isChecked = jsObj!!.optBoolean("isChecked")
                if (!isChecked) {
                    ToastUtil.show("请阅读并勾选下方协议")
                }
            }
            "700003" -> {
                val isChecked = jsObj!!.optBoolean("isChecked")
                Log.e(activity.TAG, "checkbox状态变为" + jsObj.optBoolean("isChecked"))
            }
            "700004" -> {
                val name = jsObj!!.optString("name")
                val url = jsObj.optString("url")
                Log.e(activity.TAG, "点击协议，name: $name, url: $url")
            }
            else -> {
            }
        }
    }

    /**
     * Any token failure disables one-key login on the photo wall screen.
     */
    override fun onTokenFailed(msg: String?) {
        (context as PhotoWallActivity).oneKeyLoginEnabled = false
    }

    /**
     * Only code "600024" acts: it calls accelerateLoginPage with 5000 and ActivityCallbacks kind
     * 10. Other codes do nothing, and parse errors are printed and swallowed.
     */
    override fun onTokenSuccess(value: String?) {
        try {
            val tokenRet: TokenRet = TokenRet.fromJson(value)
            if ("600024" == tokenRet.getCode()) {
                val activity = context as PhotoWallActivity
                activity.authHelper.accelerateLoginPage(5000, ActivityCallbacks(activity, 10))
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kind 21 starts the small float window only when every permission was granted; a partial
     * grant does nothing.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        when (window_type) {
            21 -> {
                if (allGranted) {
                    (context as ImageCleanupTask).activity.startSmallFloatWindow()
                }
            }
            else -> {
                // decodeDouble returns 0.0 for a missing key.
                val prefs = MMKV.defaultMMKV()
                val lontitude = prefs.decodeDouble("longitude")
                val latitude = prefs.decodeDouble("latitude")
                val fragment = context as NearbyTabFragment
                // Either coordinate at 0.0 sets the tabs up with true; for example, latitude 31.2
                // with longitude 0.0 gives true. In both cases location updates are then started
                // on the host MainActivity.
                if (lontitude == 0.0 || latitude == 0.0) {
                    NearbyTabFragment.setupTabs(fragment, true)
                } else {
                    NearbyTabFragment.setupTabs(fragment, false)
                }
                (fragment.activity as MainActivity).startLocation()
            }
        }
    }

    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
        // Kind 29 is the voice note's recording (VoiceNoteDialog): its key is published from the
        // main thread (DispatchRunnable 11).
        if (window_type == 29) {
            (context as app.dialog.VoiceNoteDialog).filePath = request.objectKey
            android.os.Handler(android.os.Looper.getMainLooper()).post(com.dx.prilalia.fragment.DispatchRunnable(this, 11))
            return
        }
        val activity = context as SendContentActivity

        activity.log_w("send file ok")

        val objectKey = request.objectKey
        activity.log_w("objectKey =" + objectKey)
        // Kind 11 is the thumbnail upload: its key goes out as the trend's thumb (draftTitle) and
        // the keyword check then sends the trend.
        if (window_type == 11) {
            activity.draftTitle = objectKey
            activity.filterBannedKeywords()
            return
        }
        // For an upload of any kind other than 11 or 29, the image key goes into draftText and the
        // thumbnail is uploaded under "trend". filterBannedKeywords therefore runs only after both
        // uploads succeed.
        activity.draftText = objectKey
        activity.sendFileToOss("trend", activity.imageThumbnailPath, CallbackRouter(activity, 11))
    }

    /**
     * The first button takes no action for any kind.
     */
    override fun sel_button_1() {
    }

    companion object {
        @JvmField
        var instance: CallbackRouter? = null
    }
}
