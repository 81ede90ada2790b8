/*
 * Holds the views of one profile screen whose root is a RelativeLayout, received ready-made rather
 * than looked up. The constructor stores every argument by position in a final field, two of them
 * under two final names. It then copies some of the same references into a second, non-final set
 * of names, so a view such as the like icon is reachable both as likeIcon and as likeImage.
 * Nothing here inflates, finds or changes views after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.ProgressView;

public final class MainPageBinding {
    public final RelativeLayout root;
    public final TextView infoTitleText;
    public final TextView ageText;
    public final ImageView bilibiliIcon;
    public final ImageView douyinIcon;
    public final ImageView kuaishouIcon;
    public final LinearLayout socialLayout;
    public final ImageView weiboIcon;
    public final ImageView xiaohongshuIcon;
    public final ImageView attractLevelIcon;
    public final ImageView attitudeLevelIcon;
    public final ImageView avatarImage;
    public final TextView weightText;
    public final LinearLayout placeholderLayout;
    public final TextView actionText;
    public final FrameLayout contentLayout;
    public final ImageView likeIcon;
    public final TextView cityText;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView tipText;
    /** The detail section (detail_lay) and its toggle (detail) under the names the click listener reads. */
    public final TextView detailToggle;
    /**
     * Same ConstraintLayout as topLayout, the first of four ConstraintLayout arguments.
     */
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout topLayout;
    public final Button editButton;
    public final ConstraintLayout myFansLayout;
    public final LinearLayout fansLayout;
    public final TextView fansBenefitText;
    public final TextView fansCountText;
    public final TextView fansActionText;
    public final RecyclerView giftList;
    public final TextView giftMoreText;
    public final TextView fansTitleText;
    public final ConstraintLayout headerLayout;
    public final NestedScrollView scrollView;
    public final ImageView firstIndicator;
    public final ImageView secondIndicator;
    public final LinearLayout indicatorLayout;
    public final RecyclerView infoList;
    public final View dividerView;
    public final TextView tagsTitleText;
    public final TextView nicknameText;
    public final TextView giftEmptyText;
    public final LinearLayout bottomLayout;
    public final ImageView rongStatusIcon;
    /**
     * This LottieAnimationView is also stored as voiceAnim and voiceWave.
     */
    public final LottieAnimationView voiceAnimation;
    public final ImageView voicePlayIcon;
    public final ProgressView progressView;
    public final ImageView realNameIcon;
    public final ImageView moreIcon;
    public final ImageView genderIcon;
    public final TextView introductionText;
    public final View statusBarView;
    public final TextView secondTabText;
    public final View secondTabIndicator;
    public final TextView firstTabText;
    public final View firstTabIndicator;
    public final RecyclerView tagList;
    public final RecyclerView talentList;
    public final TextView talentTitleText;
    public final TextView talentMoreText;
    public final TextView heightText;
    public final TextView cityDividerText;
    public final View tabAnchorView;
    public final ImageView titleAvatarImage;
    public final ImageView backIcon;
    public final RelativeLayout titleLayout;
    public final TextView titleNameText;
    public final ViewPager2 avatarPager;
    public final ViewPager2 contentPager;
    public final ConstraintLayout voiceLayout;
    public final TextView voiceDurationText;
    public final ImageView sendGiftIcon;

    /** The profile screen's views under the names its listeners, callbacks and runnables read. */
    public View voiceAnim, likeImage, contentContainer, sheetSpace, sheetAnchor, sheetContainer, topBar, bannerPager;
    /**
     * The voiceAnimation instance again. Because this field is non-final, reassigning it means it
     * no longer matches voiceAnimation.
     */
    public LottieAnimationView voiceWave;
    /**
     * Both fields take the single ProgressView argument, which is also stored as progressView.
     */
    public ProgressView loadingView, guideLoading;
    /**
     * These are tied to firstTabText and secondTabText. The constructor receives the second tab's
     * text (textView16) before the first's (textView17).
     */
    public TextView firstTabTitle, secondTabTitle;

    /**
     * Each argument fills a final field by position, and textView6 and the first ConstraintLayout
     * fill two each. The block at the end copies references already stored into the non-final
     * names, so no view enters through the aliases alone.
     */
    public MainPageBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, TextView textView3, LinearLayout linearLayout2, TextView textView4, FrameLayout frameLayout, ImageView imageView9, TextView textView5, CoordinatorLayout coordinatorLayout, TextView textView6, ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, LinearLayout linearLayout3, TextView textView7, TextView textView8,
                             TextView textView9, RecyclerView recyclerView, TextView textView10, TextView textView11, ConstraintLayout constraintLayout3, NestedScrollView nestedScrollView, ImageView imageView10, ImageView imageView11, LinearLayout linearLayout4, RecyclerView recyclerView2, View view, TextView textView12, TextView textView13, TextView textView14, LinearLayout linearLayout5, ImageView imageView12, LottieAnimationView lottieAnimationView, ImageView imageView13, ProgressView progressView, ImageView imageView14, ImageView imageView15, ImageView imageView16, TextView textView15, View view2, TextView textView16, View view3, TextView textView17, View view4, RecyclerView recyclerView3, RecyclerView recyclerView4, TextView textView18, TextView textView19, TextView textView20, TextView textView21, View view5, ImageView imageView17, ImageView imageView18, RelativeLayout relativeLayout2, TextView textView22, ViewPager2 viewPager2, ViewPager2 viewPager22, ConstraintLayout constraintLayout4, TextView textView23, ImageView imageView19) {
        // The first argument is kept as root, unlike the bindings here that discard their
        // first argument.
        this.root = relativeLayout;
        this.infoTitleText = textView;
        this.ageText = textView2;
        // Three ImageViews come in a row here, and five more follow socialLayout. A reordered call
        // binds them to the wrong fields without any error.
        this.bilibiliIcon = imageView;
        this.douyinIcon = imageView2;
        this.kuaishouIcon = imageView3;
        this.socialLayout = linearLayout;
        this.weiboIcon = imageView4;
        this.xiaohongshuIcon = imageView5;
        this.attractLevelIcon = imageView6;
        this.attitudeLevelIcon = imageView7;
        this.avatarImage = imageView8;
        this.weightText = textView3;
        this.placeholderLayout = linearLayout2;
        this.actionText = textView4;
        this.contentLayout = frameLayout;
        // This ImageView is copied into likeImage at the end; the two names stay in step only
        // while likeImage is not reassigned.
        this.likeIcon = imageView9;
        this.cityText = textView5;
        // The parameter shadows the field, so this. is required. Without it, the final field would
        // stay unassigned and the class would not compile.
        this.coordinatorLayout = coordinatorLayout;
        // tipText and detailToggle are one TextView, the twentieth argument, so text set through
        // one name shows through the other.
        this.tipText = this.detailToggle = textView6;
        // The first ConstraintLayout argument is both topLayout and detailLayout; myFansLayout,
        // headerLayout and voiceLayout take the later three.
        this.topLayout = this.detailLayout = constraintLayout;
        this.editButton = button;
        this.myFansLayout = constraintLayout2;
        this.fansLayout = linearLayout3;
        this.fansBenefitText = textView7;
        this.fansCountText = textView8;
        this.fansActionText = textView9;
        // giftList is the first of four RecyclerViews. infoList follows, then tagList and
        // talentList.
        this.giftList = recyclerView;
        this.giftMoreText = textView10;
        this.fansTitleText = textView11;
        this.headerLayout = constraintLayout3;
        this.scrollView = nestedScrollView;
        this.firstIndicator = imageView10;
        this.secondIndicator = imageView11;
        this.indicatorLayout = linearLayout4;
        this.infoList = recyclerView2;
        // Five plain Views are spread through the arguments (dividerView to tabAnchorView). Each is
        // separated by other types, so they cannot be swapped by a simple shift.
        this.dividerView = view;
        this.tagsTitleText = textView12;
        this.nicknameText = textView13;
        this.giftEmptyText = textView14;
        this.bottomLayout = linearLayout5;
        this.rongStatusIcon = imageView12;
        this.voiceAnimation = lottieAnimationView;
        this.voicePlayIcon = imageView13;
        // The same shadowing as coordinatorLayout applies here. This ProgressView is later also
        // stored as loadingView and guideLoading.
        this.progressView = progressView;
        this.realNameIcon = imageView14;
        this.moreIcon = imageView15;
        this.genderIcon = imageView16;
        this.introductionText = textView15;
        // From here, the second tab's text and indicator come before the first tab's, so
        // secondTabText is textView16 and firstTabText is textView17.
        this.statusBarView = view2;
        this.secondTabText = textView16;
        this.secondTabIndicator = view3;
        this.firstTabText = textView17;
        this.firstTabIndicator = view4;
        // Two adjacent RecyclerView arguments: the first is tagList, the second talentList.
        this.tagList = recyclerView3;
        this.talentList = recyclerView4;
        this.talentTitleText = textView18;
        this.talentMoreText = textView19;
        this.heightText = textView20;
        this.cityDividerText = textView21;
        this.tabAnchorView = view5;
        this.titleAvatarImage = imageView17;
        this.backIcon = imageView18;
        this.titleLayout = relativeLayout2;
        this.titleNameText = textView22;
        // Two adjacent ViewPager2 arguments: the first goes to avatarPager, the second to
        // contentPager. Swapping them still compiles.
        this.avatarPager = viewPager2;
        this.contentPager = viewPager22;
        this.voiceLayout = constraintLayout4;
        this.voiceDurationText = textView23;
        this.sendGiftIcon = imageView19;
        // From here, each line copies a parameter already stored above. voiceAnim and voiceWave
        // are voiceAnimation, likeImage is likeIcon, and loadingView and guideLoading are
        // progressView.
        this.voiceAnim = lottieAnimationView;
        this.voiceWave = lottieAnimationView;
        this.likeImage = imageView9;
        this.loadingView = progressView;
        this.guideLoading = progressView;
        // bannerPager is the first ViewPager2, the same view as avatarPager rather than
        // contentPager.
        this.bannerPager = viewPager2;
        this.firstTabTitle = textView17;
        this.secondTabTitle = textView16;
        // contentContainer is contentLayout's FrameLayout, sheetSpace is placeholderLayout,
        // sheetAnchor is tabAnchorView, and sheetContainer is coordinatorLayout.
        this.contentContainer = frameLayout;
        this.sheetSpace = linearLayout2;
        this.sheetAnchor = view5;
        this.sheetContainer = coordinatorLayout;
        // topBar is titleLayout, the second RelativeLayout argument, not root.
        this.topBar = relativeLayout2;
    }
}
