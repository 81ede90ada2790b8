/*
 * Shows a paged list of users in the shared list layout and can open a popup menu beside a list
 * item. onCreate hides the secondary button, disables pull-to-refresh and requests the first page.
 * loadUsers sends page, pageSize, the cached location and the city, and hands the result to
 * LikeUsersCallback. showOption builds a new popup for each call, stores it in optionPopup, and
 * places it using window coordinates of the item and the list. refreshAdapter creates the adapter
 * once and toggles the empty-state view.
 */
package com.dx.prilalia.activity.msg;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;
import app.callback.ActivityClickListener;
import app.call.ui.CallUtils2;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import app.ui.banner.AboutBinding;
import refresh.RefreshHelper;
import app.binding2.TitleBarBinding2;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import retrofit2.Call;

public class MyLikeUsersActivity extends BaseActivity {

    public static final int REQUEST_CODE_DEFAULT = 0;
    public AboutBinding binding;
    public ArrayList users;
    public MultiTypeAdapter4 adapter;
    /**
     * 1-based page number sent as a string; pageSize fixes 20 rows per request.
     */
    public int page = 1;
    public final int pageSize = 20;

    public LikeUser selectedUser;
    public PopupWindow optionPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned inside the expression, so later lines can read its views.
        setContentView((ConstraintLayout) (binding = AboutBinding.inflate(getLayoutInflater())).root);

        ((TitleBarBinding2) binding.header).backIcon.setOnClickListener(new ActivityClickListener(this, 19));
        ((TitleBarBinding2) binding.header).titleView.setText("我喜欢的");
        ((Button) binding.holder2).setVisibility(View.GONE);

        RefreshHelper.init(this, (SmartRefreshLayout) binding.data);
        ((SmartRefreshLayout) binding.data).setOnRefreshLoadMoreListener(new ActionDispatcher(this, 13));
        ((SmartRefreshLayout) binding.data).setEnableRefresh(false);

        LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        loadUsers("refresh");
    }

    /**
     * type is passed as the last request parameter, and onCreate passes "refresh". Absent location
     * keys decode as 0.0 and an absent city as null.
     */
    public final void loadUsers(String type) {
        MMKV mmkv = MMKV.defaultMMKV();
        double lon = mmkv.decodeDouble("longitude");
        double lat = mmkv.decodeDouble("latitude");
        String city = mmkv.decodeString("city");
        Call call = (Call) ApiClient.api.service().getLikeOthers(String.valueOf(page),
                String.valueOf(pageSize),
                String.valueOf(lon),
                String.valueOf(lat),
                city, type);
        getDataFromServer(call, new LikeUsersCallback(this, 0));
    }

    /**
     * Positions the popup horizontally at half the item's width. Vertically it goes at the item's
     * middle, or is lifted by the popup's height when it would reach past the bottom of the list.
     * Each call creates a new PopupWindow and stores it in optionPopup.
     */
    public static void showOption(MyLikeUsersActivity activity, View itemView) {
        int[] position = new int[2];
        // getLocationInWindow fills the array with x then y in window pixels; only y is used.
        itemView.getLocationInWindow(position);
        int y = position[1];
        Log.w(activity.TAG, "showOption: y = " + y);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(2131493567, null);
        // The click listener is attached to a view inside the popup's content before the
        // PopupWindow is created around it.
        contentView.findViewById(2131296848).setOnClickListener(new GenericClickListener(activity, 2));

        activity.optionPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.optionPopup.setFocusable(true);

        // 63 dp converted to pixels is the assumed popup height for the fit check only; the popup
        // itself is sized by wrap_content.
        int height = AppUtils.dpToPx(activity.mContext, 63.0f);

        int itemHeight = itemView.getHeight();
        int itemWidth = itemView.getWidth();

        int[] listPosition = new int[2];
        ((SmartRefreshLayout) activity.binding.data).getLocationInWindow(listPosition);
        int listY = listPosition[1];
        // The list's bottom edge is taken as the refresh layout's top in the window plus the
        // RecyclerView's height.
        int listHeight = activity.binding.recyclerView.getHeight();

        // 列表下方空间不足时，弹窗向上偏移
        int xOffset = itemWidth / 2;
        // Example at density 3, where height is 189: an item at y 1000 and 200 px tall, with a
        // list top of 300 and a list height of 1500 (bottom 1800), gives 1000 + 200 + 189 = 1389 <
        // 1800, so yOffset = 1100. The same item at y 1500 gives 1889 >= 1800, so yOffset = 1500 +
        // 100 - 189 = 1411.
        int yOffset = (y + itemHeight + height) < (listY + listHeight) ?
                (y + itemHeight / 2) : (y + itemHeight / 2 - height);
        // No gravity measures the offsets from the window's top-left, matching the
        // window coordinates taken above.
        activity.optionPopup.showAtLocation(activity.binding.recyclerView, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    @Override
    public final boolean showNetError() {
        // The base error view is shown only when users has nothing to display; otherwise false is
        // returned and the list stays visible.
        if (isListNull(users)) {
            return super.showNetError();
        } else {
            return false;
        }
    }

    /**
     * Static, so it takes the activity explicitly. The adapter is built once from activity.users
     * and later calls only notify it.
     */
    public static void refreshAdapter(MyLikeUsersActivity activity) {
        RecyclerView.Adapter current = activity.adapter;
        if (current == null) {
            activity.adapter = new MultiTypeAdapter4(activity.users, 7, activity);
            activity.getUser_2().getGender();
            MultiTypeAdapter4 adapter = activity.adapter;
            adapter.layoutIds = new LikeUserLongClickListener(activity);
            activity.binding.recyclerView.setAdapter(adapter);
        } else {
            current.notifyDataSetChanged();
        }
        // Applied after either branch, so the empty-state container follows the current users:
        // visible when isListNull holds, gone otherwise.
        if (activity.isListNull(activity.users)) {
            ((ConstraintLayout) activity.binding.container).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) activity.binding.container).setVisibility(View.GONE);
        }
    }
}
