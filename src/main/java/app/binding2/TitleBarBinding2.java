/*
 * Binds a title bar's back icon and title text. bind looks both views up by id under a given root
 * and builds the binding, throwing when either is absent. The constructors only store references
 * and do no lookup.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui4.AppUtils2;

import com.dtf.face.verify.R;

public final class TitleBarBinding2 {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView backIcon;

    public TitleBarBinding2(@NonNull ImageView backIcon, @NonNull RelativeLayout rootLayout,
            @NonNull TextView titleView) {
        this.titleView = titleView;
        this.backIcon = backIcon;
    }

    /**
     * The constructor bind uses; the three-argument form also takes the RelativeLayout root.
     */
    public TitleBarBinding2(@NonNull ImageView backIcon, @NonNull TextView titleView) {
        this.backIcon = backIcon;
        this.titleView = titleView;
    }

    @NonNull
    public static TitleBarBinding2 bind(@NonNull View rootView) {
        int id;
        // The labelled block records which id was missing and breaks out to the throw below, so
        // reaching the return means both views were found. The back icon is checked first, so if
        // both are missing the message names title_back. After the back icon is found, rootView
        // must also be a RelativeLayout, or the cast throws ClassCastException.
        missingId: {
            ImageView backIcon = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, rootView);
            if (backIcon == null) {
                id = R.id.title_back;
                break missingId;
            }
            RelativeLayout rootView2 = (RelativeLayout) rootView;
            TextView titleView =(TextView) AppUtils2.findViewByIdRecursive(R.id.title_title,rootView);
            if (titleView == null) {
                id = R.id.title_title;
                break missingId;
            }

            return new TitleBarBinding2(backIcon, titleView);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message, and it throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
