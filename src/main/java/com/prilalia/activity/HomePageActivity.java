/*
 * Shows one user's profile page, in one of two modes chosen by comparing the "uid" extra with the
 * signed-in user's id: the user's own page (edit button) or another user's page (like, gift and
 * contact actions). start() launches it, and onCreate builds the MainPageBinding, wires listeners
 * and bus events, then requests the profile through loadUserHome. bindUserHome then fills every
 * section from the userHome field. State is shared through instance fields: binding exists only
 * after onCreate; userHome must be set before bindUserHome, updateFollowerSection, openFanBuy or
 * playVoiceSign run; the scroll fields are filled lazily by adjustViewPagerHeight and
 * updateTitleAlpha.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.ObservableFactory;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.activity.test.HeaderViewScrollingBehavior;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.SocialMedia;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TotalData;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.UserHome;
import com.dx.prilalia.model.UserHomeInfos;
import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mobile.auth.R;

import app.adapter.FragmentListAdapter;
import app.adapter.GiftTalentAdapter;
import app.adapter.MixedItemAdapter;
import app.adapter.MultiTypeAdapter6;
import app.adapter.MultiTypeAdapter7;
import app.call.ui.CallUtils2;
import app.callback.TaskRunnable;
import app.callback.TaskRunner;
import app.common.CommonUtils2;
import app.binding2.MainPageBinding;
import app.dialog.GiftPickerDialog;
import handler.EventHandler;
import androidx.activity.result.ActivityResultLauncher;
import app.network.ApiClient;
import stack.ActivityStack;
import views.ViewFinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageActivity extends BaseActivity {
    /**
     * Built once in onCreate and read by every other method, so no method that touches views may
     * run before onCreate.
     */
    public MainPageBinding binding;

    /**
     * Loaded profile; stays null until the profile request delivers it, and the binding, follower,
     * fan-buy, voice and avatar-preview methods dereference it without a null check.
     */
    public UserHome userHome;
    /**
     * Profile owner's id from the "uid" extra; equality with the signed-in user's id selects the
     * self mode, and a null value always counts as another user.
     */
    public String userId;
    /**
     * Copied from the signed-in user in onCreate; a value of 2 makes bindUserHome hide
     * rongStatusIcon whatever the profile's status is.
     */
    public int userType;

    /**
     * Read from the "visitor" extra; when true, requestContact leaves the page through
     * exitToVisitor instead of sending a request.
     */
    public boolean isVisitor = false;

    /**
     * Scroll offset at which the title starts to fade in, set by updateTitleAlpha to the avatar's
     * top plus its height; 0 means "not measured yet", so it is retried on each call until the
     * avatar has a positive top.
     */
    public int headerTopOffset = 0;
    /**
     * Scroll span over which the title goes from 0 to 100 percent opacity; set once to 55dp, e.g.
     * 165px at density 3.
     */
    public int collapseDistance = 0;
    /**
     * Tab anchor's top plus 36dp, set by adjustViewPagerHeight and subtracted once from the header
     * behavior's offset.
     */
    public int headerHeight = 0;
    /**
     * Last opacity percent applied by updateTitleAlpha, in the range 0 to 100; equal values skip
     * the color and alpha updates.
     */
    public int titleAlphaPercent = 0;

    /**
     * Non-null only between playVoiceSign creating a player and releaseVoicePlayer releasing it.
     */
    public MediaPlayer voicePlayer;

    /**
     * Static so the one-second debounce in start() spans separate instances of the page; holds a
     * System.nanoTime value, not wall-clock time.
     */
    public static long lastVisitTime = 0;
    public static String lastVisitedUid = null;

    /**
     * Posted on tipText 50ms after each bind and removed in onDestroy so it cannot run against a
     * destroyed page.
     */
    public final TaskRunnable hideTitleRunnable = new TaskRunnable(this, 18);
    /**
     * Given to each gift dialog as its extra click listener and detached from it in onDestroy.
     */
    public final HomePageClickListener keyBackListener = new HomePageClickListener(this, 0);
    public final HomePageCallback fansBuyCallback = new HomePageCallback(this);
    public Gift selectedGift;

    // Ignores a repeated open of the same user within one second.
    public static void start(Context context, String uid, boolean visitor) {
        // nanoTime is monotonic, so changing the device clock cannot shorten or lengthen the
        // one-second window.
        long currentTime = System.nanoTime();
        // Only the same non-null uid inside the window is dropped: opening "u1" at t and again at
        // t+0.4s ignores the second call, while t+1.2s or a different uid opens normally.
        if (uid != null && uid.equals(lastVisitedUid) &&
                (currentTime - lastVisitTime < 1000000000L)) {
            return;
        }

        // Updated only when a launch actually happens, so the window is measured from the last
        // accepted open, not from the last attempt.
        lastVisitTime = currentTime;
        lastVisitedUid = uid;

        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("visitor", visitor);
        context.startActivity(intent);
    }

    @Override
    public final void setStatusBar() {
        // Lets the content draw under the status bar; statusBarView in the layout supplies the
        // space the bar covers.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The flags go through BaseActivity's setStatusBarDarkFont with true before being applied,
        // so the dark-icon setting and the layout flags are set in one call.
        flags = setStatusBarDarkFont(flags, true);
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Safe to call more than once: it does nothing when no player exists, and it also clears
     * isVoicePlaying so the play icon logic starts fresh.
     */
    public final void releaseVoicePlayer() {
        if (this.voicePlayer != null) {
            // stop() throws IllegalStateException on a player that was never prepared or started;
            // swallowing it lets release() still run.
            try {
                this.voicePlayer.stop();
            } catch (Exception ignored) { }
            this.voicePlayer.release();
            this.voicePlayer = null;
            isVoicePlaying = false;
        }
    }

    /**
     * With a player alive, the work from ObservableFactory code 3 runs on the io scheduler and its
     * result is handled by HomePageResultCallback on the main thread; with none, the page finishes
     * at once.
     */
    public final void exitPage() {
        if (this.voicePlayer != null) {
            Observable.defer(new ObservableFactory(this, 3))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomePageResultCallback(this));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root becomes the content view once the binding is built.
        View view = getLayoutInflater().inflate(2131492953, null, false);
        // Each lookup throws with the resource name if the view is absent, so a layout that lacks
        // any required view fails right here instead of later.
        TextView infoTitleText = (TextView) findRequiredView(view, 2131296284);
        TextView ageText = (TextView) findRequiredView(view, 2131296366);
        ImageView bilibiliIcon = (ImageView) findRequiredView(view, 2131296413);
        ImageView douyinIcon = (ImageView) findRequiredView(view, 2131296414);
        ImageView kuaishouIcon = (ImageView) findRequiredView(view, 2131296416);
        LinearLayout socialLayout = (LinearLayout) findRequiredView(view, 2131296417);
        ImageView weiboIcon = (ImageView) findRequiredView(view, 2131296419);
        ImageView xiaohongshuIcon = (ImageView) findRequiredView(view, 2131296420);
        ImageView attractLevelIcon = (ImageView) findRequiredView(view, 2131296428);
        ImageView attitudeLevelIcon = (ImageView) findRequiredView(view, 2131296430);
        ImageView avatarImage = (ImageView) findRequiredView(view, 2131296469);
        TextView weightText = (TextView) findRequiredView(view, 2131296539);
        LinearLayout placeholderLayout = (LinearLayout) findRequiredView(view, 2131296549);
        TextView actionText = (TextView) findRequiredView(view, 2131296550);
        FrameLayout contentLayout = (FrameLayout) findRequiredView(view, 2131296553);
        ImageView likeIcon = (ImageView) findRequiredView(view, 2131296555);
        // Lookups whose result is not stored still enforce that these views exist in the layout.
        findRequiredView(view, 2131296622);
        findRequiredView(view, 2131296630);
        findRequiredView(view, 2131296637);
        TextView cityText = (TextView) findRequiredView(view, 2131296741);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findRequiredView(view, R.id.coordinator);
        TextView tipText = (TextView) findRequiredView(view, 2131296868);
        ConstraintLayout topLayout = (ConstraintLayout) findRequiredView(view, 2131296869);
        Button editButton = (Button) findRequiredView(view, 2131296923);
        ConstraintLayout myFansLayout = (ConstraintLayout) findRequiredView(view, 2131297010);
        LinearLayout fansLayout = (LinearLayout) findRequiredView(view, 2131297011);
        TextView fansBenefitText = (TextView) findRequiredView(view, 2131297012);
        TextView fansCountText = (TextView) findRequiredView(view, 2131297014);
        TextView fansActionText = (TextView) findRequiredView(view, 2131297016);
        findRequiredView(view, 2131297088);
        findRequiredView(view, 2131297093);
        RecyclerView giftList = (RecyclerView) findRequiredView(view, 2131297097);
        TextView giftMoreText = (TextView) findRequiredView(view, 2131297103);
        TextView fansTitleText = (TextView) findRequiredView(view, 2131297175);
        ConstraintLayout headerLayout = (ConstraintLayout) findRequiredView(view, 2131297176);
        NestedScrollView scrollView = (NestedScrollView) findRequiredView(view, 2131297179);
        ImageView firstIndicator = (ImageView) findRequiredView(view, 2131297290);
        ImageView secondIndicator = (ImageView) findRequiredView(view, 2131297291);
        LinearLayout indicatorLayout = (LinearLayout) findRequiredView(view, 2131297292);
        RecyclerView infoList = (RecyclerView) findRequiredView(view, 2131297304);
        View dividerView = findRequiredView(view, 2131297308);
        TextView tagsTitleText = (TextView) findRequiredView(view, 2131297636);
        TextView nicknameText = (TextView) findRequiredView(view, 2131297637);
        TextView giftEmptyText = (TextView) findRequiredView(view, 2131297680);
        LinearLayout bottomLayout = (LinearLayout) findRequiredView(view, 2131297698);
        ImageView rongStatusIcon = (ImageView) findRequiredView(view, 2131297773);
        LottieAnimationView voiceAnimation = (LottieAnimationView) findRequiredView(view, 2131297857);
        ImageView voicePlayIcon = (ImageView) findRequiredView(view, 2131297859);
        ProgressView progressView = (ProgressView) findRequiredView(view, 2131297917);
        ImageView realNameIcon = (ImageView) findRequiredView(view, 2131298163);
        ImageView moreIcon = (ImageView) findRequiredView(view, 2131298188);
        ImageView genderIcon = (ImageView) findRequiredView(view, 2131298312);
        TextView introductionText = (TextView) findRequiredView(view, 2131298335);
        View statusBarView = findRequiredView(view, 2131298415);
        findRequiredView(view, 2131298463);
        TextView secondTabText = (TextView) findRequiredView(view, 2131298471);
        View secondTabIndicator = findRequiredView(view, 2131298472);
        TextView firstTabText = (TextView) findRequiredView(view, 2131298473);
        View firstTabIndicator = findRequiredView(view, 2131298476);
        RecyclerView tagList = (RecyclerView) findRequiredView(view, 2131298491);
        RecyclerView talentList = (RecyclerView) findRequiredView(view, 2131298514);
        TextView talentTitleText = (TextView) findRequiredView(view, 2131298519);
        TextView talentMoreText = (TextView) findRequiredView(view, 2131298520);
        TextView heightText = (TextView) findRequiredView(view, 2131298522);
        TextView cityDividerText = (TextView) findRequiredView(view, 2131298526);
        View tabAnchorView = findRequiredView(view, 2131298529);
        findRequiredView(view, 2131298530);
        ImageView titleAvatarImage = (ImageView) findRequiredView(view, 2131298602);
        ImageView backIcon = (ImageView) findRequiredView(view, com.dtf.face.verify.R.id.title_back);
        RelativeLayout titleLayout = (RelativeLayout) findRequiredView(view, 2131298607);
        TextView titleNameText = (TextView) findRequiredView(view, 2131298608);
        ViewPager2 avatarPager = (ViewPager2) findRequiredView(view, 2131298864);
        ViewPager2 contentPager = (ViewPager2) findRequiredView(view, 2131298865);
        ConstraintLayout voiceLayout = (ConstraintLayout) findRequiredView(view, 2131298910);
        TextView voiceDurationText = (TextView) findRequiredView(view, 2131298911);
        ImageView sendGiftIcon = (ImageView) findRequiredView(view, 2131298912);
        // Arguments are positional, so their order must match MainPageBinding's constructor
        // exactly; swapping two views of the same type would compile but bind the wrong widgets.
        this.binding = new MainPageBinding((RelativeLayout) view, infoTitleText, ageText, bilibiliIcon,
                douyinIcon, kuaishouIcon, socialLayout, weiboIcon, xiaohongshuIcon, attractLevelIcon,
                attitudeLevelIcon, avatarImage, weightText, placeholderLayout, actionText, contentLayout,
                likeIcon, cityText, coordinatorLayout, tipText, topLayout, editButton, myFansLayout,
                fansLayout, fansBenefitText, fansCountText, fansActionText, giftList, giftMoreText,
                fansTitleText, headerLayout, scrollView, firstIndicator, secondIndicator, indicatorLayout,
                infoList, dividerView, tagsTitleText, nicknameText, giftEmptyText, bottomLayout,
                rongStatusIcon, voiceAnimation, voicePlayIcon, progressView, realNameIcon, moreIcon,
                genderIcon, introductionText, statusBarView, secondTabText, secondTabIndicator,
                firstTabText, firstTabIndicator, tagList, talentList, talentTitleText, talentMoreText,
                heightText, cityDividerText, tabAnchorView, titleAvatarImage, backIcon, titleLayout,
                titleNameText, avatarPager, contentPager, voiceLayout, voiceDurationText, sendGiftIcon);
        setContentView(this.binding.root);

        // Needed because setStatusBar draws the content under the status bar; this view is handed
        // to BaseActivity to account for that area.
        setStatusBarHeight(this.binding.statusBarView);

        // Both containers stay invisible until profile data arrives; bindUserHome makes
        // contentLayout visible at the end of a bind.
        this.binding.coordinatorLayout.setVisibility(View.INVISIBLE);
        this.binding.contentLayout.setVisibility(View.INVISIBLE);

        // A missing "uid" extra gives null, which the equals check on the next lines treats as
        // another user's page.
        this.userId = getIntent().getStringExtra("uid");
        this.isVisitor = getIntent().getBooleanExtra("visitor", false);

        this.binding.backIcon.setOnClickListener(new HomePageClickListener(this, 3));

        // Self mode shows the edit button and hides the bottom action bar and the more icon.
        if (getUser_2().getUser_id().equals(this.userId)) {
            this.binding.editButton.setVisibility(View.VISIBLE);
            this.binding.bottomLayout.setVisibility(View.GONE);
            this.binding.editButton.setOnClickListener(new HomePageClickListener(this, 4));
            this.binding.moreIcon.setVisibility(View.GONE);
        }

        // Attached in both modes; in self mode the icon is already hidden, so the listener cannot
        // be reached.
        this.binding.moreIcon.setOnClickListener(new HomePageClickListener(this, 5));

        AppUtils.dpToPx(this.mContext, 176.0f);

        this.binding.giftMoreText.setOnClickListener(new HomePageClickListener(this, 6));
        this.binding.likeIcon.setOnClickListener(new HomePageClickListener(this, 7));
        this.binding.actionText.setOnClickListener(new HomePageClickListener(this, 8));
        this.binding.placeholderLayout.setOnClickListener(new HomePageClickListener4(this, 4));
        this.binding.voicePlayIcon.setOnClickListener(new HomePageClickListener4(this, 9));
        this.binding.tipText.setOnClickListener(new HomePageClickListener4(this, 12));
        this.binding.sendGiftIcon.setOnClickListener(new HomePageClickListener(this, 9));

        // Bus subscriptions keyed by event name; each handler receives this activity and is
        // registered through the BaseActivity's mRxManager.
        mRxManager.on("event_recharge_ok", new EventHandler(this, 9));
        mRxManager.on("event_code_203", new HomePageEventAction(this, 1));
        mRxManager.on("event_call_start", new HomePageRefreshAction(this));
        mRxManager.on("event_fans_apply_ing", new HomePageGiftListener2(this));
        // registerForActivityResult must be called before the activity reaches STARTED, which
        // onCreate satisfies; openEditInfo relies on this launcher being set.
        this.editInfoLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new HomePageResultCallback(this));
        mRxManager.on("event_trends_del", new HomePageVisibilityListener2(this));
        mRxManager.on("event_fans_buy_ok", new HomePageCallback(this));
        mRxManager.on("event_fans_my_open", new HomePageEventAction(this, 0));

        // Flexbox managers wrap the attribute and tag chips onto new lines; nested scrolling is
        // turned off on each list so they move with the outer scroll view.
        FlexboxLayoutManager fbManager = new FlexboxLayoutManager(this.mContext);
        this.binding.infoList.setLayoutManager(fbManager);
        this.binding.infoList.setNestedScrollingEnabled(false);
        FlexboxLayoutManager tagManager = new FlexboxLayoutManager(this.mContext);
        this.binding.tagList.setLayoutManager(tagManager);
        this.binding.tagList.setNestedScrollingEnabled(false);
        // Talent and gift rows scroll horizontally, each with its own LinearLayoutManager since a
        // manager can belong to one RecyclerView only.
        LinearLayoutManager carManager = new LinearLayoutManager(this);
        carManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.binding.talentList.setLayoutManager(carManager);
        this.binding.talentList.setNestedScrollingEnabled(false);
        LinearLayoutManager pagManager = new LinearLayoutManager(this);
        pagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.binding.giftList.setLayoutManager(pagManager);
        this.binding.giftList.setNestedScrollingEnabled(false);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Posting on the view queues TaskRunner code 8 on the main thread after onCreate returns,
        // with a further 50ms delay.
        this.binding.coordinatorLayout.postDelayed(new TaskRunner(this, 8), 50L);

        this.userType = getUser_2().getType();
        // Subscription status is fetched only for someone else's page; on one's own page no
        // request is made.
        if (!getUser_2().getUser_id().equals(this.userId)) {
            getDataFromServer(ApiClient.api.get().getSubscribeStatus(this.userId), new HomePageCallback3(this, 1));
        }

        // Requested last so every view, listener and layout manager is in place before the
        // response can be bound.
        loadUserHome();
    }

    // Looks up a child view of the inflated layout and fails with its resource name when it is missing.
    private static View findRequiredView(View root, int id) {
        // Example: an id absent from the layout makes this throw NullPointerException with
        // "Missing required view with ID: " followed by the full resource name.
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final void onDestroy() {
        // The dialog's listener and callback are cleared so the dialog no longer calls back into
        // this activity after it is destroyed.
        GiftPickerDialog dialog = this.giftDialog;
        if (dialog != null) {
            dialog.setExtraClickListener(null);
            this.giftDialog.callback = null;
            this.giftDialog = null;
        }
        // Removing the pending runnable stops a delayed post from touching the views after
        // destruction.
        this.binding.tipText.removeCallbacks(this.hideTitleRunnable);
        releaseVoicePlayer();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyBack() {
        // Back is always consumed by returning true; the page closes through exitPage, which
        // handles a live voice player first.
        exitPage();
        return true;
    }

    /**
     * Requires userHome to be loaded; "need_level" is always 0 and "rengzheng" is 1 only when
     * real_name_auth is exactly "1", while null or any other value sends 0.
     */
    public static void openFanBuy(HomePageActivity activity) {
        Intent intent = new Intent(activity.mContext, UserFanBuyActivity.class);
        intent.putExtra("uid", activity.userId);
        intent.putExtra("need_level", 0);
        intent.putExtra("name", activity.userHome.getNickname());
        intent.putExtra("avatar", activity.userHome.getAvatar());
        if ("1".equals(activity.userHome.getReal_name_auth())) {
            intent.putExtra("rengzheng", 1);
        } else {
            intent.putExtra("rengzheng", 0);
        }
        activity.startActivity(intent);
    }

    /**
     * Finishes this page and then every VisitorActivity instance tracked by ActivityStack.
     */
    public final void exitToVisitor() {
        finish();
        ActivityStack.finishActivitiesOf(VisitorActivity.class);
    }

    public final void showGiftDialog() {
        // A new dialog is created on each call and replaces the stored reference; giftInfo is
        // copied as it stands and may still be null.
        this.giftDialog = new GiftPickerDialog();
        this.giftDialog.giftInfo = this.giftInfo;
        this.giftDialog.dimEnabled = true;
        this.giftDialog.setExtraClickListener(this.keyBackListener);
        this.giftDialog.callback = new HomePageGiftListener2(this);
        this.giftDialog.show(getSupportFragmentManager(), "GiftSelDialogFragment");
    }

    public final void loadUserHome() {
        // Used by onCreate and can be called again to reload; the response goes to
        // HomePageCallback3 with code 0.
        getDataFromServer(ApiClient.api.get().getUserProfile(this.userId), new HomePageCallback3(this, 0));
    }

    public final void requestContact() {
        // Visitors leave the page instead; without the checkHasXZAuth permission the call ends
        // silently; otherwise likeUser is sent with a null first argument.
        if (this.isVisitor) {
            exitToVisitor();
            return;
        }
        if (!checkHasXZAuth()) {
            return;
        }
        getDataFromServer(ApiClient.api.get().likeUser(null, this.userId), new HomePageCallback3(this, 3));
    }

    /**
     * Rebuilt from userHome's avatars on every bind and passed to the avatar pager's adapter.
     */
    public ArrayList<String> avatarUrls;
    public Dialog loadingDialog;
    /**
     * Set only by showGiftDialog and cleared in onDestroy.
     */
    public GiftPickerDialog giftDialog;
    public int viewPagerWidth;

    /**
     * Binds a loaded profile into the views. userHome must be non-null, and getAvatars must be
     * non-null because it is iterated unchecked. Indicators added by an earlier bind are removed
     * before the row is filled again.
     */
    public static void bindUserHome(HomePageActivity activity) {
        UserHomeInfos infoData;

        // Read once so the self checks near the end of the bind compare against the same id.
        String myId = activity.getUser_2().getUser_id();

        // Any gender value other than 2, including 0 or an unknown code, selects the second icon.
        if (activity.userHome.getGender() == 2) {   // 女
            activity.binding.genderIcon.setImageResource(2131231725);
        } else {
            activity.binding.genderIcon.setImageResource(2131231718);
        }

        activity.getUser_2().getGender();
        // A fresh list per bind, so avatars from an earlier bind never linger.
        activity.avatarUrls = new ArrayList<>();
        for (FileUrl fileUrl : activity.userHome.getAvatars()) {
            activity.avatarUrls.add(fileUrl.getFile_url());
        }
        MixedItemAdapter adapter = new MixedItemAdapter(activity.mContext, activity.avatarUrls);
        adapter.clickListener = new HomePageClickListener4(activity, 8);
        // Checked before setAdapter replaces the adapter; registering the page callback only on
        // the first bind keeps later binds from adding more callbacks.
        boolean firstBind = activity.binding.avatarPager.getAdapter() == null;
        activity.binding.avatarPager.setAdapter(adapter);
        // Jumps to position 1 with no smooth-scroll animation.
        activity.binding.avatarPager.setCurrentItem(1, false);
        if (firstBind) activity.binding.avatarPager.registerOnPageChangeCallback(new PageChangeListener(activity, 0));
        activity.binding.avatarPager.setOffscreenPageLimit(1);
        // Indicators are resized and shown only when there is more than one avatar.
        if (activity.avatarUrls.size() > 1) {
            int size = activity.avatarUrls.size();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int padding = AppUtils.dpToPx(activity.mContext, 60.0f);
            // Example: 1080px screen, 60dp at density 3 is 180px, so each indicator is (1080 -
            // 180) / 9 = 100px wide.
            int width = (metrics.widthPixels - padding) / 9;
            ViewGroup.LayoutParams params = activity.binding.firstIndicator.getLayoutParams();
            params.width = width;
            activity.binding.firstIndicator.setLayoutParams(params);
            params = activity.binding.secondIndicator.getLayoutParams();
            params.width = width;
            activity.binding.secondIndicator.setLayoutParams(params);
            // The layout's first two indicators are kept; extras added by an earlier bind are
            // removed, e.g. 4 children removes 2 starting at index 2.
            if (activity.binding.indicatorLayout.getChildCount() > 2) activity.binding.indicatorLayout.removeViews(2, activity.binding.indicatorLayout.getChildCount() - 2);
            // Adds size - 2 views so the row holds one indicator per avatar, e.g. 5 avatars gives
            // 3 new ones and 5 in total; all share secondIndicator's params object.
            for (int i = 2; i < size; ++i) {
                ImageView img = new ImageView(activity.mContext);
                img.setLayoutParams(params);
                img.setImageResource(2131231043);
                activity.binding.indicatorLayout.addView(img);
            }
            activity.binding.indicatorLayout.setVisibility(View.VISIBLE);
        }

        String avatarURL = activity.userHome.getAvatar();
        Activity netDialogHost = activity;

        int imageWidth = 0;
        ImageView targetImageView = activity.binding.avatarImage;
        CommonUtils2.loadImage(netDialogHost, avatarURL, imageWidth, targetImageView);

        CommonUtils2.loadImage(activity, avatarURL, 0, activity.binding.titleAvatarImage);
        activity.binding.titleNameText.setText(activity.userHome.getNickname());
        activity.binding.nicknameText.setText(activity.userHome.getNickname());
        // userType 2 hides the icon; otherwise "0" shows it with its current image, "3" shows it
        // with a different image, and any other status hides it.
        if (activity.userType == 2) {
            activity.binding.rongStatusIcon.setVisibility(View.GONE);
        } else {
            String rongStatus = activity.userHome.getUser_rong_status();
            if ("0".equals(rongStatus)) {
                activity.binding.rongStatusIcon.setVisibility(View.VISIBLE);
            } else if ("3".equals(rongStatus)) {
                activity.binding.rongStatusIcon.setVisibility(View.VISIBLE);
                activity.binding.rongStatusIcon.setImageResource(2131231720);
            } else {
                activity.binding.rongStatusIcon.setVisibility(View.GONE);
            }
        }
        // Shown only when real_name_auth is exactly "1".
        if ("1".equals(activity.userHome.getReal_name_auth())) {
            activity.binding.realNameIcon.setVisibility(View.VISIBLE);
        } else {
            activity.binding.realNameIcon.setVisibility(View.GONE);
        }
        String attitudeLevel = activity.userHome.getAttitude_level_name();
        // Matching ignores case, so "s" and "S" pick the same image; null or any other letter
        // hides the icon without changing its image.
        if ("S".equalsIgnoreCase(attitudeLevel)) {
            activity.binding.attitudeLevelIcon.setImageResource(2131232047);
        } else if ("A".equalsIgnoreCase(attitudeLevel)) {
            activity.binding.attitudeLevelIcon.setImageResource(2131232043);
        } else if ("B".equalsIgnoreCase(attitudeLevel)) {
            activity.binding.attitudeLevelIcon.setImageResource(2131232044);
        } else if ("C".equalsIgnoreCase(attitudeLevel)) {
            activity.binding.attitudeLevelIcon.setImageResource(2131232045);
        } else if ("D".equalsIgnoreCase(attitudeLevel)) {
            activity.binding.attitudeLevelIcon.setImageResource(2131232046);
        } else {
            activity.binding.attitudeLevelIcon.setVisibility(View.GONE);
        }
        int attract_level = activity.userHome.getAttract_level();
        // Levels 1 to 5 each pick an image; the visibility check below uses the same range, so 0
        // or 6 leaves the image unchanged and hides the icon.
        switch (attract_level) {
            case 1:
                activity.binding.attractLevelIcon.setImageResource(2131232534);
                break;
            case 2:
                activity.binding.attractLevelIcon.setImageResource(2131232535);
                break;
            case 3:
                activity.binding.attractLevelIcon.setImageResource(2131232536);
                break;
            case 4:
                activity.binding.attractLevelIcon.setImageResource(2131232537);
                break;
            case 5:
                activity.binding.attractLevelIcon.setImageResource(2131232538);
                break;
        }
        if (attract_level >= 1 && attract_level <= 5) {
            activity.binding.attractLevelIcon.setVisibility(View.VISIBLE);
        } else {
            activity.binding.attractLevelIcon.setVisibility(View.GONE);
        }
        activity.binding.ageText.setText(activity.userHome.getAge());
        // isNull decides emptiness; an empty city hides both the city text and its divider.
        if (activity.isNull(activity.userHome.getCity())) {
            activity.binding.cityText.setVisibility(View.GONE);
            activity.binding.cityDividerText.setVisibility(View.GONE);
        } else {
            activity.binding.cityText.setText(activity.userHome.getCity());
        }

        // A null infos object leaves height and weight null, which hides both texts below.
        UserHomeInfos stats = activity.userHome.getInfos();
        String height = null;
        String weight = null;
        if (stats != null) {
            height = stats.getHeight();
            weight = stats.getWeight();
        }
        // Hidden when empty or when the value is the literal "未完善"; the same test filters every
        // attribute further down.
        if (activity.isNull(height) || "未完善".equals(height)) {
            activity.binding.heightText.setVisibility(View.GONE);
        } else {
            activity.binding.heightText.setText(height);
        }
        if (activity.isNull(weight) || "未完善".equals(weight)) {
            activity.binding.weightText.setVisibility(View.GONE);
        } else {
            activity.binding.weightText.setText(weight);
        }
        // An empty introduction is replaced by fixed fallback text instead of hiding the view.
        if (activity.isNull(activity.userHome.getIntroduction())) {
            activity.binding.introductionText.setText("Ta还没有表达心声~去聊聊吧");
        } else {
            activity.binding.introductionText.setText(activity.userHome.getIntroduction());
        }

        SocialMedia social = activity.userHome.getSocial_media();
        if (social == null) {
            activity.binding.socialLayout.setVisibility(View.GONE);
        } else {
            // One listener instance is shared by every visible social icon; socialCount counts
            // icons left visible.
            HomePageClickListener4 socialClickListener = new HomePageClickListener4(activity, 6);
            int socialCount = 0;

            if (activity.isNull(social.getDouyin())) {
                activity.binding.douyinIcon.setVisibility(View.GONE);
            } else {
                activity.binding.douyinIcon.setOnClickListener(socialClickListener);
                socialCount++;
            }

            if (activity.isNull(social.getKuaishou())) {
                activity.binding.kuaishouIcon.setVisibility(View.GONE);
            } else {
                activity.binding.kuaishouIcon.setOnClickListener(socialClickListener);
                socialCount++;
            }
            if (activity.isNull(social.getXiaohongshu())) {
                activity.binding.xiaohongshuIcon.setVisibility(View.GONE);
            } else {
                activity.binding.xiaohongshuIcon.setOnClickListener(socialClickListener);
                socialCount++;
            }

            if (activity.isNull(social.getBilibili())) {
                activity.binding.bilibiliIcon.setVisibility(View.GONE);
            } else {
                activity.binding.bilibiliIcon.setOnClickListener(socialClickListener);
                socialCount++;
            }
            if (activity.isNull(social.getWeibo())) {
                activity.binding.weiboIcon.setVisibility(View.GONE);
            } else {
                activity.binding.weiboIcon.setOnClickListener(socialClickListener);
                socialCount++;
            }
            // Example: only two of the five fields set gives socialCount 2 and the row stays with
            // two icons; none set hides the whole row.
            if (socialCount == 0) {
                activity.binding.socialLayout.setVisibility(View.GONE);
            }
        }

        // Runs mid-bind because it reads userHome, which this method already requires to be set.
        activity.updateFollowerSection();
        // Items are appended by CallUtils2.addDictItem with a key and value, always in the order
        // career, annual_income, hometown, education, property, car.
        ArrayList attrs = new ArrayList<>();
        if ((infoData = activity.userHome.getInfos()) == null) {
            activity.binding.infoTitleText.setVisibility(View.GONE);
            activity.binding.infoList.setVisibility(View.GONE);
        } else {
            String career = infoData.getCareer();
            boolean hasContent = !activity.isNull(career) && !"未完善".equals(career);
            if (hasContent) {
                CallUtils2.addDictItem("career", attrs, career);
            }
            String income = infoData.getAnnual_income();
            hasContent = !activity.isNull(income) && !"未完善".equals(income);
            if (hasContent) {
                CallUtils2.addDictItem("annual_income", attrs, income);
            }
            String hometown = infoData.getHometown();
            hasContent = !activity.isNull(hometown) && !"未完善".equals(hometown);
            if (hasContent) {
                CallUtils2.addDictItem("hometown", attrs, hometown);
            }
            String education = infoData.getEducation();
            hasContent = !activity.isNull(education) && !"未完善".equals(education);
            if (hasContent) {
                CallUtils2.addDictItem("education", attrs, education);
            }
            String property = infoData.getProperty();
            hasContent = !activity.isNull(property) && !"未完善".equals(property);
            if (hasContent) {
                CallUtils2.addDictItem("property", attrs, property);
            }
            String vehicle = infoData.getCar();
            hasContent = !activity.isNull(vehicle) && !"未完善".equals(vehicle);
            if (hasContent) {
                CallUtils2.addDictItem("car", attrs, vehicle);
            }

            // When every attribute was filtered out, the title and list are hidden just as when
            // infos is null.
            if (attrs.size() > 0) {
                MultiTypeAdapter6 fbAdapter = new MultiTypeAdapter6(activity.mContext, attrs);
                activity.binding.infoList.setAdapter(fbAdapter);
            } else {
                activity.binding.infoTitleText.setVisibility(View.GONE);
                activity.binding.infoList.setVisibility(View.GONE);
            }
        }

        // Stored on the activity; a non-empty list is shown with MultiTypeAdapter7 in mode 2, with
        // updating set before the adapter is attached.
        activity.tags = activity.userHome.getTags();
        if (!activity.isListNull(activity.tags)) {
            activity.binding.tagsTitleText.setVisibility(View.VISIBLE);
            activity.binding.tagList.setVisibility(View.VISIBLE);
            MultiTypeAdapter7 tagAdapter = new MultiTypeAdapter7(activity.mContext, activity.tags, 2);
            tagAdapter.updating = true;
            activity.binding.tagList.setAdapter(tagAdapter);
        } else {
            activity.binding.tagsTitleText.setVisibility(View.GONE);
            activity.binding.tagList.setVisibility(View.GONE);
        }
        List<TalentRecode> talents = activity.userHome.getTalents();
        List<Trends> trendsList = null;
        // An empty or null talent list hides its title, more link and list together.
        if (activity.isListNull(talents)) {
            activity.binding.talentTitleText.setVisibility(View.GONE);
            activity.binding.talentMoreText.setVisibility(View.GONE);
            activity.binding.talentList.setVisibility(View.GONE);
        } else {
            GiftTalentAdapter talentAdapter = new GiftTalentAdapter(activity.mContext, talents, 1);
            // The talent footer is enabled only when user_rong_status is exactly "0".
            if ("0".equals(activity.userHome.getUser_rong_status())) {
                talentAdapter.showFooter = true;
            }
            talentAdapter.clickListener = new HomePageClickListener4(activity, 11);
            activity.binding.talentList.setAdapter(talentAdapter);
        }
        TotalData<Trends> totalTrends = activity.userHome.getTrends();
        // Each trend is flattened into one entry per content file, so getTrend_content must be
        // non-null; trendItems keeps its old value when no trends arrive.
        if (totalTrends != null && !activity.isListNull(totalTrends.getList())) {
            trendsList = totalTrends.getList();
            Trends tmpTrend;
            ArrayList<Trends> flatList = new ArrayList<>();
            activity.trendItems = flatList;
            for (Trends trend : trendsList) {
                for (FileUrl fileUrl : trend.getTrend_content()) {
                    tmpTrend = new Trends();
                    tmpTrend.setTrend_id(trend.getTrend_id());
                    tmpTrend.setTrend_type(trend.getTrend_type());
                    // Types 3 and 4 copy the trend's thumb; other types get a one-file list.
                    // Example: a type 1 trend with 3 images yields 3 entries, one image each, all
                    // with the same id.
                    if (trend.getTrend_type() == 3 || trend.getTrend_type() == 4) {
                        tmpTrend.setThumb(trend.getThumb());
                    } else {
                        ArrayList<FileUrl> urlList = new ArrayList<>();
                        urlList.add(fileUrl);
                        tmpTrend.setTrend_content(urlList);
                    }
                    flatList.add(tmpTrend);
                }
            }
        }

        // Both fragments get the same uid and from_home true; page 0 is TrendsFragment and page 1
        // is TrendListFragment2, matching the first and second tab listeners.
        TrendListFragment2 trendListFrag = new TrendListFragment2();
        Bundle trendArgs = new Bundle();
        trendArgs.putString("uid", activity.userId);
        trendArgs.putBoolean("from_home", true);
        trendListFrag.setArguments(trendArgs);
        TrendsFragment trendsFrag = new TrendsFragment();
        Bundle trendsArgs = new Bundle();
        trendsArgs.putString("uid", activity.userId);
        trendsArgs.putBoolean("from_home", true);
        trendsFrag.setArguments(trendsArgs);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(trendsFrag);
        fragments.add(trendListFrag);
        FragmentListAdapter fragmentAdapter = new FragmentListAdapter(activity, fragments);
        activity.binding.contentPager.setOffscreenPageLimit(1);
        activity.binding.contentPager.setAdapter(fragmentAdapter);
        activity.binding.contentPager.setNestedScrollingEnabled(false);
        activity.binding.firstTabText.setOnClickListener(new HomePageClickListener(activity, 1));
        activity.binding.secondTabText.setOnClickListener(new HomePageClickListener(activity, 2));
        activity.binding.contentPager.registerOnPageChangeCallback(new PageChangeListener(activity, 1));

        List<Gift> datalist;
        if (!activity.isListNull(activity.userHome.getGifts())) {
            activity.gifts = activity.userHome.getGifts();
            // More than 10 gifts shows only the first 10 plus a footer, e.g. 14 gifts show 10 and
            // a footer; exactly 10 shows all without one, and the adapter then shares the
            // activity's list object.
            if (activity.gifts.size() > 10) {
                datalist = new ArrayList<>();
                for (int i = 0; i < 10; ++i) {
                    datalist.add(activity.gifts.get(i));
                }
            } else {
                datalist = activity.gifts;
            }
            GiftTalentAdapter giftAdapter = new GiftTalentAdapter(activity.mContext, datalist, 0);
            if (activity.gifts.size() > 10) {
                giftAdapter.showFooter = true;
            } else {
                giftAdapter.showFooter = false;
            }
            giftAdapter.clickListener = new HomePageClickListener4(activity, 0);
            activity.binding.giftList.setAdapter(giftAdapter);
            activity.binding.giftEmptyText.setVisibility(View.GONE);
        } else {
            activity.binding.giftEmptyText.setVisibility(View.VISIBLE);
        }
        // On one's own page the more link is relabeled and its listener replaces the one set in
        // onCreate.
        if (myId.equals(activity.userId)) {
            activity.binding.giftMoreText.setText("礼物记录");
            activity.binding.giftMoreText.setOnClickListener(new HomePageClickListener4(activity, 1));
        }

        // The like icon is shown only for another user's page; is_like "0" selects one image, and
        // any other value including null selects the second.
        if (!myId.equals(activity.userId)) {
            activity.binding.likeIcon.setVisibility(View.VISIBLE);
            if ("0".equals(activity.userHome.getIs_like())) {
                activity.binding.likeIcon.setImageResource(2131231735);
            } else {
                activity.binding.likeIcon.setImageResource(2131231736);
            }
        }

        // Swaps the loading placeholder for the content once the bind is complete.
        activity.binding.placeholderLayout.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.tipText.postDelayed(activity.hideTitleRunnable, 50L);
        VoiceSign voiceSign = activity.userHome.getVoice_sign();
        // The voice row appears only with a non-empty attachment; e.g. getDuring of 12 shows
        // "12s".
        if (voiceSign != null && !activity.isNull(voiceSign.getAttachment())) {
            activity.binding.voiceLayout.setVisibility(View.VISIBLE);
            activity.binding.voiceDurationText.setText(voiceSign.getDuring() + "s");
            // firstVoicePlay makes playback start automatically only on the first bind of this
            // activity instance; later binds leave playback to the user.
            if (activity.firstVoicePlay) {
                activity.firstVoicePlay = false;
                activity.playVoiceSign();
            }
        } else {
            activity.binding.voiceLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Flattened trend entries built by bindUserHome, one per content file.
     */
    public ArrayList<Trends> trendItems;
    /**
     * Copied into each gift dialog when it is opened; may be null until set.
     */
    public GiftInfo giftInfo;
    /**
     * Full gift list from the profile, of which at most 10 reach the gift row.
     */
    public List<Gift> gifts;

    public static void openEditInfo(HomePageActivity activity) {
        // Relies on editInfoLauncher registered in onCreate; the result goes to
        // HomePageResultCallback.
        Intent intent = new Intent(activity.mContext, EditInfoActivity.class);
        activity.editInfoLauncher.launch(intent);
    }

    public static void adjustViewPagerHeight(HomePageActivity activity) {
        // Must run after layout, since getHeight and getTop return 0 before it; the pager then
        // fills the space below the tab anchor minus 36dp.
        int screenHeight = activity.binding.coordinatorLayout.getHeight();
        ViewGroup.LayoutParams params = activity.binding.contentPager.getLayoutParams();
        int headerTop = activity.binding.tabAnchorView.getTop();
        int th = AppUtils.dpToPx(activity.mContext, 36.0f);
        // Example: coordinator 2000px, anchor top 800px, 36dp at density 3 is 108px, giving a
        // height of 1092px and headerHeight 908px.
        params.height = screenHeight - headerTop - th;
        StringBuilder builder = new StringBuilder("viewPager2.setLayoutParams: params.height ");
        builder.append(params.height).append(", screenHeight=").append(screenHeight).append(", th=");
        activity.log_d(builder.append(th).toString());
        activity.binding.contentPager.setLayoutParams(params);
        activity.headerHeight = headerTop + th;
        // The cast requires contentPager to be a direct child of the CoordinatorLayout; any other
        // parent's params would throw ClassCastException.
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) activity.binding.contentPager.getLayoutParams()).getBehavior();
        if (behavior instanceof HeaderViewScrollingBehavior) {
            activity.headerBehavior = (HeaderViewScrollingBehavior) behavior;
            int headerHeight = activity.headerHeight;
            // offsetAdjusted makes the subtraction from headerOffset happen once per behavior.
            // Calling this again will not shrink the range twice, and a later change in
            // headerHeight is not reapplied.
            if (!activity.headerBehavior.offsetAdjusted) {
                activity.headerBehavior.headerOffset -= headerHeight;
                activity.headerBehavior.offsetAdjusted = true;
            }
            // Replaced on every call, so the behavior always reports to a fresh
            // HomePageRefreshAction for this activity.
            activity.headerBehavior.host = new HomePageRefreshAction(activity);
        }
    }

    /**
     * Layout for the fan section. For oneself, only is_activate_follower == 1
     * counts as active. For others, only 0 counts as inactive. That case hides the section and
     * returns before any listener is attached.
     */
    public final void updateFollowerSection() {
        // Self mode always shows the section; another user's section depends on
        // is_activate_follower.
        boolean isSelf = getUser_2().getUser_id().equals(this.userId);
        if (isSelf) {
            this.binding.fansTitleText.setText("我的粉丝圈");
            this.binding.myFansLayout.setVisibility(View.VISIBLE);
            this.binding.fansCountText.setVisibility(View.GONE);
            this.binding.myFansLayout.setOnClickListener(new HomePageClickListener4(this, 2));
            // Active: the benefit link is shown and the action button is 122dp wide; otherwise the
            // button fills the width with the open prompt.
            if (this.userHome.getIs_activate_follower() == 1) {
                this.binding.fansBenefitText.setText("已开通 查看权益");
                this.binding.fansBenefitText.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = this.binding.fansActionText.getLayoutParams();
                params.width = AppUtils.dpToPx(this.mContext, 122.0f);
                this.binding.fansActionText.setLayoutParams(params);
                this.binding.fansActionText.setText("分享拉粉");
            } else {
                this.binding.fansBenefitText.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = this.binding.fansActionText.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.binding.fansActionText.setLayoutParams(params);
                this.binding.fansActionText.setText("开通粉丝圈");
            }
        } else {
            if (this.userHome.getIs_activate_follower() == 0) {
                this.binding.fansTitleText.setVisibility(View.GONE);
                this.binding.fansCountText.setVisibility(View.GONE);
                this.binding.fansLayout.setVisibility(View.GONE);
                return;
            }
            this.binding.fansCountText.setText("132人已加入互动");
            // Example: a follower count of 5 gives "5人已加入互动".
            this.binding.fansCountText.setText(this.userHome.getFollower_user_count() + "人已加入互动");
            // A non-follower sees the price description in a full-width button; a follower sees
            // the expiration date and a 98dp button.
            if (this.userHome.getIs_follower() == 0) {
                this.binding.fansBenefitText.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = this.binding.fansActionText.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.binding.fansActionText.setLayoutParams(params);
                this.binding.fansActionText.setText(this.userHome.getDisplay_price_desc() + "  成为Ta的粉丝");
            } else {
                this.binding.fansBenefitText.setText("粉丝权益至 " + this.userHome.getExpiration_date());
                this.binding.fansBenefitText.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = this.binding.fansActionText.getLayoutParams();
                params.width = AppUtils.dpToPx(this.mContext, 98.0f);
                this.binding.fansActionText.setLayoutParams(params);
                this.binding.fansActionText.setText("去互动");
            }
        }
        // Reached in every case except the hidden one above, so these listeners exist only when
        // the section is visible.
        this.binding.fansActionText.setOnClickListener(new HomePageClickListener4(this, 3));
        this.binding.fansBenefitText.setOnClickListener(new HomePageClickListener4(this, 5));
    }

    /**
     * Returns mContext from BaseActivity; every one of the static host accessors below returns
     * that same field.
     */
    public static Activity getHostActivity(HomePageActivity activity) {
        return activity.mContext;
    }

    public static Activity getDialogHost(HomePageActivity activity) {
        return activity.mContext;
    }

    public static Activity getPickerHost(HomePageActivity activity) {
        return activity.mContext;
    }

    public static Activity getShareHost(HomePageActivity activity) {
        return activity.mContext;
    }

    public static Activity getDetailHost(HomePageActivity activity) {
        return activity.mContext;
    }

    public static Activity getRechargeHost(HomePageActivity activity) {
        return activity.mContext;
    }

    public static Activity getGiftHost(HomePageActivity activity) {
        return activity.mContext;
    }

    public final void playVoiceSign() {
        // With no player: create one, set the source, prepare asynchronously, then attach
        // listeners. MediaPlayer created on the main thread posts its events to that thread's
        // looper, so attaching them after prepareAsync within this call still catches the prepared
        // event.
        if (this.voicePlayer == null) {
            this.voicePlayer = new MediaPlayer();
            try {
                // Requires userHome and its voice sign to be non-null; bindUserHome only calls
                // this after checking the attachment.
                VoiceSign voiceSign = this.userHome.getVoice_sign();
                this.voicePlayer.setDataSource(voiceSign.getAttachment());
                this.voicePlayer.prepareAsync();
                this.voicePlayer.setOnPreparedListener(new MediaPreparedListener(this, 0));
                this.voicePlayer.setOnCompletionListener(new MediaCompletionListener(this, 0));
                this.binding.voicePlayIcon.setImageResource(2131233096);
                // Set before preparation finishes, so isVoicePlaying means playback was requested,
                // not that sound is already playing.
                this.isVoicePlaying = true;
            } catch (IOException e) {
                e.printStackTrace();
                // On an IOException the player is released and the field nulled, so the next call
                // creates a fresh one instead of reusing a broken player.
                this.voicePlayer.release();
                this.voicePlayer = null;
            }
        } else if (!this.voicePlayer.isPlaying()) {
            this.voicePlayer.start();
            this.binding.voicePlayIcon.setImageResource(2131233096);
            this.isVoicePlaying = true;
            this.binding.voiceAnimation.playAnimation();
        }
    }

    public static void showAvatarPreview(HomePageActivity activity, int index) {
        // Nothing opens when the avatar list is null or empty; index is passed to the preview
        // unchecked.
        if (activity.isListNull(activity.userHome.getAvatars())) {
            return;
        }
        ArrayList<ImageInfos> urls = new ArrayList<>();
        for (FileUrl fileUrl : activity.userHome.getAvatars()) {
            urls.add(new ImageInfos(fileUrl.getFile_url()));
        }
        ShowPicAnimationActivity.startPreview(activity.mContext, index, urls);
    }

    /**
     * Tag list from the last bind, shown in tagList.
     */
    public List tags;
    /**
     * Cleared on the first bind with a voice sign so auto-play happens once per activity instance.
     */
    public boolean firstVoicePlay = true;
    /**
     * True from the moment playback is requested until releaseVoicePlayer clears it.
     */
    public boolean isVoicePlaying = false;

    public static void updateIndicator(HomePageActivity activity, int currentPage) {
        // Highlights the child at currentPage and resets all others; a page outside the child
        // range leaves every indicator in the normal state.
        int childCount = activity.binding.indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            ImageView indicator = (ImageView) activity.binding.indicatorLayout.getChildAt(i);
            if (i == currentPage) {
                indicator.setImageResource(2131231195);
                continue;
            }
            indicator.setImageResource(2131231043);
        }
    }

    public static void updateTitleAlpha(HomePageActivity activity, int scrollDistance) {
        int newAlpha;
        // Measured lazily from the laid-out avatar; if its top is still 0 the offset stays 0 and
        // the whole method does nothing until a later call.
        if (activity.headerTopOffset == 0) {
            activity.headerTopOffset = activity.binding.avatarImage.getTop();
            if (activity.headerTopOffset > 0) {
                activity.headerTopOffset += activity.binding.avatarImage.getHeight();
            }
        }
        if (activity.collapseDistance == 0) {
            activity.collapseDistance = AppUtils.dpToPx(activity.mContext, 55.0f);
        }
        if (activity.headerTopOffset > 0) {
            if (scrollDistance < activity.headerTopOffset) {
                newAlpha = 0;
            } else {
                // Example: offset 600px and span 165px; scroll 500 gives 0, 682 gives 82*100/165 =
                // 49 (integer division), and 800 or more gives 100.
                newAlpha = scrollDistance >= activity.headerTopOffset + activity.collapseDistance ? 100 : ((scrollDistance - activity.headerTopOffset) * 100) / activity.collapseDistance;
            }
            if (newAlpha > 100) {
                newAlpha = 100;
            }
            // Only a changed percent repaints, so steady scrolling inside one percent step costs
            // nothing.
            if (newAlpha != activity.titleAlphaPercent) {
                activity.titleAlphaPercent = newAlpha;
                // Example: 49 percent gives round(0.49 * 255) = 125, so the color is white with
                // alpha 0x7D, i.e. 0x7DFFFFFF.
                int alpha = Math.min(255, Math.max(0, (int) Math.round(((double) newAlpha / 100.0) * 255.0)));
                int color = 0xFFFFFF | (alpha << 24);
                activity.binding.statusBarView.setBackgroundColor(color);
                activity.binding.titleLayout.setBackgroundColor(color);
                float alphaFloat = (float) newAlpha / 100.0f;
                activity.binding.titleAvatarImage.setAlpha(alphaFloat);
                activity.binding.titleNameText.setAlpha(alphaFloat);
            }
        }
    }

    /**
     * Registered in onCreate and used by openEditInfo.
     */
    public ActivityResultLauncher editInfoLauncher;
    /**
     * Set by adjustViewPagerHeight when contentPager's behavior is a HeaderViewScrollingBehavior;
     * null otherwise.
     */
    public HeaderViewScrollingBehavior headerBehavior;
}
