/*
 * Shows a paged list of users in a shared list layout, AboutBinding, whose empty-state text is set
 * and whose secondary button is hidden. On creation it clears the unread count of one system
 * conversation whose ID comes from the SysInit object cached in MMKV, and then requests the first
 * page. Pull-to-refresh is disabled, so the refresh layout's listener can only receive load-more
 * gestures. Each request sends page and pageSize as strings along with the cached location and
 * city.
 */
package com.dx.prilalia.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;
import app.callback.ActivityClickListener;
import app.callback.RequestCallback;
import app.dispatch.CallbackRouter;
import app.network.ApiClient;
import app.ui.banner.AboutBinding;
import app.call.ui.CallUtils2;
import v7.AuthTimeoutTask;
import refresh.RefreshHelper;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.SysInit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import retrofit2.Call;

public class LikeMeUsersActivity extends BaseActivity {

    public static final int REQUEST_CODE_DEFAULT = 0;
    public AboutBinding binding;
    public ArrayList users;
    public MultiTypeAdapter4 adapter;
    /**
     * 1-based page number sent with each request; pageSize fixes 20 rows per page.
     */
    public int page = 1;
    public final int pageSize = 20;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned inside the expression, so it is set before any of the views below
        // are touched.
        setContentView((ConstraintLayout) (binding = AboutBinding.inflate(getLayoutInflater())).root);

        ((ImageView) ((AuthTimeoutTask) binding.header).backIcon).setOnClickListener(new ActivityClickListener(this, 18));
        ((TextView) ((AuthTimeoutTask) binding.header).titleView).setText("喜欢我的");
        ((TextView) binding.holder).setText("还没有人喜欢你哦");
        ((Button) binding.holder2).setVisibility(View.GONE);

        RefreshHelper.init(this, (SmartRefreshLayout) binding.data);
        ((SmartRefreshLayout) binding.data).setOnRefreshLoadMoreListener(new CallbackRouter(this, 18));
        ((SmartRefreshLayout) binding.data).setEnableRefresh(false);

        LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The ID is read from the SysInit object stored under the "sysInit" key. When it is null,
        // no unread status is cleared.
        String conversationId = MMKV.defaultMMKV().decodeParcelable("sysInit", SysInit.class)
                .getChat_others_like_id();
        if (conversationId != null) {
            // 将该会话的未读数全部清空
            Conversation.ConversationType type = Conversation.ConversationType.SYSTEM;
            // Passing a null callback means the result of the clear is not observed here.
            IMCenter.getInstance().clearMessagesUnreadStatus(type, conversationId, null);
        }

        loadUsers("refresh");
    }

    /**
     * type is forwarded as the last request parameter, and onCreate passes "refresh". MMKV's
     * decodeDouble returns 0.0 for an absent key, so without a stored location the request carries
     * "0.0" for both coordinates. The response is handled by a RequestCallback built for this
     * activity.
     */
    public final void loadUsers(String type) {
        MMKV mmkv = MMKV.defaultMMKV();
        double lon = mmkv.decodeDouble("longitude");
        double lat = mmkv.decodeDouble("latitude");
        String city = mmkv.decodeString("city");
        Call call = (Call) ApiClient.api.service().getOthersLikes(String.valueOf(page),
                String.valueOf(pageSize),
                String.valueOf(lon),
                String.valueOf(lat),
                city, type);
        getDataFromServer(call, new RequestCallback(this, 9));
    }
}
