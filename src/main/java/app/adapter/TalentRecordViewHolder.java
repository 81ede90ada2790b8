/*
 * Holds a talent record row; GiftTalentAdapter assigns the DayRecommendBinding it fills on bind,
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.geometry.DayRecommendBinding;

public final class TalentRecordViewHolder extends RecyclerView.ViewHolder {
    public DayRecommendBinding binding;

    public TalentRecordViewHolder(View view) {
        super(view);
    }
}
