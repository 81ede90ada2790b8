/*
 * Fragment showing one follower's purchase view. onCreateView inflates the layout, checks each
 * required child and stores them in a ViewHelper. onActivityCreated runs afterwards, reads the
 * "name" argument and calls updateViews, which relies on that binding. updateViews fetches the
 * follower from the host UserFanBuyActivity. It then shows either a disabled layout, or the
 * privilege image with a price button or an expiration text. PrivilegeImageListener reads this
 * fragment's follower and binding when the image arrives.
 */
package obmerex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.prilalia.app.BaseFragment;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.view.ProgressView;

import imageloader.ImageLoader;
import app.ui.ViewHelper;
import viewutil.ViewLookup;

public class FanBuyFragment extends BaseFragment {

    /**
     * Set in onCreateView. updateViews and PrivilegeImageListener cast its fields to concrete view
     * types.
     */
    public ViewHelper binding;
    /**
     * Replaced on every updateViews call and read later by PrivilegeImageListener.
     */
    public FanUserData.Follower follower;
    public String fanName;

    /**
     * Returns without touching views when the fragment has no host activity.
     */
    public final void updateViews() {
        UserFanBuyActivity activity = (UserFanBuyActivity) this.getActivity();
        if (activity == null) {
            return;
        }
        this.follower = activity.findFollowerByName(this.fanName);
        // Enabled status 0 shows the target layout and hides the scroll content. The early return
        // also skips the image load and the button setup.
        if (follower.getEnabledStatus() == 0) {
            ((ConstraintLayout) this.binding.target).setVisibility(View.VISIBLE);
            ((ScrollView) this.binding.data).setVisibility(View.GONE);
            return;
        }


        // The listener re-applies button and text visibility once the image is ready, so the
        // layout settles after the load.
        ImageLoader.loadWithListener(this, this.follower.getPrivilegeUrl(), (ImageView) this.binding.holder, new PrivilegeImageListener(this));
        if ("".equals(this.fanName)) {
            ((Button) this.binding.host).setBackgroundResource(2131231131);
        } else if ("".equals(this.fanName)) {
            ((Button) this.binding.host).setBackgroundResource(2131231014);
            ((Button) this.binding.host).setTextColor(Color.GRAY);
        }

        // Active status 0 shows the button with the price text. The source text becomes INVISIBLE,
        // which still reserves its space. Any other status swaps them and shows the expiration
        // text.
        if (this.follower.getActiveStatus() == 0) {
            ((Button) this.binding.host).setVisibility(View.VISIBLE);
            ((Button) this.binding.host).setText(this.follower.getDisplayPriceDesc());
            ((TextView) this.binding.source).setVisibility(View.INVISIBLE);
        } else {
            ((Button) this.binding.host).setVisibility(View.INVISIBLE);
            ((TextView) this.binding.source).setVisibility(View.VISIBLE);
            ((TextView) this.binding.source).setText(this.follower.getExpirationDesc());
        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // The follower lookup in updateViews depends on this value.
        this.fanName = args.getString("name");
        this.updateViews();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn. Before each lookup, id is set to the view
        // being checked, so the exception at the end names the first missing view.
        View view = inflater.inflate(2131493268, container, false);
        int id = 2131296614;
        Button host = (Button) ViewLookup.findChildViewById(2131296614, view);
        if (host != null) {
            id = 2131296956;
            ConstraintLayout target = (ConstraintLayout) ViewLookup.findChildViewById(2131296956, view);
            if (target != null) {
                id = 2131297917;
                ProgressView data = (ProgressView) ViewLookup.findChildViewById(2131297917, view);

                if (data != null) {
                    id = 2131297928;
                    ImageView downView = (ImageView) ViewLookup.findChildViewById(2131297928, view);
                    if (downView != null) {
                        id = 2131298243;
                        ScrollView source = (ScrollView) ViewLookup.findChildViewById(2131298243, view);
                        if (source != null) {
                            id = 2131298529;

                            if ((Button) ViewLookup.findChildViewById(2131298529, view) != null) {
                                id = 2131298978;
                                TextView textView = (TextView) ViewLookup.findChildViewById(2131298978, view);
                                if (textView != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new ViewHelper(root, host, target, downView, source, textView);
                                    if (root != null) {
                                        // Also stores the root in the inherited rootView field.
                                        rootView = root;
                                    }
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached as soon as any lookup returns null. The message carries the resource name of the
        // id that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
