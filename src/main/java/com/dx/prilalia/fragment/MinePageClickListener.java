/*
 * Turns a tap on one entry of the "mine" page into navigation. Each instance is built with a fixed
 * menu index, and onClick switches on it. Most entries open an activity through the fragment.
 * Entry 8 returns its result through the fragment's picker launcher, and entry 15 issues a request
 * whose callback chooses what opens. Entries 2 and 12 branch on the app's gender value, and entry
 * 16 also changes page state and a per-user MMKV flag.
 */
package com.dx.prilalia.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.HomePageActivity;
import com.prilalia.activity.MyGiftActivity;
import com.prilalia.activity.MyInviteCodeActivity;
import com.prilalia.activity.MyLevelNewActivity;
import com.prilalia.activity.RightLevelActivity;
import com.prilalia.activity.UserTrendsActivity;
import com.prilalia.activity.ZSKFWebActivity;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.activity.account.MyAccountGirlActivity;
import com.dx.prilalia.activity.account.MyDaojuActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.fans.MyFollowUsersActivity;
import com.dx.prilalia.activity.guard.GuardForBoyActivity;
import com.dx.prilalia.activity.guard.GuardForGirlActivity;
import com.dx.prilalia.activity.msg.RecentVisitorActivity;
import com.dx.prilalia.activity.setting.SettingActivity;
import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.dx.prilalia.activity.talent.TalentOrderActivity;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;
import app.network.ApiClient;

public final class MinePageClickListener implements View.OnClickListener {
    /**
     * Chosen once in the constructor and never changed; values 0–19 have their own case, and any
     * other value, negative ones included, falls to the default branch.
     */
    public final int menuIndex;
    /**
     * Owning page; every branch reads its activity, user, app, binding or launcher, so clicks are
     * expected only while it is attached.
     */
    public final MineFragment mineFragment;

    public MinePageClickListener(MineFragment fragment, int eventType) {
        this.menuIndex = eventType;
        this.mineFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.menuIndex) {
            case 0:
                MineFragment fragment = this.mineFragment;
                fragment.startActivity(new Intent(fragment.getActivity(), TalentOrderActivity.class));
                return;
            case 1:
                MineFragment fragment2 = this.mineFragment;
                fragment2.startActivity(new Intent(fragment2.getActivity(), MyInviteCodeActivity.class));
                return;
            case 2:
                MineFragment fragment3 = this.mineFragment;
                // As the guard entry (12): a woman's account is the earner's, with the withdrawal.
                fragment3.startActivity(new Intent(fragment3.getActivity(), fragment3.getApp().getGender() == 2 ? MyAccountGirlActivity.class : MyAccountActivity.class));
                return;
            case 3:
                // Opens the signed-in user's own home page, using the fragment's current user id.
                HomePageActivity.start(this.mineFragment.getActivity(), this.mineFragment.getUser().getUser_id(), false);
                return;
            case 4:
                MineFragment fragment4 = this.mineFragment;
                fragment4.startActivity(new Intent(fragment4.getActivity(), MyDaojuActivity.class));
                return;
            case 5:
                MineFragment fragment5 = this.mineFragment;
                fragment5.startActivity(new Intent(fragment5.getActivity(), SettingActivity.class));
                return;
            case 6:
                MineFragment fragment6 = this.mineFragment;
                Intent intent = new Intent(fragment6.getActivity(), MyFollowUsersActivity.class);
                // Same target as entry 7; the "my_fans" flag is the only difference between the
                // two lists.
                intent.putExtra("my_fans", true);
                fragment6.startActivity(intent);
                return;
            case 7:
                MineFragment fragment7 = this.mineFragment;
                fragment7.startActivity(new Intent(fragment7.getActivity(), MyFollowUsersActivity.class));
                return;
            case 8:
                Intent intent2 = new Intent(this.mineFragment.getActivity(), AlbumActivity.class);
                intent2.putExtra("maxselnum", 9);
                intent2.putExtra("maxSelectedVideoNum", 1);
                intent2.putExtra("isShowCamera", false);
                intent2.putExtra("hasVideo", true);
                // Launched through the fragment's launcher rather than startActivity, so the
                // picked media (up to 9 items, at most 1 video, no camera tile) comes back to the
                // fragment's result handler.
                this.mineFragment.pickerLauncher.launch(intent2);
                // The custom transition is applied only when the fragment still has an activity;
                // otherwise the picker opens with the default animation.
                if (this.mineFragment.getActivity() != null) {
                    this.mineFragment.getActivity().overridePendingTransition(R.anim.light_up_fade_in, R.anim.light_up_fade_out);
                    return;
                }
                return;
            case 9:
                MineFragment fragment8 = this.mineFragment;
                Intent intent3 = new Intent(fragment8.getContext(), UserTrendsActivity.class);
                intent3.putExtra("uid", fragment8.getUser().getUser_id());
                fragment8.startActivity(intent3);
                return;
            case 10:
                MineFragment fragment9 = this.mineFragment;
                fragment9.startActivity(new Intent(fragment9.getActivity(), EditInfoActivity.class));
                return;
            case 11:
                MineFragment fragment10 = this.mineFragment;
                // Same target and extras as entry 9.
                Intent intent4 = new Intent(fragment10.getContext(), UserTrendsActivity.class);
                intent4.putExtra("uid", fragment10.getUser().getUser_id());
                fragment10.startActivity(intent4);
                return;
            case 12:
                if (this.mineFragment.getApp().getGender() == 1) {
                    FragmentActivity activity = this.mineFragment.getActivity();
                    // A host that is not a BaseActivity counts as passing the check; when the
                    // check fails nothing opens.
                    boolean checkHasXZAuth = activity instanceof BaseActivity ? ((BaseActivity) activity).checkHasXZAuth() : true;
                    if (checkHasXZAuth) {
                        this.mineFragment.startActivity(new Intent(this.mineFragment.getActivity(), GuardForBoyActivity.class));
                        return;
                    } else {
                        return;
                    }
                }
                // Any gender value other than 1 (for example 2 or 0) gets the girl-side guard
                // screen.
                this.mineFragment.startActivity(new Intent(this.mineFragment.getActivity(), GuardForGirlActivity.class));
                return;
            case 13:
                MineFragment fragment11 = this.mineFragment;
                fragment11.startActivity(new Intent(fragment11.getActivity(), RecentVisitorActivity.class));
                return;
            case 14:
                MineFragment fragment12 = this.mineFragment;
                fragment12.startActivity(new Intent(fragment12.getActivity(), MyGiftActivity.class));
                return;
            case 15:
                MineFragment fragment13 = this.mineFragment;
                // Nothing opens here directly; the response is handed to ChatRouteCallback.
                fragment13.getDataFromServer(ApiClient.api.getService().getCustomerService(null), new ChatRouteCallback(fragment13));
                return;
            case 16:
                Context activity2 = this.mineFragment.getActivity();
                Intent intent5 = new Intent(activity2, ZSKFWebActivity.class);
                // Builds a sibling URL of the stored rule page by cutting at the last '/' (code
                // 47): "a/b/rule.html" becomes "a/b/csc.html". A URL with no '/' gives lastIndexOf
                // -1, and substring(0, -1) throws.
                String url = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getRule_normal();
                intent5.putExtra("url", url.substring(0, url.lastIndexOf(47)) + "/csc.html");
                // Started on the activity directly, not through the fragment, so a detached
                // fragment makes activity2 null here.
                activity2.startActivity(intent5);
                // After the page opens, the close icon is hidden and 1 is stored under a key built
                // from the user id. The flag is therefore kept per account, not per device.
                this.mineFragment.binding.closeIcon.setVisibility(View.INVISIBLE);
                MMKV.defaultMMKV().encode("cf_r_tag_" + this.mineFragment.getUser().getUser_id(), 1);
                return;
            case 17:
                MineFragment fragment14 = this.mineFragment;
                fragment14.startActivity(new Intent(fragment14.getActivity(), MyLevelNewActivity.class));
                return;
            case 18:
                MineFragment fragment15 = this.mineFragment;
                fragment15.startActivity(new Intent(fragment15.getActivity(), RightLevelActivity.class));
                return;
            case 19:
                MineFragment fragment16 = this.mineFragment;
                fragment16.startActivity(new Intent(fragment16.getActivity(), RealAuthInputActivity.class));
                return;
            default:
                MineFragment fragment17 = this.mineFragment;
                // Reached for 20 and above as well as for any negative index.
                fragment17.startActivity(new Intent(fragment17.getActivity(), ManageTalentActivity.class));
                return;
        }
    }
}
