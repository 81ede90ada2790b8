/*
 * Shows one of two user lists, chosen by the "type" argument, and loads it page by page from the
 * server into a CityFollowAdapter. onCreateView finds every view the binding needs and hides the
 * empty, content and refresh sections, so nothing shows before data arrives. onActivityCreated
 * wires clicks and pull-to-refresh. For type 0 it then subscribes to two events and requests the
 * fans setting first; for type 1 it requests the first list page at once. Server results return
 * through FansCallback objects bound to this fragment, and updateAdapter reads dataList and type
 * to decide which section becomes visible.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityFollowAdapter;
import binding.FansBinding;
import ui.click.ClickDispatcher;
import com.prilalia.app.BaseFragment;
import com.prilalia.app.R;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.dispatch3.ActionDispatcher;
import app.dispatch.CallbackRouter;
import refresh.RefreshHelper;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import java.util.ArrayList;

import retrofit2.Call;

public class FansFragment extends BaseFragment {

    public FansSetting fansSetting; //粉丝值账号设置
    public FansBinding binding;
    /**
     * Read from the arguments in onActivityCreated. 0 loads the fans setting and uses
     * getFollowUsers for pages. 1 uses getMyFollows and swaps in the follow icon. Any other value
     * starts no request at all.
     */
    public int type;
    public CityFollowAdapter adapter; //adapter
    /**
     * Sent as a string with every loadData request, starting at "1"; nothing in this class changes
     * it.
     */
    public int page = 1; //当前页
    public final int pageSize = 20;//每页加载20条
    /**
     * Starts null. The adapter keeps the reference it gets when updateAdapter first creates it, so
     * a later change shows in the list only when made to that same instance.
     */
    public ArrayList dataList; //列表数据
    public final MultiTypeHandler handler = new MultiTypeHandler(this, 26);

    /**
     * Falls back to the base empty view only while the list is empty; once items exist it reports
     * false and the list's own layout stays in charge.
     */
    @Override
    public final boolean showEmptyView() {
        if (isListEmpty(dataList)){
            return super.showEmptyView();
        }
        return false;
    }

    /**
     * Looks up each required view in turn, running the next lookup only after the previous one was
     * found. All fifteen must be present for the binding to be built and the root returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, 
            ViewGroup container, 
            Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_fans, container, false);
        // id always holds the ID of the lookup in progress, so if a lookup fails, the message at
        // the end names exactly that resource.
        int id = R.id.action_button;
        Button button = (Button) AppUtils2.findViewByIdRecursive(id,inflate);
        if (button != null){
            id=R.id.empty_layout;
            LinearLayout linearlayout = (LinearLayout) AppUtils2.findViewByIdRecursive(id,inflate);
            if (linearlayout != null) {
                id=R.id.tip_layout;
                LinearLayout emptyCon = (LinearLayout) AppUtils2.findViewByIdRecursive(id,inflate);
                if (emptyCon != null) {
                    id=R.id.tip_text;
                    TextView textTip = (TextView) AppUtils2.findViewByIdRecursive(id,inflate);
                    if (textTip != null) {
                        id=R.id.bottom_text;
                        TextView bottomText = (TextView) AppUtils2.findViewByIdRecursive(id,inflate);
                        if (bottomText != null) {
                            id=R.id.bottom_hint;
                            TextView bottomTextTip = (TextView) AppUtils2.findViewByIdRecursive(id,inflate);
                            if (bottomTextTip != null) {
                                id=R.id.content_layout;
                                ConstraintLayout contentCon = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id,inflate);
                                if (contentCon != null) {
                                    id=R.id.loading_view;
                                    ProgressView loadingView = (ProgressView) AppUtils2.findViewByIdRecursive(id,inflate);
                                    if (loadingView != null) {
                                        id=R.id.header_layout;
                                        LinearLayout headLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(id,inflate);
                                        if (headLayout != null) {
                                            id=R.id.recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(id,inflate);
                                            if (recyclerView != null) {
                                                id=R.id.empty_text;
                                                TextView emptyText = (TextView) AppUtils2.findViewByIdRecursive(id,inflate);
                                                if (emptyText != null) {
                                                    id=R.id.icon_image;
                                                    ImageView emptyHead = (ImageView) AppUtils2.findViewByIdRecursive(id,inflate);
                                                    if (emptyHead != null) {
                                                        id=R.id.top_line_view;
                                                        View linnearView = AppUtils2.findViewByIdRecursive(id,inflate);
                                                        if (linnearView != null) {
                                                            id=R.id.refresh_layout;
                                                            SmartRefreshLayout smartLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(id,inflate);
                                                            if (smartLayout != null) {
                                                                id=R.id.type_icon;
                                                                ImageView typeIcon = (ImageView) AppUtils2.findViewByIdRecursive(id,inflate);
                                                                if (typeIcon != null) {
                                                                    // The layout root must be a ConstraintLayout, or
                                                                    // this cast throws ClassCastException before
                                                                    // anything is hidden.
                                                                    binding = new FansBinding((ConstraintLayout)inflate,
                                                                            button,
                                                                            linearlayout,
                                                                            emptyCon,
                                                                            textTip,
                                                                            bottomText,
                                                                            bottomTextTip,
                                                                            contentCon,
                                                                            loadingView,
                                                                            headLayout,
                                                                            recyclerView,
                                                                            emptyText,
                                                                            emptyHead,
                                                                            linnearView,
                                                                            smartLayout,
                                                                            typeIcon);
                                                                    //设置空View布局
                                                                    linnearView.setVisibility(View.GONE);
                                                                    // These empty-state pieces start hidden and are not
                                                                    // shown again by updateAdapter.
                                                                    emptyHead.setVisibility(View.GONE);
                                                                    emptyText.setVisibility(View.GONE);
                                                                    //隐藏空页面布局
                                                                    linearlayout.setVisibility(View.GONE);
                                                                    // The refresh layout stays hidden until
                                                                    // updateAdapter receives a non-empty list.
                                                                    smartLayout.setVisibility(View.GONE);
                                                                    //隐藏正常内容布局
                                                                    contentCon.setVisibility(View.GONE);
                                                                    return inflate;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if recycler_view is missing, id
        // still holds R.id.recycler_view, and the exception names that resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Needs binding from onCreateView and a non-null arguments bundle. A missing "type" key reads
     * as 0, Bundle.getInt's default, while a null bundle throws.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 全局初始化变量
        type = getArguments().getInt("type");
        // 初始化控件
        ((Button) binding.actionButton).setOnClickListener(new SettingsClickListener(this, 0));
        ((LinearLayout) binding.headerLayout).setOnClickListener(new SettingsClickListener(this, 1));
        ((LinearLayout) binding.tipLayout).setOnClickListener(new SettingsClickListener(this, 2));
        // 初始化刷新控件
        RefreshHelper.init(getContext(), (SmartRefreshLayout) binding.refreshLayout);
        ((SmartRefreshLayout) binding.refreshLayout).setOnRefreshLoadMoreListener(new ActionDispatcher(this, 18));
        // Load-more starts disabled, so until something enables it only pull-to-refresh reaches
        // the ActionDispatcher.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.refreshLayout;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        //初始化列表控件
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Sets the same vertical orientation that LinearLayoutManager already uses by default.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
        // 初始化默认值
        if (type == 1) {
            ((ImageView) binding.typeIcon).setImageResource(R.drawable.ic_fans_follow);
        }
        //支付成功
        if (type == 0){
            // Only type 0 subscribes, and both events get a CallbackRouter built with the same
            // number, so they are handled alike.
            requestManager.subscribe("event_fans_pay_ok",new CallbackRouter(this, 26));
            requestManager.subscribe("event_fans_checking",new CallbackRouter(this, 26));
        }
        // 加载数据
        if (type==0){loadFansList();}
        // Type 1 asks for the first page with "refresh" as description. Type 0 starts with the
        // fans setting request instead, and any other type sends nothing.
        if (type==1){loadData("refresh");}
    }

    // --------------下面是自定义方法-------------

    public final void loadFansList() {
        // FansCallback gets 0 here, while list pages pass 2.
        getDataFromServer(ApiClient.api.getService().getFansSetting(null),new FansCallback(this, 0));
    }



    //加载数据
    public final void loadData(final String description) {
        // description is passed through unchanged as the last request argument, e.g. "refresh" for
        // the first load.
        String str=description;
        Call call;
        // Type 0 calls getFollowUsers and every other type calls getMyFollows. Both take page and
        // pageSize as strings, e.g. "1" and "20".
        if (type==0){
            call=ApiClient.api.getService().getFollowUsers(String.valueOf(page),String.valueOf(pageSize),str);
        }else {
            call=ApiClient.api.getService().getMyFollows(String.valueOf(page),String.valueOf(pageSize),str);
        }
        getDataFromServer(call,new FansCallback(this,2));
    }

    //更新列表
    public static void updateAdapter(FansFragment fragment) {
        // The adapter is created once, with the fragment's type passed in as selectedIndex; later
        // calls notify it, attaching it first to a recreated list view.
        if (fragment.adapter == null) {
            // The list reference is handed over only here, on first creation; later calls rely on
            // notifyDataSetChanged.
            ArrayList dataList = fragment.dataList;
            CityFollowAdapter adapter2 = new CityFollowAdapter();
            adapter2.regularTypeface = new ClickDispatcher(adapter2, 9);
            adapter2.dataSource = fragment;
            adapter2.followUsers = dataList;
            fragment.adapter = adapter2;
            adapter2.selectedIndex = fragment.type;
            adapter2.boldTypeface = new GenericClickListener(fragment, 12);
            ((RecyclerView) fragment.binding.recyclerView).setAdapter(adapter2);
        } else {
            if (((RecyclerView) fragment.binding.recyclerView).getAdapter() != fragment.adapter) {
                ((RecyclerView) fragment.binding.recyclerView).setAdapter(fragment.adapter);
            }
            // Runs after the adapter is reattached, so the refresh reaches the list view that is
            // currently showing.
            fragment.adapter.notifyDataSetChanged();
        }
        // An empty list is handled by type. Type 0 shows the empty layout with header, tip and
        // bottom texts but hides the action button. Every other type hides the empty layout and
        // shows the tip text instead.
        if (fragment.isListEmpty((ArrayList<Object>) fragment.dataList)){
            //没有数值，显示空布局
            if (fragment.type == 0){
                //先显示空布局，再显示关注布局
                ((LinearLayout) fragment.binding.emptyLayout).setVisibility(View.VISIBLE);
                ((Button) fragment.binding.actionButton).setVisibility(View.GONE);
                ((LinearLayout) fragment.binding.headerLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) fragment.binding.tipLayout).setVisibility(View.VISIBLE);
                //显示内容布局
                ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.tipText).setVisibility(View.GONE);
                ((TextView) fragment.binding.bottomHint).setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.bottomText).setVisibility(View.VISIBLE);
                // Returns without touching the refresh layout, so it keeps whatever visibility it
                // had; on the first load that is hidden, from onCreateView.
                return;
            }
            //先隐藏空布局，再显示关注布局
            ((LinearLayout) fragment.binding.emptyLayout).setVisibility(View.GONE);
            //显示内容布局
            ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
            ((TextView) fragment.binding.tipText).setVisibility(View.VISIBLE);
            ((TextView) fragment.binding.tipText).setText("去关注你心仪的Ta\n还能解锁社交媒体等资料哦~");
            ((TextView) fragment.binding.bottomHint).setVisibility(View.GONE);
            ((TextView) fragment.binding.bottomText).setVisibility(View.GONE);
            // Like the type 0 branch, this leaves the refresh layout's visibility unchanged.
            return;
        }
        //有数值，显示列表布局
        ((LinearLayout) fragment.binding.emptyLayout).setVisibility(View.GONE);
        //隐藏正常内容布局
        ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.GONE);
        //显示上拉下拉控件
        ((SmartRefreshLayout) fragment.binding.refreshLayout).setVisibility(View.VISIBLE);
    }


}
