/*
 * Holds the views of several screens, dialogs and list rows in one class, with each constructor
 * filling the group of fields for one layout and leaving the others null. Every constructor
 * assigns the ten final fields, either directly or by delegating to the first constructor, so each
 * instance fills the shared ones its layout has (such as progressView, recyclerView or closeView)
 * and nulls the rest. Several constructors store one view in two fields, a screen-specific one and
 * a shared one, so code reading either field gets the same view. Callers should read only the
 * fields that their constructor fills.
 */
package app.geometry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding2;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of the daily-picks dialog (DayRecommendDialog, dialog_day_recommend), in the order the
 * dialog looks them up and passes them; and, through the second constructor, those of the trend
 * comment dialog (TagEditDialog), which the comment listeners cast to the view they bound.
 */
public final class DayRecommendBinding {
    /**
     * Only the first constructor sets this; every other constructor leaves it null, including the
     * two that delegate with a null first argument.
     */
    public final FrameLayout root;
    /**
     * The trend comment constructor also puts its like animation here, besides storing it in
     * likeAnimation.
     */
    public final LottieAnimationView lottieView;
    public final TextView titleText;
    /**
     * Depending on the constructor, this is the daily-picks close view, the charm rule dialog's
     * closeButton or the profile card's closeIcon.
     */
    public final View closeView;
    /**
     * It is typed View so it can hold either the first constructor's RelativeLayout or the talent
     * row constructor's plain View.
     */
    public final View contentLayout;
    public final LinearLayout listLayout;
    public final TextView timeText;
    /**
     * The daily-picks, profile card, trend comment, followed users, gift record and task square
     * constructors fill this; the others leave it null.
     */
    public final ProgressView progressView;
    /**
     * Holds whichever list the layout has, such as the daily-picks list, addRuleList, commentList,
     * recordList or the task square list, so shared list code can read one field.
     */
    public final RecyclerView recyclerView;
    public final Button confirmButton;
    /**
     * Unlike the fields above, this is not final, because only the video settings, followed users
     * and gift record constructors set it.
     */
    public TitleBarBinding2 titleBar;
    /** The video picture settings screen's options (VideoFpsSettingActivity). */
    public TextView fps15View, fps24View, fps30View, res800View, res960View, res1280View, res1920View;
    /** The followed users screen's views (MyFollowUsersActivity). */
    public ImageView emptyImage;
    public TextView emptyText, actionText;
    public ConstraintLayout emptyLayout;
    public LinearLayout actionLayout;
    /**
     * The trend comment and gift record constructors also set this field.
     */
    public SmartRefreshLayout refreshLayout;

    /** The charm rule dialog's views (CharmRuleDialog). */
    public View rootLayout, addRuleList, addDescription, firstLineLeft, firstLineRight, subDescription, closeButton,
            subRuleList, secondLineLeft, secondLineRight;
    /** The user profile card's views (UserProfileDialog). */
    public View confirmText, ageText, avatarView, divideUnderName, closeIcon, nameText, genderIcon, wechatText;

    /**
     * The charm rule and profile card constructors also reach this constructor through this(...),
     * passing null for the views their layouts lack.
     */
    public DayRecommendBinding(FrameLayout root, LottieAnimationView lottieView, TextView titleText, View closeView,
            RelativeLayout contentLayout, LinearLayout listLayout, TextView timeText, ProgressView progressView,
            RecyclerView recyclerView, Button confirmButton) {
        this.root = root;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.timeText = timeText;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    // A talent record row (GiftTalentAdapter) and a follow/apply row (CityFollowAdapter).
    public View iconImage, priceText, descriptionText, goodNumText, tag1Text, tag2Text, tag3Text;
    /**
     * The follow/apply row constructor fills these, together with genderIcon from the profile card
     * group.
     */
    public View avatarImage, nicknameText, onlineText, applyDescText, rejectButton, acceptButton,
            actionButton, dividerView;

    public DayRecommendBinding(RelativeLayout rowRoot, View contentLayout, TextView descriptionText, TextView goodNumText,
            ImageView iconImage, TextView nameText, TextView priceText, TextView tag1Text, TextView tag2Text,
            TextView tag3Text) {
        // This constructor does not delegate, so it must assign every final field; Java rejects a
        // constructor that leaves one unassigned. A new final field therefore needs an assignment
        // in each non-delegating constructor.
        this.root = null;
        this.lottieView = null;
        this.titleText = null;
        this.closeView = null;
        this.contentLayout = contentLayout;
        this.listLayout = null;
        this.timeText = null;
        this.progressView = null;
        this.recyclerView = null;
        this.confirmButton = null;
        this.descriptionText = descriptionText;
        this.goodNumText = goodNumText;
        this.iconImage = iconImage;
        // nameText belongs to the profile card group, and the profile card constructor sets it as
        // well.
        this.nameText = nameText;
        this.priceText = priceText;
        this.tag1Text = tag1Text;
        this.tag2Text = tag2Text;
        this.tag3Text = tag3Text;
    }

    public DayRecommendBinding(ViewGroup rowRoot, ImageView avatarImage, Button actionButton, Button acceptButton,
            Button rejectButton, TextView applyDescText, TextView nicknameText, TextView onlineText, ImageView genderIcon,
            View dividerView) {
        this.root = null;
        this.lottieView = null;
        this.titleText = null;
        this.closeView = null;
        this.contentLayout = null;
        this.listLayout = null;
        this.timeText = null;
        this.progressView = null;
        this.recyclerView = null;
        this.confirmButton = null;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.applyDescText = applyDescText;
        this.nicknameText = nicknameText;
        this.onlineText = onlineText;
        this.genderIcon = genderIcon;
        this.dividerView = dividerView;
    }

    public DayRecommendBinding(ConstraintLayout root, RecyclerView addRuleList, TextView addDescription, View firstLineLeft,
            View firstLineRight, TextView subDescription, ImageView closeButton, RecyclerView subRuleList,
            View secondLineLeft, View secondLineRight) {
        // The (FrameLayout) cast is needed because a bare null would make both this constructor
        // and the first one applicable, and neither is more specific, so the call would be
        // ambiguous. The delegated call stores closeButton as closeView and addRuleList as
        // recyclerView.
        this((FrameLayout) null, null, null, closeButton, null, null, null, null, addRuleList, null);
        this.rootLayout = root;
        this.addRuleList = addRuleList;
        this.addDescription = addDescription;
        this.firstLineLeft = firstLineLeft;
        this.firstLineRight = firstLineRight;
        this.subDescription = subDescription;
        this.closeButton = closeButton;
        this.subRuleList = subRuleList;
        this.secondLineLeft = secondLineLeft;
        this.secondLineRight = secondLineRight;
    }

    public DayRecommendBinding(ConstraintLayout root, TextView confirmText, TextView ageText, ImageView avatarView,
            View divideUnderName, ImageView closeIcon, TextView nameText, ProgressView progressView, ImageView genderIcon,
            TextView wechatText) {
        // The cast again selects the first constructor, which stores nameText as titleText,
        // closeIcon as closeView and fills progressView.
        this((FrameLayout) null, null, nameText, closeIcon, null, null, null, progressView, null, null);
        this.rootLayout = root;
        this.confirmText = confirmText;
        this.ageText = ageText;
        this.avatarView = avatarView;
        this.divideUnderName = divideUnderName;
        this.closeIcon = closeIcon;
        this.nameText = nameText;
        this.genderIcon = genderIcon;
        this.wechatText = wechatText;
    }

    // The trend comment dialog (TagEditDialog).
    public Object likeAnimation;
    /**
     * These fields are typed Object, so readers must cast them back to the view types that the
     * constructor below stores.
     */
    public Object imageButton;
    public Object emojiButton;
    public Object commentCountText;
    public Object inputText;
    public Object commentList;
    public Object sendLayout;

    /**
     * lottieView and recyclerView get the same views as likeAnimation and commentList, so code
     * reading either name sees one view.
     */
    public DayRecommendBinding(ConstraintLayout rootLayout, LottieAnimationView likeAnimation, ImageView imageButton,
            ImageView emojiButton, TextView commentCountText, TextView inputText, ProgressView progressView,
            RecyclerView commentList, SmartRefreshLayout refreshLayout, RelativeLayout sendLayout) {
        this.root = null;
        this.lottieView = likeAnimation;
        this.titleText = null;
        this.closeView = null;
        this.contentLayout = null;
        this.listLayout = null;
        this.timeText = null;
        this.progressView = progressView;
        this.recyclerView = commentList;
        this.confirmButton = null;
        this.rootLayout = rootLayout;
        this.likeAnimation = likeAnimation;
        this.imageButton = imageButton;
        this.emojiButton = emojiButton;
        this.commentCountText = commentCountText;
        this.inputText = inputText;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.sendLayout = sendLayout;
    }

    /**
     * Apart from the first constructor, this is the only one that fills confirmButton.
     */
    public DayRecommendBinding(ConstraintLayout rootLayout, Button confirmButton, TextView fps15View, TextView fps24View,
            TextView fps30View, TextView res800View, TextView res960View, TextView res1280View, TextView res1920View,
            TitleBarBinding2 titleBar) {
        this.root = null;
        this.lottieView = null;
        this.titleText = null;
        this.closeView = null;
        this.contentLayout = null;
        this.listLayout = null;
        this.timeText = null;
        this.progressView = null;
        this.recyclerView = null;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.fps15View = fps15View;
        this.fps24View = fps24View;
        this.fps30View = fps30View;
        this.res800View = res800View;
        this.res960View = res960View;
        this.res1280View = res1280View;
        this.res1920View = res1920View;
        this.titleBar = titleBar;
    }

    /**
     * This constructor and the task square one both start with a ConstraintLayout and an
     * ImageView, and Java tells them apart by the third argument: a TextView here and an ImageView
     * there.
     */
    public DayRecommendBinding(ConstraintLayout rootLayout, ImageView emptyImage, TextView emptyText,
            ConstraintLayout emptyLayout, ProgressView progressView, RecyclerView recyclerView, LinearLayout actionLayout,
            TextView actionText, SmartRefreshLayout refreshLayout, TitleBarBinding2 titleBar) {
        this.root = null;
        this.lottieView = null;
        this.titleText = null;
        this.closeView = null;
        this.contentLayout = null;
        this.listLayout = null;
        this.timeText = null;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.confirmButton = null;
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        // emptyView is declared further down, with the gift record fields; a constructor may
        // assign it regardless of declaration order. It holds the same layout as emptyLayout.
        this.emptyView = emptyLayout;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    /** The gift record screen's views (MyGiftDetailActivity). */
    public View emptyView, dateText, dateView, filterLayout, leftTab, rightTab, recordList;

    public DayRecommendBinding(ConstraintLayout rootLayout, ConstraintLayout emptyLayout, TextView dateText,
            LinearLayout filterLayout, ProgressView progressView, TextView leftTab, RecyclerView recordList,
            TextView rightTab, SmartRefreshLayout refreshLayout, TitleBarBinding2 titleBar) {
        this.root = null;
        this.lottieView = null;
        this.titleText = null;
        this.closeView = null;
        this.contentLayout = null;
        this.listLayout = null;
        this.timeText = null;
        this.progressView = progressView;
        // recordList also goes into the shared recyclerView field.
        this.recyclerView = recordList;
        this.confirmButton = null;
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        // As in the followed users constructor, emptyView mirrors emptyLayout, and dateView below
        // likewise mirrors dateText.
        this.emptyView = emptyLayout;
        this.dateText = dateText;
        this.dateView = dateText;
        this.filterLayout = filterLayout;
        this.leftTab = leftTab;
        this.recordList = recordList;
        this.rightTab = rightTab;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    /** The task square's views (TaskSquareActivity): back, header picture, day badge, signed days, sign button. */
    public View primaryIcon, headerImage, signBadge, signedDaysText, secondaryIcon, signButton, signRecycler, signLayout,
            statusBar;

    public DayRecommendBinding(ConstraintLayout rootLayout, ImageView backIcon, ImageView headerImage, ImageView signBadge,
            TextView signedDaysText, ImageView signButton, ProgressView progressView, RecyclerView recyclerView,
            ConstraintLayout signLayout, View statusBar) {
        this.root = null;
        this.lottieView = null;
        this.titleText = null;
        this.closeView = null;
        this.contentLayout = null;
        this.listLayout = null;
        this.timeText = null;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.confirmButton = null;
        this.rootLayout = rootLayout;
        // The back icon is stored as primaryIcon, and the sign button is stored in both
        // secondaryIcon and signButton.
        this.primaryIcon = backIcon;
        this.headerImage = headerImage;
        this.signBadge = signBadge;
        this.signedDaysText = signedDaysText;
        this.secondaryIcon = signButton;
        this.signButton = signButton;
        // The list goes into both recyclerView and signRecycler, so both names give the same view.
        this.signRecycler = recyclerView;
        this.signLayout = signLayout;
        this.statusBar = statusBar;
    }
}
