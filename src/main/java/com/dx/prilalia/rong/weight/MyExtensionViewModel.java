/*
 * Holds the input-bar state of a chat conversation in LiveData: whether the extension board is
 * expanded, the current InputMode, and raw holders exposed only through getters.
 * setAttachedConversation must come first, since it stores the conversation identifier and
 * EditText that the text watcher, exitMoreInputMode and onSendClick read. Each edit goes through
 * the watcher to the mention manager and all registered extension event watchers, switches the
 * mode to text input, and re-renders typed emoji as spans. Showing the soft keyboard can expand
 * the board, while collapsing hides it and resets the mode. onSendClick checks the text, wraps it
 * in a TextMessage (self-destructing when destruct mode is active) and gives it to the send
 * listener.
 */
package com.dx.prilalia.rong.weight;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.prilalia.app.R;

import io.rong.common.rlog.RLog;
import io.rong.imkit.conversation.extension.InputMode;
import io.rong.imkit.conversation.extension.RongExtensionCacheHelper;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.picture.tools.ToastUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.Objects;

public class MyExtensionViewModel extends AndroidViewModel {

    private final String TAG = getClass().getSimpleName();

    /**
     * Compared against the String length, so it counts UTF-16 chars after trimming is ignored.
     */
    private static final int MAX_MESSAGE_LENGTH_TO_SEND = 5500;

    private MutableLiveData initInteract = new MutableLiveData();

    /**
     * It is null until first set. collapseExtensionBoard and forceSetSoftInputKeyBoard both test
     * for an explicit false, so null counts as neither collapsed nor ready to expand.
     */
    private MutableLiveData<Boolean> mExtensionBoardState = new MutableLiveData<>();


    private MutableLiveData<InputMode> mInputModeLiveData = new MutableLiveData<>();

    private MutableLiveData mAttachedInfoState = new MutableLiveData();

    private MutableLiveData mPhotoPath = new MutableLiveData();

    private ConversationIdentifier mConversationIdentifier;

    private OnSendClickListener onSendClickListener;

    private MyExtensionViewModel.OnSendAudioListener onSendAudioListener;

    private EditText mEditText;

    private View overView;

    /**
     * Updated only when the InputMethodManager is available.
     */
    private boolean isSoftInputShow;

    // ===========================================EditText TextWatcher=========================================== //
    private TextWatcher mTextWatcher = new TextWatcher() {

        // Set while afterTextChanged rewrites the text, so the setText it triggers does not run
        // the mention and emoji logic again.
        private boolean isProcess;
        // Holds the raw range from onTextChanged, before any deletion adjustment, for
        // afterTextChanged to read back the inserted characters.
        private int count;
        private int start;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isProcess) {
                this.start = start;
                this.count = count;
                // On a deletion, listeners get the end of the removed range and a negative count.
                // For example, removing 2 chars at 5 reports start 7 and count -2. Only the locals
                // change.
                if (count == 0) {
                    start += before;
                    count = -before;
                }
                Context context = getApplication().getApplicationContext();
                RongMentionManager.getInstance().onTextChanged(context, mConversationIdentifier.getType(), mConversationIdentifier.getTargetId(), start, count, s.toString(), mEditText);
                for (IExtensionEventWatcher watcher : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
                    watcher.onTextChanged(context, mConversationIdentifier.getType(), mConversationIdentifier.getTargetId(), start, count, s.toString());
                }
                // Emoticon and recognize modes are left alone, so inserting an emoji or a
                // recognition result does not switch the panel back to text input.
                if (mInputModeLiveData.getValue() != InputMode.EmoticonMode && mInputModeLiveData.getValue() != InputMode.RecognizeMode) {
                    mInputModeLiveData.postValue(InputMode.TextInput);
                    if (mEditText.getText() != null && mEditText.getText().length() > 0) {
                        // The keyboard is shown 100 ms later, and only while the field holds text.
                        mEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setSoftInputKeyBoard(true);
                            }
                        }, 100);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isProcess) {
                int pos = mEditText.getSelectionStart();
                // For a deletion count is 0, so this is empty and no emoji rewrite happens.
                String input = s.subSequence(start, start + count).toString();
                if (AndroidEmoji.isEmoji(input)) {
                    isProcess = true;
                    String text = AndroidEmoji.replaceEmojiWithText(s.toString(), false);
                    // Emoji are turned into text and then rebuilt as spans by ensure, which
                    // replaces the whole field content.
                    mEditText.setText(AndroidEmoji.ensure(text), TextView.BufferType.SPANNABLE);
                    // The rebuilt text can differ in length, so the old cursor is clamped into [0,
                    // length]. For example, position 10 in an 8-char result becomes 8.
                    mEditText.setSelection(Math.min(mEditText.getText().length(), Math.max(0, pos)));
                    isProcess = false;
                }
            }
        }
    };

    /**
     * Defaults isFocusable to true, so hiding the keyboard also clears focus.
     */
    public void forceSetSoftInputKeyBoard(boolean isSoftInputShow) {
        forceSetSoftInputKeyBoard(isSoftInputShow, true);
    }

    public void setSoftInputKeyBoard(boolean isSoftInputShow) {
        forceSetSoftInputKeyBoard(isSoftInputShow);
    }

    /**
     * Does nothing until an EditText is attached.
     */
    public void forceSetSoftInputKeyBoard(boolean isSoftInputShow, boolean isFocusable) {
        if (mEditText != null) {
            InputMethodManager imm = (InputMethodManager) getApplication().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (isSoftInputShow) {
                    // Focus is requested first because the IME is shown for the focused view.
                    mEditText.requestFocus();
                    imm.showSoftInput(mEditText, 0);
                } else {
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    if (isFocusable) {
                        mEditText.clearFocus();
                    }
                }
                this.isSoftInputShow = isSoftInputShow;
            }
            // Showing the keyboard expands a board that is explicitly collapsed. setValue must be
            // called on the main thread.
            if (isSoftInputShow && mExtensionBoardState.getValue() != null && mExtensionBoardState.getValue().equals(false)) {
                mExtensionBoardState.setValue(true);
            }
        }

    }

    public void setSoftInputKeyBoard(boolean isSoftInputShow, boolean isFocusable) {
        forceSetSoftInputKeyBoard(isSoftInputShow, isFocusable);
    }

    public MyExtensionViewModel(Application application) {
        super(application);
    }

    public interface OnSendClickListener {
        /**
         * 点击发送按钮后的监听器, 返回false则不清除输入框内容, 反之则清除输入框内容.
         *
         * @param content 发送的消息体，非空
         */
        boolean onSendClick(MessageContent content);

    }

    public void collapseExtensionBoard() {
        // Returns early only on an explicit false, so a never-set state still runs the full
        // collapse.
        if (mExtensionBoardState.getValue() != null && mExtensionBoardState.getValue().equals(false)) {
            RLog.d(TAG, "already collapsed, return directly.");
            return;
        }
        RLog.d(TAG, "collapseExtensionBoard");
        setSoftInputKeyBoard(false);
        // postValue applies the change later on the main thread, so reading getValue right after
        // may still see the old state.
        mExtensionBoardState.postValue(false);
        // In destruct mode the input mode is kept and not reset to NormalMode.
        if (!DestructManager.isActive()) {
            mInputModeLiveData.postValue(InputMode.NormalMode);
        }
    }

    /**
     * 销毁RongMentionManager中该会话的@信息
     *
     * @param conversationIdentifier
     * @param editText
     */
    public void delRongMention(ConversationIdentifier conversationIdentifier, EditText editText) {
        RongMentionManager.getInstance().destroyInstance(conversationIdentifier.getType(), conversationIdentifier.getTargetId(), editText);
    }

    /**
     * Receives recorded audio that onSendAudioRecord forwards.
     */
    public interface OnSendAudioListener {
        void onSendAudio(Uri uri, long duration, int size);
    }

    public void exitMoreInputMode(Context context) {
        if (context == null) {
            return;
        }
        // Needs setAttachedConversation first. It reads the stored preference for this
        // conversation and returns to voice input, or else collapses the board.
        boolean isVoiceInputMode = RongExtensionCacheHelper.isVoiceInputMode(context, mConversationIdentifier.getType(), mConversationIdentifier.getTargetId());
        if (isVoiceInputMode) {
            mInputModeLiveData.postValue(InputMode.VoiceInput);
        } else {
            collapseExtensionBoard();
        }
    }

    public MutableLiveData getAttachedInfoState() {
        return mAttachedInfoState;
    }

    public EditText getEditTextWidget() {
        return mEditText;
    }

    public MutableLiveData<Boolean> getExtensionBoardState() {
        return mExtensionBoardState;
    }

    public MutableLiveData getInitInteract() {
        return initInteract;
    }

    public MutableLiveData<InputMode> getInputModeLiveData() {
        return mInputModeLiveData;
    }

    public OnSendAudioListener getOnSendAudioListener() {
        return onSendAudioListener;
    }

    public OnSendClickListener getOnSendClickListener() {
        return onSendClickListener;
    }

    public View getOverView() {
        return overView;
    }

    public MutableLiveData getmPhotoPath() {
        return mPhotoPath;
    }

    public boolean isSoftInputShow() {
        return isSoftInputShow;
    }

    /**
     * The recording is dropped when no listener is set.
     */
    public void onSendAudioRecord(Uri uri, long duration, int size) {
        if (onSendAudioListener != null) {
            onSendAudioListener.onSendAudio(uri, duration, size);
        }
    }

    public void onSendClick() {
        // 去掉首尾空格（包含换行）之后，内容不能为空字符串
        if (!TextUtils.isEmpty(mEditText.getText()) && !TextUtils.isEmpty(mEditText.getText().toString().trim())) {

            // 输入超过最大长度时提示用户，不发送
            String text = mEditText.getText().toString();
            // Overlong text stays in the field so the user can shorten it.
            if (text.length() > MAX_MESSAGE_LENGTH_TO_SEND) {
                ToastUtils.s(getApplication().getApplicationContext(), getApplication().getString(R.string.rc_message_max_length));
                RLog.d(TAG, "The text you entered is too long to send.");
                return;
            }

            if (AndroidEmoji.isEmoji(text)) {
                text = AndroidEmoji.replaceEmojiWithText(text, true);
                text = AndroidEmoji.ensure(text).toString();
            }
            MessageContent content = TextMessage.obtain(text);

            // The length is measured after emoji conversion. It gives 10 for up to 20 chars, then
            // half a unit per extra char, rounded. For example, 45 chars gives 10 + 25 * 0.5 =
            // 22.5, which rounds to 23.
            if (DestructManager.isActive()) {
                int contentLength = text.length();
                long destructTime = 10;
                if (contentLength > 20) {
                    destructTime = Math.round(destructTime + ((contentLength - 20) * 0.5));
                }
                content.setDestruct(true);
                content.setDestructTime(destructTime);
            }

            // The listener decides whether the field is cleared. Without one, the text is only
            // cleared and the content goes nowhere.
            if (onSendClickListener != null) {
                if (onSendClickListener.onSendClick(content)) {
                    mEditText.setText("");
                }
                return;
            }
            mEditText.setText("");
        } else {
            RLog.d(TAG, "can't send empty content.");
            mEditText.setText("");
        }
    }


    public void setAttachedConversation(ConversationIdentifier conversationIdentifier, EditText editText) {
        this.mConversationIdentifier = conversationIdentifier;
        this.mEditText = editText;
        // Each call adds the watcher again.
        this.mEditText.addTextChangedListener(mTextWatcher);
        // Mention tracking is set up only for group and ultra-group conversations.
        if (mConversationIdentifier.getType().equals(Conversation.ConversationType.GROUP)
                || mConversationIdentifier.getType().equals(Conversation.ConversationType.ULTRA_GROUP)) {
            RongMentionManager.getInstance().createInstance(mConversationIdentifier.getType(), mConversationIdentifier.getTargetId(), mEditText);
        }
    }

    /**
     * 设置EditText，当与当前的mEditText不同时，替换mEditText，并添加TextWatcher
     *
     * @param editText
     */
    public void setEditTextWidget(EditText editText) {
        // The watcher is added only when a different EditText is given.
        if (!Objects.equals(mEditText, editText)) {
            mEditText = editText;
            mEditText.addTextChangedListener(mTextWatcher);
        }
    }
    public void setOnSendAudioListener(OnSendAudioListener onSendAudioListener) {
        this.onSendAudioListener = onSendAudioListener;
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }
    public void setOverView(View overView) {
        this.overView = overView;
    }
}
