/*
 * Supplies rowCount pages, each a GridView inflated once per holder. Each time a page is bound, it
 * gets a fresh EmojiPageAdapter starting at position times emojiCountPerPage, plus a new item
 * click listener. Holders carry only the grid, so all per-page state is rebuilt on every bind.
 */
package app.emoji.picker;

import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.EmojiView;
import com.google.android.material.textfield.EmojiItemClickListener;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;

public final class EmojiPagerAdapter extends RecyclerView.Adapter {
    public final EmojiView emojiView;
    public final int rowCount;

    public EmojiPagerAdapter(EmojiView view, int numRows) {
        emojiView = view;
        rowCount = numRows;
    }

    @Override
    public final int getItemCount() {
        return rowCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 20 per page, page 2 starts at emoji 40. The total emoji count lets the page adapter
        // shorten the last page.
        final EmojiPageAdapter adapter = new EmojiPageAdapter(emojiView, position * emojiView.emojiCountPerPage, AndroidEmoji.getEmojiSize());
        final GridView grid = ((EmojiGridHolder)holder).gridView;
        grid.setAdapter(adapter);
        // Setting a new listener on each bind replaces the one left from the holder's previous
        // page.
        grid.setOnItemClickListener(new EmojiItemClickListener(this, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final EmojiView emojiView = this.emojiView;
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final GridView gridView = (GridView) emojiView.inflater.inflate(2131493611, parent, false);
        final EmojiGridHolder emojiGridHolder = new EmojiGridHolder(gridView);
        emojiGridHolder.gridView = gridView;
        return emojiGridHolder;
    }
}
