/*
 * Holds thirty-five views of a screen with header, toolbar, columns, a pull-to-refresh layout and
 * a progress view. Each sits in a final, non-null-annotated field that the single constructor sets
 * once.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScreenHeaderBinding {
    /**
     * One of eleven TextView fields, filled in the order titleView, subtitleView, captionView,
     * statusView, priceView, labelView, valueView, hintView, actionView, detailView, footnoteView.
     */
    @NonNull
    public final TextView titleView;

    /**
     * One of eight ImageView fields, filled in the order backIcon, closeIcon, logoIcon, helpIcon,
     * arrowIcon, photoIcon, badgeIcon, menuIcon.
     */
    @NonNull
    public final ImageView backIcon;

    /**
     * One of eight RelativeLayout fields, filled in the order backLayout, closeLayout,
     * headerLayout, bodyLayout, footerLayout, toolbarLayout, contentLayout, overlayLayout, so
     * callers must pass them in that order.
     */
    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout closeLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * One of four LinearLayout fields, filled in the order leftColumn, rightColumn, topRow,
     * bottomRow.
     */
    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final LinearLayout topRow;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ImageView photoIcon;

    @NonNull
    public final TextView actionView;

    /**
     * The pull-to-refresh container from the SmartRefreshLayout library; it and progressView are
     * the only fields of their types.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView badgeIcon;

    /**
     * Taken from the constructor's rootLayout parameter, which comes late in the list, not from
     * its first argument, root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final TextView footnoteView;

    /**
     * Binds purely by position. Because same-typed views fill whole groups of parameters, a call
     * with two swapped RelativeLayouts, ImageViews or TextViews compiles, and the mistake shows
     * only as the wrong view reacting at runtime.
     */
    public ScreenHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull TextView titleView, @NonNull ImageView backIcon,
            @NonNull RelativeLayout backLayout, @NonNull ImageView closeIcon,
            @NonNull RelativeLayout closeLayout, @NonNull TextView subtitleView,
            @NonNull TextView captionView, @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout bodyLayout, @NonNull ImageView logoIcon,
            @NonNull RelativeLayout footerLayout, @NonNull TextView statusView,
            @NonNull ImageView helpIcon, @NonNull RelativeLayout toolbarLayout,
            @NonNull RelativeLayout contentLayout, @NonNull LinearLayout leftColumn,
            @NonNull LinearLayout rightColumn, @NonNull TextView priceView,
            @NonNull LinearLayout topRow, @NonNull LinearLayout bottomRow,
            @NonNull TextView labelView, @NonNull TextView valueView,
            @NonNull ProgressView progressView, @NonNull ImageView arrowIcon,
            @NonNull TextView hintView, @NonNull ImageView photoIcon,
            @NonNull TextView actionView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull View dividerView, @NonNull TextView detailView,
            @NonNull ImageView badgeIcon, @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView menuIcon, @NonNull RelativeLayout overlayLayout,
            @NonNull TextView footnoteView) {
        this.titleView = titleView;
        this.backIcon = backIcon;
        this.backLayout = backLayout;
        this.closeIcon = closeIcon;
        this.closeLayout = closeLayout;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.logoIcon = logoIcon;
        this.footerLayout = footerLayout;
        this.statusView = statusView;
        this.helpIcon = helpIcon;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.priceView = priceView;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.labelView = labelView;
        this.valueView = valueView;
        this.progressView = progressView;
        this.arrowIcon = arrowIcon;
        this.hintView = hintView;
        this.photoIcon = photoIcon;
        this.actionView = actionView;
        this.refreshLayout = refreshLayout;
        this.dividerView = dividerView;
        this.detailView = detailView;
        this.badgeIcon = badgeIcon;
        this.rootLayout = rootLayout;
        this.menuIcon = menuIcon;
        this.overlayLayout = overlayLayout;
        this.footnoteView = footnoteView;
    }
}
