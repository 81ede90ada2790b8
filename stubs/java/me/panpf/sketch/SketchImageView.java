/*
 * Stand-in for Sketch's SketchImageView (me.panpf:sketch, not served): a plain ImageView that
 * shows the image Sketch.display gives it; zooming is only remembered. It can show its image
 * again (redisplay), after the listener has changed the options.
 */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import me.panpf.sketch.request.RedisplayListener;
import me.panpf.sketch.viewfun.FunctionCallbackView;

public class SketchImageView extends FunctionCallbackView {
    private boolean zoomEnabled;
    private String displayedUri;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setDisplayedUri(String uri) {
        displayedUri = uri;
    }

    /** Shows the last image again; false when there is none. */
    public boolean redisplay(RedisplayListener listener) {
        if (displayedUri == null) {
            return false;
        }
        if (listener != null) {
            listener.onPreCommit(displayedUri, null);
        }
        Sketch.with(getContext()).display(displayedUri, this).commit();
        return true;
    }
}
