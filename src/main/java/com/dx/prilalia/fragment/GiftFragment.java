/*
 * Shows a user's gifts in a three-column grid with pull-to-refresh and load-more switched off.
 * Arguments read in onActivityCreated pick the endpoint: a non-negative type asks for gifts of
 * that type, otherwise the received gifts of the uid argument are requested. onCreateView must run
 * first, since onActivityCreated writes through the binding it stores. refreshAdapter builds the
 * adapter on its first call and only notifies it afterwards, toggling the empty-state container by
 * whether gifts is empty.
 */
package com.dx.prilalia.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter8;
import app.binding2.MainScreenBinding;
import com.prilalia.app.BaseFragment;
import com.dx.prilalia.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.listener.CallbackAdapter;
import app.network.ApiClient;
import refresh.RefreshHelper;

import java.util.ArrayList;

import retrofit2.Call;

public class GiftFragment extends BaseFragment {
    public MultiTypeAdapter8 adapter;
    public MainScreenBinding binding;
    public ArrayList gifts;
    public String userId;
    /**
     * -1 means no type argument, which sends loadGifts to the received-gifts endpoint for userId.
     */
    public int type = -1;

    /**
     * Static so callbacks can call it with the fragment. The first call hands the adapter the list
     * object then held in gifts; later calls only notify, so they see changes made to that same
     * list, not to a list assigned to gifts afterwards.
     */
    public static void refreshAdapter(GiftFragment giftFragment) {
        if (giftFragment.adapter == null) {
            ArrayList arrayList = giftFragment.gifts;
            MultiTypeAdapter8 multiTypeAdapter8 = new MultiTypeAdapter8(8);
            new ArrayList<>(0);
            multiTypeAdapter8.host = giftFragment;
            multiTypeAdapter8.items = arrayList;
            Typeface typeface = Typeface.DEFAULT;
            Typeface.create(typeface, Typeface.BOLD);
            Typeface.create(typeface, Typeface.NORMAL);
            giftFragment.adapter = multiTypeAdapter8;
            ((RecyclerView) giftFragment.binding.listView).setAdapter(multiTypeAdapter8);
        } else {
            giftFragment.adapter.notifyDataSetChanged();
        }
        // The empty-state container is shown exactly when gifts is empty, after the adapter is set
        // up or notified.
        if (giftFragment.isListEmpty(giftFragment.gifts)) {
            ((ConstraintLayout) giftFragment.binding.container).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) giftFragment.binding.container).setVisibility(View.GONE);
        }
    }

    /**
     * queryType is sent as the last request argument, e.g. "refresh" from onActivityCreated. Type
     * 2 calls getGifts with "2"; type -1 calls getReceivedGifts with userId; the two paths use
     * TrendsCallback kinds 1 and 0.
     */
    public final void loadGifts(String queryType) {
        int i = this.type;
        if (i >= 0) {
            Call call = ApiClient.api.getService().getGifts(String.valueOf(i), queryType);
            getDataFromServer(call, new TrendsCallback(this, 1));
        } else {
            Call call = ApiClient.api.getService().getReceivedGifts(this.userId, queryType);
            getDataFromServer(call, new TrendsCallback(this, 0));
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.userId = getArguments().getString("uid");
        // A missing "type" defaults to -1, which selects the received-gifts request.
        this.type = getArguments().getInt("type", -1);
        ((ImageView) this.binding.imageView).setImageResource(2131231583);
        int i = this.type;
        // Types 0 and 1 get their own subtitle texts; other types get a third text only when a uid
        // was passed, otherwise the layout's text stays.
        if (i == 0) {
            ((TextView) this.binding.subtitleText).setText("你还没有收到礼物哦");
        } else if (i == 1) {
            ((TextView) this.binding.subtitleText).setText("你还没有送出礼物哦");
        } else if (!isStringEmpty(this.userId)) {
            ((TextView) this.binding.subtitleText).setText("Ta还没有收到礼物哦");
        }
        // 12.5 dp converted to pixels pads the grid on the left and right only.
        int dpToPx = AppUtils.dpToPx(getActivity(), 12.5f);
        ((RecyclerView) this.binding.listView).setPadding(dpToPx, 0, dpToPx, 0);
        RefreshHelper.init(getActivity(), (SmartRefreshLayout) this.binding.refreshLayout);
        ((SmartRefreshLayout) this.binding.refreshLayout).setOnRefreshLoadMoreListener(new CallbackAdapter(this, 20));
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.binding.refreshLayout;
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is on, so only refresh gestures reach the listener set above.
        smartRefreshLayout.setEnableLoadMore(false);
        getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 3);
        ((RecyclerView) this.binding.listView).setLayoutManager(gridLayoutManager);
        loadGifts("refresh");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MainScreenBinding inflateDetail = MainScreenBinding.inflateDetail(layoutInflater, viewGroup);
        this.binding = inflateDetail;
        // The binding's titleText field holds the root ConstraintLayout, which is returned as the
        // fragment's view.
        return (ConstraintLayout) inflateDetail.titleText;
    }
}
