/*
 * Each chip is built in code as a centred TextView with padding, with no layout file. Text,
 * colours, tag and listener are set again on every bind from selectedIndex and listener, so a
 * changed selection or listener shows only after the rows are rebound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.VideoPublishTab;

import java.util.List;

/**
 * The chips of the post screens (SendContentActivity, SendVideoActivity): mode 1 lists the
 * channels a post goes to (VideoPublishTab), mode 0 the user's talents (TalentRecode). The chip
 * at selectedIndex is highlighted; a tap reaches listener with the chip's position as its tag.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final int mode;
    public int selectedIndex;
    public View.OnClickListener listener;

    public ChannelAdapter(Context context, List items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero chips instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        // Padding is 8dp converted to pixels. At density 2.0, pad is 16, giving 32px left and
        // right and 16px top and bottom.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        chip.setPadding(2 * pad, pad, 2 * pad, pad);
        chip.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView chip = (TextView) holder.itemView;
        Object item = items.get(position);
        // Any mode other than 1 casts to TalentRecode, so the items must match the mode or the
        // cast fails at bind time.
        chip.setText(mode == 1 ? ((VideoPublishTab) item).getName() : ((TalentRecode) item).getName());
        boolean selected = position == selectedIndex;
        chip.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        chip.setBackgroundColor(selected ? Color.parseColor("#FF7726") : Color.parseColor("#F2F2F2"));
        // The boxed position is the tag listener reads to find which chip was tapped.
        chip.setTag(position);
        chip.setOnClickListener(listener);
    }
}
