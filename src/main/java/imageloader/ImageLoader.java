package imageloader;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/** Loads a picture into a view for a fragment and tells the listener when it is there or failed. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadWithListener(Fragment host, String url, ImageView view, RequestListener listener) {
        Glide.with(host).load(url).listener(listener).into(view);
    }
}
