/*
 * Holds two RecyclerViews, a ProgressView and a TitleBarBinding2 from a ConstraintLayout screen.
 * The TitleBarBinding2 is kept as emptyHandler, and the lists follow parameter order, so firstList
 * is the first RecyclerView argument.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

public final class ListBinding {
    public final RecyclerView firstList; // RecyclerView
    public final RecyclerView secondList; // RecyclerView
    public final ProgressView loadingView; // ProgressView
    public final TitleBarBinding2 emptyHandler;

    public ListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ProgressView progressView, TitleBarBinding2 titleBarBinding2) {
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.loadingView = progressView;
        this.emptyHandler = titleBarBinding2;
    }
}
