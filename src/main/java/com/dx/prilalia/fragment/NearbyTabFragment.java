/*
 * Inflates a screen with a three-page pager, checks that each required child view exists, and then
 * wires taps, page changes, an app event and a location-permission request once the activity is
 * ready. onCreateView must succeed first, because it is the only place binding is set and both
 * onActivityCreated and setupTabs dereference it. setupTabs creates three list fragments that
 * differ only in their list_type argument and share one wait_loc flag, then hands them to the
 * pager through a FragmentListAdapter. Creation fails fast with an exception that names the first
 * view id the layout lacks.
 */
package com.dx.prilalia.fragment;

import app.pager.PageChangeCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.FragmentListAdapter;
import app.binding2.MainScreenBinding;
import app.call.ui.CallUtils2;
import app.dispatch.CallbackRouter;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.view.ProgressView;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeButton;

import java.util.ArrayList;

/**
 * Hosts a pager of three TrendListFragment2 pages with three tab labels and an action button.
 * binding is assigned in onCreateView, and every later method reads it.
 */
public class NearbyTabFragment extends BaseFragment {

    /**
     * Null until onCreateView builds it, so any access before that, or after a failed lookup,
     * throws NullPointerException.
     */
    public MainScreenBinding binding;

    // Builds the three list pages (list_type 0, 1 and 2) and attaches them to the pager
    public static void setupTabs(NearbyTabFragment fragment, boolean waitLocation) {
        // Each page gets its own Bundle, so a change to one page's arguments never touches
        // another. list_type is 0, 1 or 2, and wait_loc is the same caller-supplied flag on all
        // three.
        TrendListFragment2 firstList = new TrendListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("list_type", 0);
        bundle.putBoolean("wait_loc", waitLocation);
        firstList.setArguments(bundle);
        TrendListFragment2 secondList = new TrendListFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("list_type", 1);
        bundle2.putBoolean("wait_loc", waitLocation);
        secondList.setArguments(bundle2);
        TrendListFragment2 thirdList = new TrendListFragment2();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("list_type", 2);
        bundle3.putBoolean("wait_loc", waitLocation);
        thirdList.setArguments(bundle3);
        // List order fixes pager order: firstList becomes position 0, secondList position 1 and
        // thirdList position 2. The binding's refreshLayout is cast to ViewPager2 below, so the
        // view stored in that slot must be a pager.
        ArrayList arrayList = new ArrayList();
        arrayList.add(firstList);
        arrayList.add(secondList);
        arrayList.add(thirdList);
        ((ViewPager2) fragment.binding.refreshLayout).setAdapter(new FragmentListAdapter(fragment, arrayList));
    }

    /**
     * Runs after onCreateView in the fragment lifecycle, so binding is already set here. Each
     * listener receives this fragment plus an integer code: 0 to 3 for the four tap targets, 4 for
     * the page-change callback and 14 for the image view. This lets one listener class serve four
     * views.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((ShapeButton) this.binding.progressView).setOnClickListener(new PhotoAlbumClickListener(this, 0));
        ((TextView) this.binding.titleText).setOnClickListener(new PhotoAlbumClickListener(this, 1));
        ((TextView) this.binding.subtitleText).setOnClickListener(new PhotoAlbumClickListener(this, 2));
        ((TextView) this.binding.container).setOnClickListener(new PhotoAlbumClickListener(this, 3));
        ((ViewPager2) this.binding.refreshLayout).registerOnPageChangeCallback(new PageChangeCallback(this, 4));
        ((ImageView) this.binding.imageView).setOnClickListener(new GenericClickListener(this, 14));
        // requestManager is inherited rather than declared here, and the router with code 21 is
        // registered under the event name event_refresh_hi_count.
        requestManager.register("event_refresh_hi_count", new app.dispatch.CallbackRouter(this, 21));
        // The fine-location request goes through CallUtils2.interceptPermissions together with a
        // rationale message, and its outcome is delivered to a CallbackRouter with code 27.
        CallUtils2.interceptPermissions("为了查看附近动态，需要您授权获取当前地理位置的权限", XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION")).request(new CallbackRouter(this, 27));
    }

    /**
     * Each of the twelve lookups must resolve, or the method throws; binding is set and the root
     * returned only when all succeed.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the inflated tree is returned to the framework instead of
        // being added to viewGroup here.
        View view = layoutInflater.inflate(2131493264, viewGroup, false);
        // missingId holds the id to report. It starts at the first lookup's id, so a null image
        // view falls straight to the throw with no else branch needed.
        int missingId = 2131297188;
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297188, view);
        if (imageView != null) {
            TextView textView1 = (TextView) AppUtils2.findViewByIdRecursive(2131297399, view);
            if (textView1 != null) {
                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297434, view);
                if (textView2 != null) {
                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297654, view);
                    if (textView3 != null) {
                        missingId = 2131297917;
                        // missingId is advanced before this check, so a null ProgressView skips
                        // every branch below and throws with 2131297917. If it exists but the
                        // shape button is null, the else branch changes missingId to 2131298301.
                        if ((ProgressView) AppUtils2.findViewByIdRecursive(2131297917, view) != null) {
                            ShapeButton shapeButton = (ShapeButton) AppUtils2.findViewByIdRecursive(2131298301, view);
                            if (shapeButton != null) {
                                View statusBarView = AppUtils2.findViewByIdRecursive(2131298415, view);
                                if (statusBarView != null) {
                                    // The views at 2131297917, 2131298672, 2131298692, 2131298693
                                    // and 2131298696 are only checked for presence and are not
                                    // passed into the binding.
                                    if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298672, view) != null) {
                                        if ((TextView) AppUtils2.findViewByIdRecursive(2131298692, view) != null) {
                                            if ((ImageView) AppUtils2.findViewByIdRecursive(2131298693, view) != null) {
                                                if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131298696, view) != null) {
                                                    ViewPager2 refreshLayout = (ViewPager2) AppUtils2.findViewByIdRecursive(2131298864, view);
                                                    if (refreshLayout != null) {
                                                        // The binding receives eight views: the root, the
                                                        // image view, three text views, the shape button,
                                                        // the status-bar view and the pager.
                                                        this.binding = new MainScreenBinding((ConstraintLayout) view, imageView, textView1, textView2, textView3, shapeButton, statusBarView, refreshLayout);
                                                        // The inherited setStatusBarPadding is applied to
                                                        // the view found at 2131298415, and only after the
                                                        // binding exists, so a failed lookup never reaches
                                                        // this step.
                                                        setStatusBarPadding(statusBarView);
                                                        return (ConstraintLayout) view;
                                                    }
                                                    missingId = 2131298864;
                                                } else {
                                                    missingId = 2131298696;
                                                }
                                            } else {
                                                missingId = 2131298693;
                                            }
                                        } else {
                                            missingId = 2131298692;
                                        }
                                    } else {
                                        missingId = 2131298672;
                                    }
                                } else {
                                    missingId = 2131298415;
                                }
                            } else {
                                missingId = 2131298301;
                            }
                        }
                    } else {
                        missingId = 2131297654;
                    }
                } else {
                    missingId = 2131297434;
                }
            } else {
                missingId = 2131297399;
            }
        }
        // Reached only when some lookup returned null. For example, if the LinearLayout is absent,
        // missingId is 2131298696 and getResourceName turns it into the resource's name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
