/*
 * Holds a list screen's RecyclerView and a nested TitleBarBinding2, so the title bar's back icon
 * and title are reached through titleBar, which TitleBarBinding2.bind can produce from a view.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TitleBarBinding2 titleBar;

    public ListScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerList, @NonNull TitleBarBinding2 titleBar) {
        this.recyclerList = recyclerList;
        this.titleBar = titleBar;
    }
}
