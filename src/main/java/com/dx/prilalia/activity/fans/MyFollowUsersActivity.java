/*
 * Shows a paged, vertical list of users in one of two modes chosen by the boolean "my_fans" intent
 * extra, and each mode is fetched by its own API call. onCreate inflates the layout and looks up
 * each required child view in a fixed order. It throws with the resource name of the first one
 * that is absent, and otherwise builds the binding, sets mode-dependent title and empty-state
 * text, wires the listeners and requests the first page. loadUsers picks the call from myFans and
 * sends the shared page and pageSize fields, and the response goes to an ApiResponseHandler
 * holding this activity. showNetError only defers to the base class while the users list counts as
 * empty.
 */
package com.dx.prilalia.activity.fans;

import app.geometry.DayRecommendBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import app.adapter.MixedItemAdapter;

import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.ViewClickListener;

import app.network.ApiClient;

import java.util.ArrayList;

import refresh.RefreshHelper;

import retrofit2.Call;

import app.ui4.AppUtils2;

import app.binding2.TitleBarBinding2;

import app.picker.ListenerAdapter;

public class MyFollowUsersActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer below, not at the declaration.
     */
    public static final int DEFAULT_TYPE;
    public DayRecommendBinding binding;
    public boolean myFans;
    /**
     * showNetError reads this list to decide whether the base error display is used.
     */
    public ArrayList users;
    /**
     * Page number sent with each request, starting at 1 and sent as a string, so the first call
     * asks for "1".
     */
    public int page = 1;
    /**
     * Fixed request size, sent as "20" with every call from loadUsers.
     */
    public final int pageSize = 20;
    public MixedItemAdapter adapter;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The root is later cast to ConstraintLayout and
        // handed to setContentView, so the layout's root must be that type or the cast throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(2131492981, null, false);
        // Each lookup records its id so that a missing view can be reported below.
        int missingId = 2131296357;
        ImageView emptyImage = (ImageView) AppUtils2.findChildViewById(2131296357, view);
        if (emptyImage != null) {
            missingId = 2131296952;
            TextView emptyText = (TextView) AppUtils2.findChildViewById(2131296952, view);
            if (emptyText != null) {
                missingId = 2131296956;
                ConstraintLayout emptyLayout = (ConstraintLayout) AppUtils2.findChildViewById(2131296956, view);
                if (emptyLayout != null) {
                    missingId = 2131297917;
                    ProgressView progressView = (ProgressView) AppUtils2.findChildViewById(2131297917, view);
                    if (progressView != null) {
                        missingId = 2131298141;
                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findChildViewById(2131298141, view);
                        if (recyclerView != null) {
                            missingId = 2131298257;
                            LinearLayout actionLayout = (LinearLayout) AppUtils2.findChildViewById(2131298257, view);
                            if (actionLayout != null) {
                                missingId = 2131298259;
                                TextView actionText = (TextView) AppUtils2.findChildViewById(2131298259, view);
                                if (actionText != null) {
                                    missingId = 2131298347;
                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findChildViewById(2131298347,
                                            view);
                                    if (refreshLayout != null) {
                                        missingId = 2131298525;
                                        // This view is only checked for presence. It is not kept
                                        // in the binding, but its absence still aborts onCreate
                                        // with its id.
                                        if ((ImageView) AppUtils2.findChildViewById(2131298525, view) != null) {
                                            missingId = 2131298606;
                                            View titleBarView = AppUtils2.findChildViewById(2131298606, view);
                                            if (titleBarView != null) {
                                                // The title bar is an included layout, so it gets
                                                // its own binding that the activity reaches as
                                                // binding.titleBar.
                                                TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new DayRecommendBinding(root, emptyImage, emptyText, emptyLayout,
                                                        progressView, recyclerView, actionLayout, actionText, refreshLayout,
                                                        titleBar);
                                                setContentView(root);
                                                // Defaults to false when the extra is absent, so a
                                                // launch without it shows the second mode.
                                                myFans = getIntent().getBooleanExtra("my_fans", false);
                                                binding.titleBar.backIcon
                                                        .setOnClickListener(new ActivityClickListener(this, 26));
                                                // In the first mode only the title and empty text
                                                // change. In the other, the empty image is hidden
                                                // and the action text changes, while the empty text
                                                // keeps its layout value.
                                                if (myFans) {
                                                    binding.titleBar.titleView.setText("我的粉丝");
                                                    binding.emptyText.setText("暂时还没有粉丝哦~\n多多发布优质作品吸引粉丝关注你吧~");
                                                } else {
                                                    binding.titleBar.titleView.setText("我粉的人");
                                                    binding.emptyImage.setVisibility(View.GONE);
                                                    binding.actionText.setText("去看看");
                                                }
                                                binding.actionLayout.setOnClickListener(
                                                        new ViewClickListener(this, 20));

                                                // RefreshHelper prepares the layout before the
                                                // listener is attached on the next line.
                                                RefreshHelper.init(this, binding.refreshLayout);
                                                // One ListenerAdapter serves both the refresh and
                                                // the load-more callbacks of the layout.
                                                binding.refreshLayout.setOnRefreshLoadMoreListener(new ListenerAdapter(this, 1));
                                                // Pull-down refresh is switched off, so the
                                                // listener's refresh callback is not reached by a
                                                // pull gesture.
                                                binding.refreshLayout.setEnableRefresh(false);
                                                LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL);
                                                binding.recyclerView.setLayoutManager(layoutManager);
                                                // The first request uses page 1 and the query type
                                                // "refresh".
                                                loadUsers("refresh");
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
        // Reached only when a lookup above returned null; missingId then holds that view's id, and
        // getResourceName turns it into the resource entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the call from the current page and pageSize, e.g. page 1 and size 20 send "1" and
     * "20", plus the caller's query type, and lets getDataFromServer run it.
     */
    public final void loadUsers(String queryType) {
        Call<Object> call;
        if (myFans) {
            // The service method's result is cast through a raw Call to Call<Object> so that both
            // branches can share one variable.
            call = (Call) ApiClient.api.service().getFollowerUsers(String.valueOf(page), String.valueOf(pageSize), queryType);
        } else {
            call = (Call) ApiClient.api.service().getMyFollowers(String.valueOf(page), String.valueOf(pageSize), queryType);
        }
        // The handler receives this activity, so the response can reach the activity's fields and
        // views.
        getDataFromServer(call, new ApiResponseHandler(this, 20));
    }

    /**
     * Static helper that opens AlbumActivity from the given activity with a selection limit of 9,
     * the camera entry hidden and videos allowed.
     */
    public static void openAlbum(MyFollowUsersActivity myFollowUsersActivity) {
        Intent intent = new Intent(myFollowUsersActivity.mContext, AlbumActivity.class);
        intent.putExtra("maxselnum", 9);
        intent.putExtra("isShowCamera", false);
        intent.putExtra("hasVideo", true);
        myFollowUsersActivity.startActivity(intent);
        // Called right after startActivity so the two animation resources apply to this launch.
        myFollowUsersActivity.overridePendingTransition(2130771989, 2130772029);
    }

    @Override
    public final boolean showNetError() {
        if (isListNull(users)) {
            return super.showNetError();
        }
        return false;
    }
}
