/*
 * Shows one user's video trends in a two-column staggered grid with load-more, plus
 * pull-to-refresh unless opened from home. onActivityCreated reads uid and the flags from its
 * arguments and the current user's id from getUser. It then sets up the empty view, the refresh
 * listener and three event handlers, and finally calls loadTrends("refresh").
 * TrendsRequestCallback handles the reply. refreshAdapter builds the adapter once, notifies it on
 * later calls and toggles the empty view. updateTrend merges like state from elsewhere, and
 * TrendsClickListener opens or deletes entries through selectedTrend and deleteListener.
 */
package com.dx.prilalia.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.view.MyRecyclerView;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.adapter.TrendsAdapter;
import app.dispatch.CallbackRouter;
import app.dispatch3.ActionDispatcher;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import app.network.ApiClient;
import refresh.RefreshHelper;
import app.ui.ViewHelper;
import views.ViewFinder;

public class TrendsFragment extends BaseFragment {

	public ViewHelper binding;
	public ArrayList items;
	public TrendsAdapter adapter;
	/**
	 * Sent with each page request as a string, "20".
	 */
	public final int pageSize = 20;
	public String uid;
	public String userId;
	public int page = 1;
	public boolean showCount;
	public boolean fromHome;
	public Trends selectedTrend;
	/**
	 * Created once with the fragment and code 24, and shared by every delete confirmation dialog.
	 */
	public final CallbackRouter deleteListener = new CallbackRouter(this, 24);

	/**
	 * Matches by trend id and copies the like flag and like count into the first match only. It
	 * refreshes the adapter even when nothing matched, and does nothing at all when the list is
	 * empty. An item whose getTrend_id returns null would throw here.
	 */
	public static void updateTrend(TrendsFragment fragment, Trends trends) {
		if (!fragment.isListEmpty(fragment.items)) {
			java.util.Iterator i = fragment.items.iterator();
			while (i.hasNext()) {
				Trends item = (Trends) i.next();
				if (item.getTrend_id().equals(trends.getTrend_id())) {
					item.setIs_like(trends.getIs_like());
					item.setLike_count(trends.getLike_count());
					break;
				}
			}
			fragment.refreshAdapter();
		}
	}

	/**
	 * Sends uid, page and pageSize as strings, two nulls and the action. For example, page 1 gives
	 * ("uid", "1", "20", null, null, "refresh").
	 */
	public void loadTrends(String action) {
		getDataFromServer(ApiClient.instance.getApiService2().getUserStreams(uid, String.valueOf(page), String.valueOf(pageSize), null, null, action), new TrendsRequestCallback(this, 0));
	}

	public void refreshAdapter() {
		if (adapter == null) {
			// The adapter keeps this same list object, so later edits to items show up on
			// notifyDataSetChanged.
			ArrayList items = this.items;
			TrendsAdapter trendsAdapter = new TrendsAdapter();
			new ArrayList<>(0);
			trendsAdapter.host = this;
			trendsAdapter.items = items;
			Context context = getContext();
			// Without a context, imageWidth keeps the adapter's default. Example: if dpToPx gives
			// 111 on a 1080 px screen, each column is (1080 - 111) / 2 = 484 px, with integer
			// division dropping the half.
			if (context != null) {
				// two columns, minus the horizontal spacing
				trendsAdapter.imageWidth = (context.getResources().getDisplayMetrics().widthPixels
						- AppUtils.dpToPx(context, 37.0F)) / 2;
			}
			Typeface typeface = Typeface.DEFAULT;
			Typeface.create(typeface, Typeface.BOLD);
			Typeface.create(typeface, Typeface.NORMAL);
			adapter = trendsAdapter;
			// The current user's id from onActivityCreated is handed to the adapter in its
			// clickHandler field.
			trendsAdapter.clickHandler = userId;
			// Opening a video uses action 0 and the delete prompt uses action 1, matching the two
			// branches of TrendsClickListener.
			trendsAdapter.footerClickListener = new TrendsClickListener(this, 0);
			trendsAdapter.trendsItem = new TrendsClickListener(this, 1);
			((MyRecyclerView) binding.holder).setAdapter(trendsAdapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Checked on both paths, so the empty view follows the list after every refresh.
		if (isListEmpty(this.items)) {
			((ConstraintLayout) binding.target).setVisibility(View.VISIBLE);
		} else {
			((ConstraintLayout) binding.target).setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// uid selects whose trends are loaded, while userId is the logged-in user. set_count and
		// from_home both default to false when absent.
		uid = getArguments().getString("uid");
		showCount = getArguments().getBoolean("set_count", false);
		fromHome = getArguments().getBoolean("from_home");
		userId = getUser().getUser_id();
		((ImageView) binding.source).setImageResource(2131231592);
		((TextView) binding.host).setText("暂无内容");
		// Only horizontal padding is added, 12.5 dp on each side of the grid.
		int dp = AppUtils.dpToPx(getActivity(), 12.5f);
		((MyRecyclerView) binding.holder).setPadding(dp, 0, dp, 0);
		RefreshHelper.init(getActivity(), (SmartRefreshLayout) binding.data);
		((SmartRefreshLayout) binding.data).setOnRefreshLoadMoreListener(new ActionDispatcher(this, 28));
		// From home only pull-to-refresh is turned off. Load-more stays on in both cases.
		if (fromHome) {
			((SmartRefreshLayout) binding.data).setEnableRefresh(false);
		} else {
			((SmartRefreshLayout) binding.data).setEnableRefresh(true);
		}
		((SmartRefreshLayout) binding.data).setEnableLoadMore(true);
		// Two spans, scrolling vertically.
		StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		((MyRecyclerView) binding.holder).setLayoutManager(lm);
		// All three event handlers are registered before the first load, so events that arrive
		// during it are handled.
		requestManager.register("event_trends_del", new CallbackAdapter(this, 23));
		requestManager.register("event_video_trends_refresh", new DispatchListener(this, 27));
		requestManager.register("event_video_trends_edit", new MultiTypeHandler(this, 28));
		loadTrends("refresh");
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View layoutView = layoutInflater.inflate(2131493248, viewGroup, false);
		// resId tracks the view being checked so that a missing view is reported by name below.
		int resId = 2131296952;
		TextView tv = (TextView) ViewFinder.findChildViewById(resId, layoutView);
		if (tv != null) {
			resId = 2131296956;
			ConstraintLayout cl = (ConstraintLayout) ViewFinder.findChildViewById(resId, layoutView);
			if (cl != null) {
				resId = 2131297917;
				ProgressView progress = (ProgressView) ViewFinder.findChildViewById(resId, layoutView);
				if (progress != null) {
					resId = 2131298141;
					MyRecyclerView rv = (MyRecyclerView) ViewFinder.findChildViewById(resId, layoutView);
					if (rv != null) {
						resId = 2131298347;
						SmartRefreshLayout srl = (SmartRefreshLayout) ViewFinder.findChildViewById(resId, layoutView);
						if (srl != null) {
							resId = 2131298525;
							ImageView iv = (ImageView) ViewFinder.findChildViewById(resId, layoutView);
							if (iv != null) {
								// The ProgressView must be present but is not stored in
								// ViewHelper.
								this.binding = new ViewHelper((ConstraintLayout) layoutView, tv, cl, rv, srl, iv);
								return layoutView;
							}
						}
					}
				}
			}
		}
		String name = layoutView.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}
}
