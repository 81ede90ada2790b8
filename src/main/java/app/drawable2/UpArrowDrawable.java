/*
 * Draws a filled arrow outline sized to the drawable's bounds using the inherited paint; the same
 * Path object is reused across draws.
 */
package app.drawable2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.drawable.BaseDrawable;

public final class UpArrowDrawable extends BaseDrawable {
    public final Path arrowPath;
    public int cachedWidth, cachedHeight;

    public UpArrowDrawable() {
        // A zero-size first bounds matches this 0x0 cache, so an empty path is drawn.
        cachedWidth = 0;
        cachedHeight = 0;
        arrowPath = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // The path is only rebuilt when the bounds change.
        if (cachedWidth != width || cachedHeight != height) {
            // Shaft width is 30/225 of the width in integer math, so a 225 px width gives 30 and
            // any width under 8 gives 0.
            final int arrowWidth = width * 30 / 225;
            arrowPath.reset();
            // The point sits at bottom centre, the head's outer corners at the side edges at
            // mid-height, and the shaft runs up to the top edge; 0.70710678 is cos 45°, giving the
            // head's diagonal thickness.
            arrowPath.moveTo(width / 2f, height);
            arrowPath.lineTo(0, height / 2f);
            arrowPath.lineTo(arrowWidth * 0.70710678f, height / 2f - arrowWidth * 0.70710678f);
            arrowPath.lineTo(width / 2f - arrowWidth / 2f, height - arrowWidth / 0.70710678f - arrowWidth / 2f);
            arrowPath.lineTo(width / 2f - arrowWidth / 2f, 0);
            arrowPath.lineTo(width / 2f + arrowWidth / 2f, 0);
            arrowPath.lineTo(width / 2f + arrowWidth / 2f, height - arrowWidth / 0.70710678f - arrowWidth / 2f);
            arrowPath.lineTo(width - arrowWidth * 0.70710678f, height / 2f - arrowWidth * 0.70710678f);
            arrowPath.lineTo(width, height / 2f);
            arrowPath.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(arrowPath, paint);
    }
}
