/*
 * Displays a user's avatar, name, age, "wechat" text and gender icon in a fixed-width, centred
 * dialog, and keeps the "uid" argument in userId. onCreateView inflates the layout, requires
 * eleven child views, builds a DayRecommendBinding from the root and nine of them, and sizes the
 * window. onActivityCreated, called after the view exists, reads the arguments and fills the views
 * through the binding. The close icon and the confirm text both get a DialogButtonListener, with
 * actions 0 and 1.
 */
package app.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.CommonUtils2;
import app.geometry.DayRecommendBinding;
import views.ViewFinder;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import com.dx.prilalia.view.ProgressView;

public class UserProfileDialog extends BaseDialogFragment {
    /**
     * Created in onCreateView and read in onActivityCreated, so onCreateView must have returned a
     * view first.
     */
    public DayRecommendBinding binding;
    public String userName;
    /**
     * From the "uid" argument; it is null when the key is absent.
     */
    public String userId;
    public String avatarUrl;
    /**
     * 1 shows the male icon. Any other value shows the female icon, including 0 for a missing
     * argument.
     */
    public int gender;
    public String wechat;
    public String age;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null or this throws. Absent string keys yield null, which
        // setText shows as empty.
        userId = getArguments().getString("uid");
        userName = getArguments().getString("name");
        avatarUrl = getArguments().getString("avatar");
        age = getArguments().getString("age");
        wechat = getArguments().getString("wechat");
        gender = getArguments().getInt("gender");
        // Every view is filled through the binding created in onCreateView, so no lookups by ID
        // are needed here.
        CommonUtils2.loadCropCircleImage(this, avatarUrl, 0, (ImageView) binding.avatarView);
        ((TextView) binding.nameText).setText(userName);
        ((TextView) binding.ageText).setText(age);
        ((TextView) binding.wechatText).setText(wechat);
        if (gender == 1) {
            ((ImageView) binding.genderIcon).setImageResource(R.drawable.male);
        } else {
            ((ImageView) binding.genderIcon).setImageResource(R.drawable.female);
        }
        // Taps outside the window no longer dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Window.FEATURE_NO_TITLE (1) is requested first, before the dialog's content is set.
        getDialog().requestWindowFeature(1);
        View view = inflater.inflate(R.layout.dialog_user_profile, container, false);
        // Each lookup stores its ID in id before trying it, so the exception at the end names the
        // first view that was missing.
        int id;
        id = R.id.confirmText;
        TextView confirm = (TextView) ViewFinder.findChildViewById(id, view);
        if(confirm != null) {
            id = R.id.ageText;
            TextView age = (TextView) ViewFinder.findChildViewById(id, view);
            if(age != null) {
                id = R.id.avatarView;
                ImageView avatar = (ImageView) ViewFinder.findChildViewById(id, view);
                if(avatar != null) {
                    id = R.id.divideUnderName;
                    View magcPhone = ViewFinder.findChildViewById(id, view);
                    if(magcPhone != null) {
                        id = R.id.icLogo;
                        ImageView tab = (ImageView) ViewFinder.findChildViewById(id, view);
                        if(tab != null) {
                            id = R.id.closeIcon;
                            ImageView close = (ImageView) ViewFinder.findChildViewById(id, view);
                            if(close != null) {
                                id = R.id.nameText;
                                TextView name = (TextView) ViewFinder.findChildViewById(id, view);
                                if(name != null) {
                                    id = R.id.progressView;
                                    ProgressView allow = (ProgressView) ViewFinder.findChildViewById(id, view);
                                    if(allow != null) {
                                        id = R.id.genderIcon;
                                        ImageView icon = (ImageView) ViewFinder.findChildViewById(id, view);
                                        if(icon != null) {
                                            id = R.id.profileHeader;
                                            LinearLayout left = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                            if(left != null) {
                                                id = R.id.wechatText;
                                                TextView wechat = (TextView) ViewFinder.findChildViewById(id, view);
                                                if(wechat != null) {
                                                    // The binding receives the root plus nine of the
                                                    // found views. The casts in onActivityCreated assume
                                                    // each field holds the view type it was given here.
                                                    binding = new DayRecommendBinding((ConstraintLayout) view,
                                                            confirm, age, avatar, magcPhone, close, name, allow, icon, wechat);

                                                    Window window = getDialog().getWindow();
                                                    Resources resources = this.getActivity().getResources();
                                                    DisplayMetrics metrics = resources.getDisplayMetrics();
                                                    // Clearing the decor view's padding lets the layout
                                                    // span the full width given below.
                                                    window.getDecorView().setPadding(0,0,0,0);
                                                    WindowManager.LayoutParams lp = window.getAttributes();
                                                    // 277 dp is converted with rounding. At density 3.0,
                                                    // 831 + 0.5 truncates to 831 px; the height wraps
                                                    // the content and the window is centred.
                                                    lp.width = (int) (277 * metrics.density + 0.5f);
                                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                    lp.gravity = Gravity.CENTER;
                                                    window.setAttributes(lp);

                                                    ((ImageView) binding.closeIcon).setOnClickListener(new DialogButtonListener(this, 0));
                                                    ((TextView) binding.confirmText).setOnClickListener(new DialogButtonListener(this, 1));
                                                    return view;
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
        // Only reached after a failed lookup. id still holds that view's ID, and its resource name
        // goes into the exception message.
        int resId;
        resId = id;

        String resName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
