/*
 * Runs a verification purchase screen. onCreate inflates the layout, finds each required view and
 * builds a CardBinding. It then shows or hides sections based on the cached MyInfo flags and asks
 * the server for auth info. Tagged listener objects are bound to this activity, and static helpers
 * such as navigateToBeautifulAuth, showReviewingState and returnToMain take the activity as an
 * explicit argument. onTextSelected and onDismiss form a two-step face-verification flow: the
 * first stores verifyToken and shows a tip dialog, and the second passes that stored token to
 * ZIMFacade.verify. If onDismiss runs first, the token it passes is still null.
 */
package com.dx.prilalia.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.prilalia.app.BaseActivity;
import com.prilalia.activity.BuyXZVideoActivity;
import com.prilalia.activity.IntroduceActivity;
import com.prilalia.activity.MainActivity;
import com.dx.prilalia.model.AuthInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.view.ProgressView;

import app.auth.BuyRealAuthActionListener;
import app.auth.BuyRealAuthCallback;
import app.auth.BuyRealAuthClickListener;
import app.auth.InputListener;
import app.binding2.CardBinding;
import app.device.MultiHandler;
import app.dialog.IdentityAuthDialog;
import app.dialog.SimpleDialogFragment;
import app.ui2.ListenerHolder;
import app.network.ApiClient;
import app.ui4.AppUtils;
import app.ui4.AppUtils2;
import ui.dialog.ChoiceDialog;
import app.viewutil.TaggedWrapper;

import retrofit2.Call;

import v7.AuthTimeoutTask;

public class BuyRealAuthActivity extends BaseActivity implements InputListener {
    public static final int defaultValue;
    /**
     * Assigned only in onCreate, after every required view has been found. The state helpers below
     * dereference it, so they must not run before onCreate completes without throwing.
     */
    public CardBinding binding;
    /**
     * Taken once from the application context in onCreate. onCreate's flag checks and
     * navigateToBeautifulAuth both read this copy, so they see the values from screen creation,
     * not later changes.
     */
    public MyInfo myInfo;
    /**
     * This file only ever sets it to 2, in navigateToBeautifulAuth, right before the identity
     * dialog is shown.
     */
    public int authType;
    /**
     * Nothing in this file assigns it, so it can be null. navigateToBeautifulAuth checks for null
     * before reading its auth_real_name flag.
     */
    public AuthInfo authInfo;
    /**
     * Written by onTextSelected and read by onDismiss. The order of those two calls decides which
     * token reaches face verification.
     */
    public String verifyToken;
    /**
     * Built with this activity and tag 24. showRealAuthRequiredDialog passes it to ChoiceDialog,
     * which reports the user's button choice through it.
     */
    public final MultiHandler callback = new MultiHandler(this, 24);

    static {
        defaultValue = 0;
    }

    /**
     * Stores the text before showing the tip dialog, so the token is already in place for anything
     * the dialog leads to, including a later onDismiss.
     */
    @Override
    public final void onTextSelected(String text) {
        this.verifyToken = text;
        new SimpleDialogFragment().show(
            getSupportFragmentManager(), "AuthTipDialogFragment");
    }

    /**
     * Creates a ZIMFacade on mappContext and starts verification with the stored verifyToken. The
     * second argument is true and the third is null. The result goes to a TaggedWrapper bound to
     * this activity with tag 29.
     */
    @Override
    public final void onDismiss() {
         ZIMFacade zimFacade = ZIMFacadeBuilder.create(mappContext);
         zimFacade.verify(verifyToken, true, null,
             new TaggedWrapper(this, 29));
    }

    /**
     * The message says appearance verification must be finished before applying for skill
     * verification. The two buttons read "not now" and "appearance verification", each with its
     * own color int, and the choice goes to the activity's shared callback handler.
     */
    public static void showRealAuthRequiredDialog(BuyRealAuthActivity activity) {
        new ChoiceDialog(activity.mContext, "需要先完成颜值认证才能申请技能认证",
            null, "暂不认证", "颜值认证", -7697782, -35034,
            activity.callback).show();
    }

    /**
     * Puts the screen into the under-review state. It hides the real-name view, the auth entry,
     * the subtitle and the price, shows countText, and shows reviewTimeText with an estimate of 5
     * to 15 minutes.
     */
    public static void showReviewingState(BuyRealAuthActivity activity) {
        activity.binding.realNameView.setVisibility(View.GONE);
        activity.binding.authEntry.setVisibility(View.GONE);
        activity.binding.subtitleText.setVisibility(View.GONE);
        activity.binding.priceText.setVisibility(View.GONE);
        activity.binding.countText.setVisibility(View.VISIBLE);
        ((TextView) activity.binding.reviewTimeText).setText("预计需要5～15分钟");
        ((TextView) activity.binding.reviewTimeText).setVisibility(View.VISIBLE);
    }

    /**
     * Either source counts as real-name verified. The user counts as verified when the cached
     * myInfo flag is 1 or a non-null authInfo flag is 1. For example, with a myInfo flag of 0 and
     * authInfo still null, the test fails: authType becomes 2, the identity input dialog opens and
     * no navigation happens. With a myInfo flag of 1, BeautifulAuthActivity starts directly.
     */
    public static void navigateToBeautifulAuth(BuyRealAuthActivity activity) {
        boolean authed = activity.myInfo.getAuth_real_name() == 1
            || (activity.authInfo != null && activity.authInfo.getAuth_real_name() == 1);
        if (!authed) {
            // Set before the dialog opens, so code that runs after the dialog finds authType
            // already set to 2.
            activity.authType = 2;
            new IdentityAuthDialog().show(activity.getSupportFragmentManager(), "AuthInputDialogFragment");
            // Returning here means an unverified user never reaches BeautifulAuthActivity from
            // this call.
            return;
        }
        activity.startActivity(new Intent(activity.mContext, BeautifulAuthActivity.class));
    }

    /**
     * onCreate calls this when myInfo's artist flag is 1. It hides the real-name, count, price and
     * entry views, shows the subtitle, raises and enables the action button, and shows the
     * verified layout.
     */
    public final void showArtistAuthState() {
        binding.realNameView.setVisibility(View.GONE);
        binding.countText.setVisibility(View.GONE);
        binding.priceText.setVisibility(View.GONE);
        binding.authEntry.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        float elevationDp = 3f;
        // View.setElevation expects pixels, so the 3dp value is converted through the context's
        // display metrics first.
        int elevationPx = com.dx.prilalia.util.AppUtils.dpToPx(mContext, elevationDp);
        ((Button) binding.actionButton).setElevation((float) elevationPx);
        ((Button) binding.actionButton).setEnabled(true);
        binding.verifiedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the status bar transparent and lets the layout extend under it with the fullscreen and
     * stable layout flags. The flags pass through setStatusBarDarkFont with false before being
     * applied to the decor view.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * onCreate calls this when myInfo's real-name flag is 1. It swaps the real-name entry for the
     * title text.
     */
    public final void showRealNameVerified() {
        binding.realNameEntry.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
    }
    
    /**
     * MainActivity is started before any activity finishes, so there is always a screen to show.
     * Any open BuyXZVideoActivity and IntroduceActivity instances are closed through
     * AppUtils.finishActivitiesOf before this activity finishes, so pressing back from the main
     * screen does not land on those screens.
     */
    public static void returnToMain(BuyRealAuthActivity activity) {
        activity.startActivity(new Intent(activity.mContext, MainActivity.class));
        AppUtils.finishActivitiesOf(BuyXZVideoActivity.class);
        AppUtils.finishActivitiesOf(IntroduceActivity.class);
        activity.finish();
    }

    /**
     * All six static accessors from here down return the same mContext field unchanged. They
     * differ only in name.
     */
    public static Activity getHostActivity(BuyRealAuthActivity activity) {
        return activity.mContext;
    }
    public static Activity getOwnerActivity(BuyRealAuthActivity activity) {
        return activity.mContext;
    }
    public static Activity getContextActivity(BuyRealAuthActivity activity) {
        return activity.mContext;
    }
    public static Activity getCurrentActivity(BuyRealAuthActivity activity) {
        return activity.mContext;
    }

    public static Activity getAttachedActivity(BuyRealAuthActivity activity) {
        return activity.mContext;
    }

    public static Activity getBoundActivity(BuyRealAuthActivity activity) {
        return activity.mContext;
    }

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflated with no parent and attachToRoot false. The root becomes the content view only after
    // every required view has been found.
    View rootView = getLayoutInflater().inflate(2131492905, null, false);
    // id always holds the resource being looked up. If any lookup returns null, the nested ifs
    // fall through to the throw at the end, which reports this id.
    int id = 2131296388;
    // Each lookup searches the whole inflated tree recursively, so a view can sit at any depth. A
    // lookup passes only if it returns non-null.
    TextView titleText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
    if (titleText != null) {
        id = 2131296438;
        TextView subtitleText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
        if (subtitleText != null) {
            id = 2131296488;
            TextView countText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
            if (countText != null) {
                id = 2131296489;
                TextView priceText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (priceText != null) {
                    id = 2131296490;
                    TextView countText2 = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                    if (countText2 != null) {
                        id = 2131296491;
                        TextView priceText2 = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                        if (priceText2 != null) {
                            id = 2131296492;
                            RelativeLayout scrollContainer = (RelativeLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                            if (scrollContainer != null) {
                                id = 2131296790;
                                Button actionButton = (Button) AppUtils2.findViewByIdRecursive(id, rootView);
                                if (actionButton != null) {
                                    id = 2131297106;
                                    TextView tipText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                    if (tipText != null) {
                                        id = 2131297107;
                                        TextView reviewTimeText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                        if (reviewTimeText != null) {
                                            id = 2131297111;
                                            TextView noteText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                            if (noteText != null) {
                                                id = 2131297270;
                                                ImageView icon = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                if (icon != null) {
                                                    id = 2131297402;
                                                    ConstraintLayout scrollContainer2 = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                    if (scrollContainer2 != null) {
                                                        id = 2131297917;
                                                        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                        if (progressView != null) {
                                                            id = 2131298415;
                                                            View divider = AppUtils2.findViewByIdRecursive(id, rootView);
                                                            if (divider != null) {
                                                                id = 2131298505;
                                                                ImageView icon2 = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                if (icon2 != null) {
                                                                    id = 2131298516;
                                                                    RelativeLayout verifiedLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                    if (verifiedLayout != null) {
                                                                        id = 2131298525;
                                                                        TextView realNameEntry = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                        if (realNameEntry != null) {
                                                                            id = 2131298535;
                                                                            TextView realNameView = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                            if (realNameView != null) {
                                                                                id = 2131298537;
                                                                                ImageView icon3 = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                if (icon3 != null) {
                                                                                    id = 2131298539;
                                                                                    RelativeLayout scrollContainer3 = (RelativeLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                    if (scrollContainer3 != null) {
                                                                                        id = 2131298540;
                                                                                        ImageView icon4 = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                        if (icon4 != null) {
                                                                                            id = 2131298541;
                                                                                            ImageView icon5 = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                            if (icon5 != null) {
                                                                                                id = 2131298606;
                                                                                                View titleBar = AppUtils2.findViewByIdRecursive(id, rootView);
                                                                                                if (titleBar != null) {
                                                                                                    // The title bar subtree is wrapped by
                                                                                                    // AuthTimeoutTask.bind. Its closeButton is later
                                                                                                    // tinted white and given the close handler.
                                                                                                    AuthTimeoutTask titleBarBinding = AuthTimeoutTask.bind(titleBar);
                                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                    // After this point the code reaches views only
                                                                                                    // through this CardBinding, never through the local
                                                                                                    // variables.
                                                                                                    binding = new CardBinding(root, subtitleText, countText, priceText, countText2, priceText2, actionButton, tipText, reviewTimeText, noteText, scrollContainer2, progressView, divider, verifiedLayout, realNameEntry, realNameView, titleBarBinding);
                                                                                                    setContentView(root);
                                                                                                    // binding.divider is passed to setStatusBarHeight,
                                                                                                    // and the layout is drawn under the transparent
                                                                                                    // status bar set up in setStatusBar.
                                                                                                    setStatusBarHeight(binding.divider);
                                                                                                    // The statements after this hide the scroll
                                                                                                    // container, tip text and review-time text by
                                                                                                    // default. They set up BuyRealAuthClickListener tags
                                                                                                    // 0 and 1 for the action button and the tinted close
                                                                                                    // button.
                                                                                                    myInfo = getApplicationContext().getMyInfo();
                                                                                                    ((RelativeLayout) binding.scrollContainer).setVisibility(View.GONE);
                                                                                                    ((TextView) binding.tipText).setVisibility(View.GONE);
                                                                                                    ((TextView) binding.reviewTimeText).setVisibility(View.GONE);
                                                                                                    ((Button) binding.actionButton).setOnClickListener(new BuyRealAuthClickListener(this, 0));
                                                                                                    ((ImageView) ((AuthTimeoutTask) binding.titleBar).closeButton).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                                                                                                    ((ImageView) ((AuthTimeoutTask) binding.titleBar).closeButton).setOnClickListener(new BuyRealAuthClickListener(this, 1));
                                                                                                    // Each of the four tappable views gets a
                                                                                                    // BuyRealAuthActionListener bound to this activity.
                                                                                                    // The tags 0 to 3 pick the action for each view.
                                                                                                    binding.realNameEntry.setOnClickListener(new BuyRealAuthActionListener(this, 0));
                                                                                                    ((TextView) binding.linkText).setOnClickListener(new BuyRealAuthActionListener(this, 1));
                                                                                                    binding.realNameView.setOnClickListener(new BuyRealAuthActionListener(this, 2));
                                                                                                    binding.authEntry.setOnClickListener(new BuyRealAuthActionListener(this, 3));
                                                                                                    // A flag value of 1 means the step is done. The two
                                                                                                    // checks are independent, so an account with both
                                                                                                    // flags set to 1 gets both display changes,
                                                                                                    // real-name first.
                                                                                                    if (myInfo.getAuth_real_name() == 1) {
                                                                                                        showRealNameVerified();
                                                                                                    }
                                                                                                    if (myInfo.getAuths_artist() == 1) {
                                                                                                        showArtistAuthState();
                                                                                                    }
                                                                                                    // Subscribes a ListenerHolder with tag 23 to the
                                                                                                    // "event_beautiful_doing" event through mRxManager.
                                                                                                    // This lets another screen signal this one while it
                                                                                                    // is open.
                                                                                                    mRxManager.on("event_beautiful_doing", new ListenerHolder(this, 23));
                                                                                                    // Fetches auth info only after the views, listeners
                                                                                                    // and flag states are ready. The request body is
                                                                                                    // null, and BuyRealAuthCallback with tag 0 handles
                                                                                                    // the reply.
                                                                                                    getDataFromServer((Call) ApiClient.api.getService().getAuthInfo(null), new BuyRealAuthCallback(this, 0));
                                                                                                    // The normal exit, which skips the throw below.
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
    // Reached only when a lookup returned null. getResourceName turns the numeric id of that
    // lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
