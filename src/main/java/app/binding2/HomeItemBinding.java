/*
 * Gathers the views of several item layouts into one set of public fields. Each of the three
 * constructors maps its own argument list onto the same primary fields, so a field such as
 * rootView or animationOne holds a different kind of view depending on which constructor ran. The
 * first two constructors also fill alias fields, while the third leaves every alias null. bind
 * walks one layout, checks each required view in a fixed order, and hands the found views to the
 * first constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui4.AppUtils2;

import com.airbnb.lottie.LottieAnimationView;

public final class HomeItemBinding {
    /**
     * The root LinearLayout under the first constructor, but an ImageView argument under the other
     * two.
     */
    public final View rootView;

    /**
     * Always a TextView; the first two constructors also expose it as label1.
     */
    public final TextView labelText;

    /**
     * A TextView under the first constructor and an ImageView under the other two; the same holds
     * for label3.
     */
    public final View label2;

    public final View label3;

    /**
     * A plain view under the first constructor and an ImageView under the others; the same holds
     * for divider2.
     */
    public final View divider1;

    public final View divider2;

    /**
     * Typed View because it receives a plain view, an ImageView or a LottieAnimationView depending
     * on the constructor; animationTwo likewise gets a TextView, an ImageView or a
     * LottieAnimationView.
     */
    public final View animationOne;

    public final View animationTwo;

    /**
     * A TextView under the first and third constructors, an ImageView under the second; exposed as
     * label4 by the first two.
     */
    public final View detailView;

    /**
     * The five image fields are ImageViews under every constructor; the first two constructors
     * also copy them to image1 through image5.
     */
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    /**
     * A TextView, a ConstraintLayout or a LottieAnimationView by constructor; the second
     * constructor also stores it as layoutCover.
     */
    public final View divider3;

    /**
     * A TextView under the first and third constructors and a ConstraintLayout under the second;
     * exposed as label5 by the first two.
     */
    public final View infoView;

    /**
     * A TextView, a ConstraintLayout or a plain view by constructor; exposed as label6 by the
     * first and as layoutContent by the second.
     */
    public final View bottomView;
    /** The images, texts and layouts under the names the charm rank adapter and the blurred image screen read. */
    public ImageView image1, image2, image3, image4, image5;
    /** The blurred image screen's background picture (image1), which its load task fills. */
    public ImageView blurBackground;
    public TextView label1;
    /**
     * These aliases are set by different constructors: label6 and rootLayout only by the first,
     * layoutCover and layoutContent only by the second, label4 and label5 by both; unset ones stay
     * null.
     */
    public View label4, label5, label6, rootLayout, layoutCover, layoutContent;

    /**
     * Used by bind: keeps the LinearLayout as rootView and rootLayout and fills each alias from
     * the matching primary field, leaving blurBackground, layoutCover and layoutContent null.
     */
    public HomeItemBinding(LinearLayout linearLayout, TextView tv1, TextView tv2, TextView tv3, View view, View view2, View view3, TextView tv4, TextView tv5, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, TextView tv6, TextView tv7, TextView tv8) {
        this.rootView = linearLayout;
        this.labelText = tv1;
        this.label2 = tv2;
        this.label3 = tv3;
        this.divider1 = view;
        this.divider2 = view2;
        this.animationOne = view3;
        this.animationTwo = tv4;
        this.detailView = tv5;
        this.firstImage = iv1;
        this.secondImage = iv2;
        this.thirdImage = iv3;
        this.fourthImage = iv4;
        this.fifthImage = iv5;
        this.divider3 = tv6;
        this.infoView = tv7;
        this.bottomView = tv8;
        this.image1 = iv1;
        this.image2 = iv2;
        this.image3 = iv3;
        this.image4 = iv4;
        this.image5 = iv5;
        this.label1 = tv1;
        this.label4 = tv5;
        this.label5 = tv7;
        this.label6 = tv8;
        this.rootLayout = linearLayout;
    }

    /**
     * The leading ConstraintLayout argument is not stored; the sixth image becomes rootView, and
     * label6 and rootLayout stay null.
     */
    public HomeItemBinding(ConstraintLayout constraintLayout, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView iv6, ImageView iv7, ImageView iv8, ImageView iv9, ImageView iv10, ImageView iv11, ImageView iv12, ConstraintLayout constraintLayout2, TextView tv1, ImageView iv13, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4) {
        this.firstImage = iv1;
        this.secondImage = iv2;
        this.thirdImage = iv3;
        this.fourthImage = iv4;
        this.fifthImage = iv5;
        this.rootView = iv6;
        this.label2 = iv7;
        this.label3 = iv8;
        this.divider1 = iv9;
        this.divider2 = iv10;
        this.animationOne = iv11;
        this.animationTwo = iv12;
        this.divider3 = constraintLayout2;
        this.labelText = tv1;
        this.detailView = iv13;
        this.infoView = constraintLayout3;
        this.bottomView = constraintLayout4;
        // The chained assignment makes image1, blurBackground and firstImage one and the same
        // view.
        this.image1 = this.blurBackground = iv1;
        this.image2 = iv2;
        this.image3 = iv3;
        this.image4 = iv4;
        this.image5 = iv5;
        this.label1 = tv1;
        this.label4 = iv13;
        this.label5 = constraintLayout3;
        this.layoutCover = constraintLayout2;
        this.layoutContent = constraintLayout4;
    }

    /**
     * Fills only the primary fields; the leading ConstraintLayout is not stored and every alias,
     * from image1 to layoutContent, stays null, so readers of those fields get null for this
     * layout.
     */
    public HomeItemBinding(ConstraintLayout constraintLayout, ImageView iv1, LottieAnimationView lv1, LottieAnimationView lv2, ImageView iv2, ImageView iv3, TextView tv1, TextView tv2, ImageView iv4, LottieAnimationView lv3, ImageView iv5, TextView tv3, ImageView iv6, ImageView iv7, View view, ImageView iv8, ImageView iv9, ImageView iv10) {
        this.firstImage = iv1;
        this.animationOne = lv1;
        this.animationTwo = lv2;
        this.secondImage = iv2;
        this.thirdImage = iv3;
        this.labelText = tv1;
        this.detailView = tv2;
        this.fourthImage = iv4;
        this.divider3 = lv3;
        this.fifthImage = iv5;
        this.infoView = tv3;
        this.rootView = iv6;
        this.label2 = iv7;
        this.bottomView = view;
        this.label3 = iv8;
        this.divider1 = iv9;
        this.divider2 = iv10;
    }

    /**
     * view must be a LinearLayout, since it is cast for the constructor; a found view of the wrong
     * class throws ClassCastException at its cast rather than the NullPointerException below.
     */
    public static HomeItemBinding bind(View view) {
        // id always holds the id of the lookup in progress, so when a check fails the throw names
        // that view; if the three texts are found but 2131297149 is not, id is still 2131297149 at
        // the throw.
        int id = 2131296705;
        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296705, view);
        if (textView != null) {
            id = 2131296706;
            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131296706, view);
            if (textView2 != null) {
                id = 2131296707;
                TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131296707, view);
                if (textView3 != null) {
                    id = 2131297149;
                    Guideline guideline = (Guideline) AppUtils2.findViewByIdRecursive(2131297149, view);
                    if (guideline != null) {
                        id = 2131297150;
                        Guideline guideline2 = (Guideline) AppUtils2.findViewByIdRecursive(2131297150, view);
                        if (guideline2 != null) {
                            id = 2131297861;
                            RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297861, view);
                            if (relativeLayout != null) {
                                id = 2131298525;
                                TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131298525, view);
                                if (textView4 != null) {
                                    id = 2131298526;
                                    // Looked up as plain View, so these three accept any view
                                    // class.
                                    View view2 = AppUtils2.findViewByIdRecursive(2131298526, view);
                                    if (view2 != null) {
                                        id = 2131298527;
                                        View view3 = AppUtils2.findViewByIdRecursive(2131298527, view);
                                        if (view3 != null) {
                                            id = 2131298528;
                                            View view4 = AppUtils2.findViewByIdRecursive(2131298528, view);
                                            if (view4 != null) {
                                                id = 2131298535;
                                                TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131298535, view);
                                                if (textView5 != null) {
                                                    id = 2131298537;
                                                    TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131298537, view);
                                                    if (textView6 != null) {
                                                        id = 2131298546;
                                                        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131298546, view);
                                                        if (imageView != null) {
                                                            id = 2131298547;
                                                            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298547, view);
                                                            if (imageView2 != null) {
                                                                id = 2131298548;
                                                                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131298548, view);
                                                                if (imageView3 != null) {
                                                                    id = 2131298794;
                                                                    // The five images passed on to the constructor start
                                                                    // here, in order firstImage through fifthImage.
                                                                    ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131298794, view);
                                                                    if (imageView4 != null) {
                                                                        id = 2131298795;
                                                                        ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(2131298795, view);
                                                                        if (imageView5 != null) {
                                                                            id = 2131298796;
                                                                            ImageView imageView6 = (ImageView) AppUtils2.findViewByIdRecursive(2131298796, view);
                                                                            if (imageView6 != null) {
                                                                                id = 2131298797;
                                                                                ImageView imageView7 = (ImageView) AppUtils2.findViewByIdRecursive(2131298797, view);
                                                                                if (imageView7 != null) {
                                                                                    id = 2131298798;
                                                                                    ImageView imageView8 = (ImageView) AppUtils2.findViewByIdRecursive(2131298798, view);
                                                                                    if (imageView8 != null) {
                                                                                        id = 2131298800;
                                                                                        // The last three texts become divider3, infoView and
                                                                                        // bottomView, and through the aliases label5 and
                                                                                        // label6 for the last two.
                                                                                        TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131298800, view);
                                                                                        if (textView7 != null) {
                                                                                            id = 2131298801;
                                                                                            TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131298801, view);
                                                                                            if (textView8 != null) {
                                                                                                id = 2131298802;
                                                                                                TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131298802, view);
                                                                                                if (textView9 != null) {
                                                                                                    // Arguments map, in order, the three leading texts
                                                                                                    // to labelText, label2 and label3, the three plain
                                                                                                    // views to divider1, divider2 and animationOne, and
                                                                                                    // the next two texts to animationTwo and detailView.
                                                                                                    return new HomeItemBinding((LinearLayout) view, textView, textView2, textView3, view2, view3, view4, textView5, textView6, imageView4, imageView5, imageView6, imageView7, imageView8, textView7, textView8, textView9);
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
        // Reached only from a failed check; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
