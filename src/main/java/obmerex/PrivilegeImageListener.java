/*
 * Glide RequestListener tied to a FanBuyFragment. On a successful load it sets the price button
 * and expiration text visibility from the follower's active status. It does nothing extra on
 * failure. Both callbacks return false, so Glide still displays or handles the result itself.
 */
package obmerex;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;


public final class PrivilegeImageListener implements RequestListener {

    /**
     * The fragment whose follower and binding are read when the image arrives.
     */
    public final FanBuyFragment fragment;

    public PrivilegeImageListener(FanBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Reads the follower current at callback time. updateViews assigns that follower before it
        // starts the load.
        FanBuyFragment owner = fragment;
        // Status 0 shows the button and makes the text INVISIBLE. Any other status does the
        // reverse, matching updateViews.
        if (owner.follower.getActiveStatus() == 0) {
            ((Button) owner.binding.host).setVisibility(View.VISIBLE);
            ((TextView) owner.binding.source).setVisibility(View.INVISIBLE);
        } else {
            ((Button) owner.binding.host).setVisibility(View.INVISIBLE);
            ((TextView) owner.binding.source).setVisibility(View.VISIBLE);
        }
        return false;
    }
}
