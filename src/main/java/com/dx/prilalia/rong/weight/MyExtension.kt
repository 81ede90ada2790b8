/*
 * A chat input bar view that switches between typing, an emoticon board and hold-to-record voice,
 * and offers gift, call, image and photo buttons. bindToConversation takes MyExtensionViewModel
 * and MessageViewModel from the fragment's view model store and observes their input-mode and
 * page-event LiveData. Each delivered mode goes through updateInputMode, which shows either the
 * text row or the voice row and fills, sizes or hides the board container. Voice input is driven
 * by the voice button's touch listener, which hands recording to MyAudioRecordManager; its
 * onRecordListener callbacks run a one-second timer that updates the time label. The host must
 * call bindToConversation before the user touches the bar, and should forward onResume, onPause
 * and onDestroy, which start and stop the keyboard height provider and cancel pending runnables.
 */
package com.dx.prilalia.rong.weight

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilalia.app.R
import com.dx.prilalia.rong.adapter.HintTxtAdapter
import com.dx.prilalia.rong.fragment.MyConversationFragment
import com.hjq.permissions.XXPermissions
import io.rong.common.rlog.RLog
import io.rong.imkit.conversation.extension.InputMode
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.event.uievent.InputBarEvent
import io.rong.imkit.event.uievent.PageEvent
import io.rong.imkit.feature.destruct.DestructManager
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.utils.RongOperationPermissionUtils
import io.rong.imkit.utils.RongUtils
import io.rong.imkit.utils.RongViewUtils
import io.rong.imkit.picture.tools.ToastUtils
import io.rong.imkit.utils.keyboard.KeyboardHeightObserver
import io.rong.imkit.utils.keyboard.KeyboardHeightProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import naming.ClassNameUtils
import text.StringUtils
import app.call.ui.CallUtils2

/**
 * Touch, menu and mode handling read the bound fragment, conversation identifier and view model
 * with !! or casts, so bindToConversation must run before user input reaches the bar.
 */
class MyExtension : ConstraintLayout {
    private var TAG: String = "MyExtension"

    /**
     * Read from attribute index 0 in initView. It selects rc_extension_layout2 when true and
     * rc_extension_layout otherwise, so both layouts must provide every id that initView looks up.
     */
    private var cs_flag = false

    /**
     * Attached to the provider in onResume and detached in onPause, so it only fires between those
     * two calls.
     */
    private val mKeyboardHeightObserver: KeyboardHeightObserver =
            object : KeyboardHeightObserver {

        override fun onKeyboardHeightChanged(orientation:Int, isShow:Boolean, height:Int) {
            // Returns early when no Activity is found in the context chain, so keyboard changes
            // are ignored for a view hosted outside an Activity.
            val manager = getActivityFromView()
            if (manager == null) return
            if (isShow) {
                // Heights are saved per orientation and only a change triggers a resize. For
                // example, with 700 saved in portrait and 820 reported, it saves 820 and
                // updateBoardContainerHeight grows the board to 820.
                if (RongUtils.getSaveKeyBoardHeight(context, orientation) != height) {
                    RongUtils.saveKeyboardHeight(context, orientation, height)
                    updateBoardContainerHeight()
                }
                // While the keyboard is up, the board container is kept visible and the board
                // state is set to true. The !! relies on onResume, which installs this observer
                // only when a view model is bound.
                mBoardContainer!!.visibility = VISIBLE
                mExtensionViewModel!!.extensionBoardState.setValue(true)
            } else if (mExtensionViewModel != null) {
                // Clears the view model's soft-input flag when the keyboard goes away, so later
                // checks such as isEditTextSameProperty see it as hidden.
                if (mExtensionViewModel!!.isSoftInputShow()) {
                    mExtensionViewModel!!.setSoftInputKeyBoard(false, false)
                }

                // The board is hidden only if the last mode was text or voice. In emoticon mode,
                // the keyboard closing leaves the board in place, because the board then holds the
                // emoticons.
                if (mPreInputMode != null && (mPreInputMode === InputMode.TextInput || mPreInputMode === InputMode.VoiceInput)) {
                    mBoardContainer!!.visibility = GONE
                    mExtensionViewModel!!.extensionBoardState.setValue(false)
                }
            }
        }
    }

    /**
     * Assigned in bindToConversation. Methods that can be called before binding check these for
     * null, while the touch and mode paths assume they are set.
     */
    private var mExtensionViewModel: MyExtensionViewModel? = null
    private var mMessageViewModel: MessageViewModel? = null
    /**
     * Inflation attaches to this view and returns it, so mRoot is this MyExtension itself.
     */
    private lateinit var mRoot: ConstraintLayout
    private var mFragment: Fragment? = null
    private lateinit var mEmoticonBoard: MyEmoticonBoard
    private var mConversationIdentifier: ConversationIdentifier? = null
    /**
     * The last mode delivered by the input-mode observer. It is read by isEditTextSameProperty,
     * the keyboard observer and onPause.
     */
    private var mPreInputMode: InputMode? = null
    private lateinit var hintTxtRecyclerView: RecyclerView
    private var hintTxtAdapter: HintTxtAdapter? = null
    private lateinit  var mInputView: ViewGroup
    private lateinit var mBoardContainer: RelativeLayout
    /**
     * Saved in onPause and read in onResume to restore focus and text mode after returning.
     */
    private var editTextIsFocused = false

    private lateinit var mSendBtn: ImageView
    private lateinit var mEmojiToggleBtn: ImageView
    private lateinit var mChatCall: ImageView
    private lateinit var chat_voice_hint: View

    /**
     * 语音
     */
    private lateinit var mChatVoice: ImageView

    /**
     * 打招呼
     */
    private lateinit var mChatGift: ImageView
    private lateinit var mChatImg: ImageView
    private lateinit var mChatLightPic: ImageView
    private lateinit var mVoiceView: ViewGroup
    private lateinit var mAudioWavView: AudioWavView
    private lateinit var editText: EditText
    /**
     * Created in onResume only when useKeyboardHeightProvider is true, and stopped and nulled in
     * onPause.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Every constructor ends in initView. Kotlin runs all property initializers before a secondary
     * constructor's body, so the listener properties declared further down already exist when
     * initView assigns them.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. For example, a ContextThemeWrapper
     * around an Activity yields that Activity, while an application context ends the loop and
     * returns null.
     */
    private fun getActivityFromView(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.getBaseContext()
        }
        return null
    }

    /**
     * Reads the layout flag, inflates the chosen layout into this view, looks up the child views
     * and attaches the listeners.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Attribute index 0 of the MyExtension attrs (cs_flag) chooses the layout. With no attrs, or with the
        // attribute unset, cs_flag stays false and the standard layout is used. This must run
        // before inflation.
        if (attrs != null) {
            context.obtainStyledAttributes(
                    attrs,
                    R.styleable.MyExtension
            ).let {
                cs_flag = it.getBoolean(
                        0,
                        false
                )
                it.recycle()
            }
        }
        if (cs_flag){
            // With attachToRoot true, inflate returns the root passed in, so mRoot.findViewById
            // and findViewById search the same tree.
            mRoot = LayoutInflater.from(context).inflate(R.layout.rc_extension_layout2, this,true) as ConstraintLayout
        }else{
            mRoot = LayoutInflater.from(context).inflate(R.layout.rc_extension_layout, this,true) as ConstraintLayout
        }
        // Each lookup uses !!, so a layout missing any of these ids makes construction throw.
        hintTxtRecyclerView = findViewById<RecyclerView>(R.id.rc_hintTxtRecycle)!!

        /**
         * 文本消息输入 父布局
         */
        mInputView = mRoot.findViewById<ViewGroup>(R.id.chat_input)!!

        mVoiceView = mRoot.findViewById<ViewGroup>(R.id.chatVoice)!!
        mAudioWavView = mRoot.findViewById<AudioWavView>(R.id.audiowav)!!

        /**
         * 底部小表情和加号
         */
        mBoardContainer = findViewById<RelativeLayout>(R.id.basics)!!;
        /**
         * 输入框
         */
        editText = findViewById<EditText>(R.id.input_edit_text)!!

        /**
         * 发送图标
         */
        mSendBtn = findViewById<ImageView>(R.id.chat_send)!!
        // Send is a plain click, while the voice button below works through a touch listener
        // because recording depends on press, move and release.
        mSendBtn.setOnClickListener(mOnSendBtnClick)

        /**
         * 小表情图标
         */
        mEmojiToggleBtn = findViewById<ImageView>(R.id.emo_btn)!!
        mEmojiToggleBtn.setOnClickListener(mOnEmoBtnClick)


        /**
         * 视频语音
         */
        mChatCall = findViewById<ImageView>(R.id.chat_audio)!!

        /**
         * 语音
         */
        mChatVoice = findViewById<ImageView>(R.id.chat_voice)!!

        /**
         * 图片
         */
        mChatImg = findViewById<ImageView>(R.id.chat_img)!!

        /**
         * 照片
         */
        mChatLightPic = findViewById<ImageView>(R.id.chat_lightPic)!!

        /**
         * 取消 方块
         */
        mCancelTxt = findViewById<View>(R.id.chat_cancel_txt)!!

        /**
         * 时间
         */
        mvoiceTime = findViewById<TextView>(R.id.chat_cancel_tv)!!

        /**
         * 取消布局提示文字
         */
        mVoiceHintTxt = findViewById<TextView>(R.id.chat_hint_txt)!!
        mVoiceRemove = findViewById<ImageView>(R.id.chat_voice_remove)!!
        mChatVoice.setOnTouchListener(mOnVoiceBtnTouchListener)

        /**
         * 提示view
         */
        chat_voice_hint = findViewById<View>(R.id.chat_voice_hint)!!

        /**
         * 打招呼
         */
        mChatGift = findViewById<ImageView>(R.id.chat_flower)!!

        // All four menu buttons share one listener, which branches on the view id in
        // handleMenuClick.
        mChatGift.setOnClickListener(mOnMenuClick)
        mChatCall.setOnClickListener(mOnMenuClick)
        mChatImg.setOnClickListener(mOnMenuClick)
        mChatLightPic.setOnClickListener(mOnMenuClick)

        /**
         * 输入提问文字列表
         */
        val linearLayoutManager = LinearLayoutManager(context).apply {
            // The hint texts scroll in one horizontal row. Their adapter is attached later by
            // setHintTxtAdapter.
            orientation = RecyclerView.HORIZONTAL
        }
        hintTxtRecyclerView.layoutManager = linearLayoutManager

    }

    /**
     * Clicks before bindToConversation are ignored because the view model is still null.
     */
    private val mOnSendBtnClick: OnClickListener = OnClickListener {
        if (mExtensionViewModel == null) {
            return@OnClickListener
        }
        mExtensionViewModel!!.onSendClick()
    }

    /**
     * Inserts at the selection start of the view model's edit text and moves the cursor past the
     * insert. For example, with the cursor at 4, inserting "hello" leaves it at 9. It returns
     * quietly when there is no view model or widget.
     */
    private fun insertToEditText(content: String) {
        val editTextWidget: EditText = mExtensionViewModel?.getEditTextWidget() ?: return

        val insertLength = content.length
        val cursor = editTextWidget.selectionStart
        editTextWidget.editableText.insert(cursor, content)
        val nextCursor = cursor + insertLength
        editTextWidget.setSelection(nextCursor)
    }


    /**
     * Toggles between emoticon and text mode. postValue means the switch reaches updateInputMode
     * through the observer on a later main-thread pass, not inside this click.
     */
    private val mOnEmoBtnClick = OnClickListener {
        if (mExtensionViewModel == null) {
            return@OnClickListener
        }
        if (mExtensionViewModel!!.inputModeLiveData.getValue() != null &&
                mExtensionViewModel!!.inputModeLiveData.getValue() ==
                InputMode.EmoticonMode
        ) {
            // Focus is requested before switching, so the text-mode update that follows sees a
            // focused edit text.
            editText.requestFocus()
            mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.TextInput)
        } else {
            mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.EmoticonMode)
        }
    }

    /**
     * 对EditText相同属性的变化进行过滤，只会对不同属性的变化进行更新处理
     */
    private fun isEditTextSameProperty(et: EditText): Boolean {
        // With no mode delivered yet, the state is never treated as unchanged.
        if (mPreInputMode == null) {
            return false
        }
        // True only when the bar is already in text mode, the field is focused or holds text, and
        // the keyboard is reported shown. updateInputMode then skips re-laying out the board. The
        // !! requires a bound view model.
        return if (mPreInputMode === InputMode.TextInput &&
                (et.isFocused || et.text.isNotEmpty()) &&
                mExtensionViewModel!!.isSoftInputShow) {
            true
        } else false
    }




    /**
     * Kept as a property so initView can attach the same instance to all four menu buttons.
     */
    private var mOnMenuClick: OnClickListener =
        OnClickListener { view -> handleMenuClick(view) }
    /**
     * Routes to the same handler as the buttons' own listener, so outside callers get the same
     * branching on view id.
     */
    companion object {
        /** The menu buttons' click, for ActivityClickListener kind 12. */
        @JvmStatic
        fun dispatchMenuClick(extension: MyExtension, view: View) = extension.handleMenuClick(view)
    }

    /**
     * The cast requires that bindToConversation was given a MyConversationFragment, and it throws
     * otherwise. Ids other than the four checked do nothing.
     */
    private fun handleMenuClick(view: View) {
        val id = view.id
        if (id == R.id.chat_audio) {
            // 点击视频聊天
            (mFragment as MyConversationFragment<*>).showCallTypeDialog()
        } else if (id == R.id.chat_img) {
            (mFragment as MyConversationFragment<*>).toSendImage()
        } else if (id == R.id.chat_lightPic) {
            (mFragment as MyConversationFragment<*>).toLightPic()
        } else if (id == R.id.chat_flower) {
            // 打招呼 送礼物
            (mFragment as MyConversationFragment<*>).showGiftSelDialog()
        }
    }


    private lateinit var mVoiceRemove: ImageView
    /**
     * Posted 400 ms after touch-down. It runs only if the finger is still down, because release
     * and cancel clear every pending callback on the handler.
     */
    private var changeVoiceModeRunnable = Runnable {
        // 隐藏提示框
        chat_voice_hint?.visibility = View.GONE
        if (mExtensionViewModel != null) {
            // Switches the bar to voice mode before recording starts, so the voice row is shown
            // while MyAudioRecordManager records against the root view.
            mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.VoiceInput)
        }

        // 转入录音模式
        MyAudioRecordManager.getInstance().startRecord(mChatVoice.rootView, mConversationIdentifier, onRecordListener)
    }

    /**
     * 录制校正时长变化
     */
    private var record_time = 0
    /**
     * Created lazily, on the first press or the first record start, with the calling thread's
     * looper. The one handler carries both the mode-switch and timer runnables, so
     * removeCallbacksAndMessages(null) cancels both.
     */
    private var handler: Handler? = null
    /**
     * Counts whole seconds of recording. It reposts itself each second until the count reaches 60,
     * then stops.
     */
    private var changeRecordTimeRunnable = object : Runnable {
        override fun run() {
            record_time++
            if (record_time < 60) {
                // The repost happens before the label update. At 59 it schedules one more tick,
                // and at 60 it does not, so the label ends on the 60-second value.
                handler!!.postDelayed(this, 1000)
            }
            // Formats the count as minutes and seconds. For example, 7 gives "0:07", 42 gives
            // "0:42", and 60 or more gives "1:00".
            if (record_time < 10) {
                mvoiceTime.text = "0:0$record_time"
            } else if (record_time >= 60) {
                mvoiceTime.text = "1:00"
            } else {
                mvoiceTime.text = "0:$record_time"
            }

            // Shows a countdown during the last ten seconds. For example, at 55 the hint reads 5,
            // and at 59 it reads 1.
            if (record_time in 50..59) {
                val infoTime = 60 - record_time
                mVoiceHintTxt.text = "${infoTime}秒后录音将停止"
            }
        }
    }

    /**
     * Run 1200 ms after showVoiceHintPop. It hides the hint and also the view model's overlay
     * view, whose getter is asserted non-null.
     */
    private var chatVoiceHintDismiss: Runnable = Runnable {
        // 隐藏提示框
        chat_voice_hint.setVisibility(View.GONE)
        if (mExtensionViewModel != null) {
            mExtensionViewModel!!.getOverView()!!.visibility = View.GONE

        }
    }

    /**
     * 录音
     */
    private var mLastTouchX = 0f
    /**
     * True while the gesture is in the cancel state. It makes willCancelRecord and continueRecord
     * fire once per crossing instead of on every move event.
     */
    private var mLeftDirection = false
    private lateinit var mCancelTxt: View
    private lateinit var mvoiceTime: TextView
    private lateinit var mVoiceHintTxt: TextView


    /**
     * Shown when the finger lifts before voice mode starts. It hides itself after 1200 ms unless
     * overViewClick dismisses it first.
     */
    private fun showVoiceHintPop() {
        chat_voice_hint?.visibility = View.VISIBLE

        // 延迟hide该提示
        chat_voice_hint?.postDelayed(chatVoiceHintDismiss, 1200)

    }


    /**
     * Drives hold-to-record: down runs the checks and schedules voice mode, move toggles cancel,
     * and up or cancel stops recording and restores the bar.
     */
    private var mOnVoiceBtnTouchListener: OnTouchListener =
        OnTouchListener { v, event ->

            // 触发回调需要移动的距离，只有左右移动时才会触发录音取消事件
            val moveDistance: Float =
                5f * v.getContext().getResources().getDisplayMetrics().density
            // On press, the checks run in order: record permission, the fragment's checkHasXZAuth,
            // stopping playback, then hardware availability. Any failure returns false, which
            // skips the timer and the typing-status send.
            if (event.action == MotionEvent.ACTION_DOWN) {

                if (!XXPermissions.isGranted(
                            v.context,
                            "android.permission.RECORD_AUDIO"
                        )
                ) {
                    (mFragment as MyConversationFragment<*>).showRecordPermissionDialog()
                    return@OnTouchListener false
                }

                if (!(mFragment as MyConversationFragment<*>).checkHasXZAuth()) {
                    return@OnTouchListener false
                }

                // Stops any message playback so it does not overlap the new recording.
                if (AudioPlayManager.getInstance().isPlaying) {
                    AudioPlayManager.getInstance().stopPlay()
                }
                if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                    val tipStr: String =
                        v.context.resources.getString(R.string.rc_voip_occupying)
                    ToastUtils.show(v.context, tipStr, Toast.LENGTH_SHORT)
                    return@OnTouchListener false
                }

                // 记录手指按下的位置，用于取消录音的提示
                mLastTouchX = event.x
                mLeftDirection = false

                // 设置定时器，开启录音模式
                if (handler == null) {
                    // Handler() binds to this thread's looper, which is the main thread here
                    // because touch events arrive on it.
                    handler = Handler()
                }
                // A hold shorter than 400 ms never enters voice mode, because release removes this
                // callback first.
                handler!!.postDelayed(changeVoiceModeRunnable, 400)

                // Resets the cancel indicator on each new press, since a previous gesture may have
                // ended in the cancel state.
                mCancelTxt?.visibility = View.GONE
                mVoiceRemove?.setImageResource(R.drawable.chat_voice_hint)

            } else if (event.action == MotionEvent.ACTION_MOVE) {

                // Moving left past the threshold marks the recording for cancel. For example, a
                // press at 300 and a move to 280 with a 15 px threshold gives 20 > 15.
                if (mLastTouchX - event.x > moveDistance && !mLeftDirection) {
                    MyAudioRecordManager.getInstance().willCancelRecord()
                    mLeftDirection = true
                    mCancelTxt?.visibility = View.VISIBLE
                    mVoiceRemove?.setImageResource(R.drawable.chat_voice_cancle)
                } else if (event.x - mLastTouchX > 0 && mLeftDirection) {
                    MyAudioRecordManager.getInstance().continueRecord()
                    mLeftDirection = false
                    mCancelTxt?.visibility = View.GONE
                    mVoiceRemove?.setImageResource(R.drawable.chat_voice_hint)
                }

            } else if (event.action == MotionEvent.ACTION_UP ||
                       event.action == MotionEvent.ACTION_CANCEL) {
                // 关闭定时器

                MyAudioRecordManager.getInstance().stopRecord()

                if (handler != null) { // 有可能在没有进入语音模式时就抬起了手指，此时 handler 还未被实例化
                    // This also removes the timer runnable, so the time label stops ticking on
                    // release.
                    handler!!.removeCallbacksAndMessages(null)
                }

                // The !! requires a bound view model. A release while the mode is not yet
                // VoiceInput shows the short-press hint instead of resetting the recording UI.
                if (mExtensionViewModel!!.inputModeLiveData.getValue() !== InputMode.VoiceInput) { // 还未进入录音状态就抬起了手指
                    showVoiceHintPop()
                } else {
                    // 录音状态下抬起手指，恢复文字输入
                    mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.TextInput)
                    // Clears the waveform, counter, time label and hint so the next recording
                    // starts from zero.
                    mAudioWavView?.reset()
                    record_time = 0
                    mvoiceTime.text = "0:00"
                    mVoiceHintTxt.text = "左滑取消｜松开发送"
                }
            }

            // 如果是私人会话，则发送 typingStatus 事件给对方
            if (mConversationIdentifier!!.type ==
                Conversation.ConversationType.PRIVATE
            ) {
                // For private conversations, the typing status is sent after every event that did
                // not return early, including each move event.
                RongIMClient.getInstance().sendTypingStatus(
                    mConversationIdentifier!!.type, mConversationIdentifier!!.targetId,
                    "RC:VcMsg"
                )
            }
            // Returning true consumes the gesture, so the move and up events keep coming to this
            // listener.
            true
        }

    /**
     * Receives recording events from MyAudioRecordManager, which was passed this listener in
     * changeVoiceModeRunnable.
     */
    private var onRecordListener: MyAudioRecordManager.OnRecordListener = object : MyAudioRecordManager.OnRecordListener {

        override fun onStartRecord(startTimeMills:Long) {
            if (handler == null) {
                handler = Handler()
            }
            record_time = 0
            // Restarts the count, so the first tick one second later shows 0:01.
            handler!!.postDelayed(changeRecordTimeRunnable, 1000)

        }

        // Mirrors the release path's reset: back to text mode with the waveform, counter and
        // labels cleared.
        override fun onSendRecord() {
            if (mExtensionViewModel != null) {
                mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.TextInput)
            }

            mAudioWavView.reset()
            record_time = 0
            mvoiceTime.text = "0:00"
            mVoiceHintTxt.text = "左滑取消｜松开发送"
        }

        override fun onAudioDBChanged(db:Int) {
            // Forwards each level reading to the waveform view as it arrives.
            mAudioWavView.setAudioDBChanged(db)
        }

        // The finished file goes to the view model for sending. It is dropped if no view model is
        // bound.
        override fun onSendAudioFile(
            recordFileUri:Uri,
            duration:Long,
            attachedCode:Int
        ) {
            if (mExtensionViewModel != null) {
                mExtensionViewModel!!.onSendAudioRecord(recordFileUri, duration, attachedCode)
            }
        }
    }

    /**
     * 绑定扩展项到指定会话
     *
     * @param fragment 待绑定的 fragment
     * @param conversationIdentifier   会话
     */
    fun bindToConversation(
            fragment: Fragment,
            conversationIdentifier: ConversationIdentifier?,
            vipFlag: Boolean
    ) {
        // The fragment and identifier are stored first, because the emoticon board created below
        // reads conversationType and getTargetId from them.
        mFragment = fragment
        mConversationIdentifier = conversationIdentifier
        // The provider is built on the fragment's own store and factory, so this view model lives
        // as long as the fragment's store.
        val extensionViewModelProvider = CallUtils2.createViewModel(
            fragment.viewModelStore,
            fragment.defaultViewModelProviderFactory,
            fragment.defaultViewModelCreationExtras,
            MyExtensionViewModel::class.java,
            "modelClass"
        )
        val extensionModelClass = StringUtils.toKClass(
            MyExtensionViewModel::class.java,
            "modelClass",
            "modelClass"
        )
        // A class without a name makes binding throw IllegalArgumentException before any view
        // model is stored.
        val extensionModelName = ClassNameUtils.getClassName(extensionModelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the same format ViewModelProvider.get(Class) uses, so this returns the
        // instance that a plain get on the same store would return.
        mExtensionViewModel = extensionViewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$extensionModelName",
            extensionModelClass
        ) as MyExtensionViewModel
        // Only a false state acts here, by hiding the board. Showing it is left to updateInputMode
        // and the keyboard observer.
        mExtensionViewModel!!.extensionBoardState.observe(fragment) { extensionBoardStateSignalValue: Boolean ->
            if (!extensionBoardStateSignalValue) {
                mBoardContainer.visibility = GONE
            }
        }

        val ownerFragment = mFragment!!
        val messageViewModelProvider = CallUtils2.createViewModel(
            ownerFragment.viewModelStore,
            ownerFragment.defaultViewModelProviderFactory,
            ownerFragment.defaultViewModelCreationExtras,
            MessageViewModel::class.java,
            "modelClass"
        )
        val messageModelClass = StringUtils.toKClass(
            MessageViewModel::class.java,
            "modelClass",
            "modelClass"
        )
        val messageModelName = ClassNameUtils.getClassName(messageModelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        mMessageViewModel = messageViewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$messageModelName",
            messageModelClass
        ) as MessageViewModel
        // Page events from the message list drive the bar: ReEdit puts text back for editing, and
        // the more-menu events switch modes.
        mMessageViewModel!!.getPageEventLiveData().observe(
            fragment
        ) { value: PageEvent? ->
            if (value is InputBarEvent) {
                val event = value
                if (event.mType == InputBarEvent.Type.ReEdit) {
                    insertToEditText(event.mExtra)
                    mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.TextInput)
                } else if (event.mType == InputBarEvent.Type.ShowMoreMenu) {
                    mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.MoreInputMode)
                } else if (event.mType == InputBarEvent.Type.HideMoreMenu) {
                    // While destruct mode is active, hiding the more menu re-enters that mode
                    // instead of resetting the bar.
                    if (DestructManager.isActive()) {
                        DestructManager.getInstance().activeDestructMode(context)
                    } else {
                        resetToDefaultView(event.mExtra)
                    }
                }
            }
        }
        // A null identifier still works here: conversationType gives NONE and getTargetId gives an
        // empty string, and both log an error.
        mEmoticonBoard = MyEmoticonBoard(mFragment!!,
            mBoardContainer,
            conversationType,
            getTargetId(),
            vipFlag)

        // Links the view model to this bar's edit text. This must happen before the first mode
        // dispatch below, because text-mode handling reads editTextWidget.
        mExtensionViewModel!!.setAttachedConversation(mConversationIdentifier, editText)

        // mPreInputMode is set before updateInputMode runs, so during the update it already holds
        // the mode being applied.
        mExtensionViewModel!!.inputModeLiveData.observe(
            fragment
        ) { inputMode: InputMode? ->
            mPreInputMode = inputMode
            updateInputMode(inputMode)
        }
        // setValue sets the initial text mode at once. LiveData delivers it to the observer when
        // the fragment is at least started.
        mExtensionViewModel!!.inputModeLiveData.setValue(InputMode.TextInput)
    }

    /**
     * False when there is no Activity or it is in multi-window mode. It gates the keyboard height
     * provider, board resizing and the text-mode board state.
     */
    fun useKeyboardHeightProvider(): Boolean {
        val activity = getActivityFromView()
        return activity != null && !activity.isInMultiWindowMode()
    }

    /**
     * A null mode is ignored. MoreInputMode leaves the views as they are.
     */
    fun updateInputMode(inputMode: InputMode?) {
        if (inputMode == null) {
            return
        }
        RLog.d(TAG, "update to inputMode:$inputMode")
        if (inputMode === InputMode.TextInput) {
            if (mExtensionViewModel == null) {
                return
            }
            // Returns without changes when the view model has no edit text widget.
            val editText: EditText = mExtensionViewModel!!.editTextWidget ?: return

            if (editText.text != null && !isEditTextSameProperty(editText)) {
                RLog.d(TAG, "update for TextInput mode")
                updateBoardContainerHeight()
                // Returning to text mode removes the emoticon board's view from the container.
                mBoardContainer.removeAllViews()
                // The board state is true only when keyboard heights are being tracked, and false
                // otherwise.
                if (!useKeyboardHeightProvider()) {
                    mExtensionViewModel!!.extensionBoardState.setValue(false)
                } else {
                    mExtensionViewModel!!.extensionBoardState.setValue(true)
                }
                mInputView.visibility = VISIBLE
                mVoiceView.visibility = GONE
                mEmojiToggleBtn.setImageResource(R.drawable.rc_ext_emotion_selector)
            }
        } else if (inputMode === InputMode.VoiceInput) {
            // Voice mode hides the board and keyboard, shows the voice row and resets the cancel
            // indicator, time label and hint to their starting values.
            mBoardContainer.visibility = GONE
            if (mExtensionViewModel != null) {
                mExtensionViewModel!!.forceSetSoftInputKeyBoard(false)
                mExtensionViewModel!!.extensionBoardState.setValue(false)
            }
            mEmojiToggleBtn.setImageResource(R.drawable.rc_ext_emotion_selector)
            mInputView.visibility = GONE
            mVoiceView.visibility = VISIBLE
            mCancelTxt.visibility = GONE
            mVoiceRemove?.setImageResource(R.drawable.chat_voice_hint)
            mvoiceTime.text = "0:00"
            mVoiceHintTxt.text = "左滑取消｜松开发送"

        } else if (inputMode === InputMode.EmoticonMode) {
            if (mExtensionViewModel != null) {
                mExtensionViewModel!!.setSoftInputKeyBoard(false)
            }
            // Sizing and filling the board run 100 ms after the keyboard-hide request. The view
            // model is read with ?. inside because the lambda runs later.
            postDelayed({
                updateBoardContainerHeight()
                mBoardContainer.removeAllViews()
                RongViewUtils.addView(mBoardContainer, mEmoticonBoard.view)
                mBoardContainer.visibility = VISIBLE
                mExtensionViewModel?.extensionBoardState?.setValue(true)
            }, 100)
            // While emoticons are shown, the toggle button shows a different icon, because tapping
            // it then returns to text input.
            mEmojiToggleBtn.setImageResource(R.drawable.chat_inputt)
            mInputView.visibility = VISIBLE
            mVoiceView.visibility = GONE
        } else if (inputMode === InputMode.MoreInputMode) {
        } else if (inputMode === InputMode.NormalMode) {
            // Normal mode hides the board and keyboard and shows the text row, like voice mode but
            // without the voice row.
            mBoardContainer.visibility = GONE
            if (mExtensionViewModel != null) {
                mExtensionViewModel!!.forceSetSoftInputKeyBoard(false)
                mExtensionViewModel!!.extensionBoardState.setValue(false)
            }
            mEmojiToggleBtn.setImageResource(R.drawable.rc_ext_emotion_selector)
            mInputView.visibility = VISIBLE
            mVoiceView.visibility = GONE
        }
    }

    fun getInputEditText(): EditText {
        return editText
    }

    fun getConversationIdentifier(): ConversationIdentifier? {
        return mConversationIdentifier
    }

    /**
     * Does nothing unless keyboard heights are tracked. Otherwise it sizes the board to the saved
     * keyboard height for the current orientation.
     */
    private fun updateBoardContainerHeight() {
        if (!useKeyboardHeightProvider()) {
            return
        }
        val savedKeyboardHeight: Int =
            RongUtils.getSaveKeyBoardHeight(getContext(), getContext().getResources().getConfiguration().orientation)
        val layoutParams: ViewGroup.LayoutParams  = mBoardContainer.layoutParams
        // With no saved height, the board falls back to rc_extension_board_height. For example,
        // saved 0 gives that dimension, and saved 800 with a current 600 gives 800. The params are
        // reassigned only when the height actually changes.
        if (savedKeyboardHeight <= 0 &&
            layoutParams.height != getResources().getDimensionPixelSize(
                R.dimen.rc_extension_board_height
            )
        ) {
            layoutParams.height = getResources().getDimensionPixelSize(
                R.dimen.rc_extension_board_height
            )
            mBoardContainer.layoutParams = layoutParams
        } else if (savedKeyboardHeight > 0 && layoutParams.height != savedKeyboardHeight) {
            layoutParams.height = savedKeyboardHeight
            mBoardContainer.layoutParams = layoutParams
        }
    }

    /**
     * Moves the cursor to the end, for example to 3 for "abc", focuses the field, asks the input
     * method to show, then switches to text mode. The !! requires the view to be in an Activity.
     */
    fun showSoftInputKeyBoard() {
        if (mExtensionViewModel == null) {
            return
        }
        val et: EditText = mExtensionViewModel!!.editTextWidget
        et.setSelection(et.text.toString().length)
        et.requestFocus()
        val manager =
            getActivityFromView()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        manager.showSoftInput(et, 0)
        mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.TextInput)
    }
    /**
     * Delegates with no draft.
     */
    fun resetToDefaultView() {
        this.resetToDefaultView(null)
    }

    fun resetToDefaultView(draft: String?) {
    }

    /**
     * 折叠表情和插件等
     */
    fun collapseExtension() {
        RLog.d(TAG, "collapseExtension")
        // Board collapsing is left to the view model, and nothing happens before binding.
        if (mExtensionViewModel != null) {
            mExtensionViewModel!!.collapseExtensionBoard()
        }
    }

    /**
     * Hides the hint at once and cancels the pending 1200 ms dismiss. Because the dismiss is
     * cancelled, the overlay view it would have hidden is left as it is.
     */
    fun overViewClick() {
        // 隐藏提示框
        chat_voice_hint?.visibility = View.GONE

        // 清除定时器
        chat_voice_hint?.removeCallbacks(chatVoiceHintDismiss)

    }

    /**
     * The first call creates the adapter, registers the click listener and attaches it to the row.
     */
    fun setHintTxtAdapter(
            datas: List<String>,
            onClickListener: OnClickListener
    ) {
        var hintTxtAdapter = this.hintTxtAdapter
        var hintTxtAdapterDelegate:HintTxtAdapter?
        if (hintTxtAdapter == null){
            hintTxtAdapterDelegate = HintTxtAdapter(this, datas)
            this.hintTxtAdapter = hintTxtAdapterDelegate
            hintTxtAdapterDelegate.setItemClickListener(onClickListener)
            hintTxtRecyclerView.adapter = hintTxtAdapterDelegate
        }else{
            // Later calls only replace the data and redraw every row. The listener passed on these
            // calls is not applied.
            hintTxtAdapter.setDatas(datas)
            hintTxtAdapter.notifyDataSetChanged()
        }
    }

    enum class ContainerType {
        ATTACH,
        INPUT,
        BOARD
    }

    /**
     * Returns an empty string and logs an error when called before an identifier is bound.
     */
    fun getTargetId(): String {
        val mConversationIdentifier = this.mConversationIdentifier
        return if (mConversationIdentifier == null) {
            RLog.e(TAG, "getTargetId mConversationIdentifier is null")
            ""
        } else {
            mConversationIdentifier.targetId
        }
    }
    /**
     * Falls back to NONE with an error log before binding.
     */
    val conversationType: Conversation.ConversationType
        get() {
            val mConversationIdentifier = this.mConversationIdentifier
            return if (mConversationIdentifier == null) {
                RLog.e(TAG, "getConversationType mConversationIdentifier is null")
                Conversation.ConversationType.NONE
            } else {
                mConversationIdentifier.type
            }
        }

    /**
     * Removes mention state for this conversation, drops the fragment reference, cancels the hint
     * dismiss and all handler work, and clears the record manager.
     */
    open fun onDestroy() {
        if (mExtensionViewModel != null) {
            mExtensionViewModel!!.delRongMention(mConversationIdentifier, editText)
        }
        mFragment = null

        // 清除定时器
        chat_voice_hint.removeCallbacks(chatVoiceHintDismiss)
        handler?.removeCallbacksAndMessages(null)
        MyAudioRecordManager.clear()

    }

    fun onActivityPluginResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onRequestPermissionResult(
            requestCode: Int,
            permissions: Array<String?>?,
            grantResults: IntArray?
    ): Boolean {
        return false
    }

    /**
     * Does nothing before binding. Otherwise it restarts keyboard tracking, restores focus and
     * installs a delete-key hook.
     */
    fun onResume() {
        if (mExtensionViewModel != null) {
            if (useKeyboardHeightProvider()) {
                val keyboardHeightProvider = KeyboardHeightProvider(getActivityFromView())
                this.keyboardHeightProvider = keyboardHeightProvider
                this.keyboardHeightProvider!!.setKeyboardHeightObserver(mKeyboardHeightObserver)
            }
            // Start is posted to run after the current frame. It returns early if no provider
            // exists, for example in multi-window mode or if onPause has already cleared it.
            post from@{
                val keyboardHeightProvider = this@MyExtension.keyboardHeightProvider ?: return@from
                keyboardHeightProvider.start()
            }

            val editText_new = mExtensionViewModel!!.editTextWidget
            if (editText_new != null) {
                // If the field was focused at the last onPause, after 200 ms the cursor moves to
                // the end, focus is restored and text mode is posted.
                if (editTextIsFocused) {
                    postDelayed({
                        editText_new.setSelection(editText_new.getText().toString().length)
                        editText_new.requestFocus()
                        mExtensionViewModel!!.inputModeLiveData.postValue(InputMode.TextInput)
                    }, 200)
                }

                // The hook is installed only when the field has text or focus at resume, and each
                // such resume sets a new listener in place of the earlier one.
                if (editText_new.length() > 0 || editText_new.isFocused) {
                    editText_new.setOnKeyListener(object : OnKeyListener {
                        override fun onKey(
                                view: View?,
                                keyCode: Int,
                                event: KeyEvent?
                        ): Boolean {
                            // Delete presses pass the cursor position to the mention manager.
                            // Returning false lets the EditText still perform its normal deletion.
                            if (keyCode == KeyEvent.KEYCODE_DEL && event!!.action == KeyEvent.ACTION_DOWN) {
                                val cursor: Int = editText_new!!.selectionStart
                                RongMentionManager.getInstance().onDeleteClick(
                                    conversationType!!,
                                    getTargetId(),
                                    editText_new,
                                    cursor
                                )
                            }
                            return false
                        }
                    })
                }
            }
        }
    }

    /**
     * Stops keyboard tracking and detaches the observer, so no height callbacks arrive while
     * paused.
     */
    fun onPause() {
        val keyboardHeightProvider = keyboardHeightProvider
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.stop()
            keyboardHeightProvider.setKeyboardHeightObserver(null)
            this.keyboardHeightProvider = null
        }
        if (mExtensionViewModel != null) {
            if (mExtensionViewModel!!.getEditTextWidget() != null) {
                // Remembered so the next onResume can restore focus.
                editTextIsFocused = mExtensionViewModel!!.getEditTextWidget().isFocused()
            }
            // The board is collapsed only when the last mode was text. Emoticon and voice states
            // are left as they are.
            if (mPreInputMode != null && mPreInputMode === InputMode.TextInput && mBoardContainer != null) {
                mExtensionViewModel!!.collapseExtensionBoard()
            }
        }
        // Called last, after the pause handling above.
        onInputPause()
    }

    fun onInputPause() {}
}
