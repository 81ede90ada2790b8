/*
 * Click handler shared by several controls of the older profile page; the mode chosen at
 * construction selects what onClick does. The modes cover the recharge button inside the gift
 * dialog, leaving the page, and opening the profile editor or the user's trends. They also cover a
 * bottom menu built from the viewed user's like, subscription and block state, the gift button,
 * reloading authorized data and starting a conversation. The default resets the header background
 * image. Visitor accounts are sent to the visitor page instead of gifts or chat.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;

import java.util.ArrayList;

import app.dialog.MenuDialog;
import app.dialog.RechargeDialog;
import app.network.ApiClient;
import retrofit2.Call;

public final class HomePageOldClickListener implements View.OnClickListener {
    public final HomePageOldActivity activity;
    public final int mode;

    public HomePageOldClickListener(HomePageOldActivity homePageOldActivity, int i) {
        this.mode = i;
        this.activity = homePageOldActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = HomePageOldActivity.ZERO_VALUE;
                HomePageOldActivity homePageOldActivity = this.activity;
                homePageOldActivity.getClass();
                // Mode 0 reacts only to the view with id need_btn; clicks from any other view have
                // no effect.
                if (view.getId() == R.id.need_btn) {
                    BaseDialogFragment baseDialogFragment = homePageOldActivity.giftDialog;
                    // The recharge dialog opens only while a gift dialog is held, and that dialog
                    // is dismissed first so the two do not stack.
                    if (baseDialogFragment != null) {
                        baseDialogFragment.dismiss();
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        rechargeDialog.transparentBg = true;
                        rechargeDialog.show(homePageOldActivity.getSupportFragmentManager(), "RechargeDialog");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i2 = HomePageOldActivity.ZERO_VALUE;
                this.activity.exitPage();
                return;
            case 2:
                HomePageOldActivity.openEditInfo(this.activity);
                return;
            case 3:
                int i3 = HomePageOldActivity.ZERO_VALUE;
                ArrayList<String> arrayList = new ArrayList<>();
                // Each entry offers the opposite of the current state: is_like "0" offers liking
                // and any other value offers unliking, and the same holds for pendingIndex 0 and
                // for is_black "0". Report is always added last, so the menu always has four
                // entries.
                if ("0".equals(activity.userHome.getIs_like())) {
                    arrayList.add("喜欢Ta");
                } else {
                    arrayList.add("取消喜欢");
                }
                if (activity.pendingIndex == 0) {
                    arrayList.add("订阅状态通知");
                } else {
                    arrayList.add("取消订阅状态通知");
                }
                if ("0".equals(activity.userHome.getIs_black())) {
                    arrayList.add("拉黑");
                } else {
                    arrayList.add("解除拉黑");
                }
                arrayList.add("举报");
                MenuDialog menuDialog = new MenuDialog();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("menu", arrayList);
                menuDialog.setArguments(bundle);
                menuDialog.listener = new HomePageOldClickListener2(activity, 5);
                menuDialog.show(activity.getSupportFragmentManager(), "BottomMenuDialog");
                return;
            case 4:
                HomePageOldActivity.openUserTrends(this.activity);
                return;
            case 5:
                if (this.activity.isVisitor) {
                    this.activity.openVisitorPage();
                    return;
                } else if (this.activity.checkHasXZAuth()) {
                    // While giftInfo is still null, it is requested from the server and
                    // HomePageOldRequestCallback mode 4 handles the reply; once it is set, clicks
                    // show the gift dialog directly.
                    if (activity.giftInfo == null) {
                        activity.getDataFromServer((Call) ApiClient.INSTANCE.getApi().getGiftInfo(null), new HomePageOldRequestCallback(activity, 4));
                        return;
                    } else {
                        activity.showGiftDialog();
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                int i4 = HomePageOldActivity.ZERO_VALUE;
                this.activity.loadAuthorizedData();
                return;
            case 7:
                if (this.activity.isVisitor) {
                    this.activity.openVisitorPage();
                    return;
                } else {
                    activity.routeToConversationActivity(activity.userId);
                    return;
                }
            default:
                this.activity.binding.backgroundImage.setImageResource(R.mipmap.sex_pager_bg_head);
                return;
        }
    }
}
