package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;

import app.dialog.MenuDialog;
import app.dialog.RechargeDialog;
import app.network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 首页（HomePage）各按钮的点击监听器，按 kind 分派。
 */
public final class HomePageClickListener implements View.OnClickListener {
    public final int kind;
    public final HomePageActivity activity;

    public HomePageClickListener(HomePageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The kind is fixed when the listener is built. Kinds 0 to 8 each map to one button, and any
     * other value falls through to the default branch.
     */
    @Override
    public final void onClick(View v) {
        HomePageActivity activity = this.activity;
        
        switch (kind) {
            case 0: {
        String str = HomePageActivity.lastVisitedUid;
        // Only a click on this one view id swaps the gift dialog for a recharge dialog. Clicks on
        // other views are ignored.
        if (v.getId() == 2131296695) {
            // The recharge dialog opens only while a gift dialog exists, and that dialog is
            // dismissed first.
            if (activity.giftDialog != null) {
                activity.giftDialog.dismiss();
                RechargeDialog dialog = new RechargeDialog();
                dialog.transparentBg = true;
                dialog.show(activity.getSupportFragmentManager(), "RechargeDialog");
            }
        }
        return;
            }
            case 1:
        activity.binding.viewPager.setCurrentItem(0);
        return;
            case 2:
        activity.binding.viewPager.setCurrentItem(1);
        return;
            case 3: {
        String str = HomePageActivity.lastVisitedUid;
        activity.exitPage();
        return;
            }
            case 4:
        HomePageActivity.openPersonInfo(activity);
        return;
            case 5: {
        String str = HomePageActivity.lastVisitedUid;
        ArrayList<String> menuTypeList = new ArrayList<>();
            // 是否喜欢
        if ("0".equals(activity.userHome.getIs_like())) {
            menuTypeList.add("喜欢Ta");
        } else {
            menuTypeList.add("取消喜欢");
        } // 通知设置
        // The subscribe item depends on viewPagerWidth. Zero offers subscribing, and any other
        // value offers unsubscribing.
        if (activity.viewPagerWidth == 0) {
            menuTypeList.add("订阅状态通知");
        } else {
            menuTypeList.add("取消订阅状态通知");
        } // 拉黑/解除拉黑
        if ("0".equals(activity.userHome.getIs_black())) {
            menuTypeList.add("拉黑");
        } else {
            menuTypeList.add("解除拉黑");
        }
            // 举报
        menuTypeList.add("举报");
        
        MenuDialog dialog = new MenuDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("menu", menuTypeList);
        dialog.setArguments(args);
        // The chosen menu entry is handled by CallResult kind 10.
        dialog.listener = new CallResult(activity, 10);
        dialog.show(activity.getSupportFragmentManager(), "BottomMenuDialog");
        return;
            }
            case 6:
        // 礼物
        if (activity.isVisitor) {
            activity.exitToVisitor();
        } else {
            if (activity.checkHasXZAuth()) {
                // Gift info is requested only once. Later clicks reuse the cached giftInfo and
                // open the dialog directly.
                if (activity.giftInfo == null) {
                    Call call = (Call) ApiClient.api.getService().getGiftInfo(null);
                    activity.getDataFromServer(call, new HomePageCallback3(activity, 4));
                } else {
                    activity.showGiftDialog();
                }
            }
        }
        return;
            case 7: {
        String str = HomePageActivity.lastVisitedUid;
        activity.loadGifts();
        return;
            }
            case 8:
                // 私聊
        if (activity.isVisitor) {
            activity.exitToVisitor();
        } else {
            activity.routeToConversationActivity(activity.userId);
        }
        return;
            // Kinds above 8 only change the menu icon.
            default:
        activity.binding.menuIcon.setImageResource(2131233101);
        return;
        }
    }
}
