/*
 * Hosts a single VideoFragment in a full-screen container. onCreate checks that the container
 * exists, copies the "uid", "page" and "index" extras into the fragment's arguments, and adds the
 * fragment only on first creation.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.VideoFragment;
import com.mobile.auth.R;

import viewutil.ViewLookup;

public class UserVideoActivity extends BaseActivity {

    public String uid;
    public int page,index;

    @Override
    public final void setStatusBar() {
        // Does not call super. The transparent bar together with LAYOUT_FULLSCREEN lets the layout
        // draw under the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT); // 设置透明
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493042, null, false);
        FrameLayout container = (FrameLayout) ViewLookup.findViewByIdRecursive(R.id.container, view);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.container)));
        }
        setContentView((ConstraintLayout) view);

        uid = getIntent().getStringExtra("uid");
        // page and index default to 0 when their extras are absent. uid stays null if missing and
        // is passed on as null.
        page = getIntent().getIntExtra("page",0);
        index = getIntent().getIntExtra("index",0);

        VideoFragment fragment = new VideoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putInt("page", page);
        bundle.putInt("index",index);

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // On recreation the FragmentManager restores the fragment added earlier, so adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container,fragment).commit();
        }

    }

}
