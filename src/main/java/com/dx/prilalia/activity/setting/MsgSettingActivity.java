/*
 * Shows the per-user new-message notification settings screen. It inflates the layout, checks that
 * each required child view exists, and builds an AppConfig binding around two switches and the
 * title bar. It then reads two boolean preferences from the default MMKV store under keys built
 * from the stored userId. The switches get their checked state before their change listeners are
 * attached, so these first setChecked calls reach no listener.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.tencent.mmkv.MMKV;

import holders.AppConfig;

import app.ui4.AppUtils2;

import app.binding2.TitleBarBinding2;

public class MsgSettingActivity extends BaseActivity {
    public static final int NONE  = 0 ;
    /**
     * Assigned only after every lookup in onCreate succeeds; its confirmButton shows the sound
     * preference and its messageView the vibration preference.
     */
    public AppConfig binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the view stays detached until
        // setContentView attaches it below.
        View view = getLayoutInflater().inflate(2131492976, null, false);
        // Every view of the layout must be present; the first missing id is reported
        int id;
        lookup:
        {
            id = 2131296780;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131297065;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131297286;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131297440;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131297669;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298353;
            // The cast runs before the null test, so a view of another type throws
            // ClassCastException instead of reaching the missing-view error.
            Switch firstSwitch = (Switch) AppUtils2.findChildViewById(id, view);
            if (firstSwitch == null) break lookup;
            id = 2131298443;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298525;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298606;
            View titleBar = AppUtils2.findChildViewById(id, view);
            if (titleBar == null) break lookup;
            // The title bar has its own binding, and the back icon and title text are read from it
            // below.
            TitleBarBinding2 title = TitleBarBinding2.bind(titleBar);
            id = 2131298818;
            Switch secondSwitch = (Switch) AppUtils2.findChildViewById(id, view);
            if (secondSwitch == null) break lookup;
            id = 2131298825;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298890;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            // The layout's root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new AppConfig(29, firstSwitch, secondSwitch, root, title);
            setContentView(root);

            ((TitleBarBinding2) binding.lineView).backIcon.setOnClickListener(new BackClickListener(this, 1));
            ((TitleBarBinding2) binding.lineView).titleView.setText("新消息通知");

            MMKV mmkv = MMKV.defaultMMKV();
            // Keys are the userId followed by a suffix: for user 42 the keys are 42_sound and
            // 42_vibrate.
            String userId = mmkv.decodeString("userId");
            // A missing key falls back to true, so a user with nothing saved sees both switches
            // on.
            boolean newVoice = mmkv.decodeBool(userId+"_sound",true);
            boolean newVibrate = mmkv.decodeBool(userId+"_vibrate",true);
            ((Switch) binding.confirmButton).setChecked(newVoice);
            ((Switch) binding.messageView).setChecked(newVibrate);
            ((Switch) binding.messageView).setOnCheckedChangeListener(new VibrateSoundSwitchListener(0));
            ((Switch) binding.confirmButton).setOnCheckedChangeListener(new VibrateSoundSwitchListener(1));
            return;
        }
        // This is reached only through a break, and id still holds the lookup that failed, so the
        // message names that view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
