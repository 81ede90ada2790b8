/*
 * Sets up a test activity that draws under a transparent status bar and shows two fragment pages
 * in a ViewPager2 inside a CoordinatorLayout. onCreate inflates the layout, checks each required
 * child id in a fixed order and throws, naming the first one that is missing. On success it wraps
 * the root and eight found views in an AboutBinding, installs the content view and gives both
 * fragments the same uid argument. Sizing is deferred: a delayed post on the coordinator calls
 * adjustPagerHeight. That method fits the pager into the space below the header and shifts a
 * HeaderViewScrollingBehavior's header offset by the matching amount, at most once per behavior
 * instance.
 */
package com.dx.prilalia.activity.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.banner.AboutBinding;

import app.adapter.FragmentListAdapter;

import app.ui4.AppUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import com.mobile.auth.R;

import java.util.ArrayList;

public class Test7Activity extends BaseActivity {

    /**
     * Assigned only after all required views are found; adjustPagerHeight reads its coordinator,
     * header and viewPager, so that method must not run before onCreate has set this field.
     */
    public AboutBinding binding;

    /**
     * Fixed value sent to both fragments under the key uid.
     */
    public final String userId = "10000057";

    /**
     * Replaces the base class status bar setup with window-level flags only.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets reported to the layout constant while system bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The combined flags go through the base-class helper with true, and its return value, not
        // the original flags, is what gets applied.
        flags = setStatusBarDarkFont(flags, true);
        // setSystemUiVisibility replaces the decor view's whole flag set, so any flag not in this
        // value is cleared.
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated detached, with no parent, and attached to the window only by setContentView
        // once every check has passed.
        View view = getLayoutInflater().inflate(2131493033, null, false);
        // Holds the id currently being checked, so after a break it identifies the missing view
        // for the error message.
        int id;
        // 逐个检查布局中必需的视图，缺失时跳出并抛出异常
        bind:
        {
            id = 2131296366;
            // Casting a null result succeeds, so only absence breaks out; a present view of
            // another class throws ClassCastException instead.
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296413;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296414;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296416;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296417;
            if ((LinearLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296420;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296428;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296430;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296469;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296539;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296549;
            if ((LinearLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296550;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296553;
            if ((FrameLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296555;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296622;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296630;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296637;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296741;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            // This id comes from a library R class instead of a literal but is checked the same
            // way; the coordinator found here later serves as both the post target and the height
            // source.
            id = R.id.coordinator;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) AppUtils2.findChildViewById(id, view);
            if (coordinatorLayout == null) break bind;
            id = 2131296868;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296869;
            if ((ConstraintLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131296923;
            if ((Button) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297014;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297015;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297088;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297093;
            if ((FrameLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297097;
            if ((RecyclerView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297103;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297175;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297179;
            if ((NestedScrollView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297290;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297291;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297292;
            if ((LinearLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297308;
            // anchorView, spacerView, dividerView, separatorView, lineView and overlayView are
            // kept only as plain Views to pass into AboutBinding.
            View anchorView = AppUtils2.findChildViewById(id, view);
            if (anchorView == null) break bind;
            id = 2131297636;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297637;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297680;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297698;
            if ((LinearLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297773;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297857;
            if ((LottieAnimationView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297859;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131297917;
            if ((ProgressView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298163;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298188;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298312;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298335;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298415;
            View spacerView = AppUtils2.findChildViewById(id, view);
            if (spacerView == null) break bind;
            id = 2131298463;
            if ((ConstraintLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298471;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298472;
            View dividerView = AppUtils2.findChildViewById(id, view);
            if (dividerView == null) break bind;
            id = 2131298473;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298476;
            View separatorView = AppUtils2.findChildViewById(id, view);
            if (separatorView == null) break bind;
            id = 2131298491;
            if ((RecyclerView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298514;
            if ((RecyclerView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298519;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298522;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298526;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298529;
            View lineView = AppUtils2.findChildViewById(id, view);
            if (lineView == null) break bind;
            id = 2131298550;
            View overlayView = AppUtils2.findChildViewById(id, view);
            if (overlayView == null) break bind;
            id = 2131298602;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            // Resolved through another external R class; the presence check is unchanged.
            id = com.dtf.face.verify.R.id.title_back;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298607;
            if ((RelativeLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298608;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298864;
            if ((ViewPager2) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298865;
            // Of the two ViewPager2 ids checked, only this second one is captured for the binding;
            // the first only has to exist.
            ViewPager2 viewPager = (ViewPager2) AppUtils2.findChildViewById(id, view);
            if (viewPager == null) break bind;
            id = 2131298910;
            if ((ConstraintLayout) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298911;
            if ((TextView) AppUtils2.findChildViewById(id, view) == null) break bind;
            id = 2131298912;
            if ((ImageView) AppUtils2.findChildViewById(id, view) == null) break bind;

            // The inflated root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            binding = new AboutBinding(rootLayout, coordinatorLayout, anchorView, spacerView, dividerView,
                    separatorView, lineView, overlayView, viewPager);
            setContentView(rootLayout);

            // Uses the binding's statusBar view, so it has to come after the binding is assigned.
            setStatusBarHeight(binding.statusBar);

            // Each fragment gets a fresh Bundle, so the two argument sets are separate objects
            // even though both hold the same uid.
            TrendListFragment2 fragment1 = new TrendListFragment2();
            Bundle args = new Bundle();
            args.putString("uid", userId);
            fragment1.setArguments(args);

            TrendsFragment fragment2 = new TrendsFragment();
            Bundle args2 = new Bundle();
            args2.putString("uid", userId);
            fragment2.setArguments(args2);
            // List order is page order: TrendsFragment is page 0 and TrendListFragment2 is page 1,
            // the reverse of the order in which they were created.
            ArrayList<Fragment> pages = new ArrayList<>();
            pages.add(fragment2);
            pages.add(fragment1);
            FragmentListAdapter adapter = new FragmentListAdapter(this, pages);

            // With only two pages, a limit of 1 keeps the other page created next to the current
            // one, so both stay alive.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setNestedScrollingEnabled(false); // 禁用嵌套滚动

            // 布局完成后再计算 ViewPager2 高度
            ((CoordinatorLayout) binding.coordinator).postDelayed(() -> adjustPagerHeight(this), 50);
            // Skips the missing-view throw; the delayed height adjustment has already been queued.
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static and reached only through its argument; it needs activity.binding set and the
     * coordinator, header and pager already laid out.
     */
    public static void adjustPagerHeight(Test7Activity activity) {
        // getHeight and getTop are 0 before the first layout pass, which is why this runs from the
        // 50 ms post rather than directly inside onCreate.
        int screenHeight = ((CoordinatorLayout) activity.binding.coordinator).getHeight();
        ViewGroup.LayoutParams params = activity.binding.viewPager.getLayoutParams();
        int headerTop = ((View) activity.binding.header).getTop();
        // 36 dp converted to pixels for the current density, for example 108 px at density 3.
        int th = AppUtils.dpToPx(activity.mContext, 36.0F);
        // The pager takes the coordinator height minus the header's top and the 36 dp gap: with
        // 2000 px, a header top of 300 px and 108 px, the height is 1592.
        params.height = screenHeight - headerTop - th;
        activity.log_d("viewPager2.setLayoutParams: params.height " + params.height + ", screenHeight=" + screenHeight + ", th=" + th);
        // setLayoutParams requests a new layout, so the new height takes effect on the next pass.
        activity.binding.viewPager.setLayoutParams(params);

        // The cast requires the pager's direct parent to be a CoordinatorLayout, otherwise
        // ClassCastException is thrown here.
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) activity.binding.viewPager.getLayoutParams();
        CoordinatorLayout.Behavior behavior = coordinatorLayoutParams.getBehavior();
        // Any other behavior, or none (null fails instanceof), leaves the header offset untouched.
        if (behavior instanceof HeaderViewScrollingBehavior) {
            HeaderViewScrollingBehavior headerViewScrollingBehavior = (HeaderViewScrollingBehavior) behavior;
            // Uses the same two terms that were subtracted from the pager height: 300 + 108 = 408
            // in the example, so pager height plus offset equals the coordinator height.
            int offset = headerTop + th;
            // 头部偏移只扣除一次
            if (!headerViewScrollingBehavior.offsetAdjusted) {
                // For example, a headerOffset of 0 becomes -408; the flag lives on the behavior
                // object, so later calls with that behavior skip this step.
                headerViewScrollingBehavior.headerOffset -= offset;
                headerViewScrollingBehavior.offsetAdjusted = true;
            }
        }
    }
}
