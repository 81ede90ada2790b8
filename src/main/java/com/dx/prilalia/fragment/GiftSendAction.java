/*
 * Turns several feed callbacks into actions on the owning VideoFeedFragment. A text result updates
 * the comment count on the current page, and a double tap likes the current video. Giving a gift
 * posts a send request, and the "more" action replaces the gift dialog with a bottom dialog for
 * typing a barrage. Every path reads or writes the owner's fields, such as viewPager,
 * currentIndex, gift and dialog.
 */
package com.dx.prilalia.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.util.GiftActionListener;
import gift.GiftCallbackMarker;
import keyboard.KeyboardUtil;
import app.network.ApiClient;
import app.trends.ItemViewHolder;

import rx.functions.Action1;

public final class GiftSendAction implements GiftCallbackMarker, GiftActionListener, Action1 {
    public final VideoFeedFragment owner;

    public GiftSendAction(VideoFeedFragment videoFeedFragment) {
        this.owner = videoFeedFragment;
    }

    @Override
    public void call(Object object) {
        // The incoming object must be a String, or the cast throws.
        String text = (String) object;
        VideoFeedFragment videoFeedFragment = this.owner;
        // Only the pager's attached children are searched, not the whole feed. If none has the
        // current position, nothing changes.
        int n = videoFeedFragment.viewPager.getChildCount();
        for (int n2 = 0; n2 < n; n2++) {
            // Every child's tag must be an ItemViewHolder, or the cast throws.
            ItemViewHolder holder = (ItemViewHolder) videoFeedFragment.viewPager.getChildAt(n2).getTag();
            if (holder.position == videoFeedFragment.currentIndex) {
                holder.commentCountText.setText(text);
                return;
            }
        }
    }

    @Override
    public void onDoubleTap() {
        VideoFeedFragment.likeCurrentVideo(this.owner);
    }

    @Override
    public void onGive(Gift gift, String object) {
        VideoFeedFragment videoFeedFragment = this.owner;
        // The chosen gift is stored on the owner before the send request is built.
        videoFeedFragment.gift = gift;
        String goodsId = gift.getGoods_id();
        // The request carries the owner's nearbyHint, the gift's goods id, the given text and a
        // fixed "0", and the response goes to TrendsRequestCallback number 7.
        videoFeedFragment.getDataFromServer(ApiClient.api.getService().sendGifts(null, videoFeedFragment.nearbyHint, goodsId, object, "0"), new TrendsRequestCallback(videoFeedFragment, 7));
    }

    @Override
    public void onMore(Gift gift) {
        VideoFeedFragment videoFeedFragment = this.owner;
        BaseDialogFragment giftDialogHelper = videoFeedFragment.giftDialogHelper;
        // Acts only while a gift dialog exists; otherwise the call does nothing at all.
        if (giftDialogHelper != null) {
            giftDialogHelper.dismiss();
            videoFeedFragment.gift = gift;
            (videoFeedFragment.dialog = new Dialog(videoFeedFragment.getActivity(), R.style.BottomDialogStyle)).setContentView(R.layout.layout_send_barrage);
            Window window = videoFeedFragment.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The dialog spans the full width at the bottom.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
            videoFeedFragment.dialog.show();
            ((EditText) videoFeedFragment.dialog.findViewById(R.id.edit_barrage)).requestFocus();
            videoFeedFragment.dialog.findViewById(R.id.button_send).setOnClickListener(new TrendsClickListener2(videoFeedFragment, 2));
            KeyboardUtil.registerKeyboardListener(videoFeedFragment.getActivity(), new VideoEventAction(videoFeedFragment, 1));
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE shows the keyboard for the edit field that was just
            // focused.
            videoFeedFragment.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
