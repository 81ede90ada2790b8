/*
 * Stand-in for Sketch's click-to-play-GIF view function (me.panpf:sketch, not served; named
 * sketchfun.* by its importer): a click shows the image again, playing.
 */
package sketchfun;

import android.widget.ImageView;

import me.panpf.sketch.request.RedisplayListener;

public class ClickPlayHandler {
    public final ImageView imageView;
    public boolean playEnabled;
    public RedisplayListener redisplayListener;

    public ClickPlayHandler(ImageView imageView) {
        this.imageView = imageView;
    }
}
