/*
 * Handles clicks on two home page screens with one listener type. Each constructor fills exactly
 * one of activity or homePage. onClick sends listeners with homePage set to onHomePageClick, and
 * otherwise switches on action against HomePageActivity4. The two screens therefore number the
 * same kinds of buttons differently: pager tabs, gift, recharge, chat, menu, edit and leaving.
 * Several branches open a menu or start a request whose result is handled by another listener or
 * callback class built with the same screen.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;

import app.dialog.GiftPickerDialog;

import app.dialog.MenuDialog;
import app.dialog.RechargeDialog;
import app.network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

// Click handler for the home page views; action selects which view was clicked. Serves
// HomePageActivity4 (activity set) and HomePageActivity (homePage set), each with its own kinds.
public final class HomePageClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Exactly one of activity and homePage is non-null, and which one is set decides which switch
     * runs.
     */
    public final HomePageActivity4 activity;
    public final HomePageActivity homePage;

    public HomePageClickListener(HomePageActivity4 activity, int action) {
        this.action = action;
        this.activity = activity;
        this.homePage = null;
    }

    public HomePageClickListener(HomePageActivity activity, int kind) {
        this.action = kind;
        this.activity = null;
        this.homePage = activity;
    }

    @Override
    public final void onClick(View view) {
        // homePage is tested first. A listener built with the HomePageActivity4 constructor has it
        // null and falls to the switch below.
        if (homePage != null) {
            onHomePageClick(view);
            return;
        }
        HomePageActivity4 activity = this.activity;
        switch (action) {
            case 0:
                activity.binding.bottomPager.setCurrentItem(0);
                return;
            case 1:
                // Visitors are sent to the visitor page instead of a chat with userId.
                if (activity.visitor) {
                    activity.goToVisitorPage();
                } else {
                    activity.routeToConversationActivity(activity.userId);
                }
                return;
            case 2:
                // This sets the same image resource that the default branch of the other screen
                // sets on its gift icon.
                activity.binding.actionIcon.setImageResource(2131233101);
                return;
            case 3:
                activity.binding.bottomPager.setCurrentItem(1);
                return;
            case 4:
                {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    // Only the view with this id reacts, and only while a gift dialog is held. It
                    // closes that dialog and opens a recharge dialog with a transparent background
                    // in its place. With no gift dialog the click does nothing.
                    if (view.getId() == 2131296695) {
                        GiftPickerDialog giftDialog = activity.giftDialog;
                        if (giftDialog != null) {
                            giftDialog.dismiss();
                            RechargeDialog rechargeDialog = new RechargeDialog();
                            rechargeDialog.transparentBg = true;
                            rechargeDialog.show(activity.getSupportFragmentManager(), "RechargeDialog");
                        }
                    }
                    return;
                }
            case 5:
                {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    // Action 5 leaves the screen through finishWithVoiceRelease rather than a
                    // plain finish.
                    activity.finishWithVoiceRelease();
                    return;
                }
            case 6:
                HomePageActivity4.openEditInfo(activity);
                return;
            case 7:
                {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    // Each menu label depends on current state. The order is fixed: like,
                    // subscribe, block, then report. HomePageClickListener2 with action 4 receives
                    // the selection.
                    ArrayList<String> menu = new ArrayList<>();
                    // The constant is compared first, so a null is_like gives the second label
                    // rather than throwing. The same holds for is_black below.
                    if ("0".equals(activity.userHome.getIs_like())) {
                        menu.add("\u559c\u6b22Ta");
                    } else {
                        menu.add("\u53d6\u6d88\u559c\u6b22");
                    }
                    // A subscribeStatus of 0 gives the first label and any other value gives the
                    // second.
                    if (activity.subscribeStatus == 0) {
                        menu.add("\u8ba2\u9605\u72b6\u6001\u901a\u77e5");
                    } else {
                        menu.add("\u53d6\u6d88\u8ba2\u9605\u72b6\u6001\u901a\u77e5");
                    }
                    if ("0".equals(activity.userHome.getIs_black())) {
                        menu.add("\u62c9\u9ed1");
                    } else {
                        menu.add("\u89e3\u9664\u62c9\u9ed1");
                    }
                    menu.add("\u4e3e\u62a5");
                    MenuDialog menuDialog = new MenuDialog();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("menu", menu);
                    menuDialog.setArguments(bundle);
                    menuDialog.listener = new HomePageClickListener2(activity, 4);
                    menuDialog.show(activity.getSupportFragmentManager(), "BottomMenuDialog");
                    return;
                }
            case 8:
                // Visitors go to the visitor page. Others need checkHasXZAuth to pass, or the
                // click does nothing.
                if (activity.visitor) {
                    activity.goToVisitorPage();
                } else if (activity.checkHasXZAuth()) {
                    // load the data once, afterwards show it from the cache
                    if (activity.giftInfo == null) {
                        // The response goes to HomePageCallback2 with action 4.
                        activity.getDataFromServer((Call) ApiClient.api.service().getGiftInfo(null),
                                new HomePageCallback2(activity, 4));
                    } else {
                        activity.showGiftDialog();
                    }
                }
                return;
            default:
                {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    // Any action not matched above, including negatives and values over 8, calls
                    // like_user.
                    activity.like_user();
                    return;
                }
        }
    }

    /**
     * The kind is fixed when the listener is built. Kinds 0 to 8 each map to one button of
     * HomePageActivity, and any other value falls through to the default branch.
     */
    private void onHomePageClick(View v) {
        HomePageActivity activity = this.homePage;
        
        switch (action) {
            case 0: {
        String str = HomePageActivity.lastVisitedUid;
        // This is the same recharge swap as action 4 of the HomePageActivity4 switch.
        if (v.getId() == 2131296695) {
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
        // Kinds 1 and 2 move contentPager to its first and second page.
        activity.binding.contentPager.setCurrentItem(0);
        return;
            case 2:
        activity.binding.contentPager.setCurrentItem(1);
        return;
            case 3: {
        String str = HomePageActivity.lastVisitedUid;
        activity.exitPage();
        return;
            }
            case 4:
        HomePageActivity.openEditInfo(activity);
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
        // Here the subscribe label follows viewPagerWidth: 0 gives the first label and any other
        // value gives the second.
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
        // The chosen menu entry is handled by HomePageClickListener4 kind 10.
        dialog.listener = new HomePageClickListener4(activity, 10);
        dialog.show(activity.getSupportFragmentManager(), "BottomMenuDialog");
        return;
            }
            // This is the same gift flow as action 8 of the other screen, except that the reply
            // goes to HomePageCallback3 action 4.
            case 6:
        // 礼物
        if (activity.isVisitor) {
            activity.exitToVisitor();
        } else {
            if (activity.checkHasXZAuth()) {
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
        activity.requestContact();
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
            // Kinds above 8 only mark the voice signature liked.
            default:
        activity.binding.sendGiftIcon.setImageResource(2131233101);
        return;
        }
    }
}
