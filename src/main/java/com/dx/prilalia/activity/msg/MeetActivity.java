/*
 * Shows a single, non-paged list of Meet records. onCreate finds the required views by ID into a
 * ViewHelper, sets up the title bar and a subscription to "event_refresh_say_hello", and then
 * fills the list. If the per-user JSON cache in MMKV was written less than an hour ago and parses
 * to a non-empty list, it uses that cache; otherwise it makes a server request. refreshAdapter
 * creates the adapter on first use, only notifies it afterwards, and shows or hides the
 * empty-state layout from the current contents of meets. showNetError defers to the base class
 * only when there is nothing to show.
 */
package com.dx.prilalia.activity.msg;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;
import app.dispatch.CallbackRouter;
import app.callback.RequestCallback;
import app.network.ApiClient;
import app.ui.ViewHelper;
import app.util4.Mappings;
import refresh.RefreshHelper;
import v7.AuthTimeoutTask;
import views.ViewFinder;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.Meet;
import com.dx.prilalia.view.ProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

public class MeetActivity extends BaseActivity {

    public static final int REQUEST_CODE_DEFAULT = 0;
    public ViewHelper binding;
    public List meets;
    public MultiTypeAdapter4 adapter;
    /**
     * This one instance is handed to the adapter as its item listener in refreshAdapter. The back
     * button gets a separate instance built with argument 1.
     */
    public final MeetClickListener clickListener = new MeetClickListener(this, 0);

    /**
     * Returns the mContext field inherited from BaseActivity for the given activity.
     */
    public static Activity contextOf(MeetActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root is cast to ConstraintLayout and set as the content
        // view directly.
        View view = getLayoutInflater().inflate(2131492969, null, false);
        // 记录当前查找的控件 ID，找不到时用于报错
        int missingId = 2131296952;
        // Chained lookups in which missingId always holds the ID being searched, so a failure
        // reports the first absent view. This TextView is only checked, not kept.
        if ((TextView) ViewFinder.find(2131296952, view) != null) {
            missingId = 2131296956;
            ConstraintLayout emptyLayout = (ConstraintLayout) ViewFinder.find(2131296956, view);
            if (emptyLayout != null) {
                missingId = 2131297917;
                ProgressView progressView = (ProgressView) ViewFinder.find(2131297917, view);
                if (progressView != null) {
                    missingId = 2131298141;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131298141, view);
                    if (recyclerView != null) {
                        missingId = 2131298347;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.find(2131298347, view);
                        if (refreshLayout != null) {
                            missingId = 2131298525;
                            // Presence check only; the ImageView is not stored in the binding.
                            if ((ImageView) ViewFinder.find(2131298525, view) != null) {
                                missingId = 2131298606;
                                View titleBar = ViewFinder.find(2131298606, view);
                                if (titleBar != null) {
                                    AuthTimeoutTask header = AuthTimeoutTask.bind(titleBar);
                                    ConstraintLayout root;
                                    // ViewHelper takes the views positionally. Judging by the
                                    // casts below, source holds the title-bar binding, data the
                                    // refresh layout, holder the RecyclerView and host the
                                    // empty-state layout.
                                    binding = new ViewHelper(root = (ConstraintLayout) view, emptyLayout, progressView,
                                            recyclerView, refreshLayout, header);
                                    setContentView(root);

                                    ((ImageView) ((AuthTimeoutTask) binding.source).backIcon)
                                            .setOnClickListener(new MeetClickListener(this, 1));
                                    ((TextView) ((AuthTimeoutTask) binding.source).titleView).setText("偶遇");

                                    // Registered through mRxManager before any data is loaded, so
                                    // the event is heard whether the list came from the cache or
                                    // from the network.
                                    mRxManager.on("event_refresh_say_hello", new CallbackRouter(this, 15));

                                    RefreshHelper.init(this, (SmartRefreshLayout) binding.data);
                                    SmartRefreshLayout dataLayout = (SmartRefreshLayout) binding.data;
                                    // With both refresh and load-more disabled, the refresh layout
                                    // accepts no pull gestures, and the list is not paged.
                                    dataLayout.setEnableRefresh(false);
                                    dataLayout.setEnableLoadMore(false);

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                    ((RecyclerView) binding.holder).setLayoutManager(layoutManager);

                                    MMKV mmkv = MMKV.defaultMMKV();

                                    // 一小时内优先使用缓存的偶遇列表
                                    String appUserId = mmkv.decodeString("userId");
                                    // Both keys are per user: the list is stored under "meet_" +
                                    // userId and its write time under "meet_time_" + userId. For
                                    // example, a list saved at time T and read at T + 59 min gives
                                    // a difference below 3600000 ms and is used; at T + 61 min the
                                    // code falls through to the network.
                                    String meetKey = Mappings.concatTwo("meet_", appUserId);
                                    // decodeLong returns 0 for an absent key, so with no recorded
                                    // time the difference equals the current epoch time and the
                                    // cache is skipped.
                                    long millis = mmkv.decodeLong("meet_time_" + appUserId);
                                    if (System.currentTimeMillis() - millis < 3600000L) {
                                        String json = mmkv.decodeString(meetKey);
                                        if (!TextUtils.isEmpty(json)) {
                                            // An anonymous TypeToken subclass captures the generic
                                            // List<Meet> type, so Gson builds Meet objects rather
                                            // than generic maps.
                                            Type type = new TypeToken<List<Meet>>() {
                                            }.getType();
                                            List meetList = (List) new Gson().fromJson(json, type);
                                            // A parsed list that isListNull rejects falls through
                                            // to the network request, as do an empty string and an
                                            // expired timestamp.
                                            if (!isListNull(meetList)) {
                                                meets = meetList;
                                                refreshAdapter();
                                                // Returning here skips the network request entirely.
                                                return;
                                            }
                                        }
                                    }

                                    mmkv = MMKV.defaultMMKV();
                                    // Absent coordinates decode as 0.0 and an absent city as null,
                                    // and these values are sent as they are.
                                    double lon = mmkv.decodeDouble("longitude");
                                    double lat = mmkv.decodeDouble("latitude");
                                    String city = mmkv.decodeString("city");
                                    Call call = (Call) ApiClient.api.service()
                                            .meetByChance(String.valueOf(lon), String.valueOf(lat), city);
                                    // The response is handled by RequestCallback with argument 10;
                                    // nothing in this class writes the cache keys read above.
                                    getDataFromServer(call, new RequestCallback(this, 10));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; missingId names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean showNetError() {
        // When meets already has entries, for example from the cache, the base error view is
        // suppressed and false is returned. Otherwise the base class decides.
        if (isListNull(meets)) {
            return super.showNetError();
        } else {
            return false;
        }
    }

    public final void refreshAdapter() {
        // The adapter is built once and receives the meets list object itself as items. After
        // that, only changes made to that same list in place appear after notifyDataSetChanged;
        // assigning a new list to meets does not reach the adapter.
        RecyclerView.Adapter current = this.adapter;
        if (current == null) {
            List items = meets;
            MultiTypeAdapter4 multiTypeAdapter4 = new MultiTypeAdapter4(5);
            multiTypeAdapter4.host = this;
            multiTypeAdapter4.items = items;
            adapter = multiTypeAdapter4;
            multiTypeAdapter4.itemListener = clickListener;
            multiTypeAdapter4.layoutIds = new GenericClickListener(this, 1);
            ((RecyclerView) binding.holder).setAdapter(multiTypeAdapter4);
        } else {
            current.notifyDataSetChanged();
        }
        // Runs after either branch, so the empty-state layout always reflects meets as it is now:
        // visible when isListNull holds, gone otherwise.
        if (isListNull(meets)) {
            ((ConstraintLayout) binding.host).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) binding.host).setVisibility(View.GONE);
        }
    }
}
