/*
 * Shows a paged list of users from the intimacy-list endpoint in the shared list layout. onCreate
 * sets the title bar, hides the secondary button, turns off pull-to-refresh and requests the first
 * page. Unlike the other list screens here, loadUsers sends no location or city, only page,
 * pageSize and the load type. showNetError shows the base error view only while users is empty.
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
import app.call.ui.CallUtils2;
import app.listener.CallbackAdapter;
import app.network.ApiClient;
import app.ui.banner.AboutBinding;
import refresh.RefreshHelper;
import v7.AuthTimeoutTask;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.IntimacyUser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;

public class QinmiUserActivity extends BaseActivity {

    public static final int REQUEST_CODE_DEFAULT = 0;
    public AboutBinding binding;
    public ArrayList users;
    public MultiTypeAdapter4 adapter;
    public IntimacyUser selectedUser;
    /**
     * 1-based page number read each time loadUsers runs; pageSize fixes 20 rows per request.
     */
    public int page = 1;
    public final int pageSize = 20;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned within the expression, so it is set before the views below are
        // accessed.
        setContentView((ConstraintLayout) (binding = AboutBinding.inflate(getLayoutInflater())).root);

        ((ImageView) ((AuthTimeoutTask) binding.header).backIcon).setOnClickListener(new ActivityClickListener(this, 20));
        ((TextView) ((AuthTimeoutTask) binding.header).titleView).setText("亲密关系");
        ((Button) binding.holder2).setVisibility(View.GONE);

        RefreshHelper.init(this, (SmartRefreshLayout) binding.data);
        ((SmartRefreshLayout) binding.data).setOnRefreshLoadMoreListener(new CallbackAdapter(this, 13));
        ((SmartRefreshLayout) binding.data).setEnableRefresh(false);

        LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        loadUsers("refresh");
    }

    /**
     * page is read when the request is built, so any change to it must happen before this call.
     * The response goes to RequestCallback with argument 11.
     */
    public final void loadUsers(String type) {
        Call call = (Call) ApiClient.api.service().getIntimacyList(String.valueOf(page),
                String.valueOf(pageSize),
                type);
        getDataFromServer(call, new RequestCallback(this, 11));
    }

    @Override
    public final boolean showNetError() {
        // With users already shown, the error view is suppressed and false is returned; otherwise
        // the base class decides.
        if (isListNull(users)) {
            return super.showNetError();
        } else {
            return false;
        }
    }
}
