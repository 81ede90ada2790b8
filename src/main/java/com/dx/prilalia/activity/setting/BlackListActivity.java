/*
 * Shows the blacklist screen. onCreate inflates act_black_list and requires a container frame and
 * a title bar. It wraps them in a DispatchHolder, sets the title and back handling, and adds a
 * BlacklistFragment into the container.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.TitleBarBinding2;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.BlacklistFragment;
import com.dx.prilalia.fragment.DispatchHolder;
import com.prilalia.app.R;

public class BlackListActivity extends BaseActivity {
    /**
     * target holds the bound title bar; it is null unless both lookups succeed.
     */
    public DispatchHolder binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(com.prilalia.app.R.layout.act_black_list, null, false);
        // This same ID is used both for the lookup and for the fragment add.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) AppUtils2.findViewByIdRecursive(R.id.container, inflate);
        if (frameLayout != null) {
            View titleBarView = AppUtils2.findViewByIdRecursive(com.prilalia.app.R.id.title_bar, inflate);
            if (titleBarView != null) {
                // The FrameLayout is only checked for presence; the fragment is later added by its
                // ID.
                this.binding = new DispatchHolder((ConstraintLayout) inflate, TitleBarBinding2.bind(titleBarView));
                // The back icon gets two listeners in turn, and the later SettingClickListener 1
                // replaces ActivityClickListener 25.
                setContentView(inflate);
                ((TitleBarBinding2) this.binding.target).backIcon.setOnClickListener(new ActivityClickListener(this, 25));
                ((TitleBarBinding2) this.binding.target).titleView.setText("黑名单");
                ((TitleBarBinding2) this.binding.target).backIcon.setOnClickListener(new SettingClickListener(this, 1));

                // commit() throws if the state is already saved.
                getSupportFragmentManager().beginTransaction().add(R.id.container, new BlacklistFragment(), null).commit();
                return;
            }
            // Reached when the container exists but the title bar does not, so the message names
            // the title bar. If the container is missing, i keeps the container's ID.
            i = com.prilalia.app.R.id.title_bar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
