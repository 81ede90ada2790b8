/*
 * Stand-in for Sketch's click-retry view function (me.panpf:sketch, not served; named sketchfun.* by
 * its importer): a click shows the image again after an error or a paused download, where enabled.
 */
package sketchfun;

import android.widget.ImageView;

import me.panpf.sketch.request.RedisplayListener;

public class ClickRetryHandler {
    public final ImageView imageView;
    public boolean retryOnError;
    public boolean retryOnPause;
    public boolean errorShown;
    public boolean downloadPaused;
    public RedisplayListener redisplayListener;

    public ClickRetryHandler(ImageView imageView) {
        this.imageView = imageView;
    }
}
