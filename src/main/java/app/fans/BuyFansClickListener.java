/*
 * Opens the fan badge dialog for the level shown on the current pager page. The page index becomes
 * a level through activity.levels, the level becomes a follower entry by its name, and only an
 * enabled follower (status 1) leads to the dialog, after its products are stored on the activity
 * and in TempDataUtil.tagList.
 */
package app.fans;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;


import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.util.TempDataUtil;

import app.dialog.FanBadgeDialog;

import app.holder.PreviewHolder;

public final class BuyFansClickListener implements View.OnClickListener {
    public final UserFanBuyActivity activity;

    public BuyFansClickListener(UserFanBuyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        UserFanBuyActivity activity = this.activity;
        int currentItem = ((ViewPager) activity.binding.radioGroup).getCurrentItem();
        if (!activity.isListNull(activity.levels)) {
            FanUserData.Follower found = null;
            // levels holds one level per page in page order, so with levels [1, 2] page 0 maps to
            // level 1 and is looked up as "银粉".
            int intValue = activity.levels.get(currentItem).intValue();
            if (intValue == 0) {
                found = activity.findFollowerByName("铁粉");
            } else if (intValue == 1) {
                found = activity.findFollowerByName("银粉");
            } else if (intValue == 2) {
                found = activity.findFollowerByName("金粉");
            }
            FanUserData.Follower follower = found;
            // A missing or disabled follower ends the click silently, with no dialog.
            if (follower != null && follower.getEnabledStatus() == 1) {
                activity.followers = follower.getProducts();
                if (follower.getActiveStatus() == 1) {
                    // isPaying records whether this level is already active; UserFanBuyCallback
                    // later passes it to the renewal dialog under the key "xufei".
                    activity.isPaying = true;
                } else {
                    activity.isPaying = false;
                }

                TempDataUtil.instance().tagList = activity.followers;
                FanBadgeDialog dialog = new FanBadgeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("level", intValue);  // 0 - 铁粉， 1 - 银粉， 2 - 金粉
                bundle.putInt("rengzheng", activity.fanUserData.getUserAuthArtist());
                bundle.putString("avatar", activity.fanUserData.getUserAvatar());
                bundle.putString("name", activity.fanUserData.getUserNickname());
                dialog.setArguments(bundle);
                dialog.userInfo = new PreviewHolder(activity, 4);
                dialog.show(activity.getSupportFragmentManager(), "DialogBuyFansFragment");
            }
        }
    }
}
