/*
 * Stand-in for Sketch's download progress function (me.panpf:sketch, not served): the share of the
 * image downloaded so far, drawn over the view.
 */
package me.panpf.sketch.viewfun;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

public class ShowDownloadProgressFunction {
    private final ImageView view;
    private final Paint paint = new Paint();
    /** 0 to 1; below 0 nothing is drawn. */
    public float progress = -1f;

    public ShowDownloadProgressFunction(ImageView view) {
        this.view = view;
        paint.setColor(0x66000000);
    }

    public void onDraw(Canvas canvas) {
        if (progress < 0f || progress >= 1f) {
            return;
        }
        float top = view.getHeight() * progress;
        canvas.drawRect(0, top, view.getWidth(), view.getHeight(), paint);
    }
}
