/*
 * Shows an invite or rewards ranking with the viewer's own rank info, depending on the
 * activity_type argument. onActivityCreated shows a loading view and fires two requests, one for
 * the viewer's info and one for the first ranking page; both replies go to InviteRankCallback.
 * refreshRankView waits until both users and rankInfo are set, so the two replies may arrive in
 * either order. It then builds the adapter once, later only notifying it, and hides the loading
 * view. Pull-to-refresh is off, and load-more pages through the ranking 20 at a time.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InviteRankAdapter;
import app.binding2.RefreshListBinding;
import app.dispatch.CallbackRouter;
import com.prilalia.app.BaseFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.InviteRkInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.ui.banner.AboutBinding;
import app.network.ApiClient;
import refresh.RefreshHelper;
import app.ui4.AppUtils2;

import java.util.ArrayList;

import retrofit2.Call;

public class InviteRankFragment extends BaseFragment {
    public InviteRankAdapter adapter;
    public RefreshListBinding binding;
    /**
     * Set from the info reply; refreshRankView does nothing until both this and users are
     * non-null.
     */
    public InviteRkInfo rankInfo;
    public int type;
    /**
     * 0 selects the rewards endpoints; any other value selects the invite-people endpoints.
     */
    public int activityType = 0;
    public final int pageSize = 20;
    public int page = 1;
    /**
     * Null until the first refresh reply creates it, which keeps refreshRankView waiting.
     */
    public ArrayList users = null;

    public static void refreshRankView(InviteRankFragment inviteRankFragment) {
        // Returns without touching the view until both replies have landed.
        if (inviteRankFragment.users != null && inviteRankFragment.rankInfo != null) {
            if (inviteRankFragment.adapter == null) {
                DisplayMetrics displayMetrics = inviteRankFragment.getResources().getDisplayMetrics();
                int height = inviteRankFragment.binding.listView.getHeight();
                float density = displayMetrics.density;
                // Before layout the list height is 0, so 85% of the screen height is used instead.
                if (height == 0) {
                    height = (int) (displayMetrics.heightPixels * 0.85d);
                }
                // The top margin is 35% of the height left after removing 250 dp and 120 dp, e.g.
                // a height of 2000 px at density 3 gives (2000 - 750 - 360) × 0.35 = 311 px.
                int itemHeight = (int) ((height - ((int) (250.0f * density)) - ((int) (density * 120.0f))) * 0.35d);
                InviteRankAdapter rankAdapter = new InviteRankAdapter();
                rankAdapter.fragment = inviteRankFragment;
                rankAdapter.rankUsers = inviteRankFragment.users;
                inviteRankFragment.adapter = rankAdapter;
                rankAdapter.rankInfo = inviteRankFragment.rankInfo;
                rankAdapter.topMargin = itemHeight;
                rankAdapter.activity = new GenericClickListener(inviteRankFragment, 10);
                // Passes the current user's avatar and the activity type to the new adapter.
                MyInfo myInfo = inviteRankFragment.getApp().getMyInfo();
                inviteRankFragment.adapter.imageUrl = myInfo.getAvatar();
                inviteRankFragment.adapter.mode = inviteRankFragment.activityType;
                inviteRankFragment.binding.listView.setAdapter(inviteRankFragment.adapter);
            } else {
                inviteRankFragment.adapter.notifyDataSetChanged();
            }
            // Hides the loading view shown in onActivityCreated.
            inviteRankFragment.binding.progressView.hideLoading();
        }
    }

    @Override
    public final boolean showEmptyView() {
        // The base empty view is used only when users is empty.
        if (isListEmpty(this.users)) {
            return super.showEmptyView();
        }
        return false;
    }

    /**
     * Requests page `page` of pageSize entries for type; the reply callback tells refresh from
     * load-more by the request's description header.
     */
    public final void loadRank(String queryType) {
        Call call;
        if (this.activityType == 0) {
            call = ApiClient.api.getService().getRewardsRanking(String.valueOf(this.type), String.valueOf(this.page), String.valueOf(this.pageSize), queryType);
        } else {
            call = ApiClient.api.getService().getInvitePeopleRanking(String.valueOf(this.type), String.valueOf(this.page), String.valueOf(this.pageSize), queryType);
        }
        getDataFromServer(call, new InviteRankCallback(this, 0));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        Call call;
        super.onActivityCreated(bundle);
        this.type = getArguments().getInt("type");
        this.activityType = getArguments().getInt("activity_type");
        RefreshHelper.init(getActivity(), this.binding.refreshLayout);
        this.binding.refreshLayout.setOnRefreshLoadMoreListener(new CallbackRouter(this, 18));
        SmartRefreshLayout smartRefreshLayout = this.binding.refreshLayout;
        // Refresh is off and load-more is on, so the listener above serves only load-more
        // gestures.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.listView.setLayoutManager(linearLayoutManager);
        this.binding.progressView.showLoading();
        // The info request uses kind 1 for rewards and kind 2 for invite people; both store the
        // first item as rankInfo.
        int i = this.activityType;
        if (i == 0) {
            call = ApiClient.api.getService().getMyRewardsInfo(String.valueOf(this.type));
            getDataFromServer(call, new InviteRankCallback(this, 1));
        } else {
            call = ApiClient.api.getService().getMyPeopleInfo(String.valueOf(this.type));
            getDataFromServer(call, new InviteRankCallback(this, 2));
        }
        // The ranking page request is sent right after the info request, without waiting for it.
        loadRank("refresh");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493243, viewGroup, false);
        // i tracks the ID being looked up, so the exception below names whichever required view is
        // missing.
        int i = 2131297917;
        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
        if (progressView != null) {
            i = 2131298141;
            RecyclerView listView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
            if (listView != null) {
                i = 2131298347;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, inflate);
                if (refreshLayout != null) {
                    i = 2131298542;
                    View emptyView = AppUtils2.findViewByIdRecursive(2131298542, inflate);
                    if (emptyView != null) {
                        i = 2131298654;
                        View findViewByIdRecursive2 = AppUtils2.findViewByIdRecursive(2131298654, inflate);
                        if (findViewByIdRecursive2 != null) {
                            // This view is required and bound but not kept in RefreshListBinding.
                            AboutBinding.bind(findViewByIdRecursive2);
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new RefreshListBinding(constraintLayout, progressView, listView, refreshLayout, emptyView);
                            if (constraintLayout != null) {
                                this.container = constraintLayout;
                            }
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
