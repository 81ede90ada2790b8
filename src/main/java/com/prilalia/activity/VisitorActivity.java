/*
 * Visitor screen that inflates its layout, checks that the container, a status view and the back
 * image exist, and wraps the last two with the root in a DispatchHolder. It then hooks the back
 * image to ActivityClickListener kind 15 and adds a VideoFragment with the visitor flag set to the
 * container. If any required view is missing, onCreate throws a NullPointerException naming the
 * first one not found.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.VideoFragment;
import com.mobile.auth.R;
import holder.DispatchHolder;
import app.ui4.AppUtils2;

public class VisitorActivity extends BaseActivity {

    public DispatchHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131493049, null, false);
        // id always holds the id being checked, so the error below names the view that was
        // missing.
        int id = R.id.container;
        // The container is only checked here; the fragment is later added to it by its id.
        if ((FrameLayout) AppUtils2.findViewByIdRecursive(R.id.container, root) != null) {
            id = 2131298415;
            View statusView = AppUtils2.findViewByIdRecursive(2131298415, root);
            if (statusView != null) {
                id = com.dtf.face.verify.R.id.title_back;
                ImageView backView = (ImageView) AppUtils2.findViewByIdRecursive(com.dtf.face.verify.R.id.title_back, root);
                if (backView != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new DispatchHolder(layout, statusView, backView);
                    setContentView(layout);

                    ((ImageView) binding.secondary).setOnClickListener(new ActivityClickListener(this, 15));

                    setStatusBarHeight((View) binding.primary);

                    Fragment fragment = new VideoFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("visitor", true);
                    // The visitor flag travels in the arguments, which must be set before the
                    // fragment is added.
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.container, fragment);
                    // commit schedules the add, so the fragment attaches later on the main thread
                    // rather than inside this call.
                    fragmentTransaction.commit();
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Transparent status bar with stable fullscreen layout flags lets the content draw under
        // it; the flags then pass through setStatusBarDarkFont with false before being applied.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions = setStatusBarDarkFont(uiOptions, false);
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

}
