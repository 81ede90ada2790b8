/*
 * Click handler for HomeTrendsActivity whose mode picks the action: 0 closes the screen, 1 and 3
 * open a trend's detail or a home page, 2 toggles a like, and any other mode asks to confirm
 * deleting a trend. For a like, the request goes out first and the local Trends object is flipped
 * at once, without waiting for the reply, then the whole list is redrawn.
 */
package com.prilalia.activity;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.model.Trends;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;
import ui.dialog.ChoiceDialog;

import retrofit2.Call;

public final class HomeTrendsClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeTrendsActivity activity;

    public HomeTrendsClickListener(HomeTrendsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeTrendsActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                HomeTrendsActivity.openTrendDetail(activity, v);
                break;
            case 2:
                // The clicked view's tag must hold the Trends for this row.
                Trends trend = (Trends) v.getTag();
                MMKV mmkv = MMKV.defaultMMKV();
                String token = mmkv.decodeString("token");
                // The token saved in MMKV is sent with the request, and the reply is handled by
                // HomeTrendsCallback in mode 2.
                Call call = ApiClient.api.getService().likeTrend(token, trend.getTrend_id());
                activity.getDataFromServer(call, new HomeTrendsCallback(activity, 2));

                // Only "0" counts as not liked. Any other value, null included, takes the else
                // branch and removes the like.
                if ("0".equals(trend.getIs_like())) {
                    trend.setIs_like("1");
                    trend.add_Like_count();
                    ((LottieAnimationView) activity.binding.likeAnimation).setVisibility(View.VISIBLE);
                    ((LottieAnimationView) activity.binding.likeAnimation).playAnimation();
                } else {
                    trend.setIs_like("0");
                    trend.del_Like_count();
                }

                // notifyDataSetChanged redraws every row, so the new like state and count appear.
                activity.adapter.notifyDataSetChanged();

                break;
            case 3:
                HomeTrendsActivity.openHomePage(activity, v);
                break;
            default:
                // The trend is stored on the activity first, because the dialog receives only
                // activity.eventListener and not the trend itself.
                activity.trend = (Trends) v.getTag();
                new ChoiceDialog(
                        activity, "确定要删除这条动态吗？", null, "再想想", "确定",
                        0xFF8A8A8A, 0xFFFF7726, activity.eventListener
                ).show();
                break;
        }
    }
}
