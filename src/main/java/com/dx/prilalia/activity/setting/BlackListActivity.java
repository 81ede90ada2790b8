package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BackStackRecord;

import app.binding2.TitleBarBinding2;
import app.callback.ActivityClickListener;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.BlacklistFragment;
import com.dx.prilalia.fragment.DispatchHolder;
import com.mobile.auth.R;

/**
 * Hosts BlacklistFragment in the container frame under a title bar.
 */
public class BlackListActivity extends BaseActivity {
    public DispatchHolder binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(com.prilalia.app.R.layout.act_black_list, null, false);
        // container comes from com.mobile.auth.R, while the layout and title_bar come from
        // com.prilalia.app.R. This same ID is used both for the lookup and for the fragment add.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) AppUtils2.findViewByIdRecursive(R.id.container, inflate);
        if (frameLayout != null) {
            View titleBarView = AppUtils2.findViewByIdRecursive(com.prilalia.app.R.id.title_bar, inflate);
            if (titleBarView != null) {
                this.binding = new DispatchHolder((ConstraintLayout) inflate, TitleBarBinding2.bind(titleBarView));
                // The back icon's first listener is replaced right after by SettingClickListener
                // index 1.
                setContentView(inflate);
                ((TitleBarBinding2) this.binding.target).backIcon.setOnClickListener(new ActivityClickListener(this, 25));
                ((TitleBarBinding2) this.binding.target).titleView.setText("黑名单");
                ((TitleBarBinding2) this.binding.target).backIcon.setOnClickListener(new SettingClickListener(this, 1));

                // Built by hand on the support FragmentManager. commitInternal(false) is the path
                // taken by commit(), so it throws if the state is already saved.
                BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
                transaction.doAddOp(R.id.container, new BlacklistFragment(), null, 1);
                transaction.commitInternal(false);
                return;
            }
            // Reached only when title_bar is missing; a missing container leaves i at its initial
            // value.
            i = com.prilalia.app.R.id.title_bar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
