/*
 * Keeps the image view of one emoji grid cell, stored in the cell's tag so the lookup happens only
 * once.
 */
package app.emoji.picker;

import android.widget.ImageView;

public final class EmojiCellHolder {
    public ImageView emojiImage;
}
