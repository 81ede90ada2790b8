/*
 * Holds every view of a large screen in one object. The single constructor takes a RelativeLayout
 * root and fifty-five widgets, stores each in a final field with a generic name, then copies most
 * of them into further alias fields. The aliases are plain references to the same objects, so a
 * visibility or text change made through one name shows through every other name for that view.
 * Aliases set by chained assignment are final, while the public non-final ones can be reassigned,
 * and reassigning one changes only that name.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.ProgressView;

public final class MainScreenBinding2 {
    @NonNull
    public final TextView titleView;

    /**
     * Also held as callFlagView. The separate loadingAnimation field is a second Lottie view,
     * aliased as loadingLottieAnimationView.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout listHeader;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout frameHolder;

    /**
     * One view under three names: closeIcon, likeButton and cancelClickImageView all hold the
     * constructor's closeIcon argument.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final RecyclerView recyclerMain;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ImageView coverIcon;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final ImageView thumbIcon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ImageView markIcon;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final RecyclerView gridList;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final RecyclerView horizontalList;

    @NonNull
    public final RecyclerView verticalList;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final TextView rightLabel;

    /**
     * Aliased as middleHeadLineView, while bottomDivider is aliased as bottomHeadLineView;
     * middleDivider has no alias.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView signIcon;

    /**
     * Also held as sequenceLayout and topOfMainActivityRelativeLayout.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final RecyclerView pagerList;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * A ConstraintLayout passed separately from the RelativeLayout first argument; it is also held
     * as voiceConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView badgeView;

    /**
     * Held under three names: walletIcon, backgroundImage and voiceImageImageView. The similarly
     * named walletImageView holds callIcon instead, so go by the mapping in the constructor, not
     * by the name.
     */
    @NonNull
    public final ImageView walletIcon;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final TextView startView;

    @NonNull
    public final TextView endView;

    @NonNull
    public final ImageView flagIcon;

    /** The same views under the names the listeners and callbacks read: the free-call animation whose
     *  visibility picks the call kind, the like button, the title bar and the voice signature's icon. */
    public final View callFlagView;
    /**
     * Set by chained assignment from closeIcon and walletIcon, so each is the very object held by
     * that field and cannot be pointed elsewhere.
     */
    public final ImageView likeButton, backgroundImage;
    /**
     * The same object as headerLayout.
     */
    public final RelativeLayout sequenceLayout;

    /** Views under the names HomePageOldActivity reads. */
    public TextView buyerReqMinNumTextView;
    public ImageView callVoiceImageView;
    public ImageView callVoiceStatusImageView;
    public LinearLayout c2CInfoLinearLayout;
    public TextView c2CNickNameTextView;
    public FrameLayout c2CRootFrameLayout;
    public ImageView cancelClickImageView;
    public TextView commonTextTextView;
    public ImageView copyToClipboardImageView;
    public Button deleteTrendButton;
    public RecyclerView giftRecyclerView;
    public TextView giftWordTextView;
    public RecyclerView h5JumpRecyclerView;
    /**
     * These hold avatarIcon and coverIcon, not the fields named imageOne and imageTwo, which are
     * aliased as callVoiceImageView and callVoiceStatusImageView.
     */
    public ImageView imageOneImageView;
    public ImageView imageTwoImageView;
    public LinearLayout imageTwoLinearLayout;
    public ConstraintLayout cpRankConstraintLayout;
    public ImageView cpRankImageView;
    public ImageView imageImageView;
    public TextView nextArrangeTextView;
    public TextView newNoticeTextView;
    /**
     * Holds tagView, while countView is aliased as commonTextTextView.
     */
    public TextView countTextView;
    public LinearLayout inputSizeLinearLayout;
    public ImageView imageThreeImageView;
    public LottieAnimationView loadingLottieAnimationView;
    public ImageView menuClickImageView;
    public RecyclerView infoRecyclerView;
    public ImageView inputHintImageView;
    public ImageView intimacyExpImageView;
    public NestedScrollView infoTableNestedScrollView;
    public ImageView ivMenuSwitchImageView;
    public TextView intimacyExpTextView;
    public RecyclerView marqueeRecyclerView;
    public RecyclerView marqueeHotRecyclerView;
    public TextView messageTextLeftTextView;
    public TextView messageTextRightTextView;
    public View middleHeadLineView;
    public View bottomHeadLineView;
    public ImageView backImageView;
    public RelativeLayout topOfMainActivityRelativeLayout;
    /**
     * Holds headerView.
     */
    public TextView toolbarTitle;
    public RecyclerView trendMediaRecyclerView;
    public TextView userDistanceTextView;
    public ViewPager2 viewPager2ViewPager2;
    public ConstraintLayout voiceConstraintLayout;
    public TextView voiceDurationTextView;
    public ImageView voiceImageImageView;
    /**
     * Holds callIcon, while walletIcon is aliased as voiceImageImageView.
     */
    public ImageView walletImageView;
    public TextView walletLinearLayoutTextView;
    public TextView walletRelativeLayoutTextView;
    public ImageView walletTitleRightImageView;

    /**
     * Binds purely by position. With seventeen ImageViews, six RecyclerViews and many TextViews
     * among the parameters, two swapped arguments compile and show only as wrong views at runtime.
     * Generic fields are set first, then the aliases from the same parameters, so each alias
     * carries its parameter's declared type.
     */
    public MainScreenBinding2(@NonNull RelativeLayout root,
            @NonNull TextView titleView, @NonNull LottieAnimationView lottieView,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull LinearLayout listHeader, @NonNull TextView emptyText,
            @NonNull FrameLayout frameHolder, @NonNull ImageView closeIcon,
            @NonNull TextView countView, @NonNull ImageView searchIcon,
            @NonNull Button submitButton, @NonNull RecyclerView recyclerMain,
            @NonNull TextView messageView, @NonNull View dividerView,
            @NonNull RecyclerView recyclerSecond, @NonNull ImageView avatarIcon,
            @NonNull ImageView coverIcon, @NonNull LinearLayout actionRow,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView bannerIcon,
            @NonNull ImageView playIcon, @NonNull TextView nameView,
            @NonNull TextView timeView, @NonNull TextView tagView,
            @NonNull LinearLayout infoRow, @NonNull ImageView thumbIcon,
            @NonNull LottieAnimationView loadingAnimation, @NonNull ImageView markIcon,
            @NonNull ProgressView progressView, @NonNull RecyclerView gridList,
            @NonNull ImageView shareIcon, @NonNull ImageView likeIcon,
            @NonNull NestedScrollView scrollContainer, @NonNull ImageView moreIcon,
            @NonNull TextView summaryView, @NonNull RecyclerView horizontalList,
            @NonNull RecyclerView verticalList, @NonNull TextView leftLabel,
            @NonNull TextView rightLabel, @NonNull View topDivider,
            @NonNull View middleDivider, @NonNull View bottomDivider,
            @NonNull ImageView signIcon, @NonNull RelativeLayout headerLayout,
            @NonNull TextView headerView, @NonNull RecyclerView pagerList,
            @NonNull TextView footerView, @NonNull ViewPager2 viewPager,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView badgeView,
            @NonNull ImageView walletIcon, @NonNull ImageView callIcon,
            @NonNull TextView startView, @NonNull TextView endView,
            @NonNull ImageView flagIcon) {
        this.titleView = titleView;
        // The argument goes to lottieView, and that assignment's value goes to callFlagView, so
        // both final fields name one view. Because callFlagView is typed View, reading it as a
        // LottieAnimationView needs a cast.
        this.callFlagView = this.lottieView = lottieView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.listHeader = listHeader;
        this.emptyText = emptyText;
        this.frameHolder = frameHolder;
        this.closeIcon = this.likeButton = closeIcon;
        this.countView = countView;
        this.searchIcon = searchIcon;
        this.submitButton = submitButton;
        this.recyclerMain = recyclerMain;
        this.messageView = messageView;
        this.dividerView = dividerView;
        this.recyclerSecond = recyclerSecond;
        this.avatarIcon = avatarIcon;
        this.coverIcon = coverIcon;
        this.actionRow = actionRow;
        this.contentLayout = contentLayout;
        this.bannerIcon = bannerIcon;
        this.playIcon = playIcon;
        this.nameView = nameView;
        this.timeView = timeView;
        this.tagView = tagView;
        this.infoRow = infoRow;
        this.thumbIcon = thumbIcon;
        this.loadingAnimation = loadingAnimation;
        this.markIcon = markIcon;
        this.progressView = progressView;
        this.gridList = gridList;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.scrollContainer = scrollContainer;
        this.moreIcon = moreIcon;
        this.summaryView = summaryView;
        this.horizontalList = horizontalList;
        this.verticalList = verticalList;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.signIcon = signIcon;
        this.headerLayout = this.sequenceLayout = headerLayout;
        this.headerView = headerView;
        this.pagerList = pagerList;
        this.footerView = footerView;
        this.viewPager = viewPager;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.walletIcon = this.backgroundImage = walletIcon;
        this.callIcon = callIcon;
        this.startView = startView;
        this.endView = endView;
        this.flagIcon = flagIcon;
        // From here each alias gets the same argument as one generic field; for example,
        // titleView's argument also becomes buyerReqMinNumTextView. Reassigning an alias later
        // does not touch the generic field.
        this.buyerReqMinNumTextView = titleView;
        this.callVoiceImageView = imageOne;
        this.callVoiceStatusImageView = imageTwo;
        this.c2CInfoLinearLayout = listHeader;
        this.c2CNickNameTextView = emptyText;
        this.c2CRootFrameLayout = frameHolder;
        this.cancelClickImageView = closeIcon;
        this.commonTextTextView = countView;
        this.copyToClipboardImageView = searchIcon;
        this.deleteTrendButton = submitButton;
        this.giftRecyclerView = recyclerMain;
        this.giftWordTextView = messageView;
        this.h5JumpRecyclerView = recyclerSecond;
        this.imageOneImageView = avatarIcon;
        this.imageTwoImageView = coverIcon;
        this.imageTwoLinearLayout = actionRow;
        this.cpRankConstraintLayout = contentLayout;
        this.cpRankImageView = bannerIcon;
        this.imageImageView = playIcon;
        this.nextArrangeTextView = nameView;
        this.newNoticeTextView = timeView;
        this.countTextView = tagView;
        this.inputSizeLinearLayout = infoRow;
        this.imageThreeImageView = thumbIcon;
        this.loadingLottieAnimationView = loadingAnimation;
        this.menuClickImageView = markIcon;
        this.infoRecyclerView = gridList;
        this.inputHintImageView = shareIcon;
        this.intimacyExpImageView = likeIcon;
        this.infoTableNestedScrollView = scrollContainer;
        this.ivMenuSwitchImageView = moreIcon;
        this.intimacyExpTextView = summaryView;
        this.marqueeRecyclerView = horizontalList;
        this.marqueeHotRecyclerView = verticalList;
        this.messageTextLeftTextView = leftLabel;
        this.messageTextRightTextView = rightLabel;
        this.middleHeadLineView = topDivider;
        this.bottomHeadLineView = bottomDivider;
        this.backImageView = signIcon;
        this.topOfMainActivityRelativeLayout = headerLayout;
        this.toolbarTitle = headerView;
        this.trendMediaRecyclerView = pagerList;
        this.userDistanceTextView = footerView;
        this.viewPager2ViewPager2 = viewPager;
        this.voiceConstraintLayout = rootLayout;
        this.voiceDurationTextView = badgeView;
        this.voiceImageImageView = walletIcon;
        this.walletImageView = callIcon;
        this.walletLinearLayoutTextView = startView;
        this.walletRelativeLayoutTextView = endView;
        this.walletTitleRightImageView = flagIcon;
    }
}
