/*
 * Builds and fills a user's profile page. onCreate inflates the layout, checks that every required
 * view is present, wires listeners and event subscriptions, and requests the profile. For another
 * user's profile it also requests the subscription status. The profile request's HomePageCallback2
 * handler takes over from there, and bindUserInfo fills the views from userHome, which must be set
 * before it runs. Scroll changes feed updateTitleAlpha, which fades the title bar in below the
 * header avatar. A voice signature plays through the single mediaPlayer field, which playVoiceSign
 * creates lazily and stopVoice or the back-key path releases.
 */
package com.prilalia.activity;

import app.pager.PageChangeCallback;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dtf.face.verify.R;
import com.prilalia.app.BannedKeyFilterTask;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TotalData;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.UserHome;
import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.view.MyNestedScrollView;
import com.dx.prilalia.view.ProgressView;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.adapter.FragmentListAdapter;
import app.adapter.GiftTalentAdapter;
import app.adapter.MixedItemAdapter;
import app.adapter.MultiTypeAdapter7;
import app.binding2.UserInfoBinding;
import app.callback.TaskRunnable;
import app.callback.TaskRunner;
import app.common.CommonUtils2;
import app.dialog.GiftPickerDialog;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;
import app.network.ApiClient;
import stack.ActivityStack;
import app.ui4.AppUtils2;

/**
 * State is kept in public fields, and most helpers are static methods that take the activity, so
 * listener and callback objects constructed with this can read and change the page.
 */
public class HomePageActivity4 extends BaseActivity {

    /**
     * Set once in onCreate, and only after every view lookup succeeds; any method that touches
     * binding assumes onCreate has completed.
     */
    public UserInfoBinding binding;
    /**
     * Read from the "uid" intent extra and compared with the signed-in user's id to choose between
     * own-profile and other-profile behaviour.
     */
    public String userId;
    /**
     * Filled from userHome.getTags() in bindUserInfo and handed to the tag adapter.
     */
    public List tags;
    /**
     * From the "visitor" intent extra; when true, like_user leaves through goToVisitorPage instead
     * of calling the like API.
     */
    public boolean visitor = false;
    /**
     * Zero means not yet measured; updateTitleAlpha fills it on demand and returns early while it
     * is zero or negative.
     */
    public int headerOffset = 0; // header 顶部相对列表顶部的偏移（px, scrollY 坐标）
    /**
     * Filled on the first updateTitleAlpha call; it is the divisor in the in-between branch there.
     */
    public int fadeDistance = 0; // 从完全透明到完全不透明经过的距离（默认 55dp）
    /**
     * Starts at 0, which equals the percent computed above the header, so while the page rests
     * near the top the first calls change nothing and the bars keep their layout colours.
     */
    public int lastAlphaPercent = 0; // 上次计算时的透明度百分比
    /**
     * Null until the profile response arrives; bindUserInfo, showAvatarGallery and playVoiceSign
     * dereference it without a check.
     */
    public UserHome userHome;
    /**
     * Full gift list from the profile; bindUserInfo shows at most the first ten of it.
     */
    public List gifts;
    /**
     * Rebuilt from scratch on every bindUserInfo call, one URL per avatar and in the same order.
     */
    public ArrayList<String> avatarUrls;
    /**
     * One entry per content item of each trend, built in bindUserInfo; when the profile has no
     * trends it keeps its previous value, which may be null.
     */
    public ArrayList<Trends> trendList;
    /**
     * The signed-in user's type, read in onCreate; bindUserInfo hides statusIcon when it is 2.
     */
    public int userType;
    // 1 while the user is subscribed to this profile's updates (set by HomePageCallback2 kinds 1 and 2).
    public int subscribeStatus;
    /**
     * Registered in onCreate, before the activity is started, as registerForActivityResult
     * requires; openEditInfo launches it.
     */
    public ActivityResultLauncher editInfoLauncher;
    /**
     * Handed to each GiftPickerDialog in showGiftDialog; it is not assigned in this file.
     */
    public GiftInfo giftInfo;
    /**
     * The most recently shown gift dialog; onDestroy detaches its listeners and clears it.
     */
    public GiftPickerDialog giftDialog;
    public Gift selectedGift;
    public Dialog dialog;
    /**
     * Null means no player exists; playVoiceSign creates it and stopVoice releases it and sets it
     * back to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Makes the voice signature autoplay on the first bindUserInfo only, even if the profile is
     * bound again later.
     */
    public boolean firstVoicePlay = true;
    /**
     * Set when playback is started or prepared, and cleared by stopVoice.
     */
    public boolean voicePlaying = false;
    public int downScrollY;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // RelativeLayout, so the layout's top element must be one.
        View root = getLayoutInflater().inflate(2131492954, null, false);
        // 逐个查找布局中的视图，缺少任何一个都会抛出异常
        int missingId;
        // Every lookup that returns null breaks out of this block to the throw below, with
        // missingId still holding the id that failed; only a complete set of views reaches the
        // return at the end of the block.
        bind:
        {
            missingId = 2131296366;
            TextView titleText = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (titleText == null) break bind;
            // Some views, like this one, are only checked for presence and are not passed on to
            // the binding.
            missingId = 2131296413;
            if ((ImageView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296414;
            if ((ImageView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296416;
            if ((ImageView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296417;
            if ((LinearLayout) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296420;
            if ((ImageView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296428;
            ImageView iconOne = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (iconOne == null) break bind;
            missingId = 2131296430;
            ImageView iconTwo = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (iconTwo == null) break bind;
            missingId = 2131296469;
            ImageView iconThree = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (iconThree == null) break bind;
            missingId = 2131296539;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296549;
            LinearLayout barLayout = (LinearLayout) AppUtils2.findChildViewById(missingId, root);
            if (barLayout == null) break bind;
            missingId = 2131296550;
            TextView barText = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (barText == null) break bind;
            missingId = 2131296553;
            FrameLayout frameHolder = (FrameLayout) AppUtils2.findChildViewById(missingId, root);
            if (frameHolder == null) break bind;
            missingId = 2131296555;
            ImageView frameIcon = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (frameIcon == null) break bind;
            missingId = 2131296573;
            ConstraintLayout cardLayout = (ConstraintLayout) AppUtils2.findChildViewById(missingId, root);
            if (cardLayout == null) break bind;
            missingId = 2131296622;
            if ((ImageView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296630;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296637;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131296741;
            TextView cardTitle = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (cardTitle == null) break bind;
            missingId = 2131296868;
            TextView cardSubtitle = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (cardSubtitle == null) break bind;
            missingId = 2131296869;
            ConstraintLayout cardContent = (ConstraintLayout) AppUtils2.findChildViewById(missingId, root);
            if (cardContent == null) break bind;
            missingId = 2131296923;
            Button actionButton = (Button) AppUtils2.findChildViewById(missingId, root);
            if (actionButton == null) break bind;
            missingId = 2131297014;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131297015;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131297088;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131297093;
            if ((FrameLayout) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131297097;
            RecyclerView itemList = (RecyclerView) AppUtils2.findChildViewById(missingId, root);
            if (itemList == null) break bind;
            missingId = 2131297103;
            TextView itemText = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (itemText == null) break bind;
            missingId = 2131297175;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131297290;
            ImageView itemIconOne = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (itemIconOne == null) break bind;
            missingId = 2131297291;
            ImageView itemIconTwo = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (itemIconTwo == null) break bind;
            missingId = 2131297292;
            LinearLayout itemBar = (LinearLayout) AppUtils2.findChildViewById(missingId, root);
            if (itemBar == null) break bind;
            missingId = 2131297308;
            View itemDivider = AppUtils2.findChildViewById(missingId, root);
            if (itemDivider == null) break bind;
            missingId = 2131297636;
            TextView stateOne = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (stateOne == null) break bind;
            missingId = 2131297637;
            TextView stateTwo = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (stateTwo == null) break bind;
            missingId = 2131297680;
            TextView stateThree = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (stateThree == null) break bind;
            missingId = 2131297698;
            LinearLayout stateBar = (LinearLayout) AppUtils2.findChildViewById(missingId, root);
            if (stateBar == null) break bind;
            missingId = 2131297773;
            ImageView stateIcon = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (stateIcon == null) break bind;
            missingId = 2131297857;
            LottieAnimationView animationView = (LottieAnimationView) AppUtils2.findChildViewById(missingId, root);
            if (animationView == null) break bind;
            missingId = 2131297859;
            ImageView animationIcon = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (animationIcon == null) break bind;
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) AppUtils2.findChildViewById(missingId, root);
            if (progressView == null) break bind;
            missingId = 2131298163;
            ImageView footerIconOne = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (footerIconOne == null) break bind;
            missingId = 2131298188;
            ImageView footerIconTwo = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (footerIconTwo == null) break bind;
            missingId = 2131298243;
            MyNestedScrollView scrollView = (MyNestedScrollView) AppUtils2.findChildViewById(missingId, root);
            if (scrollView == null) break bind;
            missingId = 2131298312;
            ImageView scrollIcon = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (scrollIcon == null) break bind;
            missingId = 2131298335;
            TextView scrollText = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (scrollText == null) break bind;
            missingId = 2131298415;
            View scrollDivider = AppUtils2.findChildViewById(missingId, root);
            if (scrollDivider == null) break bind;
            missingId = 2131298463;
            ConstraintLayout headerLayout = (ConstraintLayout) AppUtils2.findChildViewById(missingId, root);
            if (headerLayout == null) break bind;
            missingId = 2131298471;
            TextView headerText = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (headerText == null) break bind;
            missingId = 2131298472;
            View headerDivider = AppUtils2.findChildViewById(missingId, root);
            if (headerDivider == null) break bind;
            missingId = 2131298473;
            TextView headerCaption = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (headerCaption == null) break bind;
            missingId = 2131298476;
            View captionDivider = AppUtils2.findChildViewById(missingId, root);
            if (captionDivider == null) break bind;
            missingId = 2131298491;
            RecyclerView gridOne = (RecyclerView) AppUtils2.findChildViewById(missingId, root);
            if (gridOne == null) break bind;
            missingId = 2131298514;
            RecyclerView gridTwo = (RecyclerView) AppUtils2.findChildViewById(missingId, root);
            if (gridTwo == null) break bind;
            missingId = 2131298519;
            TextView gridTextOne = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (gridTextOne == null) break bind;
            missingId = 2131298522;
            if ((TextView) AppUtils2.findChildViewById(missingId, root) == null) break bind;
            missingId = 2131298526;
            TextView gridTextTwo = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (gridTextTwo == null) break bind;
            missingId = 2131298529;
            View gridDividerOne = AppUtils2.findChildViewById(missingId, root);
            if (gridDividerOne == null) break bind;
            missingId = 2131298550;
            View tagsDivider = AppUtils2.findChildViewById(missingId, root);
            if (tagsDivider == null) break bind;
            missingId = 2131298602;
            ImageView gridIconOne = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (gridIconOne == null) break bind;
            // The only lookup that uses a named id from the imported R class rather than a
            // literal.
            missingId = R.id.title_back;
            ImageView gridIconTwo = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (gridIconTwo == null) break bind;
            missingId = 2131298607;
            RelativeLayout overlayLayout = (RelativeLayout) AppUtils2.findChildViewById(missingId, root);
            if (overlayLayout == null) break bind;
            missingId = 2131298608;
            TextView overlayText = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (overlayText == null) break bind;
            missingId = 2131298864;
            ViewPager2 pagerOne = (ViewPager2) AppUtils2.findChildViewById(missingId, root);
            if (pagerOne == null) break bind;
            missingId = 2131298865;
            ViewPager2 pagerTwo = (ViewPager2) AppUtils2.findChildViewById(missingId, root);
            if (pagerTwo == null) break bind;
            missingId = 2131298910;
            ConstraintLayout pagerLayout = (ConstraintLayout) AppUtils2.findChildViewById(missingId, root);
            if (pagerLayout == null) break bind;
            missingId = 2131298911;
            TextView pagerText = (TextView) AppUtils2.findChildViewById(missingId, root);
            if (pagerText == null) break bind;
            missingId = 2131298912;
            ImageView pagerIcon = (ImageView) AppUtils2.findChildViewById(missingId, root);
            if (pagerIcon == null) break bind;
            // Only reached after every lookup above has succeeded.
            RelativeLayout rootLayout = (RelativeLayout) root;
            // Arguments must follow the UserInfoBinding constructor's parameter order; swapping
            // two views of the same type still compiles but binds the wrong view. The binding's
            // field names, such as dividerOne or likeIcon, differ from these local names, and the
            // constructor defines how they map.
            binding = new UserInfoBinding(rootLayout,
                    titleText, iconOne, iconTwo, iconThree, barLayout,
                    barText, frameHolder, frameIcon, cardLayout, cardTitle,
                    cardSubtitle, cardContent, actionButton, itemList, itemText,
                    itemIconOne, itemIconTwo, itemBar, itemDivider, stateOne,
                    stateTwo, stateThree, stateBar, stateIcon, animationView,
                    animationIcon, progressView, footerIconOne, footerIconTwo, scrollView,
                    scrollIcon, scrollText, scrollDivider, headerLayout, headerText,
                    headerDivider, headerCaption, captionDivider, gridOne, gridTwo,
                    gridTextOne, gridTextTwo, gridDividerOne, tagsDivider, gridIconOne,
                    gridIconTwo, overlayLayout, overlayText, pagerOne, pagerTwo,
                    pagerLayout, pagerText, pagerIcon);
            // The content view must be set before the status-bar spacing and visibility calls
            // below act on it.
            setContentView(rootLayout);
            setStatusBarHeight(binding.dividerOne);
            // Scroll view and frame stay invisible until bindUserInfo has filled them and makes
            // both visible, so a half-filled page is not shown.
            binding.scrollView.setVisibility(View.INVISIBLE);
            binding.frameHolder.setVisibility(View.INVISIBLE);
            // If the extra is absent, userId is null, the equals checks against the signed-in id
            // are false, and the page behaves as another user's profile.
            userId = getIntent().getStringExtra("uid");
            visitor = getIntent().getBooleanExtra("visitor", false);
            binding.cardIcon.setOnClickListener(new HomePageClickListener(this, 5));
            // Own profile: the action button is shown and wired, and the status area and like icon
            // are hidden.
            if (getUser_2().getUser_id().equals(userId)) {
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.statusLayout.setVisibility(View.GONE);
                binding.actionButton.setOnClickListener(new HomePageClickListener(this, 6));
                binding.likeIcon.setVisibility(View.GONE);
            }
            // Attached in both cases; on the own profile the icon is gone, so it cannot be tapped.
            binding.likeIcon.setOnClickListener(new HomePageClickListener(this, 7));
            AppUtils.dpToPx(mContext, 176);
            // Scroll positions reach HomePageScrollListener, the route by which updateTitleAlpha
            // can be driven.
            binding.scrollView.setOnScrollChangeListener(new HomePageScrollListener(this));
            binding.gridText.setOnClickListener(new HomePageClickListener(this, 8));
            binding.frameIcon.setOnClickListener(new HomePageClickListener(this, 9));
            binding.headerText.setOnClickListener(new HomePageClickListener(this, 1));
            binding.tabHeader.setOnClickListener(new HomePageClickListener2(this, 5));
            binding.animationIcon.setOnClickListener(new HomePageClickListener2(this, 7)); // 播放/暂停语音签名
            binding.cardSubtitle.setOnClickListener(new HomePageClickListener2(this, 8));
            binding.avatarIcon.setOnClickListener(new HomePageClickListener(this, 2));
            // Subscriptions are keyed by event-name strings on mRxManager, and each handler object
            // is given this activity.
            mRxManager.on("event_recharge_ok", new DispatchListener(this,9));
            mRxManager.on("event_code_203", new MultiTypeHandler(this,10));
            mRxManager.on("event_call_start", new HomePageActionCallback(this));
            mRxManager.on("event_fans_apply_ing", new HomePageGiftListener(this));
            // Results from EditInfoActivity, started through openEditInfo, arrive in
            // HomePageResultHandler.
            editInfoLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new HomePageResultHandler(this));
            mRxManager.on("event_trends_del", new HomePageVisibilityListener(this));
            // A flexbox manager lets tag items wrap across lines instead of forming a single row
            // or column.
            FlexboxLayoutManager standLayoutManager = new FlexboxLayoutManager(mContext);
            binding.listView.setLayoutManager(standLayoutManager);
            // Talents in photoList and gifts in gridList each scroll horizontally in their own
            // LinearLayoutManager.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
            layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.photoList.setLayoutManager(layoutManager2);
            LinearLayoutManager layoutManagerLast = new LinearLayoutManager(this);
            layoutManagerLast.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.gridList.setLayoutManager(layoutManagerLast);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            final int screenWidth = dm.widthPixels;
            // Posting with a 50 ms delay makes TaskRunner kind 9 run after onCreate returns, on
            // the main thread.
            binding.scrollView.postDelayed(new TaskRunner(this,9), 50);
            binding.scrollView.setDispatchEventInterface(new HomePageActionCallback(HomePageActivity4.this));
            userType = getUser_2().getType();
            // Subscription status is requested only for other users' profiles; on the own profile
            // subscribeStatus stays at its default of 0.
            if(!getUser_2().getUser_id().equals(userId)) {
                Call relationCall = ApiClient.INSTANCE.getApi().getSubscribeStatus(userId);
                getDataFromServer(relationCall, new HomePageCallback2(this, 1));
            }
            // The profile request is issued in every case, for both own and other profiles.
            loadUserHome();
            return;
        }
        // Only reachable through a break in the block above, so missingId names the absent view in
        // the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The transparent status bar with LAYOUT_FULLSCREEN and LAYOUT_STABLE lets content draw
     * beneath it; setStatusBarDarkFont adjusts the flags before they are applied to the decor
     * view.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiFlags = setStatusBarDarkFont(uiFlags, true);
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * Order of checks: visitors leave the page, then a failed checkHasXZAuth returns silently, and
     * only after both does the like request go out with kind 3 handling the reply.
     */
    public final void like_user() {
        if (visitor) {
            goToVisitorPage();
            return;
        }
        if (!checkHasXZAuth()) return;
        // Passes null as the first argument and the profile's userId as the second.
        Call likeCall = ApiClient.INSTANCE.getApi().likeUser(null, userId);
        getDataFromServer(likeCall, new HomePageCallback2(this, 3));
    }

    /**
     * Sizes cardLayout to fill what remains below dividerFour minus 36 dp. With a scroll view
     * height of 2000 px, a dividerFour top of 800 px and 36 dp = 108 px at density 3, the height
     * becomes 2000 - 800 - 108 = 1092 px. Views must already be laid out, since getHeight and
     * getTop return 0 before layout.
     */
    public static void updateViewPagerHeight(HomePageActivity4 activity) {
        final int screenHeight = activity.binding.scrollView.getHeight();
        ViewGroup.LayoutParams params = activity.binding.cardLayout.getLayoutParams();
        int t = activity.binding.dividerFour.getTop();
        int th = AppUtils.dpToPx(activity.mContext, 36);
        params.height = screenHeight - t - th;
        activity.log_d("viewPager2.setLayoutParams: params.height " + params.height + ", screenHeight=" + screenHeight + ", th=" + th);
        activity.binding.cardLayout.setLayoutParams(params);
    }

    /**
     * Launched through editInfoLauncher, so the result is delivered to the handler registered in
     * onCreate.
     */
    public static void openEditInfo(HomePageActivity4 activity) {
        Intent intent4 = new Intent(activity.mContext, EditInfoActivity.class);
        activity.editInfoLauncher.launch(intent4);
    }

    /**
     * 根据 scrollY 计算标题栏的透明度（整数百分比），百分比未变化时跳过 UI 更新。
     */
    public static void updateTitleAlpha(HomePageActivity4 activity, int scrollY) {
        // The header offset is measured as moreIcon's bottom (top plus height) when its top is
        // positive; a top of 0 leaves the offset at 0, so measuring is retried on the next call.
        if (activity.headerOffset == 0) {
            int h = activity.binding.moreIcon.getTop();
            h = h > 0? h + activity.binding.moreIcon.getHeight(): h;
            activity.headerOffset = h;
        }
        if (activity.fadeDistance == 0) {
            activity.fadeDistance = AppUtils.dpToPx(activity.mContext, 55);
        }
        // While the header has not been laid out, no fade is applied.
        if (activity.headerOffset <= 0) return;
        // 计算当前滚动量位于渐变区间的百分比 0~100
        int alphaInt;
        // Example: headerOffset 300 and fadeDistance 165 (55 dp at density 3). A scrollY of 250
        // gives 0, a scrollY of 465 or more gives 100, and a scrollY of 382 gives (82 * 100) / 165
        // = 49 with integer division.
        if (scrollY < activity.headerOffset) {
            alphaInt = 0;
        } else if (scrollY >= activity.headerOffset + activity.fadeDistance) {
            alphaInt = 100;
        } else {
            alphaInt = (scrollY - activity.headerOffset) * 100 / activity.fadeDistance;
        }
        if (alphaInt > 100) alphaInt = 100;
        // 与上次百分比相同时跳过
        if (alphaInt == activity.lastAlphaPercent) return;
        activity.lastAlphaPercent = alphaInt;
        // 百分比转为 0~255 的 alpha，颜色为白色
        int a = (int) Math.round(alphaInt / 100.0 * 255);
        a = Math.min(255, Math.max(0, a));
        // Puts the alpha in the top byte over white RGB, so 125 gives 0x7DFFFFFF; for alpha values
        // of 128 or more the int is negative, which is still a valid ARGB colour.
        int color = (a << 24) | 0xFFFFFF;
        activity.binding.dividerOne.setBackgroundColor(color);
        activity.binding.footerLayout.setBackgroundColor(color);
        // The avatar and title fade by the same percent as the two background colours.
        float alphaF = alphaInt / 100f;
        activity.binding.railIcon.setAlpha(alphaF);
        activity.binding.footerTitle.setAlpha(alphaF);
    }

    /**
     * Kind 0 of HomePageCallback2 handles the profile response.
     */
    public final void loadUserHome() {
        final Call loadCall = ApiClient.INSTANCE.getApi().getUserProfile(userId);
        getDataFromServer(loadCall, new HomePageCallback2(this,0));
    }

    /**
     * Can run more than once: adapters are rebuilt, extra indicators are removed before new ones
     * are added, and the page callback is registered only on the first bind.
     */
    public static void bindUserInfo(HomePageActivity4 activity) {
        final String myUserId = activity.getUser_2().getUser_id();
        // Gender 2 selects one send-icon image; every other value, including 0 or unknown, selects
        // the other.
        if (activity.userHome.getGender() == 2) {
            activity.binding.sendIcon.setImageResource(2131231725);
        }else {
            activity.binding.sendIcon.setImageResource(2131231718);
        }
        activity.getUser_2().getGender();
        activity.avatarUrls = new ArrayList<>();
        // The avatar list is iterated without a null check, so the profile must carry a non-null
        // list here.
        List<FileUrl> avatars = activity.userHome.getAvatars();
        for (FileUrl fileUrl : avatars) {
            activity.avatarUrls.add(fileUrl.getFile_url());
        }
        MixedItemAdapter adapter = new MixedItemAdapter(activity.mContext, activity.avatarUrls);
        adapter.clickListener = new HomePageClickListener2(activity, 3);
        // Must be read before setAdapter, which makes the adapter non-null; registering only on
        // the first bind keeps a single PageChangeCallback on the pager.
        boolean firstBind = activity.binding.topPager.getAdapter() == null;
        activity.binding.topPager.setAdapter(adapter);
        // Jumps to position 1 without animation each time the adapter is set.
        activity.binding.topPager.setCurrentItem(1, false);
        if (firstBind) activity.binding.topPager.registerOnPageChangeCallback(new PageChangeCallback(activity, 1));
        activity.binding.topPager.setOffscreenPageLimit(1);
        // Indicators are sized and shown only for two or more avatars; with zero or one,
        // barLayout's visibility is left unchanged here.
        if (activity.avatarUrls.size() > 1) {
            int count = activity.avatarUrls.size();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int leftRight = AppUtils.dpToPx(activity.mContext, 60);
            // Each indicator is a ninth of the screen width less 60 dp: 1080 px wide at density 3
            // gives (1080 - 180) / 9 = 100 px.
            float w = (dm.widthPixels - leftRight)/9f;
            int width = (int) w;
            ViewGroup.LayoutParams params = activity.binding.iconOne.getLayoutParams();
            params.width = width;
            activity.binding.iconOne.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = activity.binding.iconTwo.getLayoutParams();
            params2.width = width;
            activity.binding.iconTwo.setLayoutParams(params2);
            // The layout already holds two indicators, so count - 2 are added to reach one per
            // avatar. Indicators added by an earlier bind are removed first, and all of them share
            // params2.
            if (activity.binding.barLayout.getChildCount() > 2) activity.binding.barLayout.removeViews(2, activity.binding.barLayout.getChildCount() - 2);
            for (int index = 2; index < count; index++) {
                ImageView imageView = new ImageView(activity.mContext);
                imageView.setLayoutParams(params2);
                imageView.setImageResource(2131231043);
                activity.binding.barLayout.addView(imageView);
            }
            activity.binding.barLayout.setVisibility(View.VISIBLE);
        }
        // The same avatar URL is loaded, circle-cropped, into moreIcon and into railIcon, the one
        // that fades in with the title.
        String headerBg = activity.userHome.getAvatar();
        CommonUtils2.loadCropCircleImage(activity, headerBg, 0, activity.binding.moreIcon);
        CommonUtils2.loadCropCircleImage(activity, headerBg, 0, activity.binding.railIcon);
        activity.binding.footerTitle.setText(activity.userHome.getNickname());
        activity.binding.listText.setText(activity.userHome.getNickname());
        // User type 2 hides the status icon whatever the status is. Otherwise status "0" shows the
        // icon with its current image, "3" shows it with a different image, and any other value
        // hides it.
        if (activity.userType == 2) {
            activity.binding.statusIcon.setVisibility(View.GONE);
        } else {
            if ("0".equals(activity.userHome.getUser_rong_status()))
                activity.binding.statusIcon.setVisibility(View.VISIBLE);
            else if ("3".equals(activity.userHome.getUser_rong_status())) {
                activity.binding.statusIcon.setVisibility(View.VISIBLE);
                activity.binding.statusIcon.setImageResource(2131231720);
            } else activity.binding.statusIcon.setVisibility(View.GONE);
        }
        // Only the exact value "1" shows the real-name badge.
        if ("1".equals(activity.userHome.getReal_name_auth())) activity.binding.pagerIcon.setVisibility(View.VISIBLE);
        else activity.binding.pagerIcon.setVisibility(View.GONE);
        String attitudeLevel = activity.userHome.getAttitude_level_name();
        // Letters S to D match case-insensitively and each selects its own image; null or any
        // other value hides the icon. The matching branches change the image but not the
        // visibility.
        if ("S".equalsIgnoreCase(attitudeLevel)) activity.binding.shareIcon.setImageResource(2131232047);
        else if ("A".equalsIgnoreCase(attitudeLevel)) activity.binding.shareIcon.setImageResource(2131232043);
        else if ("B".equalsIgnoreCase(attitudeLevel)) activity.binding.shareIcon.setImageResource(2131232044);
        else if ("C".equalsIgnoreCase(attitudeLevel)) activity.binding.shareIcon.setImageResource(2131232045);
        else if ("D".equalsIgnoreCase(attitudeLevel)) activity.binding.shareIcon.setImageResource(2131232046);
        else activity.binding.shareIcon.setVisibility(View.GONE);
        // Levels 1 to 5 each pick an image, and visibility is then set separately by the same
        // range check, so 0 or 6 hides the icon.
        int attractLevel = activity.userHome.getAttract_level();
        switch (attractLevel) {
            case 1: activity.binding.backIcon.setImageResource(2131232534); break;
            case 2: activity.binding.backIcon.setImageResource(2131232535); break;
            case 3: activity.binding.backIcon.setImageResource(2131232536); break;
            case 4: activity.binding.backIcon.setImageResource(2131232537); break;
            case 5: activity.binding.backIcon.setImageResource(2131232538); break;
            default: break;
        }
        if (attractLevel >= 1 && attractLevel <= 5) activity.binding.backIcon.setVisibility(View.VISIBLE);
        else activity.binding.backIcon.setVisibility(View.GONE);
        activity.binding.titleText.setText(activity.userHome.getAge());
        // An empty city hides both cardTitle and footerTextTwo; the non-empty branch sets the text
        // without changing visibility.
        if (activity.isNull(activity.userHome.getCity())) {
            activity.binding.cardTitle.setVisibility(View.GONE);
            activity.binding.footerTextTwo.setVisibility(View.GONE);
        }
        else activity.binding.cardTitle.setText(activity.userHome.getCity());
        // An empty introduction is replaced by a fixed placeholder sentence.
        if (activity.isNull(activity.userHome.getIntroduction())) activity.binding.statusText.setText("Ta\u8fd8\u6ca1\u6709\u8868\u8fbe\u5fc3\u58f0~\u53bb\u804a\u804a\u5427");
        else activity.binding.statusText.setText(activity.userHome.getIntroduction());
        activity.tags = activity.userHome.getTags();
        // Tag header, list and divider are shown or hidden together, based on whether the tag list
        // is empty.
        if (!activity.isListNull(activity.tags)) {
            activity.binding.barText.setVisibility(View.VISIBLE);
            activity.binding.listView.setVisibility(View.VISIBLE);
            activity.binding.dividerFive.setVisibility(View.VISIBLE);
            MultiTypeAdapter7 listAdapter = new MultiTypeAdapter7(activity.mContext, activity.tags, 2);
            // Adapter mode 2 with updating set to true; both values are read by MultiTypeAdapter7.
            listAdapter.updating = true;
            activity.binding.listView.setAdapter(listAdapter);
        } else {
            activity.binding.barText.setVisibility(View.GONE);
            activity.binding.listView.setVisibility(View.GONE);
            activity.binding.dividerFive.setVisibility(View.GONE);
        }
        // With no talents, their header and list are hidden; otherwise the adapter is built with
        // mode 1 and HomePageClickListener2 kind 6 for clicks.
        List<TalentRecode> talents = activity.userHome.getTalents();
        if (activity.isListNull(talents)) {
            activity.binding.footerTextOne.setVisibility(View.GONE);
            activity.binding.photoList.setVisibility(View.GONE);
        } else {
            GiftTalentAdapter listAdapter = new GiftTalentAdapter(activity.mContext, talents, 1);
            // Talent footer is shown only when the status is "0".
            if ("0".equals(activity.userHome.getUser_rong_status())) listAdapter.showFooter = true;
            listAdapter.clickListener = new HomePageClickListener2(activity, 6);
            activity.binding.photoList.setAdapter(listAdapter);
        }
        // Trends are expanded into one entry per content item. A type-1 trend with three images
        // gives three entries, each holding one FileUrl; types 3 and 4 carry the parent's thumb in
        // place of the content item.
        TotalData<Trends> trends = activity.userHome.getTrends();
        if ((trends != null) && !activity.isListNull(trends.getList())) {
            // 每个动态按内容拆成单独的条目
            activity.trendList = new ArrayList<>();
            for (Trends trend1 : trends.getList()) {
                List<FileUrl> trend_content_list = trend1.getTrend_content();
                // Content lists are iterated without a null check, and a trend whose content list
                // is empty adds no entries.
                for (FileUrl fileUrl : trend_content_list) {
                    Trends trend = new Trends();
                    trend.setTrend_id(trend1.getTrend_id());
                    trend.setTrend_type(trend1.getTrend_type());
                    if (trend1.getTrend_type() == 3 || trend1.getTrend_type() == 4)
                        trend.setThumb(trend1.getThumb());
                    else {
                        ArrayList<FileUrl> trend_contents = new ArrayList<>();
                        trend_contents.add(fileUrl);
                        trend.setTrend_content(trend_contents);
                    }
                    activity.trendList.add(trend);
                }
            }
        }
        // Both fragments receive the profile's uid, and insertion order puts TrendsFragment on
        // page 0 and TrendListFragment2 on page 1.
        TrendListFragment2 fragment1 = new TrendListFragment2();
        Bundle arg1 = new Bundle();
        arg1.putString("uid", activity.userId);
        fragment1.setArguments(arg1);
        TrendsFragment fragment2 = new TrendsFragment();
        Bundle arg2 = new Bundle();
        arg2.putString("uid", activity.userId);
        fragment2.setArguments(arg2);
        final ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(fragment2);
        arrayList.add(fragment1);
        FragmentListAdapter viewPagerAdapter = new FragmentListAdapter(activity, arrayList);
        // A limit of 1 keeps the neighbouring page created, which with two pages means both stay
        // alive.
        activity.binding.bottomPager.setOffscreenPageLimit(1);
        activity.binding.bottomPager.setAdapter(viewPagerAdapter);
        activity.binding.bottomPager.setNestedScrollingEnabled(false);
        activity.binding.orbitText.setOnClickListener(new HomePageClickListener(activity, 0));
        activity.binding.sequenceText.setOnClickListener(new HomePageClickListener(activity, 3));
        // Gifts: 14 gifts show the first 10 with a footer; exactly 10 show all of them without
        // one; an empty or null list shows forwardText instead.
        if (!activity.isListNull(activity.userHome.getGifts())) {
            activity.gifts = activity.userHome.getGifts();
            List prefixList;
            if (activity.gifts.size() > 10) {
                prefixList = new ArrayList();
                for (int index = 0; index < 10; index++) {
                    prefixList.add(activity.gifts.get(index));
                }
            } else {
                prefixList = activity.gifts;
            }
            GiftTalentAdapter listAdapter = new GiftTalentAdapter(activity.mContext, prefixList, 0);
            if (activity.gifts.size() > 10) listAdapter.showFooter = true;
            else listAdapter.showFooter = false;
            // Gift item clicks go to HomePageClickListener2 kind 0.
            listAdapter.clickListener = new HomePageClickListener2(activity, 0);
            activity.binding.gridList.setAdapter(listAdapter);
            activity.binding.forwardText.setVisibility(View.GONE);
        } else {
            activity.binding.forwardText.setVisibility(View.VISIBLE);
        }
        // On the own profile, gridText gets new text and its onCreate listener (kind 8) is
        // replaced by HomePageClickListener2 kind 1.
        if (myUserId.equals(activity.userId)) {
            activity.binding.gridText.setText("\u793c\u7269\u8bb0\u5f55");
            activity.binding.gridText.setOnClickListener(new HomePageClickListener2(activity, 1));
        }
        // Reveals the content that onCreate hid and hides tabHeader.
        activity.binding.tabHeader.setVisibility(View.GONE);
        activity.binding.frameHolder.setVisibility(View.VISIBLE);
        activity.binding.scrollView.setVisibility(View.VISIBLE);
        // Posted on cardSubtitle because onDestroy removes it from that same view; posting it on a
        // different view would leave it pending after destroy.
        activity.binding.cardSubtitle.postDelayed(activity.delayedHideTask, 100);
        VoiceSign voiceSign = activity.userHome.getVoice_sign();
        // A voice signature counts only if it exists and its attachment is not empty.
        final boolean voiceSignHasAttachment = voiceSign != null && !activity.isNull(voiceSign.getAttachment());
        if (voiceSignHasAttachment) {
            activity.binding.userLayout.setVisibility(View.VISIBLE);
            // The duration is shown with an "s" suffix, so 12 becomes "12s".
            activity.binding.userDetail.setText(voiceSign.getDuring() + "s");
            // The flag is cleared before playback starts, so a rebind does not autoplay again even
            // if preparing the player failed.
            if (activity.firstVoicePlay) {
                activity.firstVoicePlay = false;
                activity.playVoiceSign();
            }
        }else {
            activity.binding.userLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Position is used directly as a child index of barLayout, and every child is cast to
     * ImageView; a position at or beyond the child count highlights nothing.
     */
    public static void updatePageIndicator(HomePageActivity4 activity, int position) {
        final int childCount = activity.binding.barLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ImageView imageView = (ImageView) activity.binding.barLayout.getChildAt(index);
            if (index == position) imageView.setImageResource(2131231195);
            else imageView.setImageResource(2131231043);
        }
    }

    /**
     * A single instance built with this, so the same object can be posted in bindUserInfo and
     * removed in onDestroy.
     */
    public final TaskRunnable delayedHideTask = new TaskRunnable(this,20);

    /**
     * Created once and shared by every gift dialog that showGiftDialog opens.
     */
    public final HomePageClickListener giftDialogListener = new HomePageClickListener(this, 4);

    public final CallbackAdapter scrollListener = new CallbackAdapter(this,5);

    public static final int DEFAULT_INDEX = 0;

    /**
     * Does nothing when the profile has no avatars; index selects the image the preview opens at.
     */
    public static void showAvatarGallery(HomePageActivity4 activity, int index) {
        if (activity.isListNull(activity.userHome.getAvatars())) return;
        final ArrayList<ImageInfos> avatarList = new ArrayList<>();
        for (FileUrl avatar : activity.userHome.getAvatars())
            avatarList.add(new ImageInfos(avatar.getFile_url()));
        ShowPicAnimationActivity.startPreview(activity.mContext, index, avatarList);
    }

    /**
     * Releasing and nulling the player makes the next playVoiceSign create a new one. If stop()
     * throws, for example IllegalStateException in a state where stop is not allowed, the player
     * is still released and the reference reset.
     */
    public final void stopVoice() {
        // With no player, nothing happens, and voicePlaying keeps its current value.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            // Release runs even after a failed stop, so the native player is always freed once it
            // exists.
            mediaPlayer.release();
            mediaPlayer = null;
            voicePlaying = false;
        }
    }

    /**
     * Back is routed through finishWithVoiceRelease so an existing player is dealt with before the
     * page closes.
     */
    @Override
    public final boolean onKeyBack() {
        finishWithVoiceRelease();
        return true;
    }

    /**
     * With no player, the activity finishes at once; with one, finish is not called here and the
     * work continues in BannedKeyFilterTask kind 4 and HomePageResultHandler.
     */
    public final void finishWithVoiceRelease() {
        // Deferring runs the task on an io thread when subscribed, and its result is observed on
        // the main thread.
        if (mediaPlayer != null) {
            // 有语音播放器时，先在后台线程处理语音
            Observable.defer(new BannedKeyFilterTask(this, 4))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomePageResultHandler(this));
        }else finish();
    }

    /**
     * Requires userHome and its voice signature to be present, since neither is checked here.
     */
    public final void playVoiceSign() {
        // A new player is prepared asynchronously; the prepared listener (kind 1) runs once
        // preparation finishes, which is after this method returns.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                VoiceSign voiceSign = userHome.getVoice_sign();
                mediaPlayer.setDataSource(voiceSign.getAttachment());
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, 1));
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 1));
                binding.animationIcon.setImageResource(2131233096);
                // Set as soon as preparation starts, before any sound is heard.
                voicePlaying = true;
            } catch (IOException e) {
                // On IOException the player is released and set to null and voicePlaying stays
                // false, so the next call creates a new player.
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            // An existing player resumes only when it is not already playing; a call while it is
            // playing changes nothing.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                binding.animationIcon.setImageResource(2131233096);
                voicePlaying = true;
                binding.animationView.playAnimation();
            }
        }
    }

    /**
     * Closes this page and every VisitorActivity instance tracked by ActivityStack.
     */
    public final void goToVisitorPage() {
        finish();
        ActivityStack.finishActivitiesOf(VisitorActivity.class);
    }


    /**
     * Every call creates a new dialog and overwrites the previous reference; giftInfo may still be
     * null at this point.
     */
    public final void showGiftDialog() {
        GiftPickerDialog giftPickerDialog = new GiftPickerDialog();
        giftDialog = giftPickerDialog;
        giftDialog.giftInfo = giftInfo;
        giftDialog.dimEnabled = true;
        giftDialog.setExtraClickListener(this.giftDialogListener);
        // Gift picks from the dialog go to HomePageGiftListener, the same handler type that
        // receives "event_fans_apply_ing".
        giftDialog.callback = new HomePageGiftListener(this);
        // Shown under the tag "GiftSelDialogFragment" on the activity's fragment manager.
        giftDialog.show(getSupportFragmentManager(), "GiftSelDialogFragment");
    }

    @Override
    public final void onDestroy() {
        // Detaching both listeners means the dialog no longer points back to this activity through
        // them.
        if (giftDialog != null) {
            giftDialog.setExtraClickListener(null);
            giftDialog.callback = null;
            giftDialog = null;
        }
        // Cancels the hide task if it has not run yet, using the same view and instance it was
        // posted with.
        binding.cardSubtitle.removeCallbacks(delayedHideTask);
        // Releases any voice player before the base class tears down.
        stopVoice();
        super.onDestroy();
    }
}
