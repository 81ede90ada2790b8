/*
 * Handles replies to SendContentActivity's requests, with the mode naming the request: 0 and 1 are
 * publish calls, 2 loads the talent list, and 3 or above loads an existing trend to fill the form.
 * Every mode shows the progress view before the call and hides it after. When a trend is being
 * edited, the talent-list reply starts the detail request. That way the detail is matched against
 * a talent list that is already stored.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.RequestCallback;
import app.bus.TagBus;
import app.ui4.AppUtils;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.slideshow.SlideshowPreviewActivity;
import com.dx.prilalia.view.ProgressView;
import com.tencent.mmkv.MMKV;

import toast.ToastUtil;

import java.util.List;

import retrofit2.Call;

public final class SendContentCallback2 extends RequestCallback {

    public final int mode;
    public final SendContentActivity activity;

    public SendContentCallback2(SendContentActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        switch (mode) {
            case 0:
                ((ProgressView) activity.binding.progressView).showLoading();
                break;
            case 1:
                ((ProgressView) activity.binding.progressView).showLoading();
                break;
            case 2:
                ((ProgressView) activity.binding.progressView).showLoading();
                break;
            default:
                ((ProgressView) activity.binding.progressView).showLoading();
                break;
        }
    }

    @Override
    public final void onAfter() {
        switch (mode) {
            case 0:
                ((ProgressView) activity.binding.progressView).hideLoading();
                break;
            case 1:
                ((ProgressView) activity.binding.progressView).hideLoading();
                break;
            case 2:
                ((ProgressView) activity.binding.progressView).hideLoading();
                break;
            default:
                ((ProgressView) activity.binding.progressView).hideLoading();
                break;
        }
    }

    /**
     * Failures are only logged, and false is returned in every mode.
     */
    @Override
    public final boolean onFailure(Call call, XtomResult t) {
        BaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.log_w("onFailure");
                break;
            case 1:
                activity.log_w("onFailure");
                break;
            case 2:
                activity.log_w("onFailure");
                break;
            default:
                activity.log_w("onFailure");
                break;
        }
        return false;
    }

    @Override
    public final void onSuccess(Call call, List results) {
        SendContentActivity activity = this.activity;
        switch (mode) {
            // Both publish modes show a toast, close this screen and every open
            // SlideshowPreviewActivity. Only mode 0 also posts event_trends_send_ok on TagBus.
            case 0:
                activity.log_w("onSuccess");
                ToastUtil.show("发布成功");
                TagBus.getInstance().post("event_trends_send_ok", "event_trends_send_ok");
                activity.finish();
                AppUtils.finishActivitiesOf(SlideshowPreviewActivity.class);
                break;
            case 1:
                activity.log_w("onSuccess");
                ToastUtil.show("发布成功");
                activity.finish();
                AppUtils.finishActivitiesOf(SlideshowPreviewActivity.class);
                break;
            case 2:
                teamDataCall2(results);
                break;
            default:
                processTasks2(results);
                break;
        }
    }

    /**
     * Stores the talent list and hides all five talent views when it is empty. Then, if a trend is
     * being edited, it requests that trend's detail with mode 3.
     */
    private void teamDataCall2(List t) {
        activity.talentRecords = t;
        if (activity.isListNull(t)) {
            ((RelativeLayout) activity.binding.talentLayout).setVisibility(View.GONE);
            ((RecyclerView) activity.binding.talentRecycler).setVisibility(View.GONE);
            ((TextView) activity.binding.talentLabel).setVisibility(View.GONE);
            ((RecyclerView) activity.binding.talentTagRecycler).setVisibility(View.GONE);
            ((LinearLayout) activity.binding.talentContainer).setVisibility(View.GONE);
        }
        activity.refreshTalentList();
        // The detail request waits until here, so that processTasks2 can look up the trend's
        // talent in talentRecords.
        if (activity.editingTrend != null) {

            MMKV mmkv = MMKV.defaultMMKV();
            // Location and city come from values saved in MMKV and are sent as strings; for
            // example, 121.5 becomes "121.5".
            double longitude = mmkv.decodeDouble("longitude");
            double latitude = mmkv.decodeDouble("latitude");
            String city = mmkv.decodeString("city");

            Call call = ApiClient.api.getService().getTrendDetail(
                    activity.editingTrend.getTrend_id(), String.valueOf(longitude), String.valueOf(latitude), city
            );
            activity.getDataFromServer(call, new SendContentCallback2(activity, 3));
        }
    }

    /**
     * Fills the form from the first trend in the detail reply by selecting its channel tab and its
     * talent.
     */
    private void processTasks2(List t) {
        Trends trends = (Trends) t.get(0);

        // The tab is selected only when publish tabs have been loaded.
        if (!activity.isListNull(activity.publishTabs)) {
            activity.selectTabById(trends.getChannel_id());
        }

        int talentId = trends.getTalent_id();
        if (!activity.isListNull(activity.talentRecords)) {
            // Linear search for the talent whose id equals the trend's: with ids 4, 7, 9 and
            // talent id 7, the index becomes 1. With no match, selectedTalentIndex keeps whatever
            // value it already had.
            int count = 0;
            for (TalentRecode item : (List<TalentRecode>) activity.talentRecords) {
                if (item.getId() == talentId) {
                    activity.selectedTalentIndex = count;
                    break;
                }
                count++;
            }

            // 刷新天赋列表与UI
            activity.refreshTalentList();
            // A negative index shows the fixed placeholder text in place of a talent name.
            if (activity.selectedTalentIndex >= 0) {
                ((TextView) activity.binding.talentNameText).setText(((TalentRecode) activity.talentRecords.get(activity.selectedTalentIndex)).getName());
            } else {
                ((TextView) activity.binding.talentNameText).setText("无");
            }
        }
    }

}
