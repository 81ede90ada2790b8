// Stand-in for RongCloud IMKit's AndroidEmoji (not served here): the emoji the emoticon board
// offers (Unicode code points), their pictures for the board, and text with emoji made ready to
// show or send.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F622, 0x1F62D, 0x1F621, 0x1F631, 0x1F634,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F339, 0x1F381, 0x1F389, 0x1F48B};

    public static int getEmojiSize() {
        return CODES.length;
    }

    /** The Unicode code point of emoji number {@code index}. */
    public static int getEmojiCode(int index) {
        return CODES[index];
    }

    private static boolean isKnown(int code) {
        for (int c : CODES) if (c == code) return true;
        return false;
    }

    /** Whether the text holds at least one of the board's emoji. */
    public static boolean isEmoji(String input) {
        if (input == null) return false;
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            if (isKnown(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    /** The text as it is stored and sent: the emoji stay as their Unicode characters, anything
     * that is not a whole character (a lone surrogate) is dropped. */
    public static String replaceEmojiWithText(String input, boolean forSend) {
        if (input == null) return null;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            if (!Character.isSurrogate((char) cp)) out.appendCodePoint(cp);
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    /** The text ready for a TextView (emoji are drawn by the system font). */
    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableStringBuilder(input);
    }

    /** The board's picture of emoji number {@code index}: the character drawn on a bitmap. */
    public static Drawable getEmojiDrawable(Context context, int index) {
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(new String(Character.toChars(CODES[index])), size / 2f, size * 0.8f, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
