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

/**
 * Seventy view references for one screen. Each is assigned exactly once in the constructor and
 * none can be reassigned.
 */
public final class MainPageBinding {
    public final RelativeLayout toolbarMain;
    public final TextView titleText;
    public final TextView appBarSubtitle;
    public final ImageView signalIcon;
    public final ImageView statusBadge;
    public final ImageView arrowDetail;
    public final LinearLayout tabHeader;
    public final ImageView orbitDetail;
    public final ImageView tagDetail;
    public final ImageView navPrimary;
    public final ImageView bottomDetail;
    public final ImageView scrollIcon;
    public final TextView scrollDetail;
    public final LinearLayout dotMain;
    public final TextView navTitle;
    public final FrameLayout bodyContainer;
    public final ImageView likeTitle;
    public final TextView cardSubtitle;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView moduleTitle;
    public final ConstraintLayout categoryTag;
    public final Button actionButton;
    public final ConstraintLayout topDetail;
    public final LinearLayout bannerLayout;
    public final TextView panelText;
    public final TextView messagePrimary;
    public final TextView moduleSubtitle;
    public final RecyclerView categoryList;
    public final TextView walletTitle;
    public final TextView topTitle;
    public final ConstraintLayout bottomLayout;
    public final NestedScrollView contentScroll;
    public final ImageView walletIcon;
    public final ImageView metricPrimary;
    public final LinearLayout moduleLayout;
    public final RecyclerView listView;
    public final View dividerOne;
    public final TextView listTitle;
    public final TextView pagerText;
    public final TextView metricText;
    public final LinearLayout ringLayout;
    public final ImageView ringIcon;
    public final LottieAnimationView animationView;
    public final ImageView cardDetail;
    public final ProgressView progressView;
    public final ImageView stageIcon;
    public final ImageView metricSecondary;
    public final ImageView sendDetail;
    public final TextView diamondText;
    public final View dividerTwo;
    public final TextView pagerTitle;
    public final View dividerThree;
    public final TextView pagerDetail;
    public final View dividerFour;
    public final RecyclerView carouselList;
    public final RecyclerView itemsDetail;
    public final TextView itemsSubtitle;
    public final TextView footerTitle;
    public final TextView footerText;
    public final TextView cardTitle;
    public final View dividerFive;
    public final ImageView railIcon;
    public final ImageView cardIcon;
    public final RelativeLayout categoryRail;
    public final TextView sequenceSubtitle;
    public final ViewPager2 sequencePager;
    public final ViewPager2 swipePager;
    public final ConstraintLayout stageLayout;
    public final TextView sequenceTitle;
    public final ImageView topIcon;

    /**
     * Seventy arguments fill seventy fields by position, with nothing dropped. Many neighbours
     * share a type, so swapping two of them still compiles and silently exchanges the views.
     */
    public MainPageBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, TextView textView3, LinearLayout linearLayout2, TextView textView4, FrameLayout frameLayout, ImageView imageView9, TextView textView5, CoordinatorLayout coordinatorLayout, TextView textView6, ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, LinearLayout linearLayout3, TextView textView7, TextView textView8,
                             TextView textView9, RecyclerView recyclerView, TextView textView10, TextView textView11, ConstraintLayout constraintLayout3, NestedScrollView nestedScrollView, ImageView imageView10, ImageView imageView11, LinearLayout linearLayout4, RecyclerView recyclerView2, View view, TextView textView12, TextView textView13, TextView textView14, LinearLayout linearLayout5, ImageView imageView12, LottieAnimationView lottieAnimationView, ImageView imageView13, ProgressView progressView, ImageView imageView14, ImageView imageView15, ImageView imageView16, TextView textView15, View view2, TextView textView16, View view3, TextView textView17, View view4, RecyclerView recyclerView3, RecyclerView recyclerView4, TextView textView18, TextView textView19, TextView textView20, TextView textView21, View view5, ImageView imageView17, ImageView imageView18, RelativeLayout relativeLayout2, TextView textView22, ViewPager2 viewPager2, ViewPager2 viewPager22, ConstraintLayout constraintLayout4, TextView textView23, ImageView imageView19) {
        // The first argument is kept as toolbarMain, unlike the bindings here that discard their
        // first argument.
        this.toolbarMain = relativeLayout;
        this.titleText = textView;
        this.appBarSubtitle = textView2;
        // Three ImageViews come in a row here, and five more follow tabHeader. A reordered call
        // binds them to the wrong fields without any error.
        this.signalIcon = imageView;
        this.statusBadge = imageView2;
        this.arrowDetail = imageView3;
        this.tabHeader = linearLayout;
        this.orbitDetail = imageView4;
        this.tagDetail = imageView5;
        this.navPrimary = imageView6;
        this.bottomDetail = imageView7;
        this.scrollIcon = imageView8;
        this.scrollDetail = textView3;
        this.dotMain = linearLayout2;
        this.navTitle = textView4;
        this.bodyContainer = frameLayout;
        this.likeTitle = imageView9;
        this.cardSubtitle = textView5;
        // this. is required because the parameter has the same name as the field.
        this.coordinatorLayout = coordinatorLayout;
        this.moduleTitle = textView6;
        this.categoryTag = constraintLayout;
        this.actionButton = button;
        this.topDetail = constraintLayout2;
        this.bannerLayout = linearLayout3;
        this.panelText = textView7;
        this.messagePrimary = textView8;
        this.moduleSubtitle = textView9;
        // categoryList is the first of four RecyclerViews. listView follows, then carouselList and
        // itemsDetail.
        this.categoryList = recyclerView;
        this.walletTitle = textView10;
        this.topTitle = textView11;
        this.bottomLayout = constraintLayout3;
        this.contentScroll = nestedScrollView;
        this.walletIcon = imageView10;
        this.metricPrimary = imageView11;
        this.moduleLayout = linearLayout4;
        this.listView = recyclerView2;
        // Five plain Views are spread through the arguments (dividerOne to dividerFive). Each is
        // separated by other types, so they cannot be swapped by a simple shift.
        this.dividerOne = view;
        this.listTitle = textView12;
        this.pagerText = textView13;
        this.metricText = textView14;
        this.ringLayout = linearLayout5;
        this.ringIcon = imageView12;
        this.animationView = lottieAnimationView;
        this.cardDetail = imageView13;
        // this. is required here for the same shadowing reason as coordinatorLayout.
        this.progressView = progressView;
        this.stageIcon = imageView14;
        this.metricSecondary = imageView15;
        this.sendDetail = imageView16;
        this.diamondText = textView15;
        this.dividerTwo = view2;
        this.pagerTitle = textView16;
        this.dividerThree = view3;
        this.pagerDetail = textView17;
        this.dividerFour = view4;
        // Two adjacent RecyclerView arguments: the first is carouselList, the second itemsDetail.
        this.carouselList = recyclerView3;
        this.itemsDetail = recyclerView4;
        this.itemsSubtitle = textView18;
        this.footerTitle = textView19;
        this.footerText = textView20;
        this.cardTitle = textView21;
        this.dividerFive = view5;
        this.railIcon = imageView17;
        this.cardIcon = imageView18;
        this.categoryRail = relativeLayout2;
        this.sequenceSubtitle = textView22;
        // Two adjacent ViewPager2 arguments: the first goes to sequencePager, the second to
        // swipePager. Swapping them still compiles.
        this.sequencePager = viewPager2;
        this.swipePager = viewPager22;
        this.stageLayout = constraintLayout4;
        this.sequenceTitle = textView23;
        this.topIcon = imageView19;
    }
}
