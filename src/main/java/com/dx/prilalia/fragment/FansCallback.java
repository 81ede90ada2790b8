/*
 * Handles the replies to the fan-related requests of a FansFragment, with the constructor's index
 * choosing one of three behaviours. Index 0 takes the loaded fan settings and shares them with the
 * fragment and its MyFansActivity. It then switches the fragment's views to match the review
 * status, and status 1 also asks for a list refresh. Index 1 decides from the talents list whether
 * to prompt for skill certification or open the edit screen. The default index merges a page of
 * list data into the fragment's list and redraws its adapter. Every index shows the loading view
 * before a request and hides it after.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.R;
import com.dx.prilalia.activity.fans.ApplyEditFansActivity;
import com.dx.prilalia.activity.fans.MyFansActivity;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.util.TempDataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.network.RequestCallback;
import ui.dialog.ChoiceDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class FansCallback extends RequestCallback {
    /**
     * Selects the branch in every callback method; any value other than 0 and 1 falls to the
     * default branch.
     */
    public final int type;
    /**
     * Fragment whose binding views, fields and list this callback updates; its view binding must
     * still exist when a reply arrives.
     */
    public final FansFragment fragment;

    public FansCallback(FansFragment item, int index) {
        super();
        this.type = index;
        this.fragment = item;
    }

    @Override
    public final void onAfter() {
        // All three branches are identical, so the index does not change how loading ends.
        switch (this.type) {
            case 0:
                ((ProgressView) this.fragment.binding.progressView).hideLoading();
                return;
            case 1:
                ((ProgressView) this.fragment.binding.progressView).hideLoading();
                return;
            default:
                ((ProgressView) this.fragment.binding.progressView).hideLoading();
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (this.type) {
            case 0:
                ((ProgressView) this.fragment.binding.progressView).showLoading();
                return;
            case 1:
                ((ProgressView) this.fragment.binding.progressView).showLoading();
                return;
            default:
                ((ProgressView) this.fragment.binding.progressView).showLoading();
                return;
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        // No index handles a failure itself; every one returns false.
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Call baseRequest, List dataList) {
        switch (this.type) {
            case 0:
                FansFragment fragment = this.fragment;
                // Takes only the first element of the reply, so the reply must hold at least one
                // setting; on an empty list get(0) throws IndexOutOfBoundsException.
                FansSetting fansSetting = (FansSetting)dataList.get(0);
                fragment.fansSetting = fansSetting;

                // The cast requires the fragment to be hosted by MyFansActivity; the activity then
                // keeps a reference to the same settings object as the fragment.
                MyFansActivity act = (MyFansActivity)fragment.getActivity();
                FansSetting fansSetting2 = fragment.fansSetting;
                act.fansSetting = fansSetting2;

                // A null first element skips all view changes and leaves the views as they were.
                if (fragment.fansSetting != null) {
                    // Status 0 shows the empty layout with its action button but hides its image
                    // and text, hides the header and tip layouts, and shows the tip text. Values
                    // other than 0 to 3 change nothing.
                    int check_status = fragment.fansSetting.getCheck_status();

                    if (check_status == 0) {
                        ((View) fragment.binding.lineView).setVisibility(View.GONE);
                        ((ImageView) fragment.binding.emptyImage).setVisibility(View.GONE);
                        ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                        ((LinearLayout) fragment.binding.emptyLayout).setVisibility(View.VISIBLE);
                        ((Button) fragment.binding.actionButton).setVisibility(View.VISIBLE);
                        ((LinearLayout) fragment.binding.headerLayout).setVisibility(View.GONE);
                        ((LinearLayout) fragment.binding.tipLayout).setVisibility(View.GONE);
                        ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.tipText).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.bottomText).setVisibility(View.GONE);
                        ((TextView) fragment.binding.bottomHint).setVisibility(View.GONE);
                    } else if (check_status == 1) {
                        ((View) fragment.binding.lineView).setVisibility(View.GONE);
                        ((ImageView) fragment.binding.emptyImage).setVisibility(View.GONE);
                        ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                        ((ImageView) fragment.binding.typeIcon).setImageResource(R.drawable.apply_look_pending);
                        // Status 1 only hides the line, empty image and empty text and sets the
                        // pending icon, so every other view keeps its earlier visibility; the
                        // fragment then loads its list in refresh mode.
                        fragment.loadData("refresh");
                    } else if (check_status == 2) {
                        ((View) fragment.binding.lineView).setVisibility(View.VISIBLE);
                        ((View) fragment.binding.lineView).setBackgroundResource(R.drawable.fans_icon_pass_info_bg);
                        ((ImageView) fragment.binding.emptyImage).setVisibility(View.VISIBLE);
                        ((ImageView) fragment.binding.emptyImage).setImageResource(R.drawable.fans_icon_pass);
                        ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                        ((LinearLayout) fragment.binding.emptyLayout).setVisibility(View.GONE);
                        ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.tipText).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.bottomText).setVisibility(View.GONE);
                        ((TextView) fragment.binding.bottomHint).setVisibility(View.GONE);
                    } else if (check_status == 3) {
                        ((View) fragment.binding.lineView).setVisibility(View.VISIBLE);
                        ((View) fragment.binding.lineView).setBackgroundResource(R.drawable.fans_icon_reject_bg);
                        ((ImageView) fragment.binding.emptyImage).setVisibility(View.VISIBLE);
                        ((ImageView) fragment.binding.emptyImage).setImageResource(R.drawable.fans_icon_reject);
                        ((TextView) fragment.binding.emptyText).setVisibility(View.VISIBLE);
                        // Status 3 shows the rejection: the line and image use the reject art, the
                        // empty text shows this fixed prefix followed by the reason, and the
                        // action button is relabelled for a new application. A null reason is
                        // appended as the text "null" by Java string concatenation.
                        final String rejectStr = "驳回原因：" + fragment.fansSetting.getReject_reason();
                        ((TextView) fragment.binding.emptyText).setText(rejectStr);
                        ((LinearLayout) fragment.binding.emptyLayout).setVisibility(View.VISIBLE);
                        ((Button) fragment.binding.actionButton).setVisibility(View.VISIBLE);
                        ((Button) fragment.binding.actionButton).setText("重新申请");
                        ((LinearLayout) fragment.binding.headerLayout).setVisibility(View.GONE);
                        ((LinearLayout) fragment.binding.tipLayout).setVisibility(View.GONE);
                        ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.tipText).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.bottomText).setVisibility(View.GONE);
                        ((TextView) fragment.binding.bottomHint).setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                FansFragment fragment2 = this.fragment;
                // An empty talents list shows a dialog saying skill certification must come first,
                // and its button choices are handled by the fragment's handler.
                if (fragment2.isListEmpty(dataList)) {
                    String laterStr = "暂不认证";
                    String authStr = "技能认证";
                    ChoiceDialog dialog = new ChoiceDialog(fragment2.getActivity(),
                            "需要先完成技能认证才能申请技能开通",
                            null,
                            laterStr,
                            authStr,
                            -7697782,
                            -35034,
                            fragment2.handler);
                    dialog.show();
                } else {
                    // The Intent carries no extras, so the settings reach the edit screen only
                    // through this shared TempDataUtil instance. It holds whatever fansSetting the
                    // fragment got from the index-0 reply, which may be null.
                    TempDataUtil.instance().fansSetting = fragment2.fansSetting;
                    Intent editFansIntent = new Intent(fragment2.getContext(), ApplyEditFansActivity.class);
                    fragment2.startActivity(editFansIntent);
                }
                break;
            default:

                FansFragment fragmentLoad = this.fragment;
                // The request's description header tells a refresh from a load-more. Any other or
                // missing value skips both the reset and the finish calls, but the page is still
                // appended.
                final String refreshState = baseRequest.request().header("description");
                if ("refresh".equals(refreshState)) {
                    // A refresh starts the list over, creating it if it does not exist yet.
                    if (fragmentLoad.dataList == null) {
                        fragmentLoad.dataList = new ArrayList();
                    } else {
                        fragmentLoad.dataList.clear();
                    }
                    ((SmartRefreshLayout) fragmentLoad.binding.refreshLayout).finishRefresh();
                } else if ("loadmore".equals(refreshState)) {
                    ((SmartRefreshLayout) fragmentLoad.binding.refreshLayout).finishLoadMore();
                }

                // Outside a refresh the fragment's list must already exist, or addAll throws
                // NullPointerException.
                if (dataList != null && dataList.size() > 0) {
                    ArrayList list = fragmentLoad.dataList;
                    list.addAll(dataList);
                }

                // A short page marks the end. With a page size of 20, a reply of 7 items turns
                // load-more off and shows the no-more-data footer, while a reply of exactly 20
                // keeps it on. This branch never turns load-more back on.
                if (dataList == null || dataList.size() < fragmentLoad.pageSize) {
                    ((SmartRefreshLayout) fragmentLoad.binding.refreshLayout).setEnableLoadMore(false);
                    ((SmartRefreshLayout) fragmentLoad.binding.refreshLayout).finishLoadMoreWithNoMoreData();
                }

                // Runs for every reply, including empty ones, so a refresh that emptied the list
                // is also shown.
                FansFragment.updateAdapter(fragmentLoad);
                break;
        }
    }
}
