/*
 * Displays a user's avatar, name, age, "wechat" text and gender icon in a fixed-width, centred
 * dialog. onCreateView inflates the layout, checks that ten child views exist, builds a
 * MainScreenBinding from the root and seven of them, and sizes the window. onActivityCreated,
 * which the fragment lifecycle calls after the view exists, reads the arguments and fills the
 * views. Taps outside do not close the dialog, and one binding view gets a GenericClickListener.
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

import app.binding2.MainScreenBinding;
import app.common.CommonUtils2;
import views.ViewFinder;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import com.prilalia.activity.GenericClickListener;

public class UserInfoDialog2 extends BaseDialogFragment {
    /**
     * Set in onCreateView and dereferenced in onActivityCreated, so it relies on the view having
     * been created first.
     */
    public MainScreenBinding binding;
    public String avatarUrl;
    public String userName;
    /**
     * 1 selects the male icon. Any other value selects the female one, including the default 0 for
     * a missing argument.
     */
    public int gender;
    public String age;
    public String wechat;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null. A missing string key gives null, which setText shows as
        // empty text.
        userName = getArguments().getString("name");
        avatarUrl = getArguments().getString("avatar");
        age = getArguments().getString("age");
        wechat = getArguments().getString("wechat");
        gender = getArguments().getInt("gender");
        // The avatar URL comes from the "avatar" argument. The age view is not part of the
        // binding, so it is fetched from getView() by its ID below.
        CommonUtils2.loadCropCircleImage(this, avatarUrl, 0, (ImageView) binding.imageView);
        ((TextView) binding.container).setText(userName);
        ((TextView) getView().findViewById(R.id.ageText)).setText(age);
        ((TextView) binding.refreshLayout).setText(wechat);
        if (gender == 1) {
            ((ImageView) binding.progressView).setImageResource(R.drawable.male);
        } else {
            ((ImageView) binding.progressView).setImageResource(R.drawable.female);
        }
        // Taps outside the window no longer dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, requested before the dialog's content is attached.
        getDialog().requestWindowFeature(1);
        View view = inflater.inflate(R.layout.dialog_user_info, container, false);
        // id tracks the lookup in progress, so a failure reports the exact missing view.
        int id;
        id = R.id.confirmText;
        TextView facebook = (TextView) ViewFinder.findChildViewById(id, view);
        if(facebook != null) {
            id = R.id.ageText;
            TextView line = (TextView) ViewFinder.findChildViewById(id, view);
            if(line != null) {
                id = R.id.avatarView;
                ImageView image = (ImageView) ViewFinder.findChildViewById(id, view);
                if(image != null) {
                    id = R.id.divideUnderName;
                    View magcPhone = ViewFinder.findChildViewById(id, view);
                    if(magcPhone != null) {
                        id = R.id.icLogo;
                        ImageView tab = (ImageView) ViewFinder.findChildViewById(id, view);
                        if(tab != null) {
                            id = R.id.closeIcon;
                            ImageView tag = (ImageView) ViewFinder.findChildViewById(id, view);
                            if(tag != null) {
                                id = R.id.nameText;
                                TextView google = (TextView) ViewFinder.findChildViewById(id, view);
                                if(google != null) {
                                    id = R.id.genderIcon;
                                    ImageView instagram = (ImageView) ViewFinder.findChildViewById(id, view);
                                    if(instagram != null) {
                                        id = R.id.profileHeader;
                                        LinearLayout left = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                        if(left != null) {
                                            id = R.id.wechatText;
                                            TextView apple = (TextView) ViewFinder.findChildViewById(id, view);
                                            if(apple != null) {
                                                // The binding takes the root and seven of the found
                                                // views. The casts in onActivityCreated and below
                                                // depend on which binding field holds which view.
                                                binding = new MainScreenBinding((ConstraintLayout) view,
                                                        facebook, image, magcPhone, tag, google, instagram, apple);
                                                Window window = getDialog().getWindow();
                                                Resources resources = this.getActivity().getResources();
                                                DisplayMetrics metrics = resources.getDisplayMetrics();
                                                window.getDecorView().setPadding(0,0,0,0);
                                                WindowManager.LayoutParams lp = window.getAttributes();
                                                // 277 dp is converted to pixels with rounding. At
                                                // density 2.0, 277 * 2.0 + 0.5 = 554.5, giving 554
                                                // px; the height wraps the content.
                                                lp.width = (int) (277 * metrics.density + 0.5f);
                                                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                lp.gravity = Gravity.CENTER;
                                                window.setAttributes(lp);
                                                ((ImageView) binding.subtitleText)
                                                        .setOnClickListener(new GenericClickListener(this, 24));
                                                // The view given the GenericClickListener above must
                                                // be an ImageView. The inflated root is returned as
                                                // is.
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
        // Reached only when a lookup returned null. The resource name of that ID goes into the
        // NullPointerException message.
        int resId;
        resId = id;
        String resName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
