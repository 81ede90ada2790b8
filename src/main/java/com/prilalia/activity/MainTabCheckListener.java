package com.prilalia.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.R;
import com.dx.prilalia.fragment.MemberFragment;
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

    /**
     * Every branch sets currentTab, the top bar visibility, video mode and all four tab icons, so
     * each tab leaves a known state whatever the previous tab was. currentTab values: video 1,
     * find 2, member 3, msg 4, more 5.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        MainActivity host = activity;
        switch (checkId) {
            case R.id.radiobutton_find:
                host.currentTab = 2;
                MainActivity.onNormalTabSelected(host);
                // The top bar is hidden only on the video tab. INVISIBLE is used rather than GONE,
                // so the bar keeps its space. Every other tab restores the bar.
                if (((ConstraintLayout) host.binding.layoutTop).getVisibility() == View.INVISIBLE) {
                    ((ConstraintLayout) host.binding.layoutTop).setVisibility(View.VISIBLE);
                }
                MainActivity.setVideoTabMode(host, false);
                host.log_w("onCheckedChanged  " + "radiobutton_find");
                host.showFragment(NearbyTabFragment.class);
                // Each tab sets all four icons. Outside the video tab, only the find icon changes:
                // the find tab uses its own id. The video tab uses different ids for the video,
                // msg and more buttons.
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbFind, 2131232749);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbVideo, 2131232719);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMsg, 2131232739);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMore, 2131232734);
                break;
            case R.id.radiobutton_member:
                host.log_w("onCheckedChanged  " + "radiobutton_member");
                host.currentTab = 3;
                MainActivity.setVideoTabMode(host, false);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbFind, 2131232748);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbVideo, 2131232719);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMsg, 2131232739);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMore, 2131232734);
                MainActivity.onNormalTabSelected(host);
                if (((ConstraintLayout) host.binding.layoutTop).getVisibility() == View.INVISIBLE) {
                    ((ConstraintLayout) host.binding.layoutTop).setVisibility(View.VISIBLE);
                }
                // isListNull keeps the loop from running on a null or empty reminder list.
                if (!host.isListNull(host.reminds)) {
                    // 存在类型 106 的提醒时处理一次
                    for (Remind remind : host.reminds) {
                        if (remind.getType() == 106) {
                            host.showMemberRemind();
                            break;
                        }
                    }
                }
                break;
            case R.id.radiobutton_more:
                host.currentTab = 5;
                MainActivity.onNormalTabSelected(host);
                if (((ConstraintLayout) host.binding.layoutTop).getVisibility() == View.INVISIBLE) {
                    ((ConstraintLayout) host.binding.layoutTop).setVisibility(View.VISIBLE);
                }
                MainActivity.setVideoTabMode(host, false);
                host.log_w("onCheckedChanged  " + "radiobutton_more");
                host.showFragment(MineFragment.class);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbFind, 2131232748);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbVideo, 2131232719);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMsg, 2131232739);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMore, 2131232734);
                break;
            case R.id.radiobutton_msg:
                host.currentTab = 4;
                MainActivity.onNormalTabSelected(host);
                if (((ConstraintLayout) host.binding.layoutTop).getVisibility() == View.INVISIBLE) {
                    ((ConstraintLayout) host.binding.layoutTop).setVisibility(View.VISIBLE);
                }
                MainActivity.setVideoTabMode(host, false);
                host.showFragment(MemberFragment.class);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbFind, 2131232748);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbVideo, 2131232719);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMsg, 2131232739);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMore, 2131232734);
                break;
            case R.id.radiobutton_video:
                host.currentTab = 1;
                // On the video tab, the top bar is hidden and video mode is turned on before the
                // fragment is shown.
                if (((ConstraintLayout) host.binding.layoutTop).getVisibility() == View.VISIBLE) {
                    ((ConstraintLayout) host.binding.layoutTop).setVisibility(View.INVISIBLE);
                }
                MainActivity.setVideoTabMode(host, true);
                host.showFragment(VideoFragment.class);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbFind, 2131232748);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbVideo, 2131232720);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMsg, 2131232740);
                MainActivity.setTabIcon(host, (RadioButton) host.binding.rbMore, 2131232735);
                break;
        }
    }
}
