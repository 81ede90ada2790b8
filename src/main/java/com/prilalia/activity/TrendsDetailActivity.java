/*
 * Shows one trend post in detail: author info, title, pictures or a video cover, like and comment
 * counts, a comment input with an emoji panel, and comment and likes fragments in a shared
 * container. onCreate looks up every required view and fails with the name of the first one
 * missing. It then wires listeners, hides the content and requests the trend detail using the
 * stored location. bindTrendDetail fills the views from the trend field and reveals them. Comment
 * entry goes through startNewComment, replyToComment and focusCommentInput, which share replyTo
 * and are refused once auditBlocked is set; switchFragment keeps one fragment per class and only
 * toggles their visibility, and onDestroy cancels subscriptions and posts the trend on the bus.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrendsAdapter;
import app.binding2.TitleBarBinding2;
import app.binding2.TrendsDetailBinding;
import app.bus.TagBus;
import app.dispatch.CallbackRouter;
import app.callback.TaskRunnable;
import app.callback.TaskRunner;
import app.common.CommonUtils2;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import toast.ToastUtil;
import app.ui4.AppUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.BaseRequestManager;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.fragment.TrendLikesFragment;
import com.dx.prilalia.fragment.TrendsCommentFragment;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.TrendsComment;
import com.dx.prilalia.model.User;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.EmojiView;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeButton;
import com.prilalia.app.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the detail screen's state across its callbacks. Many helpers are static methods that take
 * the activity, and those that touch binding may only run after onCreate has assigned it.
 */
public class TrendsDetailActivity extends BaseActivity {
    public final CallbackRouter actionHandler;
    /**
     * Typed holder of every required view. It is assigned in onCreate only after each lookup has
     * succeeded, so it is null before that and stays null if onCreate threw.
     */
    public TrendsDetailBinding binding;
    /**
     * One shared listener built with selector 0. It is attached to the cover image when a picture
     * trend has exactly one image; the other TrendsDetailClickListener2 instances made in onCreate
     * use selectors 1 to 3.
     */
    public final TrendsDetailClickListener2 clickListener;
    public int currentPage = 0;
    /**
     * Taken from the launching intent's "id" extra, and null when that extra is absent. It goes
     * into the detail request and into each new fragment's arguments under "trend_id".
     */
    public String trendId;
    /**
     * Created in onCreate and unsubscribed in onDestroy, which cancels every subscription added to
     * it in between.
     */
    public CompositeSubscription subscriptions;
    /**
     * The trend being displayed. bindTrendDetail and playFirstVideo dereference it, so it must be
     * set before either runs; onDestroy posts it on the bus.
     */
    public Trends trend;
    /**
     * The comment that the next send replies to; null means a new top-level comment.
     * startNewComment clears it and replyToComment sets it.
     */
    public TrendsComment replyTo;
    /**
     * Static, so this value and lastTrendIdCache are shared by every instance in the process
     * instead of starting fresh per screen.
     */
    public static long lastClickTime;
    public static String lastTrendIdCache;
    /**
     * Set to true in bindTrendDetail for check status 2 or 3, and never reset to false in this
     * class. While it is true, startNewComment, focusCommentInput and replyToComment only show a
     * refusal toast and return.
     */
    public boolean auditBlocked = false;

    /**
     * Runs before onCreate, so binding and trend are still null when these objects receive the
     * activity.
     */
    public TrendsDetailActivity() {
        new ActionDispatcher(this, 12);
        actionHandler = new CallbackRouter(this, 14);
        clickListener = new TrendsDetailClickListener2(this, 0);
    }

    /**
     * Reads the input text at call time and wraps the result of EtasUtils.containsBannedKey in a
     * one-item Observable. Observable.just holds an already computed value, so text typed after
     * this call does not change what subscribers receive.
     */
    public static Observable checkCommentSafe(TrendsDetailActivity activity) {
        String comment = activity.binding.commentInput.getText().toString();
        return Observable.just(Boolean.valueOf(com.valmeza.etas.utils.EtasUtils.containsBannedKey(activity.mappContext, comment)));
    }

    /**
     * Prepares the input for a new top-level comment: clearing replyTo and resetting the hint
     * undoes an earlier replyToComment. When auditBlocked is set it only shows the toast, so any
     * reply target and hint stay in place.
     */
    public static void startNewComment(TrendsDetailActivity activity) {
        if (activity.auditBlocked) {
            ToastUtil.show("未审核通过不能操作");
            return;
        }
        activity.replyTo = null;
        activity.binding.commentInput.setHint("请输入评论");
        activity.binding.commentInput.requestFocus();
        activity.mInputMethodManager.showSoftInput(activity.binding.commentInput, 0);
    }

    public static void toggleEmojiPanel(TrendsDetailActivity activity) {
        // A getVisibility() of 0 is View.VISIBLE. With the panel open, this branch closes it, puts
        // back the same toggle image that switchToInfoTab restores, and hands focus back to the
        // keyboard.
        if (activity.binding.emojiView.getVisibility() == 0) {
            activity.binding.emojiView.setVisibility(View.GONE);
            activity.binding.emojiToggle.setImageResource(2131232825);
            activity.binding.commentInput.requestFocus();
            activity.mInputMethodManager.showSoftInput(activity.binding.commentInput, 0);
            return;
        }
        // Panel closed: the keyboard is hidden first, and a TaskRunner with selector 11 is posted
        // on the toggle view to run 200 ms later. This branch does not change the emoji view's
        // visibility itself.
        InputMethodManager imm = activity.mInputMethodManager;
        imm.hideSoftInputFromWindow(activity.binding.commentInput.getWindowToken(), 0);
        activity.binding.emojiToggle.postDelayed(new TaskRunner(activity, 11), 200L);
    }

    /**
     * Selects the likes tab. The comment indicator goes INVISIBLE, which keeps its space, and
     * the likes indicator becomes VISIBLE.
     */
    public static void switchToInfoTab(TrendsDetailActivity activity) {
        // The two tab labels receive two different text colors to mark which tab is selected.
        activity.binding.commentTab.setTextColor(-7697782);
        activity.binding.commentTabIndicator.setVisibility(View.INVISIBLE);
        activity.binding.likeTab.setTextColor(-13421773);
        activity.binding.likeTabIndicator.setVisibility(View.VISIBLE);
        // switchFragment hides the comments fragment rather than removing it, so its state is kept
        // for when the comment tab is chosen again.
        activity.switchFragment(TrendLikesFragment.class);
        // Because the comment bar is hidden below, the keyboard is dismissed first, and an open
        // emoji panel is closed with the same steps as the open branch of toggleEmojiPanel.
        activity.mInputMethodManager.hideSoftInputFromWindow(activity.binding.commentInput.getWindowToken(), 0);
        if (activity.binding.emojiView.getVisibility() == 0) {
            activity.binding.emojiView.setVisibility(View.GONE);
            activity.binding.emojiToggle.setImageResource(2131232825);
        }
        // The comment bar is hidden on the likes tab; this method has no step that shows it again.
        activity.binding.commentBar.setVisibility(View.GONE);
    }

    /**
     * Same computation as checkCommentSafe. The current text is checked once, at call time, and
     * the emitted Boolean is true when containsBannedKey finds a match.
     */
    public static Observable validateCommentText(TrendsDetailActivity activity) {
        String comment = activity.binding.commentInput.getText().toString();
        return Observable.just(Boolean.valueOf(com.valmeza.etas.utils.EtasUtils.containsBannedKey(activity.mappContext, comment)));
    }

    /**
     * Static accessor for the inherited input-method manager; getImeManager below returns the same
     * field.
     */
    public static InputMethodManager getInputMethodManager(TrendsDetailActivity activity) {
        return activity.mInputMethodManager;
    }

    public static InputMethodManager getImeManager(TrendsDetailActivity activity) {
        return activity.mInputMethodManager;
    }

    /**
     * Focuses the input and raises the keyboard without touching replyTo or the hint, so an active
     * reply target is kept. The call is refused while auditBlocked is set.
     */
    public final void focusCommentInput() {
        if (this.auditBlocked) {
            ToastUtil.show("未审核通过不能操作");
            return;
        }
        this.binding.commentInput.requestFocus();
        this.mInputMethodManager.showSoftInput(this.binding.commentInput, 0);
    }

    /**
     * Turns the input into a reply to the given comment: the hint shows the reply prefix followed
     * by the author's nickname, and replyTo keeps the comment for sending. comment must be
     * non-null, because its nickname is read only after the keyboard has already been shown.
     */
    public final void replyToComment(TrendsComment comment) {
        if (this.auditBlocked) {
            ToastUtil.show("未审核通过不能操作");
            return;
        }
        this.binding.commentInput.requestFocus();
        this.mInputMethodManager.showSoftInput(this.binding.commentInput, 0);
        this.binding.commentInput.setHint("回复@" + comment.getUser_nickname());
        this.replyTo = comment;
    }

    /**
     * Dismisses the soft keyboard as the screen closes, using the focused view's window token.
     * When no view has focus, the hide step is skipped.
     */
    @Override
    public final void finish() {
        View view = getCurrentFocus();
        if (view != null) {
            this.mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and each required view is then found by id with
        // AppUtils2.findViewByIdRecursive. missingId is updated before each lookup, so a null
        // result drops through the nested ifs to the throw with that id.
        View rootView = getLayoutInflater().inflate(2131493038, null, false);
        int missingId = 2131296354;
        // For example, if every lookup up to the send button succeeds but the container is absent,
        // missingId equals R.id.container when the chain ends, and the exception reports that
        // resource's name.
        ShapeButton userActionButton = (ShapeButton) AppUtils2.findViewByIdRecursive(2131296354, rootView);
        if (userActionButton != null) {
            missingId = 2131296366;
            TextView ageText = (TextView) AppUtils2.findViewByIdRecursive(2131296366, rootView);
            if (ageText != null) {
                missingId = 2131296400;
                LottieAnimationView likeAnimation = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131296400, rootView);
                if (likeAnimation != null) {
                    missingId = 2131296439;
                    ImageView badgeIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131296439, rootView);
                    if (badgeIcon != null) {
                        missingId = 2131296469;
                        ImageView avatarImage = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, rootView);
                        if (avatarImage != null) {
                            missingId = 2131296552;
                            LinearLayout commentBar = (LinearLayout) AppUtils2.findViewByIdRecursive(2131296552, rootView);
                            if (commentBar != null) {
                                missingId = 2131296712;
                                ImageView emojiToggle = (ImageView) AppUtils2.findViewByIdRecursive(2131296712, rootView);
                                if (emojiToggle != null) {
                                    missingId = 2131296779;
                                    ShapeButton sendButton = (ShapeButton) AppUtils2.findViewByIdRecursive(2131296779, rootView);
                                    if (sendButton != null) {
                                        missingId = R.id.container;
                                        // The container is only checked, not stored in the
                                        // binding. switchFragment adds its fragments into
                                        // R.id.container, so this check makes sure it exists.
                                        if ((FrameLayout) AppUtils2.findViewByIdRecursive(R.id.container, rootView) != null) {
                                            missingId = io.rong.imkit.R.id.content;
                                            TextView titleText = (TextView) AppUtils2.findViewByIdRecursive(io.rong.imkit.R.id.content, rootView);
                                            if (titleText != null) {
                                                missingId = 2131296846;
                                                ImageView ownerMenuButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296846, rootView);
                                                if (ownerMenuButton != null) {
                                                    missingId = 2131296921;
                                                    EditText commentInput = (EditText) AppUtils2.findViewByIdRecursive(2131296921, rootView);
                                                    if (commentInput != null) {
                                                        missingId = 2131296948;
                                                        EmojiView emojiView = (EmojiView) AppUtils2.findViewByIdRecursive(2131296948, rootView);
                                                        if (emojiView != null) {
                                                            missingId = 2131297081;
                                                            ImageView genderIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297081, rootView);
                                                            if (genderIcon != null) {
                                                                missingId = 2131297320;
                                                                ConstraintLayout inputBar = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131297320, rootView);
                                                                if (inputBar != null) {
                                                                    missingId = 2131297366;
                                                                    ImageView coverImage = (ImageView) AppUtils2.findViewByIdRecursive(2131297366, rootView);
                                                                    if (coverImage != null) {
                                                                        missingId = 2131297367;
                                                                        ImageView playIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297367, rootView);
                                                                        if (playIcon != null) {
                                                                            missingId = 2131297514;
                                                                            FrameLayout mediaContainer = (FrameLayout) AppUtils2.findViewByIdRecursive(2131297514, rootView);
                                                                            if (mediaContainer != null) {
                                                                                missingId = 2131297637;
                                                                                TextView nicknameText = (TextView) AppUtils2.findViewByIdRecursive(2131297637, rootView);
                                                                                if (nicknameText != null) {
                                                                                    missingId = 2131297773;
                                                                                    // Checked for presence only and not kept in the
                                                                                    // binding; a null result still aborts onCreate.
                                                                                    if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131297773, rootView) != null) {
                                                                                        missingId = 2131297835;
                                                                                        RecyclerView picList = (RecyclerView) AppUtils2.findViewByIdRecursive(2131297835, rootView);
                                                                                        if (picList != null) {
                                                                                            missingId = 2131297849;
                                                                                            TextView commentCountText = (TextView) AppUtils2.findViewByIdRecursive(2131297849, rootView);
                                                                                            if (commentCountText != null) {
                                                                                                missingId = 2131297852;
                                                                                                ImageView commentIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297852, rootView);
                                                                                                if (commentIcon != null) {
                                                                                                    missingId = 2131297854;
                                                                                                    View commentTabIndicator = AppUtils2.findViewByIdRecursive(2131297854, rootView);
                                                                                                    if (commentTabIndicator != null) {
                                                                                                        missingId = 2131297856;
                                                                                                        TextView commentTab = (TextView) AppUtils2.findViewByIdRecursive(2131297856, rootView);
                                                                                                        if (commentTab != null) {
                                                                                                            missingId = 2131297917;
                                                                                                            ProgressView loadingView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, rootView);
                                                                                                            if (loadingView != null) {
                                                                                                                missingId = 2131298209;
                                                                                                                RelativeLayout coverLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298209, rootView);
                                                                                                                if (coverLayout != null) {
                                                                                                                    missingId = 2131298243;
                                                                                                                    NestedScrollView scrollView = (NestedScrollView) AppUtils2.findViewByIdRecursive(2131298243, rootView);
                                                                                                                    if (scrollView != null) {
                                                                                                                        missingId = 2131298535;
                                                                                                                        // Like the checks above, the three LinearLayout
                                                                                                                        // lookups here are required but not kept in the
                                                                                                                        // binding.
                                                                                                                        if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131298535, rootView) != null) {
                                                                                                                            missingId = 2131298537;
                                                                                                                            View divider = AppUtils2.findViewByIdRecursive(2131298537, rootView);
                                                                                                                            if (divider != null) {
                                                                                                                                missingId = 2131298538;
                                                                                                                                if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131298538, rootView) != null) {
                                                                                                                                    missingId = 2131298539;
                                                                                                                                    if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131298539, rootView) != null) {
                                                                                                                                        missingId = 2131298606;
                                                                                                                                        View view3 = AppUtils2.findViewByIdRecursive(2131298606, rootView);
                                                                                                                                        if (view3 != null) {
                                                                                                                                            // The included title bar gets its own binding from
                                                                                                                                            // the view found here, and the back icon and title
                                                                                                                                            // text below are reached through it.
                                                                                                                                            TitleBarBinding2 titleBarBinding = TitleBarBinding2.bind(view3);
                                                                                                                                            missingId = 2131298695;
                                                                                                                                            ImageView auditStatusIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298695, rootView);
                                                                                                                                            if (auditStatusIcon != null) {
                                                                                                                                                missingId = 2131298877;
                                                                                                                                                View coverMask = AppUtils2.findViewByIdRecursive(2131298877, rootView);
                                                                                                                                                if (coverMask != null) {
                                                                                                                                                    missingId = 2131298883;
                                                                                                                                                    ImageView tagIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298883, rootView);
                                                                                                                                                    if (tagIcon != null) {
                                                                                                                                                        missingId = 2131298981;
                                                                                                                                                        ImageView likeIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298981, rootView);
                                                                                                                                                        if (likeIcon != null) {
                                                                                                                                                            missingId = 2131298986;
                                                                                                                                                            View likeTabIndicator = AppUtils2.findViewByIdRecursive(2131298986, rootView);
                                                                                                                                                            if (likeTabIndicator != null) {
                                                                                                                                                                missingId = 2131298987;
                                                                                                                                                                TextView likeCountText = (TextView) AppUtils2.findViewByIdRecursive(2131298987, rootView);
                                                                                                                                                                if (likeCountText != null) {
                                                                                                                                                                    missingId = 2131298988;
                                                                                                                                                                    TextView likeTab = (TextView) AppUtils2.findViewByIdRecursive(2131298988, rootView);
                                                                                                                                                                    if (likeTab != null) {
                                                                                                                                                                        // Reached only when every lookup succeeded. The
                                                                                                                                                                        // binding is assigned before setContentView and
                                                                                                                                                                        // before any listener or request, since all of them
                                                                                                                                                                        // read it.
                                                                                                                                                                        this.binding = new TrendsDetailBinding((RelativeLayout) rootView, userActionButton, ageText, likeAnimation, badgeIcon, avatarImage, commentBar, emojiToggle, sendButton, titleText, ownerMenuButton, commentInput, emojiView, genderIcon, inputBar, coverImage, playIcon, mediaContainer, nicknameText, picList, commentCountText, commentIcon, commentTabIndicator, commentTab, loadingView, coverLayout, scrollView, divider, titleBarBinding, auditStatusIcon, coverMask, tagIcon, likeIcon, likeTabIndicator, likeCountText, likeTab);
                                                                                                                                                                        setContentView(rootView);
                                                                                                                                                                        this.trendId = getIntent().getStringExtra("id");
                                                                                                                                                                        // The content and the input bar stay invisible but
                                                                                                                                                                        // keep their layout space until bindTrendDetail
                                                                                                                                                                        // makes both visible.
                                                                                                                                                                        this.binding.scrollView.setVisibility(View.INVISIBLE);
                                                                                                                                                                        this.binding.inputBar.setVisibility(View.INVISIBLE);
                                                                                                                                                                        // Each clickable view gets its own
                                                                                                                                                                        // TrendsDetailClickListener instance, and the
                                                                                                                                                                        // integer from 0 to 7 is the only thing that differs
                                                                                                                                                                        // between them.
                                                                                                                                                                        this.binding.titleBar.backIcon.setOnClickListener(new TrendsDetailClickListener(this, 0));
                                                                                                                                                                        this.binding.titleBar.titleView.setText("动态详情");
                                                                                                                                                                        this.binding.commentTab.setOnClickListener(new TrendsDetailClickListener(this, 1));
                                                                                                                                                                        this.binding.likeTab.setOnClickListener(new TrendsDetailClickListener(this, 2));
                                                                                                                                                                        this.binding.likeIcon.setOnClickListener(new TrendsDetailClickListener(this, 3));
                                                                                                                                                                        this.binding.userActionButton.setOnClickListener(new TrendsDetailClickListener(this, 4));
                                                                                                                                                                        this.binding.emojiToggle.setOnClickListener(new TrendsDetailClickListener(this, 5));
                                                                                                                                                                        this.binding.sendButton.setOnClickListener(new TrendsDetailClickListener(this, 6));
                                                                                                                                                                        this.binding.coverLayout.setOnClickListener(new TrendsDetailClickListener(this, 7));
                                                                                                                                                                        // Edits from the emoji view are observed with this
                                                                                                                                                                        // activity as the owner, through an InputKeyObserver
                                                                                                                                                                        // with selector 3.
                                                                                                                                                                        this.binding.emojiView.getEditInfo().observe(this, new InputKeyObserver(this, 3));
                                                                                                                                                                        // A TaskRunnable with selector 25 runs 100 ms after
                                                                                                                                                                        // being posted on the root view. The
                                                                                                                                                                        // LayoutChangeListener with selector 4 is called on
                                                                                                                                                                        // every global layout pass of the root.
                                                                                                                                                                        this.binding.rootLayout.postDelayed(new TaskRunnable(this, 25), 100L);
                                                                                                                                                                        this.binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 4));
                                                                                                                                                                        this.binding.avatarImage.setOnClickListener(new TrendsDetailClickListener2(this, 1));
                                                                                                                                                                        // The base class's retry action is given selector 2
                                                                                                                                                                        // of TrendsDetailClickListener2.
                                                                                                                                                                        setRetryOnClickListener(new TrendsDetailClickListener2(this, 2));
                                                                                                                                                                        this.binding.ownerMenuButton.setOnClickListener(new TrendsDetailClickListener2(this, 3));
                                                                                                                                                                        // Created before the request is sent; onDestroy
                                                                                                                                                                        // unsubscribes it without any check.
                                                                                                                                                                        this.subscriptions = new CompositeSubscription();
                                                                                                                                                                        // The last stored location is read from MMKV's
                                                                                                                                                                        // default instance. MMKV returns 0.0 for a missing
                                                                                                                                                                        // double and null for a missing string, so with
                                                                                                                                                                        // nothing stored the request carries "0.0", "0.0"
                                                                                                                                                                        // and a null city.
                                                                                                                                                                        MMKV defaultMMKV = MMKV.defaultMMKV();
                                                                                                                                                                        double longitude = defaultMMKV.decodeDouble("longitude");
                                                                                                                                                                        double latitude = defaultMMKV.decodeDouble("latitude");
                                                                                                                                                                        String city = defaultMMKV.decodeString("city");
                                                                                                                                                                        Call call = ApiClient.api.getService().getTrendDetail(this.trendId, String.valueOf(longitude), String.valueOf(latitude), city);
                                                                                                                                                                        // The response is handled by TrendsDetailCallback2
                                                                                                                                                                        // with selector 4, through the base class's
                                                                                                                                                                        // getDataFromServer.
                                                                                                                                                                        getDataFromServer(call, new TrendsDetailCallback2(this, 4));
                                                                                                                                                                        // The comments fragment is added and shown first,
                                                                                                                                                                        // which makes the comment tab the initial selection.
                                                                                                                                                                        switchFragment(TrendsCommentFragment.class);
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
        // Reached only when a lookup returned null. getResourceName turns missingId into the
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Every subscription collected during the screen's life is cancelled before
        // super.onDestroy. The trend is then posted under the "event_trends_info" tag, so bus
        // subscribers receive this object as it stands now.
        this.subscriptions.unsubscribe();
        TagBus.getInstance().post(this.trend, "event_trends_info");
        super.onDestroy();
    }

    // Shows the fragment of the given class in the container, creating it on first use, and hides the others.
    public final void switchFragment(Class<?> cls) {
        // The class name serves as the tag, so a class is created only when the manager holds no
        // fragment with that tag. For example, going to comments, then likes, then comments adds
        // two fragments; the third call finds comments by tag and only changes which fragment is
        // shown.
        FragmentManager fm2 = getSupportFragmentManager();
        String tag = cls.getName();
        FragmentTransaction transaction = fm2.beginTransaction();
        Fragment fragment = fm2.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any exception during
                // creation or argument setup is swallowed, and the method continues without adding
                // a fragment.
                fragment = (Fragment) cls.newInstance();
                try {
                    Bundle args = new Bundle();
                    // Each new fragment receives the trend id under "trend_id". The arguments are
                    // set only at creation, so a reused fragment keeps the id it started with.
                    args.putString("trend_id", this.trendId);
                    fragment.setArguments(args);
                    transaction.add(R.id.container, fragment, tag);
                } catch (Exception ignored) {
                }
            } catch (Exception exception) {
            }
        }
        // Every other fragment that has a tag is hidden. Fragments with a null tag are skipped.
        List<Fragment> fragments = fm2.getFragments();
        if (fragments != null) {
            for (Fragment frag : fragments) {
                // The equals check keeps the target fragment from being hidden, and null entries
                // are skipped.
                if (frag != null && frag.getTag() != null && !frag.equals(fragment)) {
                    transaction.hide(frag);
                }
            }
        }
        // commitAllowingStateLoss lets this run even after the activity state has been saved; the
        // cost is that the change may be missing when that state is restored.
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Wraps one URL in a one-item list and opens the animated picture preview at index 0.
     */
    public static void showSinglePic(TrendsDetailActivity activity, String fileUrl) {
        ArrayList<ImageInfos> picList = new ArrayList<>(1);
        String url = fileUrl;
        picList.add(new ImageInfos(url));
        ShowPicAnimationActivity.startPreview(activity.mContext, 0, picList);
    }

    /**
     * Plays the first content entry. trend must be set and its content list non-empty, or get(0)
     * throws.
     */
    public static void playFirstVideo(TrendsDetailActivity activity) {
        List<FileUrl> contentList = activity.trend.getTrend_content();
        String videoUrl = contentList.get(0).getFile_url();
        VideoPlayerActivity.launch(activity.mContext, videoUrl);
    }

    /**
     * Static accessor for the inherited mContext field.
     */
    public static Activity getActivityContext(TrendsDetailActivity activity) {
        return activity.mContext;
    }

    /**
     * Static accessor for the inherited baseCall request manager.
     */
    public static BaseRequestManager getBaseCall(TrendsDetailActivity activity) {
        return activity.baseCall;
    }

    /**
     * Fills every view from the trend field and then reveals the content. trend and binding must
     * both be set, and getUser_2() must return a user with a non-null id.
     */
    public static void bindTrendDetail(TrendsDetailActivity activity) {
        // Check statuses 2 and 3 both lock comment entry. Any other status leaves auditBlocked
        // unchanged, which is false unless an earlier call set it.
        if (activity.trend.getCheck_status() == 2 || activity.trend.getCheck_status() == 3) {
            activity.auditBlocked = true;
        }
        // The avatar is loaded as a circle crop, with a fallback drawable resource passed along.
        CommonUtils2.loadCropCircleImage(activity.mContext,
                activity.trend.getUser_avatar(), 2131230854, activity.binding.avatarImage);

        activity.binding.nicknameText.setText(activity.trend.getUser_nickname());
        // The tag and badge icons are hidden for every trend here.
        activity.binding.tagIcon.setVisibility(View.GONE);
        activity.binding.badgeIcon.setVisibility(View.GONE);

        // Gender 1 gets one icon, and any other value, including 0, gets the other.
        if (activity.trend.getUser_gender() == 1) {
            activity.binding.genderIcon.setImageResource(2131231289);
        } else {
            activity.binding.genderIcon.setImageResource(2131231670);
        }
        activity.binding.ageText.setText(activity.trend.getUser_age());
        activity.binding.titleText.setText(activity.trend.getTrend_title());

        // The trend type chooses how the media area is used: 1 hides it, 2 lays out pictures and 3
        // shows a video cover. Any other type leaves the area as the layout defines it.
        int trendType = activity.trend.getTrend_type();
        if (trendType == 1) {
            activity.binding.mediaContainer.setVisibility(View.GONE);
        } else if (trendType == 2) {
            activity.binding.mediaContainer.setVisibility(View.VISIBLE);
            // The available width is the screen width minus 98 dp and 18 dp of margins. On a 1080
            // px screen where those convert to 294 px and 54 px, contentWidth is 1080 - 294 - 54 =
            // 732.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int totalMargin = AppUtils.dpToPx(activity.mContext, 98.0F);
            int totalMarginRight = AppUtils.dpToPx(activity.mContext, 18.0F);
            int contentWidth = screenWidth - totalMargin - totalMarginRight;

            Context mContext = activity.mContext;
            // Three-column cell: 732 / 3 = 244 wide and 244 * 4 / 3 = 325 high after integer
            // division. Adding the 6 dp margin, 18 px at the same density, gives 343 per row.
            int verticalImageWidth = contentWidth / 3;
            int verticalImageHeight = (verticalImageWidth * 4) / 3;
            int imageMargin = AppUtils.dpToPx(mContext, 6.0F);
            int verticalHeightWithMargin = verticalImageHeight + imageMargin;

            Context mContext2 = activity.mContext;
            // Two-column cell: 732 / 2 = 366 wide and 366 * 4 / 3 = 488 high. Adding the margin
            // gives 506 for the single row.
            int horizontalImageWidth = contentWidth / 2;
            int horizontalImageHeight = (horizontalImageWidth * 4) / 3;
            int imageMargin2 = AppUtils.dpToPx(mContext2, 6.0F);
            int horizontalHeightWithMargin = horizontalImageHeight + imageMargin2;


            // The branch is chosen by the size of trend_content, while the image URLs come from
            // getPicFiles().
            int imageCount = activity.trend.getTrend_content().size();
            // A single picture is shown large in the cover view instead of the grid. Its URL is
            // also stored as the view's tag, the shared clickListener is attached, and the cover
            // mask and play icon are hidden.
            if (imageCount == 1) {
                activity.binding.picList.setVisibility(View.GONE);
                CommonUtils2.loadImageWithOptions(activity.mContext,
                        activity.trend.getPicFiles().get(0), 2131231086,
                        activity.binding.coverImage, 14);
                activity.binding.coverImage.setTag(activity.trend.getPicFiles().get(0));
                activity.binding.coverImage.setOnClickListener(activity.clickListener);
                activity.binding.coverLayout.setVisibility(View.VISIBLE);
                activity.binding.coverMask.setVisibility(View.GONE);
                activity.binding.playIcon.setVisibility(View.GONE);
            } else if (imageCount == 2) {
                // Two pictures: a two-column grid exactly one row high, with cells of
                // horizontalImageWidth.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                activity.binding.picList.setLayoutManager(layoutManager);
                activity.binding.picList.getLayoutParams().height = horizontalHeightWithMargin;
                TrendsAdapter adapter = new TrendsAdapter(
                        activity.mContext, activity.trend.getPicFiles());
                // The cell width is assigned before setAdapter, so it is in place when the list
                // first lays out its items.
                adapter.imageWidth = horizontalImageWidth;
                activity.binding.picList.setAdapter(adapter);
            } else {
                // Zero pictures, or three or more: a three-column grid whose height is the number
                // of rows times the row height.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
                activity.binding.picList.setLayoutManager(layoutManager);
                // Adding 2 before dividing by 3 rounds up. In the example above, 5 pictures give 7
                // / 3 = 2 rows and 343 * 2 = 686 px, 3 pictures give 1 row, and 0 give 0 rows and
                // a list of zero height.
                int rows = ((activity.trend.getTrend_content().size() + 2) / 3);
                activity.binding.picList.getLayoutParams().height = rows * verticalHeightWithMargin;
                TrendsAdapter adapter = new TrendsAdapter(
                        activity.mContext, activity.trend.getPicFiles());
                adapter.imageWidth = verticalImageWidth;
                activity.binding.picList.setAdapter(adapter);
            }
        } else if (trendType == 3) {
            // Video: the grid is hidden and the cover shows the thumbnail. Unlike the
            // single-picture case, the cover mask and play icon keep the visibility set in the
            // layout.
            activity.binding.mediaContainer.setVisibility(View.VISIBLE);
            activity.binding.picList.setVisibility(View.GONE);
            activity.binding.coverLayout.setVisibility(View.VISIBLE);
            CommonUtils2.loadImageWithOptions(activity, activity.trend.getThumb(),
                    2131231086,
                    activity.binding.coverImage, 14);
        }

        // is_like is compared as a string, with "1" on the left, so a null value counts as not
        // liked.
        if ("1".equals(activity.trend.getIs_like())) {
            activity.binding.likeIcon.setImageResource(2131233170);
            activity.binding.likeCountText.setTextColor(-15132391);
        } else {
            activity.binding.likeIcon.setImageResource(2131233169);
            activity.binding.likeCountText.setTextColor(-4802890);
        }

        // Each count appears twice: as the number in the action bar, and appended after a space to
        // its tab label.
        activity.binding.likeCountText.setText(String.valueOf(activity.trend.getLike_count()));
        activity.binding.commentCountText.setText(String.valueOf(activity.trend.getComment_count()));
        activity.binding.commentTab.setText("评论 " + activity.trend.getComment_count());
        activity.binding.likeTab.setText("赞 " + activity.trend.getLike_count());
        // Reveals the two views that onCreate hid, now that every field has been filled.
        activity.binding.scrollView.setVisibility(View.VISIBLE);
        activity.binding.inputBar.setVisibility(View.VISIBLE);

        User currentUser = activity.getUser_2();
        // The login user's id must be non-null. userActionButton is shown only to non-owners. The
        // audit icon is only ever changed for the owner, and status 2 and 3 each get their own
        // image.
        if (currentUser.getUser_id().equals(activity.trend.getUser_id())) {
            activity.binding.userActionButton.setVisibility(View.GONE);
            if (activity.auditBlocked) {
                if (activity.trend.getCheck_status() == 2) {
                    activity.binding.auditStatusIcon.setImageResource(2131232828);
                    activity.binding.auditStatusIcon.setVisibility(View.VISIBLE);
                } else if (activity.trend.getCheck_status() == 3) {
                    activity.binding.auditStatusIcon.setImageResource(2131232829);
                    activity.binding.auditStatusIcon.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.auditStatusIcon.setVisibility(View.GONE);
                }
            } else {
                activity.binding.auditStatusIcon.setVisibility(View.GONE);
            }
        } else {
            activity.binding.userActionButton.setVisibility(View.VISIBLE);
        }
        // The owner menu is shown when the trend's user id matches the login user's. No step here
        // hides it, so for other users it keeps the visibility set in the layout.
        if (activity.trend.getUser_id().equals(activity.getUser_2().getUser_id())) {
            activity.binding.ownerMenuButton.setVisibility(View.VISIBLE);
        }
        return;
    }
}
