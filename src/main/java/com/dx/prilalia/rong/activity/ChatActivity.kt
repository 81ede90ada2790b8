/*
 * Runs a Rong IM chat screen: it picks a customer-service or normal layout, attaches a
 * MyConversationFragment either at once or after the Rong connection reports done, and for private
 * chats loads the partner's profile from the server into a panel that slides down from the top.
 * chatUserInfo is the shared profile state; the more-menu (like, block, report), the talent list,
 * the rx event handlers and the lighter refresh in get_chat_user_info2 all read or patch it. The
 * panel animation is a handler-driven Runnable that reads the ani_* fields, and inAnimation and
 * chatUserInfoHeight gate it. Calls have a set order: views are bound before setTitle, and the
 * fragment must exist before get_chat_user_info, whose success path dereferences
 * mConversationFragment.
 */
package com.dx.prilalia.rong.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.DictAdapter
import app.adapter.GiftTalentAdapter
import app.common.CommonUtils2
import app.dialog.IntimacyDialog
import app.dialog.MenuDialog
import app.dialog.RechargeDialog
import app.dialog.TalentOrderDialogFragment
import app.image.BlurUtil
import app.network.ApiClient
import app.network.RequestCallback
import app.ui4.AppUtils
import toast.ToastUtil

import com.prilalia.app.MyApplication
import com.prilalia.app.R
import com.prilalia.activity.BlurImgActivity
import com.prilalia.activity.BlurInfoActivity
import com.prilalia.activity.HomePageActivity
import com.prilalia.activity.MainActivity
import com.prilalia.activity.ReportActivity
import com.dx.prilalia.alphaplayer.VideoGiftView
import com.dx.prilalia.model.CanFreeInfo
import com.dx.prilalia.model.ChatUserInfo
import com.dx.prilalia.model.CodeResult
import com.dx.prilalia.model.ConvUser
import com.dx.prilalia.model.DictItem
import com.dx.prilalia.model.Generic
import com.dx.prilalia.model.GiftChatMsg
import com.dx.prilalia.model.HYTalentOrderMsg
import com.dx.prilalia.model.IntimacyDetail
import com.dx.prilalia.model.TalentRecode
import com.dx.prilalia.model.UserHomeInfos
import com.dx.prilalia.model.XtomResult
import com.dx.prilalia.rong.MyRongBaseActivity
import com.dx.prilalia.rong.adapter.UserPicAdapter
import com.dx.prilalia.rong.adapter.UserTagAdapter
import com.dx.prilalia.rong.fragment.ConversationExFragment
import com.dx.prilalia.rong.fragment.MyConversationFragment
import com.dx.prilalia.rong.provider.GiftMessage
import com.dx.prilalia.rong.util.FansUtil
import com.dx.prilalia.util.TempDataUtil
import com.dx.prilalia.util.UriUtils
import com.dx.prilalia.view.ProgressView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import app.player.PlayerActionListener
import app.player.scale.ScaleType
import monitoring.Monitor

import io.rong.imkit.conversation.ConversationViewModel
import io.rong.imkit.model.UiMessage
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imkit.utils.StatusBarUtil
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

import java.util.ArrayList

import retrofit2.Call

class ChatActivity : MyRongBaseActivity() {

    private var optionWindow: PopupWindow? = null
    /**
     * The partner profile from the latest successful fetch, or null before the first one. The
     * like, block, heartbeat and free-call handlers patch its fields in place rather than
     * refetching.
     */
    var chatUserInfo: ChatUserInfo? = null
        private set
    private var conversationViewModel: ConversationViewModel? = null
    protected lateinit var mContext: Activity
    private var chatUserInfoLay: ConstraintLayout? = null
    private var videoGiftView: VideoGiftView? = null
    private var rootView: ConstraintLayout? = null
    private var intro_img: ImageView? = null
    private var intro_txt: TextView? = null
    private var handler: Handler? = null
    private var chatUserContainer: FrameLayout? = null
    private var eventView: View? = null
    private var eventView2: View? = null
    private var userinfoArrow: ImageView? = null
    private var intimate_view: View? = null
    private var infoRecyclerView: RecyclerView? = null
    private var picRecyclerView: RecyclerView? = null
    private var talentRecyclerView: RecyclerView? = null
    private var infoAdapter: DictAdapter? = null
    private var userPicAdapter: UserPicAdapter? = null
    private var tagAdapter: UserTagAdapter? = null
    private var userInfoLayValueAnimator: ValueAnimator? = null
    /**
     * Copied from user.type in onCreate; setUserInfo hides the whole info panel when this is 2.
     */
    private var userType: Int = 0
    /**
     * Chooses which endpoint deal_black calls. showOption recomputes it from chatUserInfo.is_black
     * each time the menu opens, and deal_black flips it on success.
     */
    private var inBlackList = false
    private var chat_user_avatar: String? = null
    private var chat_user_name: String? = null
    private var your_avatar: ImageView? = null
    private var my_avatar: ImageView? = null
    private var intimate_value: TextView? = null
    private var online: ImageView? = null

    /**
     * Toggles the block state with one of two endpoints, picked by inBlackList, and sends the
     * token kept in the default MMKV under "token". On success it updates inBlackList and
     * chatUserInfo.is_black together, so the next menu shows the opposite label.
     */
    private fun deal_black() {
        val token = MMKV.defaultMMKV().decodeString("token")
        if (inBlackList) {
            getDataFromServer(ApiClient.api.apiService().removeBlack(token, mTargetId), object : RequestCallback() {
                override fun onBefore() {
                }

                override fun onAfter() {
                }

                // Only a CodeResult with code 1 is handled here: its server message is shown and
                // true is returned. Every other failure returns false.
                override fun onFailure(call: Call<*>?, result: XtomResult?): Boolean {
                    if (result is CodeResult<*>) {
                        if (result.code == 1) {
                            ToastUtil.show(result.message)
                            return true
                        }
                    }
                    return false
                }

                override fun onSuccess(call: Call<*>?, list: List<*>) {
                    // is_black is set as well as inBlackList because showOption rebuilds
                    // inBlackList from is_black the next time it runs.
                    inBlackList = false
                    chatUserInfo?.is_black = "0"
                    ToastUtil.show("已解除拉黑")
                }
            })
        } else {
            getDataFromServer(ApiClient.api.apiService().addBlack(token, mTargetId), object : RequestCallback() {
                override fun onBefore() {
                }

                override fun onAfter() {
                }

                override fun onFailure(call: Call<*>?, result: XtomResult?): Boolean {
                    if (result is CodeResult<*>) {
                        if (result.code == 1) {
                            ToastUtil.show(result.message)
                            return true
                        }
                    }
                    return false
                }

                override fun onSuccess(call: Call<*>?, list: List<*>) {
                    inBlackList = true
                    chatUserInfo?.is_black = "1"
                    ToastUtil.show("已拉黑")
                }
            })
        }
    }

    /**
     * Listens for Rong cache updates and re-runs setTitle only when the updated user or group id
     * equals mTargetId. setTitle is posted with runOnUiThread because it touches views.
     * Group-member updates are ignored.
     */
    private val mUserDataObserver: RongUserInfoManager.UserDataObserver = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
            if (TextUtils.equals(mTargetId, info.userId))
                runOnUiThread {
                    setTitle()
                }
        }

        override fun onGroupUpdate(group: Group) {
            if (TextUtils.equals(mTargetId, group.id))
                runOnUiThread {
                    setTitle()
                }
        }

        override fun onGroupUserInfoUpdate(info: GroupUserInfo?) {}
    }
    /**
     * Registers only when mTargetId is non-empty, the same condition onDestroy uses to unregister,
     * so adds and removes stay paired.
     */
    private fun observeUserInfoChange() {
        if (!TextUtils.isEmpty(mTargetId)) {
            RongUserInfoManager.getInstance().addUserDataObserver(mUserDataObserver)
        }
    }

    private fun report() {
        val i = Intent(this, ReportActivity::class.java).apply {
            putExtra("uid", mTargetId)
        }
        startActivity(i)
    }

    /**
     * Does nothing until chatUserInfo has loaded. The click listener maps menu_1, menu_2 and
     * menu_3 to like, block and report, so the labels are added in that order. For example,
     * is_like "0" with is_black "1" gives the like label, the unblock label, then report.
     */
    private fun showOption(v: View?) {
        chatUserInfo == null && return
        val menu = ArrayList<String>()
        if ("0" == chatUserInfo!!.is_like) {
            menu.add("喜欢Ta")
        } else {
            menu.add("取消喜欢")
        }
        if ("0" == chatUserInfo!!.is_black) {
            // inBlackList is refreshed here from the server's string flag, so deal_black starts
            // from the current state.
            inBlackList = false
            menu.add("拉黑")
        } else {
            inBlackList = true
            menu.add("解除拉黑")
        }
        menu.add("举报")

        val menuDialog = MenuDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList("menu", menu)
            }
            listener = View.OnClickListener { v ->
                when (v.getId()) {
                    R.id.menu_1 -> {
                        log_w("menu_1")
                        like_user()
                    }
                    R.id.menu_2 -> {
                        log_w("menu_2")
                        deal_black()
                    }
                    R.id.menu_3 -> {
                        report()
                    }
                }
            }
        }
        menuDialog.show(supportFragmentManager, "BottomMenuDialog")
    }

    /**
     * Returns at once unless checkHasXZAuth() is true. The same likeUser call serves both
     * directions: a Generic.type of 1 in the reply means the partner is now liked, and any other
     * value means the like was removed. is_like is patched to match. The reply list is assumed to
     * hold at least one element.
     */
    private fun like_user() {
        checkHasXZAuth() || return
        getDataFromServer(ApiClient.api.apiService().likeUser(null, mTargetId), object : RequestCallback() {
            override fun onBefore() {
            }

            override fun onAfter() {
            }

            override fun onFailure(call: Call<*>?, result: XtomResult?): Boolean {
                log_w("onFailure")
                return false
            }

            override fun onSuccess(call: Call<*>?, list: List<*>) {
                val generic = list[0] as Generic
                if (generic.type == 1) {
                    chatUserInfo?.is_like = "1"
                    ToastUtil.show("已喜欢Ta")
                } else {
                    chatUserInfo?.is_like = "0"
                    ToastUtil.show("已取消喜欢")
                }
            }
        })
    }

    private fun initViewModel() {
        conversationViewModel = ViewModelProvider(this).get(ConversationViewModel::class.java)
    }

    /**
     * Builds the conversation fragment with the cs_flag and cs_me arguments and puts it into
     * rong_content. It is assigned to mConversationFragment before the commit, so the connect-done
     * handler and the profile callbacks can see it at once.
     */
    private fun showMyConversationFragment() {
        val fragment = MyConversationFragment<Any?>()
        val params = Bundle()
        params.putBoolean("cs_flag", cs_flag)
        params.putBoolean("cs_me", cs_me)
        fragment.arguments = params
        mConversationFragment = fragment
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.rong_content, fragment, null)
            commit()
        }
    }

    /**
     * Full profile load for private chats. It updates the fans level, refreshes the fragment's
     * fans state, fills the panel through setUserInfo, hands the profile to the fragment, and
     * refreshes Rong's user cache with the first avatar. mConversationFragment is dereferenced
     * with !!, so this is only started after showMyConversationFragment has run.
     */
    fun get_chat_user_info() {
        getDataFromServer(ApiClient.api.apiService().getChatPartnerInfo(mTargetId), object : RequestCallback() {
            override fun onBefore() {}

            override fun onAfter() {}

            override fun onFailure(call: Call<*>?, result: XtomResult?): Boolean {
                return false
            }

            override fun onSuccess(call: Call<*>?, list: List<*>) {
                chatUserInfo = list[0] as ChatUserInfo
                chatUserInfo ?: return@onSuccess

                // A server level of 0 or below leaves FansUtil.fans_level as onCreate set it from
                // MMKV.
                if (chatUserInfo!!.fans_level > 0) {
                    FansUtil.fans_level = chatUserInfo!!.fans_level
                }
                mConversationFragment?.refreshFans()
                setUserInfo()
                mConversationFragment!!.setChatUserInfo(chatUserInfo)
                mConversationFragment!!.setFansLay(chatUserInfo)

                // The Rong cache is refreshed only when there is a first avatar with a non-null
                // URL. The id, nickname and that URL become the cached UserInfo.
                if (!isListNull(chatUserInfo!!.avatars)) {
                    val avatar = chatUserInfo!!.avatars!![0].file_url
                    if (!isNull(avatar)) {
                        RongUserInfoManager.getInstance().refreshUserInfoCache(
                            UserInfo(
                                chatUserInfo!!.id,
                                chatUserInfo!!.nickname,
                                Uri.parse(avatar)
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Lighter refresh, run after a fans purchase or a fans command event. It replaces chatUserInfo
     * and redraws only the fragment's fans layout. The info panel, the talent list and the Rong
     * cache are left alone.
     */
    fun get_chat_user_info2() {
        getDataFromServer(ApiClient.api.apiService().getChatPartnerInfoAgain(mTargetId), object : RequestCallback() {
            override fun onBefore() {}

            override fun onAfter() {}

            override fun onFailure(call: Call<*>?, result: XtomResult?): Boolean {
                return false
            }

            override fun onSuccess(call: Call<*>?, list: List<*>) {
                chatUserInfo = list[0] as ChatUserInfo
                chatUserInfo ?: return@onSuccess

                if (chatUserInfo!!.fans_level > 0) {
                    FansUtil.fans_level = chatUserInfo!!.fans_level
                }

                mConversationFragment!!.setFansLay(chatUserInfo)
            }
        })
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initStatusBar(R.color.UI_50)
        StatusBarUtil.setStatusBarDarkTheme(this, true)

        // Customer-service chats bind only the root and touch-catcher views; normal chats bind the
        // whole info panel.
        if (cs_flag) {
            init_view_cs()
        } else {
            init_view()
        }

        // When the activity is being recreated from saved state and no MainActivity is found, it
        // finishes. The rest of onCreate still runs.
        if (savedInstanceState != null) {
            val activity = AppUtils.findActivity(
                MainActivity::class.java
            )
            if (activity == null) finish()
        }
        // setTitle reads my_avatar, which init_view bound above.
        userType = user.type
        setTitle()
        handler = Handler()

        // The fragment waits only when a Rong connect began less than 11000 ms ago and rong_status
        // is still 0. For example, a connect 4 s ago with status 0 shows the spinner and defers to
        // event_rong_connect_done; a connect 12 s ago attaches the fragment now.
        val show_fragment = if (System.currentTimeMillis() - applicationContext.connect_rong_time < 11000 && applicationContext.rong_status == 0) {
            false
        } else {
            true
        }
        if (show_fragment) {
            showMyConversationFragment()
        } else {
            val progressView = findViewById<ProgressView>(R.id.progress_view)
            progressView?.showLoading()
        }
        // The profile is fetched here only for private, non-customer-service chats whose fragment
        // already exists. In the deferred case the connect-done handler fetches it.
        if ("private" == type) {
            if (!cs_flag) {
                if (show_fragment)
                    get_chat_user_info()
            }
        }

        // The "fans" MMKV store is keyed by target id, and only the first character of the stored
        // value counts. '1', '2' and '3' set that level, and any other character sets 0. For
        // example, "2x" gives level 2. A missing or null value leaves the level unchanged.
        val fans: MMKV = MMKV.mmkvWithID("fans");
        val storedLevel = fans.decodeString(mTargetId);
        if (!isNull(storedLevel)) {
            val levelChar = storedLevel!![0]
            if ('1' == levelChar) {
                FansUtil.fans_level = 1
            } else if ('2' == levelChar) {
                FansUtil.fans_level = 2
            } else if ('3' == levelChar) {
                FansUtil.fans_level = 3
            } else {
                FansUtil.fans_level = 0
            }
        }

        initViewModel()

        // Customer-service chats do not react to Rong user-info updates.
        if (!cs_flag) {
            observeUserInfoChange()
        }

        //礼物
        videoGiftView = findViewById(R.id.videoplayer)
        // The gift player is set up and attached only when the layout has a videoplayer view;
        // onDestroy detaches it.
        if (videoGiftView != null) {
            initVideoGiftView()
            videoGiftView?.attachView()
        }

        // A blurred screenshot is taken and stored in TempDataUtil while this screen is still
        // showing, together with the tapped message. BlurImgActivity is then started with a fade.
        mRxManager.on("event_exchange_see_img", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                val msg = o as UiMessage?
                setScreenBlurBitmap()
                val intent = Intent(mContext, BlurImgActivity::class.java)
                TempDataUtil.instance().uiMessage = msg
                startActivity(intent)
                overridePendingTransition(R.anim.fade, R.anim.fade)
            }
        })

        // A shared info card (MyInfoMessageProvider's row) opens the same way, on the info screen.
        mRxManager.on("event_exchange_see_info", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                setScreenBlurBitmap()
                TempDataUtil.instance().uiMessage = o as UiMessage?
                startActivity(Intent(mContext, BlurInfoActivity::class.java))
                overridePendingTransition(R.anim.fade, R.anim.fade)
            }
        })

        // The recharge dialog opens only when this chat is the top activity, so a chat in the back
        // stack stays silent.
        mRxManager.on("event_code_203", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                if (AppUtils.getTopActivity() == this@ChatActivity) {
                    showRechargeDialog()
                }
            }
        })

        // Parses the GiftMessage content as GiftChatMsg JSON. Empty or malformed content drops the
        // event. Only gifts whose targetId is this chat's target play. A cached animation file
        // plays at once; otherwise a download is requested, and the event_down_gift handler below
        // plays whatever path it receives.
        mRxManager.on("event_receive_gift", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                val message: Message = o as Message

                var gift: GiftChatMsg? = null
                val content = (message.content as GiftMessage).content
                if (!TextUtils.isEmpty(content)) {
                    try {
                        gift = Gson().fromJson(content, GiftChatMsg::class.java)
                    } catch (e: Exception) {
                        return
                    }
                }
                gift ?: return

                if (message.targetId == mTargetId) {
                    val file: String? = applicationContext.getGiftAnimationFile(gift.animation)
                    if (file == null) {
                        applicationContext.downGiftAnimation(
                            gift.animation,
                            gift.key,
                            "chat"
                        )
                    } else {
                        playGift(file)
                    }
                }
            }
        })

        mRxManager.on("event_down_gift", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                playGift(o as String?)
            }
        })

        // Runs after the Rong connection reports done. The null check keeps a second fragment from
        // being created when onCreate already made one; otherwise this attaches the fragment,
        // hides the spinner and, for private non-customer-service chats, loads the profile.
        mRxManager.on("event_rong_connect_done", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                o as Int

                if (mConversationFragment != null) return
                showMyConversationFragment()
                val progressView = findViewById<ProgressView>(R.id.progress_view)
                progressView?.hideLoading()
                if ("private" == type && !cs_flag) get_chat_user_info()
            }
        })

        mRxManager.on("event_call_free_no", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                if (chatUserInfo != null) chatUserInfo!!.is_free = 0
            }
        })

        // Heartbeat and free-call flags are copied only when the info's uid is this chat's target
        // and a profile is loaded.
        mRxManager.on("event_heartbeet_info2", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                val hfInfo = o as CanFreeInfo
                if (hfInfo.uid == mTargetId && chatUserInfo != null) {
                    chatUserInfo!!.can_heartbeat = hfInfo.can_heartbeat
                    chatUserInfo!!.is_free = hfInfo.can_free
                }
            }
        })

        // The tapped order's id is passed to callPlusVideoService as a string.
        mRxManager.on("event_talent_order_click", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                val talentOrderMsg = o as HYTalentOrderMsg
                log_w("EVENT_CHAT_TALENT_ORDER_CLICK  talentOrderMsg id =" + talentOrderMsg.order_id)
                callPlusVideoService(talentOrderMsg.order_id.toString())
            }
        })

        mRxManager.on("event_fans_buy_ok", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                get_chat_user_info2()
            }
        })
        mRxManager.on("event_fans_cmd_ref", object : rx.functions.Action1<Any?> {
            override fun call(o: Any?) {
                get_chat_user_info2()
            }
        })

        // The more button opens showOption, which waits for the profile to load.
        more = findViewById(R.id.more)
        more?.setOnClickListener({ v ->
            showOption(v)
        })

        // The intimacy detail is fetched ahead of time, so the intimacy dialog can usually open
        // without a wait.
        if (!cs_flag) {
            get_intimacy_detail()
        }
    }

    /**
     * Stores the detail on this activity and in TempDataUtil. When showQinmiDialog asked for it
     * earlier (waitIntimacyDetail), the dialog opens now and the flag is cleared, so it opens only
     * once per request.
     */
    fun get_intimacy_detail() {
        getDataFromServer(ApiClient.api.apiService().getIntimacyDetail(mTargetId), object : RequestCallback() {
            override fun onBefore() {}

            override fun onAfter() {}

            override fun onFailure(call: Call<*>?, result: XtomResult?): Boolean {
                return false
            }

            override fun onSuccess(call: Call<*>?, list: List<*>) {
                intimacyDetail = list[0] as IntimacyDetail
                TempDataUtil.instance().intimacyDetail = intimacyDetail
                if (waitIntimacyDetail) {
                    showQinmiDialog()
                    waitIntimacyDetail = false
                }
            }
        })
    }

    /**
     * Detaches the gift player and drops pending animation frames, so the Runnable never touches
     * views after destroy. The global fans level is reset to 0 so the next chat starts clean.
     */
    override fun onDestroy() {
        if (videoGiftView != null) videoGiftView!!.detachView()

        handler?.removeCallbacksAndMessages(null)
        FansUtil.fans_level = 0
        super.onDestroy()
        if (!TextUtils.isEmpty(mTargetId)) {
            RongUserInfoManager.getInstance().removeUserDataObserver(mUserDataObserver)
        }
        // These clear the state kept on the application and in TempDataUtil for this conversation.
        // The chat shown next has set its own target in onStart by now; that one stays.
        if (applicationContext.chatTargetId == mTargetId) applicationContext.chatTargetId = null
        TempDataUtil.instance().intimacyDetail = null
    }

    /**
     * Narrows the return type to MyApplication, so the fields used here, such as
     * connect_rong_time, chatTargetId and the gift-file helpers, need no cast.
     */
    override fun getApplicationContext(): MyApplication {
        return super.getApplicationContext()
    }

    /**
     * With no fragment, Back goes to the superclass. Otherwise the fragment's onBackPressed gets
     * the first chance, and the activity finishes when that returns false. The method returns
     * false in every case except the no-fragment Back path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            val fragment: ConversationExFragment? = mConversationFragment
            if (fragment == null) return super.onKeyDown(keyCode, event)
            if (fragment != null && !fragment.onBackPressed()) {
                finish()
            }
        }
        return false
    }

    /**
     * Records the time the screen became visible in whole seconds, so the value fits an Int.
     */
    override fun onStart() {
        super.onStart()
        view_time = (System.currentTimeMillis() / 1000).toInt()
        // The open chat's target: the message listener shows no banner for it.
        applicationContext.chatTargetId = mTargetId
    }

    /**
     * Sets up the header in four cases. A customer-service chat from the user's own side (cs_me)
     * uses the Rong cache, and getConversationUsers fills it from the server when the cache has
     * nothing. Another customer-service chat uses csUser. A group chat wires only the back button.
     * A private chat shows the cached partner name and the user's own avatar. The user-data
     * observer calls this again on every cache update.
     */
    private fun setTitle() {
        if (cs_flag) {
            if (cs_me) {
                findViewById<View>(R.id.left_btn)!!.setOnClickListener {
                    finish()
                }
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId)
                if (userInfo != null) {
                    findViewById<TextView>(R.id.right_title)!!.text = userInfo.name
                    val avatarView = findViewById<ImageView>(R.id.avatarView)
                    CommonUtils2.loadCropCircleImage(
                        this,
                        UriUtils.uriToString(userInfo.portraitUri),
                        0,
                        avatarView
                    )
                    return
                }
                getConversationUsers()
                return
            }

            findViewById<View>(R.id.left_btn)!!.setOnClickListener {
                finish()
            }
            findViewById<TextView>(R.id.right_title)!!.text = csUser!!.nickname
            val avatarView = findViewById<ImageView>(R.id.avatarView)
            CommonUtils2.loadCropCircleImage(this, csUser!!.avatar, 0, avatarView)
            return
        }
        if ("group" == type) {
            findViewById<View>(R.id.left_back_btn)!!.setOnClickListener { finish() }
            return
        }
        findViewById<View>(R.id.left_btn)!!.setOnClickListener { finish() }
        val viewById = findViewById<TextView>(R.id.right_title)!!
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId)
        if (userInfo != null) {
            viewById.text = userInfo.name
            chat_user_name = userInfo.name
        }

        CommonUtils2.loadAvatar(this, applicationContext.myInfo.avatar, 0, my_avatar)
    }

    /**
     * Once getting_cs_info is set it stays set here, so repeated setTitle calls from the observer
     * issue at most one request.
     */
    private fun getConversationUsers() {
        if (getting_cs_info) {
            return
        }
        getting_cs_info = true

        getDataFromServer(ApiClient.api.apiService().getConversationList(mTargetId), object : RequestCallback() {
            override fun onBefore() {
            }

            override fun onAfter() {
            }

            override fun onFailure(call: Call<*>?, result: XtomResult?): Boolean {
                log_w("onFailure")
                return false
            }

            override fun onSuccess(call: Call<*>?, list: List<*>) {
                // Replies are ignored unless this is a customer-service chat.
                if (!cs_flag) return@onSuccess

                if (!isListNull(list)) {
                    // Only the first ConvUser is used. It is written to Rong's cache under
                    // mTargetId, so a later setTitle finds it there without another request.
                    val user = UserInfo(
                        mTargetId,
                        (list[0] as ConvUser).nickname,
                        Uri.parse((list[0] as ConvUser).avatar)
                    )
                    RongUserInfoManager.getInstance().refreshUserInfoCache(user)
                    findViewById<TextView>(R.id.right_title)!!.text = user.name
                    val avatarView = findViewById<ImageView>(R.id.avatarView)
                    CommonUtils2.loadAvatar(mContext, (list[0] as ConvUser).avatar, 0, avatarView)
                }
            }
        })
    }

    /**
     * All player callbacks only log; playback is driven by playGift.
     */
    private fun initVideoGiftView() {
        videoGiftView?.initPlayer(this, this, object : PlayerActionListener {
            override fun startAction() {
                log_d("call startAction()")
            }

            override fun endAction() {
                log_d("call endAction")
            }

            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
                log_d("call onVideoSizeChanged(), videoWidth = $videoWidth, videoHeight = $videoHeight, scaleType = $scaleType")
            }
        }, object : Monitor {
            override fun monitor(
                state: Boolean,
                playType: String,
                what: Int,
                extra: Int,
                errorInfo: String
            ) {
                log_d("call monitor(), state:" + state + " playType = " + playType + " what = " + what + " extra = " + extra + " errorInfo = " + errorInfo)
            }
        })
    }

    /**
     * Splits the path at the last slash into a directory and a file name, for example
     * "/a/gifts/rose.mp4" becomes "/a/gifts" and "rose.mp4". A path with no slash, or with its
     * only slash at index 0, plays nothing.
     */
    fun playGift(path: String?) {
        val index = path!!.lastIndexOf("/")
        if (index > 0) {
            val dirPath = path.substring(0, index)
            val fileName = path.substring(index + 1)
            videoGiftView?.playGift(dirPath, fileName)
        }
    }

    /**
     * Opens the recharge dialog with out_no_money set to true.
     */
    fun showRechargeDialog() {
        val dialogFragment = RechargeDialog()
        val args = Bundle()
        args.putBoolean("out_no_money", true)
        dialogFragment.arguments = args
        dialogFragment.show(supportFragmentManager, "RechargeDialog")
    }

    fun add_friend() {

    }

    /**
     * 用户信息面板 topMargin 动画
     */
    private val runnable = object : Runnable {
        // Linear interpolation of the container's topMargin. The first frame records the start
        // time and uses 0 elapsed ms; later frames use the real elapsed time.
        override fun run() {
            val currentTime = if (ani_start_time == 0L) {
                ani_start_time = System.currentTimeMillis()
                0
            } else {
                (System.currentTimeMillis() - ani_start_time).toInt()
            }
            val dx = ani_end - ani_start
            var v = ani_start
            // Multiplying before dividing keeps the integer result exact enough. For example,
            // height 300 with start -300, end 0 and a duration of 200 gives v = -300 + 100*300/200
            // = -150 at 100 ms, and 0 at 200 ms, when the animation stops.
            v += (currentTime) * dx / ani_duration

            // The stop test and the clamp follow the direction: opening moves upward to 0, and
            // closing moves downward to -height. Clamping stops an overshoot on a late frame.
            val stop = if (ani_start < ani_end) {
                when {
                    v >= ani_end -> {
                        v = ani_end;
                        true
                    }
                    else -> {
                        false
                    }
                }
            } else {
                when {
                    v <= ani_end -> {
                        v = ani_end;
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

            // A new frame is posted every 15 ms until stop. Stopping clears inAnimation so taps
            // and touches work again.
            if (!stop) {
                handler!!.postDelayed(this, 15)
            } else {
                inAnimation = false
                // v == 0 means the panel is fully open. The catcher views are then made visible,
                // so a touch on them starts dismissal; when the panel is collapsed they are
                // hidden.
                if (v == 0) {
                    userinfoArrow?.setImageResource(R.mipmap.info_btn)
                    eventView?.visibility = View.VISIBLE
                    eventView2?.visibility = View.VISIBLE
                } else {
                    userinfoArrow?.setImageResource(R.mipmap.info_btn_2)
                    eventView?.visibility = View.GONE
                    eventView2?.visibility = View.GONE
                }
            }

            // The margin is written on every frame, the last one included, so the container ends
            // exactly at ani_end.
            val params = chatUserContainer?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = v
            chatUserContainer?.layoutParams = params

            // The first frame makes the panel visible.
            if (ani_index == 0) {
                chatUserInfoLay?.visibility = View.VISIBLE
            }
            log_w("onAnimationUpdate v=$v")

            ani_index++
        }
    }

    /**
     * Frame counter, reset by each show or dismiss; only frame 0 is special.
     */
    private var ani_index = 0

    private var ani_step = 16

    /**
     * 动画开始时包容器topMargin
     */
    private var ani_start = 0

    /**
     * 动画结束时包容器topMargin
     */
    private var ani_end = 0

    /**
     * 动画开始时间
     */
    private var ani_start_time: Long = 0

    /**
     * Total animation time in milliseconds, used as the interpolation divisor.
     */
    private var ani_duration = 200

    /**
     * Makes the automatic reveal happen only after the first setUserInfo, so later profile
     * refreshes do not replay it.
     */
    private var animation_start = false

    /**
     * Fills the panel from chatUserInfo. The avatar, intimacy value and intro are set first. When
     * userType is 2 the panel is hidden and the method returns before building the list, photos,
     * talents or reveal.
     */
    private fun setUserInfo() {
        val userInfo = chatUserInfo ?: return

        if (userInfo.intimacy != null) {
            chat_user_avatar = userInfo.intimacy?.target_avatar
            CommonUtils2.loadAvatar(this, chat_user_avatar, 0, your_avatar)
        }

        if (intimate_value != null && userInfo.intimacy != null) {
            intimate_value?.text = userInfo.intimacy?.value
        }

        if (isNull(userInfo.description)) {
            intro_img?.visibility = View.GONE
            intro_txt?.visibility = View.GONE
        } else {
            intro_txt?.text = userInfo.description
        }

        if (userType == 2) {
            chatUserInfoLay?.visibility = View.GONE
            return
        }

        // Age always comes first. Each profile field is added only when it is non-null and not the
        // "未完善" placeholder, followed by one "tag" entry per label. For example, height "170",
        // weight "未完善" and labels [a, b] give age, height, tag a, tag b.
        val items = ArrayList<DictItem>()
        items.add(DictItem("age", userInfo.age))

        var info: UserHomeInfos? = userInfo.infos
        if (info != null) {
            val height = info.height
            if (!isNull(height) && "未完善" != height) {
                items.add(DictItem("height", height))
            }
            val weight = info.weight
            if (!isNull(weight) && "未完善" != weight) {
                items.add(DictItem("weight", weight))
            }
            val career = info.career
            if (!isNull(career) && "未完善" != career) {
                items.add(DictItem("career", career))
            }
            val annualIncome = info.annual_income
            if (!isNull(annualIncome) && "未完善" != annualIncome) {
                items.add(DictItem("annual_income", annualIncome))
            }
            val hometown = info.hometown
            if (!isNull(hometown) && "未完善" != hometown) {
                items.add(DictItem("hometown", hometown))
            }
            val education = info.education
            if (!isNull(education) && "未完善" != education) {
                items.add(DictItem("education", education))
            }
            val property = info.property
            if (!isNull(property) && "未完善" != property) {
                items.add(DictItem("property", property))
            }
            val car = info.car
            if (!isNull(car) && "未完善" != car) {
                items.add(DictItem("car", car))
            }
        }

        val labels = userInfo.labels
        if (!isListNull(labels)) {
            for (i in labels!!) {
                items.add(DictItem("tag", i))
            }
        }

        // The adapter is created once; displayMode is taken from gender only at that time. Later
        // calls swap the items and notify.
        if (infoAdapter == null) {
            val adapter = DictAdapter().apply {
                this.items = items
                displayMode = userInfo.gender
            }
            infoAdapter = adapter
            infoRecyclerView?.adapter = adapter
        } else {
            infoAdapter!!.items = items
            infoAdapter!!.notifyDataSetChanged()
        }

        // Photos change only when the new avatar list is non-empty; an empty list leaves the
        // previous photos showing.
        var urls = ArrayList<String>()
        if (!isListNull(userInfo.avatars)) {
            for (i in userInfo.avatars!!) {
                urls.add(i.file_url)
            }

            if (userPicAdapter == null) {
                val adapter = UserPicAdapter(this, urls)
                userPicAdapter = adapter
                picRecyclerView?.adapter = adapter
            } else {
                userPicAdapter!!.setDatas(urls)
                userPicAdapter!!.notifyDataSetChanged()
            }
        }

        setTalentAdapter()

        // On the first call it waits 100 ms for layout, then reads the panel's measured height.
        // Only a height above 100 px is recorded and starts the reveal; otherwise
        // chatUserInfoHeight stays 0, which disables the arrow and touch dismissal.
        if (!animation_start) {
            chatUserInfoLay?.let {
                it.postDelayed({
                    val height = it.height
                    log_w("chatUserInfoLay h=$height")
                    if (height > 100) {
                        chatUserInfoHeight = height
                        showUserInfo()
                    }
                }, 100)
            }
        }
        // Set even when the reveal was skipped, so no later call tries again.
        animation_start = true
    }

    /**
     * Moves chatUserInfoLay from the root into chatUserContainer and sets the container's
     * topMargin to -height, so the panel starts fully above view. The show animation then moves it
     * to 0.
     */
    private fun showUserInfo() {
        rootView?.removeView(chatUserInfoLay)
        chatUserContainer?.addView(chatUserInfoLay)
        val params = chatUserContainer?.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 0 - chatUserInfoHeight
        chatUserContainer?.layoutParams = params
        chatUserInfoLay?.visibility = View.VISIBLE

        showUserInfoAnimation()
    }

    /**
     * Animates from -height to 0. ani_start_time 0 tells the Runnable to take the start time on
     * its first frame. inAnimation blocks the arrow and touch handlers until the Runnable clears
     * it.
     */
    private fun showUserInfoAnimation() {
        ani_index = 0
        ani_start = 0 - chatUserInfoHeight
        ani_end = 0
        ani_start_time = 0

        handler?.postDelayed(runnable, 20)

        inAnimation = true
    }

    /**
     * The reverse of showUserInfoAnimation: it moves from 0 to -height with the same reset of the
     * frame counter and start time.
     */
    private fun dismissUserInfoAnimation() {
        ani_index = 0
        ani_start = 0
        ani_end = 0 - chatUserInfoHeight
        ani_start_time = 0

        handler?.postDelayed(runnable, 20)

        inAnimation = true
    }

    /**
     * The measured panel height in pixels. It stays 0 until setUserInfo measures more than 100,
     * and while it is 0 the panel cannot be toggled.
     */
    private var chatUserInfoHeight = 0

    /**
     * Toggles by the current margin: 0 means open, so it dismisses; any other value opens. It is
     * ignored during an animation or before the height is known.
     */
    private fun userinfoArrowClick() {
        if (inAnimation || chatUserInfoHeight == 0) {
            return
        }

        val layoutParams =
            chatUserContainer!!.getLayoutParams() as ConstraintLayout.LayoutParams
        val margin = layoutParams.topMargin
        if (margin == 0) {
            dismissUserInfoAnimation()
        } else {
            showUserInfoAnimation()
        }
    }

    private var inAnimation = false

    /**
     * The null checks make repeat calls bind and wire each view only once. The info list wraps its
     * items in a FlexboxLayoutManager; the photo and talent lists scroll horizontally.
     */
    private fun init_view() {
        online = findViewById(R.id.online)
        if (intro_img == null) {
            intro_img = findViewById(R.id.intro_img)
        }
        if (intro_txt == null) {
            intro_txt = findViewById(R.id.intro_txt)
        }
        if (your_avatar == null) {
            your_avatar = findViewById(R.id.your_avatar)
        }
        if (my_avatar == null) {
            my_avatar = findViewById(R.id.my_avatar)
        }
        if (intimate_value == null) {
            intimate_value = findViewById(R.id.intimate_value)
        }
        if (infoRecyclerView == null) {
            infoRecyclerView = findViewById(R.id.infoRecyclerView)

            val layoutManager = FlexboxLayoutManager(this)
            infoRecyclerView?.layoutManager = layoutManager
        }
        if (picRecyclerView == null) {
            picRecyclerView = findViewById(R.id.picRecyclerView)

            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            picRecyclerView?.layoutManager = layoutManager
        }
        if (talentRecyclerView == null) {
            talentRecyclerView = findViewById(R.id.talent_recyclerView)

            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            talentRecyclerView?.layoutManager = layoutManager
        }
        if (userinfoArrow == null) {
            userinfoArrow = findViewById(R.id.userinfoArrow)
            userinfoArrow?.let {
                it.setOnClickListener { userinfoArrowClick() }
            }
        }
        if (intimate_view == null) {
            intimate_view = findViewById(R.id.intimate_view)
            intimate_view?.let {
                it.setOnClickListener { showQinmiDialog() }
            }
        }
        if (rootView == null) {
            rootView = findViewById(io.rong.imkit.R.id.rootView)
        }
        if (chatUserInfoLay == null) {
            chatUserInfoLay = findViewById(R.id.chatUserInfoLay)
        }

        // Tapping the intimacy area opens the partner's home page.
        findViewById<View>(R.id.intimate_lay)!!.setOnClickListener { view ->
            HomePageActivity.start(
                mContext,
                mTargetId,
                false
            )
        }

        if (chatUserContainer == null) {
            chatUserContainer = findViewById(R.id.chatUserContainer)
        }
        if (eventView == null) {
            eventView = findViewById(R.id.event_view)
            eventView?.let {
                it.setOnTouchListener(eventViewOnTouchListener)
            }
        }
        if (eventView2 == null) {
            eventView2 = findViewById(R.id.event_view2)
            eventView2?.let {
                it.setOnTouchListener(eventViewOnTouchListener)
            }
        }
    }

    /**
     * Customer-service chats bind only the root and the two touch catchers; the info-panel fields
     * stay null.
     */
    private fun init_view_cs() {
        if (rootView == null) {
            rootView = findViewById(io.rong.imkit.R.id.rootView)
        }

        if (eventView == null) {
            eventView = findViewById(R.id.event_view)
            eventView?.let {
                it.setOnTouchListener(eventViewOnTouchListener)
            }
        }
        if (eventView2 == null) {
            eventView2 = findViewById(R.id.event_view2)
            eventView2?.let {
                it.setOnTouchListener(eventViewOnTouchListener)
            }
        }
    }

    /**
     * Any touch on a catcher view starts dismissal unless an animation is running or the height is
     * unknown. It returns false in every case, so the touch is not consumed here.
     */
    private val eventViewOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            log_w("eventView event")
            if (inAnimation) {
                return false
            }

            if (chatUserInfoHeight == 0) {
                return false
            }

            dismissUserInfoAnimation()
            return false
        }
    }

    /**
     * Hides the talent list when the profile has none. Otherwise it builds a new adapter on each
     * call and shows the footer when rong_status is "0". A tap checks authorisation, reads the
     * TalentRecode from the view tag and passes it through TempDataUtil.talentRecord, with the
     * partner's name, avatar, id and channel "4" as dialog arguments.
     */
    private fun setTalentAdapter() {
        var list = chatUserInfo!!.talentRecodes
        if (isListNull(list)) {
            talentRecyclerView?.visibility = View.GONE
            return
        }

        var disable = "0" == chatUserInfo!!.rong_status
        var adapter = GiftTalentAdapter(mContext, list, 1)
        adapter.showFooter = disable
        adapter.clickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                checkHasXZAuth() || return
                chatUserInfo == null && return

                val talent = v.getTag() as TalentRecode
                val dialogFragment = TalentOrderDialogFragment()
                val args = Bundle()
                args.putBoolean("useTalentRecode", true)
                args.putString("user_name", chatUserInfo!!.nickname)
                if (chatUserInfo!!.intimacy != null) {
                    args.putString("user_avatar", chatUserInfo!!.intimacy?.target_avatar)
                }
                args.putString("user_id", chatUserInfo!!.id)
                args.putString(
                    "talent_order_channel",
                    "4"
                )
                dialogFragment.setArguments(args)
                TempDataUtil.instance().talentRecord = talent

                // 显示弹窗
                dialogFragment.show(
                    supportFragmentManager,
                    "TalentBuyDialogFragment"
                )
            }
        }
        talentRecyclerView?.adapter = adapter
        talentRecyclerView?.visibility = View.VISIBLE
    }

    /**
     * Loaded by get_intimacy_detail; while null, showQinmiDialog fetches it instead of opening.
     */
    private var intimacyDetail: IntimacyDetail? = null
    /**
     * Set by showQinmiDialog when it had to wait; get_intimacy_detail opens the dialog and clears
     * it.
     */
    private var waitIntimacyDetail = false

    /**
     * Scales the screenshot down to a fifth in each dimension, for example 1080x2000 to 216x400,
     * blurs it with radius 10 and stores it in TempDataUtil.avatarBitmap. The full-size bitmap is
     * recycled after scaling.
     */
    private fun setScreenBlurBitmap() {
        val bitmap = takeScreenShot()
        // 对图像进行压缩，提高高斯模糊处理的效率。
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            bitmap.width / 5,
            bitmap.height / 5, false
        )
        TempDataUtil.instance().avatarBitmap = BlurUtil.blur(scaledBitmap, 10)
        bitmap.recycle()
    }

    /**
     * Draws the decor view into its drawing cache and copies a region from the top-left corner:
     * the screen width wide, and as tall as the value stored in the default MMKV under
     * "fullscreen_height". The cache is destroyed after the copy.
     */
    private fun takeScreenShot(): Bitmap {
        val view = window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val drawingCache = view.drawingCache

        val statusBarHeight = MMKV.defaultMMKV().decodeInt("fullscreen_height")
        val screenWidth = resources.displayMetrics.widthPixels
        val bitmap = Bitmap.createBitmap(
            drawingCache,
            0,
            0,
            screenWidth,
            statusBarHeight
        )
        view.destroyDrawingCache()
        drawingCache.recycle()
        return bitmap
    }

    private fun showQinmiDialog() {
        // If the intimacy detail has not arrived, it is requested again, the request is remembered
        // and get_intimacy_detail opens the dialog once the detail loads.
        if (intimacyDetail == null) {
            waitIntimacyDetail = true
            get_intimacy_detail()
            return
        }
        // Passes the user's gender and chat_user_avatar, which stays null until setUserInfo has
        // read the intimacy avatar.
        val dialogFragment = IntimacyDialog()
        val args = Bundle()
        args.putInt("sex", user!!.gender)
        args.putString("avatar", chat_user_avatar)
        dialogFragment.arguments = args
        dialogFragment.show(supportFragmentManager, "ChatQinmiDialogFragment")
    }

    private var more: View? = null
    /**
     * Visibility time in seconds, set in onStart.
     */
    protected var view_time = 0
    protected var page_name: String? = null
    protected var page_params: String = ""
    /**
     * Set on the first getConversationUsers call; it keeps repeated header refreshes from starting
     * more requests.
     */
    private var getting_cs_info = false
    /**
     * Null until showMyConversationFragment runs; the connect-done handler treats a non-null value
     * as "fragment already attached".
     */
    protected var mConversationFragment: MyConversationFragment<*>? = null
}
