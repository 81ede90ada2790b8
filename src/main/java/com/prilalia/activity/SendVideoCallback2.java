/*
 * Request callback for the post-video screen; the mode chooses how the reply is used. Mode 0
 * handles publishing. Mode 1 loads the talent list and, when an existing post is being edited,
 * chains a trend detail request. That reply goes to a new instance in mode 2, which restores the
 * post's channel tab and talent choice. Every mode shows the progress view before a request and
 * hides it after. On failure, every mode only logs and returns false.
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

import app.network.ApiClient;
import app.network.RequestCallback;
import retrofit2.Call;
import toast.ToastUtil;

public final class SendVideoCallback2 extends RequestCallback {
    public final SendVideoActivity activity;
    public final int mode;

    public SendVideoCallback2(SendVideoActivity sendVideoActivity, int i) {
        this.mode = i;
        this.activity = sendVideoActivity;
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        switch (this.mode) {
            case 0:
                int i = SendVideoActivity.DEFAULT_STATE;
                SendVideoActivity sendVideoActivity = this.activity;
                sendVideoActivity.log_w("onSuccess");
                ToastUtil.show("发布成功");
                sendVideoActivity.finish();
                return;
            case 1:
                // The list is stored even when it is empty; the talent section and list are then
                // hidden, but the adapter and submit button are still refreshed.
                activity.talentList = list;
                if (activity.isListNull(list)) {
                    ((RelativeLayout) activity.binding.talentLayout).setVisibility(View.GONE);
                    ((RecyclerView) activity.binding.talentRecycler).setVisibility(View.GONE);
                }
                activity.refreshTalentAdapter();
                activity.updateSubmitButton();
                if (activity.editingTrends != null) {
                    // The detail request sends the longitude, latitude and city last stored in the
                    // default MMKV store, with the coordinates turned into decimal strings.
                    MMKV defaultMMKV = MMKV.defaultMMKV();
                    double decodeDouble = defaultMMKV.decodeDouble("longitude");
                    double decodeDouble2 = defaultMMKV.decodeDouble("latitude");
                    String decodeString = defaultMMKV.decodeString("city");
                    activity.getDataFromServer((Call) ApiClient.INSTANCE.getApi().getTrendDetail(activity.editingTrends.getTrend_id(), String.valueOf(decodeDouble), String.valueOf(decodeDouble2), decodeString), new SendVideoCallback2(activity, 2));
                    return;
                }
                return;
            default:
                // Only the first element of the reply is read, so the reply must hold at least one
                // Trends item.
                Trends trends = (Trends) list.get(0);
                // The channel tab is selected only when the tab list is non-empty.
                if (!activity.isListNull(activity.publishTabs)) {
                    activity.selectTabById(trends.getChannel_id());
                }
                // A linear search finds the first talent whose id equals the post's talent id,
                // with i2 counting positions; for example, a match at the third entry sets
                // selectedTalentIndex to 2. When no id matches, selectedTalentIndex keeps its
                // earlier value.
                int i2 = 0;
                int talent_id = trends.getTalent_id();
                if (!activity.isListNull(activity.talentList)) {
                    Iterator it = activity.talentList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (((TalentRecode) it.next()).getId() == talent_id) {
                            activity.selectedTalentIndex = i2;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    activity.refreshTalentAdapter();
                    // A negative index means no talent is selected, and the label then shows "无"
                    // in place of a name.
                    if (activity.selectedTalentIndex >= 0) {
                        ((TextView) activity.binding.talentNameText).setText(((TalentRecode) activity.talentList.get(activity.selectedTalentIndex)).getName());
                        return;
                    } else {
                        ((TextView) activity.binding.talentNameText).setText("无");
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.mode) {
            case 0:
                int i = SendVideoActivity.DEFAULT_STATE;
                this.activity.log_w("onFailure");
                return false;
            case 1:
                int i2 = SendVideoActivity.DEFAULT_STATE;
                this.activity.log_w("onFailure");
                return false;
            default:
                int i3 = SendVideoActivity.DEFAULT_STATE;
                this.activity.log_w("onFailure");
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        switch (this.mode) {
            // The loading indicator shown here is hidden again in onAfter, the same for every
            // mode.
            case 0:
                ((ProgressView) this.activity.binding.progressView).showLoading();
                return;
            case 1:
                ((ProgressView) this.activity.binding.progressView).showLoading();
                return;
            default:
                ((ProgressView) this.activity.binding.progressView).showLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        switch (this.mode) {
            case 0:
                ((ProgressView) this.activity.binding.progressView).hideLoading();
                return;
            case 1:
                ((ProgressView) this.activity.binding.progressView).hideLoading();
                return;
            default:
                ((ProgressView) this.activity.binding.progressView).hideLoading();
                return;
        }
    }
}
