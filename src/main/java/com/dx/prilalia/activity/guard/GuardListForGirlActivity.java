/*
 * Shows a weekly guard ranking for the user whose id arrives in the intent, either for the current
 * week (type 0) or the previous week (type 1). onCreate builds the FansBinding by hand, sets the
 * title and empty text from the type, then starts the list request. For the current week it also
 * starts a second request for the viewer's own guard entry. The results go into the shared list
 * and guardMe fields. showList draws nothing until every response that type needs is present, then
 * builds the adapter on the first pass and refreshes it on later ones.
 */
package com.dx.prilalia.activity.guard;

import app.ui4.AppUtils2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GuardListAdapter2;
import binding.FansBinding;
import app.binding2.PlayerOverlayBinding;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.callback.ActivityClickListener;
import listener.GuardListCallback;
import listener.GuardListListener;
import app.network.ApiClient;
import app.picker.ListenerAdapter;
import refresh.RefreshHelper;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.GuardMe;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;

public class GuardListForGirlActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Starts at 1; loadList sends it as text and nothing in this class advances or resets it.
     */
    public int page = 1;
    /**
     * Rows requested per page, sent to the server as the string "20".
     */
    public final int pageSize = 20;
    //类型, 0:本周, 1:上周
    public int type;
    //需要查询守护排行的用户id
    public String uid, nickName;
    //我的守护排行
    public GuardMe guardMe;

    /**
     * Created once by showList and then reused; null means the list has not been shown yet.
     */
    public GuardListAdapter2 adapter;
    /**
     * Stays null until a response fills it, and showList treats null as not yet loaded. The
     * adapter is handed this same reference, so later rows must be added to this object for
     * notifyDataSetChanged to show them.
     */
    public ArrayList list;


    /**
     * Assigned in onCreate only when every required view is found; every other method reads it
     * without a null check.
     */
    public FansBinding binding;

    /**
     * Returns the activity's mContext; activityFor and hostFor below return the same object.
     */
    public static Activity contextFor(GuardListForGirlActivity activity) {
        return activity.mContext;
    }

    public static Activity activityFor(GuardListForGirlActivity activity) {
        return activity.mContext;
    }

    public static Activity hostFor(GuardListForGirlActivity activity) {
        return activity.mContext;
    }

    /**
     * Renders whatever has loaded so far and can be called after each response, because it changes
     * nothing until the data the current type needs is present.
     */
    public static void showList(GuardListForGirlActivity activity) {
        // Type 0 waits for both list and guardMe to be non-null, and any other type waits only for
        // list. For example, with type 0 and guardMe still null, the whole method is skipped.
        int type = activity.type;
        //本周榜需要列表和我的守护数据都已返回
        if (type == 0 ? activity.list != null && activity.guardMe != null : activity.list != null) {
            // For the current week with a list that isListNull reports as empty, the viewer's own
            // guard card is filled in and shown, and its action text gets GuardListListener code
            // 2.
            if (type == 0 && activity.isListNull(activity.list)) {
                GuardMe guardMe = activity.guardMe;
                // With an avatar URL the image loads into avatarImage; without one the placeholder
                // is shown and the frame is hidden.
                if (guardMe != null && !TextUtils.isEmpty(guardMe.getAvatar())) {
                    // When viewing one's own ranking (the logged-in user id equals uid) the avatar
                    // gets a circular crop; anyone else's gets a rounded one.
                    if (activity.getUser_2().getUser_id().equals(activity.uid)) {
                        CommonUtils2.loadCropCircleImage(activity.mContext, activity.guardMe.getAvatar(), 0,
                                (ImageView) activity.binding.avatarImage);
                    } else {
                        CommonUtils2.loadRoundedImage(activity.mContext, activity.guardMe.getAvatar(), 0,
                                (ImageView) activity.binding.avatarImage);
                    }
                } else {
                    ((ImageView) activity.binding.placeholderImage).setVisibility(View.VISIBLE);
                    ((ImageView) activity.binding.frameImage).setVisibility(View.GONE);
                }
                ((ConstraintLayout) activity.binding.myGuardLayout).setVisibility(View.VISIBLE);
                ((TextView) activity.binding.actionText).setOnClickListener(new GuardListListener(activity, 2));
            }
            // The empty view is shown when isListNull holds; otherwise only the recycler is made
            // visible, and neither branch hides the other view again.
            if (activity.isListNull(activity.list)) {
                ((ConstraintLayout) activity.binding.emptyLayout).setVisibility(View.VISIBLE);
                ((RecyclerView) activity.binding.recyclerView).setVisibility(View.INVISIBLE);
            } else {
                ((RecyclerView) activity.binding.recyclerView).setVisibility(View.VISIBLE);
            }
            // The first pass builds and attaches the adapter; later passes only notify it of
            // changes.
            if (activity.adapter == null) {
                // Same test as the avatar style: the logged-in user's id compared with uid.
                boolean isMine = activity.getUser_2().getUser_id().equals(activity.uid);
                ArrayList list = activity.list;
                GuardListAdapter2 adapter = new GuardListAdapter2();
                adapter.activity = activity;
                adapter.list = list;
                adapter.isMine = isMine;
                activity.adapter = adapter;
                // guardMe is copied in at creation only, so a later change of the field does not
                // reach an adapter that already exists. For type 0 the gate above guarantees it is
                // non-null here.
                adapter.guardMe = activity.guardMe;
                adapter.type = activity.type;
                // Row clicks use GuardListListener code 0 and child-view clicks use code 1.
                adapter.itemClickListener = new GuardListListener(activity, 0);
                adapter.childClickListener = new GuardListListener(activity, 1);
                ((RecyclerView) activity.binding.recyclerView).setAdapter(adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
            ((ProgressView) activity.binding.progressView).hideLoading();
            // The bottom view appears once any row exists and is never hidden here; list cannot be
            // null at this point because of the gate.
            if (activity.list.size() > 0) {
                ((View) activity.binding.bottomView).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs the base status bar setup first, then overrides its color with a fixed opaque ARGB
     * value.
     */
    @Override public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setStatusBarColor(0xFFFBF2ED);
    }

    /**
     * Looks up each required view in turn. missingId always holds the id being checked, so the
     * first null lookup falls out of the nesting to the exception at the end, carrying that id's
     * resource name.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492945, null, false);
        int missingId = 2131296950;
        // This lookup and the one inside the actionText branch only check that the view exists;
        // their results are not kept in the binding.
        if ((ImageView) AppUtils2.findViewByIdRecursive(2131296950, root) != null) {
            missingId = 2131296952;
            TextView emptyText = (TextView) AppUtils2.findViewByIdRecursive(2131296952, root);
            if (emptyText != null) {
                missingId = 2131296957;
                ConstraintLayout emptyLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296957, root);
                if (emptyLayout != null) {
                    missingId = 2131297390;
                    ImageView placeholderImage = (ImageView) AppUtils2.findViewByIdRecursive(2131297390, root);
                    if (placeholderImage != null) {
                        missingId = 2131297391;
                        TextView actionText = (TextView) AppUtils2.findViewByIdRecursive(2131297391, root);
                        if (actionText != null) {
                            missingId = 2131297392;
                            View rankBackground = AppUtils2.findViewByIdRecursive(2131297392, root);
                            if (rankBackground != null) {
                                missingId = 2131297393;
                                ImageView frameImage = (ImageView) AppUtils2.findViewByIdRecursive(2131297393, root);
                                if (frameImage != null) {
                                    missingId = 2131297394;
                                    if ((TextView) AppUtils2.findViewByIdRecursive(2131297394, root) != null) {
                                        missingId = 2131297395;
                                        View rankDivider = AppUtils2.findViewByIdRecursive(2131297395, root);
                                        if (rankDivider != null) {
                                            missingId = 2131297396;
                                            ImageView avatarImage = (ImageView) AppUtils2.findViewByIdRecursive(2131297396, root);
                                            if (avatarImage != null) {
                                                missingId = 2131297397;
                                                ConstraintLayout myGuardLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131297397, root);
                                                if (myGuardLayout != null) {
                                                    missingId = 2131297917;
                                                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, root);
                                                    if (progressView != null) {
                                                        missingId = 2131298141;
                                                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, root);
                                                        if (recyclerView != null) {
                                                            missingId = 2131298347;
                                                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, root);
                                                            if (refreshLayout != null) {
                                                                missingId = 2131298541;
                                                                View bottomView = AppUtils2.findViewByIdRecursive(2131298541, root);
                                                                if (bottomView != null) {
                                                                    missingId = 2131298606;
                                                                    View titleView = AppUtils2.findViewByIdRecursive(2131298606, root);
                                                                    if (titleView != null) {
                                                                        // The title bar and the rank area are included
                                                                        // layouts, wrapped in their own binding classes
                                                                        // before the outer binding is built.
                                                                        TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);
                                                                        missingId = 2131298654;
                                                                        View rankView = AppUtils2.findViewByIdRecursive(2131298654, root);
                                                                        if (rankView != null) {
                                                                            PlayerOverlayBinding rankBinding = PlayerOverlayBinding.bind(rankView);
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                            binding = new FansBinding(rootLayout, emptyText, emptyLayout,
                                                                                    placeholderImage, actionText, rankBackground, frameImage,
                                                                                    rankDivider, avatarImage, myGuardLayout, progressView,
                                                                                    recyclerView, refreshLayout, bottomView, titleBar, rankBinding);
                                                                            // The content is set only after every lookup
                                                                            // succeeded, so a layout lacking a view is never
                                                                            // displayed.
                                                                            setContentView(rootLayout);

                                                                            ((TitleBarBinding2) binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 4));

                                                                            // A missing type extra defaults to 0, the current
                                                                            // week; uid and nickName are null if the caller did
                                                                            // not pass them.
                                                                            type = getIntent().getIntExtra("type", 0);
                                                                            uid = getIntent().getStringExtra("uid");
                                                                            nickName = getIntent().getStringExtra("nickName");
                                                                            TempDataUtil.instance();
                                                                            TempDataUtil.instance();

                                                                            // Type 1 gets a fixed last-week title; every other
                                                                            // type is titled with nickName.
                                                                            if (type == 1) {
                                                                                ((TitleBarBinding2) binding.titleBar).titleView.setText("上周贡献榜");
                                                                                ((TextView) binding.emptyText).setText("还没有守护者哦");
                                                                            } else {
                                                                                ((TitleBarBinding2) binding.titleBar).titleView.setText(nickName + "的守护者");
                                                                                ((TextView) binding.emptyText).setText("本周无人角逐守护\n与Ta私信、通话即可角逐守护");
                                                                            }

                                                                            // For the last-week list, the rank overlay's footer,
                                                                            // content and share icon are hidden and only its
                                                                            // divider is shown.
                                                                            if (type == 1) {
                                                                                ((PlayerOverlayBinding) binding.rankBinding).footerLayout.setVisibility(View.GONE);
                                                                                ((PlayerOverlayBinding) binding.rankBinding).contentLayout.setVisibility(View.GONE);
                                                                                ((PlayerOverlayBinding) binding.rankBinding).shareIcon.setVisibility(View.GONE);
                                                                                ((PlayerOverlayBinding) binding.rankBinding).dividerView.setVisibility(View.VISIBLE);
                                                                            }

                                                                            // Pull-to-refresh is turned off, leaving only
                                                                            // load-more, which goes to ListenerAdapter code 3.
                                                                            RefreshHelper.init(this, (SmartRefreshLayout) binding.refreshLayout);
                                                                            ((SmartRefreshLayout) binding.refreshLayout).setOnRefreshLoadMoreListener(new ListenerAdapter(this, 3));
                                                                            ((SmartRefreshLayout) binding.refreshLayout).setEnableRefresh(false);

                                                                            final LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(LinearLayoutManager.VERTICAL);
                                                                            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

                                                                            //本周榜单独请求我的守护排行
                                                                            if (type == 0 && guardMe == null) {
                                                                                // guardMe is always null at this point in onCreate,
                                                                                // so every type 0 screen makes this extra request;
                                                                                // its result goes to GuardListCallback code 0.
                                                                                Call call = (Call) ApiClient.api.getService().getThisWeekGuardian(null);
                                                                                getDataFromServer(call, new GuardListCallback(this, 0));
                                                                            }

                                                                            //加载列表数据
                                                                            loadList("refresh");
                                                                            //加载进度条
                                                                            ((ProgressView) binding.progressView).showLoading();
                                                                            // Reached only on the success path. The spinner
                                                                            // started just above stays until showList calls
                                                                            // hideLoading.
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed; a broken layout then crashes at once with the missing
        // view's resource name instead of failing later on a null view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parameter type is a request mode string such as "refresh" and shadows the int field,
     * which is sent separately as this.type. For example, the first load with type 0 sends uid,
     * "0", "1", "20", "refresh".
     */
    public final void loadList(String type) {
        Call call = (Call) ApiClient.api.getService().getWeekContribution(
                uid, String.valueOf(this.type),
                String.valueOf(page), String.valueOf(pageSize), type);
        // GuardListCallback code 1 receives the list response; this method never changes page,
        // whatever the mode.
        getDataFromServer(call, new GuardListCallback(this, 1));
    }

    /**
     * The error view appears only while isListNull reports the list as null or empty; with rows
     * already on screen it returns false so they stay visible.
     */
    @Override public final boolean showNetError() {
        if (isListNull(list)) {
            return super.showNetError();
        } else {
            return false;
        }
    }

}
