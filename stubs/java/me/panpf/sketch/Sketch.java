/*
 * Stand-in for Sketch (me.panpf:sketch, not served): shows an image in a view. Local images (a
 * path, file:// or content:// URI) are shown as they are; images on a server are not fetched here,
 * the view shows a plain grey placeholder instead.
 */
package me.panpf.sketch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class Sketch {
    private static final int PLACEHOLDER = Color.rgb(204, 204, 204);

    private Sketch() {
    }

    public static Sketch with(Context context) {
        return new Sketch();
    }

    public DisplayHelper display(String uri, ImageView view) {
        return new DisplayHelper(uri, view);
    }

    /** One image to show, shown on commit(). */
    public static final class DisplayHelper {
        private final String uri;
        private final ImageView view;

        DisplayHelper(String uri, ImageView view) {
            this.uri = uri;
            this.view = view;
        }

        public void commit() {
            if (view instanceof SketchImageView) {
                ((SketchImageView) view).setDisplayedUri(uri);
            }
            if (uri == null || uri.startsWith("http://") || uri.startsWith("https://")) {
                view.setImageDrawable(new ColorDrawable(PLACEHOLDER));
            } else if (uri.startsWith("/")) {
                view.setImageURI(Uri.fromFile(new File(uri)));
            } else {
                view.setImageURI(Uri.parse(uri));
            }
        }
    }
}
