/*
 * Wraps one RecyclerView row view and exposes a public DayRecommendBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.geometry.DayRecommendBinding;

public final class RankHolder2 extends RecyclerView.ViewHolder {
    public DayRecommendBinding binding;

    public RankHolder2(View view) {
        super(view);
    }
}
