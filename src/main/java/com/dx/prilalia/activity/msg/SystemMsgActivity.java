/*
 * Shows the system notification list: onCreate builds the view binding from the inflated layout,
 * clears the unread state of the notice conversation when a notice system user exists, wires
 * pull-to-refresh and starts the first load. loadData requests the current page and hands the
 * result to a RequestCallback of kind 13. The static helpers give SystemMsgClickListener and
 * SystemMsgLinkSpan the activity's context and the account screen.
 */
package com.dx.prilalia.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;
import bindings.ActivitySystemMsgBinding;
import app.callback.ActivityClickListener;
import app.callback.RequestCallback;
import app.network.ApiClient;
import refresh.RefreshHelper;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import views.ViewFinder;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SystemMsgActivity extends BaseActivity {
    public ActivitySystemMsgBinding binding;
    public MixedItemAdapter adapter;
    public ArrayList messages;
    /**
     * Page number sent with each request; pull-to-refresh resets it to 1.
     */
    public int page = 1;
    public final int pageSize = 20;
    public final SystemMsgClickListener clickListener = new SystemMsgClickListener(this);
    public static final int defaultTab = 0;

    public SystemMsgActivity() {
        new SystemMsgLinkSpan(this, 0);
    }

    public final void loadData(String description) {
        // Page and page size go to the service as strings, with the description passed through;
        // for example page 1 and size 20 are sent as "1" and "20".
        Call req = ApiClient.api.getService().getNotifications(String.valueOf(page), String.valueOf(pageSize), description);
        getDataFromServer(req, new RequestCallback(this, 13));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131493017, null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131297917;
        // Each lookup first stores the id it is about to search for, so if any required view is
        // missing the exception below names exactly that view.
        ProgressView progressView = (ProgressView) ViewFinder.findChildViewById(2131297917, root);
        if (progressView != null) {
            id = 2131298141;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131298141, root);
            if (recyclerView != null) {
                id = 2131298347;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(2131298347, root);
                if (refreshLayout != null) {
                    id = 2131298606;
                    View titleLayout = ViewFinder.findChildViewById(2131298606, root);
                    if (titleLayout != null) {
                        // The inflated root itself serves as the binding's root layout and as the
                        // content view.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        binding = new ActivitySystemMsgBinding(rootLayout, progressView, recyclerView, refreshLayout, TitleBarBinding2.bind(titleLayout));
                        setContentView(rootLayout);
                        binding.titleLayout.backIcon.setOnClickListener(new ActivityClickListener(this,22));
                        binding.titleLayout.titleView.setText("系统消息");


                        List<SystemUser> systemUsers = TempDataUtil.instance().getSystemUsers();
                        String systemNoticeId = null;
                        // The first system user whose type is "notice" supplies the conversation
                        // id; a null or empty list leaves it null and nothing is cleared.
                        if (!isListNull(systemUsers)) for (SystemUser systemUser : systemUsers) {
                            if (systemUser.getType().equals("notice")) {
                                systemNoticeId = systemUser.getId();
                                break;
                            }
                        }
                        //消除未读角标
                        if (systemNoticeId != null) {
                            IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, systemNoticeId,null);
                        }

                        RefreshHelper.init(this, binding.refreshLayout);
                        // Pull-to-refresh always restarts from the first page.
                        binding.refreshLayout.setOnRefreshListener(listener->{
                            page = 1;
                            loadData("refresh");
                        });
                        // Load-more is switched off, leaving pull-to-refresh as the only paging
                        // gesture here.
                        binding.refreshLayout.setEnableLoadMore(false);
                        binding.recyclerView.setLayoutManager(CallUtils2.createLinearLayoutManager(LinearLayoutManager.VERTICAL));
                        loadData("refresh");
                        // Returning here skips the failure path; it is reached only when all four
                        // views were found.
                        return;
                    }
                }
            }
        }
        // Reached when a lookup returned null; id then holds the missing view's id, turned into
        // its resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts MyAccountActivity from the activity's stored context; both message listeners use it
     * for target page 3.
     */
    public static void openMyAccount(SystemMsgActivity systemMsgActivity) {
        Intent i = new Intent(systemMsgActivity.mContext, MyAccountActivity.class);
        systemMsgActivity.startActivity(i);
    }

    /**
     * Exposes the stored mContext so the listeners can build intents against it.
     */
    public static Activity contextOf(SystemMsgActivity systemMsgActivity) {
        return systemMsgActivity.mContext;
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        // Runs after the base setup so this opaque light grey replaces whatever status bar colour
        // it applied.
        getWindow().setStatusBarColor(0xFFF4F4F4);
    }
}
