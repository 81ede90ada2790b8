/*
 * Stand-in for the FaceUnity UI module's BaseControlView (demo source module, not served; two of
 * its control panels are in the tree): the base of the beauty control panels, a frame that holds
 * the panel's inflated layout and sets up its horizontal item list.
 */
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseControlView extends FrameLayout {
    public final Context context;

    public BaseControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /** A horizontal list without change animations, so a selection redraws in place. */
    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
    }

    /** Redraws the rows that lose and gain the selection (-1: none had it). */
    public static void changeAdapterSelected(RecyclerView.Adapter adapter, int oldPosition, int newPosition) {
        if (oldPosition >= 0) {
            adapter.notifyItemChanged(oldPosition);
        }
        adapter.notifyItemChanged(newPosition);
    }
}
