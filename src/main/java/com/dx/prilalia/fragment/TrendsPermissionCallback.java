/*
 * Serves a VideoFeedFragment as an Rx action, a two-button dialog listener and a permission
 * callback. As an action, index 0 likes the current video while the fragment is resumed. Other
 * indexes rebuild the adapter when one already exists. The second dialog button sends a message to
 * helloTargetId, a denied permission shows the nearby prompt, and a granted one starts location.
 */
package com.dx.prilalia.fragment;

import com.prilalia.activity.MainActivity;
import com.dx.prilalia.view.ProgressView;
import com.hjq.permissions.OnPermissionCallback;
import app.network.ApiClient;
import ui.dialog.DialogChoiceListener;

import java.util.List;

import rx.functions.Action1;

public final class TrendsPermissionCallback implements Action1, DialogChoiceListener, OnPermissionCallback {
    public final int type;
    public final VideoFeedFragment fragment;

    public TrendsPermissionCallback(VideoFeedFragment item, int index) {
        this.type = index;
        this.fragment = item;
    }

    @Override
    public void call(Object v) {
        switch (this.type) {
            case 0:
                VideoFeedFragment fragment = this.fragment;
                if (fragment.resumed) {
                    VideoFeedFragment.likeCurrentVideo(fragment);
                }
                return;
            default:
                VideoFeedFragment fragment2 = this.fragment;
                if (fragment2.pagerAdapter != null) {
                    fragment2.setupAdapter();
                }
                return;
        }
    }

    @Override
    public void sel_button_1() {
    }

    @Override
    public void sel_button_2() {
        VideoFeedFragment fragment = this.fragment;
        // The fixed arguments are sent as they stand, and the reply goes to TrendsRequestCallback
        // index 1.
        fragment.getDataFromServer(ApiClient.api.getService().requestSendMessage(fragment.helloTargetId, "0", "3", null, "0"),
                new TrendsRequestCallback(fragment, 1));
    }

    @Override
    public void onDenied(List list, boolean isForever) {
        // Runs the same way for temporary and permanent denials.
        VideoFeedFragment.showNearbyPrompt(this.fragment);
    }

    @Override
    public void onGranted(List list, boolean isAll) {
        // Also runs when only some permissions were granted, and the cast requires the host
        // activity to be a MainActivity.
        VideoFeedFragment fragment = this.fragment;
        ((ProgressView)fragment.binding.progressView).showLoading();
        ((MainActivity)fragment.getActivity()).startLocation();
    }
}
