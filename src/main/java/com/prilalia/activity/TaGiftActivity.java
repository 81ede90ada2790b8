/*
 * Shows the gifts received by another user inside a GiftFragment. The user's uid comes from the
 * launching intent's "uid" extra. onCreate checks that the container and title views exist, sets
 * the title and back handler, then adds the fragment with the uid as its argument; a missing view
 * throws naming its resource.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.GiftFragment;
import com.google.android.material.appbar.a_2;
import com.mobile.auth.R;

import app.callback.ActivityClickListener;
import app.binding2.TitleBarBinding;
import app.ui4.AppUtils2;

public class TaGiftActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public a_2 binding;
    public String targetUid;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493018, null, false);
        // missingId records which lookup failed: it starts at the container and switches to the
        // title id once the container is found, so the exception names the first absent view.
        int missingId = R.id.container;
        if ((FrameLayout) AppUtils2.findChildViewById(R.id.container, view) != null) {
            View titleView = AppUtils2.findChildViewById(2131298606, view);
            if (titleView != null) {
                TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new a_2(root, 25, titleBar);
                setContentView(root);
                // Null when the extra is absent; it is passed unchanged into the fragment's
                // arguments.
                targetUid = getIntent().getStringExtra("uid");
                ((TitleBarBinding)binding.target).backIcon.setOnClickListener(new ActivityClickListener(this,13));
                ((TitleBarBinding)binding.target).subtitleText.setText("Ta收到的礼物");
                GiftFragment fragment = new GiftFragment();
                Bundle b = new Bundle();
                b.putString("uid",targetUid);
                fragment.setArguments(b);
                // The fragment is added into the same container that was verified above.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container,fragment)
                        .commit();
                return;
            }
            missingId = 2131298606;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        // The base status-bar setup runs first, then the colour is overridden with an opaque light
        // grey ARGB value.
        getWindow().setStatusBarColor(0xFFF9F9F9);
    }
}
