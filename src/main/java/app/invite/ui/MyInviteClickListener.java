/*
 * Handles the clicks on the my-invite screen, with mode choosing the action. Modes 0, 1, 2 and the
 * default open other screens: the ranking for the current tab, the detail of the InviteItem stored
 * as the clicked view's tag, and the withdraw screen. Modes 3 to 9 change one of three selections
 * kept on MyInviteActivity (tabType, isInviteTab and rowLimit), restyle the matching views and
 * rebuild the view; the tabType and rowLimit selections also reload the header. Each selection is
 * skipped when the clicked choice is already active, so repeated clicks cause no reload.
 */
package app.invite.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.invite.InviteDetailActivity;
import com.dx.prilalia.activity.invite.InviteRankActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawActivity;
import com.dx.prilalia.activity.invite.MyInviteActivity;
import com.dx.prilalia.model.InviteItem;
import com.dx.prilalia.util.TempDataUtil;

public final class MyInviteClickListener implements View.OnClickListener {
    public final MyInviteActivity activity;
    public final int mode;

    public MyInviteClickListener(MyInviteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MyInviteActivity activity, activity2, activity3, activity4, activity5, activity6, activity7, activity8, activity9, activity10, activity11;
        InviteItem item;
        switch (this.mode){
            case 0:
                activity11 = this.activity;
                // Each branch gets its host Activity from a different static getter on
                // MyInviteActivity before it builds the Intent.
                Activity host = MyInviteActivity.getHostActivity(activity11);
                Intent intent = new Intent(host, InviteRankActivity.class);
                // The ranking screen receives the tab shown here, tabType 0 or 1, as the
                // "activity_type" extra.
                intent.putExtra("activity_type", activity11.tabType);
                activity11.startActivity(intent);
                return;

            case 1:
                // The clicked view must carry an InviteItem as its tag, and that item's user id
                // and name go to the detail screen as "uid" and "name".
                item = (InviteItem)v.getTag();
                activity10 = this.activity;
                Activity host2 = MyInviteActivity.getRefreshActivity(activity10);
                Intent intent2 = new Intent(host2, InviteDetailActivity.class);
                intent2.putExtra("uid", item.getUser_id());
                intent2.putExtra("name", item.getUser_name());
                activity10.startActivity(intent2);
                return;

            case 2:
                // Same as mode 1, except that the host Activity comes from getRewardActivity.
                item = (InviteItem)v.getTag();
                activity9 = this.activity;
                Activity host3 = MyInviteActivity.getRewardActivity(activity9);
                Intent intent3 = new Intent(host3, InviteDetailActivity.class);
                intent3.putExtra("uid", item.getUser_id());
                intent3.putExtra("name", item.getUser_name());
                activity9.startActivity(intent3);
                return;

            case 3:
                activity8 = this.activity;
                // Switching to tab 0 gives statusView the selected color -13421773 and shows its
                // divider, while versionView gets the unselected color -7697782 and loses its
                // divider; mode 4 does the mirror image.
                if(activity8.tabType != 0){
                    activity8.tabType = 0;
                    activity8.binding.statusView.setTextColor(-13421773);
                    activity8.binding.fourthDivider.setVisibility(View.VISIBLE);
                    activity8.binding.versionView.setTextColor(-7697782);
                    activity8.binding.fifthDivider.setVisibility(View.GONE);
                    // refreshView runs before loadHeader, after tabType has already changed, so
                    // both see the new tab.
                    MyInviteActivity.refreshView(activity8);
                    activity8.loadHeader();
                }
                return;

            case 4:
                activity7 = this.activity;
                if (activity7.tabType != 1){
                    activity7.tabType = 1;
                    activity7.binding.versionView.setTextColor(-13421773);
                    activity7.binding.fifthDivider.setVisibility(View.VISIBLE);
                    activity7.binding.statusView.setTextColor(-7697782);
                    activity7.binding.fourthDivider.setVisibility(View.GONE);
                    MyInviteActivity.refreshView(activity7);
                    activity7.loadHeader();
                }
                return;

            case 5:
                activity6 = this.activity;
                // The isInviteTab switch restyles logoutView and languageView and rebuilds the
                // view, but unlike tabType it does not reload the header.
                if(!activity6.isInviteTab){
                    activity6.isInviteTab = true;
                    activity6.binding.logoutView.setTextColor(-13421773);
                    activity6.binding.sixthDivider.setVisibility(View.VISIBLE);
                    activity6.binding.languageView.setTextColor(-7697782);
                    activity6.binding.seventhDivider.setVisibility(View.GONE);
                    MyInviteActivity.refreshView(activity6);
                }
                return;

            case 6:
                activity5 = this.activity;
                if(activity5.isInviteTab){
                    activity5.isInviteTab = false;
                    activity5.binding.languageView.setTextColor(-13421773);
                    activity5.binding.seventhDivider.setVisibility(View.VISIBLE);
                    activity5.binding.logoutView.setTextColor(-7697782);
                    activity5.binding.sixthDivider.setVisibility(View.GONE);
                    MyInviteActivity.refreshView(activity5);
                }
                return;

            case 7:
                activity4 = this.activity;
                // rowLimit picks one of three filter views: the chosen one gets color -35034 and
                // background 2131230865, and the other two get -7697782 and 2131230864. Modes 8
                // and 9 do the same for the values 1 and 2.
                if(activity4.rowLimit != 0){
                    activity4.rowLimit = 0;
                    activity4.binding.emailView.setTextColor(-35034);
                    activity4.binding.emailView.setBackgroundResource(2131230865);
                    activity4.binding.regionView.setTextColor(-7697782);
                    activity4.binding.regionView.setBackgroundResource(2131230864);
                    activity4.binding.addressView.setTextColor(-7697782);
                    activity4.binding.addressView.setBackgroundResource(2131230864);
                    MyInviteActivity.refreshView(activity4);
                    activity4.loadHeader();
                }
                return;

            case 8:
                activity3 = this.activity;
                if(activity3.rowLimit != 1){
                    activity3.rowLimit = 1;
                    activity3.binding.regionView.setTextColor(-35034);
                    activity3.binding.regionView.setBackgroundResource(2131230865);
                    activity3.binding.emailView.setTextColor(-7697782);
                    activity3.binding.emailView.setBackgroundResource(2131230864);
                    activity3.binding.addressView.setTextColor(-7697782);
                    activity3.binding.addressView.setBackgroundResource(2131230864);
                    MyInviteActivity.refreshView(activity3);
                    activity3.loadHeader();
                }
                return;

            case 9:
                activity = this.activity;
                if(activity.rowLimit != 2){
                    activity.rowLimit = 2;
                    activity.binding.addressView.setTextColor(-35034);
                    activity.binding.addressView.setBackgroundResource(2131230865);
                    activity.binding.emailView.setTextColor(-7697782);
                    activity.binding.emailView.setBackgroundResource(2131230864);
                    activity.binding.regionView.setTextColor(-7697782);
                    activity.binding.regionView.setBackgroundResource(2131230864);
                    MyInviteActivity.refreshView(activity);
                    activity.loadHeader();
                }
                return;

            default:
                activity2 = this.activity;
                Activity host5 = MyInviteActivity.getRecordActivity(activity2);
                Intent intent4 = new Intent(host5, InviteWithDrawActivity.class);
                // The account is handed over through the TempDataUtil singleton instead of an
                // Intent extra and is set before startActivity; it holds whatever the last mode-0
                // MyInviteCallback reply stored on the activity.
                TempDataUtil.instance().inviteAccount = activity2.account;
                activity2.startActivity(intent4);
        }
    }

}
