/*
 * Builds a screen with a voucher list under a title bar. onCreate inflates a layout and checks
 * that each required child view exists. It wraps the views in a MainScreenBinding and makes that
 * the content view. It then wires the back button, title text, two click targets, pull-to-refresh
 * and the list's layout manager, and starts the first fetch through loadCards. loadCards hands a
 * getVouchers call to the base class's getDataFromServer. showNetError reads the cards field, so
 * whether the base error display appears depends on what has been stored there.
 */
package com.dx.prilalia.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;

import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.ApiClient;

import java.util.ArrayList;

import refresh.RefreshHelper;

import app.binding2.MainScreenBinding;

import retrofit2.Call;

import app.util2.TaskRouter;

import account.listeners.MyCardClickListener;

import app.ui4.AppUtils2;

import v7.AuthTimeoutTask;

public class MyCardActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_TYPE = 0;
    public MainScreenBinding binding;
    /**
     * Raw list read by showNetError; this class never assigns it, so it stays null until something
     * else sets it.
     */
    public ArrayList cards;
    public MultiTypeAdapter4 presenter;

    /**
     * Static accessors that expose the given activity's mContext to other classes; getContextOf
     * and getActivityOf both return the same object, so callers may use either.
     */
    public static Activity getContextOf(MyCardActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityOf(MyCardActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and attach set to false, so the root joins the
        // window only through setContentView below.
        View root = getLayoutInflater().inflate(2131492979, null, false);
        // Look up every required view; a missing one ends in the exception below
        int id = 2131296952;
        // This view is only tested for presence and is not passed to the binding, as with the
        // RelativeLayout and ImageView checked further down.
        if ((TextView) AppUtils2.findChildViewById(2131296952, root) != null) {
            id = 2131296956;
            ConstraintLayout contentLayout = (ConstraintLayout) AppUtils2.findChildViewById(2131296956, root);
            if (contentLayout != null) {
                id = 2131297085;
                TextView firstTextView = (TextView) AppUtils2.findChildViewById(2131297085, root);
                if (firstTextView != null) {
                    id = 2131297917;
                    ProgressView progressView = (ProgressView) AppUtils2.findChildViewById(2131297917, root);
                    if (progressView != null) {
                        id = 2131298141;
                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findChildViewById(2131298141, root);
                        if (recyclerView != null) {
                            id = 2131298347;
                            SmartRefreshLayout refreshLayout =
                                    (SmartRefreshLayout) AppUtils2.findChildViewById(2131298347, root);
                            if (refreshLayout != null) {
                                id = 2131298525;
                                TextView secondTextView = (TextView) AppUtils2.findChildViewById(2131298525, root);
                                if (secondTextView != null) {
                                    id = 2131298537;
                                    if ((RelativeLayout) AppUtils2.findChildViewById(2131298537, root) != null) {
                                        id = 2131298539;
                                        if ((ImageView) AppUtils2.findChildViewById(2131298539, root) != null) {
                                            id = 2131298606;
                                            View titleBar = AppUtils2.findChildViewById(2131298606, root);
                                            if (titleBar != null) {
                                                // The title bar gets its own binding; its backBtn
                                                // and titleView are wired once the content view is
                                                // set.
                                                AuthTimeoutTask titleBinding = AuthTimeoutTask.bind(titleBar);
                                                ConstraintLayout rootLayout;
                                                binding = new MainScreenBinding(rootLayout = (ConstraintLayout) root,
                                                        contentLayout, firstTextView, progressView, recyclerView,
                                                        refreshLayout, secondTextView, titleBinding);
                                                // Listeners and settings are applied only after
                                                // every lookup has succeeded, and the return at the
                                                // end of this block is what keeps control from
                                                // reaching the exception.
                                                setContentView(rootLayout);

                                                ((ImageView) binding.titleLayout.backBtn)
                                                        .setOnClickListener(new ActivityClickListener(this, 22));
                                                ((TextView) binding.titleLayout.titleView)
                                                        .setText("我的卡券");
                                                ((TextView) binding.listView)
                                                        .setOnClickListener(new MyCardClickListener(this, 0));

                                                ((TextView) binding.titleText)
                                                        .setOnClickListener(new MyCardClickListener(this, 1));

                                                // The container first goes through
                                                // RefreshHelper.init; the refresh listener and the
                                                // enable flags are set on it afterwards.
                                                RefreshHelper.init(this,
                                                        (SmartRefreshLayout) binding.container);

                                                ((SmartRefreshLayout) binding.container).setOnRefreshLoadMoreListener(new TaskRouter(this, 1));
                                                ((SmartRefreshLayout) binding.container).setEnableRefresh(true);
                                                ((SmartRefreshLayout) binding.container).setEnableLoadMore(false);

                                                // Vertical is already LinearLayoutManager's default
                                                // orientation, so the setOrientation call below
                                                // restates it.
                                                LinearLayoutManager manager = new LinearLayoutManager(null);
                                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                                ((RecyclerView) binding.subtitleText).setLayoutManager(manager);
                                                // The first fetch starts only after the list has its
                                                // layout manager.
                                                loadCards();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is reassigned before each lookup, so when a lookup returns null, id still holds that
        // view's id and the message names the first view that was not found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the getVouchers call with a null argument and passes it to getDataFromServer,
     * together with an ApiResponseHandler created with this activity and code 12; the response is
     * handled there.
     */
    public final void loadCards()
    {
        Call call2 = (Call) ApiClient.api.getService().getVouchers(null);
        getDataFromServer(call2, new ApiResponseHandler(this, 12));
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        // This runs after the base class's setup, so this fully opaque light grey replaces any
        // status bar color that super set.
        getWindow().setStatusBarColor(0xfff9f9f9);
    }

    @Override
    public final boolean showNetError() {
        // The base error display runs only when isListNull reports cards as null; otherwise this
        // returns false without calling super.
        if (isListNull(cards)) return super.showNetError();
        return false;
    }
}
