/*
 * Stand-in for Sketch's FunctionCallbackView (me.panpf:sketch, not served): an ImageView with view
 * functions; it keeps the click and download-progress listeners the app set, so the functions can
 * act first.
 */
package me.panpf.sketch.viewfun;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FunctionCallbackView extends ImageView {
    private final ViewFunctions functions = new ViewFunctions();
    public OnClickListener wrappedClickListener;
    public Object wrappedDownloadProgressListener;

    public FunctionCallbackView(Context context) {
        super(context);
    }

    public FunctionCallbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionCallbackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ViewFunctions getFunctions() {
        return functions;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        wrappedClickListener = listener;
        // Unlike Sketch, which routes clicks through its own proxy so functions act first, this
        // stub hands the listener straight to ImageView.
        super.setOnClickListener(listener);
    }

    public void setDownloadProgressListener(Object listener) {
        wrappedDownloadProgressListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (functions.showDownloadProgressFunction != null) {
            functions.showDownloadProgressFunction.onDraw(canvas);
        }
    }
}
