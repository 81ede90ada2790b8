/*
 * Shows a fixed permission explanation page: it confirms that its required views exist, wraps the
 * root and title bar in a ListenerHolder, sets the title text and wires the back icon.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;

import app.ui2.ListenerHolder;

import app.ui4.AppUtils2;

import app.binding2.TitleBarBinding2;

public class PermissionsExplainActivity extends BaseActivity {
    public static final int NONE  = 0;
    public ListenerHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached; setContentView attaches it once every lookup has succeeded.
        View view = getLayoutInflater().inflate(2131492992, null, false);
        // Every view of the layout must be present; the first missing id is reported
        int id;
        lookup:
        {
            id = 2131297466;
            // These ids are only tested for presence, and only the title bar is kept in the
            // binding.
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131297467;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298334;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298606;
            View titleBar = AppUtils2.findChildViewById(id, view);
            if (titleBar == null) break lookup;
            TitleBarBinding2 title = TitleBarBinding2.bind(titleBar);
            // The root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new ListenerHolder(root, title);
            setContentView(root);

            ((TitleBarBinding2) binding.title).backIcon.setOnClickListener(new BackClickListener(this, 3));
            ((TitleBarBinding2) binding.title).titleView.setText("权限说明");
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        // id holds the lookup that failed, so the message names that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
