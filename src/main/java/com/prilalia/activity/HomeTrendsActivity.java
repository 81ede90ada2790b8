/*
 * Shows the trend posts of the user whose ID arrives in the "uid" extra, in a vertical
 * RecyclerView with pull-to-refresh and load-more. onCreate sets the title and button according to
 * whether that ID belongs to the signed-in user, subscribes to "event_trends_del" and requests the
 * first page. loadTrends sends the page, size, stored location, user ID and query type to the
 * server and hands the reply to HomeTrendsCallback. showTrends builds the adapter once, only
 * refreshes it afterwards, and toggles an empty panel. The static helpers read the Trends object
 * stored as a view's tag to open a trend's detail or its author's home page.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.Trends;
import app.adapter.PhotoOwner;
import app.ui.banner.AboutBinding;
import app.listener.CallbackAdapter;
import app.dispatch.CallbackRouter;
import app.dispatch3.ActionDispatcher;
import ui.click.ClickDispatcher;
import app.call.ui.CallUtils2;
import app.network.ApiClient;
import refresh.RefreshHelper;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import retrofit2.Call;

public class HomeTrendsActivity extends BaseActivity {
    public static final int defaultType = 0;
    public AboutBinding binding;
    public Trends trend;
    public String targetUserId;
    /**
     * Every request asks for 20 items; page starts at 1 and is sent with each request.
     */
    public final int pageSize = 20;
    public int page = 1;
    public ArrayList<Trends> trendsList;
    public PhotoOwner adapter;
    /**
     * These listeners are created once, with kinds 1 to 4, and handed to the adapter when
     * showTrends first builds it.
     */
    public final HomeTrendsClickListener itemClickListener = new HomeTrendsClickListener(this, 1);
    public final HomeTrendsClickListener avatarClickListener = new HomeTrendsClickListener(this, 2);
    public final HomeTrendsClickListener deleteListener = new HomeTrendsClickListener(this, 3);
    public final HomeTrendsClickListener loadMoreListener = new HomeTrendsClickListener(this, 4);
    public final CallbackAdapter eventListener = new CallbackAdapter(this, 6);

    /**
     * The view's tag must hold a Trends; its trend ID is passed to TrendsDetailActivity as the
     * "id" extra.
     */
    public static void openTrendDetail(HomeTrendsActivity activity, View view) {
        Trends tag = (Trends) view.getTag();
        Intent intent = new Intent(activity.mContext, TrendsDetailActivity.class);
        intent.putExtra("id", tag.getTrend_id());
        activity.startActivity(intent);
    }

    /**
     * Opens the home page of the post's author, read from the view's tag, passing false as the
     * third argument.
     */
    public static void openHomePage(HomeTrendsActivity activity, View view) {
        Trends tag = (Trends) view.getTag();
        HomePageActivity.start(activity.mContext, tag.getUser_id(), false);
    }

    public static Activity getHostActivity(HomeTrendsActivity activity) {
        return activity.mContext;
    }

    /**
     * The first call creates the adapter over trendsList and wires its listeners; later calls only
     * notify the adapter that its data changed.
     */
    public static void showTrends(HomeTrendsActivity activity) {
        PhotoOwner adapter = activity.adapter;
        if (adapter == null) {
            PhotoOwner photoOwner = new PhotoOwner(activity, activity.trendsList);
            activity.adapter = photoOwner;
            // each key gets the kind that does what it says: 1 detail, 2 like, 3 profile, 4 delete
            photoOwner.itemClickListener = activity.itemClickListener;
            photoOwner.likeClickListener = activity.avatarClickListener;
            photoOwner.avatarClickListener = activity.deleteListener;
            String user_id = activity.getUser_2().getUser_id();
            // Only the owner of the trends gets this listener
            if (activity.targetUserId.equals(user_id)) {
                activity.adapter.deleteClickListener = activity.loadMoreListener;
            }
            ((RecyclerView) activity.binding.content).setAdapter(activity.adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The empty panel is shown when isListNull(trendsList) is true and hidden otherwise, for
        // example after a first page that returns 20 items.
        if (activity.isListNull(activity.trendsList)) {
            ((ConstraintLayout) activity.binding.panel).setVisibility(View.VISIBLE);
            return;
        }
        ((ConstraintLayout) activity.binding.panel).setVisibility(View.GONE);
    }

    @Override
    public final boolean showNetError() {
        // Calls the base implementation only while isListNull reports no trends; otherwise it
        // returns false without calling it.
        if (isListNull(this.trendsList)) {
            return super.showNetError();
        }
        return false;
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setStatusBarColor(-332056);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AboutBinding inflated = AboutBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView((ConstraintLayout) inflated.root);
        // The caller must supply "uid", because equals dereferences it just below and again in
        // showTrends.
        this.targetUserId = getIntent().getStringExtra("uid");
        ((ImageView) this.binding.header).setOnClickListener(new HomeTrendsClickListener(this, 0));
        if (this.targetUserId.equals(getUser_2().getUser_id())) {
            ((TextView) this.binding.label).setText("我的动态");
            ((ShapeButton) this.binding.button).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.binding.label).setText("心情动态");
        }
        ((ShapeButton) this.binding.button).setOnClickListener(new ClickDispatcher(this, 23));
        mRxManager.subscribe("event_trends_del", new CallbackRouter(this, 8));
        // RefreshHelper sets up the refresh layout before the combined refresh and load-more
        // listener is attached.
        RefreshHelper.init(this, (SmartRefreshLayout) this.binding.container);
        ((SmartRefreshLayout) this.binding.container).setOnRefreshLoadMoreListener(new ActionDispatcher(this, 9));
        ((SmartRefreshLayout) this.binding.container).setEnableRefresh(true);
        ((RecyclerView) this.binding.content).setLayoutManager(CallUtils2.createLinearLayoutManager(LinearLayoutManager.VERTICAL));
        // The first load uses page 1 and the "refresh" query type.
        loadTrends("refresh");
    }

    public final void loadTrends(String queryType) {
        MMKV mmkv = MMKV.defaultMMKV();
        // Coordinates come from MMKV, where decodeDouble yields 0.0 for a key never stored, so
        // "0.0" is sent.
        double longitude = mmkv.decodeDouble("longitude");
        double latitude = mmkv.decodeDouble("latitude");
        // Page and size are sent as strings, so the first call sends "1" and "20". queryType is
        // passed last and is "refresh" on the first load.
        getDataFromServer((Call) ApiClient.api.getService().getUserTrends(String.valueOf(this.page), String.valueOf(this.pageSize), String.valueOf(longitude), String.valueOf(latitude), this.targetUserId, queryType), new HomeTrendsCallback(this, 0));
    }
}
