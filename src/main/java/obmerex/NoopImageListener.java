/*
 * Glide RequestListener that returns false from both callbacks. Glide then goes on to set the
 * image or handle the error as usual, with nothing added.
 */
package obmerex;


import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;


public final class NoopImageListener implements RequestListener {
    public NoopImageListener() {
    }

    /**
     * Returning false leaves the error for Glide's normal failure handling.
     */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
