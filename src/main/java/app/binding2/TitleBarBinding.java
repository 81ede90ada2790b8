/*
 * Binds a title bar's back arrow and two texts. bind finds the three views under an existing root
 * and builds the binding, throwing with the missing view's resource name when one is absent. Both
 * constructors store the same fields, and each view is kept under two names: backIcon and
 * secondary, subtitleText and tertiary.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui4.AppUtils2;

import com.dtf.face.verify.R;

public final class TitleBarBinding {
    public final TextView titleText;
    public final ImageView backIcon;
    public final TextView subtitleText;
    /** The back arrow and the title (title_txt) under the names the album screen reads. */
    public final ImageView secondary;
    public final TextView tertiary;

    public TitleBarBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.titleText = textView;
        // Both names hold one ImageView.
        this.backIcon = this.secondary = imageView;
        this.subtitleText = this.tertiary = textView2;
    }

    /**
     * Fills the same fields as the four-argument form but takes no root; bind uses this one.
     */
    public TitleBarBinding(TextView textView, ImageView imageView, TextView textView2) {
        this.titleText = textView;
        this.backIcon = this.secondary = imageView;
        this.subtitleText = this.tertiary = textView2;
    }

    public static TitleBarBinding bind(View view) {
        String str;
        // missingId always names the lookup in progress, so if one returns null the exception
        // reports that id. Lookups stop at the first null.
        int missingId = 2131298195;
        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131298195, view);
        if (textView != null) {
            missingId = R.id.title_back;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, view);
            if (imageView != null) {
                // the root view must be a RelativeLayout
                RelativeLayout relativeLayout = (RelativeLayout) view;
                // The cast above runs only after the first two views are found, so a root of
                // another type throws ClassCastException before the third lookup.
                missingId = 2131298612;
                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131298612, view);
                if (textView2 != null) {
                    // The first view found becomes titleText, the second backIcon and the third
                    // subtitleText.
                    return new TitleBarBinding(textView, imageView, textView2);
                }
            }
        }
        str = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
