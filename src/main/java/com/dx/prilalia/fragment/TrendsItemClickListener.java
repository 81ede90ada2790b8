/*
 * Handles the click actions of the trend list, one listener instance per action type, with the
 * tapped Trends usually carried in the view's tag. Actions open a trend's detail screen, toggle a
 * like, send a greeting, open the author's page, or ask to delete a trend. Several actions record
 * state on the fragment (selectedTrend, pendingText, lastTrend) that the fragment's dialog
 * listeners read when the user confirms.
 */
package com.dx.prilalia.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.R;
import com.prilalia.activity.HomePageActivity;
import com.prilalia.activity.TrendsDetailActivity;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;
import app.bus.TagBus;
import ui.dialog.ChoiceDialog;
import app.network.ApiClient;
import toast.ToastUtil;

public final class TrendsItemClickListener implements View.OnClickListener {
    /**
     * 0 detail, 1 like, 2 greet, 3 author page; every other value is treated as delete.
     */
    public final int actionType;
    public final TrendListFragment2 trendsFragment;

    public TrendsItemClickListener(TrendListFragment2 fragment, int eventType) {
        this.actionType = eventType;
        this.trendsFragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (this.actionType) {
            case 0:
                TrendListFragment2 fragment = this.trendsFragment;
                Trends trend = (Trends) v.getTag();

                Context ctx = fragment.getActivity();
                String trendId = trend.getTrend_id();
                // The debounce state lives in static fields of TrendsDetailActivity, so it is
                // shared by every list that opens details, not kept per fragment.
                String lastTrendId = TrendsDetailActivity.lastTrendIdCache;
                long nowTime = System.nanoTime();

                // ignore a repeated click on the same trend within 0.8 s
                if (trendId != null
                        && trendId.equals(TrendsDetailActivity.lastTrendIdCache)
                        && nowTime - TrendsDetailActivity.lastClickTime < 800000000L) {
                    return;
                }
                // The time and id are stored only for clicks that get through, so a burst of taps
                // stays measured from the first accepted one; a null id is never suppressed.
                TrendsDetailActivity.lastClickTime = nowTime;
                TrendsDetailActivity.lastTrendIdCache = trendId;
                Intent intent = new Intent(ctx, TrendsDetailActivity.class);
                intent.putExtra("id", trendId);
                ctx.startActivity(intent);

                break;

            case 1:
                Trends currentTrend = (Trends) v.getTag();
                // Trends with check status 2 or 3 cannot be liked; the toast says the trend has
                // not passed review.
                if (currentTrend.getCheck_status() == 2 || currentTrend.getCheck_status() == 3) {
                    ToastUtil.show("未审核通过不能操作");
                    return;
                }
                String token = MMKV.defaultMMKV().decodeString("token");
                this.trendsFragment.getDataFromServer(ApiClient.api.service().likeTrend(token, currentTrend.getTrend_id()),
                        new TrendListCallback(this.trendsFragment, 0));
                // Updated locally without waiting for the request: "0" becomes liked with the
                // count raised and the animation played, and any other value is treated as liked
                // and undone.
                if ("0".equals(currentTrend.getIs_like())) {
                    currentTrend.setIs_like("1");
                    currentTrend.add_Like_count();
                    ((LottieAnimationView) this.trendsFragment.binding.host).setVisibility(View.VISIBLE);
                    ((LottieAnimationView) this.trendsFragment.binding.host).playAnimation();
                } else {
                    currentTrend.setIs_like("0");
                    currentTrend.del_Like_count();
                }
                // The whole list is redrawn, because the adapter position of the tapped trend is
                // not known here.
                this.trendsFragment.adapter.notifyDataSetChanged();
                break;

            case 2:
                String greeting = (String) v.getTag();
                this.trendsFragment.selectedTrend = (Trends) v.getTag(R.id.tag_data);
                // Only a button whose label is the greeting text sends; the greeting itself comes
                // from the tag, and the trend comes from the R.id.tag_data tag.
                if ("打招呼".equals(((Button) v).getText().toString())) {
                    this.trendsFragment.pendingText = greeting;
                    // A charge prompt is shown only when all three hold: gender is 1, the stored
                    // remaining-count for this user is 0 or less, and the author's message price
                    // is above 0. Otherwise the greeting is sent at once.
                    if (this.trendsFragment.getUser().getGender() == 1 && MMKV.defaultMMKV().decodeInt("remaining_count_" + this.trendsFragment.getUser().getUser_id()) <= 0 && this.trendsFragment.selectedTrend.getMessage_price() > 0) {
                        String chargeTip = "对方设置了聊天收费" + this.trendsFragment.selectedTrend.getMessage_price() + "金币/条，是否继续发送？";
                        // Sending then depends on locationDoneListener, which can use the
                        // pendingText and selectedTrend stored above.
                        new ChoiceDialog(this.trendsFragment.getActivity(), "聊天提示", chargeTip, "取消", "确定", -7697782, -35034, this.trendsFragment.locationDoneListener).show();
                    } else
                    {
                        TempDataUtil.instance().addHello(greeting);
                        TagBus.getInstance().post("", "event_refresh_say_hello");
                        this.trendsFragment.getApp().sayHello(greeting, true);
                    }
                } else {
                    this.trendsFragment.isStringEmpty(greeting);
                }
                break;

            case 3:
                TrendListFragment2 fragment4 = this.trendsFragment;
                // Ignored when the list is embedded on the home page.
                if (!fragment4.fromHome) {
                    Trends clickedTrend = (Trends) v.getTag();
                    HomePageActivity.start(fragment4.getActivity(), clickedTrend.getUser_id(), false);
                }
                break;

            default:
                TrendListFragment2 fragment5 = this.trendsFragment;
                // Remembered before the dialog opens, so that refreshListener knows which trend
                // the confirmation is for.
                fragment5.lastTrend = (Trends) v.getTag();

                new ChoiceDialog(this.trendsFragment.getActivity(), "确定要删除这条动态吗？", null, "再想想", "确定", -7697782, -35034, this.trendsFragment.refreshListener).show();
                break;
        }
    }
}
