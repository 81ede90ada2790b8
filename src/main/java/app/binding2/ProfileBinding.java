/*
 * Holds fifty final references for one screen, taken by position from a constructor whose leading
 * ConstraintLayout, the root, is dropped. Nothing is looked up or changed here, so the binding is
 * only as correct as the order of the call that builds it.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

public final class ProfileBinding {
    public final LinearLayout barLayout;
    public final TextView barText;
    public final ImageView barIcon;
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionButton;
    public final ImageView iconOne;
    public final TextView textOne;
    public final ImageView iconTwo;
    public final TextView textTwo;
    public final ImageView iconThree;
    public final TextView textThree;
    public final TextView textFour;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout cardLayout;
    public final TextView cardTitle;
    public final TextView cardSubtitle;
    public final LinearLayout cardBar;
    public final ProgressView loadingView;
    public final TextView loadingText;
    public final RecyclerView listView;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView bottomList;
    public final TextView bottomText;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final TextView captionOne;
    public final TextView captionTwo;
    public final TextView captionThree;
    public final TextView captionFour;
    public final TextView captionFive;
    public final View dividerSix;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final ImageView logoIcon;
    public final View dividerSeven;
    public final TextView extraOne;
    public final TextView extraTwo;
    public final TextView extraThree;

    /**
     * The field declarations are not in argument order: barLayout is declared first but is the
     * fourteenth argument. Follow the constructor, not the field list, when adding or moving a
     * view.
     */
    public ProfileBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, Button button, ImageView imageView2, TextView textView3, ImageView imageView3, TextView textView4, ImageView imageView4, TextView textView5, TextView textView6, LinearLayout linearLayout, TextView textView7, ImageView imageView5, ConstraintLayout constraintLayout3, TextView textView8, TextView textView9, LinearLayout linearLayout2, ProgressView progressView, TextView textView10, RecyclerView recyclerView, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, RecyclerView recyclerView2, TextView textView11, View view, View view2, View view3, View view4, View view5, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, View view6, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, ImageView imageView6, TextView textView22, TextView textView23, TextView textView24, View view7, TextView textView25, TextView textView26, TextView textView27) {
        this.backIcon = imageView;
        // headerLayout has the root's type, so swapping the first and third arguments compiles and
        // stores the root as headerLayout.
        this.headerLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionButton = button;
        // Icons and texts alternate ImageView and TextView three times, so a one-place shift there
        // fails to compile. textThree and textFour, both TextViews, are the exception.
        this.iconOne = imageView2;
        this.textOne = textView3;
        this.iconTwo = imageView3;
        this.textTwo = textView4;
        this.iconThree = imageView4;
        this.textThree = textView5;
        this.textFour = textView6;
        this.barLayout = linearLayout;
        this.barText = textView7;
        this.barIcon = imageView5;
        this.cardLayout = constraintLayout3;
        this.cardTitle = textView8;
        this.cardSubtitle = textView9;
        this.cardBar = linearLayout2;
        this.loadingView = progressView;
        this.loadingText = textView10;
        this.listView = recyclerView;
        // footerLayout and bottomLayout are adjacent ConstraintLayouts, so swapping them compiles
        // without error.
        this.footerLayout = constraintLayout4;
        this.bottomLayout = constraintLayout5;
        this.bottomList = recyclerView2;
        this.bottomText = textView11;
        // Five plain Views in a row fill dividerOne to dividerFive, and five TextViews then fill
        // captionOne to captionFive. Any order within a run compiles.
        this.dividerOne = view;
        this.dividerTwo = view2;
        this.dividerThree = view3;
        this.dividerFour = view4;
        this.dividerFive = view5;
        this.captionOne = textView12;
        this.captionTwo = textView13;
        this.captionThree = textView14;
        this.captionFour = textView15;
        this.captionFive = textView16;
        this.dividerSix = view6;
        // Five TextViews fill labelOne to labelFive, and the ImageView after them separates the
        // labels from the three values.
        this.labelOne = textView17;
        this.labelTwo = textView18;
        this.labelThree = textView19;
        this.labelFour = textView20;
        this.labelFive = textView21;
        this.logoIcon = imageView6;
        this.valueOne = textView22;
        this.valueTwo = textView23;
        this.valueThree = textView24;
        // dividerSeven splits the values from the three extras, which are the last arguments.
        this.dividerSeven = view7;
        this.extraOne = textView25;
        this.extraTwo = textView26;
        this.extraThree = textView27;
    }
}
