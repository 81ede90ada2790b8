package text.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class GradientSpan extends MeasuredSpan {

    public int mode;
    public int[] colors;

    // Mode 1 runs the gradient vertically over the text height, any other mode horizontally across the span.
    @Override // text.span.MeasuredSpan
    public final void drawContent(Canvas canvas, Paint paint, CharSequence charSequence, int start, int end, float x, int y) {
        // A shader is built on each draw because the horizontal gradient starts at this draw's x
        // and spans the width stored by getSize. LinearGradient needs at least two colors.
        paint.setShader(this.mode != 1 ? new LinearGradient(x, 0.0f, x + this.width, 0.0f, this.colors, (float[]) null, Shader.TileMode.REPEAT) : new LinearGradient(0.0f, 0.0f, 0.0f, paint.descent() - paint.ascent(), this.colors, (float[]) null, Shader.TileMode.REPEAT));
        canvas.drawText(charSequence, start, end, x, y, paint);
    }

}
