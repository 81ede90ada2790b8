/*
 * Draws one colour over the whole view except the hollow views' areas, which stay undrawn so the
 * screen under the curtain shows through. setCurtainColor and setHollowInfo both store their value
 * and redraw at once.
 */
package curtain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

/** Dims the whole screen with one colour and leaves the guide's views uncovered. */
public class CurtainView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SparseArray<HollowInfo> hollows = new SparseArray<>();

    public CurtainView(Context context) {
        super(context);
    }

    public void setCurtainColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setHollowInfo(SparseArray<HollowInfo> hollows) {
        this.hollows = hollows;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // With even-odd filling, a point inside the full rectangle and one hollow is crossed twice
        // and left unfilled. Where two hollows overlap, the overlap is filled again.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        int[] self = new int[2];
        getLocationOnScreen(self);
        for (int i = 0; i < hollows.size(); i++) {
            HollowInfo hollow = hollows.valueAt(i);
            // Positions are screen coordinates minus the curtain's own. A view at (100, 300) under
            // a curtain placed at (0, 80) is cut out at (100, 220).
            int[] at = new int[2];
            hollow.view.getLocationOnScreen(at);
            RectF area = new RectF(at[0] - self[0], at[1] - self[1],
                    at[0] - self[0] + hollow.view.getWidth(), at[1] - self[1] + hollow.view.getHeight());
            // A hollow without a shape is cut out with square corners.
            float radius = hollow.shape != null ? hollow.shape.radius : 0f;
            path.addRoundRect(area, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
