/*
 * Paged feed of Trends items that can show a general list, a sandbox list for users of type 2, or
 * one user's trends when a uid argument is given. onCreateView inflates the layout and checks
 * seven required views. onActivityCreated reads the arguments, registers event handlers and
 * decides whether to load at once. loadTrends sends the request with the stored location and hands
 * the response to a TrendListCallback. bindList creates the adapter on its first call and
 * refreshes it on later ones, and it also shows or hides the empty placeholder for a user feed.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PhotoOwner;

import app.dispatch.CallbackRouter;
import app.dispatch3.ActionDispatcher;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import app.network.ApiClient;
import app.ui.ViewHelper;
import app.ui4.AppUtils2;
import refresh.RefreshHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseFragment;
import com.prilalia.activity.MainActivity;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.view.MyRecyclerView;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class TrendListFragment2 extends BaseFragment {
    public ViewHelper binding;
    public ArrayList trendList;
    /**
     * Null or empty means a general feed. Any other value switches loadTrends to the single-user
     * request and lets bindList manage the empty placeholder.
     */
    public String uid;
    public boolean setCount;
    public boolean fromHome;
    /**
     * Read from list_type. It is sent to the server for general feeds and turns on compactMode in
     * the adapter when it is 1. When it is 1 and waitLoc is true, the first load waits for the
     * host's locationDone flag.
     */
    public int listType;
    public boolean waitLoc;
    public PhotoOwner adapter;
    public String pendingText;
    public Trends lastTrend;
    public Trends selectedTrend;
    public final int pageSize;
    public int page;
    /**
     * Set true at the start of every loadTrends call; onActivityCreated skips the location-gated
     * first load while it is true.
     */
    public boolean requesting;
    public final TrendsItemClickListener itemClickListener;
    public final TrendsItemClickListener likeClickListener;
    public final TrendsRefreshHandler locationDoneListener;
    public final TrendsItemClickListener moreClickListener;
    public final TrendsItemClickListener avatarClickListener;
    public final TrendsRefreshListener refreshListener;

    /**
     * Modes 0, 1, 3 and 4 of TrendsItemClickListener are kept as the item, like, avatar and more
     * listeners that bindList hands to the adapter. Because the fields are final, every adapter
     * binding gets the same instances.
     */
    public TrendListFragment2() {
        this.pageSize = 20;
        this.page = 1;
        this.requesting = false;
        this.itemClickListener = new TrendsItemClickListener(this, 0);
        this.likeClickListener = new TrendsItemClickListener(this, 1);
        new TrendsItemClickListener(this, 2);
        this.locationDoneListener = new TrendsRefreshHandler(this);
        this.moreClickListener = new TrendsItemClickListener(this, 4);
        this.avatarClickListener = new TrendsItemClickListener(this, 3);
        this.refreshListener = new TrendsRefreshListener(this);
    }

    /**
     * Static helper that takes the fragment explicitly. On the first call it builds the PhotoOwner
     * adapter over trendList, wires four listeners and attaches the adapter to the recycler view;
     * later calls only run notifyDataSetChanged.
     */
    public static void bindList(final TrendListFragment2 trendListFragment2) {
        final PhotoOwner photoOwner = trendListFragment2.adapter;
        if (photoOwner == null) {
            trendListFragment2.adapter = new PhotoOwner(trendListFragment2, trendListFragment2.trendList);
            trendListFragment2.getApp().getGender();
            // compactMode is set only when the adapter is created, so a later change to listType
            // does not reach an existing adapter.
            if (trendListFragment2.listType == 1) {
                trendListFragment2.adapter.compactMode = true;
            }
            final PhotoOwner adapter = trendListFragment2.adapter;
            adapter.itemClickListener = trendListFragment2.itemClickListener;
            adapter.likeClickListener = trendListFragment2.likeClickListener;
            // moreClickListener fills the adapter's deleteClickListener slot.
            adapter.deleteClickListener = trendListFragment2.moreClickListener;
            adapter.avatarClickListener = trendListFragment2.avatarClickListener;
            ((MyRecyclerView)trendListFragment2.binding.data).setAdapter(adapter);
        }
        else {
            photoOwner.notifyDataSetChanged();
        }
        // Placeholder handling runs only for a user feed; with no uid, the holder view is left as
        // it was. Example: with uid set, an empty trendList shows the holder with the empty text,
        // and one item hides it.
        if (!trendListFragment2.isStringEmpty(trendListFragment2.uid)) {
            if (trendListFragment2.isListEmpty(trendListFragment2.trendList)) {
                ((TextView)trendListFragment2.binding.target).setText("\u6682\u65e0\u52a8\u6001");
                ((ConstraintLayout)trendListFragment2.binding.holder).setVisibility(View.VISIBLE);
                return;
            }
            ((ConstraintLayout)trendListFragment2.binding.holder).setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean showEmptyView() {
        // Passes to the base class only while trendList is empty; with rows present it returns
        // false, so no empty view is shown.
        if (this.isListEmpty(this.trendList)) {
            return super.showEmptyView();
        }
        return false;
    }

    public final void loadTrends(final String s) {
        // Set before the request is built, so the location-gated check in onActivityCreated sees a
        // request already in progress.
        this.requesting = true;
        final MMKV mmkv = MMKV.defaultMMKV();
        final double decodeDouble = mmkv.decodeDouble("longitude");
        final double decodeDouble2 = mmkv.decodeDouble("latitude");
        // Longitude, latitude and city come from the default MMKV store. All three routes send the
        // coordinates as decimal strings, but only the two general routes send the city.
        final String decodeString = mmkv.decodeString("city");
        // There are three routes. With no uid, user type 2 uses getSandboxTrendList and any
        // other type uses getTrendList. With a uid, getUserTrendList is used, which takes neither
        // listType nor city.
        final boolean stringEmpty = this.isStringEmpty(this.uid);
        final int pageSize = this.pageSize;
        this.getDataFromServer(stringEmpty
                ? getUser().getType() == 2
                ? ApiClient.instance.getService().getSandboxTrendList(String.valueOf(this.listType), String.valueOf(this.page), String.valueOf(pageSize), String.valueOf(decodeDouble), String.valueOf(decodeDouble2), decodeString, null, s)
                : ApiClient.instance.getService().getTrendList(String.valueOf(this.listType), String.valueOf(this.page), String.valueOf(pageSize), String.valueOf(decodeDouble), String.valueOf(decodeDouble2), decodeString, null, s)
                : ApiClient.instance.getService().getUserTrends(String.valueOf(this.page), String.valueOf(pageSize), String.valueOf(decodeDouble), String.valueOf(decodeDouble2), this.uid, s),
                new TrendListCallback(this, 2));
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.fromHome = this.getArguments().getBoolean("from_home");
        // Pull-to-refresh is off when from_home is true and on otherwise; the refresh and
        // load-more listener is set in both cases.
        RefreshHelper.init(this.getActivity(), (SmartRefreshLayout)this.binding.source);
        ((SmartRefreshLayout)this.binding.source).setOnRefreshLoadMoreListener(new TrendsRefreshListener(this));
        if (this.fromHome) {
            ((SmartRefreshLayout)this.binding.source).setEnableRefresh(false);
        }
        else {
            ((SmartRefreshLayout)this.binding.source).setEnableRefresh(true);
        }
        this.getActivity();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((MyRecyclerView)this.binding.data).setLayoutManager(layoutManager);
        // These arguments are read before any load because loadTrends depends on listType and uid.
        // wait_loc and set_count default to false when absent.
        this.listType = this.getArguments().getInt("list_type");
        this.waitLoc = this.getArguments().getBoolean("wait_loc", false);
        this.uid = this.getArguments().getString("uid");
        this.setCount = this.getArguments().getBoolean("set_count", false);
        // Five event keys are registered on requestManager, each with a handler object bound to
        // this fragment.
        requestManager.register("event_location_done", new TrendsRefreshHandler(this));
        requestManager.register("event_refresh_say_hello", new CallbackRouter(this, 22));
        requestManager.register("event_trends_info", new ActionDispatcher(this, 20));
        requestManager.register("event_trends_del", new CallbackAdapter(this, 22));
        requestManager.register("event_trends_send_ok", new DispatchListener(this, 26));
        // The first load depends on these cases. With listType 1 and no waitLoc, it loads now.
        // With listType 1 and waitLoc, it loads now only if the host reports locationDone and no
        // request is running. Any other listType loads now. Example: listType 1, waitLoc true and
        // locationDone false give no load here.
        if (this.listType == 1) {
            if (!this.waitLoc) {
                this.loadTrends("refresh");
            }
            else if (((MainActivity)this.getActivity()).locationDone && !this.requesting) {
                this.loadTrends("refresh");
            }
        }
        else {
            this.loadTrends("refresh");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131493266, viewGroup, false);
        // id is updated before each lookup, so the exception at the end names the first required
        // view that is missing.
        int id = 2131296400;
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131296400, inflate);
        if (lottieAnimationView != null) {
            id = 2131296952;
            final TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296952, inflate);
            if (textView != null) {
                id = 2131296956;
                final ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296956, inflate);
                if (constraintLayout != null) {
                    id = 2131297917;
                    if ((ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate) != null) {
                        id = 2131298141;
                        final MyRecyclerView myRecyclerView = (MyRecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                        if (myRecyclerView != null) {
                            id = 2131298347;
                            final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, inflate);
                            if (smartRefreshLayout != null) {
                                id = 2131298525;
                                // The ProgressView and this ImageView are only checked for
                                // presence; ViewHelper keeps the root and the other five views.
                                if ((ImageView) AppUtils2.findViewByIdRecursive(2131298525, inflate) != null) {
                                    final ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                    this.binding = new ViewHelper(rootLayout, lottieAnimationView, textView, constraintLayout, myRecyclerView, smartRefreshLayout);
                                    if (rootLayout != null) {
                                        this.container = rootLayout;
                                    }
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view throws instead of returning null, and getResourceName turns id into that
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
