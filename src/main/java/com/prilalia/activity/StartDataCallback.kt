/*
 * Handles the responses of the three startup requests made by StartActivity, picking the branch by
 * the kind passed in. A sys-init success caches server configuration in MMKV and TempDataUtil,
 * updates the base URL and EnterMainFlags, starts background hashing and image preloading, checks
 * for an upgrade and then lets the activity route. A user-init success caches the init data and
 * routes again, and a user-info success stores the user and opens the main page. Routing depends
 * on configLoaded, which only the sys-init branches set.
 */
package com.prilalia.activity

import app.network.RequestCallback
import app.search.ImagePreloader
import app.setup.EnterMainFlags
import app.setup.Md5HashCoroutine
import app.url.UrlUtils
import com.bumptech.glide.MediaHelper
import com.google.gson.Gson
import com.prilalia.app.MyApplication
import com.dx.prilalia.model.MyInfo
import com.dx.prilalia.model.SysInit
import com.dx.prilalia.model.UserInit
import com.dx.prilalia.model.XtomResult
import com.dx.prilalia.util.TempDataUtil
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Request callback for [StartActivity] covering sys-init (0), user-init (1), and user-info (2+).
 * Calls select methods on the outer activity as needed.
 */
class StartDataCallback(
    private val activity: StartActivity,
    /** 0=sysinit 1=userinit 2+=userinfo */
    kind: Int,
) : RequestCallback() {

    /**
     * Fixed at construction; one callback instance serves one request type.
     */
    private val kind: Int = kind

    override fun onSuccess(call: Call<*>, list: List<*>?) {
        when (kind) {
            0 -> {
                // A null sys-init list leaves configLoaded unset and never calls routeByUserState here.
                if (list == null) return
                // Only the first list element is read; an empty list throws
                // IndexOutOfBoundsException here.
                val sysInitResult = list[0] as SysInit
                activity.log_w("mlp   getSysInit   suc")
                val kv = MMKV.defaultMMKV()
                kv.encode("sysInit", sysInitResult)
                kv.encode("webInit", sysInitResult.webs)
                // Optional lists are written only when present, so an earlier cached value stays
                // in place when the server omits one.
                if (!activity.isListNull(sysInitResult.system_user)) {
                    kv.encode("system_users", Gson().toJson(sysInitResult.system_user))
                    TempDataUtil.instance().systemUsers = sysInitResult.system_user
                }
                // Unlike the other lists, customer-service users are written every time, even when
                // kefus is null or empty.
                kv.encode("cs_users", Gson().toJson(sysInitResult.kefus))
                TempDataUtil.instance().csUsers = sysInitResult.kefus
                val chatHellos = sysInitResult.chat_hellos
                // Hellos and templates go to MMKV as sets, which drops duplicates and order, while
                // TempDataUtil keeps the original list.
                if (chatHellos != null && chatHellos.isNotEmpty()) {
                    val hellosSet = HashSet<String>()
                    for (s in chatHellos) {
                        hellosSet.add(s)
                    }
                    kv.encode("chat_hellos", hellosSet)
                    TempDataUtil.instance().chatHellos = chatHellos
                }
                var apiBaseUrl = sysInitResult.api_base_url
                if (!activity.isNull(apiBaseUrl)) {
                    // A base URL without a trailing slash gets one appended, so both "…/api" and
                    // "…/api/" are stored as "…/api/".
                    val normalizedUrl = if (apiBaseUrl.endsWith("/")) apiBaseUrl else "$apiBaseUrl/"
                    MediaHelper.baseUrl = normalizedUrl
                    kv.encode("api_base_url", normalizedUrl)
                }
                if (!activity.isListNull(sysInitResult.versions)) {
                    kv.encode("market_versions", Gson().toJson(sysInitResult.versions))
                    TempDataUtil.instance().marketVersions = sysInitResult.versions
                }
                val chatTemplates = sysInitResult.message_template_chat
                if (chatTemplates != null && chatTemplates.isNotEmpty()) {
                    val templatesSet = HashSet<String>()
                    for (template in chatTemplates) {
                        templatesSet.add(template)
                    }
                    kv.encode("chat_template", templatesSet)
                    TempDataUtil.instance().greetings = chatTemplates
                }
                val wasEnteredMain = EnterMainFlags.enteredMain
                // Any protect_status other than 1 marks the main screen as entered, and only an
                // activity_status of exactly 1 sets hasChecked.
                EnterMainFlags.enteredMain = sysInitResult.protect_status != 1
                EnterMainFlags.hasChecked = sysInitResult.activity_status == 1
                EnterMainFlags.userName = sysInitResult.coupon_channel
                EnterMainFlags.userId = sysInitResult.wechat_qrcode
                val maleAiVideoUrl = sysInitResult.male_ai_match_video
                val femaleAiVideoUrl = sysInitResult.female_ai_match_video
                val maleLongImageUrl = sysInitResult.male_long_image
                val maleBackgroundMusicUrl = sysInitResult.male_background_music
                val femaleLongImageUrl = sysInitResult.female_long_image
                val femaleBackgroundMusicUrl = sysInitResult.female_background_music
                val androidDiamondAnimationUrl = sysInitResult.android_diamond_animation
                // Both hashing jobs run on the app-wide scope, so they are not cancelled when this
                // activity finishes.
                EnterMainFlags.appScope.launch { Md5HashCoroutine(maleAiVideoUrl) {}.run() }
                EnterMainFlags.appScope.launch { Md5HashCoroutine(femaleAiVideoUrl) {}.run() }
                val filterTypes = sysInitResult.filter_argument_talent_templates
                if (filterTypes != null) {
                    for (filterType in filterTypes) {
                        // Each filter template preloads both its off and on icons after converting
                        // them to full URLs.
                        ImagePreloader.preload(
                            activity,
                            UrlUtils.toFullUrl(filterType.filterOffIcon),
                        )
                        ImagePreloader.preload(
                            activity,
                            UrlUtils.toFullUrl(filterType.filterOnIcon),
                        )
                    }
                }
                // The user-init part (selected menu, channels) is cached by kind 1.
                kv.encode("initJson", Gson().toJson(sysInitResult))
                StartActivity.checkUpgrade(activity, sysInitResult)
                // mustUpgrade is read after checkUpgrade. When it is true, configLoaded stays
                // unset and routeByUserState is not called from here.
                if (!activity.mustUpgrade) {
                    activity.configLoaded = true
                    activity.routeByUserState()
                }
            }
            1 -> {
                // Unlike kind 0, a null list here throws NullPointerException instead of
                // returning.
                val userInit = list!![0] as UserInit
                StartActivity.saveInitToCache(activity, userInit)
                activity.routeByUserState()
            }
            else -> {
                // Any kind other than 0 or 1 is treated as a user-info response.
                val myInfo = (list!![0] as MyInfo)
                activity.applicationContext.setMyInfo(myInfo)
                MyApplication.setRongCurrentUserInfo(myInfo)
                // The user must be stored in the application and in the Rong user info before the
                // main page opens.
                activity.gotoMainPage()
            }
        }
    }

    /**
     * Every kind returns false; only kind 0 does more.
     */
    override fun onFailure(call: Call<*>, error: XtomResult): Boolean {
        when (kind) {
            0 -> {
                // A failed sys-init still marks the config as loaded and routes, so startup
                // continues without fresh server configuration.
                activity.configLoaded = true
                activity.routeByUserState()
                return false
            }
            1 -> return false
            else -> return false
        }
    }

    /**
     * No work is done around the request.
     */
    override fun onBefore() {
    }

    override fun onAfter() {
    }
}
