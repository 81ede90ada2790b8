/*
 * Runs the app's main tabbed screen. onCreate inflates the layout into a binding, sends a missing
 * user to PhotoWallActivity, picks the starting tab from the intent, a deep link or a stored menu
 * name, and then wires up the IM library's listeners and observers, bus events, location and a
 * batch of server requests handed to MainActivityCallback objects built with a number. Bus events
 * and server results act through helper objects built with this activity, and the methods here
 * read the shared fields those objects use, such as remindList, remindEnabled, freeCardInfo and
 * tabState. Reminders wait in remindList and showNextRemind shows them one at a time, held back by
 * noDialogShowing, a 100 ms cooldown and the charge-pack request, while startRemindFlow sorts the
 * queue and starts it. onDestroy removes the IM listeners and observers, cancels pending handler
 * work and clears the floating window.
 */
package com.prilalia.activity

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prilalia.app.BaseActivity
import actions.ActionClickListener
import android.location.Criteria
import app.network.ApiClient
import app.bus.TagBus
import ui.click.ClickDispatcher
import com.dx.prilalia.util.TempDataUtil
import com.dx.prilalia.util.GeocodeTask
import app.dialog.AvatarNeedDialog
import app.dialog.ReminderDialog
import app.dialog.AppListDialog
import app.dialog.DayRecommendDialog
import app.dialog.RateRemindDialog
import app.dialog.RemindDialog
import app.dialog.SignInDialog
import app.dialog.UpdateDialog
import app.dialog.YoungModeDialog
import app.dialog.ReminderDialogFragment
import app.dialog.VoucherDialog
import com.dx.prilalia.fragment.LevelUpDialog
import ui.dialog.ChoiceDialog
import stack.ActivityStack
import views.ViewFinder
import app.sorting.SortComparator
import com.prilalia.app.R
import com.dx.prilalia.activity.msg.RecentVisitorActivity
import com.dx.prilalia.activity.msg.SystemMsgActivity
import com.dx.prilalia.callplus.CallMainActivity
import com.dx.prilalia.fragment.HostHomeFragment
import com.dx.prilalia.model.FreeCardInfo
import com.dx.prilalia.model.HeartBeatInfo
import com.dx.prilalia.model.Remind
import com.dx.prilalia.model.SysInit
import com.dx.prilalia.model.SystemUser
import com.dx.prilalia.model.User
import com.dx.prilalia.model.Vouchers
import com.dx.prilalia.rong.MyDataProcessor
import com.dx.prilalia.slideshow.SlideshowPreviewActivity
import com.dx.prilalia.util.DeviceUtil
import com.dx.prilalia.util.MediaUtil
import com.dx.prilalia.util.RedPackageHelper
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeButton
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.king.location.LocationClient
import com.king.location.LocationOption
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import databinding.ActivityMainBinding
import dates.DateUtil
import app.dialog.ChargePackDialog
import app.common.CommonUtils2
import floating.FloatWindowManager
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import media.CursorHelper
import upload.CrashUploadCallback
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashSet
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

open class MainActivity : BaseActivity() {
    var screenWidth = 0
    var screenHeight = 0
    /**
     * badgeSize and badgeMargin start at 0, and updateMsgBadge draws nothing until both are
     * nonzero.
     */
    @JvmField var badgeSize = 0
    @JvmField var badgeMargin = 0
    /**
     * The last unread count passed to updateMsgBadge, stored even when the badge could not be
     * drawn yet.
     */
    var badgeCount = 0
    var badgeLeft = 0

    /**
     * Cancelled, purged and set to null in onDestroy.
     */
    @JvmField var durationTimer: Timer? = null
    var lastUnreadCount = 0
    /**
     * onKeyBack reads freeCardInfo first and only falls back to vouchersList when it is null, so a
     * non-null freeCardInfo decides the exit dialog even if vouchers are loaded.
     */
    @JvmField var freeCardInfo: FreeCardInfo? = null
    @JvmField var vouchersList: List<Vouchers>? = null

    @JvmField var touchStartX = 0f
    @JvmField var touchStartY = 0f

    lateinit var binding: ActivityMainBinding
    /**
     * Calls getUser_2() on every read, so each use of user fetches it again. onCreate returns
     * early when it is null, and later methods dereference it without a check.
     */
    val user get() = getUser_2()

    lateinit var albumLauncher: ActivityResultLauncher<Intent>
    var receiveListener: MainReceiveListener? = null
    var kickListener: KickOfflineListener? = null
    var unreadObserver: MainUnreadCountObserver? = null
    var unreadMessageObserver: SystemUnreadObserver? = null

    @JvmField var fusedLocationClient: FusedLocationProviderClient? = null
    @JvmField var locationClient: LocationClient? = null

    var locationFlags: HashSet<*>? = null

    @JvmField var lastCheckTime: Long = 0

    var vibrator: Vibrator? = null
    var pendingRemindTab = 0
    /**
     * Set in onCreate when the user's type is 1. It hides the bottom bar, shows HostHomeFragment
     * in place of the tabs, and makes showNextRemind and the rating prompt scheduling stand down.
     */
    @JvmField var forbidFlag: Boolean = false
    var pendingDelayMs: Long = 0
    var chargeCheckCount = 0
    /**
     * switchTab sets 4 for messages and 5 for more. showNextRemind lets a type 106 reminder
     * through only when this is 3, and the charge-pack code treats 1 as the tab where the button
     * is hidden and no network check runs on resume.
     */
    @JvmField var tabState = 0
    @JvmField var locationPending = false
    /**
     * End of the current three-day charge-pack window in epoch milliseconds, computed in onCreate
     * for gender 1 users.
     */
    @JvmField var payEndTime: Long = 0
    @JvmField var locationCallback: MainLocationCallback? = null
    @JvmField var heartbeatAvailable = false
    @JvmField var matchXdWithVip = false
    /**
     * Starts as "toHome" but is overwritten in onCreate by the intent extra, which may be null;
     * the null case falls through to the stored menu name.
     */
    var toWhere: String? = "toHome"
    var tabTarget: String? = null
    @JvmField var handler: Handler? = null
    /**
     * True from the moment the charge-pack request is sent. While it is true, showNextRemind only
     * sets needShowRemind and returns false.
     */
    @JvmField var chargePackLoading = false
    var uiReady = false
    val keyAction = MainActivityAction(this, 2)
    @JvmField var isResumed = false
    /**
     * Set when a reminder was held back by the charge-pack request; onResume calls showNextRemind
     * again while it is true.
     */
    @JvmField var needShowRemind = false
    /**
     * Set when the charge-pack dialog (type 105) is shown; while true, showNextRemind returns
     * false without showing anything.
     */
    var chargePackShown = false
    val exitAction = MainActivityExitAction(this, 2)
    var connectRongTime: Long = 0
    @JvmField var rongStatus = 0
    /**
     * connectRongIM keeps rescheduling itself while the app's IM init time is 0 and this count is
     * below 3.
     */
    @JvmField var rongRetryCount = 0
    var hasRemindTask = true
    /**
     * True while a getConversationList batch built by requestNextUserInfo is outstanding;
     * refreshUserInfo ignores new ids until requestNextUserInfo finds the queue empty and clears
     * it.
     */
    @JvmField var isSelectionMode = false
    /**
     * Wall-clock time of the last accepted refreshUserInfo call, used for its 10-second throttle.
     */
    @JvmField var lastRemindTime: Long = 0
    /**
     * User ids waiting to be fetched, drained ten at a time by requestNextUserInfo.
     */
    @JvmField val pendingMessages = ConcurrentLinkedQueue<Any?>()
    /**
     * Pending reminders; showNextRemind removes each one it picks before showing it, and
     * startRemindFlow sorts the list.
     */
    @JvmField val remindList = ArrayList<Remind>(0)
    var remindCount = 0
    /**
     * startRemindFlow does nothing unless both remindEnabled and remindLocked are true.
     */
    @JvmField var remindEnabled = false
    @JvmField var remindLocked = false
    /**
     * Posted 2 seconds after startRemindFlow finds a queue with no type 110 reminder; onDestroy's
     * removeCallbacksAndMessages drops it if it is still pending.
     */
    @JvmField val remindRunnable = MainActivityTask(this, 4)
    /**
     * System.nanoTime() when the last cooldown-starting reminder was shown; showNextRemind waits
     * until 100 ms have passed since then.
     */
    var remindTime: Long = 0
    var remindTimeoutMs: Long = -1
    /**
     * Attached to chargePackLayout in onCreate so the button can be dragged; applyBottomMargin
     * limits the margin it produces.
     */
    val touchListener = BottomDragTouchListener(this)
    /**
     * Callers remove it before posting it, so at most one copy is queued; onPause removes it while
     * the charge-pack button is visible.
     */
    @JvmField val delayedRunnable = MainActivityTask(this, 5)
    /**
     * Set by the first checkChargePack call for a user whose gender is not 2; later calls go
     * straight to checkChargePackFromNet.
     */
    var touchHandled = false
    /**
     * Cleared in onPause, so checkChargePackFromNet sends at most one request per resume.
     */
    var resumeHandled = false
    /**
     * Set when showPingjia could not open the rating screen because a dialog was showing, and
     * cleared when it did open.
     */
    @JvmField var lockedRemind: Boolean = false
    @JvmField var maxBottomMargin = 0
    @JvmField var minBottomMargin = 0
    @JvmField var startBottomMargin = 0
    @JvmField var pendingMargin = 0
    @JvmField var signState = 0
    @JvmField var maxVouchersTime: Long = 0
    @JvmField var logVersionName = true
    @JvmField var lastCommandUid: String? = null
    @JvmField var systemUserIds: HashSet<String>? = null
    @JvmField var lastGiftShowTime: Long = 0
    @JvmField var locationDone = false

    // The address of a location fix: its city is kept beside the coordinates, and locating ends.
    @JvmField val geocodeCallback = GeocodeTask.Callback { address ->
        if (address != null && address.locality != null) {
            MMKV.defaultMMKV().encode("city", address.locality)
        }
        // Both flags change even when the address or its locality is null, so a failed lookup
        // still ends locating and lets onCreate's guard call startLocation again later.
        locationDone = true
        locationPending = false
        // Posts the event name as both payload and tag for listeners that wait for a location.
        TagBus.getInstance().post("event_location_done", "event_location_done")
    }

    // The charge-pack button's bottom margin, kept between 0 and maxBottomMargin.
    fun applyBottomMargin(margin: Int) {
        val params = binding.chargePackLayout.layoutParams as ConstraintLayout.LayoutParams
        // maxOf keeps the upper bound from going below 0: with maxBottomMargin 300, a margin of
        // 450 becomes 300 and −20 becomes 0, while a negative maxBottomMargin forces 0.
        params.bottomMargin = margin.coerceIn(0, maxOf(0, maxBottomMargin))
        binding.chargePackLayout.layoutParams = params
    }

    /**
     * Makes the status bar transparent and lets content draw under it. The two flags have distinct
     * bits, so xor gives the same value as or.
     */
    override fun setStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        val option = setStatusBarDarkFont(
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    xor View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), true
        )
        window.decorView.systemUiVisibility = option
    }

    /**
     * Writes nothing and does not call super, so outState carries none of this screen's state,
     * including the fragment manager's.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getMyHome("") is sent here with callback 10 before the layout exists, and is sent again
        // by loadInitInfo with callback 0 (or with null and callback 11), so two home requests go
        // out per create.
        val api = ApiClient.api
        getDataFromServer(
            api.getService().getMyHome(""),
            MainActivityCallback(this, 10)
        )

        // Look up every view of the layout; the first missing one aborts with its resource name
        val view: View = layoutInflater.inflate(2131492974, null, false)
        // Holds the resource id being looked up, so that when the bind block returns null the
        // exception can name the missing view.
        var id = 0
        val created: ActivityMainBinding? = run bind@{
            id = 2131296574
            val bottomBar = ViewFinder.findChildViewById(2131296574, view) as FrameLayout? ?: return@bind null
            id = 2131296659
            val btnOperate = ViewFinder.findChildViewById(2131296659, view) as ShapeButton? ?: return@bind null
            id = 2131296701
            val chargePackLayout = ViewFinder.findChildViewById(2131296701, view) as ConstraintLayout? ?: return@bind null
            id = 2131296724
            val cbSelectAll = ViewFinder.findChildViewById(2131296724, view) as CheckBox? ?: return@bind null
            id = 2131296790
            val btnDelete = ViewFinder.findChildViewById(2131296790, view) as ShapeButton? ?: return@bind null
            id = 2131297058
            val fragmentContainer = ViewFinder.findChildViewById(2131297058, view) as FrameLayout? ?: return@bind null
            id = 2131297141
            val guideLayer = ViewFinder.findChildViewById(2131297141, view) ?: return@bind null
            id = 2131297217
            val hourText = ViewFinder.findChildViewById(2131297217, view) as TextView? ?: return@bind null
            id = 2131297537
            val minuteText = ViewFinder.findChildViewById(2131297537, view) as TextView? ?: return@bind null
            id = 2131297585
            val selectBar = ViewFinder.findChildViewById(2131297585, view) as ConstraintLayout? ?: return@bind null
            id = 2131297670
            val tvUnreadCount = ViewFinder.findChildViewById(2131297670, view) as TextView? ?: return@bind null
            id = 2131297936
            val actionView = ViewFinder.findChildViewById(2131297936, view) as ImageView? ?: return@bind null
            id = 2131297937
            val rbSquare = ViewFinder.findChildViewById(2131297937, view) as RadioButton? ?: return@bind null
            id = 2131297939
            val rbMine = ViewFinder.findChildViewById(2131297939, view) as RadioButton? ?: return@bind null
            id = 2131297940
            val rbMsg = ViewFinder.findChildViewById(2131297940, view) as RadioButton? ?: return@bind null
            id = 2131297941
            val rbHome = ViewFinder.findChildViewById(2131297941, view) as RadioButton? ?: return@bind null
            id = 2131297942
            val rgTabs = ViewFinder.findChildViewById(2131297942, view) as RadioGroup? ?: return@bind null
            id = 2131298256
            val secondText = ViewFinder.findChildViewById(2131298256, view) as TextView? ?: return@bind null
            id = 2131298470
            val ivTabIcon = ViewFinder.findChildViewById(2131298470, view) as ImageView? ?: return@bind null
            id = 2131298525
            // This view is required to exist but is not passed to ActivityMainBinding.
            if (ViewFinder.findChildViewById(2131298525, view) as ImageView? == null) {
                return@bind null
            }
            ActivityMainBinding(
                view as ConstraintLayout,
                bottomBar, btnOperate, chargePackLayout, cbSelectAll, btnDelete,
                fragmentContainer, guideLayer, hourText, minuteText, selectBar,
                tvUnreadCount, actionView, rbSquare, rbMine, rbMsg,
                rbHome, rgTabs, secondText, ivTabIcon
            )
        }
        // A missing view is a layout error and stops creation with an exception instead of leaving
        // binding uninitialised.
        if (created == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = created
        setContentView(view)
        log_w("mlp  onCreate2  savedInstanceState =$savedInstanceState")
        // Used by vibrate() and cancelled in onDestroy.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Activity result launchers have to be registered before the activity is started, which is
        // why this happens in onCreate.
        albumLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiActionCallback(this, 3) as ActivityResultCallback<ActivityResult>
        )
        (binding.rgTabs as RadioGroup).setOnCheckedChangeListener(MainTabCheckListener(this))

        binding.actionView.setOnClickListener(ClickDispatcher(this, 24))

        // Read before the null check below, so it uses a safe test; a null user never reaches the
        // forbidFlag paths.
        if (user != null && user.getType() == 1) {
            forbidFlag = true
        }

        // Without a user there is no IM token or user id for the code below, so the screen hands
        // over to PhotoWallActivity and stops here.
        if (user == null) {
            startActivity(Intent(mContext, PhotoWallActivity::class.java))
            finish()
            return
        }

        val mmkv: MMKV = MMKV.defaultMMKV()

        val type = user.getType()
        // The heartbeat flag is only considered for gender 1 users whose type is not 2, and only
        // becomes true when the stored HeartBeatInfo has a positive available_count.
        if (user.getGender() == 1 && type != 2) {
            val info: HeartBeatInfo? = mmkv.decodeParcelable(
                "heartbeat_count_info",
                HeartBeatInfo::class.java
            )
            if (info != null && info.available_count > 0) {
                this.heartbeatAvailable = true
            }
        }

        System.currentTimeMillis()
        toWhere = getIntent().getStringExtra("toWhere")

        // With key_skip_buy the home info is fetched with a null argument and callback 11 instead
        // of through loadInitInfo's callback 0.
        if (getIntent().getBooleanExtra("key_skip_buy", false)) {
            getDataFromServer(
                api.getService().getMyHome(null),
                MainActivityCallback(this, 11)
            )
        } else {
            loadInitInfo()
        }

        if (forbidFlag) {
            binding.bottomBar.setVisibility(View.GONE)
            showFragment(HostHomeFragment::class.java)
        } else run nav@{
            val intent: Intent? = getIntent()
            // Deep link example: data with the path "/conversation/private" and the query
            // "targetId=42" gives id "42", conversationType "private" and the segments
            // ["conversation", "private"].
            if (intent != null && intent.getData() != null) {
                val id: String? = intent.getData()!!.getQueryParameter("targetId")
                val conversationType: String? = intent.getData()!!.getLastPathSegment()
                val segList: List<String> = intent.getData()!!.getPathSegments()

                if (!isNull(id) && !isNull(conversationType)) {
                    toWhere = "toMsg"
                    switchTab("toMsg")
                    if (!isListNull(segList)) {
                        for (seg in segList) {
                            if ("conversation" == seg) {
                                // The conversation route is only taken once the IM library has
                                // recorded an init time; before that, the link only switches to
                                // the message tab.
                                if (getApplicationContext().rong_init_time > 0L) {
                                    val userList: List<SystemUser>? =
                                        TempDataUtil.instance().getSystemUsers() as List<SystemUser>?
                                    if (!isListNull(userList)) {
                                        // This loop variable hides the activity's user. A system
                                        // user matching the id with type "visit" or "notice" opens
                                        // its own screen; a match of any other type continues the
                                        // loop and ends in routeToConversationActivity.
                                        for (user in userList!!) {
                                            if (user.getId() != id) {
                                                continue
                                            }
                                            val typeVisit: String? = user.getType()
                                            if ("visit" == typeVisit) {
                                                startActivity(
                                                    Intent(
                                                        mContext,
                                                        RecentVisitorActivity::class.java
                                                    )
                                                )
                                                // The label only leaves the nav block, so the IM
                                                // setup and the rest of onCreate still run after the
                                                // visitor or notice screen is opened.
                                                return@nav
                                            }
                                            if ("notice" == typeVisit) {
                                                startActivity(
                                                    Intent(
                                                        mContext,
                                                        SystemMsgActivity::class.java
                                                    )
                                                )
                                                return@nav
                                            }
                                        }
                                    }
                                    routeToConversationActivity(id)
                                }
                                break
                            }
                        }
                    }
                    // A handled deep link skips the toWhere and menu-name fallback below.
                    return@nav
                }
            }
            if (!isNull(toWhere)) {
                // switchTab only acts on "toMsg" and "toMore", so any other value leaves the tab
                // as the radio group already has it.
                switchTab(toWhere!!)
            } else {
                val menuName: String?
                val data: TempDataUtil = TempDataUtil.instance()
                val selectedMenuName: String? = data.selectedMenuName
                // The menu name comes from TempDataUtil, then from MMKV "selected_menu_name", and
                // defaults to "1对1". Whichever value is chosen is written back to TempDataUtil.
                if (selectedMenuName != null && selectedMenuName.length > 0) {
                    menuName = data.selectedMenuName
                } else {
                    val savedMenuName: String? =
                        MMKV.defaultMMKV().decodeString("selected_menu_name")
                    data.selectedMenuName = savedMenuName
                    if (savedMenuName != null && savedMenuName.length > 0) {
                        menuName = data.selectedMenuName
                    } else {
                        data.selectedMenuName = "1对1"
                        menuName = "1对1"
                    }
                }

                // Maps the stored menu name to a tab, e.g. "广场" checks rbSquare. A name outside
                // these lists checks no button, and no tab is selected through the listener.
                if (("1对1" == menuName) || ("短视频" == menuName) || ("视频流" == menuName) || ("开怀" == menuName)
                ) {
                    (binding.rbHome as RadioButton).setChecked(true)
                } else if ("广场" == menuName || "同城" == menuName || "动态" == menuName) {
                    (binding.rbSquare as RadioButton).setChecked(true)
                } else if ("消息" == menuName) {
                    (binding.rbMsg as RadioButton).setChecked(true)
                } else if ("我的" == menuName) {
                    (binding.rbMine as RadioButton).setChecked(true)
                }
            }
        }
        val deviceId: String? = mmkv.decodeString("prefs_oaid")
        log_w("deviceid = $deviceId")
        // Attaches the sender's user info to outgoing IM messages and turns off message resending
        // in the conversation screen.
        RongIM.getInstance().setMessageAttachedUserInfo(true)
        RongConfigCenter.conversationConfig().rc_enable_resend_message = false
        val dataProcessor: MyDataProcessor = MyDataProcessor()
        RongConfigCenter.conversationListConfig().setDataProcessor(dataProcessor)
        // Conversation screens load 10 history messages locally and 10 from the remote side per
        // page.
        RongConfigCenter.conversationConfig().setConversationHistoryMessageCount(10)
        RongConfigCenter.conversationConfig().setConversationRemoteMessageCount(10)
        // Counts unread messages of the types MyDataProcessor supports for the main badge; a
        // second observer watches SYSTEM conversations only. onDestroy clears both through
        // clearForeverObserver.
        unreadObserver = MainUnreadCountObserver(this)
        UnReadMessageManager.getInstance()
            .addForeverObserver(dataProcessor.supportedTypes(), unreadObserver)
        unreadMessageObserver = SystemUnreadObserver(this)
        UnReadMessageManager.getInstance()
            .addForeverObserver(
                arrayOf<Conversation.ConversationType>(Conversation.ConversationType.SYSTEM),
                unreadMessageObserver
            )
        receiveListener = MainReceiveListener(this)
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener)
        kickListener = KickOfflineListener(this)
        // kickListener receives connection status changes, and it is registered before
        // connectRongIM so the first connect attempt is already observed.
        RongCoreClient.addConnectionStatusListener(kickListener)
        // MainUserInfoProvider supplies user info to the IM UI; onDestroy sets the provider back
        // to null.
        RongUserInfoManager.getInstance()
            .setUserInfoProvider(MainUserInfoProvider(this), true)
        connectRongIM()
        System.currentTimeMillis()
        // Each bus event name is tied to a helper built with this activity and a number; the
        // helper's call runs when the event is posted.
        mRxManager.register("event_goto_msg", MainActivityStateAction(this, 1))
        mRxManager.register("event_goto_mine", MainActivityStateAction(this, 2))
        getIntent().getBooleanExtra("mobLink", false)
        (binding.cbSelectAll as CheckBox).setOnCheckedChangeListener(ConvSelectAllListener())
        binding.btnDelete.setOnClickListener(TabClickListener())
        binding.btnOperate.setOnClickListener(ActionClickListener(this, 8))
        mRxManager.register("event_conv_sel_change", MainActivityActionHandler(this, 3))
        mRxManager.register("event_firstpage_top_show", MainActivityTabCallback(this, 3))
        mRxManager.register("event_auth_girl_ok", MainActivityStartCallback(this, 3))
        mRxManager.register("event_charge_pack_dialog_pay_ok", MainActivityAction(this, 3))
        mRxManager.register("event_charge_pack_dialog_pay_fail", MainActivityStateAction(this, 3))
        mRxManager.register("event_sign_dialog_ok", MainActivityExitAction(this, 3))
        mRxManager.register("event_buy_vip", MainActivityActionHandler(this, 4))
        mRxManager.register("event_recharge_ok", MainActivityActionHandler(this, 0))
        mRxManager.register("event_charge_pack_dismiss", MainActivityTabCallback(this, 0))
        mRxManager.register("event_remind_dialog_dismiss", MainActivityStartCallback(this, 0))
        mRxManager.register("event_remind_young_dialog_dismiss", MainActivityAction(this, 0))
        mRxManager.register("event_reget_free_vouchers", MainActivityStateAction(this, 0))
        mRxManager.register("event_app_foreground", MainActivityExitAction(this, 0))
        mRxManager.register("event_sign_ok", MainActivityActionHandler(this, 1))
        mRxManager.register("event_goto_main_tab", MainActivityTabCallback(this, 1))
        // This event reuses the helper for event_goto_main_tab and calls it with 0 itself instead
        // of passing the event's payload.
        mRxManager.register("event_to_firstpage") { MainActivityTabCallback(this, 1).call(0) }
        mRxManager.register("event_close_recharge_dialog", MainActivityStartCallback(this, 1))
        mRxManager.register("event_heartbeet_info", MainActivityAction(this, 1))
        mRxManager.register("event_heartbeet_info2", MainActivityExitAction(this, 1))
        // Runs MainActivityTask 0 300 ms later on the bottom bar, once it has been laid out.
        binding.bottomBar.postDelayed(MainActivityTask(this, 0), 300L)
        binding.chargePackLayout.setOnTouchListener(touchListener)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        DeviceUtil.dp2px(mContext, 12f)
        // Location starts only when fine location is already granted and no request is pending; no
        // permission prompt is made here.
        if (!locationPending && XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation()
        }

        FloatWindowManager.getInstance().attach(this)
        val api1 = ApiClient.api
        // The greetings left today (a say-hello of none), which the day's picks (reminder 6) wait on.
        getDataFromServer(api1.getService().sayHello("0"), MainActivityCallback(this, 5))
        // Reminders come back through callback 3, which feeds the remindList that showNextRemind
        // works through.
        getDataFromServer(
            api1.getService().getReminders(null),
            MainActivityCallback(this, 3)
        )
        // Ties analytics events to the user's id.
        MobclickAgent.onProfileSignIn(user.getUser_id())
        // Keeps a per-user three-day window in MMKV: e.g. now 1,000,000,000 with a stored end of
        // 1,500,000,000 gives max 1,259,200,000 (three days is 259,200,000 ms), so the end is cut
        // back to that max. A missing (0) or passed end starts a fresh window.
        if (user.getGender() == 1) {
            val mmkv1: MMKV = MMKV.defaultMMKV()
            val packKey: String = "pack_end_time_" + user.getUser_id()
            var end: Long = mmkv1.decodeLong(packKey)
            val now: Long = System.currentTimeMillis()
            val threeDays: Long = 3L * 24 * 60 * 60 * 1000
            if (end == 0L) {
                end = now + threeDays
                mmkv1.encode(packKey, end)
            } else if (now >= end) {
                end = now + threeDays
                mmkv1.encode(packKey, end)
            } else {
                val max: Long = now + threeDays
                if (end > max) {
                    mmkv1.encode(packKey, max)
                    end = max
                }
            }
            payEndTime = end
        }

        // Free-call info (callback 6) and usable vouchers (callback 7) are only requested for
        // gender 1 users.
        if (user != null && user.getGender() == 1) {
            getDataFromServer(
                api1.getService().getFreeCallInfo("0"),
                MainActivityCallback(this, 6)
            )
            loadVouchers()
        }

        // Handler() binds to the calling thread's looper, which in onCreate is the main thread;
        // the same handler is shared by every delayed task in this class.
        if (this.handler == null) {
            this.handler = Handler()
        }
        this.handler!!.postDelayed(MainActivityTask(this, 1), 3000L)

        // Counts launches in "pingjia_start_num": a stored 9 schedules nothing and saves 10, and
        // from the next launch on MainActivityTask 2 runs after 2 s unless forbidFlag is set.
        val count = mmkv.decodeInt("pingjia_start_num")
        if (count >= 10 && !this.forbidFlag) {
            this.handler!!.postDelayed(MainActivityTask(this, 2), 2000L)
        }
        mmkv.encode("pingjia_start_num", count + 1)

        // Sends message code 7 to RedPackageHelper's handler when both the helper instance and its
        // handler exist.
        if (RedPackageHelper.instance != null) {
            val redPackageHandler: Handler? = RedPackageHelper.handler
            if (redPackageHandler != null) {
                val msg: android.os.Message = redPackageHandler.obtainMessage()
                msg.what = 7
                redPackageHandler.sendMessage(msg)
            }
        }
    }

    /**
     * Connects the IM client with the user's token; without a user or token it does nothing.
     */
    fun connectRongIM() {
        Log.w(TAG, "mlp connect_RongIM: ")
        val currentUser: User? = user
        if (currentUser == null) {
            return
        }
        val rongToken: String? = currentUser.getRong_token()
        if (isNull(rongToken)) {
            return
        }

        // While the app has not recorded an IM init time, the connect is retried through
        // MainActivityTask 3 every 200 ms; once rongRetryCount reaches 3 the connect goes ahead
        // anyway.
        if ((getApplicationContext().rong_init_time == 0L) && (this.rongRetryCount < 3)) {
            if (this.handler == null) {
                this.handler = Handler()
            }
            this.handler!!.postDelayed(MainActivityTask(this, 3), 200L)
            return
        }

        RedPackageHelper.log("MainActivity connect_RongIM --")

        // The connect time and a status of 0 are stored on the activity and on the application
        // object before connecting, so other code can read the connect attempt's state.
        connectRongTime = System.currentTimeMillis()
        getApplicationContext().setConnect_rong_time(connectRongTime)
        rongStatus = 0
        getApplicationContext().setRong_status(rongStatus)
        RongIM.connect(
            rongToken,
            RongConnectCallback(this)
        )
    }

    fun loadVouchers() {
        // Callback 7 receives the user's usable call vouchers.
        getDataFromServer(
            ApiClient.api.getService().getUsableCallVouchers(""),
            MainActivityCallback(this, 7)
        )
    }

    /**
     * Sends one batch of queued user ids: with the queue ["a", "b"], ids becomes "a,b," followed
     * by the current user's id. An empty queue clears isSelectionMode, which lets refreshUserInfo
     * accept ids again.
     */
    fun requestNextUserInfo() {
        if (this.pendingMessages.size == 0) {
            isSelectionMode = false
            return
        }
        val userIds = ArrayList<String?>()
        if (this.pendingMessages.size != 0) {
            // Takes at most ten ids per request; anything left stays queued for the next call.
            for (i in 0..9) {
                val msg: Any? = this.pendingMessages.poll()
                if (msg == null) {
                    break
                }
                // Items must be strings; refreshUserInfo queues whatever the list holds, and the
                // cast throws on anything else.
                userIds.add(msg as String?)
            }
        }
        if (isListNull(userIds)) {
            isSelectionMode = false
            return
        }
        var ids: String = ""
        for (userId in userIds) {
            ids += (userId + ",")
        }
        ids = ids + user.getUser_id()
        isSelectionMode = true
        getDataFromServer(
            ApiClient.api.getService().getConversationList(ids),
            MainActivityCallback(this, 1)
        )
    }

    fun loadInitInfo() {
        // Callback 0 receives the home info when key_skip_buy was not set.
        getDataFromServer(
            ApiClient.api.getService().getMyHome(""),
            MainActivityCallback(this, 0)
        )
    }

    /**
     * Shows at most one reminder and returns true only when that reminder started the cooldown. It
     * returns false when blocked, when the chosen reminder opened an activity or the image dialog,
     * or when its type is unknown (it has already been removed from the list by then).
     */
    fun showNextRemind(): Boolean {
        var startCooldown: Boolean = true
        // With forbidFlag set or the charge-pack dialog already shown, nothing from the queue is
        // shown.
        if (!this.forbidFlag && !chargePackShown) {
            if (binding.guideLayer.getVisibility() == View.VISIBLE) {
                return false
            }
            if (chargePackLoading) {
                needShowRemind = true
                return false
            }
            // 100,000,000 ns is 100 ms; remindTime starts at 0, so the first call passes this
            // check.
            if (System.nanoTime() - remindTime >= 100000000L) {
                val _remindList: ArrayList<Remind> = remindList
                if (!isListNull(_remindList) && noDialogShowing()) {
                    val topActivity: Activity? = ActivityStack.currentActivity()
                    // These dialog activities cover the screen, so the reminder stays queued for a
                    // later call.
                    if (topActivity is ForbidDialogActivity
                        || topActivity is GiveCardDialogActivity
                        || topActivity is PingjiaDialogActivity
                    ) {
                        return false
                    } else {
                        var remind: Remind? = null
                        // A type 105 reminder anywhere in the list is taken first; e.g. [2, 6,
                        // 105] shows 105 and leaves [2, 6].
                        for (item in _remindList) {
                            if (item.type == 105) {
                                remind = item
                                log_w("mlpxxxx  remind  105")
                                break
                            }
                        }
                        if (remind != null) {
                            _remindList.remove(remind)
                        } else {
                            var idx = 0
                            remind = _remindList.get(idx)
                            // A type 106 reminder at the head waits unless tabState is 3 and the
                            // next one is shown instead; if it is the only item, nothing is
                            // removed and false is returned.
                            if (remind.type == 106 && this.tabState != 3) {
                                if (_remindList.size <= 1) {
                                    return false
                                }
                                idx = 1
                                remind = _remindList.get(idx)
                            }
                            log_w("mlp getNextRemind normal_remind_freeze=false, type=" + remind.type)
                            _remindList.removeAt(idx)
                        }
                        if (remind.type == 3) {
                            AvatarNeedDialog().show(getSupportFragmentManager(), "AvatarNeedDialogFragment")
                        } else if (remind.type == 1) {
                            TempDataUtil.instance().remindNotice = remind
                            LevelUpDialog()
                                .show(getSupportFragmentManager(), "LevelUpgradeDialog")
                        } else if (remind.type == 2) {
                            val today: String? = DateUtil.today()
                            val adDialogShownKey: String =
                                "$today-ad_" + remind.info.getId()

                            val mmkv: MMKV = MMKV.defaultMMKV()
                            // Reminders already shown today or marked as shown for good are
                            // dropped, and the method recurses to the next one. The cooldown has
                            // not been updated yet, so the recursion reaches the list again: [2
                            // already shown, 5] ends by showing 5.
                            if (mmkv.decodeBool(adDialogShownKey, false)) {
                                return showNextRemind()
                            }
                            val foreverAdDialogShownKey: String? =
                                "forever-ad_" + remind.info.getId()
                            if (mmkv.decodeBool(foreverAdDialogShownKey, false)) {
                                return showNextRemind()
                            }
                            try {
                                TempDataUtil.instance().remindNotice = remind
                                // A failure to show the dialog is swallowed; the reminder is gone
                                // from the list and the cooldown still starts.
                                ReminderDialog().show(getSupportFragmentManager(), "AdvDialogFragment")
                            } catch (_: Exception) {
                            }
                        } else if (remind.type == 4) {
                            TempDataUtil.instance().remindAlert = remind
                            AppListDialog()
                                .show(getSupportFragmentManager(), "BoyWelcomeDialog")
                        } else if (remind.type == 5) {
                            TempDataUtil.instance().remindNotice = remind
                            RateRemindDialog().show(getSupportFragmentManager(), "InviteJlDialogFragment")
                        } else if (remind.type == 6) {
                            val today: String? = DateUtil.today()
                            val mmkv: MMKV = MMKV.defaultMMKV()
                            val key: String? = "recommend_show_" + user.getUser_id() + today
                            val shown: Boolean = mmkv.decodeBool(key)
                            // Recurses past the day's picks when no greetings remain or the dialog
                            // was already shown today for this user; the key joins the user id and
                            // today's date.
                            if (mmkv.decodeInt("remaining_count_" + user.getUser_id()) <= 0 || shown) {
                                return showNextRemind()
                            }
                            DayRecommendDialog()
                                .show(getSupportFragmentManager(), "DayRecommendDialogFragment")
                            mmkv.encode(key, true)
                        } else if (remind.type == 7) {
                            val fIntent: Intent =
                                Intent(mContext, ForbidDialogActivity::class.java)
                            fIntent.putExtra("t", 0)
                            fIntent.putExtra("forbid_type", "block_call")
                            fIntent.putExtra("minutes", remind.minutes)
                            fIntent.putExtra("released_at", remind.released_at)
                            startActivity(fIntent)
                            // Forbid screens and the image reminder start no cooldown, so another
                            // reminder may be shown right after them.
                            startCooldown = false
                        } else if (remind.type == 8) {
                            val fIntent: Intent =
                                Intent(mContext, ForbidDialogActivity::class.java)
                            fIntent.putExtra("t", 0)
                            fIntent.putExtra("forbid_type", "block_message")
                            fIntent.putExtra("minutes", remind.minutes)
                            fIntent.putExtra("released_at", remind.released_at)
                            startActivity(fIntent)
                            startCooldown = false
                        } else if (remind.type == 10) {
                            val reminderDialog: ReminderDialogFragment = ReminderDialogFragment()
                            val args: Bundle? = Bundle()
                            args!!.putString("image_url", remind.info.getImage_url())
                            reminderDialog.setArguments(args)
                            reminderDialog.show(getSupportFragmentManager(), "ReminderDialogFragment")
                            startCooldown = false
                        } else if (remind.type == 110) {
                            if (this.handler == null) {
                                this.handler = Handler()
                            }
                            YoungModeDialog()
                                .show(getSupportFragmentManager(), "YoungModeTipDialog")
                            log_w("mlp  showYoungModeTipDialog ")
                        } else if (remind.type == 102) {
                            val mmkv: MMKV = MMKV.defaultMMKV()
                            val sysInit: SysInit? =
                                mmkv.decodeParcelable("sysInit", SysInit::class.java)
                            val updateDialogFragment: UpdateDialog = UpdateDialog()
                            updateDialogFragment.setCancelable(false)
                            updateDialogFragment.show(
                                getSupportFragmentManager(),
                                "UpdateDialog"
                            )
                            val today: String? = DateUtil.today()
                            val shownUpgradeKey: String? =
                                (today + "showed_upgrade_v" + sysInit!!.getAndroid_latest_version())
                            // Records that today's update dialog for the latest Android version in
                            // the stored SysInit was shown.
                            mmkv.encode(shownUpgradeKey, true)
                        } else if (remind.type == 105) {
                            // From here on showNextRemind returns false for as long as
                            // chargePackShown stays true.
                            chargePackShown = true
                            ChargePackDialog()
                                .show(getSupportFragmentManager(), "ChargePackDialog")
                        } else if (remind.type == 106) {
                            log_w("mlp  showRealDaySignFragment ")
                            SignInDialog().show(getSupportFragmentManager(), "SignDialogFragment")
                        } else if (remind.type == 111) {
                            showMatchXdDialog()
                        } else if (remind.type == 112) {
                            showMatchXdDialog()
                            // Same dialog as type 111, but the flag is set after it is shown.
                            matchXdWithVip = true
                        } else if (remind.type == 66) {
                            DayRecommendDialog().show(getSupportFragmentManager(), "DayRecommendDialogFragment")
                        } else {
                            return false
                        }
                        // Only reminders that leave startCooldown true start the cooldown and disable
                        // the touch timer.
                        if (startCooldown) {
                            remindTime = System.nanoTime()
                            getApplicationContext().setEnable_touch_timer(false)
                        }
                        return startCooldown
                    }
                }
            }
        }
        return false
    }


    /**
     * A dialog counts as showing when its fragment is added under one of these tags or
     * "RemindDialog", until its dialog is dismissed (the dismiss event that asks for the next
     * reminder comes before the fragment is removed); one not shown yet, or hidden while the
     * screen is stopped, is not resumed and still counts.
     */
    fun noDialogShowing(): Boolean {
        val allDialogTags = listOf<String?>(
            "BoyWelcomeDialog",
            "LevelUpgradeDialog",
            "AvatarNeedDialogFragment",
            "AdvDialogFragment",
            "InviteJlDialogFragment",
            "YoungModeTipDialog",
            "UpdateDialog",
            "DayRecommendDialogFragment",
            "ExitUseCardDialogFragment",
            "VoiceNotePlayDialogFragment",
            "VoiceNoteSendDialog",
            "ChargePackDialog",
            "SignDialogFragment",
            "ReminderDialogFragment"
        )

        // 1. 检查除 RemindDialog 外的 Dialog
        for (tag in allDialogTags) {
            val fragment = getSupportFragmentManager().findFragmentByTag(tag)
            // Through the safe cast, a fragment that is not a DialogFragment, or one whose dialog
            // is null, gives null, and null is not false, so it counts as showing; only a resumed
            // DialogFragment whose dialog reports isShowing false is passed over.
            if (fragment != null && fragment.isAdded() && (!fragment.isResumed() || (fragment as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing != false)) {
                // 发现任何一个其他弹窗显示中，立即返回 false
                return false
            }
        }

        // 2. 经过上面的循环都通过了，最后单独检查 RemindDialog
        val fragmentMatch = getSupportFragmentManager().findFragmentByTag(
            "RemindDialog"
        )
        if (fragmentMatch != null && fragmentMatch.isAdded() && (!fragmentMatch.isResumed() || (fragmentMatch as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing != false)
        ) {
            // 如果 RemindDialog 显示中，则返回 false
            return false
        }
        // 确保在所有检查都通过后，才返回 true
        return true
    }

    /**
     * Accepts a new id list at most every 10 seconds and never while a batch is in flight: calls
     * at 0 ms and 9,999 ms keep only the first, and a call at 10,000 ms replaces whatever is still
     * queued.
     */
    fun refreshUserInfo(targetIds: ArrayList<*>?) {
        if ((targetIds != null) && (targetIds.size != 0) && !isSelectionMode) {
            val now_ts: Long = System.currentTimeMillis()
            if ((now_ts - lastRemindTime) >= 1000 * 10) {
                lastRemindTime = now_ts
                this.pendingMessages.clear()
                // ConcurrentLinkedQueue rejects null elements, so a null in targetIds throws here.
                this.pendingMessages.addAll(targetIds)
                requestNextUserInfo()
            }
        }
    }

    /**
     * Only "toMsg" and "toMore" check a tab and set tabState to 4 or 5; every other name, "toHome"
     * included, returns without a change.
     */
    fun switchTab(name: String) {
        when (name) {
            "toMsg" -> {
                val rb: RadioButton? =
                    binding.rgTabs.findViewById<RadioButton?>(R.id.radiobutton_msg)
                rb!!.setChecked(true)
                tabState = 4
                return
            }

            "toMore" -> {
                val rb: RadioButton? =
                    binding.rgTabs.findViewById<RadioButton?>(R.id.radiobutton_more)
                rb!!.setChecked(true)
                tabState = 5
                return
            }

            else -> return
        }
    }

    fun updateMsgBadge(count: Int) {
        // The count is stored before the early return, so it is known even while the badge metrics
        // are still 0; MainActivityTask draws it once they are set.
        badgeCount = count

        // Both badge values are set outside this method; until then the count stays in badgeCount
        // only.
        if (badgeSize == 0 || badgeMargin == 0) {
            return
        }

        if (screenWidth == 0) {
            screenWidth = getResources().getDisplayMetrics().widthPixels
        }

        if (screenHeight == 0) {
            screenWidth = getResources().getDisplayMetrics().widthPixels

            screenHeight = getResources().getInteger(2131361796)
        }

        // Example with badgeMargin 320 (the tab's x), badgeSize 80 and screenHeight 96: 320 + 40 +
        // 48 − 32 = 376 px of left margin, just right of the tab's centre. Each division truncates.
        if (count > 0) {
            val xOffset: Int = badgeMargin + (badgeSize / 2) + screenHeight / 2 - screenHeight / 3

            val layoutParams: FrameLayout.LayoutParams =
                binding.tvUnreadCount.getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.setMargins(xOffset, 0, 0, 0)
            binding.tvUnreadCount.setLayoutParams(layoutParams)

            binding.tvUnreadCount.setVisibility(View.VISIBLE)

            // Counts above 99 show "99+", e.g. 150; zero or less hides the badge.
            if (count > 99) {
                binding.tvUnreadCount.setText("99+")
            } else {
                binding.tvUnreadCount.setText(count.toString())
            }
        } else {
            binding.tvUnreadCount.setVisibility(View.GONE)
        }
    }


    /**
     * The "RemindDialog" tag is the one noDialogShowing checks last. The "number" argument is only
     * set when heartbeat info is stored; otherwise the dialog gets an empty bundle.
     */
    fun showMatchXdDialog() {
        val matchDialog: RemindDialog = RemindDialog()
        val args: Bundle? = Bundle()

        val mmkv: MMKV = MMKV.defaultMMKV()
        val info: HeartBeatInfo? = mmkv.decodeParcelable(
            "heartbeat_count_info",
            HeartBeatInfo::class.java
        )
        if (info != null) {
            args!!.putInt("number", info.today_max_count)
        }

        matchDialog.setArguments(args)
        matchDialog.show(getSupportFragmentManager(), "RemindDialog")
    }

    /**
     * Enters or leaves the conversation selection bar. For users of type 1 the bottom bar is
     * hidden while selecting and set GONE on exit; other users keep theirs.
     */
    fun setSelectMode(showBottomBar: Boolean) {
        val isBoy = user.getType() == 1
        if (showBottomBar) {
            if (isBoy) {
                binding.bottomBar.visibility = View.INVISIBLE
            }
            (binding.btnDelete as ShapeButton).text = "删除(0)"
            val shapeDrawableBuilder = (binding.btnDelete as ShapeButton).getShapeDrawableBuilder()
            shapeDrawableBuilder.setSolidColor(-4802890)
            shapeDrawableBuilder.setSolidGradientColors(null)
            shapeDrawableBuilder.intoBackground()

            (binding.btnDelete as ShapeButton).setTextColor(Color.WHITE)
            binding.btnDelete.setEnabled(false)
            (binding.cbSelectAll as CheckBox).isChecked = false
            binding.selectBar.visibility = View.VISIBLE
        } else {
            if (isBoy) {
                binding.bottomBar.visibility = View.GONE
            }
            binding.selectBar.visibility = View.GONE
        }
    }

    /**
     * Opens the rating screen only when no tracked dialog is showing; otherwise lockedRemind
     * records that it was held back.
     */
    fun showPingjia() {
        if (this.noDialogShowing()) {
            startActivity(Intent(mContext, PingjiaDialogActivity::class.java))
            lockedRemind = false
            return
        }
        lockedRemind = true
    }

    fun startLocation() {
        // On the one brand this branch checks for, a one-shot LocationClient request is made (fine
        // accuracy, low power, last known fix allowed, 10 s minimum interval). Other devices use
        // the fused provider.
        if (("xiaomi" == DeviceUtil.getBrand())) {
            if (locationClient == null) {
                locationClient = LocationClient(this)
            }
            val option: LocationOption = locationClient!!.locationOption
                .setAccuracy(Criteria.ACCURACY_FINE)
                .setPowerRequirement(Criteria.POWER_LOW)
                .setMinTime(10000L)
                .setOnceLocation(true)
                .setLastKnownLocation(true)
            locationClient!!.setLocationOption(option)
            locationClient!!.setOnLocationListener(MainLocationListener(this))
            locationClient!!.setOnExceptionListener(MainActivityStartCallback(this, 2))
            locationClient!!.startLocation()
        } else {
            log_w("location start_location")
            val locationRequest: LocationRequest = LocationRequest()
            locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER)
            locationRequest.setNumUpdates(1)
            locationRequest.setNeedAddress(true)
            // locationPending is only set on the fused branch, so onCreate's guard only prevents a
            // second fused request.
            locationPending = true
            val callback = MainLocationCallback(this)
            locationCallback = callback
            // Asks for a single low-power update with an address, delivered on the main looper;
            // cancellation and failure go to the two helper callbacks.
            fusedLocationClient!!.requestLocationUpdates(
                locationRequest,
                callback,
                Looper.getMainLooper()
            )
                .addOnCanceledListener(MainActivityTabCallback(this, 2))
                .addOnFailureListener(MainActivityActionHandler(this, 2))
        }
    }

    /**
     * Keeps one fragment per class under its class name as tag: the first call creates it by
     * reflection with a "noteid" argument and adds it to tab_container, then every other tagged
     * fragment is hidden and this one shown.
     */
    fun showFragment(clazz: Class<*>) {
        val fragmentManager: FragmentManager = getSupportFragmentManager()
        val tag: String? = clazz.getName()
        val transaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
        run create@{
            if (fragment == null) {
                try {
                    fragment = clazz.newInstance() as Fragment
                } catch (e: java.lang.Exception) {
                    return@create
                }
                try {
                    val bundle: Bundle = Bundle()
                    bundle.putString("noteid", "test")
                    fragment!!.setArguments(bundle)
                    transaction.add(R.id.tab_container, fragment!!, tag)
                } catch (e: java.lang.Exception) {
                }
            }
        }

        // A fragment added in this transaction is not yet in this list, and the identity check
        // keeps the target from being hidden.
        val fragmentList: List<Fragment?>? = fragmentManager.fragments

        if (fragmentList != null) {
            for (each in fragmentList) {
                if (each != null && each.getTag() != null) {
                    if (each != fragment) {
                        transaction.hide(each)
                    }
                }
            }
        }

        transaction.show(fragment!!)
        // commitAllowingStateLoss lets this run even after the activity's state has been saved.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Uploads a non-empty crash_log.txt under "log2" and then tries fail_log.txt under "log1"; on
     * this path the fail log is only tried when a crash log exists.
     */
    fun uploadCrashLog() {
        val crashDir = CommonUtils2.getMyFilesDir(mContext)
        val crashFile = File(crashDir, "crash_log.txt")
        if (crashFile.exists() && crashFile.length() > 0) {
            sendFileToOss("log2", crashFile.absolutePath, CrashUploadCallback(8))
            uploadFailLog()
        }
    }

    fun uploadFailLog() {
        val failLogDir = CommonUtils2.getMyFilesDir(mContext)
        val failLogFile = File(failLogDir, "fail_log.txt")
        if (failLogFile.exists() && failLogFile.length() > 0) {
            sendFileToOss("log1", failLogFile.absolutePath, CrashUploadCallback(8))
        }
    }

    /**
     * Vibration is on unless the per-user "_vibrate" flag is false; with no stored "userId" the
     * key becomes "null_vibrate".
     */
    fun vibrate() {
        val mmkv: MMKV = MMKV.defaultMMKV()
        val ssid: String? = mmkv.decodeString("userId")
        val key: String = ssid + "_vibrate"
        val enable: Boolean = mmkv.decodeBool(key, true)

        if (enable) {
            // No delay, 200 ms on, 200 ms off, 200 ms on; a repeat index of −1 plays the pattern
            // once.
            val pattern = longArrayOf(0, 200, 200, 200)
            val effect = VibrationEffect.createWaveform(pattern, -1)
            vibrator!!.vibrate(effect)
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false

        // The delayed task is only pending while the charge-pack button is visible, so it is only
        // removed then; onResume posts it again.
        if (this.handler != null && binding.chargePackLayout.visibility == View.VISIBLE) {
            this.handler!!.removeCallbacks(this.delayedRunnable)
        }
        // Lets the next onResume run checkChargePackFromNet again.
        this.resumeHandled = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Turns the touch timer back on, which showNextRemind turns off when a cooldown starts.
        getApplicationContext().setEnable_touch_timer(true)
        getApplicationContext().deal_touch()
        if (needShowRemind) {
            showNextRemind()
        }
        if (this.handler == null) {
            this.handler = Handler()
        }

        // A visible charge-pack button restarts its delayed task and skips the network check.
        val isRemindShowing = binding.chargePackLayout.visibility == View.VISIBLE
        if (isRemindShowing) {
            this.handler!!.removeCallbacks(this.delayedRunnable)
            this.handler!!.post(this.delayedRunnable)
            return
        }

        // Tab state 1 is the one where the charge-pack button is hidden, so it is not checked
        // there.
        if (this.tabState != 1) {
            checkChargePackFromNet()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent() returns this one from now on.
        setIntent(intent)

        if (intent.getBooleanExtra("mobLink", false)) {
            return
        }

        toWhere = getIntent().getStringExtra("toWhere")
        if (TextUtils.isEmpty(toWhere)) {
            // The "toHome" default is not handled by switchTab, so an intent without a target
            // leaves the current tab.
            toWhere = "toHome"
        }
        switchTab(toWhere!!)
    }

    /**
     * Back always returns true and so is consumed. A visible selection bar is closed first;
     * otherwise the user is shown either an exit prompt or, when call cards or vouchers remain, a
     * voucher dialog.
     */
    override fun onKeyBack(): Boolean {
        if (binding.selectBar.getVisibility() == View.VISIBLE) {
            setSelectMode(false)
            TagBus.getInstance().post("", "event_conv_sel_cancel")
            return true
        }
        var totalCardCount: Int = 0
        // A sentinel that every real expiry string sorts before. The strings are compared as text,
        // which orders "yyyy-MM-dd HH:mm:ss" values correctly because the fields are fixed-width.
        var expiration: String = "3000-01-01 00:00:00"

        if (freeCardInfo != null) {
            // Example: card_count 2 and voucher_count 1 give 3 cards, and the expiry shown is the
            // earlier of the two expiry strings among the kinds with a positive count.
            val validCount = freeCardInfo!!.card_count + freeCardInfo!!.voucher_count
            if (freeCardInfo!!.card_count > 0) {
                if (freeCardInfo!!.card_expiration_time.compareTo("3000-01-01 00:00:00") < 0) {
                    expiration = freeCardInfo!!.card_expiration_time
                }
            }
            if (freeCardInfo!!.voucher_count > 0) {
                if (freeCardInfo!!.voucher_expiration_time.compareTo(expiration) < 0) {
                    expiration = freeCardInfo!!.voucher_expiration_time
                }
            }
            totalCardCount += validCount
        } else if (!isListNull(vouchersList)) {
            val vouchers: List<Vouchers> = vouchersList!!
            val formatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val now: String = LocalDateTime.now().format(formatter)

            for (v in vouchers) {
                // Only type 1 vouchers whose expiry string sorts after the current time count, and
                // the earliest of those expiries is shown.
                if (v.type == 1) {
                    val exp: String? = v.expiration_time
                    if (exp!!.compareTo(now) > 0) {
                        totalCardCount += 1
                        if (exp.compareTo(expiration) < 0) {
                            expiration = exp
                        }
                    }
                }
            }
        }

        val countToShow = totalCardCount
        if (countToShow <= 0) {
            // With nothing to lose, a plain choice dialog asks whether to leave, and exitAction
            // handles the answer.
            ChoiceDialog(
                this, "真的要离开了吗？", null,
                "忍痛离开", "我再看看",
                -7565935, -1488618, exitAction
            ).show()
        } else {
            val dialog = VoucherDialog()
            val bundle: Bundle = Bundle()
            bundle.putInt("vouchers", countToShow)
            bundle.putString("time", expiration)
            dialog.setArguments(bundle)
            // This tag is also in noDialogShowing's list, so reminders wait while the voucher
            // dialog is up.
            dialog.show(getSupportFragmentManager(), "ExitUseCardDialogFragment")
        }

        return true
    }

    override fun onDestroy() {
        if (this.vibrator != null) {
            this.vibrator!!.cancel()
        }
        if (this.handler != null) {
            // Drops every task still queued on the shared handler, including the reminder and
            // charge-pack runnables.
            this.handler!!.removeCallbacksAndMessages(null)
        }
        if (durationTimer != null) {
            durationTimer!!.cancel()
            durationTimer!!.purge()
            durationTimer = null
        }

        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener)
        RongCoreClient.removeConnectionStatusListener(kickListener)
        // Clears the unread observers on the shared manager, not only the two added in onCreate.
        UnReadMessageManager.getInstance().clearForeverObserver()
        UnReadMessageManager.getInstance().clearObserver()
        RongUserInfoManager.getInstance().setUserInfoProvider(null, true)
        val floatWindowManager = FloatWindowManager.getInstance()
        val floatView: View? = floatWindowManager.floatView
        // The float view is only removed from the window manager when it is still attached; a
        // failure there is ignored, and the manager's references are cleared either way.
        if (floatView != null && floatView.isAttachedToWindow) {
            try {
                (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(floatWindowManager.floatView)
            } catch (e: Exception) {
            }
            floatWindowManager.floatView = null
        }
        floatWindowManager.floatView = null
        floatWindowManager.layoutParams = null
        floatWindowManager.touchListener = null
        floatWindowManager.contentView = null
        floatWindowManager.hostActivity = null
        super.onDestroy()
    }

    /**
     * For users whose gender is not 2, asks the server for charge-pack reminders once per resume
     * when the stored state is 0 and the app records that a call has been made; callback 8 gets
     * the result.
     */
    fun checkChargePackFromNet() {
        if (user.getGender() != 2) {
            if (resumeHandled) {
                return
            }
            resumeHandled = true
            val uid = user.getUser_id()
            val key: String? = "charge_pack_state_$uid"
            val state: Int = MMKV.defaultMMKV().decodeInt(key, 0)

            if (state == 0 && getApplicationContext().isHas_called()) {
                chargePackLoading = true
                log_w("mlp  get_charge_pack_from_net")
                getDataFromServer(
                    ApiClient.api.getService().getPropertyBagReminders(null),
                    MainActivityCallback(this, 8)
                )
            }
        }
    }

    companion object {
        const val ZERO_VALUE: Int = 0

        @JvmStatic
        fun padZero(d: Int): String {
            // Pads one digit: 5 gives "05" and 12 gives "12". Any value below 10 gets the prefix,
            // so −3 gives "0-3".
            if (d < 10) {
                return "0" + d
            }
            return d.toString()
        }

        @JvmStatic
        fun handlePickResult(activity: MainActivity, result: ActivityResult) {
            // Cancelled picks, a missing result intent and an empty list do nothing.
            if (result.resultCode != Activity.RESULT_OK) {
                return
            }
            val data: Intent? = result.data
            if (data == null) {
                return
            }
            data.getBooleanExtra("file_can_read", false)
            val photos: ArrayList<Uri>? =
                data.getParcelableArrayListExtra<Uri>("android.intent.extra.RETURN_RESULT")
            if (photos != null && !photos.isEmpty()) {
                var realPath: String?
                for (photo in photos) {
                    if (photo.getScheme()!!.startsWith(ContentResolver.SCHEME_FILE)
                    ) {
                        realPath = photo.getPath()
                    } else {
                        realPath = CursorHelper.getColumnString(
                            activity.getContentResolver().query(
                                photo,
                                arrayOf<String?>(MediaStore.Images.Media.DATA),
                                null,
                                null,
                                null
                            ),
                            MediaStore.Images.Media.DATA
                        )
                    }
                    if (MediaUtil.isVideo(realPath)) {
                        val intent: Intent =
                            Intent(activity.mContext, SendContentActivity::class.java)
                        intent.putParcelableArrayListExtra("images", photos)
                        activity.startActivity(intent)
                        return
                    }
                }

                val mContext = activity.mContext
                val intent: Intent =
                    Intent(mContext, SlideshowPreviewActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "images",
                    ArrayList<Uri>(photos)
                )
                mContext.startActivity(intent)
            }
        }

        @JvmStatic
        fun applyDarkMode(activity: MainActivity, dark: Boolean) {
            // Dark mode sets a black bottom bar and navigation bar and light mode white ones, each
            // with its own tab icon.
            if (dark) {
                activity.binding.bottomBar.setBackgroundColor(Color.BLACK)
                activity.binding.ivTabIcon.setImageResource(2131232011)
            } else {
                activity.binding.bottomBar.setBackgroundColor(Color.WHITE)
                activity.binding.ivTabIcon.setImageResource(2131232012)
            }
            if (dark) {
                activity.window.navigationBarColor = Color.BLACK
            } else {
                activity.window.navigationBarColor = Color.WHITE
            }
            val systemUiVisibility = activity.window.decorView.systemUiVisibility
            val flags: Int
            // Light mode sets the 0x10 and 0x2000 visibility bits and dark mode clears them; all
            // other bits of the current visibility are kept.
            if (!dark) {
                flags = systemUiVisibility or 0x10
            } else {
                flags = systemUiVisibility and 0x10.inv()
            }
            val newFlags = if (dark) flags and 0x2000.inv() else flags or 0x2000
            activity.window.decorView.systemUiVisibility = newFlags
        }

        @JvmStatic
        fun setTopDrawable(activity: MainActivity, button: RadioButton, resId: Int) {
            val drawable: Drawable?
            if (resId > 0) {
                drawable = ContextCompat.getDrawable(activity, resId)
            } else {
                drawable = null
            }
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // intrinsic size first; otherwise it would draw with empty bounds.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            button.setCompoundDrawables(null, drawable, null, null)
        }

        @JvmStatic
        fun checkChargePack(activity: MainActivity) {
            if (!activity.touchHandled) {
                if (activity.user.getGender() != 2 && !activity.touchHandled) {
                    activity.touchHandled = true
                    val state = MMKV.defaultMMKV()
                        .decodeInt("charge_pack_state_" + activity.user.getUser_id(), 0)
                    if (state == 0) {
                        activity.chargePackLoading = true
                        activity.log_w("mlp  get_charge_pack_from_net")
                        activity.getDataFromServer(
                            ApiClient.api.getService().getPropertyBagReminders(null),
                            MainActivityCallback(activity, 8)
                        )
                        return
                    }
                    if (state == 1) {
                        if (activity.tabState == 1) {
                            activity.binding.chargePackLayout.setVisibility(View.INVISIBLE)
                        } else {
                            activity.binding.chargePackLayout.setVisibility(View.VISIBLE)
                        }
                        if (activity.handler == null) {
                            activity.handler = Handler()
                        }
                        val handler = activity.handler!!
                        val runnable = activity.delayedRunnable
                        handler.removeCallbacks(runnable)
                        activity.handler!!.post(runnable)
                        return
                    }
                    if (state == 2) {
                        activity.binding.chargePackLayout.setVisibility(View.GONE)
                    }
                }
                return
            }
            activity.checkChargePackFromNet()
        }

        @JvmStatic
        fun showGuideVideo(activity: MainActivity) {
            // Shows the guide video until the "guide_video" flag is stored as true, using the same
            // animation resource for enter and exit.
            if (!MMKV.defaultMMKV().decodeBool("guide_video", false)) {
                activity.startActivity(Intent(activity.mContext, GuideVideoActivity::class.java))
                activity.overridePendingTransition(2130772029, 2130772029)
            }
        }

        @JvmStatic
        fun forwardCallMessage(activity: MainActivity, message: Message, targetId: String) {
            val callActivity: Activity? = ActivityStack.findActivity(CallMainActivity::class.java)
            if (callActivity != null && targetId == (callActivity as CallMainActivity).targetId) {
                TagBus.getInstance().post(message, "event_msg_in_call")
            }
        }

        @JvmStatic
        fun startRemindFlow(activity: MainActivity) {
            if (activity.binding.guideLayer.getVisibility() != View.VISIBLE
                && activity.remindEnabled && activity.remindLocked
            ) {
                val list = activity.remindList
                if (list.size > 1) {
                    list.sortWith(SortComparator(17))
                }
                if (list.size > 0) {
                    for (item in list) {
                        if (item.type == 110) {
                            activity.showNextRemind()
                            return
                        }
                    }
                    activity.getApplicationContext().setEnable_touch_timer(true)
                    activity.getApplicationContext().deal_touch()
                    if (activity.handler == null) {
                        activity.handler = Handler()
                    }
                    activity.handler!!.postDelayed(activity.remindRunnable, 2000L)
                }
            }
        }
    }
}
