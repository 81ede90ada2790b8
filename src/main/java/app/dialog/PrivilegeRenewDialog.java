/*
 * Shows a card pairing another user, given by the arguments, with the current user. onCreateView
 * inflates the layout, checks each required view and keeps them in a CommentItemBinding. It then
 * attaches ChatClickListener action 0 to the button and action 1 to the close image.
 * onActivityCreated fills the card from the arguments and from the app's MyInfo, and the uid it
 * stores is the user that action 0 opens a conversation with.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.model.MyInfo;
import com.prilalia.app.BaseDialogFragment;
import viewbinding.CommentItemBinding;
import app.common.CommonUtils2;
import io.rong.imkit.R;
import app.ui4.AppUtils2;

public class PrivilegeRenewDialog extends BaseDialogFragment {

    public CommentItemBinding binding;
    /**
     * From the "xufei" argument. getBoolean gives false when the key is absent, and only true
     * swaps the headline and subtitle.
     */
    public boolean isRenewal;
    /**
     * Read by ChatClickListener action 0 to open the private conversation.
     */
    public String uid;
    public String nickname;
    public String avatar;
    public String time;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touches outside the window do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        // Arguments must be present; string keys that are absent read as null.
        isRenewal = getArguments().getBoolean("xufei");
        avatar = getArguments().getString("avatar");
        nickname = getArguments().getString("name");
        time = getArguments().getString("time");
        uid = getArguments().getString("uid");
        // binding is set in onCreateView, which runs before this method, so it is non-null here.
        CommonUtils2.loadCropCircleImage(this, avatar, 0, (ImageView) binding.partnerAvatar);
        ((TextView) binding.partnerName).setText(nickname);
        // The current user's avatar and nickname come from the app, not from the arguments;
        // getMyInfo must return non-null here.
        MyInfo myInfo = getApp().getMyInfo();
        CommonUtils2.loadCropCircleImage(this, myInfo.getAvatar(), 0, (ImageView) binding.myAvatar);
        ((TextView) binding.myNickname).setText(myInfo.getNickname());
        ((TextView) binding.timeText).setText(time);
        // When false, the headline and subtitle keep the layout's text.
        if (isRenewal) {
            ((TextView) binding.headline).setText("粉丝特权续费成功！");
            ((TextView) binding.subtitle).setText("继续和Ta聊天互动吧~");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493111, container, false);
        // Tracks the id about to be looked up, so the exception at the end names the first missing
        // view.
        int missingId = 2131296469;
        ImageView avatarView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, view);
        if (avatarView != null) {
            missingId = 2131296501;
            View divider = AppUtils2.findViewByIdRecursive(2131296501, view);
            if (divider != null) {
                missingId = 2131296751;
                ImageView closeView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, view);
                if (closeView != null) {
                    missingId = 2131296790;
                    Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, view);
                    if (button != null) {
                        missingId = 2131297480;
                        // Checked for presence only and left out of the binding.
                        if ((ImageView) AppUtils2.findViewByIdRecursive(2131297480, view) != null) {
                            missingId = 2131297618;
                            ImageView myAvatarView = (ImageView) AppUtils2.findViewByIdRecursive(2131297618, view);
                            if (myAvatarView != null) {
                                missingId = 2131297627;
                                TextView myNameView = (TextView) AppUtils2.findViewByIdRecursive(2131297627, view);
                                if (myNameView != null) {
                                    missingId = 2131297675;
                                    TextView nameView = (TextView) AppUtils2.findViewByIdRecursive(2131297675, view);
                                    if (nameView != null) {
                                        missingId = 2131298537;
                                        TextView headlineView = (TextView) AppUtils2.findViewByIdRecursive(2131298537, view);
                                        if (headlineView != null) {
                                            missingId = 2131298538;
                                            TextView subtitleView = (TextView) AppUtils2.findViewByIdRecursive(2131298538, view);
                                            if (subtitleView != null) {
                                                // This id comes from the imported io.rong.imkit R
                                                // class rather than a numeric literal, so the layout
                                                // must use that library's time id.
                                                missingId = R.id.time;
                                                TextView timeView = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, view);
                                                if (timeView != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    // The cast assumes the layout's root is a
                                                    // ConstraintLayout; the binding holds the ten child
                                                    // views found above.
                                                    this.binding = new CommentItemBinding(root, avatarView, divider, closeView, button, myAvatarView, myNameView, nameView, headlineView, subtitleView, timeView);
                                                    Window window = this.getDialog().getWindow();
                                                    // Zero decor padding and a colourless, transparent
                                                    // ColorDrawable leave only the layout visible, at
                                                    // the window's default size.
                                                    window.getDecorView().setPadding(0, 0, 0, 0);
                                                    window.setBackgroundDrawable(new ColorDrawable());
                                                    ((Button) this.binding.chatButton).setOnClickListener(new ChatClickListener(this, 0));
                                                    ((ImageView) this.binding.closeView).setOnClickListener(new ChatClickListener(this, 1));
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
