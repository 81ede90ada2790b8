/*
 * Shows a profile page for the uid passed in the intent, which is either the signed-in user's own
 * profile or someone else's. onCreate inflates the layout, checks that each required view exists,
 * wires click listeners and event subscriptions, sets up the list layouts and then requests the
 * profile. bindUserData reads userHome and fills the avatar pager and its indicator row, the
 * badges, the detail grid, tags, talents, flattened trend media, gifts and the voice sign, and
 * only then reveals the scroll container. One MediaPlayer field is shared by playVoiceSign,
 * stopVoiceSign, exitPage and onDestroy; stopVoiceSign releases it and clears the field, so the
 * next play builds a new one. Several static helpers take the activity as a parameter to open
 * related screens or update views, and visitor sessions are sent to openVisitorPage instead of
 * opening trends or liking.
 */
package com.prilalia.activity;

import app.pager.PageChangeCallback;
import android.app.Activity;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dtf.face.verify.R;
import com.prilalia.app.BannedKeyFilterTask;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.Intimacy;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TotalData;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.UserHome;
import com.dx.prilalia.model.UserHomeInfos;
import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.adapter.GiftTalentAdapter;
import app.adapter.MixedItemAdapter;
import app.adapter.MultiTypeAdapter6;
import app.adapter.MultiTypeAdapter7;
import app.binding2.MainScreenBinding2;
import app.call.ui.CallUtils2;
import app.dispatch.CallbackRouter;
import app.common.CommonUtils2;
import app.dialog.GiftPickerDialog;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import androidx.activity.result.ActivityResultLauncher;
import app.ui4.AppUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the state for one profile page: the uid being shown, the loaded UserHome, the view binding
 * and the voice-sign player. Most fields are public so that the listener and callback classes
 * built with this activity can read and write them. Those classes receive the activity in their
 * constructors together with an int code.
 */
public class HomePageOldActivity extends BaseActivity {
    /**
     * Threshold for intimacy levels in bindUserData: the intimacy block is shown only when the
     * level is strictly above this value, so a level of zero or below hides it.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Read from the boolean "visitor" extra in onCreate and false when the extra is absent. When
     * it is true, openUserTrends and loadAuthorizedData call openVisitorPage and return instead of
     * doing their normal work.
     */
    public boolean isVisitor = false;
    public MainScreenBinding2 binding;
    /**
     * Avatar URLs in server order. Each bindUserData call builds this list from scratch and hands
     * it to the pager adapter. Its size also sets how many indicator dots the action row ends up
     * holding.
     */
    public ArrayList avatarUrls;
    /**
     * Registered in onCreate with HomePageOldCallbacks as the result handler. openEditInfo
     * launches through it, so it is null until onCreate has made that registration.
     */
    public ActivityResultLauncher activityLauncher;
    /**
     * Profile returned for userId. bindUserData, playVoiceSign and showFansDialog read it without
     * a null check, so it must be set before any of them runs. updateTitleBar does check it before
     * reading the nickname.
     */
    public UserHome userHome;
    /**
     * The title-bar state that updateTitleBar last applied. It starts false to match the
     * transparent bar, and it lets updateTitleBar skip the work when asked for the state it
     * already shows.
     */
    public boolean isTitleShown = false;
    /**
     * Tag list copied from the profile in bindUserData and passed to the tag adapter.
     */
    public List tags;
    public int pendingIndex;
    public String userId;
    /**
     * Full gift list from the profile. bindUserData assigns it only when the profile has at least
     * one gift, and the adapter may show only the first ten entries.
     */
    public List gifts;
    /**
     * Flattened trend media built by bindUserData. It holds one entry per content item of each
     * trend, not one entry per trend.
     */
    public ArrayList trendList;
    public Dialog progressDialog;
    /**
     * Screen width in pixels, taken from the display metrics once in onCreate.
     */
    public int screenWidth;
    /**
     * Passed into each GiftPickerDialog that showGiftDialog creates. The dialog gets whatever
     * value this field holds at the moment it is created.
     */
    public GiftInfo giftInfo;
    /**
     * The most recent gift dialog. showGiftDialog replaces it on every call, and onDestroy
     * detaches the listeners from whichever one is current.
     */
    public GiftPickerDialog giftDialog;
    public Gift selectedGift;
    /**
     * Created once with the activity, so every gift dialog that is shown shares this one listener
     * instance. onDestroy removes it from the current dialog.
     */
    public final HomePageOldClickListener giftDialogListener = new HomePageOldClickListener(this, 0);
    public final CallbackRouter fansListener = new CallbackRouter(this, 10);
    /**
     * Account type of the signed-in user, read once in onCreate. bindUserData hides the thumb icon
     * when it equals 2.
     */
    public int userType;
    /**
     * Voice-sign player, and null means no player exists. playVoiceSign creates it lazily and
     * stopVoiceSign releases and clears it. exitPage uses its presence to choose between finishing
     * at once and running the deferred task first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Ensures that playback starts automatically only on the first bindUserData call that finds a
     * voice sign. bindUserData clears it before playing, so later rebinds leave the player alone.
     */
    public boolean autoPlayVoice = true;
    /**
     * Set to true by playVoiceSign and to false by stopVoiceSign. On the first play it becomes
     * true as soon as asynchronous preparation begins, so true does not mean audio is already
     * audible.
     */
    public boolean isVoicePlaying = false;
    /**
     * Registered on the avatar pager only by the first bindUserData call. The null check there
     * prevents later rebinds from adding a second callback.
     */
    private PageChangeCallback pageChangeCallback;

    /**
     * Opens the trends screen for the displayed user and passes userId under the "uid" key. A
     * visitor session never builds the intent: it goes to openVisitorPage, which finishes this
     * page.
     */
    public static void openUserTrends(HomePageOldActivity activity) {
        if (activity.isVisitor) {
            activity.openVisitorPage();
            return;
        }
        Intent intent = new Intent(activity.mContext, UserTrendsActivity.class);
        intent.putExtra("uid", activity.userId);
        activity.startActivity(intent);
    }

    /**
     * Starts the edit screen through activityLauncher rather than startActivity, so the result
     * comes back to HomePageOldCallbacks. This depends on onCreate having registered the launcher.
     */
    public static void openEditInfo(HomePageOldActivity activity) {
        Intent intent = new Intent(activity.mContext, EditInfoActivity.class);
        activity.activityLauncher.launch(intent);
    }

    /**
     * Returns mContext from the base activity. The other static context getters in this class
     * return the same field under different names.
     */
    public static Activity getContext(HomePageOldActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityContext(HomePageOldActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostContext(HomePageOldActivity activity) {
        return activity.mContext;
    }

    public static Activity getPageContext(HomePageOldActivity activity) {
        return activity.mContext;
    }

    /**
     * Builds one ImageInfos per avatar URL and opens the animated preview at the given position.
     * If the avatar list fails the isListNull check, the method returns without opening anything.
     * The position is passed through as it is, so it must index into the same avatar order that
     * the pager uses.
     */
    public static void showAvatarPreview(HomePageOldActivity activity, int position) {
        if (activity.isListNull(activity.userHome.getAvatars())) {
            return;
        }
        ArrayList imageInfos = new ArrayList<>();
        for (FileUrl fileUrl : activity.userHome.getAvatars()) {
            imageInfos.add(new ImageInfos(fileUrl.getFile_url()));
        }
        ShowPicAnimationActivity.startPreview(activity, position, imageInfos);
    }

    // Highlights the avatar page indicator at the given position
    public static void updateIndicator(HomePageOldActivity activity, int position) {
        // Walks every child of the action row and casts it to ImageView, so the row may contain
        // only image views. The child whose index equals position gets the highlighted image and
        // every other child gets the plain one. A position at or beyond the child count leaves all
        // dots plain.
        int childCount = activity.binding.actionRow.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ImageView indicator = (ImageView) activity.binding.actionRow.getChildAt(index);
            if (index == position) {
                indicator.setImageResource(2131231195);
            } else {
                indicator.setImageResource(2131231043);
            }
        }
    }

    public static Activity getOwnerContext(HomePageOldActivity activity) {
        return activity.mContext;
    }

    public static Activity getCurrentContext(HomePageOldActivity activity) {
        return activity.mContext;
    }

    /**
     * Builds the page in a fixed order. It inflates the layout and verifies the views, creates the
     * binding and sets the content, reads the intent extras, wires listeners and event
     * subscriptions, and configures the list layouts. The network requests are fired last, so the
     * binding and layout managers already exist when any response is handled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching. setContentView attaches the root later,
        // after it is cast to RelativeLayout.
        View inflate = getLayoutInflater().inflate(2131492951, null, false);
        // i holds the id of the view being looked up. Each lookup assigns i first, so when a
        // lookup returns null the chain of ifs falls through to the final throw with i still set
        // to the missing view's id. For example, if the lookup for 2131296366 fails, the exception
        // message carries the resource name of 2131296366.
        int i = 2131296284;
        // Some views, like this one, are only checked for presence and not kept. The layout must
        // still contain them or construction throws, but the binding never receives them.
        if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
            i = 2131296366;
            TextView buyerReqMinNumTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
            if (buyerReqMinNumTextView != null) {
                i = 2131296397;
                LottieAnimationView callLottieAnimationView = (LottieAnimationView) AppUtils2.findViewByIdRecursive(i, inflate);
                if (callLottieAnimationView != null) {
                    i = 2131296428;
                    ImageView callVoiceImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                    if (callVoiceImageView != null) {
                        i = 2131296430;
                        ImageView callVoiceStatusImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                        if (callVoiceStatusImageView != null) {
                            i = 2131296549;
                            LinearLayout c2CInfoLinearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(i, inflate);
                            if (c2CInfoLinearLayout != null) {
                                i = 2131296550;
                                TextView c2CNickNameTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                if (c2CNickNameTextView != null) {
                                    i = 2131296553;
                                    FrameLayout c2CRootFrameLayout = (FrameLayout) AppUtils2.findViewByIdRecursive(i, inflate);
                                    if (c2CRootFrameLayout != null) {
                                        i = 2131296555;
                                        ImageView cancelClickImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                        if (cancelClickImageView != null) {
                                            i = 2131296622;
                                            if (((ImageView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                i = 2131296630;
                                                if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                    i = 2131296637;
                                                    if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                        i = 2131296741;
                                                        TextView commonTextTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                        if (commonTextTextView != null) {
                                                            i = 2131296816;
                                                            ImageView copyToClipboardImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                            if (copyToClipboardImageView != null) {
                                                                i = 2131296923;
                                                                Button deleteTrendButton = (Button) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                if (deleteTrendButton != null) {
                                                                    i = 2131297088;
                                                                    if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                        i = 2131297093;
                                                                        if (((FrameLayout) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                            i = 2131297097;
                                                                            RecyclerView giftRecyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                            if (giftRecyclerView != null) {
                                                                                i = 2131297103;
                                                                                TextView giftWordTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                if (giftWordTextView != null) {
                                                                                    i = 2131297117;
                                                                                    View headLineView = AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                    if (headLineView != null) {
                                                                                        i = 2131297125;
                                                                                        if (((ImageView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                            i = 2131297126;
                                                                                            if (((ImageView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                i = 2131297128;
                                                                                                if (((LinearLayout) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                    i = 2131297129;
                                                                                                    if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                        i = 2131297273;
                                                                                                        if (((LinearLayout) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                            i = 2131297274;
                                                                                                            RecyclerView h5JumpRecyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                            if (h5JumpRecyclerView != null) {
                                                                                                                i = 2131297290;
                                                                                                                ImageView imageOneImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                if (imageOneImageView != null) {
                                                                                                                    i = 2131297291;
                                                                                                                    ImageView imageTwoImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                    if (imageTwoImageView != null) {
                                                                                                                        i = 2131297292;
                                                                                                                        LinearLayout imageTwoLinearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                        if (imageTwoLinearLayout != null) {
                                                                                                                            i = 2131297323;
                                                                                                                            ConstraintLayout cpRankConstraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                            if (cpRankConstraintLayout != null) {
                                                                                                                                i = 2131297324;
                                                                                                                                ImageView cpRankImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                if (cpRankImageView != null) {
                                                                                                                                    i = 2131297480;
                                                                                                                                    if (((ImageView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                                                        i = 2131297481;
                                                                                                                                        if (((LinearLayout) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                                                            i = 2131297482;
                                                                                                                                            if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                                                                i = 2131297618;
                                                                                                                                                ImageView imageImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                if (imageImageView != null) {
                                                                                                                                                    i = 2131297636;
                                                                                                                                                    TextView nextArrangeTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                    if (nextArrangeTextView != null) {
                                                                                                                                                        i = 2131297637;
                                                                                                                                                        TextView newNoticeTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                        if (newNoticeTextView != null) {
                                                                                                                                                            i = 2131297680;
                                                                                                                                                            TextView countTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                            if (countTextView != null) {
                                                                                                                                                                i = 2131297698;
                                                                                                                                                                LinearLayout inputSizeLinearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                if (inputSizeLinearLayout != null) {
                                                                                                                                                                    i = 2131297773;
                                                                                                                                                                    ImageView imageThreeImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                    if (imageThreeImageView != null) {
                                                                                                                                                                        i = 2131297857;
                                                                                                                                                                        LottieAnimationView loadingLottieAnimationView = (LottieAnimationView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                        if (loadingLottieAnimationView != null) {
                                                                                                                                                                            i = 2131297859;
                                                                                                                                                                            ImageView menuClickImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                            if (menuClickImageView != null) {
                                                                                                                                                                                i = 2131297917;
                                                                                                                                                                                ProgressView pickerProgressView = (ProgressView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                if (pickerProgressView != null) {
                                                                                                                                                                                    i = 2131298141;
                                                                                                                                                                                    RecyclerView infoRecyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                    if (infoRecyclerView != null) {
                                                                                                                                                                                        i = 2131298163;
                                                                                                                                                                                        ImageView inputHintImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                        if (inputHintImageView != null) {
                                                                                                                                                                                            i = 2131298188;
                                                                                                                                                                                            ImageView intimacyExpImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                            if (intimacyExpImageView != null) {
                                                                                                                                                                                                i = 2131298243;
                                                                                                                                                                                                NestedScrollView infoTableNestedScrollView = (NestedScrollView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                if (infoTableNestedScrollView != null) {
                                                                                                                                                                                                    i = 2131298312;
                                                                                                                                                                                                    ImageView ivMenuSwitchImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                    if (ivMenuSwitchImageView != null) {
                                                                                                                                                                                                        i = 2131298335;
                                                                                                                                                                                                        TextView intimacyExpTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                        if (intimacyExpTextView != null) {
                                                                                                                                                                                                            i = 2131298491;
                                                                                                                                                                                                            RecyclerView marqueeRecyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                            if (marqueeRecyclerView != null) {
                                                                                                                                                                                                                i = 2131298514;
                                                                                                                                                                                                                RecyclerView marqueeHotRecyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                if (marqueeHotRecyclerView != null) {
                                                                                                                                                                                                                    i = 2131298519;
                                                                                                                                                                                                                    TextView messageTextLeftTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                    if (messageTextLeftTextView != null) {
                                                                                                                                                                                                                        i = 2131298526;
                                                                                                                                                                                                                        TextView messageTextRightTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                        if (messageTextRightTextView != null) {
                                                                                                                                                                                                                            i = 2131298527;
                                                                                                                                                                                                                            if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                                                                                                                                                i = 2131298536;
                                                                                                                                                                                                                                if (((ImageView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                                                                                                                                                    i = 2131298538;
                                                                                                                                                                                                                                    View middleHeadLineView = AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                    if (middleHeadLineView != null) {
                                                                                                                                                                                                                                        i = 2131298539;
                                                                                                                                                                                                                                        View middleShortHeadLineView = AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                        if (middleShortHeadLineView != null) {
                                                                                                                                                                                                                                            i = 2131298550;
                                                                                                                                                                                                                                            View bottomHeadLineView = AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                            if (bottomHeadLineView != null) {
                                                                                                                                                                                                                                                // This id is taken from the R class of the imported
                                                                                                                                                                                                                                                // package instead of a literal. A missing view here
                                                                                                                                                                                                                                                // is reported in the same way as the others, through
                                                                                                                                                                                                                                                // i.
                                                                                                                                                                                                                                                i = R.id.title_back;
                                                                                                                                                                                                                                                ImageView backImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                if (backImageView != null) {
                                                                                                                                                                                                                                                    i = 2131298607;
                                                                                                                                                                                                                                                    RelativeLayout topOfMainActivityRelativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                    if (topOfMainActivityRelativeLayout != null) {
                                                                                                                                                                                                                                                        i = 2131298612;
                                                                                                                                                                                                                                                        TextView toolbarTitle = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                        if (toolbarTitle != null) {
                                                                                                                                                                                                                                                            i = 2131298694;
                                                                                                                                                                                                                                                            RecyclerView trendMediaRecyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                            if (trendMediaRecyclerView != null) {
                                                                                                                                                                                                                                                                i = 2131298799;
                                                                                                                                                                                                                                                                TextView userDistanceTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                if (userDistanceTextView != null) {
                                                                                                                                                                                                                                                                    i = 2131298866;
                                                                                                                                                                                                                                                                    if (((TextView) AppUtils2.findViewByIdRecursive(i, inflate)) != null) {
                                                                                                                                                                                                                                                                        i = 2131298864;
                                                                                                                                                                                                                                                                        ViewPager2 viewPager2ViewPager2 = (ViewPager2) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                        if (viewPager2ViewPager2 != null) {
                                                                                                                                                                                                                                                                            i = 2131298910;
                                                                                                                                                                                                                                                                            ConstraintLayout voiceConstraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                            if (voiceConstraintLayout != null) {
                                                                                                                                                                                                                                                                                i = 2131298911;
                                                                                                                                                                                                                                                                                TextView voiceDurationTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                                if (voiceDurationTextView != null) {
                                                                                                                                                                                                                                                                                    i = 2131298912;
                                                                                                                                                                                                                                                                                    ImageView voiceImageImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                                    if (voiceImageImageView != null) {
                                                                                                                                                                                                                                                                                        i = 2131298923;
                                                                                                                                                                                                                                                                                        ImageView walletImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                                        if (walletImageView != null) {
                                                                                                                                                                                                                                                                                            i = 2131298927;
                                                                                                                                                                                                                                                                                            TextView walletLinearLayoutTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                                            if (walletLinearLayoutTextView != null) {
                                                                                                                                                                                                                                                                                                i = 2131298968;
                                                                                                                                                                                                                                                                                                TextView walletRelativeLayoutTextView = (TextView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                                                if (walletRelativeLayoutTextView != null) {
                                                                                                                                                                                                                                                                                                    i = 2131298975;
                                                                                                                                                                                                                                                                                                    ImageView walletTitleRightImageView = (ImageView) AppUtils2.findViewByIdRecursive(i, inflate);
                                                                                                                                                                                                                                                                                                    if (walletTitleRightImageView != null) {
                                                                                                                                                                                                                                                                                                        // Reached only when every lookup above succeeded.
                                                                                                                                                                                                                                                                                                        // The inflated root itself is cast to
                                                                                                                                                                                                                                                                                                        // RelativeLayout, so the layout's root element must
                                                                                                                                                                                                                                                                                                        // be one.
                                                                                                                                                                                                                                                                                                        RelativeLayout rootLayout = (RelativeLayout) inflate;
                                                                                                                                                                                                                                                                                                        // The binding takes the root followed by the found
                                                                                                                                                                                                                                                                                                        // views in a fixed positional order. Adding or
                                                                                                                                                                                                                                                                                                        // removing a view means changing the lookups and
                                                                                                                                                                                                                                                                                                        // this argument list together, in step with the
                                                                                                                                                                                                                                                                                                        // constructor's parameters.
                                                                                                                                                                                                                                                                                                        binding = new MainScreenBinding2(rootLayout, buyerReqMinNumTextView, callLottieAnimationView, callVoiceImageView, callVoiceStatusImageView, c2CInfoLinearLayout, c2CNickNameTextView, c2CRootFrameLayout, cancelClickImageView, commonTextTextView, copyToClipboardImageView, deleteTrendButton, giftRecyclerView, giftWordTextView, headLineView, h5JumpRecyclerView, imageOneImageView, imageTwoImageView, imageTwoLinearLayout, cpRankConstraintLayout, cpRankImageView, imageImageView, nextArrangeTextView, newNoticeTextView, countTextView, inputSizeLinearLayout, imageThreeImageView, loadingLottieAnimationView, menuClickImageView, pickerProgressView, infoRecyclerView, inputHintImageView, intimacyExpImageView, infoTableNestedScrollView, ivMenuSwitchImageView, intimacyExpTextView, marqueeRecyclerView, marqueeHotRecyclerView, messageTextLeftTextView, messageTextRightTextView, middleHeadLineView, middleShortHeadLineView, bottomHeadLineView, backImageView, topOfMainActivityRelativeLayout, toolbarTitle, trendMediaRecyclerView, userDistanceTextView, viewPager2ViewPager2, voiceConstraintLayout, voiceDurationTextView, voiceImageImageView, walletImageView, walletLinearLayoutTextView, walletRelativeLayoutTextView, walletTitleRightImageView);
                                                                                                                                                                                                                                                                                                        setContentView(rootLayout);
                                                                                                                                                                                                                                                                                                        // Both views stay INVISIBLE until bindUserData
                                                                                                                                                                                                                                                                                                        // shows them, so no half-filled content appears
                                                                                                                                                                                                                                                                                                        // before the data arrives.
                                                                                                                                                                                                                                                                                                        this.binding.scrollContainer.setVisibility(View.INVISIBLE);
                                                                                                                                                                                                                                                                                                        this.binding.frameHolder.setVisibility(View.INVISIBLE);
                                                                                                                                                                                                                                                                                                        // userId is null when the intent has no "uid" extra.
                                                                                                                                                                                                                                                                                                        // The equality checks below call equals on the
                                                                                                                                                                                                                                                                                                        // signed-in id, so a null userId is simply treated
                                                                                                                                                                                                                                                                                                        // as another user's page.
                                                                                                                                                                                                                                                                                                        this.userId = getIntent().getStringExtra("uid");
                                                                                                                                                                                                                                                                                                        this.isVisitor = getIntent().getBooleanExtra("visitor", false);
                                                                                                                                                                                                                                                                                                        // Each listener receives the activity and an int.
                                                                                                                                                                                                                                                                                                        // The same listener class is reused for many views,
                                                                                                                                                                                                                                                                                                        // and the int is what tells those instances apart.
                                                                                                                                                                                                                                                                                                        this.binding.signIcon.setOnClickListener(new HomePageOldClickListener(this, 1));
                                                                                                                                                                                                                                                                                                        // Own-profile setup. When the signed-in user's id
                                                                                                                                                                                                                                                                                                        // equals the shown uid, the submit button appears
                                                                                                                                                                                                                                                                                                        // and gets its own listener, while the info row and
                                                                                                                                                                                                                                                                                                        // the like icon are hidden.
                                                                                                                                                                                                                                                                                                        if (getUser_2().getUser_id().equals(this.userId)) {
                                                                                                                                                                                                                                                                                                            this.binding.submitButton.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                                                                                                            this.binding.infoRow.setVisibility(View.GONE);
                                                                                                                                                                                                                                                                                                            this.binding.submitButton.setOnClickListener(new HomePageOldClickListener(this, 2));
                                                                                                                                                                                                                                                                                                            this.binding.likeIcon.setVisibility(View.GONE);
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                        // Set for both own and other profiles. On the own
                                                                                                                                                                                                                                                                                                        // profile the like icon is already GONE, so the
                                                                                                                                                                                                                                                                                                        // listener is attached but the icon cannot be
                                                                                                                                                                                                                                                                                                        // tapped.
                                                                                                                                                                                                                                                                                                        this.binding.likeIcon.setOnClickListener(new HomePageOldClickListener(this, 3));
                                                                                                                                                                                                                                                                                                        AppUtils.dpToPx(this.mContext, 176.0f);
                                                                                                                                                                                                                                                                                                        // Scroll changes of the main container are passed to
                                                                                                                                                                                                                                                                                                        // HomePageScrollListener2, which receives this
                                                                                                                                                                                                                                                                                                        // activity to act on.
                                                                                                                                                                                                                                                                                                        this.binding.scrollContainer.setOnScrollChangeListener(new HomePageScrollListener2(this));
                                                                                                                                                                                                                                                                                                        this.binding.endView.setOnClickListener(new HomePageOldClickListener(this, 4));
                                                                                                                                                                                                                                                                                                        // On the own profile, bindUserData later replaces
                                                                                                                                                                                                                                                                                                        // this listener on the message view with a
                                                                                                                                                                                                                                                                                                        // HomePageOldClickListener2 and changes the view's
                                                                                                                                                                                                                                                                                                        // text.
                                                                                                                                                                                                                                                                                                        this.binding.messageView.setOnClickListener(new HomePageOldClickListener(this, 5));
                                                                                                                                                                                                                                                                                                        this.binding.closeIcon.setOnClickListener(new HomePageOldClickListener(this, 6));
                                                                                                                                                                                                                                                                                                        this.binding.emptyText.setOnClickListener(new HomePageOldClickListener(this, 7));
                                                                                                                                                                                                                                                                                                        // HomePageOldClickListener and
                                                                                                                                                                                                                                                                                                        // HomePageOldClickListener2 are separate classes.
                                                                                                                                                                                                                                                                                                        // The 6 passed here and the 6 passed to
                                                                                                                                                                                                                                                                                                        // HomePageOldClickListener above therefore create
                                                                                                                                                                                                                                                                                                        // different instances, each with its own code.
                                                                                                                                                                                                                                                                                                        this.binding.listHeader.setOnClickListener(new HomePageOldClickListener2(this, 6));
                                                                                                                                                                                                                                                                                                        this.binding.searchIcon.setOnClickListener(new HomePageOldClickListener2(this, 8));
                                                                                                                                                                                                                                                                                                        this.binding.markIcon.setOnClickListener(new HomePageOldClickListener2(this, 9));
                                                                                                                                                                                                                                                                                                        this.binding.walletIcon.setOnClickListener(new HomePageOldClickListener(this, 8));
                                                                                                                                                                                                                                                                                                        this.binding.callIcon.setOnClickListener(new HomePageOldClickListener2(this, 10));
                                                                                                                                                                                                                                                                                                        // Subscriptions on mRxManager are keyed by event
                                                                                                                                                                                                                                                                                                        // name. Each name gets its own handler object built
                                                                                                                                                                                                                                                                                                        // with this activity, so every handler is tied to
                                                                                                                                                                                                                                                                                                        // this page instance.
                                                                                                                                                                                                                                                                                                        this.mRxManager.on("event_recharge_ok", new HomePageOldAction(this, 7));
                                                                                                                                                                                                                                                                                                        // Unlike the neighbouring subscriptions,
                                                                                                                                                                                                                                                                                                        // "event_code_203" is routed to an ActionDispatcher
                                                                                                                                                                                                                                                                                                        // with code 8, not to a HomePageOldAction.
                                                                                                                                                                                                                                                                                                        this.mRxManager.on("event_code_203", new ActionDispatcher(this, 8));
                                                                                                                                                                                                                                                                                                        this.mRxManager.on("event_call_start", new HomePageOldAction(this, 1));
                                                                                                                                                                                                                                                                                                        // GiftSendListener is used here for the
                                                                                                                                                                                                                                                                                                        // "event_fans_apply_ing" event. showGiftDialog also
                                                                                                                                                                                                                                                                                                        // creates a GiftSendListener as the dialog callback.
                                                                                                                                                                                                                                                                                                        this.mRxManager.on("event_fans_apply_ing", new GiftSendListener(this));
                                                                                                                                                                                                                                                                                                        // registerForActivityResult must be called before
                                                                                                                                                                                                                                                                                                        // the activity reaches the STARTED state. That is
                                                                                                                                                                                                                                                                                                        // why the registration happens here in onCreate and
                                                                                                                                                                                                                                                                                                        // not on the first use in openEditInfo.
                                                                                                                                                                                                                                                                                                        this.activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new HomePageOldCallbacks(this));
                                                                                                                                                                                                                                                                                                        this.mRxManager.on("event_trends_del", new HomePageOldAction(this, 0));
                                                                                                                                                                                                                                                                                                        // The grid and horizontal lists use
                                                                                                                                                                                                                                                                                                        // FlexboxLayoutManager. With its default row
                                                                                                                                                                                                                                                                                                        // direction and wrapping, items go onto new lines
                                                                                                                                                                                                                                                                                                        // according to their own width instead of a fixed
                                                                                                                                                                                                                                                                                                        // column count.
                                                                                                                                                                                                                                                                                                        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this.mContext);
                                                                                                                                                                                                                                                                                                        this.binding.gridList.setLayoutManager(flexboxLayoutManager1);
                                                                                                                                                                                                                                                                                                        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this.mContext);
                                                                                                                                                                                                                                                                                                        this.binding.horizontalList.setLayoutManager(flexboxLayoutManager2);
                                                                                                                                                                                                                                                                                                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this.mContext);
                                                                                                                                                                                                                                                                                                        // This list
                                                                                                                                                                                                                                                                                                        // and the two below scroll sideways.
                                                                                                                                                                                                                                                                                                        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                                                                                                                                                                                                                                                                        this.binding.verticalList.setLayoutManager(linearLayoutManager1);
                                                                                                                                                                                                                                                                                                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.mContext);
                                                                                                                                                                                                                                                                                                        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                                                                                                                                                                                                                                                                        this.binding.pagerList.setLayoutManager(linearLayoutManager2);
                                                                                                                                                                                                                                                                                                        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this.mContext);
                                                                                                                                                                                                                                                                                                        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                                                                                                                                                                                                                                                                        this.binding.recyclerMain.setLayoutManager(linearLayoutManager3);
                                                                                                                                                                                                                                                                                                        // Three equal columns filled row by row, so seven
                                                                                                                                                                                                                                                                                                        // items take three rows with a single item in the
                                                                                                                                                                                                                                                                                                        // last row.
                                                                                                                                                                                                                                                                                                        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this.mContext, 3);
                                                                                                                                                                                                                                                                                                        this.binding.recyclerSecond.setLayoutManager(gridLayoutManager1);
                                                                                                                                                                                                                                                                                                        // Measured once. A configuration change that
                                                                                                                                                                                                                                                                                                        // recreates the activity measures it again.
                                                                                                                                                                                                                                                                                                        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
                                                                                                                                                                                                                                                                                                        // Read once here. bindUserData compares it against 2
                                                                                                                                                                                                                                                                                                        // when deciding whether to show the thumb icon.
                                                                                                                                                                                                                                                                                                        this.userType = getUser_2().getType();
                                                                                                                                                                                                                                                                                                        // Subscription status is fetched only when viewing
                                                                                                                                                                                                                                                                                                        // someone else's profile. The response goes to
                                                                                                                                                                                                                                                                                                        // HomePageOldRequestCallback with code 1, and the
                                                                                                                                                                                                                                                                                                        // own profile skips this request entirely.
                                                                                                                                                                                                                                                                                                        if (!getUser_2().getUser_id().equals(this.userId)) {
                                                                                                                                                                                                                                                                                                            getDataFromServer((Call) ApiClient.api.getService().getSubscribeStatus(this.userId), new HomePageOldRequestCallback(this, 1));
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                        // Requests the profile. This request and the
                                                                                                                                                                                                                                                                                                        // subscription request are independent, so their
                                                                                                                                                                                                                                                                                                        // responses can arrive in either order.
                                                                                                                                                                                                                                                                                                        loadHomeData();
                                                                                                                                                                                                                                                                                                        // Returning here keeps the success path away from
                                                                                                                                                                                                                                                                                                        // the throw that follows the nested checks.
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
        // Reached whenever any lookup returned null. getResourceName turns the id held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Back presses go through exitPage, so leaving with the back key behaves the same as any other
     * exit through exitPage. Returning true reports the key event as handled.
     */
    @Override
    public final boolean onKeyBack() {
        exitPage();
        return true;
    }

    @Override
    public final void onDestroy() {
        // The dialog holds this activity through its extra click listener and its callback, both
        // of which were built with this activity. Clearing them and the field drops those
        // references before destruction.
        if(this.giftDialog != null)
        {
            giftDialog.setExtraClickListener(null);
            giftDialog.callback = null;
            giftDialog = null;
        }
        // Stops and releases any voice-sign player before the base class tears the activity down.
        stopVoiceSign();
        super.onDestroy();
    }

    /**
     * When a player exists, the exit is deferred. Observable.defer creates BannedKeyFilterTask
     * with code 5 only on subscription, and that task runs on the IO scheduler. Its result is
     * delivered to HomePageOldCallbacks on the main thread, and this method does not call finish
     * itself in that branch. When there is no player, the page finishes at once.
     */
    public final void exitPage() {
        if (this.mediaPlayer != null) {
            Observable.defer(new BannedKeyFilterTask(this, 5)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomePageOldCallbacks(this));
        } else {
            finish();
        }
    }

    /**
     * Fetches the profile for userId and passes the response to HomePageOldRequestCallback with
     * code 0. It can be called again to reload, and bindUserData is built to run more than once.
     */
    public final void loadHomeData() {
        getDataFromServer((Call) ApiClient.api.getService().getUserProfile(this.userId), new HomePageOldRequestCallback(this, 0));
    }

    /**
     * Sends a like for the shown user. A visitor is redirected and the method returns, and nothing
     * is sent when checkHasXZAuth returns false.
     */
    public final void loadAuthorizedData() {
        if (isVisitor) {
            openVisitorPage();
            return;
        }
        if (!checkHasXZAuth()) {
            return;
        }
        // likeUser is called with null as the first argument and the uid as the second. The
        // response is handled by HomePageOldRequestCallback with code 3.
        getDataFromServer((Call) ApiClient.api.getService().likeUser(null, userId), new HomePageOldRequestCallback(this, 3));
    }

    /**
     * Pushes userHome into every section of the page and then reveals the frame holder and the
     * scroll container. It can run repeatedly: adapters are rebuilt, dots added by an earlier run
     * are removed, and the page-change callback is registered only once. userHome, its avatar list
     * and its fans info must all be non-null.
     */
    public static void bindUserData(HomePageOldActivity activity) {
        UserHome user = activity.userHome;
        MainScreenBinding2 binding = activity.binding;
        String currentUserId = activity.getUser_2().getUser_id();
        // Gender 2 selects one image for the more icon, and every other value, including 0 and 1,
        // selects the other image.
        if (user.getGender() == 2) {
            binding.moreIcon.setImageResource(2131231670);
        } else {
            binding.moreIcon.setImageResource(2131231289);
        }
        activity.getUser_2().getGender();
        activity.avatarUrls = new ArrayList<>();
        for (FileUrl fileUrl : user.getAvatars()) {
            activity.avatarUrls.add(fileUrl.getFile_url());
        }
        // The pager adapter receives the same list object as avatarUrls. Tapping a page goes to
        // HomePageOldClickListener2 with code 4.
        MixedItemAdapter adapter = new MixedItemAdapter(activity.mContext, activity.avatarUrls);
        adapter.clickListener = new HomePageOldClickListener2(activity, 4);
        binding.viewPager.setAdapter(adapter);
        // Jumps to item index 1 without a scroll animation, so the page shown first is the
        // adapter's second item, not its first.
        binding.viewPager.setCurrentItem(1, false);
        if (activity.pageChangeCallback == null) {
            activity.pageChangeCallback = new PageChangeCallback(activity, 2);
            binding.viewPager.registerOnPageChangeCallback(activity.pageChangeCallback);
        }
        // Keeps one page on each side of the current page laid out, so a swipe reveals a neighbour
        // that is already bound.
        binding.viewPager.setOffscreenPageLimit(1);
        // The first two children of the action row are kept. Every child after them is a dot added
        // by an earlier bindUserData call. For example, with five children this removes three and
        // leaves two.
        if (binding.actionRow.getChildCount() > 2) {
            binding.actionRow.removeViews(2, binding.actionRow.getChildCount() - 2);
        }
        // Dots are built only when there is more than one avatar. With zero or one avatar, the
        // row's visibility is left as it was.
        if (activity.avatarUrls.size() > 1) {
            int indicatorCount = activity.avatarUrls.size();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int padding = AppUtils.dpToPx(activity.mContext, 60.0f);
            // Each dot's width is the screen width minus 60dp, divided by nine. On a 1080 px wide
            // screen where 60dp converts to 180 px, each dot is (1080 - 180) / 9 = 100 px wide.
            // The integer division drops any remainder.
            int indicatorSize = (displayMetrics.widthPixels - padding) / 9;
            ViewGroup.LayoutParams layoutParams1 = binding.avatarIcon.getLayoutParams();
            layoutParams1.width = indicatorSize;
            binding.avatarIcon.setLayoutParams(layoutParams1);
            ViewGroup.LayoutParams layoutParams2 = binding.coverIcon.getLayoutParams();
            layoutParams2.width = indicatorSize;
            binding.coverIcon.setLayoutParams(layoutParams2);
            // The loop starts at 2 because the two existing children already count as dots, so the
            // row ends up with one dot per avatar. Four avatars add two views, for four dots in
            // total, while two avatars add none. Every new dot shares the same LayoutParams object
            // as the cover icon.
            for (int i = 2; i < indicatorCount; i++) {
                ImageView imageView = new ImageView(activity.mContext);
                imageView.setLayoutParams(layoutParams2);
                imageView.setImageResource(2131231043);
                binding.actionRow.addView(imageView);
            }
            // This is the only place in the method that makes the row visible.
            binding.actionRow.setVisibility(View.VISIBLE);
        }
        Intimacy intimacy = user.getIntimacy();
        // A missing intimacy object and a level of zero or less both hide the intimacy block.
        if (intimacy != null && intimacy.getLevel() > ZERO_VALUE) {
            String avatarUrl = intimacy.getAvatar();
            String targetAvatarUrl = intimacy.getTarget_avatar();
            // The target avatar goes into flagIcon and the intimacy object's own avatar goes into
            // playIcon, and both are cropped to circles.
            CommonUtils2.loadCropCircleImage(activity.mContext, targetAvatarUrl, 0, binding.flagIcon);
            CommonUtils2.loadCropCircleImage(activity.mContext, avatarUrl, 0, binding.playIcon);
            // Levels 1 to 6 each select their own banner image. A level above 6 matches no case,
            // so the banner keeps its previous image while the block is still made visible.
            switch (intimacy.getLevel()) {
                case 1:
                    binding.bannerIcon.setImageResource(2131231424);
                    break;
                case 2:
                    binding.bannerIcon.setImageResource(2131231425);
                    break;
                case 3:
                    binding.bannerIcon.setImageResource(2131231426);
                    break;
                case 4:
                    binding.bannerIcon.setImageResource(2131231427);
                    break;
                case 5:
                    binding.bannerIcon.setImageResource(2131231428);
                    break;
                case 6:
                    binding.bannerIcon.setImageResource(2131231429);
                    break;
                default:
                    break;
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
        binding.timeView.setText(user.getNickname());
        // The real-name status is compared with the string "1". Because equals is called on the
        // literal, a null status hides the icon instead of throwing.
        if ("1".equals(user.getReal_name_auth())) {
            binding.shareIcon.setVisibility(View.VISIBLE);
        } else {
            binding.shareIcon.setVisibility(View.GONE);
        }
        String levelName = user.getAttitude_level_name();
        // The letter grades S, A, B, C and D are matched ignoring case, so "s" and "S" select the
        // same image. Any other value, including null, hides the view.
        if ("S".equalsIgnoreCase(levelName)) {
            binding.imageTwo.setImageResource(2131232047);
        } else if ("A".equalsIgnoreCase(levelName)) {
            binding.imageTwo.setImageResource(2131232043);
        } else if ("B".equalsIgnoreCase(levelName)) {
            binding.imageTwo.setImageResource(2131232044);
        } else if ("C".equalsIgnoreCase(levelName)) {
            binding.imageTwo.setImageResource(2131232045);
        } else if ("D".equalsIgnoreCase(levelName)) {
            binding.imageTwo.setImageResource(2131232046);
        } else {
            binding.imageTwo.setVisibility(View.GONE);
        }
        // Attract levels 1 to 5 map to five images. The visibility check after the switch uses the
        // same range, so the view is shown exactly when an image was chosen.
        int level = user.getAttract_level();
        switch (level) {
            case 1:
                binding.imageOne.setImageResource(2131232534);
                break;
            case 2:
                binding.imageOne.setImageResource(2131232535);
                break;
            case 3:
                binding.imageOne.setImageResource(2131232536);
                break;
            case 4:
                binding.imageOne.setImageResource(2131232537);
                break;
            case 5:
                binding.imageOne.setImageResource(2131232538);
                break;
        }
        if (level >= 1 && level <= 5) {
            binding.imageOne.setVisibility(View.VISIBLE);
        } else {
            binding.imageOne.setVisibility(View.GONE);
        }
        // Account type 2 always hides the thumb icon. Otherwise the user_rong_status string
        // decides: "0" shows the icon with its current image, "3" shows it with a specific image,
        // and any other value, including null, hides it.
        if (activity.userType == 2) {
            binding.thumbIcon.setVisibility(View.GONE);
        } else {
            if ("0".equals(user.getUser_rong_status())) {
                binding.thumbIcon.setVisibility(View.VISIBLE);
            } else if ("3".equals(user.getUser_rong_status())) {
                binding.thumbIcon.setVisibility(View.VISIBLE);
                binding.thumbIcon.setImageResource(2131231719);
            } else {
                binding.thumbIcon.setVisibility(View.GONE);
            }
        }
        // Age is a String, the same value that showFansDialog stores under "age", so setText
        // treats it as text and not as a resource id.
        binding.titleView.setText(user.getAge());
        // An empty city hides both the city text and the label beside it. When a city exists, the
        // visibility of those two views is not changed here.
        if (activity.isNull(user.getCity())) {
            binding.countView.setVisibility(View.GONE);
            binding.rightLabel.setVisibility(View.GONE);
        } else {
            binding.countView.setText(user.getCity());
        }
        // The id is shown with an "ID:" prefix, so id 12345 reads "ID:12345".
        binding.footerView.setText("ID:" + user.getId());
        // A missing introduction is replaced with a fixed prompt text, so the summary view is
        // never left empty.
        if (activity.isNull(user.getIntroduction())) {
            binding.summaryView.setText("Ta还没有表达心声~去聊聊吧");
        } else {
            binding.summaryView.setText(user.getIntroduction());
        }
        // Rows for the detail grid. Each field is added only when it passes isNull and is not the
        // literal "未完善". The order is fixed: height, weight, career, annual income, hometown,
        // education, property, car.
        ArrayList dictList = new ArrayList<>();
        UserHomeInfos userInfos = user.getInfos();
        if (userInfos != null) {
            String height = userInfos.getHeight();
            if (!activity.isNull(height) && !"未完善".equals(height)) {
                CallUtils2.addDictItem("height", dictList, height);
            }
            String weight = userInfos.getWeight();
            if (!activity.isNull(weight) && !"未完善".equals(weight)) {
                CallUtils2.addDictItem("weight", dictList, weight);
            }
            String occupation = userInfos.getCareer();
            if (!activity.isNull(occupation) && !"未完善".equals(occupation)) {
                CallUtils2.addDictItem("career", dictList, occupation);
            }
            String income = userInfos.getAnnual_income();
            if (!activity.isNull(income) && !"未完善".equals(income)) {
                CallUtils2.addDictItem("annual_income", dictList, income);
            }
            String birthplace = userInfos.getHometown();
            if (!activity.isNull(birthplace) && !"未完善".equals(birthplace)) {
                CallUtils2.addDictItem("hometown", dictList, birthplace);
            }
            String education = userInfos.getEducation();
            if (!activity.isNull(education) && !"未完善".equals(education)) {
                CallUtils2.addDictItem("education", dictList, education);
            }
            String property = userInfos.getProperty();
            if (!activity.isNull(property) && !"未完善".equals(property)) {
                CallUtils2.addDictItem("property", dictList, property);
            }
            String car = userInfos.getCar();
            if (!activity.isNull(car)&& !"未完善".equals(car)) {
                CallUtils2.addDictItem("car", dictList, car);
            }
            // The grid adapter is set only when at least one row was added. When no rows were
            // added, or infos is null, the grid keeps whatever adapter it already had.
            if (dictList.size() > 0) {
                MultiTypeAdapter6 adapter2 = new MultiTypeAdapter6(activity.mContext, dictList);
                binding.gridList.setAdapter(adapter2);
            }
        }
        activity.tags = user.getTags();
        // A non-empty tag list shows the label, the list and the divider together, and uses
        // adapter mode 2 with updating turned on. An empty or missing list hides all three.
        if (!activity.isListNull(activity.tags)) {
            binding.nameView.setVisibility(View.VISIBLE);
            binding.horizontalList.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
            MultiTypeAdapter7 adapter3 = new MultiTypeAdapter7(activity.mContext, activity.tags, 2);
            adapter3.updating = true;
            binding.horizontalList.setAdapter(adapter3);
        } else {
            binding.nameView.setVisibility(View.GONE);
            binding.horizontalList.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        }
        List<TalentRecode> talentList = user.getTalents();
        // An empty talent list hides the label and the list. Otherwise the adapter runs in mode 1,
        // shows a footer only when user_rong_status is "0", and routes taps to
        // HomePageOldClickListener2 with code 7.
        if (activity.isListNull(talentList)) {
            binding.leftLabel.setVisibility(View.GONE);
            binding.verticalList.setVisibility(View.GONE);
        } else {
            GiftTalentAdapter talentAdapter = new GiftTalentAdapter(activity.mContext, talentList, 1);
            if ("0".equals(user.getUser_rong_status())) {
                talentAdapter.showFooter = true;
            }
            talentAdapter.clickListener = new HomePageOldClickListener2(activity, 7);
            binding.verticalList.setAdapter(talentAdapter);
        }
        // When there is no trends object or its list is empty, the divider, the end view and the
        // trend list are all hidden.
        TotalData<Trends> trendTotalData = user.getTrends();
        if (trendTotalData == null || activity.isListNull(trendTotalData.getList())) {
            binding.topDivider.setVisibility(View.GONE);
            binding.endView.setVisibility(View.GONE);
            binding.pagerList.setVisibility(View.GONE);
        } else {
            // A new list is created on every run, so entries from an earlier bind are not kept.
            activity.trendList = new ArrayList<>();
            // One entry per media item of each trend
            for (Trends trend : trendTotalData.getList()) {
                for (FileUrl trendContent : trend.getTrend_content()) {
                    Trends newTrend = new Trends();
                    newTrend.setTrend_id(trend.getTrend_id());
                    newTrend.setTrend_type(trend.getTrend_type());
                    // Entries for types 3 and 4 carry only the trend's thumbnail and no content
                    // list. Every other type gets a list holding just this one content item. A
                    // type 1 trend with three images becomes three entries with one image each,
                    // and a type 3 trend with one item becomes one entry holding the thumb.
                    if (trend.getTrend_type() == 3 || trend.getTrend_type() == 4) {
                        newTrend.setThumb(trend.getThumb());
                    } else {
                        ArrayList<FileUrl> content = new ArrayList<>();
                        content.add(trendContent);
                        newTrend.setTrend_content(content);
                    }
                    activity.trendList.add(newTrend);
                }
            }
            // The server total is a string. If it is null or not a number, parseInt throws
            // NumberFormatException and the default of 100 remains, which counts as more than six.
            String totalTrendCountStr = user.getTrends().getTotal();
            int totalTrendCount = 100;
            try {
                totalTrendCount = Integer.parseInt(totalTrendCountStr);
            } catch (NumberFormatException e) {
            }
            int currentTrendCount = activity.trendList.size();
            // At most six entries are displayed. With six or fewer, the displayed list is the same
            // object as trendList; with more, a new list holds the first six in their original
            // order.
            ArrayList<Trends> displayTrends = currentTrendCount > 6 ? new ArrayList<>() : activity.trendList;
            if (currentTrendCount > 6) {
                for (int i = 0; i < 6; i++) {
                    displayTrends.add((Trends) activity.trendList.get(i));
                }
            }
            MultiTypeAdapter7 trendAdapter = new MultiTypeAdapter7(0);
            // The context is assigned to the adapter field items and the display list to the field
            // selected, as the adapter declares them.
            trendAdapter.items = activity.mContext;
            trendAdapter.selected = displayTrends;
            // updating is turned on when either the server total or the flattened count is above
            // six. A total of "4" whose trends hold eight media items still turns it on, because
            // the eight entries were cut down to six. A total that cannot be parsed always turns
            // it on.
            if (totalTrendCount > 6 || currentTrendCount > 6) {
                trendAdapter.updating = true;
            }
            // Taps on trend entries go to HomePageOldClickListener2 with code 0.
            trendAdapter.host = new HomePageOldClickListener2(activity, 0);
            binding.pagerList.setAdapter(trendAdapter);
        }
        // At most ten gifts are displayed, while the full list stays in gifts. The tag view
        // appears only when there are no gifts and is hidden otherwise.
        if (!activity.isListNull(user.getGifts())) {
            activity.gifts = user.getGifts();
            List<Gift> displayGifts = activity.gifts;
            if (activity.gifts.size() > 10) {
                displayGifts = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    displayGifts.add((Gift) activity.gifts.get(i));
                }
            }
            GiftTalentAdapter giftAdapter = new GiftTalentAdapter(activity.mContext, displayGifts, 0);
            // The footer appears exactly when entries were cut off. Eleven gifts show ten entries
            // plus the footer, and ten gifts show ten entries with no footer.
            if (activity.gifts.size() > 10) {
                giftAdapter.showFooter = true;
            } else {
                giftAdapter.showFooter = false;
            }
            giftAdapter.clickListener = new HomePageOldClickListener2(activity, 1);
            binding.recyclerMain.setAdapter(giftAdapter);
            binding.tagView.setVisibility(View.GONE);
        } else {
            binding.tagView.setVisibility(View.VISIBLE);
        }
        // On the own profile the message view becomes the gift-record entry. Its onCreate listener
        // is replaced with HomePageOldClickListener2 with code 2.
        if (currentUserId.equals(activity.userId)) {
            binding.messageView.setText("礼物记录");
            binding.messageView.setOnClickListener(new HomePageOldClickListener2(activity, 2));
        }
        // Showing the frame holder and the scroll container here ends the hidden state set in
        // onCreate. The fans and voice sections are updated after the content is already visible.
        binding.listHeader.setVisibility(View.GONE);
        binding.frameHolder.setVisibility(View.VISIBLE);
        binding.scrollContainer.setVisibility(View.VISIBLE);
        // A fans_auth above zero shows the call icon and the start view with fixed text. Otherwise
        // both are set to INVISIBLE rather than GONE, so they keep their space and the layout does
        // not shift. getFans_info must not be null.
        if (user.getFans_info().getFans_auth() > 0) {
            binding.callIcon.setVisibility(View.VISIBLE);
            binding.startView.setVisibility(View.VISIBLE);
            binding.startView.setText("查看");
        } else {
            binding.callIcon.setVisibility(View.INVISIBLE);
            binding.startView.setVisibility(View.INVISIBLE);
        }
        VoiceSign voiceSign = user.getVoice_sign();
        // A voice sign with no attachment is treated as if there were none. The duration is shown
        // with an "s" suffix, so 15 reads "15s".
        if (voiceSign == null || activity.isNull(voiceSign.getAttachment())) {
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.badgeView.setText(voiceSign.getDuring() + "s");
            // The flag is cleared before playing, so a later bindUserData call, for example after
            // a reload, leaves the player as it is.
            if (activity.autoPlayVoice) {
                activity.autoPlayVoice = false;
                activity.playVoiceSign();
            }
        }
    }

    /**
     * Plays the voice sign. The first call creates a player, sets the attachment as its source and
     * prepares it asynchronously, but never calls start itself, so any audio in that branch
     * depends on the prepared listener. Later calls reuse the player: they start it when it is not
     * playing and do nothing while it plays.
     */
    public final void playVoiceSign() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            try {
                VoiceSign voiceSign = this.userHome.getVoice_sign();
                // setDataSource is the call here that can throw IOException. The source is the
                // attachment string from the profile's voice sign, so both the voice sign and its
                // attachment must be non-null.
                this.mediaPlayer.setDataSource(voiceSign.getAttachment());
                this.mediaPlayer.prepareAsync();
                // The outcome of preparation goes to MediaPreparedListener and the end of playback
                // goes to MediaCompletionListener. Both receive this activity and code 2.
                this.mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, 2));
                this.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 2));
                // The icon and the flag switch to the playing state as soon as preparation begins,
                // before any audio is heard.
                binding.markIcon.setImageResource(2131233096);
                this.isVoicePlaying = true;
            } catch (IOException iOException) {
                iOException.printStackTrace();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } else {
            // A player that is already playing is left alone, so repeated taps do not restart it.
            // This branch also runs the loading animation, which the first-call branch does not.
            if (!this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.start();
                binding.markIcon.setImageResource(2131233096);
                this.isVoicePlaying = true;
                binding.loadingAnimation.playAnimation();
            }
        }
    }

    /**
     * Stops and releases the player if one exists and resets the playing flag. With no player it
     * does nothing, so a second call has no effect.
     */
    public final void stopVoiceSign() {
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The player is released and set to null so the next playVoiceSign builds a fresh
            // one. An exception from stop is printed and release still runs.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.isVoicePlaying = false;
        }
    }

    /**
     * Switches the title bar between two states. The solid state has a white background, alternate
     * icons and the nickname; the transparent state has no title. The nickname is written only
     * when userHome is loaded, so a solid bar shown before the profile arrives has no title text.
     */
    public final void updateTitleBar(boolean showTitle) {
        // Asking for the state that is already shown does nothing, so the method can be called on
        // every scroll change without setting the images again each time.
        if (this.isTitleShown != showTitle) {
            if (showTitle) {
                binding.signIcon.setImageResource(2131232802);
                binding.likeIcon.setImageResource(2131232805);
                binding.sequenceLayout.setBackgroundColor(Color.WHITE);
                if (userHome != null) {
                    binding.headerView.setText(userHome.getNickname());
                }
            } else {
                binding.signIcon.setImageResource(2131231777);
                binding.likeIcon.setImageResource(2131232144);
                binding.headerView.setText("");
                binding.sequenceLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            // Recorded only after the views have changed, and this is the only place the field is
            // updated, so isTitleShown matches the bar as it is drawn.
            this.isTitleShown = showTitle;
        }
    }

    /**
     * Creates a new picker on every call and overwrites giftDialog, so onDestroy reaches only the
     * most recent one. The dialog gets the current giftInfo, dimming, the shared
     * giftDialogListener and a new GiftSendListener, and it is shown under the tag
     * "GiftSelDialogFragment".
     */
    public final void showGiftDialog() {
        giftDialog = new GiftPickerDialog();
        giftDialog.giftInfo = giftInfo;
        giftDialog.dimEnabled = true;
        giftDialog.setExtraClickListener(this.giftDialogListener);
        giftDialog.callback = new GiftSendListener(this);
        giftDialog.show(getSupportFragmentManager(), "GiftSelDialogFragment");
    }

    /**
     * Fills the given dialog's arguments with the shown user's uid, nickname, avatar, age, wechat
     * id and gender, then shows it under the tag "FansDialogFragment". userHome and its fans info
     * must be loaded first. Any arguments already set on the fragment are replaced by this new
     * bundle.
     */
    public final void showFansDialog(BaseDialogFragment fragment) {
        Bundle arguments = new Bundle();
        arguments.putString("uid", userId);
        arguments.putString("name", userHome.getNickname());
        arguments.putString("avatar", userHome.getAvatar());
        arguments.putString("age", userHome.getAge());
        arguments.putString("wechat", userHome.getFans_info().getWechat_id());
        arguments.putInt("gender", userHome.getGender());
        fragment.setArguments(arguments);
        fragment.show(getSupportFragmentManager(), "FansDialogFragment");
    }

    /**
     * Finishes this page first, then calls finishActivitiesOf from the app.ui4 AppUtils with
     * VisitorActivity as the target class.
     */
    public final void openVisitorPage() {
        finish();
        app.ui4.AppUtils.finishActivitiesOf(VisitorActivity.class);
    }
}
