/*
 * Holds the views of a user-profile screen whose RelativeLayout root is not stored. The
 * constructor stores each argument in a final field by position and gives six of those views a
 * second final name. It then copies many of the same references into non-final fields, so one view
 * is often reachable under two or three names. Nothing is looked up or inflated here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.MyNestedScrollView;
import com.dx.prilalia.view.ProgressView;

public final class UserInfoBinding {
    public final TextView titleText;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final LinearLayout tabHeader;
    public final TextView headerText;
    public final FrameLayout frameHolder;
    public final ImageView frameIcon;
    public final ConstraintLayout cardLayout;
    public final TextView cardTitle;
    public final TextView cardSubtitle;
    public final ConstraintLayout bottomLayout;
    public final Button actionButton;
    public final RecyclerView gridList;
    public final TextView gridText;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final LinearLayout barLayout;
    public final View headerRule;
    public final TextView barText;
    public final TextView listText;
    public final TextView forwardText;
    public final LinearLayout statusLayout;
    public final ImageView statusIcon;
    public final LottieAnimationView animationView;
    public final ImageView animationIcon;
    public final ProgressView progressView;
    public final ImageView pagerIcon;
    public final ImageView likeIcon;
    public final MyNestedScrollView scrollView;
    public final ImageView sendIcon;
    public final TextView statusText;
    public final View dividerOne;
    public final ConstraintLayout sequenceLayout;
    public final TextView sequenceText;
    public final View dividerTwo;
    public final TextView orbitText;
    public final View dividerThree;
    public final RecyclerView listView;
    public final RecyclerView photoList;
    public final TextView footerTextOne;
    public final TextView footerTextTwo;
    public final View dividerFour;
    public final View dividerFive;
    public final ImageView railIcon;
    public final ImageView cardIcon;
    public final RelativeLayout footerLayout;
    public final TextView footerTitle;
    public final ViewPager2 topPager;
    public final ViewPager2 bottomPager;
    public final ConstraintLayout userLayout;
    public final TextView userDetail;
    public final ImageView avatarIcon;

    /** The same views under the names the click listeners, the scroll view and the runnables read:
     *  the like icon, the avatar whose bottom edge starts the title fade, the tab bar the inner lists
     *  wait for and the title bar above it, the detail section and its toggle. */
    public final ImageView actionIcon, headerView;
    /**
     * These fields are typed View although they hold a ConstraintLayout (sequenceLayout) and a
     * RelativeLayout (footerLayout), so layout-specific calls through these names need a cast.
     */
    public final View anchorView, topView;
    /**
     * Same ConstraintLayout as bottomLayout, the second ConstraintLayout argument.
     */
    public final ConstraintLayout detailLayout;
    /**
     * Same TextView as cardSubtitle.
     */
    public final TextView detailToggleText;

    /** Views under the names HomePageActivity4 reads. */
    public ImageView iconThree;
    public RecyclerView itemList;
    public TextView itemText;
    public ImageView itemIconOne;
    public ImageView itemIconTwo;
    public LinearLayout itemBar;
    public TextView stateOne;
    public TextView stateTwo;
    public TextView stateThree;
    public LinearLayout stateBar;
    public ImageView stateIcon;
    public ImageView footerIconOne;
    public ImageView footerIconTwo;
    public ImageView scrollIcon;
    public TextView scrollText;
    public View scrollDivider;
    public TextView headerCaption;
    public RecyclerView gridOne;
    public RecyclerView gridTwo;
    public TextView gridTextOne;
    public TextView gridTextTwo;
    public View gridDividerOne;
    public View tagsDivider;
    public ImageView gridIconOne;
    public ImageView gridIconTwo;
    public RelativeLayout overlayLayout;
    public TextView overlayText;
    public ViewPager2 pagerOne;
    public ViewPager2 pagerTwo;
    public ConstraintLayout pagerLayout;
    public TextView pagerText;

    /**
     * Runs of same-typed arguments still compile when swapped and then bind views to the wrong
     * names. Examples are the three ImageViews after titleText, the three TextViews after
     * headerRule and the two ViewPager2s.
     */
    public UserInfoBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, TextView textView2, FrameLayout frameLayout, ImageView imageView4, ConstraintLayout constraintLayout, TextView textView3, TextView textView4, ConstraintLayout constraintLayout2, Button button, RecyclerView recyclerView, TextView textView5, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout2, View view, TextView textView6, TextView textView7, TextView textView8, LinearLayout linearLayout3, ImageView imageView7, LottieAnimationView lottieAnimationView, ImageView imageView8, ProgressView progressView, ImageView imageView9, ImageView imageView10, MyNestedScrollView myNestedScrollView, ImageView imageView11, TextView textView9, View view2, ConstraintLayout constraintLayout3, TextView textView10, View view3, TextView textView11, View view4, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView12, TextView textView13, View view5, View view6, ImageView imageView12, ImageView imageView13, RelativeLayout relativeLayout2, TextView textView14, ViewPager2 viewPager2, ViewPager2 viewPager22, ConstraintLayout constraintLayout4, TextView textView15, ImageView imageView14) {
        // The RelativeLayout root argument is not stored; storage starts with titleText.
        this.titleText = textView;
        this.backIcon = imageView;
        this.shareIcon = imageView2;
        // imageView3 becomes moreIcon and headerView here and iconThree below, giving one view
        // three names.
        this.moreIcon = this.headerView = imageView3;
        this.tabHeader = linearLayout;
        this.headerText = textView2;
        this.frameHolder = frameLayout;
        this.frameIcon = imageView4;
        this.cardLayout = constraintLayout;
        this.cardTitle = textView3;
        // cardSubtitle and detailToggleText are one TextView.
        this.cardSubtitle = this.detailToggleText = textView4;
        // bottomLayout and detailLayout are one ConstraintLayout.
        this.bottomLayout = this.detailLayout = constraintLayout2;
        this.actionButton = button;
        this.gridList = recyclerView;
        this.gridText = textView5;
        this.iconOne = imageView5;
        this.iconTwo = imageView6;
        this.barLayout = linearLayout2;
        this.headerRule = view;
        this.barText = textView6;
        this.listText = textView7;
        this.forwardText = textView8;
        this.statusLayout = linearLayout3;
        this.statusIcon = imageView7;
        this.animationView = lottieAnimationView;
        this.animationIcon = imageView8;
        this.progressView = progressView;
        this.pagerIcon = imageView9;
        this.likeIcon = imageView10;
        this.scrollView = myNestedScrollView;
        this.sendIcon = imageView11;
        this.statusText = textView9;
        this.dividerOne = view2;
        // sequenceLayout and anchorView hold the same ConstraintLayout, with anchorView typed only
        // as View.
        this.anchorView = this.sequenceLayout = constraintLayout3;
        this.sequenceText = textView10;
        this.dividerTwo = view3;
        this.orbitText = textView11;
        this.dividerThree = view4;
        this.listView = recyclerView2;
        this.photoList = recyclerView3;
        this.footerTextOne = textView12;
        this.footerTextTwo = textView13;
        this.dividerFour = view5;
        this.dividerFive = view6;
        this.railIcon = imageView12;
        this.cardIcon = imageView13;
        // footerLayout, topView and, below, overlayLayout are one RelativeLayout, the second
        // RelativeLayout argument.
        this.topView = this.footerLayout = relativeLayout2;
        this.footerTitle = textView14;
        this.topPager = viewPager2;
        this.bottomPager = viewPager22;
        this.userLayout = constraintLayout4;
        this.userDetail = textView15;
        // avatarIcon and actionIcon both take the last argument.
        this.avatarIcon = this.actionIcon = imageView14;
        // From here, each line copies a reference stored above into a non-final field, and no new
        // argument is read.
        this.iconThree = imageView3;
        this.itemList = recyclerView;
        this.itemText = textView5;
        this.itemIconOne = imageView5;
        this.itemIconTwo = imageView6;
        this.itemBar = linearLayout2;
        // stateOne, stateTwo and stateThree are barText, listText and forwardText, in that order.
        this.stateOne = textView6;
        this.stateTwo = textView7;
        this.stateThree = textView8;
        this.stateBar = linearLayout3;
        this.stateIcon = imageView7;
        // footerIconOne is pagerIcon and footerIconTwo is likeIcon.
        this.footerIconOne = imageView9;
        this.footerIconTwo = imageView10;
        this.scrollIcon = imageView11;
        this.scrollText = textView9;
        this.scrollDivider = view2;
        // headerCaption is orbitText (textView11); sequenceText, textView10, gets no second name.
        this.headerCaption = textView11;
        // gridOne is listView and gridTwo is photoList, while itemList above is gridList.
        this.gridOne = recyclerView2;
        this.gridTwo = recyclerView3;
        this.gridTextOne = textView12;
        this.gridTextTwo = textView13;
        this.gridDividerOne = view5;
        this.tagsDivider = view6;
        this.gridIconOne = imageView12;
        this.gridIconTwo = imageView13;
        this.overlayLayout = relativeLayout2;
        this.overlayText = textView14;
        // pagerOne and pagerTwo follow topPager and bottomPager in the same order.
        this.pagerOne = viewPager2;
        this.pagerTwo = viewPager22;
        this.pagerLayout = constraintLayout4;
        this.pagerText = textView15;
    }
}
