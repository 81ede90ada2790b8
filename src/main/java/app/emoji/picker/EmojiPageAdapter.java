/*
 * Fills one grid page of emoji. offset is the index of the first emoji, and count is how many
 * emoji the page shows. One extra cell after them shows the delete icon. Cells are reused through
 * an EmojiCellHolder kept in each view's tag.
 */
package app.emoji.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dx.prilalia.view.EmojiView;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;

public final class EmojiPageAdapter extends BaseAdapter {
    public final EmojiView emojiView;
    public final int count;
    public final int offset;

    public EmojiPageAdapter(EmojiView view, int startId , int emojiCount) {
        emojiView = view;
        // count is capped at emojiCountPerPage: with 20 per page and 50 emoji, the page starting
        // at 40 gets 50 - 40 = 10.
        int remainCount = emojiCount - startId;
        count = (remainCount>view.emojiCountPerPage)?view.emojiCountPerPage : remainCount;
        offset = startId;
    }

    @Override
    public final int getCount() {
        // The extra cell is the delete button, so a full page of 20 has 21 cells.
        return count + 1;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        final EmojiView emojiView = this.emojiView;
        EmojiCellHolder holder;
        // A new cell is inflated only when the grid offers no view to reuse.
        if (view == null) {
            holder = new EmojiCellHolder();
            view = emojiView.inflater.inflate(2131493612, null);

            holder.emojiImage = view.findViewById(2131298025);

            view.setTag(holder);
        } else {
            holder = (EmojiCellHolder) view.getTag();
        }

        // The delete cell sits at position emojiCountPerPage on a full page. On the last, partial
        // page it sits where position + offset reaches the total: with offset 40 and 50 emoji,
        // that is position 10.
        if (position == emojiView.emojiCountPerPage || (position + offset) == AndroidEmoji.getEmojiSize()) {  // 删除
            holder.emojiImage.setImageResource(2131232353);
        } else {
            holder.emojiImage.setImageDrawable(AndroidEmoji.getEmojiDrawable(viewgroup.getContext(), (position + offset)));
        }

        return view;
    }
}
