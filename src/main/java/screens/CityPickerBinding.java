package screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of the ban notice (ForbidDialogActivity) that the screen fills in, and of two list pages (below). */
public final class CityPickerBinding {
    public final FrameLayout root;
    public final TextView durationText;
    public final LinearLayout durationLayout;
    public final TextView contentText;
    public final View divider;
    public final TextView confirmText;
    public final TextView timeText;

    public CityPickerBinding(FrameLayout root, TextView durationText, LinearLayout durationLayout,
                             TextView contentText, View divider, TextView confirmText, TextView timeText) {
        this.root = root;
        this.durationText = durationText;
        this.durationLayout = durationLayout;
        this.contentText = contentText;
        this.divider = divider;
        this.confirmText = confirmText;
        this.timeText = timeText;
    }

    // The guard list (GuardFragment) and the boy's first page (FirstPageForBoyFragment); the
    // screens and their callbacks cast each field to the view they bound.
    public ConstraintLayout rootLayout;
    public Object emptyText, emptyLayout, progressView, recyclerView, refreshLayout, emptyImage;
    public Object firstTab, headerImage, genderList, bannerFrame, pager, secondTab;

    /** GuardFragment. */
    public CityPickerBinding(ConstraintLayout rootLayout, TextView emptyText, ConstraintLayout emptyLayout,
                             ProgressView progressView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                             ImageView emptyImage) {
        this((FrameLayout) null, null, null, null, null, null, null);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyImage = emptyImage;
    }

    /** FirstPageForBoyFragment. */
    public CityPickerBinding(ConstraintLayout rootLayout, RelativeLayout firstTab, ImageView headerImage,
                             RecyclerView genderList, FrameLayout bannerFrame, ViewPager pager, RelativeLayout secondTab) {
        this((FrameLayout) null, null, null, null, null, null, null);
        this.rootLayout = rootLayout;
        this.firstTab = firstTab;
        this.headerImage = headerImage;
        this.genderList = genderList;
        this.bannerFrame = bannerFrame;
        this.pager = pager;
        this.secondTab = secondTab;
    }
}
