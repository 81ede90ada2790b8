/*
 * Gathers the views of several form-like screens into one holder. Four constructors each take a
 * different set of widgets and store them under the same nineteen generic fields, and two of them
 * also fill extra alias fields. Which concrete widget a generic field holds depends on the
 * constructor used, so readers must know how the binding was built before casting. Alias fields
 * point at the same objects as generic fields, so a change made through either name shows through
 * both.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeButton;

public final class FormScreenBinding {

    /**
     * Typed as View because the constructors pass an ImageView, a FrameLayout, a plain View or a
     * CardView here. The other View-typed generic fields likewise change widget kind with the
     * constructor.
     */
    public final View firstFrame;

    public final View firstShape;

    /**
     * The first two constructors put a ConstraintLayout here, the third puts the ProgressView it
     * also stores as progressView, and the fourth puts a plain View.
     */
    public final View firstLayout;

    public final View firstCheck;

    public final View secondShape;

    public final View secondFrame;

    public final View divider;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    public final View thirdLayout;

    
    public final TextView labelThree;

    @NonNull
    public final ImageView iconOne;
    /** The withdrawal screen's confirm icon (temp5) under the name the text watcher reads. */
    public ImageView ivConfirm;

    public final View radioOne;

    public final View radioTwo;

    public final View radioThree;

    public final View radioFour;

    /**
     * This is a RadioGroup only when the second constructor built the binding. The third stores a
     * ViewPager here and the fourth a TextView, so in those cases a cast to RadioGroup throws
     * ClassCastException.
     */
    public final View radioGroup;
    /** The fans purchase screen's views under the names its callback, tabs and click listener read. */
    public ImageView avatarImage, fanStatusIcon;
    /**
     * Tab labels come in pairs that name one view: the third constructor sets ironTabText and
     * tabIron to the same TextView, and does the same for silver and gold. These fields stay null
     * unless the third constructor ran.
     */
    public TextView noticeText, ironTabText, silverTabText, goldTabText, tabIron, tabSilver, tabGold;
    /**
     * The indicators pair the same way, with ironTabIndicator and tabIronIndicator both holding
     * divider. Among these, statusBarView is also set by the fourth constructor, from its
     * radioFour argument.
     */
    public View nicknameText, authIcon, chatButton, bottomBar, backIcon, statusBarView, ironTabIndicator,
            silverTabIndicator, goldTabIndicator, tabIronIndicator, tabSilverIndicator, tabGoldIndicator;
    /**
     * Typed Object so it can take the third constructor's ViewPager. Readers must cast it back,
     * and it stays null when any other constructor was used.
     */
    public Object viewPager;
    /** The loading view of the fans purchase and withdrawal screens. */
    public ProgressView progressView;

    
    public final TextView labelFour;

    @NonNull
    public final ImageView iconTwo;

    /**
     * Stores the root ConstraintLayout as firstLayout and puts the remaining widgets, mostly
     * ImageViews and RelativeLayouts, into the generic fields. It sets no alias field, including
     * ivConfirm.
     */
    public FormScreenBinding(@NonNull ConstraintLayout firstLayout,
            @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull ImageView iconOne, @NonNull TextView labelThree,
            @NonNull ImageView iconTwo, ImageView firstFrame,
            ImageView secondFrame, ImageView firstShape,
            ImageView secondShape, ImageView thirdLayout,
            ImageView firstCheck, RelativeLayout divider,
            RelativeLayout radioOne, RelativeLayout radioTwo,
            TextView labelFour, TextView radioThree,
            TextView radioFour, LinearLayout radioGroup) {
        this.firstLayout = firstLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconOne = iconOne;
        this.labelThree = labelThree;
        this.iconTwo = iconTwo;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstShape = firstShape;
        this.secondShape = secondShape;
        this.thirdLayout = thirdLayout;
        this.firstCheck = firstCheck;
        this.divider = divider;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.labelFour = labelFour;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
    }

    /**
     * The only constructor whose types match the field names: radioOne to radioFour are
     * RadioButtons and radioGroup is their RadioGroup. All alias fields stay null.
     */
    public FormScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout firstFrame, @NonNull ShapeButton firstShape,
            @NonNull ConstraintLayout firstLayout, @NonNull CheckBox firstCheck,
            @NonNull ShapeButton secondShape, @NonNull FrameLayout secondFrame,
            @NonNull View divider, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull ConstraintLayout thirdLayout,
            @NonNull TextView labelThree, @NonNull ImageView iconOne,
            @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
            @NonNull RadioButton radioThree, @NonNull RadioButton radioFour,
            @NonNull RadioGroup radioGroup, @NonNull TextView labelFour,
            @NonNull ImageView iconTwo) {
        this.firstFrame = firstFrame;
        this.firstShape = firstShape;
        this.firstLayout = firstLayout;
        this.firstCheck = firstCheck;
        this.secondShape = secondShape;
        this.secondFrame = secondFrame;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.thirdLayout = thirdLayout;
        this.labelThree = labelThree;
        this.iconOne = iconOne;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
        this.labelFour = labelFour;
        this.iconTwo = iconTwo;
    }

    /**
     * Fills every generic field, then the fan-purchase aliases from the same parameters. For
     * example, labelTwo becomes both ironTabText and tabIron, and divider becomes both iron
     * indicators. Each alias keeps its parameter's narrower type, so the ProgressView held in the
     * View-typed firstLayout can be read as progressView without a cast.
     */
    public FormScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconOne, @NonNull TextView labelOne,
            @NonNull ImageView iconTwo, @NonNull TextView labelTwo,
            @NonNull View divider, @NonNull TextView labelThree,
            View firstFrame, @NonNull TextView labelFour,
            View secondFrame, @NonNull TextView firstShape,
            Button secondShape, @NonNull ProgressView firstLayout,
            @NonNull ImageView thirdLayout, View firstCheck,
            View radioOne, LinearLayout radioTwo, ImageView radioThree,
            TextView radioFour, ViewPager radioGroup) {
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.divider = divider;
        this.labelThree = labelThree;
        this.firstFrame = firstFrame;
        this.labelFour = labelFour;
        this.secondFrame = secondFrame;
        this.firstShape = firstShape;
        this.secondShape = secondShape;
        this.firstLayout = firstLayout;
        this.thirdLayout = thirdLayout;
        this.firstCheck = firstCheck;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
        this.avatarImage = iconOne;
        this.noticeText = labelOne;
        this.fanStatusIcon = iconTwo;
        this.ironTabText = labelTwo;
        this.tabIron = labelTwo;
        this.ironTabIndicator = divider;
        this.tabIronIndicator = divider;
        this.silverTabText = labelThree;
        this.tabSilver = labelThree;
        this.silverTabIndicator = firstFrame;
        this.tabSilverIndicator = firstFrame;
        this.goldTabText = labelFour;
        this.tabGold = labelFour;
        this.goldTabIndicator = secondFrame;
        this.tabGoldIndicator = secondFrame;
        this.nicknameText = firstShape;
        this.chatButton = secondShape;
        this.progressView = firstLayout;
        this.authIcon = thirdLayout;
        this.statusBarView = firstCheck;
        this.bottomBar = radioTwo;
        this.backIcon = radioThree;
        this.viewPager = radioGroup;
    }

    /**
     * Sets the generic fields plus three aliases: statusBarView from radioFour, ivConfirm from
     * iconOne, and progressView from the ProgressView passed as radioThree. The fan-purchase
     * aliases stay null.
     */
    public FormScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView labelOne, @NonNull View divider,
            @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull CardView firstFrame, @NonNull CheckBox firstCheck,
            @NonNull Button secondFrame, @NonNull View firstShape,
            @NonNull TextView labelFour, @NonNull TextView secondShape,
            @NonNull View firstLayout, @NonNull EditText thirdLayout,
            @NonNull TextView radioOne, @NonNull TextView radioTwo,
            @NonNull ProgressView radioThree, @NonNull View radioFour,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
            @NonNull TextView radioGroup) {
        this.labelOne = labelOne;
        this.divider = divider;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.firstFrame = firstFrame;
        this.firstCheck = firstCheck;
        this.secondFrame = secondFrame;
        this.firstShape = firstShape;
        this.labelFour = labelFour;
        this.secondShape = secondShape;
        this.firstLayout = firstLayout;
        this.thirdLayout = thirdLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        // A chained assignment evaluates from the right: the argument goes to statusBarView, and
        // that assignment's value then goes to radioFour, so both names hold one view.
        this.radioFour = this.statusBarView = radioFour;
        this.iconOne = this.ivConfirm = iconOne;
        this.iconTwo = iconTwo;
        this.radioGroup = radioGroup;
        this.progressView = radioThree;
    }
}
