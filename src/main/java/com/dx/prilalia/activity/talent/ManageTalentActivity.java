/*
 * Shows the logged-in user's talents in a pull-to-refresh list with an empty-state panel, and
 * sends the back, text and action buttons to other talent screens. onCreate checks that every
 * required view is in the inflated layout, builds the binding, sets refresh on and load-more off,
 * lays the list out vertically, then requests the talents for the current user. updateList reads
 * the shared talents field, so anything that replaces that field must call it afterwards for the
 * list and the empty panel to follow. applyTalent opens the apply screen only when the artist auth
 * flag is set, and otherwise shows a choice dialog.
 */
package com.dx.prilalia.activity.talent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.ViewClickListener;
import app.network.ApiClient;
import ui.dialog.ChoiceDialog;
import refresh.RefreshHelper;
import app.binding2.MainScreenBinding;
import retrofit2.Call;
import account.listeners.AuthHolder;
import app.ui4.AppUtils2;
import app.talent.ManageTalentClickListener;
import app.talent.PermissionAuthCallback;

import java.util.ArrayList;
import java.util.List;

public class ManageTalentActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public MainScreenBinding binding;
    public MixedItemAdapter adapter;
    /**
     * Starts empty; once the adapter exists, its items field is pointed at this list on every
     * update.
     */
    public List talents = new ArrayList<>(0);
    /**
     * Built with this activity when the activity is constructed, and handed to the choice dialog
     * that applyTalent shows.
     */
    public final PermissionAuthCallback dialogListener = new PermissionAuthCallback(this);

    /**
     * The first call creates and attaches the adapter, and later calls only swap in the current
     * list and notify, so the adapter and its click listener are built once per activity.
     */
    public final void updateList() {
        RecyclerView.Adapter adapterrv = adapter;
        if (adapterrv == null) {
            adapterrv = adapter = new MixedItemAdapter(2);
            adapter.context = this;
            adapter.items = talents;
            adapter.clickListener = new ViewClickListener(this, 24);
            binding.recyclerView.setAdapter(adapterrv);
        } else {
            // a new response is a new list (ApiResponseHandler 25): the adapter takes it
            adapter.items = talents;
            adapterrv.notifyDataSetChanged();
        }

        // Runs on both branches, so the empty panel is shown whenever isListNull reports true for
        // the latest list and hidden otherwise.
        if (isListNull(talents)) {
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; setContentView attaches the root further
        // down.
        View inflate = this.getLayoutInflater().inflate(2131493021, null, false);
        // id always holds the view being looked up, so when a lookup fails, the exception at the
        // end names that exact resource.
        int id = 2131296355;
        Button btn_action = (Button) AppUtils2.findViewByIdRecursive(id, inflate);
        if (btn_action != null) {
            id = 2131296952;
            // Some views are looked up only to check that they exist and are not kept in the
            // binding.
            if ((TextView) AppUtils2.findViewByIdRecursive(id, inflate) != null) {
                id = 2131296956;
                ConstraintLayout container_empty = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id, inflate);
                if (container_empty != null) {
                    id = 2131297917;
                    ProgressView container_progress = (ProgressView) AppUtils2.findViewByIdRecursive(id, inflate);
                    if (container_progress != null) {
                        id = 2131298141;
                        RecyclerView list_view = (RecyclerView) AppUtils2.findViewByIdRecursive(id, inflate);
                        if (list_view != null) {
                            id = 2131298195;
                            TextView textView17 = (TextView) AppUtils2.findViewByIdRecursive(id, inflate);
                            if (textView17 != null) {
                                id = 2131298347;
                                SmartRefreshLayout swip_layout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(id, inflate);
                                if (swip_layout != null) {
                                    id = 2131298525;
                                    if ((ImageView) AppUtils2.findViewByIdRecursive(id, inflate) != null) {
                                        id = R.id.title_back;
                                        ImageView title_back = (ImageView) AppUtils2.findViewByIdRecursive(id, inflate);
                                        if (title_back != null) {
                                            id = 2131298607;
                                            if ((RelativeLayout) AppUtils2.findViewByIdRecursive(id, inflate) != null) {
                                                id = 2131298612;
                                                if ((TextView) AppUtils2.findViewByIdRecursive(id, inflate) != null) {
                                                    // Reached only when every lookup above found its
                                                    // view.
                                                    this.binding = new MainScreenBinding((ConstraintLayout) inflate, btn_action, container_empty, container_progress, list_view, textView17, swip_layout, title_back);
                                                    this.setContentView(inflate);
                                                    // The helper is set up on the refresh layout before
                                                    // its listener and enable flags are set.
                                                    RefreshHelper.init(this.mContext, (SmartRefreshLayout) this.binding.refreshLayout);
                                                    ((SmartRefreshLayout) binding.refreshLayout).setOnRefreshLoadMoreListener(new AuthHolder(this, 10));
                                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.refreshLayout;
                                                    refreshLayout.setEnableRefresh(true);
                                                    // Only pull-to-refresh is active; the list does not
                                                    // page in more items at the bottom.
                                                    refreshLayout.setEnableLoadMore(false);

                                                    LinearLayoutManager linear = new LinearLayoutManager(this);
                                                    linear.setOrientation(RecyclerView.VERTICAL);
                                                    binding.recyclerView.setLayoutManager(linear);
                                                    // The three views share one listener class, and the
                                                    // int passed in picks which action a click runs.
                                                    binding.backView.setOnClickListener(new ManageTalentClickListener(this, 0));
                                                    binding.textView.setOnClickListener(new ManageTalentClickListener(this, 1));
                                                    binding.actionButton.setOnClickListener(new ManageTalentClickListener(this, 2));

                                                    // Requests the list for the logged-in user.
                                                    // getUser_2() must return a user here, or this
                                                    // line throws.
                                                    String userId = this.getUser_2().getUser_id();
                                                    // The user id comes from getUser_2, and the response
                                                    // goes to ApiResponseHandler with code 25.
                                                    getDataFromServer((Call) ApiClient.api.getService().getTalentsByUser(userId, "1"), new ApiResponseHandler(this, 25));
                                                    // Returning here skips the missing-view exception
                                                    // below.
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
        }
        // Only reached when a lookup returned null; id still holds that view's resource, which
        // goes into the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * These static helpers take the activity as a parameter so that listener classes holding it
     * can call them.
     */
    public static void openTalentRecode(ManageTalentActivity manageTalentActivity) {
        manageTalentActivity.startActivity(new Intent(manageTalentActivity.mContext, TalentRecodeActivity.class));
    }

    public static void applyTalent(ManageTalentActivity manageTalentActivity) {
        // A value of 0 for auths_artist shows the dialog with the listener field; any other value
        // goes straight to the apply screen.
        if (manageTalentActivity.getApplicationContext().getMyInfo().getAuths_artist() == 0) {
            new ChoiceDialog(manageTalentActivity.mContext, "需要先完成颜值认证才能申请技能认证", null, "暂不认证", "颜值认证", -7697782, -35034, manageTalentActivity.dialogListener).show();
        } else {
            manageTalentActivity.startActivity(new Intent(manageTalentActivity.mContext, ApplyTalentActivity.class));
        }
    }

    /**
     * Returns the same mContext as getActivity below.
     */
    public static Activity getHostActivity(ManageTalentActivity manageTalentActivity) {
        return manageTalentActivity.mContext;
    }

    public static Activity getActivity(ManageTalentActivity manageTalentActivity) {
        return manageTalentActivity.mContext;
    }
}
