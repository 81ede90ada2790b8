/*
 * Serves a TrendListFragment2 in two roles: as an Rx action it reloads the trend list, and as a
 * dialog listener its second button sends the fragment's pendingText through the auth API, with
 * TrendListCallback mode 3 handling the reply.
 */
package com.dx.prilalia.fragment;

import rx.functions.Action1;

import ui.dialog.DialogChoiceListener;
import app.network.ApiClient;

public final class TrendsRefreshHandler implements Action1, DialogChoiceListener {
    public final TrendListFragment2 fragment;

    public TrendsRefreshHandler(TrendListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object object) {
        TrendListFragment2 fragment = this.fragment;
        // The requesting flag drops a refresh that arrives while a load is running, so a second
        // load is not started on top of it.
        if (!fragment.requesting) {
            fragment.loadTrends("refresh");
        }
    }

    @Override
    public final void sel_button_1() {
    }

    @Override
    public final void sel_button_2() {
        TrendListFragment2 fragment = this.fragment;
        fragment.getDataFromServer(ApiClient.api.getAuthApi().requestSendMessage(fragment.pendingText, null, "3", null, "0"), new TrendListCallback(fragment, 3));
    }
}
