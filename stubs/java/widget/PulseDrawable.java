/*
 * Stand-in for the FaceUnity UI module's seek bar thumb drawable (the module's DiscreteSeekBar, not
 * served; named widget.* by its importer): a round thumb that grows while it is pressed. While
 * running, updater steps the growth and schedules itself again.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class PulseDrawable extends Drawable {
    private static final int FRAME_MS = 16;
    private static final float STEP = 0.1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean running;
    public boolean scheduled;
    /** 0 at rest, 1 fully grown. */
    public float pulse;

    public final Runnable updater = new Runnable() {
        @Override
        public void run() {
            scheduled = false;
            if (!running) {
                return;
            }
            pulse = Math.min(1f, pulse + STEP);
            invalidateSelf();
            if (pulse < 1f) {
                scheduled = true;
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
            }
        }
    };

    public PulseDrawable(int color) {
        paint.setColor(color);
    }

    public void start() {
        running = true;
        pulse = 0f;
        scheduled = true;
        scheduleSelf(updater, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f * (0.6f + 0.4f * (running ? pulse : 0f));
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
