/*
 * Acts as one callback object for many screens: the constructor stores a type number in index, and
 * each listener method switches on index, casts `object` to the host that branch expects (an
 * activity, fragment or manager) and runs that host's logic, with the else branch as the fallback
 * host. The same class also serves as a container. Type 1 holds an insertion-ordered map that
 * round-trips through a JSON array of [key, value] pairs, and type 7 holds an ArrayList used as a
 * max-heap of ints through push and poll. The getInstance singleton holds a disk cache. Every
 * branch casts `object` without a check, so the index given at construction must match the host
 * type its branch expects, or a ClassCastException follows.
 */
package com.dx.prilalia.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bus.TagBus
import ui.dialog.DialogChoiceListener
import com.airbnb.lottie.LottieAnimationView
import com.prilalia.activity.GiftNumInputActivity
import com.prilalia.activity.HomePageActivity4
import com.prilalia.activity.HomePageOldActivity
import com.prilalia.activity.HomeTrends2Activity
import com.prilalia.activity.LoginActivity
import com.prilalia.activity.LoginResultCallback
import com.prilalia.activity.PhotoWallActivity
import com.prilalia.activity.SendContentActivity
import com.prilalia.activity.SendTrendsActivity
import com.prilalia.activity.SendVideoActivity
import com.prilalia.activity.StartActivity
import com.prilalia.activity.TrendsRequestCallback
import com.dx.prilalia.activity.auth.RealAuthInputActivity
import com.dx.prilalia.activity.msg.RecentVisitorActivity
import com.dx.prilalia.callplus.CallMainActivity
import com.dx.prilalia.callplus.CallManager
import com.dx.prilalia.callplus.ReveiveCallDialogActivity
import com.dx.prilalia.faceunity.FaceBeautyActivity
import com.dx.prilalia.fragment.GiftRecordFragment
import com.dx.prilalia.fragment.FansFragment
import com.dx.prilalia.fragment.GuardListFragment
import com.dx.prilalia.fragment.InteractsFragment2
import com.dx.prilalia.fragment.MineFragment
import com.dx.prilalia.fragment.TrendsFragment
import com.dx.prilalia.fragment.VideoFragment
import com.dx.prilalia.model.CallMatch
import com.dx.prilalia.model.Trends
import com.hjq.permissions.OnPermissionCallback
import com.mob.MobSDK
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.tencent.mmkv.MMKV
import app.emoji.picker.DanmakuController
import app.dialog.RechargeDialog
import diskcache.DiskCache
import app.adapter.ItemActionListener
import keyboard.KeyboardVisibilityListener
import app.network.ApiClient
import retrofit2.Call
import org.json.JSONArray
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import rx.functions.Action1
import app.callback.TaskRunnable
import toast.ToastUtil
import stack.ActivityStack
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 多用途回调：`index` 决定各回调执行哪一段逻辑，`object` 为对应的宿主对象或数据。
 */
class MultiTypeHandler : OnPermissionCallback, KeyboardVisibilityListener, Action1<Any?>, DialogChoiceListener, TokenResultListener, ItemActionListener, DanmakuController, OnRefreshLoadMoreListener {

    /**
     * The target of every callback, whose runtime type follows index: a map for 1, a list for 7, a
     * disk cache (or null) for the singleton, and the host object for the callback indices.
     */
    @JvmField
    var `object`: Any?

    @JvmField
    val index: Int

    companion object {
        /**
         * Because && binds tighter than ||, internal cache is used when external storage is
         * unmounted and removable, or when there is no external cache dir at all; otherwise
         * external cache is used. The result is <dir>/HttpCache, and the directory is not created
         * here.
         */
        @JvmStatic
        fun getHttpCacheDir(context: Context): File {
            val path = if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable() || context.getExternalCacheDir() == null) {
                context.getCacheDir().getPath()
            } else {
                context.getExternalCacheDir()!!.getPath()
            }
            return File(path + File.separator + "HttpCache")
        }

        /**
         * The singleton is built at most once, under the class lock, so concurrent first calls
         * share one instance. A null context only returns the current instance, which is null
         * until some call passes a context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): MultiTypeHandler? {
            if (instance == null && context != null) {
                val handler = MultiTypeHandler(0)
                // If opening the cache throws IOException, the handler is still stored with
                // `object` left null, and later calls return it without trying again.
                try {
                    val cache = handler.`object` as DiskCache?
                    if (cache != null) {
                        cache.close()
                        handler.`object` = null
                    }

                    // The installed versionCode is passed as the cache version, with 1 used when
                    // the package lookup fails.
                    val versionCode: Int = try {
                        val pm = context.packageManager
                        val pi = pm.getPackageInfo(context.packageName, 0)
                        pi.versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        1
                    }
                    // The size cap is 50 * 1024 * 1024 = 52,428,800 bytes.
                    handler.`object` = DiskCache.open(getHttpCacheDir(context), versionCode, (50 * 1024 * 1024).toLong())
                } catch (e: IOException) {
                    // NOP.
                }
                instance = handler
            }
            return instance
        }

        /**
         * The shared instance behind getInstance; it is assigned only there in the code shown.
         */
        @JvmField
        var instance: MultiTypeHandler? = null

        /**
         * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex characters, two per
         * byte.
         */
        @JvmStatic
        fun md5(string: String): String {
            var digest: MessageDigest? = null
            try {
                digest = MessageDigest.getInstance("MD5")
                digest.reset()
                digest.update(string.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {

            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            val byteArray = digest!!.digest()
            val md5StrBuff = StringBuffer()
            for (i in byteArray.indices) {
                // The 0xFF mask turns a signed byte into 0..255, so -1 becomes 255, which prints
                // as "ff". Values below 0x10 give one digit and get a leading zero, so 0x0A
                // becomes "0a" and each byte adds exactly two characters.
                if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
            }

            return md5StrBuff.toString()
        }
    }

    /**
     * Type 1 starts an empty insertion-ordered map for getJsonString, and type 7 starts an empty
     * list for push and poll. Any other type leaves `object` null.
     */
    constructor(type: Int) {
        `object` = when (type) {
            1 -> LinkedHashMap<Any?, Any?>()
            7 -> ArrayList<Any?>()
            else -> null
        }
        index = type
    }

    /**
     * Parses a JSON array of two-element arrays into the map in order, reading both elements as
     * strings. For example, [["a","1"],["b","2"]] gives a→1, b→2. A repeated key overwrites the
     * value but keeps its first position.
     */
    constructor(`object`: String) {
        this.`object` = LinkedHashMap<Any?, Any?>()
        this.index = 1
        @Suppress("UNCHECKED_CAST")
        val tmp = this.`object` as LinkedHashMap<Any?, Any?>
        // Any parse error is printed and swallowed, so the map keeps only the pairs read before
        // the bad element. Invalid JSON leaves it empty.
        try {
            val jsonArray = JSONArray(`object`)
            for (i in 0..jsonArray.length() - 1) {
                val arr = jsonArray.getJSONArray(i)
                tmp.put(arr.getString(0), arr.getString(1))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The general form for callbacks: the host is stored as given, and type selects the branch in
     * each listener method.
     */
    constructor(`object`: Any?, type: Int) {
        this.`object` = `object`
        this.index = type
    }

    private fun initState() {

    }

    private fun initHelper() {

    }

    private fun initNodes() {

    }

    private fun initIndex(i: Int) {

    }

    private fun initLists() {

    }

    /**
     * The inverse of the String constructor: each entry becomes a [key, value] array in insertion
     * order. When `object` is not a map, or is null, the cast throws, the error is printed and
     * "[]" is returned.
     */
    fun getJsonString(): String {
        try {
            val jsonArray = JSONArray()
            for (o in (`object` as LinkedHashMap<*, *>).entries) {
                val jsonArm = JSONArray()
                jsonArm.put(o.key).put(o.value)
                jsonArray.put(jsonArm)
            }

            return jsonArray.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return JSONArray().toString()
    }

    /**
     * 加入新节点
     * @param v
     */
    fun push(v: Int) {
        @Suppress("UNCHECKED_CAST")
        val tmp = `object` as ArrayList<Int>
        // A value is skipped only when it equals the root or the last slot. An equal value deeper
        // in the list is still added, so duplicates can exist, and poll removes every copy that
        // reaches the root.
        if (tmp.size > 0 && (tmp.get(0) == v || tmp.last() == v)) {
            return
        }
        var k = tmp.size
        tmp.add(v)
        /*开始向上调整*/
        while (k > 0) {
            // Here + binds tighter than the infix ushr, so the parent is ((k+1) ushr 1) - 1, the
            // same as (k-1)/2. For example, k=4 gives 5 ushr 1 = 2, then 1.
            val parentK = (k + 1 ushr 1) - 1
            val parentValue = tmp.get(parentK)
            // Smaller parents are shifted down one slot at a time, and v is written once at its
            // final slot. A tie stops the climb. Trace: pushing 8 into [9,5,7] moves 5 to slot 3,
            // then stops under 9, giving [9,8,7,5].
            if (v <= parentValue) {
                break
            }
            tmp.set(k, parentValue)
            k = parentK
        }
        tmp.set(k, v)
    }

    /**
     * 拿出根节点（最大堆），取后会删除所有与之相等的节点
     */
    fun poll(): Int {
        @Suppress("UNCHECKED_CAST")
        val tmp = `object` as ArrayList<Int>
        // An empty heap is logged and then always throws.
        if (tmp.size <= 0) {
            // An empty heap is logged and then throws NullPointerException, so callers must check
            // the list is non-empty first.
            Log.e("MultiTypeHandler", "Set is empty")
            throw NullPointerException()
        }

        val result = tmp.get(0)
        // The loop removes the root again while the new root equals the result. Trace: [9,9,3]
        // sifts to [9,3] after the first removal, then to [3], and 9 is returned.
        while (tmp.isNotEmpty() && tmp.get(0) == result) {
            // The last element moves to the root and the list shrinks by one. With one element
            // left, this empties the list and the outer loop ends.
            tmp.set(0, tmp.last())
            tmp.removeAt(tmp.size - 1)
            var k = 0
            val size = tmp.size
            val half = size ushr 1
            // Only slots below size/2 have children, so k < half keeps leftK in range.
            while (k < half) {
                val nodeValue = tmp.get(k)
                // The left child is 2k+1 (`leftK`) and the right child is 2k+2 (`rightK`). The
                // right child is compared only when it exists.
                val rightK = (k + 1) * 2
                val leftK = rightK - 1
                val leftValue = tmp.get(leftK)
                if (rightK < size) {
                    val rightValue = tmp.get(rightK)
                    // When the right child is strictly larger, it is the only candidate: swap if
                    // it beats the node, otherwise stop. Tied children fall through to the left
                    // child.
                    if (rightValue > leftValue) {
                        if (rightValue > nodeValue) {
                            tmp.set(k, rightValue)
                            tmp.set(rightK, nodeValue)
                            k = rightK
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= nodeValue) {
                    break
                }
                tmp.set(k, leftValue)
                tmp.set(leftK, nodeValue)
                k = leftK
            }
        }
        return result
    }

    /**
     * Index 15 does nothing. Every other index treats the host as SendTrendsActivity and opens its
     * photo picker.
     */
    override fun onRetry() {
        when (index) {
            15 -> {
            }
            else -> {
                val user = `object` as SendTrendsActivity
                user.openPhotoPicker()
            }
        }
    }

    override fun onReplyClick(position: Int) {
        when (index) {
            15 -> {
            }
            else -> {
                // The item at position is removed from both lists. imagePaths is trimmed only when
                // it is non-empty, but imageUris is always trimmed, so position must be valid
                // there. Emptying imageUris clears isVideo before the grid and the send button are
                // refreshed.
                val user = `object` as SendTrendsActivity
                if (user.imagePaths.isNotEmpty()) {
                    user.imagePaths.removeAt(position)
                }
                user.imageUris.removeAt(position)
                if (user.imageUris.isEmpty()) {
                    user.isVideo = false
                }
                user.refreshImageGrid()
                user.updateSendButton()
            }
        }
    }

    override fun onItemClick(position: Int) {
        when (index) {
            15 -> {
                // Index 15 ignores position: SendContentActivity plays its video or previews its
                // images as a whole. Other indices preview the clicked position.
                val user = `object` as SendContentActivity
                if (user.isVideo) {
                    SendContentActivity.playVideo(user)
                } else {
                    SendContentActivity.showImagePreview(user)
                }
                return
            }
            else -> {
                SendTrendsActivity.showPreview(`object` as SendTrendsActivity, position)
            }
        }
    }

    /**
     * Each host keeps its own page counter. The counter is incremented before the load and passed
     * with the "loadmore" tag. Index 20 uses RecentVisitorActivity, 24 uses InteractsFragment2,
     * and all others use GiftRecordFragment.
     */
    override fun onLoadMore(layoutProvider: RefreshLayout) {
        when (index) {
            20 -> {
                val user = `object` as RecentVisitorActivity
                user.pageIndex++
                user.loadVisitors("loadmore")
            }
            24 -> {
                val user = `object` as InteractsFragment2
                user.page++
                user.loadUsers("loadmore")
            }
            else -> {
                val user = `object` as GiftRecordFragment
                user.page++
                user.loadPage("loadmore")
            }
        }
    }

    /**
     * The same hosts as onLoadMore, but the counter is reset to 1 before reloading with the
     * "refresh" tag.
     */
    override fun onRefresh(layoutProvider: RefreshLayout) {
        when(index) {
            20 -> {
                val user = `object` as RecentVisitorActivity
                user.pageIndex = 1
                user.loadVisitors("refresh")
            }

            24 -> {
                val user = `object` as InteractsFragment2
                user.page = 1
                user.loadUsers("refresh")
            }

            else -> {
                val user = `object` as GiftRecordFragment
                user.page = 1
                user.loadPage("refresh")
            }

        }

    }

    override fun sel_button_1() {
    }

    /**
     * Index 12 requires currentTrend to be non-null, since !! throws otherwise. It sends a delete
     * call for that trend through the host with TrendsRequestCallback. Index 14 ticks the
     * agreement box before one-key login. Other indices open RealAuthInputActivity from
     * FansFragment.
     */
    override fun sel_button_2() {
        when(index) {
            12 -> {
                val user = `object` as HomeTrends2Activity
                val trend = user.currentTrend
                val apiService = ApiClient.instance.getApi()
                val call = apiService.deleteTrend(trend!!.getTrend_id()) as Call<Any>
                user.getDataFromServer(call, TrendsRequestCallback(user, 0))
            }
            14 -> {
                val user = `object` as PhotoWallActivity
                (user.binding.cbAgree as CheckBox).setChecked(true)
                PhotoWallActivity.showOneKeyLogin(user)
            }
            else -> {
                val user: Fragment = `object` as FansFragment
                val context = user.getContext()
                val intent = Intent(context, RealAuthInputActivity::class.java)
                user.startActivity(intent)
                return
            }
        }
    }

    /**
     * Index 2 reports the missing camera permission. Index 17 shows the permission dialog only for
     * a permanent denial that comes within 300 ms of the host's timestamp. Other indices show the
     * call-answer failure toast.
     */
    override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
        when(index) {
            2 -> {
                ToastUtil.show("没有相机权限，无法预览")
                return
            }
            17 -> {
                if (doNotAskAgain) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val user = `object` as SendVideoActivity
                    if (currentTimeMillis - user.timestamp < 300) {
                        user.showPermissionDialog()
                    }
                }
                return
            }
            else -> {
                ToastUtil.show("获取权限失败，无法接听通话")
                return
            }
        }
    }

    /**
     * In this method the flag gates success. Index 17 opens video capture, and the fallback opens
     * the call screen, only when the flag is true. Index 2 ignores the flag: it marks the
     * permission granted and starts the loader.
     */
    override fun onGranted(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
        when(index) {
            2 -> {
                val user = `object` as FaceBeautyActivity
                user.switchPermissionGranted = true
                user.loader.start()
            }
            17 -> {
                if (doNotAskAgain) {
                    val user = `object` as SendVideoActivity
                    SendVideoActivity.openVideoCapture(user)
                }
            }
            else -> {
                if (!doNotAskAgain) {
                    ToastUtil.show("获取权限失败，无法接听通话")
                } else {
                    // The dialog finishes first and then starts CallMainActivity, passing the call
                    // id, media type and caller id, which CallMainActivity reads under those extra
                    // keys.
                    val user = `object` as ReveiveCallDialogActivity
                    user.finish()
                    val intent = Intent(ReveiveCallDialogActivity.getActivityContext(user), CallMainActivity::class.java)
                    intent.putExtra("in_callId", user.callId)
                    intent.putExtra("call_type", user.callMediaType)
                    intent.putExtra("callerUId", user.callerUserId)
                    user.startActivity(intent)
                }
            }
        }
    }

    /**
     * Opening the keyboard only logs. On hide, index 9 closes GiftNumInputActivity, and every
     * other index dismisses HomePageOldActivity's progress dialog.
     */
    override fun onVisibilityChanged(isOpen: Boolean) {
        when(index) {
            9 -> {
                val user = `object` as GiftNumInputActivity
                user.log_w("onVisibilityChanged isOpen= " + isOpen)
                if (!isOpen) {
                    user.finish()
                }
            }
            else -> {
                val user = `object` as HomePageOldActivity
                user.log_w("onVisibilityChanged isOpen= " + isOpen)
                if (!isOpen) {
                    user.progressDialog.dismiss()
                }
            }
        }
    }

    override fun call(data: Any?) {
        when(index) {
            10 -> {
                // Index 10 shows the recharge dialog, flagged with out_no_money, only when
                // HomePageActivity4 is the top activity on the stack. While another screen is in
                // front, nothing appears.
                val topActivity = ActivityStack.currentActivity()
                val user: FragmentActivity = `object` as HomePageActivity4
                if (topActivity.equals(user)) {
                    val dialog = RechargeDialog()
                    val args = Bundle()
                    args.putBoolean("out_no_money", true)
                    dialog.setArguments(args)
                    dialog.show(user.supportFragmentManager, "RechargeDialog")
                }
            }
            18 -> {
                // Index 18 acts only on a String payload and only off an emulator. It saves the
                // privacy-agreed flag first, then runs the app and host init steps in this order,
                // including one TaskRunnable with index 22 on a new thread.
                if (data is String) {
                    val message = "EVENT_PRIVACY_OK data:" + data
                    val user = `object` as StartActivity
                    user.log_d(message)
                    if (!user.isEmulator()) {
                        MMKV.defaultMMKV().encode("isPrivacyAgreed", true)
                        user.getApplicationContext().getDevicesIds()
                        user.fetchSysInit()
                        user.getApplicationContext().initRongIM()
                        MobSDK.submitPolicyGrantResult(true)
                        user.getApplicationContext().initFURenderer()
                        Thread(TaskRunnable(this, 22)).start()
                        user.getApplicationContext().getOAID()
                        user.initAdConvert()
                        user.getApplicationContext().copyLocDb()
                    }
                }
            }
            21 -> {
                // Index 21 stores the match and posts event_get_matchers2 every time. Only while
                // searching, with a non-zero retrying value, does it rebuild matcherIds, taking id
                // whenever user_id is empty, and schedule the next call with false.
                val callMatch = data as CallMatch
                val user = `object` as CallManager
                user.callMatch = callMatch
                TagBus.getInstance().post("event_get_matchers2", "event_get_matchers2")

                if (user.searching && user.callMatch.getRetrying() != 0) {
                    user.matcherIds.clear()
                    val matches = user.callMatch.getList()
                    if (matches != null && matches.size != 0) {
                        for (matchUser in matches) {
                            var userId = matchUser.getUser_id()
                            if (CallManager.isEmpty(userId)) {
                                userId = matchUser.getId()
                            }
                            user.matcherIds.add(userId)
                        }
                    }

                    user.scheduleNextCall(false)
                }
                return
            }
            23 -> {
                val user = `object` as GuardListFragment
                // Index 23 rebinds only once the fragment's adapter exists.
                if (user.adapter != null) {
                    GuardListFragment.bindAdapter(user)
                }
                return
            }
            25 -> {
                val user = `object` as MineFragment
                val myInfo = user.myInfo
                // Index 25 sets auth_real_name to 1 on the cached info, pushes it to the app and
                // refreshes the view. When myInfo is null, nothing happens.
                if (myInfo != null) {
                    myInfo.setAuth_real_name(1)
                    user.getApp().setMyInfo(user.myInfo)
                    user.refresh_userInfo()
                }
                return
            }
            28 -> {
                // Index 28 expects a Trends payload, and any other data type makes the cast throw.
                val trend = data as Trends
                TrendsFragment.updateTrend(`object` as TrendsFragment, trend)
                return
            }
            else -> {
                // This fallback serves every index not listed above. It starts VideoFragment's
                // animation only when it is not already running, so repeated events do not restart
                // it.
                val user = `object` as VideoFragment
                val animationView = user.binding.host as LottieAnimationView
                if (!animationView.isAnimating) {
                    animationView.setVisibility(View.VISIBLE)
                    animationView.playAnimation()
                }
                return
            }
        }

    }

    override fun onTokenSuccess(ret: String) {
        var tokenRet: TokenRet? = null
        var isGetTokenSuccess = false
        try {
            // If the JSON cannot be parsed, the method returns before `object` is touched. A code
            // equal to 600001 is only logged.
            tokenRet = TokenRet.fromJson(ret)
            isGetTokenSuccess = ("600001" == tokenRet!!.getCode())
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val user = `object` as LoginActivity
        try {
            if (isGetTokenSuccess) {
                Log.i(user.TAG, "唤起授权页成功：" + ret)
            }
            // Only code 600000 carries a token. It is sent to login with the fixed "2" argument
            // and the clipboard text, but only when that text is exactly 32 characters; otherwise
            // null is sent. The auth listener is then detached.
            if ("600000" == tokenRet!!.getCode()) {
                Log.i(user.TAG, "获取token成功：" + ret)
                val token = tokenRet.getToken()
                val otherData = "2"
                var contents = AppUtils.getClipboardText(user)
                if (contents != null && contents.length != 32) {
                    contents = null
                }
                val call = ApiClient.instance.getApi().login(otherData, null, null, token, contents) as Call<Any>
                user.getDataFromServer(call, LoginResultCallback(user, 1))
                user.authHelper.setAuthListener(null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Whatever the parsed code is, the failure is logged, the login page is closed and the
     * listener is detached.
     */
    override fun onTokenFailed(ret: String) {
        val user = `object` as LoginActivity
        Log.e(user.TAG, "获取token失败：" + ret)
        try {
            val isIgnore = "700000" == TokenRet.fromJson(ret).getCode()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        user.authHelper.quitLoginPage()
        user.authHelper.setAuthListener(null)
    }
}
