/*
 * Fragment for a follower's privilege page. onCreateView inflates the layout, checks each required
 * child and wraps them in an EditDialog binding. onActivityCreated then attaches a click listener,
 * reads the "name" argument and calls updateViews. updateViews asks the host UserFanOpenActivity
 * for the follower and either shows the disabled layout or loads the privilege image. In both
 * cases it then fills a product grid from the follower's products. Because the binding is built in
 * onCreateView, onActivityCreated and updateViews depend on it having run first.
 */
package obmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedListAdapter;

import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.prilalia.app.BaseFragment;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.view.ProgressView;

import app.dialog.ViewClickListener;

import app.dialog.EditDialog;

import java.util.List;

import imageloader.ImageLoader;
import viewutil.ViewLookup;

/**
 * 粉丝特权页
 */
public class FanOpenFragment extends BaseFragment {

    /**
     * Holds the views found in onCreateView and is read by onActivityCreated and updateViews.
     */
    public EditDialog binding;
    public String fanName;
    public FanUserData.Follower follower;
    /**
     * Taken from the follower and handed straight to the adapter as its data, as the same list
     * reference.
     */
    public List products;

    /**
     * Returns early only when there is no host activity.
     */
    public final void updateViews() {
        UserFanOpenActivity activity = (UserFanOpenActivity) getActivity();
        if (activity == null) {
            return;
        }
        follower = activity.findFollower(fanName);

        // Unlike FanBuyFragment, the disabled case does not return, so the product grid below is
        // still filled.
        if (follower.getEnabledStatus() == 0) {
            binding.disabledLayout.setVisibility(View.VISIBLE);
            binding.contentScroll.setVisibility(View.GONE);
        } else {
            // NoopImageListener returns false from both callbacks, so Glide's default success and
            // failure handling applies.
            ImageLoader.loadWithListener(this, follower.getPrivilegeUrl(), binding.privilegeImage, new NoopImageListener());
        }

        products = follower.getProducts();
        // Stops before building the grid when isListEmpty reports no products.
        if (isListEmpty(products)) {
            return;
        }


        int l = products.size();
        // The span count equals the product count, so every product sits in one row. For example,
        // 3 products give 3 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), l);

        binding.productList.setLayoutManager(layoutManager);

        getContext();

        MixedListAdapter adapter = new MixedListAdapter(1);
        adapter.data = products;

        binding.productList.setAdapter(adapter);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // binding must already exist here, which holds because onCreateView runs before
        // onActivityCreated.
        binding.clickView.setOnClickListener(new ViewClickListener(this, 1));
        fanName = getArguments().getString("name");
        updateViews();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in order, and id is updated before each lookup. A
        // failure therefore reports the id that was being checked.
        View view = inflater.inflate(2131493271, container, false);
        int id = 2131296956;
        ConstraintLayout mainView = (ConstraintLayout) ViewLookup.findChildViewById(2131296956, view);

        if (mainView != null) {
            id = 2131297895;
            RecyclerView mMixedTypeView = (RecyclerView) ViewLookup.findChildViewById(2131297895, view);
            if (mMixedTypeView != null) {
                id = 2131297917;
                ProgressView loadingButton = (ProgressView) ViewLookup.findChildViewById(2131297917, view);

                if (loadingButton != null) {
                    id = 2131297928;
                    ImageView mPrivilegeImageView = (ImageView) ViewLookup.findChildViewById(2131297928, view);

                    if (mPrivilegeImageView != null) {
                        id = 2131298243;
                        ScrollView mFansOpenFLSView = (ScrollView) ViewLookup.findChildViewById(2131298243, view);

                        if (mFansOpenFLSView != null) {
                            id = 2131298441;

                            View mFansOpenFLSView1 = ViewLookup.findChildViewById(2131298441, view);

                            if (mFansOpenFLSView1 != null) {
                                id = 2131298442;

                                if ((TextView) ViewLookup.findChildViewById(2131298442, view) != null) {
                                    id = 2131298529;

                                    if ((Button) ViewLookup.findChildViewById(2131298529, view) != null) {
                                        id = 2131298530;
                                        TextView mTitleTextView = (TextView) ViewLookup.findChildViewById(2131298530, view);

                                        if (mTitleTextView != null) {
                                            id = 2131298531;

                                            View shadowView = ViewLookup.findChildViewById(2131298531, view);

                                            if (shadowView != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // Only the root and six of the found views go into
                                                // the binding.
                                                this.binding = new EditDialog(root, mainView, mMixedTypeView, mPrivilegeImageView, mFansOpenFLSView, mFansOpenFLSView1, shadowView);
                                                if (root != null) {
                                                    // Also stores the root in the inherited rootView
                                                    // field.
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
                }
            }

        }

        // Reached when any lookup returns null. The exception names the missing view's resource.
        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
