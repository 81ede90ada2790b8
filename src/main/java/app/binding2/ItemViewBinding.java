/*
 * Inflates one item layout and binds an icon and three texts to it, or throws if any of the four
 * views is absent. The root must be a ConstraintLayout, and the views found map to the constructor
 * in lookup order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui4.AppUtils2;

import io.rong.imkit.R;

public final class ItemViewBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView titleText;

    public ItemViewBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }

    public static ItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent supplies layout params, but attachToRoot false leaves adding the view to the
        // caller.
        View inflate = layoutInflater.inflate(2131493435, viewGroup, false);
        // missingId is set before each lookup, so when one returns null the exception names that
        // view, and lookups stop at the first null. For example, if the icon is found but the next
        // lookup fails, missingId already holds R.id.content.
        int missingId = 2131296469;
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflate);
        if (imageView != null) {
            missingId = R.id.content;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(R.id.content, inflate);
            if (textView != null) {
                missingId = 2131297637;
                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflate);
                if (textView2 != null) {
                    missingId = 2131298871;
                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131298871, inflate);
                    if (textView3 != null) {
                        // The found views map in lookup order to titleText, subtitleText and
                        // detailText. The cast throws ClassCastException if the inflated root is
                        // not a ConstraintLayout.
                        return new ItemViewBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
