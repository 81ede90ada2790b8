/*
 * Handles gift actions and one posted string for HomePageActivity4. Giving a gift stores it as
 * selectedGift and sends a request with the shown user's id, the gift id and the chosen count, and
 * HomePageCallback2 kind 5 handles the reply. Choosing More replaces the gift dialog with a
 * full-width input dialog at the bottom, whose send button and keyboard visibility are handled by
 * other listeners of the same activity. As an Action1, it sets the fans info check status to 2
 * when the posted id matches the shown user.
 */
package com.prilalia.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import app.network.ApiClient;

import com.prilalia.app.R;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.util.GiftActionListener;

import keyboard.KeyboardUtil;

import rx.functions.Action1;

public final class HomePageGiftListener implements GiftActionListener, Action1 {

    public final HomePageActivity4 activity;

    public HomePageGiftListener(HomePageActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object param) {
        String s = (String) param;
        // The value only applies when it equals activity.userId and userHome is already loaded;
        // any other id is ignored.
        if (s.equals(activity.userId) && activity.userHome != null) {
            activity.userHome.getFans_info().setCheck_status(2);
        }
    }

    @Override
    public void onGive(final Gift gift, String giftSelectedNumString) {
        activity.selectedGift = gift;
        String giftId = gift.getGoods_id();
        activity.getDataFromServer(ApiClient.api.getService().sendGifts(null, activity.userId, giftId, giftSelectedNumString, "1"), new HomePageCallback2(activity,5));
    }

    @Override
    public void onMore(Gift gift) {
        // Nothing happens unless a gift dialog exists; otherwise the gift is kept in selectedGift
        // before the input dialog takes the gift dialog's place.
        if (activity.giftDialog != null) {
            activity.giftDialog.dismiss();
            activity.selectedGift = gift;
            activity.dialog = new Dialog(activity, R.style.GeneralDialogTheme);
            activity.dialog.setContentView(R.layout.hood_dialog);
            Window window = activity.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // This gives a full-width dialog at the bottom.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
            activity.dialog.show();
            EditText editText = (EditText) activity.dialog.findViewById(R.id.edt_hood);
            editText.requestFocus();
            activity.dialog.findViewById(R.id.iv_send).setOnClickListener(new HomePageClickListener2(activity,2));
            KeyboardUtil.registerKeyboardListener(activity, new HomePageVisibilityListener(activity));
            // The keyboard opens with the dialog.
            activity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
