/*
 * Shows a profile screen built from MyInfo: avatar, nickname, badges, balance and four counters,
 * plus rows that open other screens. onCreateView builds a ScreenHeaderBinding by hand and throws
 * if any required view is missing. onActivityCreated then reads that binding to wire the refresh
 * layout, every click target and the app event listeners, and draws the cached MyInfo at once.
 * onResume and onHiddenChanged fetch account info and the activity check whenever the fragment is
 * visible, and the hidden flag keeps onResume from fetching while it is hidden. Photos returned
 * under request code 2 arrive in onActivityResult, where each one is resolved to a file path and
 * compressed.
 */
package com.dx.prilalia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.prilalia.app.BaseFragment;
import com.prilalia.app.R;
import com.prilalia.activity.TaskSquareActivity;
import com.dx.prilalia.activity.account.MyDataActivity;
import com.dx.prilalia.activity.goldicon.MyGoldActivity;
import com.dx.prilalia.activity.setting.HelpActivity;
import com.prilalia.activity.MultiActionCallback;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.binding2.ScreenHeaderBinding;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.dispatch.CallbackRouter;
import fingerprint.ImageUtils;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import app.network.ApiClient;
import refresh.RefreshHelper;
import app.ui4.AppUtils2;

public class MineFragment extends BaseFragment {

    /**
     * Set only at the end of onCreateView; it stays null until then, so no lifecycle step before
     * that may read it.
     */
    public ScreenHeaderBinding binding;
    /**
     * Registered in onCreate; the result of whatever it launches is delivered to
     * MultiActionCallback with tag 7.
     */
    public ActivityResultLauncher pickerLauncher;

    /**
     * Holds the last value passed to onHiddenChanged; it starts false, so the first onResume
     * fetches.
     */
    public boolean hidden;

    /**
     * Filled from the app's cached copy in onActivityCreated; refresh_userInfo draws whatever is
     * here at the moment it runs.
     */
    public MyInfo myInfo;

    /**
     * Copies myInfo into the header views; a null myInfo leaves every view unchanged. Callers set
     * myInfo first and then call this, as onActivityCreated does.
     */
    public final void refresh_userInfo(){
        if(myInfo!=null){
            // The avatar goes into backIcon, the same view that gets the click listener with tag
            // 3.
            CommonUtils2.loadCropCircleImage(this,myInfo.getAvatar(),0,binding.backIcon);
            binding.labelView.setText(myInfo.getNickname());

            // Hides the arrow for a value of 0 and shows it for any other value.
            if(myInfo.getAuth_real_name()==0){
                binding.arrowIcon.setVisibility(View.GONE);
            }else{
                binding.arrowIcon.setVisibility(View.VISIBLE);
            }

            // Only a positive VIP level shows menuIcon; 0 or a negative value hides it.
            if(myInfo.getVip_level()> 0){
                binding.menuIcon.setVisibility(View.VISIBLE);
            }else{
                binding.menuIcon.setVisibility(View.GONE);
            }

            // The balance and the four counters below are written as returned by MyInfo, with no
            // formatting applied here.
            binding.priceView.setText(myInfo.getMine_balance());
            binding.subtitleView.setText(myInfo.getFollower_user_count());
            binding.captionView.setText(myInfo.getMy_follower_count());
            binding.hintView.setText(myInfo.getTrend_count());
            binding.footnoteView.setText(myInfo.getTrend_like_count());
        }


    }


    /**
     * Runs after onCreateView has returned, so binding is already filled when the wiring below
     * reads it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 初始化下拉刷新控件
        RefreshHelper.init(getActivity(),binding.refreshLayout,true,false);
        // CallbackAdapter with tag 18 receives both the pull-to-refresh and the load-more events
        // of this layout.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new CallbackAdapter(this,18));

        // Each view gets its own MinePageClickListener; the tags 0 to 20 are each used exactly
        // once, so no two views share a tag.
        binding.rootLayout.setOnClickListener(new MinePageClickListener(this, 10));
        binding.toolbarLayout.setOnClickListener(new MinePageClickListener(this, 2));
        binding.contentLayout.setOnClickListener(new MinePageClickListener(this, 4));
        binding.helpIcon.setOnClickListener(new MinePageClickListener(this, 5));
        binding.leftColumn.setOnClickListener(new MinePageClickListener(this, 6));
        binding.rightColumn.setOnClickListener(new MinePageClickListener(this, 7));
        binding.photoIcon.setOnClickListener(new MinePageClickListener(this, 8));
        binding.topRow.setOnClickListener(new MinePageClickListener(this, 9));
        binding.bottomRow.setOnClickListener(new MinePageClickListener(this, 11));
        binding.bodyLayout.setOnClickListener(new MinePageClickListener(this, 12));
        binding.overlayLayout.setOnClickListener(new MinePageClickListener(this, 13));
        binding.headerLayout.setOnClickListener(new MinePageClickListener(this, 14));
        binding.closeLayout.setOnClickListener(new MinePageClickListener(this, 15));
        binding.backLayout.setOnClickListener(new MinePageClickListener(this, 16));
        binding.actionView.setOnClickListener(new MinePageClickListener(this, 17));
        binding.statusView.setOnClickListener(new MinePageClickListener(this, 18));
        binding.titleView.setOnClickListener(new MinePageClickListener(this, 19));
        binding.detailView.setOnClickListener(new MinePageClickListener(this, 20));
        binding.valueView.setOnClickListener(new MinePageClickListener(this, 0));
        binding.footerLayout.setOnClickListener(new MinePageClickListener(this, 1));
        binding.backIcon.setOnClickListener(new MinePageClickListener(this, 3));
        // The rows of screens no MinePageClickListener code opens: coins, the task square, the
        // host's weekly data (a woman's tab only) and the guide.
        View page = getView();
        page.findViewById(R.id.gold_coin_lay).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyGoldActivity.class)));
        page.findViewById(R.id.task_sign_lay).setOnClickListener(v -> startActivity(new Intent(getActivity(), TaskSquareActivity.class)));
        // The row is visible only when the app reports gender 2; for any other value it is GONE,
        // so the listener set on the next line cannot fire.
        page.findViewById(R.id.my_data_lay).setVisibility(getApp().getGender() == 2 ? View.VISIBLE : View.GONE);
        page.findViewById(R.id.my_data_lay).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyDataActivity.class)));
        page.findViewById(R.id.help_lay).setOnClickListener(v -> startActivity(new Intent(getActivity(), HelpActivity.class)));

        // The first argument is the event name each listener is registered under with
        // requestManager.
        requestManager.register("event_my_info_refresh", new DispatchListener(this,22));
        requestManager.register("event_auth_real_state", new MultiTypeHandler(this, 25));
        requestManager.register("event_r_tag", new CallbackRouter(this,25));
        // Fully qualified because app.dispatch.CallbackRouter is already imported under the same
        // simple name; these are two different classes.
        requestManager.register("event_has_event_task", new app.dispatch.CallbackRouter(this,19));
        // The cached profile is drawn at once; onResume, which runs after this, then requests
        // fresh account data.
        myInfo = getApp().getMyInfo();
        refresh_userInfo();
        // Expects a SysInit to be stored under "sysInit" in the default MMKV instance; activity
        // status 1 shows logoIcon and any other value hides it.
        if(MMKV.defaultMMKV().decodeParcelable("sysInit", SysInit.class).getActivity_status() == 1){
            binding.logoIcon.setVisibility(View.VISIBLE);
        }else{
            binding.logoIcon.setVisibility(View.GONE);
        }
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume can tell whether the fragment is currently hidden.
        this.hidden = hidden;
        // Showing a fragment with hide and show does not call onResume, so this is where a
        // re-shown fragment fetches again; UserInfoCallback 1 takes the account info and 0 the
        // activity check.
        if(!hidden) {
            getDataFromServer(ApiClient.api.getAuthApi().getAccountInfo(null), new UserInfoCallback(this, 1));
            getDataFromServer(ApiClient.api.getAuthApi().checkActivity(null), new UserInfoCallback(this, 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden, for example when its activity returns
        // to the foreground, so the flag stops a fetch for a screen nobody sees.
        if(!hidden) {
            getDataFromServer(ApiClient.api.getAuthApi().getAccountInfo(null), new UserInfoCallback(this, 1));
            getDataFromServer(ApiClient.api.getAuthApi().checkActivity(null), new UserInfoCallback(this, 0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick, whose data Intent may be null,
        // is never read.
        if(resultCode== Activity.RESULT_OK){
            // Request code 2 is the photo pick; any other code gets only the base class handling
            // above.
            if(requestCode==2){
                // 选择照片返回
                boolean sendOrigin = data.getBooleanExtra("sendOrigin", false);
                // The chosen images arrive as Uris under EXTRA_RETURN_RESULT; a null or empty list
                // ends the method with nothing compressed.
                ArrayList<Uri> mSelected = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
                if (mSelected == null || mSelected.size() == 0) {
                    return;
                }
                int size = mSelected.size();
                // Each chosen image is compressed in its own call, in the order the list returns
                // them.
                for (int i = 0; i < size; i++) {
                    // A Uri with a file scheme already carries a path; any other, such as a
                    // content Uri, is resolved through the content resolver.
                    if (mSelected.get(i).getScheme().startsWith("file")) {
                        // getPath decodes percent escapes, so a file name with a space
                        // arrives as written.
                        final String filepath = mSelected.get(i).getPath();
                        ImageUtils.compressImage(context, filepath);

                    } else {
                        // Only the DATA column, which holds the file path, is requested from the
                        // content resolver.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // No selection or sort order is given, so the cursor covers just the row
                        // behind this one Uri.
                        Cursor cursor = getActivity().getContentResolver().query(mSelected.get(i), proj, null, null, null);
                        // CallUtils2 reads the path from that column, and it then goes through the
                        // same compression as the file case.
                        final String filepath = CallUtils2.readStringColumn(cursor,MediaStore.Images.Media.DATA);
                        ImageUtils.compressImage(context, filepath);
                    }

                }

            }


        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result launcher has to be registered before the fragment reaches STARTED, which is why
        // it sits in onCreate; the raw cast fits the raw ActivityResultLauncher field.
        pickerLauncher = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new MultiActionCallback(this,7));

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The outermost view of the inflated tree becomes the binding's root and is cast to
        // ConstraintLayout below, so the layout must have one at its top.
        View root = layoutInflater.inflate(2131493250, viewGroup, false);
        // Every required view is looked up in turn; the first missing one is reported by its ID
        int i = 2131296440;
        TextView titleView = (TextView) AppUtils2.findViewByIdRecursive(2131296440, root);
        if (titleView != null) {
            // Example: if the lookup for 2131296469 returns null, the chain stops with i still
            // holding 2131296469, and the exception at the end names that resource.
            i = 2131296469;
            ImageView backIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, root);
            if (backIcon != null) {
                i = 2131296684;
                RelativeLayout backLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296684, root);
                if (backLayout != null) {
                    i = 2131296685;
                    ImageView closeIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131296685, root);
                    if (closeIcon != null) {
                        i = 2131296704;
                        // Required but only checked: this view must exist in the layout, yet it is
                        // not passed to the binding.
                        if ((TextView) AppUtils2.findViewByIdRecursive(2131296704, root) != null) {
                            i = 2131296821;
                            RelativeLayout closeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296821, root);
                            if (closeLayout != null) {
                                i = 2131296929;
                                // Another presence-only check; the found view is discarded.
                                if ((TextView) AppUtils2.findViewByIdRecursive(2131296929, root) != null) {
                                    i = 2131297013;
                                    TextView subtitleView = (TextView) AppUtils2.findViewByIdRecursive(2131297013, root);
                                    if (subtitleView != null) {
                                        i = 2131297050;
                                        TextView captionView = (TextView) AppUtils2.findViewByIdRecursive(2131297050, root);
                                        if (captionView != null) {
                                            i = 2131297094;
                                            RelativeLayout headerLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297094, root);
                                            if (headerLayout != null) {
                                                i = 2131297128;
                                                RelativeLayout bodyLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297128, root);
                                                if (bodyLayout != null) {
                                                    i = 2131297172;
                                                    ImageView logoIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297172, root);
                                                    if (logoIcon != null) {
                                                        i = 2131297331;
                                                        RelativeLayout footerLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297331, root);
                                                        if (footerLayout != null) {
                                                            i = 2131297431;
                                                            TextView statusView = (TextView) AppUtils2.findViewByIdRecursive(2131297431, root);
                                                            if (statusView != null) {
                                                                i = 2131297569;
                                                                // Seven presence-only checks follow, for views the
                                                                // binding never keeps; removing any of them from the
                                                                // layout still throws.
                                                                if ((ImageView) AppUtils2.findViewByIdRecursive(2131297569, root) != null) {
                                                                    i = 2131297570;
                                                                    if ((ImageView) AppUtils2.findViewByIdRecursive(2131297570, root) != null) {
                                                                        i = 2131297571;
                                                                        if ((ImageView) AppUtils2.findViewByIdRecursive(2131297571, root) != null) {
                                                                            i = 2131297572;
                                                                            if ((ImageView) AppUtils2.findViewByIdRecursive(2131297572, root) != null) {
                                                                                i = 2131297573;
                                                                                if ((ImageView) AppUtils2.findViewByIdRecursive(2131297573, root) != null) {
                                                                                    i = 2131297576;
                                                                                    if ((ImageView) AppUtils2.findViewByIdRecursive(2131297576, root) != null) {
                                                                                        i = 2131297577;
                                                                                        if ((ImageView) AppUtils2.findViewByIdRecursive(2131297577, root) != null) {
                                                                                            i = 2131297579;
                                                                                            ImageView helpIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297579, root);
                                                                                            if (helpIcon != null) {
                                                                                                i = 2131297617;
                                                                                                RelativeLayout toolbarLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297617, root);
                                                                                                if (toolbarLayout != null) {
                                                                                                    i = 2131297619;
                                                                                                    RelativeLayout contentLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297619, root);
                                                                                                    if (contentLayout != null) {
                                                                                                        i = 2131297622;
                                                                                                        LinearLayout leftColumn = (LinearLayout) AppUtils2.findViewByIdRecursive(2131297622, root);
                                                                                                        if (leftColumn != null) {
                                                                                                            i = 2131297623;
                                                                                                            LinearLayout rightColumn = (LinearLayout) AppUtils2.findViewByIdRecursive(2131297623, root);
                                                                                                            if (rightColumn != null) {
                                                                                                                i = 2131297624;
                                                                                                                TextView priceView = (TextView) AppUtils2.findViewByIdRecursive(2131297624, root);
                                                                                                                if (priceView != null) {
                                                                                                                    i = 2131297633;
                                                                                                                    LinearLayout topRow = (LinearLayout) AppUtils2.findViewByIdRecursive(2131297633, root);
                                                                                                                    if (topRow != null) {
                                                                                                                        i = 2131297635;
                                                                                                                        LinearLayout bottomRow = (LinearLayout) AppUtils2.findViewByIdRecursive(2131297635, root);
                                                                                                                        if (bottomRow != null) {
                                                                                                                            i = 2131297675;
                                                                                                                            TextView labelView = (TextView) AppUtils2.findViewByIdRecursive(2131297675, root);
                                                                                                                            if (labelView != null) {
                                                                                                                                i = 2131297792;
                                                                                                                                TextView valueView = (TextView) AppUtils2.findViewByIdRecursive(2131297792, root);
                                                                                                                                if (valueView != null) {
                                                                                                                                    i = 2131297917;
                                                                                                                                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, root);
                                                                                                                                    if (progressView != null) {
                                                                                                                                        i = 2131298163;
                                                                                                                                        ImageView arrowIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298163, root);
                                                                                                                                        if (arrowIcon != null) {
                                                                                                                                            i = 2131298299;
                                                                                                                                            TextView hintView = (TextView) AppUtils2.findViewByIdRecursive(2131298299, root);
                                                                                                                                            if (hintView != null) {
                                                                                                                                                i = 2131298302;
                                                                                                                                                ImageView photoIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298302, root);
                                                                                                                                                if (photoIcon != null) {
                                                                                                                                                    i = 2131298306;
                                                                                                                                                    TextView actionView = (TextView) AppUtils2.findViewByIdRecursive(2131298306, root);
                                                                                                                                                    if (actionView != null) {
                                                                                                                                                        i = 2131298347;
                                                                                                                                                        // This is the SmartRefreshLayout that RefreshHelper
                                                                                                                                                        // sets up and that receives the refresh listener in
                                                                                                                                                        // onActivityCreated.
                                                                                                                                                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, root);
                                                                                                                                                        if (refreshLayout != null) {
                                                                                                                                                            i = 2131298415;
                                                                                                                                                            // Typed as a plain View, so any widget with this ID
                                                                                                                                                            // passes; it later receives the status bar padding.
                                                                                                                                                            View dividerView = AppUtils2.findViewByIdRecursive(2131298415, root);
                                                                                                                                                            if (dividerView != null) {
                                                                                                                                                                i = 2131298510;
                                                                                                                                                                TextView detailView = (TextView) AppUtils2.findViewByIdRecursive(2131298510, root);
                                                                                                                                                                if (detailView != null) {
                                                                                                                                                                    i = 2131298523;
                                                                                                                                                                    ImageView badgeIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298523, root);
                                                                                                                                                                    if (badgeIcon != null) {
                                                                                                                                                                        i = 2131298525;
                                                                                                                                                                        // Three more presence-only checks for views not kept
                                                                                                                                                                        // in the binding.
                                                                                                                                                                        if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298525, root) != null) {
                                                                                                                                                                            i = 2131298529;
                                                                                                                                                                            if ((TextView) AppUtils2.findViewByIdRecursive(2131298529, root) != null) {
                                                                                                                                                                                i = 2131298530;
                                                                                                                                                                                if ((ImageView) AppUtils2.findViewByIdRecursive(2131298530, root) != null) {
                                                                                                                                                                                    i = 2131298659;
                                                                                                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298659, root);
                                                                                                                                                                                    if (rootLayout != null) {
                                                                                                                                                                                        i = 2131298883;
                                                                                                                                                                                        ImageView menuIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298883, root);
                                                                                                                                                                                        if (menuIcon != null) {
                                                                                                                                                                                            i = 2131298937;
                                                                                                                                                                                            RelativeLayout overlayLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298937, root);
                                                                                                                                                                                            if (overlayLayout != null) {
                                                                                                                                                                                                i = 2131298987;
                                                                                                                                                                                                TextView footnoteView = (TextView) AppUtils2.findViewByIdRecursive(2131298987, root);
                                                                                                                                                                                                if (footnoteView != null) {
                                                                                                                                                                                                    // Reached only when every lookup has succeeded; the
                                                                                                                                                                                                    // cast relies on the outermost view being a
                                                                                                                                                                                                    // ConstraintLayout.
                                                                                                                                                                                                    ConstraintLayout root2 = (ConstraintLayout) root;
                                                                                                                                                                                                    // Arguments are matched by position, so their order
                                                                                                                                                                                                    // must follow the ScreenHeaderBinding constructor;
                                                                                                                                                                                                    // swapping two views of the same type here would
                                                                                                                                                                                                    // still compile but wire each field to the other
                                                                                                                                                                                                    // view.
                                                                                                                                                                                                    this.binding = new ScreenHeaderBinding(root2, titleView, backIcon, backLayout, closeIcon, closeLayout, subtitleView, captionView, headerLayout, bodyLayout, logoIcon, footerLayout, statusView, helpIcon, toolbarLayout, contentLayout, leftColumn, rightColumn, priceView, topRow, bottomRow, labelView, valueView, progressView, arrowIcon, hintView, photoIcon, actionView, refreshLayout, dividerView, detailView, badgeIcon, rootLayout, menuIcon, overlayLayout, footnoteView);
                                                                                                                                                                                                    getApp().getGender();
                                                                                                                                                                                                    // Runs after binding is stored, since the padding
                                                                                                                                                                                                    // target is read from it.
                                                                                                                                                                                                    setStatusBarPadding(this.binding.dividerView);
                                                                                                                                                                                                    // Returning the same inflated tree makes it the
                                                                                                                                                                                                    // fragment's view, so getView in onActivityCreated
                                                                                                                                                                                                    // returns this root.
                                                                                                                                                                                                    return root2;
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
        // Reached when any lookup returns null; getResourceName turns the ID held in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }


}
