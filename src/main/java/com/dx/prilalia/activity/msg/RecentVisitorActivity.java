/*
 * Shows a paged list of recent visitors in the shared list layout, whose secondary button gets a
 * text and click listener. onCreate looks through the system users held by TempDataUtil for the
 * first entry of type "visit" and clears the unread count of that private conversation. It then
 * subscribes to "event_buy_vip" and requests the first page. Requests send pageIndex, not page.
 * showNetError shows the base error view only while users is empty.
 */
package com.dx.prilalia.activity.msg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter7;
import app.callback.ActivityClickListener;
import app.callback.RequestCallback;
import app.call.ui.CallUtils2;
import app.listener.DispatchListener;
import app.network.ApiClient;
import app.ui.banner.AboutBinding;
import refresh.RefreshHelper;
import v7.AuthTimeoutTask;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.util.TempDataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class RecentVisitorActivity extends BaseActivity {

    public static final int REQUEST_CODE_DEFAULT = 0;
    public AboutBinding binding;
    public ArrayList users;
    public MultiTypeAdapter7 adapter;
    public int page = 1;
    /**
     * pageIndex is the value sent in loadVisitors; page is not read anywhere in this class.
     */
    public int pageIndex = 1;
    public final int pageSize = 20;

    /**
     * Returns the mContext field inherited from BaseActivity for the given activity.
     */
    public static Activity contextOf(RecentVisitorActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((ConstraintLayout) (binding = AboutBinding.inflate(getLayoutInflater())).root);

        ((ImageView) ((AuthTimeoutTask) binding.header).backIcon).setOnClickListener(new ActivityClickListener(this, 21));
        ((TextView) ((AuthTimeoutTask) binding.header).titleView).setText("最近来访");
        ((Button) binding.holder2).setText("解锁全部");
        ((Button) binding.holder2).setOnClickListener(new GenericClickListener(this, 4));

        RefreshHelper.init(this, (SmartRefreshLayout) binding.data);
        ((SmartRefreshLayout) binding.data).setOnRefreshLoadMoreListener(new MultiTypeHandler(this, 20));
        ((SmartRefreshLayout) binding.data).setEnableRefresh(false);

        LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 查找来访通知所在的会话
        List systemUsers = TempDataUtil.instance().getSystemUsers();
        // Stays null when there are no system users or none has type "visit", and in that case no
        // unread status is cleared.
        String conversationId = null;
        if (!isListNull(systemUsers)) {
            Iterator iterator = systemUsers.iterator();
            // Linear scan in which the first match wins; break stops at it, so any later "visit"
            // entries are ignored.
            while (iterator.hasNext()) {
                SystemUser systemUser = (SystemUser) iterator.next();
                if (systemUser.getType().equals("visit")) {
                    conversationId = systemUser.getId();
                    break;
                }
            }
        }
        if (conversationId != null) {
            // 将该会话的未读数全部清空
            Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
            IMCenter.getInstance().clearMessagesUnreadStatus(type, conversationId, null);
        }

        // Registered before the first request, so the event is received even while loading.
        mRxManager.on("event_buy_vip", new DispatchListener(this, 17));

        loadVisitors("refresh");
    }

    @Override
    public final boolean showNetError() {
        if (isListNull(users)) {
            return super.showNetError();
        } else {
            return false;
        }
    }

    /**
     * The first request argument is always null here, and refresh is forwarded as the load type.
     * The response is handled by RequestCallback with argument 12.
     */
    public final void loadVisitors(String refresh) {
        Call call = (Call) ApiClient.api.service().getOthersFootmarks(null, String.valueOf(pageIndex),
                String.valueOf(pageSize), refresh);
        getDataFromServer(call, new RequestCallback(this, 12));
    }
}
