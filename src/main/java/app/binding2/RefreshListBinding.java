/*
 * Holds a refreshable list's progress indicator, RecyclerView, SmartRefreshLayout and empty view.
 * The ConstraintLayout root argument is not stored.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding {
    public final View emptyView;
    public final RecyclerView listView;
    public final ProgressView progressView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Leaves headerLayout null, so code that reads it gets null unless the six-argument
     * constructor was used.
     */
    public RefreshListBinding(ConstraintLayout constraintLayout, ProgressView progressView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view) {
        this.progressView = progressView;
        this.listView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.emptyView = view;
    }

    /** The charm ranking's header (top_lay), shown once the first page has loaded. */
    public View headerLayout;

    /**
     * Passes the first five arguments to the other constructor, then sets headerLayout, which is
     * non-final and can be replaced later.
     */
    public RefreshListBinding(ConstraintLayout constraintLayout, ProgressView progressView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view, View headerLayout) {
        this(constraintLayout, progressView, recyclerView, smartRefreshLayout, view);
        this.headerLayout = headerLayout;
    }
}
