/*
 * Serves HomePageActivity's gift panel and one RxJava subscription, acting only on that activity's
 * fields. onMore replaces the gift dialog with a bottom dialog holding an edit field and opens the
 * keyboard. onGive sends a sendGifts request for the viewed user through the API client. call
 * marks the loaded profile's fans info when the incoming user id matches the viewed one.
 */
package com.prilalia.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.UserHome;
import com.dx.prilalia.util.GiftActionListener;

import app.network.ApiClient;
import keyboard.KeyboardUtil;

import retrofit2.Call;

import rx.functions.Action1;

public final class HomePageGiftListener2 implements GiftActionListener, Action1 {

    public final HomePageActivity activity;

    public HomePageGiftListener2(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMore(Gift gift) {
        HomePageActivity activity = this.activity;
        BaseDialogFragment giftDialog = activity.giftDialog;
        // Nothing happens unless the gift dialog exists. The gift is stored on the activity, and
        // the new dialog overwrites whatever loadingDialog held before.
        if (giftDialog != null) {
            giftDialog.dismiss();
            activity.selectedGift = gift;

            activity.loadingDialog = new Dialog(activity, 2131952697);
            activity.loadingDialog.setContentView(2131493575);

            Window window = activity.loadingDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // This gives a full-width dialog at the bottom of the screen.
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(windowParams);
            }

            // The dialog is shown before the view lookups and focus request, and the soft input
            // mode is set last on the shown window, keeping the keyboard visible.
            activity.loadingDialog.show();

            EditText editText = (EditText) activity.loadingDialog.findViewById(R.id.edit_num);
            editText.requestFocus();

            // The send view's clicks go to mode 7 of HomePageClickListener4 and keyboard changes
            // go to a HomePageVisibilityListener2, both bound to this activity.
            activity.loadingDialog.findViewById(R.id.zensong).setOnClickListener(new HomePageClickListener4(activity, 7));
            KeyboardUtil.registerKeyboardListener(activity, new HomePageVisibilityListener2(activity));

            Window dialogWindow = activity.loadingDialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onGive(Gift gift, String extra) {
        HomePageActivity activity = this.activity;
        activity.selectedGift = gift;
        String goodsId = gift.getGoods_id();
        // Arguments in order are null, the viewed userId, the gift's goods id, the caller's extra
        // and "1". The reply is handled by mode 5 of HomePageCallback3 through getDataFromServer.
        Call apiCall = (Call) ApiClient.api.getService().sendGifts(null, activity.userId, goodsId, extra, "1");
        activity.getDataFromServer(apiCall, new HomePageCallback3(activity, 5));
    }

    @Override
    public void call(Object obj) {
        // obj must be a non-null String: another type fails the cast, and null fails on equals.
        // Other users' ids, or an unloaded userHome, change nothing.
        String userId = (String) obj;
        HomePageActivity activity = this.activity;
        if (userId.equals(activity.userId)) {
            UserHome userHome = activity.userHome;
            if (userHome != null) {
                userHome.getFans_info().setCheck_status(2);
            }
        }
    }
}
