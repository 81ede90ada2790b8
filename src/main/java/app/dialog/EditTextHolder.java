package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.bus.TagBus;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.fragment.DispatchHolder;
import com.dx.prilalia.view.EmojiView;
import com.prilalia.activity.InputKeyObserver;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import keyboard.KeyboardUtil;

/**
 * The comment input of a trend's comment dialog (TagEditDialog shows it as
 * "VideoCommentInputDialog"): a text box, an emoji button and panel, and send. Arguments: "emo"
 * opens the emoji panel first, "hint" is the box's hint, "input" the text typed before. Every change
 * is posted on "event_video_comment_input_content" and the text sent on
 * "event_video_comment_input_send". When the keyboard goes away with no emoji panel showing, the
 * input closes unless it is on its way to the emoji panel (pendingEmoji).
 */
public class EditTextHolder extends BaseDialogFragment implements TextWatcher, View.OnClickListener {

    /** The views the listeners cast: the box, the emoji panel and its button (one view, two names), send. */
    public static final class Views {
        public final View root;
        public final Object etInput;
        public final Object emojiView;
        public final Object emojiButton;
        public final Object ivEmoji;
        public final Object sendButton;
        /** The input under the name the send listener reads. */
        public final Object commentInput;

        Views(View root) {
            this.root = root;
            this.etInput = root.findViewById(R.id.et_input);
            this.emojiView = root.findViewById(R.id.emoji_view);
            this.emojiButton = root.findViewById(R.id.emoji);
            this.ivEmoji = this.emojiButton;
            this.sendButton = root.findViewById(R.id.tv_send);
            this.commentInput = this.etInput;
        }
    }

    public Views binding;
    public InputMethodManager inputManager;
    public boolean keyboardVisible;
    /** Set when the keyboard is hidden to make room for the emoji panel: the input then stays open. */
    public boolean pendingEmoji;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_video_comment_input, container, false);
        binding = new Views(root);
        inputManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        EditText input = (EditText) binding.etInput;
        if (args != null) {
            input.setHint(args.getString("hint"));
            String typed = args.getString("input");
            if (typed != null) {
                input.setText(typed);
                input.setSelection(typed.length());
            }
        }
        input.addTextChangedListener(this);
        ((ImageView) binding.ivEmoji).setOnClickListener(new ActivityClickListener(this, 13));
        ((TextView) binding.sendButton).setOnClickListener(this);
        ((EmojiView) binding.emojiView).getEditInfo().observe(this, new InputKeyObserver(this, 5));
        KeyboardUtil.registerKeyboardListener(getActivity(), new DispatchHolder(this, 0));
        if (args != null && args.getBoolean("emo")) {
            ((EmojiView) binding.emojiView).setVisibility(View.VISIBLE);
        } else {
            input.requestFocus();
            inputManager.showSoftInput(input, 0);
        }
    }

    /** Whether the text is empty once trimmed. */
    public boolean isBlankText(String text) {
        return TextUtils.isEmpty(text.trim());
    }

    /** Send: the text goes to the comment dialog and the input closes; an empty box sends nothing. */
    @Override
    public void onClick(View view) {
        String text = ((EditText) binding.etInput).getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        TagBus.getInstance().post(text, "event_video_comment_input_send");
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        TagBus.getInstance().post(s.toString(), "event_video_comment_input_content");
    }
}
