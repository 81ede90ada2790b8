/*
 * Binds a layout whose views come in first, second and third sets of title, value, indicator,
 * icons and caption. It has two constructors for two layouts, and variant records which one ran.
 * The static bind method looks up each required child of a root view by ID in a fixed order. It
 * throws a NullPointerException naming the first ID it cannot find; when all are found, it builds
 * variant 0. Variant 0 fills both the generic fields and the alias names, while variant 1 leaves
 * the aliases null.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.NoPaddingTextView;


import app.ui4.AppUtils2;

public final class ConfigBinding {
    // 0 and 1: views of two layouts; 2: configuration parts printed by toString()
    public final int variant;
    /**
     * The generic fields are Object so that the two constructors can store different widget kinds
     * in one slot; firstValue, for instance, is a Button in variant 1 and a NoPaddingTextView in
     * variant 0.
     */
    public Object root;
    public Object firstValue;
    public Object firstTitle;
    public Object firstIcon;
    public Object secondTitle;
    public Object secondIcon;
    public Object firstIndicator;
    public Object thirdIcon;
    public Object thirdTitle;
    /**
     * secondValue holds a RecyclerView in variant 1 and a NoPaddingTextView in variant 0, while
     * thirdValue holds a ConstraintLayout or a NoPaddingTextView.
     */
    public Object secondValue;
    public Object thirdValue;
    public Object firstCaption;
    public Object fourthIcon;
    public Object fifthIcon;
    public Object secondCaption;
    /**
     * secondValueLayout and thirdValueLayout are ImageViews in variant 1 but RelativeLayouts in
     * variant 0.
     */
    public Object secondValueLayout;
    public Object thirdValueLayout;
    /**
     * secondIndicator and thirdIndicator are ImageViews in variant 1 and plain Views in variant 0,
     * while firstIndicator is a plain View in both.
     */
    public Object secondIndicator;
    public Object thirdIndicator;
    public Object thirdCaption;
    /** Variant 0 (the guard rank's top three) under the names its adapter reads. */
    public Object rootView, firstGuardText, secondGuardText, thirdGuardText, firstCoinsText, secondCoinsText,
            thirdCoinsText, secondInfoLayout, thirdInfoLayout, firstAvatar, secondAvatar, thirdAvatar, secondEmptyIcon,
            thirdEmptyIcon, firstIdText, secondIdText, thirdIdText;

    /**
     * Builds variant 1 by filling only the twenty generic fields, so every alias name declared
     * above stays null after this constructor.
     */
    public ConfigBinding(ConstraintLayout layout, Button button, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2,
                       View view2, ImageView imageView3, TextView textView3, RecyclerView recyclerView, ConstraintLayout constraintLayout, TextView textView4,
                       ImageView imageView4, ImageView imageView5, TextView textView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
                       ImageView imageView9, TextView textView6) {
        this.variant = 1;
        this.root = layout;
        this.firstValue = button;
        this.firstTitle = textView;
        this.firstIcon = imageView;
        this.secondTitle = textView2;
        this.secondIcon = imageView2;
        this.firstIndicator = view2;
        this.thirdIcon = imageView3;
        this.thirdTitle = textView3;
        this.secondValue = recyclerView;
        this.thirdValue = constraintLayout;
        this.firstCaption = textView4;
        this.fourthIcon = imageView4;
        this.fifthIcon = imageView5;
        this.secondCaption = textView5;
        this.secondValueLayout = imageView6;
        this.thirdValueLayout = imageView7;
        this.secondIndicator = imageView8;
        this.thirdIndicator = imageView9;
        this.thirdCaption = textView6;
    }

    /**
     * Builds variant 0, the only form that bind creates. Each view goes both to a generic field
     * and to an alias: textView is firstTitle and firstGuardText, and the layout is both root and
     * rootView.
     */
    public ConfigBinding(ConstraintLayout layout, TextView textView, TextView textView2, TextView textView3, NoPaddingTextView noPaddingTextView, NoPaddingTextView noPaddingTextView2,
                       RelativeLayout relativeLayout, NoPaddingTextView noPaddingTextView3, RelativeLayout relativeLayout2, View view2, View view3, View view4,
                       ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView4,
                       TextView textView5, TextView textView6) {
        this.variant = 0;
        this.root = layout;
        this.firstTitle = textView;
        this.secondTitle = textView2;
        this.thirdTitle = textView3;
        this.firstValue = noPaddingTextView;
        this.secondValue = noPaddingTextView2;
        this.secondValueLayout = relativeLayout;
        this.thirdValue = noPaddingTextView3;
        this.thirdValueLayout = relativeLayout2;
        this.firstIndicator = view2;
        this.secondIndicator = view3;
        this.thirdIndicator = view4;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.fourthIcon = imageView4;
        this.fifthIcon = imageView5;
        this.firstCaption = textView4;
        this.secondCaption = textView5;
        this.thirdCaption = textView6;
        this.rootView = layout;
        this.firstGuardText = textView;
        this.secondGuardText = textView2;
        this.thirdGuardText = textView3;
        this.firstCoinsText = noPaddingTextView;
        this.secondCoinsText = noPaddingTextView2;
        this.thirdCoinsText = noPaddingTextView3;
        this.secondInfoLayout = relativeLayout;
        this.thirdInfoLayout = relativeLayout2;
        // The five ImageViews do not line up between the generic fields and the aliases:
        // imageView3 is secondEmptyIcon and imageView4 is thirdAvatar. So thirdIcon and
        // thirdAvatar hold different views, as do fourthIcon and thirdEmptyIcon.
        this.firstAvatar = imageView;
        this.secondAvatar = imageView2;
        this.secondEmptyIcon = imageView3;
        this.thirdAvatar = imageView4;
        this.thirdEmptyIcon = imageView5;
        this.firstIdText = textView4;
        this.secondIdText = textView5;
        this.thirdIdText = textView6;
    }

    /**
     * The root view must be a ConstraintLayout, or the final cast throws ClassCastException. Each
     * lookup is also cast to the type the constructor expects, so a child that has the right ID
     * but a different class fails with a ClassCastException rather than the message at the end.
     */
    public static ConfigBinding bind(View view) {
        // id is set before every lookup, so when a lookup returns null it still holds the ID just
        // searched for, and the thrown message names that view. For example, if the three text
        // views are found but the first Guideline is not, id was last set to 2131297149 and that
        // resource name is reported.
        int id = 2131297131;
        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297131, view);
        if (textView != null) {
            id = 2131297132;
            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297132, view);
            if (textView2 != null) {
                id = 2131297133;
                TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297133, view);
                if (textView3 != null) {
                    id = 2131297149;
                    // Both Guidelines are checked only for presence; the binding keeps no
                    // reference to them, yet bind still throws if either is absent.
                    if ((Guideline) AppUtils2.findViewByIdRecursive(2131297149, view) != null) {
                        id = 2131297150;
                        if ((Guideline) AppUtils2.findViewByIdRecursive(2131297150, view) != null) {
                            id = 2131297546;
                            NoPaddingTextView noPaddingTextView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131297546, view);
                            if (noPaddingTextView != null) {
                                id = 2131297549;
                                // This RelativeLayout, the one at 2131297861, the ImageView at
                                // 2131298545 and the ConstraintLayout at 2131298649 are likewise
                                // required to be present but are not passed to the constructor.
                                if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131297549, view) != null) {
                                    id = 2131297550;
                                    NoPaddingTextView noPaddingTextView2 = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131297550, view);
                                    if (noPaddingTextView2 != null) {
                                        id = 2131297553;
                                        RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297553, view);
                                        if (relativeLayout != null) {
                                            id = 2131297554;
                                            NoPaddingTextView noPaddingTextView3 = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131297554, view);
                                            if (noPaddingTextView3 != null) {
                                                id = 2131297557;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297557, view);
                                                if (relativeLayout2 != null) {
                                                    id = 2131297861;
                                                    if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131297861, view) != null) {
                                                        id = 2131298526;
                                                        // The three plain Views are fetched without a cast
                                                        // and become firstIndicator, secondIndicator and
                                                        // thirdIndicator, in that order.
                                                        View viewById = AppUtils2.findViewByIdRecursive(2131298526, view);
                                                        if (viewById != null) {
                                                            id = 2131298527;
                                                            View viewById2 = AppUtils2.findViewByIdRecursive(2131298527, view);
                                                            if (viewById2 != null) {
                                                                id = 2131298528;
                                                                View viewById3 = AppUtils2.findViewByIdRecursive(2131298528, view);
                                                                if (viewById3 != null) {
                                                                    id = 2131298545;
                                                                    if ((ImageView) AppUtils2.findViewByIdRecursive(2131298545, view) != null) {
                                                                        id = 2131298649;
                                                                        if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298649, view) != null) {
                                                                            id = 2131298794;
                                                                            // The five ImageViews at consecutive IDs become
                                                                            // firstIcon through fifthIcon in lookup order.
                                                                            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131298794, view);
                                                                            if (imageView != null) {
                                                                                id = 2131298795;
                                                                                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298795, view);
                                                                                if (imageView2 != null) {
                                                                                    id = 2131298796;
                                                                                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131298796, view);
                                                                                    if (imageView3 != null) {
                                                                                        id = 2131298797;
                                                                                        ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131298797, view);
                                                                                        if (imageView4 != null) {
                                                                                            id = 2131298798;
                                                                                            ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(2131298798, view);
                                                                                            if (imageView5 != null) {
                                                                                                id = 2131298800;
                                                                                                // These last three text views become the captions,
                                                                                                // which are also firstIdText to thirdIdText.
                                                                                                TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131298800, view);
                                                                                                if (textView4 != null) {
                                                                                                    id = 2131298801;
                                                                                                    TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131298801, view);
                                                                                                    if (textView5 != null) {
                                                                                                        id = 2131298802;
                                                                                                        TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131298802, view);
                                                                                                        if (textView6 != null) {
                                                                                                            // Reached only when all twenty-five lookups succeed.
                                                                                                            // Each nesting level is one required view, so
                                                                                                            // requiring another view means adding one more id
                                                                                                            // assignment and null check at the right depth.
                                                                                                            return new ConfigBinding((ConstraintLayout) view, textView, textView2, textView3, noPaddingTextView, noPaddingTextView2, relativeLayout, noPaddingTextView3, relativeLayout2, viewById, viewById2, viewById3, imageView, imageView2, imageView3, imageView4, imageView5, textView4, textView5, textView6);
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
        // Every failed lookup falls through the nested ifs to this line. getResourceName turns the
        // integer ID into its resource name for the message, and it throws
        // Resources.NotFoundException instead if the view's resources have no such ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
