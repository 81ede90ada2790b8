/*
 * Click handler for TrendsDetailActivity whose mode picks the action. Mode 0 shows the picture
 * whose URL is the view's tag, 1 opens the trend author's home page, 2 retries failed requests and
 * asks for the comments to be refreshed, and any other mode opens a delete confirmation answered
 * by actionHandler.
 */
package com.prilalia.activity;

import android.view.View;

import ui.dialog.ChoiceDialog;
import app.bus.TagBus;

public final class TrendsDetailClickListener2 implements View.OnClickListener {

    public final int mode;
    public final TrendsDetailActivity activity;

    public TrendsDetailClickListener2(TrendsDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                String url = (String) v.getTag();
                TrendsDetailActivity.showSinglePic(this.activity, url);
                break;
            case 1:
                TrendsDetailActivity va = this.activity;
                // The false argument is passed on to HomePageActivity.start together with the
                // author's user id.
                HomePageActivity.start( TrendsDetailActivity.getActivityContext(va), va.trend.getUser_id(), false );
                break;
            case 2:
                // Failed calls are retried first, and then the refresh event is posted with an
                // empty payload.
                TrendsDetailActivity.getBaseCall(this.activity).retryFailedCalls();
                TagBus.getInstance().post( "", "event_trends_refresh_comment" );
                break;
            default:
                TrendsDetailActivity vad = this.activity;
                new ChoiceDialog(vad, "确定要删除这条动态吗？", null, "再想想", "确定", 0xFF8A8A8A, 0xFFFF7726, vad.actionHandler).show();
                break;
        }
    }
}
