/*
 * Shows a gold-coin wallet screen with a ViewPager backed by TabPagerAdapter, plus a balance
 * fetched in onResume. onCreate checks the required views and builds a CommentItemBinding. It
 * attaches MyGoldClickListener cases 0 to 4 to the back view, three action texts and an icon. It
 * then creates an EmptyFragment and a PlaceholderFragment and attaches TabPagerAdapter and
 * TabPageChangeListener, both with case 10. onResume writes the balance into view 2131297544,
 * which onCreate requires but does not keep in the binding.
 */
package com.dx.prilalia.activity.goldicon;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dtf.face.verify.R;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.PlaceholderFragment;
import com.dx.prilalia.fragment.EmptyFragment;

import viewbinding.CommentItemBinding;

import app.ui4.AppUtils2;

import selnetix.MyGoldClickListener;

public class MyGoldActivity extends BaseActivity {
    /**
     * Both fragments are created in onCreate just before the pager adapter is attached, and are
     * null until then.
     */
    public PlaceholderFragment recordFragment;
    public EmptyFragment goldFragment;
    /**
     * Assigned once in onCreate, only after all lookups succeed.
     */
    public CommentItemBinding binding;

    /**
     * Transparent status bar with content drawn beneath it; setStatusBarDarkFont receives true
     * here.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Detached inflation; the root is cast to ConstraintLayout for the binding.
        View inflate = getLayoutInflater().inflate(2131492983, null, false);
        // Every required view is looked up in turn; the id of a missing one is reported below.
        int i = 2131296698;
        // i holds the id under lookup for the error below. Several text views and the
        // RelativeLayout 2131298607 are only checked for presence. That includes 2131297544, the
        // view whose text onResume sets by id.
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296698, inflate);
        if (imageView != null) {
            i = 2131296699;
            if (((TextView) AppUtils2.findViewByIdRecursive(2131296699, inflate)) != null) {
                i = 2131296702;
                if (((TextView) AppUtils2.findViewByIdRecursive(2131296702, inflate)) != null) {
                    i = 2131296838;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296838, inflate);
                    if (textView != null) {
                        i = 2131296898;
                        View view = AppUtils2.findViewByIdRecursive(2131296898, inflate);
                        if (view != null) {
                            i = 2131297544;
                            if (((TextView) AppUtils2.findViewByIdRecursive(2131297544, inflate)) != null) {
                                i = 2131297671;
                                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297671, inflate);
                                if (textView2 != null) {
                                    i = 2131297918;
                                    View view2 = AppUtils2.findViewByIdRecursive(2131297918, inflate);
                                    if (view2 != null) {
                                        i = 2131298135;
                                        TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131298135, inflate);
                                        if (textView3 != null) {
                                            i = 2131298415;
                                            View view3 = AppUtils2.findViewByIdRecursive(2131298415, inflate);
                                            if (view3 != null) {
                                                i = 2131298535;
                                                if (((TextView) AppUtils2.findViewByIdRecursive(2131298535, inflate)) != null) {
                                                    i = 2131298539;
                                                    View view4 = AppUtils2.findViewByIdRecursive(2131298539, inflate);
                                                    if (view4 != null) {
                                                        i = R.id.title_back;
                                                        ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, inflate);
                                                        if (imageView2 != null) {
                                                            i = 2131298607;
                                                            if (((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298607, inflate)) != null) {
                                                                i = 2131298612;
                                                                if (((TextView) AppUtils2.findViewByIdRecursive(2131298612, inflate)) != null) {
                                                                    i = 2131298864;
                                                                    ViewPager viewPager = (ViewPager) AppUtils2.findViewByIdRecursive(2131298864, inflate);
                                                                    if (viewPager != null) {
                                                                        // The root is followed by ten views in lookup order,
                                                                        // matching the CommentItemBinding constructor.
                                                                        this.binding = new CommentItemBinding((ConstraintLayout) inflate, imageView, textView, view, textView2, view2, textView3, view3, view4, imageView2, viewPager);
                                                                        setContentView(inflate);

                                                                        // Click wiring follows setContentView. Case 0 goes
                                                                        // on the back view, 1 to 3 on the action texts and 4
                                                                        // on the action icon.
                                                                        setStatusBarHeight(this.binding.statusBar);
                                                                        ((ImageView) this.binding.backView).setOnClickListener(new MyGoldClickListener(this, 0));
                                                                        ((TextView) this.binding.actionText).setOnClickListener(new MyGoldClickListener(this, 1));
                                                                        ((TextView) this.binding.actionText2).setOnClickListener(new MyGoldClickListener(this, 2));
                                                                        ((TextView) this.binding.actionText3).setOnClickListener(new MyGoldClickListener(this, 3));
                                                                        ((ImageView) this.binding.actionIcon).setOnClickListener(new MyGoldClickListener(this, 4));

                                                                        // The fragments are created before the adapter and
                                                                        // page listener are attached. Both of those receive
                                                                        // this activity with case 10.
                                                                        this.goldFragment = new EmptyFragment();
                                                                        this.recordFragment = new PlaceholderFragment();
                                                                        ((ViewPager) this.binding.viewPager).setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 10));
                                                                        ((ViewPager) this.binding.viewPager).addOnPageChangeListener(new TabPageChangeListener(this, 10));
                                                                        return;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName names the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** The money view shows the coin balance (account/info's mine_balance, as the mine tab's 金币 row), read again on each return. */
    @Override
    public void onResume() {
        // onResume also follows onCreate on first start, so the balance is fetched on the first
        // showing too.
        super.onResume();
        // The request is built with a null argument. The anonymous callback leaves the before and
        // after hooks empty.
        getDataFromServer(app.network.ApiClient.api.getAuthApi().getAccountInfo(null), new app.network.RequestCallback() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }

            // Every failure returns false and writes nothing, so the view keeps whatever text it
            // had.
            @Override
            public boolean onFailure(retrofit2.Call call, com.dx.prilalia.model.XtomResult error) {
                return false;
            }

            // Only the first element is read and cast to AccountInfo, so an empty list throws
            // IndexOutOfBoundsException. The view is found by id on every success, not through the
            // binding.
            @Override
            public void onSuccess(retrofit2.Call call, java.util.List<?> result) {
                ((TextView) findViewById(2131297544)).setText(((com.dx.prilalia.model.AccountInfo) result.get(0)).getMine_balance());
            }
        });
    }

    /**
     * This method and getOwnerActivity are static accessors that return the inherited mContext.
     */
    public static Activity getHostActivity(MyGoldActivity activity) {
        return activity.mContext;
    }

    public static Activity getOwnerActivity(MyGoldActivity activity) {
        return activity.mContext;
    }
}
