/*
 * Base class for app fragments that shares request handling, empty-view display and page
 * analytics. onCreate stores the application context, creates a SubscriptionRegistry and fills
 * apiPaths with fixed server paths. onDestroy clears requestHelper's calls and the registry.
 * pageState tracks Umeng page reporting across onResume, onPause and onHiddenChanged, so each
 * onPageStart is paired with one onPageEnd. showEmptyView needs container to be set before it can
 * add or reveal the empty layout.
 */
package com.prilalia.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.bus.SubscriptionRegistry;
import app.callback.ClickActionListener;
import app.network.RequestCallback;
import com.dx.prilalia.model.User;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public ViewGroup container;
    public View emptyView;
    /** The root of the view the fragment made (set in onCreateView). */
    public View rootView;
    public ArrayList apiPaths;
    /**
     * Built with kind 2, the subclass's simple name and this fragment. getDataFromServer delegates
     * to it and onDestroy clears its calls.
     */
    public final CallResultHandler requestHelper = new CallResultHandler(2, getClass().getSimpleName(), this);
    // 0: page not tracked yet, 1: page start reported, 2: page end reported
    public int pageState = 0;
    public final String pageName = getClass().getSimpleName();
    public SubscriptionRegistry requestManager = null;

    public final MyApplication getApp() {
        // When detached, falls back to the context saved in onCreate, which is the application
        // context, so the cast holds. Before onCreate it returns null.
        return getActivity() != null ? (MyApplication) getActivity().getApplicationContext() : (MyApplication) this.context;
    }

    public final User getUser() {
        return getApp().getUser_2();
    }

    public final void getDataFromServer(Call call, RequestCallback requestCallback) {
        this.requestHelper.getDataFromServer(call, requestCallback);
    }

    public final boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public final boolean isStringEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public final void openConversation(String targetId) {
        // Opens the Rong IM kit's private one-to-one conversation screen with targetId, started
        // from the hosting activity.
        RouteUtils.routeToConversationActivity(getActivity(), Conversation.ConversationType.PRIVATE, targetId);
    }

    public final void setStatusBarPadding(View view) {
        // Looks up the platform status bar height by resource name. Identifier 0 means not found,
        // which gives height 0 and leaves the view unchanged.
        int identifier = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? getActivity().getResources().getDimensionPixelSize(identifier) : 0;
        if (dimensionPixelSize > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Sets the view's height, not its padding. For example, a 24dp bar at density 3 gives
            // 72 px. The view must already have layout params.
            layoutParams.height = dimensionPixelSize;
            view.setLayoutParams(layoutParams);
        }
    }

    // Shows the empty view, inflating it into the container on first use.
    public boolean showEmptyView() {
        ViewGroup viewGroup = this.container;
        if (viewGroup == null) {
            return false;
        }
        // Reuses an empty view already inside container, so repeated calls do not inflate
        // duplicates.
        View existingView = viewGroup.findViewById(R.id.emptyView);
        this.emptyView = existingView;
        if (existingView == null) {
            try {
                // inflate with a non-null root attaches the layout to container and returns
                // container itself, so the lookups below search the whole container.
                View inflated = getLayoutInflater().inflate(R.layout.layout_empty_view, this.container);
                View inflatedEmptyView = inflated.findViewById(R.id.emptyView);
                this.emptyView = inflatedEmptyView;
                // The empty view gets a ClickActionListener of kind 1. The reload button gets a
                // RetryClickListener bound to this fragment.
                inflatedEmptyView.setOnClickListener(new ClickActionListener(1));
                ((Button) inflated.findViewById(R.id.reload_btn)).setOnClickListener(new RetryClickListener(this, 1));
                return true;
            } catch (Exception e) {
                // Any inflation or lookup failure is reported as false rather than thrown.
                return false;
            }
        }
        // An existing empty view is only made visible again; no listeners are re-attached.
        existingView.setVisibility(View.VISIBLE);
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.requestManager == null) {
            this.requestManager = new SubscriptionRegistry();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getActivity().getApplicationContext();
        this.requestManager = new SubscriptionRegistry();
        ArrayList arrayList = new ArrayList();
        this.apiPaths = arrayList;
        arrayList.add("/v1/user/get_nearby");
        this.apiPaths.add("/v1/trend/get_trends");
        this.apiPaths.add("/v1/msg/get_my_interacts");
        this.apiPaths.add("/v1/msg/get_interact_mes");
        this.apiPaths.add("/v1/msg/get_user_weixins");
        this.apiPaths.add("/v1/msg/get_like_each_others");
        this.apiPaths.add("/v1/msg/get_user_blocks");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        this.requestHelper.clearCalls();
        SubscriptionRegistry subscriptionRegistry = this.requestManager;
        if (subscriptionRegistry != null) {
            subscriptionRegistry.clear();
            this.requestManager = null;
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String str = this.pageName;
        // Hiding ends a page only if it was started. Showing starts a page that was never started
        // or was already ended, so a started page is never reported twice.
        if (hidden) {
            if (this.pageState == 1) {
                MobclickAgent.onPageEnd(str);
                this.pageState = 2;
            }
        } else if (this.pageState == 2 || this.pageState == 0) {
            MobclickAgent.onPageStart(str);
            this.pageState = 1;
        }
        if (!hidden) {
            System.currentTimeMillis();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Only a started page is ended, so a pause that follows a hide sends no second onPageEnd.
        if (this.pageState == 1) {
            MobclickAgent.onPageEnd(this.pageName);
            this.pageState = 2;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        int i = this.pageState;
        if (i == 0 || i == 2) {
            // A hidden fragment still resumes with its activity. Skipping here leaves the page
            // start to onHiddenChanged when the fragment is shown.
            if (isHidden()) {
                return;
            }
            MobclickAgent.onPageStart(this.pageName);
            this.pageState = 1;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        if (isHidden()) {
            return;
        }
        System.currentTimeMillis();
    }
}
