/*
 * Holds final references to the system-message page's views, all passed in by the caller. The
 * title bar is kept as a nested TitleBarBinding2 rather than as single views, so its children are
 * reached through titleLayout.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding2;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of the system-message page (SystemMsgActivity, layout activity_system_msg): the title
 * bar, the pull-to-refresh list and the loading mask.
 */
public final class ActivitySystemMsgBinding {
    public final ConstraintLayout root;
    public final ProgressView loadMask;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleBarBinding2 titleLayout;

    /**
     * No argument is checked. A null passed here only surfaces later, as a NullPointerException
     * where that field is used.
     */
    public ActivitySystemMsgBinding(ConstraintLayout root, ProgressView loadMask, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TitleBarBinding2 titleLayout) {
        this.root = root;
        this.loadMask = loadMask;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }
}
