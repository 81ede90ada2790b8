/*
 * Shows a list fetched by a single voucher request, with pull-to-refresh. onCreateView inflates
 * the layout, checks that each required child view exists and wraps them in binding.
 * onActivityCreated then attaches the header and action click listeners, the refresh listener and
 * a vertical layout manager, and finally calls loadData. The response goes to a RequestCallback
 * built with this fragment and the code 29. showEmptyView lets the base class show its empty view
 * only while items is empty.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter4;
import app.callback.RequestCallback;
import layout.EditDialog;
import app.listener.CallbackAdapter;
import app.network.ApiClient;
import refresh.RefreshHelper;
import views.ViewFinder;

public class EmptyStateFragment extends BaseFragment {

	public EditDialog binding;
	public ArrayList items;
	public MultiTypeAdapter4 adapter;

	/**
	 * getVouchers is called with null and takes no page or size, so each call asks for the whole
	 * set in one request.
	 */
	public void loadData() {
		getDataFromServer(ApiClient.instance.getApiService2().getVouchers(null), new RequestCallback(this, 29));
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		((TextView) binding.headerText).setOnClickListener(new TalentOrderMessageCallback(this, 0));
		((TextView) binding.actionText).setOnClickListener(new TalentOrderMessageCallback(this, 1));
		// RefreshHelper.init runs on the layout before its listener and flags are set. Refresh is
		// on and load-more is off because loadData has no paging to continue.
		RefreshHelper.init(this.getContext(), (SmartRefreshLayout) binding.refreshLayout);
		((SmartRefreshLayout) binding.refreshLayout).setOnRefreshLoadMoreListener(new CallbackAdapter(this, 19));
		((SmartRefreshLayout) binding.refreshLayout).setEnableRefresh(true);
		((SmartRefreshLayout) binding.refreshLayout).setEnableLoadMore(false);
		LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		lm.setOrientation(lm.VERTICAL);
		((RecyclerView) binding.recyclerView).setLayoutManager(lm);
		// The load starts last, after the layout manager is attached, so the RecyclerView can lay
		// out whatever the callback delivers.
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View layoutView = layoutInflater.inflate(2131493254, viewGroup, false);
		// resId always holds the ID about to be checked. When a lookup returns null, the code
		// falls through and the exception names that view.
		int resId = 2131296952;
		TextView tv = (TextView) ViewFinder.findChildViewById(2131296952, layoutView);
		if (tv != null) {
			resId = 2131296956;
			ConstraintLayout cl = (ConstraintLayout) ViewFinder.findChildViewById(2131296956, layoutView);
			if (cl != null) {
				resId = 2131297085;
				TextView sub = (TextView) ViewFinder.findChildViewById(2131297085, layoutView);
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
								TextView emptyText = (TextView) ViewFinder.findChildViewById(2131298525, layoutView);
								if (emptyText != null) {
									resId = 2131298537;
									RelativeLayout rl = (RelativeLayout) ViewFinder.findChildViewById(2131298537, layoutView);
									if (rl != null) {
										resId = 2131298539;
										ImageView iv = (ImageView) ViewFinder.findChildViewById(2131298539, layoutView);
										if (iv != null) {
											// The header text, the relative layout and the image
											// view must exist, but only the other seven views are
											// handed to the binding.
											this.binding = new EditDialog((ConstraintLayout) layoutView, cl, sub, progress, rv, srl, emptyText);
											return layoutView;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup failed. getResourceName turns the failing ID into a readable
		// name for the message.
		String name = layoutView.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public boolean showEmptyView() {
		// When items has entries this returns false without calling the base class, so the base
		// empty view is never shown over data.
		if (isListEmpty(items)) {
			return super.showEmptyView();
		}
		return false;
	}
}
