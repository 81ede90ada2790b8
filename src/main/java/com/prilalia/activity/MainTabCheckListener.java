/*
 * Switches MainActivity's bottom tabs. Each checked radio button id sets host.tabState: videos 1,
 * find 2, member 3, msg 4, more 5. It then picks light or dark styling through applyDarkMode,
 * shows the matching fragment, and resets the top drawables of rbSquare, rbHome, rbMsg and rbMine.
 * The videos tab alone turns dark mode on and skips checkChargePack. The member tab shows no
 * fragment here and may instead show a pending remind. An id not listed changes nothing.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;


import com.prilalia.app.R;
import com.dx.prilalia.fragment.CallMessageCallback;
import com.dx.prilalia.fragment.MineFragment;
import com.dx.prilalia.fragment.NearbyTabFragment;
import com.dx.prilalia.fragment.VideoFragment;
import com.dx.prilalia.model.Remind;

/**
 * {@link MainActivity} 底部 RadioGroup 切换 Tab 的监听。
 */
public final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;

    public MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        MainActivity host = activity;
        switch (checkId) {
            case R.id.radiobutton_find:
                host.tabState = 2;
                MainActivity.checkChargePack(host);
                MainActivity.applyDarkMode(host, false);
                host.log_w("onCheckedChanged  " + "radiobutton_find");
                host.showFragment(NearbyTabFragment.class);
                // Only the find tab gives rbSquare this resource; every other tab sets rbSquare to
                // one shared id.
                MainActivity.setTopDrawable(host, host.binding.rbSquare, 2131232749);
                MainActivity.setTopDrawable(host, host.binding.rbHome, 2131232719);
                MainActivity.setTopDrawable(host, host.binding.rbMsg, 2131232739);
                MainActivity.setTopDrawable(host, host.binding.rbMine, 2131232734);
                break;
            case R.id.radiobutton_member:
                host.log_w("onCheckedChanged  " + "radiobutton_member");
                host.tabState = 3;
                MainActivity.applyDarkMode(host, false);
                MainActivity.setTopDrawable(host, host.binding.rbSquare, 2131232748);
                MainActivity.setTopDrawable(host, host.binding.rbHome, 2131232719);
                MainActivity.setTopDrawable(host, host.binding.rbMsg, 2131232739);
                MainActivity.setTopDrawable(host, host.binding.rbMine, 2131232734);
                MainActivity.checkChargePack(host);
                // The loop runs only when isListNull reports the list usable. The break stops it
                // at the first type-106 entry.
                if (!host.isListNull(host.remindList)) {
                    // 存在类型 106 的提醒时处理一次
                    for (Remind remind : host.remindList) {
                        if (remind.getType() == 106) {
                            host.showNextRemind();
                            break;
                        }
                    }
                }
                break;
            case R.id.radiobutton_more:
                host.tabState = 5;
                MainActivity.checkChargePack(host);
                MainActivity.applyDarkMode(host, false);
                host.log_w("onCheckedChanged  " + "radiobutton_more");
                host.showFragment(MineFragment.class);
                MainActivity.setTopDrawable(host, host.binding.rbSquare, 2131232748);
                MainActivity.setTopDrawable(host, host.binding.rbHome, 2131232719);
                MainActivity.setTopDrawable(host, host.binding.rbMsg, 2131232739);
                MainActivity.setTopDrawable(host, host.binding.rbMine, 2131232734);
                break;
            // The msg tab sets tabState 4 but logs nothing, unlike find, member and more.
            case R.id.radiobutton_msg:
                host.tabState = 4;
                MainActivity.checkChargePack(host);
                MainActivity.applyDarkMode(host, false);
                host.showFragment(CallMessageCallback.class);
                MainActivity.setTopDrawable(host, host.binding.rbSquare, 2131232748);
                MainActivity.setTopDrawable(host, host.binding.rbHome, 2131232719);
                MainActivity.setTopDrawable(host, host.binding.rbMsg, 2131232739);
                MainActivity.setTopDrawable(host, host.binding.rbMine, 2131232734);
                break;
            case R.id.radiobutton_videos:
                host.tabState = 1;
                // applyDarkMode gets true only in this branch, so leaving videos for any other tab
                // switches it back off.
                MainActivity.applyDarkMode(host, true);
                host.showFragment(VideoFragment.class);
                MainActivity.setTopDrawable(host, host.binding.rbSquare, 2131232748);
                // rbHome, rbMsg and rbMine get resource ids that differ from the set the other
                // four tabs use, while rbSquare keeps the shared one.
                MainActivity.setTopDrawable(host, host.binding.rbHome, 2131232720);
                MainActivity.setTopDrawable(host, host.binding.rbMsg, 2131232740);
                MainActivity.setTopDrawable(host, host.binding.rbMine, 2131232735);
                break;
        }
    }
}
