/*
 * Lists guard relations of one of three kinds, chosen by the "type" argument, with 20 entries per
 * page. onActivityCreated reads type, sets the empty-state image and subtitle for that type, and
 * turns pull-to-refresh off. It also registers two event handlers and then loads with "refresh".
 * loadGuards picks the endpoint, and a RequestCallback with code 25 handles the reply. bindAdapter
 * builds the adapter on its first call and only notifies it afterwards, showing the empty
 * container whenever items is empty.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.model.GuardForBoy;
import com.dx.prilalia.model.ListTotalResult2;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter4;
import app.binding2.MainScreenBinding;
import app.dispatch.CallbackRouter;
import app.callback.RequestCallback;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import refresh.RefreshHelper;
import retrofit2.Call;
import ui.click.ClickDispatcher;
import views.ViewFinder;

public class GuardListFragment extends BaseFragment {

	public MainScreenBinding binding;
	public ArrayList items;
	public MultiTypeAdapter4 adapter;
	/**
	 * Value 1 requests getMyWaitingGuardians. Values 2 and 3 request getMyGuardians with "0" and
	 * "1". Any other value loads nothing.
	 */
	public int type;
	/**
	 * page and pageSize are sent as strings, so the first request carries "1" and "20".
	 */
	public int page = 1;
	public final int pageSize = 20;

	/**
	 * action is forwarded unchanged as the last request argument. The first load passes "refresh".
	 */
	public void loadGuards(String action) {
		int type = this.type;
		int pageSize = this.pageSize;
		Call<ListTotalResult2<GuardForBoy>> call;
		if (type == 1) {
			call = ApiClient.instance.getApiService2().getMyWaitingGuardians(String.valueOf(page), String.valueOf(pageSize), action);
		} else if (type == 2) {
			call = ApiClient.instance.getApiService2().getMyGuardians("0", String.valueOf(page), String.valueOf(pageSize), action);
		} else {
			// For any type outside 1–3 the method returns before getDataFromServer, so no request
			// is made and the callback never runs.
			if (type != 3) {
				return;
			}
			call = ApiClient.instance.getApiService2().getMyGuardians("1", String.valueOf(page), String.valueOf(pageSize), action);
		}
		getDataFromServer(call, new RequestCallback(this, 25));
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// getArguments must not be null. A missing "type" key gives Bundle's default of 0, which
		// leaves the subtitle unset and loads nothing.
		type = getArguments().getInt("type");
		((ImageView) binding.imageView).setImageResource(2131231588);
		((LinearLayout) binding.titleText).setVisibility(View.INVISIBLE);
		int currentType = this.type;
		if (currentType == 1) {
			((TextView) binding.subtitleText).setText("还没有等待守护哦");
		} else if (currentType == 2) {
			((TextView) binding.subtitleText).setText("还没有正在守护哦");
		} else if (currentType == 3) {
			((TextView) binding.subtitleText).setText("还没有最近守护哦");
		}
		((LinearLayout) binding.titleText).setOnClickListener(new ActivityClickListener(this, 8));
		// Pull-to-refresh is disabled, but the refresh/load-more listener is still attached.
		// Load-more is not configured here.
		RefreshHelper.init(this.getActivity(), (SmartRefreshLayout) binding.refreshLayout);
		((SmartRefreshLayout) binding.refreshLayout).setOnRefreshLoadMoreListener(new CallbackRouter(this, 17));
		((SmartRefreshLayout) binding.refreshLayout).setEnableRefresh(false);
		LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		lm.setOrientation(lm.VERTICAL);
		((RecyclerView) binding.listView).setLayoutManager(lm);
		// Both event handlers receive code 23 and are registered before the first load starts.
		requestManager.register("event_get_free_vouchers",
				new MultiTypeHandler(this, 23));
		requestManager.register("event_call_free_no",
				new ActionDispatcher(this, 23));
		loadGuards("refresh");
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View layoutView = layoutInflater.inflate(2131493231, viewGroup, false);
		// Same fail-fast check as the other fragments: resId tracks the view being looked up so
		// the exception can name it.
		int resId = 2131296952;
		TextView tv = (TextView) ViewFinder.findChildViewById(2131296952, layoutView);
		if (tv != null) {
			resId = 2131296956;
			ConstraintLayout cl = (ConstraintLayout) ViewFinder.findChildViewById(2131296956, layoutView);
			if (cl != null) {
				resId = 2131297197;
				TextView sub = (TextView) ViewFinder.findChildViewById(2131297197, layoutView);
				if (sub != null) {
					resId = 2131297917;
					ProgressView progress = (ProgressView) ViewFinder.findChildViewById(2131297917, layoutView);
					if (progress != null) {
						resId = 2131298141;
						RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(2131298141, layoutView);
						if (rv != null) {
							resId = 2131298347;
							SmartRefreshLayout srl = (SmartRefreshLayout) ViewFinder.findChildViewById(2131298347, layoutView);
							if (srl != null) {
								resId = 2131298525;
								ImageView iv = (ImageView) ViewFinder.findChildViewById(2131298525, layoutView);
								if (iv != null) {
									resId = 2131298669;
									LinearLayout ll = (LinearLayout) ViewFinder.findChildViewById(2131298669, layoutView);
									if (ll != null) {
										// The ProgressView must be present, but it is not passed
										// to MainScreenBinding.
										this.binding = new MainScreenBinding((ConstraintLayout) layoutView, tv, cl, sub, rv, srl, iv, ll);
										return layoutView;
									}
								}
							}
						}
					}
				}
			}
		}
		String name = layoutView.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	/**
	 * Static so that callbacks holding the fragment can call it after the data arrives.
	 */
	public static void bindAdapter(GuardListFragment fragment) {
		MMKV.defaultMMKV().decodeLong("max_vouchers_time_" + fragment.getUser().getUser_id());
		// On the first call the adapter is created, given the fragment as host and the item
		// listener, and attached to listView. Every later call just notifies the existing adapter.
		if (fragment.adapter == null) {
			ArrayList items = fragment.items;
			MultiTypeAdapter4 adapter = new MultiTypeAdapter4(2);
			adapter.itemListener = new ClickDispatcher(adapter, 5);
			adapter.host = fragment;
			// The adapter holds the fragment's own list object. Later changes to that list show up
			// after notifyDataSetChanged, but replacing fragment.items with a new list would not
			// reach the adapter.
			adapter.items = items;
			fragment.adapter = adapter;
			adapter.layoutIds = new GenericClickListener(fragment, 9);
			((RecyclerView) fragment.binding.listView).setAdapter(adapter);
		} else {
			fragment.adapter.notifyDataSetChanged();
		}
		// Runs on both paths: container becomes VISIBLE for an empty list and GONE otherwise.
		if (fragment.isListEmpty(fragment.items)) {
			((ConstraintLayout) fragment.binding.container).setVisibility(View.VISIBLE);
			return;
		}
		((ConstraintLayout) fragment.binding.container).setVisibility(View.GONE);
	}
}
