/*
 * Lists the user's talent applications with pull-to-refresh and an action button that leads to
 * applying for a talent. onCreate checks that every required view is in the inflated layout,
 * builds the binding with a nested title-bar binding, sets the title and back click, turns refresh
 * on and load-more off, lays the list out vertically, then requests the applications. The response
 * goes to ApiResponseHandler with code 26, and the records field and adapter are public so code
 * holding the activity can fill them. applyTalent gates the apply screen on the artist auth flag,
 * and openRecodeInfo hands one record to the detail screen through a shared holder.
 */
package com.dx.prilalia.activity.talent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.EditDialog;

import app.adapter.MixedItemAdapter;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.ApiClient;
import ui.dialog.ChoiceDialog;
import refresh.RefreshHelper;
import retrofit2.Call;
import app.ui4.AppUtils2;
import app.binding2.TitleBarBinding2;
import app.talent.AuthDialogCallback;
import app.talent.TalentRecodeClickListener;

import java.util.ArrayList;
import java.util.List;

public class TalentRecodeActivity extends BaseActivity {
    public static final int defaultValue = 0;

    /**
     * Holds the inflated root, action button, empty and progress views, list, refresh layout and
     * the nested title-bar binding.
     */
    public EditDialog binding;
    public MixedItemAdapter adapter;
    /**
     * Starts empty and is public, so the list data can be set from outside this class.
     */
    public List records = new ArrayList<>(0);
    /**
     * Built with this activity when the activity is constructed, and passed to the choice dialog
     * in applyTalent.
     */
    public final AuthDialogCallback dialogListener = new AuthDialogCallback(this);

    public static Activity getActivity(TalentRecodeActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(2131493023, null, false);
        // id always holds the view being looked up, so a failed lookup is named in the exception
        // at the end.
        int id = 2131296355;
        Button btn_action = (Button) AppUtils2.findViewByIdRecursive(id, inflate);
        if (btn_action != null) {
            id = 2131296952;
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
                            id = 2131298347;
                            SmartRefreshLayout swip_layout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(id, inflate);
                            if (swip_layout != null) {
                                id = 2131298525;
                                if ((ImageView) AppUtils2.findViewByIdRecursive(id, inflate) != null) {
                                    id = 2131298606;
                                    View titleBar = AppUtils2.findViewByIdRecursive(id, inflate);
                                    if (titleBar != null) {
                                        // The title bar binding is built as soon as the view is
                                        // found, before the page binding that nests it.
                                        TitleBarBinding2 titleBarBinding = TitleBarBinding2.bind(titleBar);
                                        this.binding = new EditDialog((ConstraintLayout) inflate, btn_action, container_empty, container_progress, list_view, swip_layout, titleBarBinding);
                                        this.setContentView((ConstraintLayout) inflate);
                                        binding.titleBar.titleView.setText("认证记录");
                                        binding.titleBar.backIcon.setOnClickListener(new TalentRecodeClickListener(this, 0));

                                        RefreshHelper.init(mContext, binding.refreshLayout);
                                        SmartRefreshLayout refreshLayout = binding.refreshLayout;
                                        refreshLayout.setEnableRefresh(true);
                                        // Only pull-to-refresh is active; no further pages load at
                                        // the bottom.
                                        refreshLayout.setEnableLoadMore(false);
                                        LinearLayoutManager linear = new LinearLayoutManager(this);
                                        linear.setOrientation(RecyclerView.VERTICAL);
                                        binding.recyclerView.setLayoutManager(linear);
                                        // The back icon and the action button share one listener
                                        // class; the int passed in picks the action.
                                        binding.actionButton.setOnClickListener(new TalentRecodeClickListener(this, 1));

                                        // The request takes null as its only argument, and the
                                        // response goes to ApiResponseHandler with code 26.
                                        this.getDataFromServer((Call) ApiClient.api.getService().getTalentApplications(null), new ApiResponseHandler(this, 26));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id still holds that view's resource for the
        // message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void applyTalent(TalentRecodeActivity activity) {
        // Same gate as in ManageTalentActivity: 0 shows the dialog with this activity's own
        // listener, and any other value opens the apply screen.
        if (activity.getApplicationContext().getMyInfo().getAuths_artist() == 0) {
            new ChoiceDialog(activity.mContext, "需要先完成颜值认证才能申请技能认证", null, "暂不认证", "颜值认证", -7697782, -35034, activity.dialogListener).show();
        } else {
            activity.startActivity(new Intent(activity.mContext, ApplyTalentActivity.class));
        }
    }

    public static void openRecodeInfo(TalentRecodeActivity activity, TalentRecode recode) {
        Intent intent = new Intent(activity.mContext, TalentRecodeInfoActivity.class);
        // The record travels through the shared TempDataUtil instance rather than the intent; it
        // is stored before the screen starts, and the next call replaces it.
        TempDataUtil.instance().talentRecord = recode;
        activity.startActivity(intent);
    }
}
