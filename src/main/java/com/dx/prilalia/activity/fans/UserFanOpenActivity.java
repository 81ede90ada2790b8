/*
 * Sets up a screen that loads follower activation data from the server. onCreate inflates the
 * layout, checks that each required view exists, wraps the views in a FanOpenBinding, wires the
 * back, select and submit clicks, reads the "uid" extra and sends getActivateFollowerData with a
 * FanOpenCallback as its handler. The public fields userData, pages and pageIds are not filled in
 * onCreate, so findFollower needs userData set, and selectTabById needs both lists set, before
 * they are called. selectTabById treats pageIds and pages as parallel lists, where the index of an
 * id in pageIds is the pager position of its page. The static getHostActivity hands other classes
 * the activity's inherited mContext.
 */
package com.dx.prilalia.activity.fans;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dtf.face.verify.R;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.view.ProgressView;

import app.binding2.FanOpenBinding;
import app.fans.FanOpenCallback;
import app.fans.FanOpenClickListener;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;

public class UserFanOpenActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned once in onCreate, only after every required view is found. It stays null before
     * that, and also when onCreate throws.
     */
    public FanOpenBinding binding;
    /**
     * Value of the "uid" intent extra, read in onCreate. It is null when the launching intent
     * carries no such extra.
     */
    public String uid;
    /**
     * Pager pages, parallel to pageIds: the page at index n has the id at pageIds index n. Neither
     * list is created in this class, so both must be assigned before selectTabById runs.
     */
    public ArrayList<androidx.fragment.app.Fragment> pages;
    /**
     * Boxed ids are unboxed with intValue in selectTabById, so a null entry reached during the
     * scan throws NullPointerException there.
     */
    public ArrayList<Integer> pageIds;
    /**
     * Holds the follower list that findFollower scans. It is not assigned anywhere in this class.
     */
    public FanUserData userData;

    /**
     * Makes the status bar transparent and lets the layout extend under it.
     * SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and SYSTEM_UI_FLAG_LAYOUT_STABLE are combined and passed
     * through setStatusBarDarkFont with false. The int it returns is the flag set applied to the
     * decor view.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false));
    }

    /**
     * Returns the first follower whose name equals followerName exactly (case-sensitive), or null when none
     * matches or the list is empty. The stored name is the receiver of equals, so a follower with
     * a null name throws NullPointerException, while a null followerName simply never matches.
     */
    public final FanUserData.Follower findFollower(String followerName) {
        // userData and its follower list are dereferenced without checks, so calling this before
        // userData is assigned throws NullPointerException. The scan runs in list order, so with
        // duplicate names the earliest follower is returned.
        for (FanUserData.Follower follower : userData.getFollowers()) {
            if (follower.getFollowerName().equals(followerName)) {
                return follower;
            }
        }
        return null;
    }

    /**
     * Static accessor that returns the mContext field inherited from BaseActivity for the given
     * instance.
     */
    public static Activity getHostActivity(UserFanOpenActivity activity) {
        return activity.mContext;
    }

    // Moves the pager to the page whose id matches the given one.
    public static void selectTabById(UserFanOpenActivity activity, int pageId) {
        // The loop counts entries before the first match. Examples: pageIds [3, 7, 9] with pageId = 7
        // gives position = 1. With pageId = 5 there is no match and position ends at 3, the list size.
        Iterator it = activity.pageIds.iterator();
        int position = 0;
        // hasNext is tested before next, so next is called only while entries remain. On a match
        // the loop exits before incrementing, leaving position at the index of the match.
        while (it.hasNext() && ((Integer) it.next()).intValue() != pageId) {
            position++;
        }
        // When no id matched, position equals pageIds.size(). That fails this check only while pages has
        // the same size, so the pager then stays where it is.
        if (position < activity.pages.size()) {
            ((ViewPager) activity.binding.viewPager).setCurrentItem(position);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent (null, false), so the root comes back detached. It is later
        // cast to ConstraintLayout for the binding and becomes the content view.
        View inflate = getLayoutInflater().inflate(2131492990, null, false);
        // Every required view is looked up in turn; the id of a missing one is reported below.
        int i = 2131296469;
        // Each step stores the next id in i before looking it up. When a lookup returns null, the
        // nested ifs fall through to the throw with i naming that view. Several layouts and image
        // views are only checked for presence and are not passed to the binding.
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflate);
        if (imageView != null) {
            i = 2131296553;
            if (((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296553, inflate)) != null) {
                i = 2131296724;
                CheckBox checkBox = (CheckBox) AppUtils2.findViewByIdRecursive(2131296724, inflate);
                if (checkBox != null) {
                    i = 2131296789;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296789, inflate);
                    if (textView != null) {
                        i = 2131297067;
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297067, inflate);
                        if (textView2 != null) {
                            i = 2131297115;
                            TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297115, inflate);
                            if (textView3 != null) {
                                i = 2131297176;
                                if (((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131297176, inflate)) != null) {
                                    i = R.id.iv_notice_icon;
                                    if (((ImageView) AppUtils2.findViewByIdRecursive(R.id.iv_notice_icon, inflate)) != null) {
                                        i = 2131297422;
                                        TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131297422, inflate);
                                        if (textView4 != null) {
                                            i = 2131297423;
                                            View view = AppUtils2.findViewByIdRecursive(2131297423, inflate);
                                            if (view != null) {
                                                i = 2131297424;
                                                TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131297424, inflate);
                                                if (textView5 != null) {
                                                    i = 2131297425;
                                                    View view2 = AppUtils2.findViewByIdRecursive(2131297425, inflate);
                                                    if (view2 != null) {
                                                        i = 2131297426;
                                                        TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131297426, inflate);
                                                        if (textView6 != null) {
                                                            i = 2131297427;
                                                            View view3 = AppUtils2.findViewByIdRecursive(2131297427, inflate);
                                                            if (view3 != null) {
                                                                i = 2131297656;
                                                                TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131297656, inflate);
                                                                if (textView7 != null) {
                                                                    i = 2131297675;
                                                                    TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131297675, inflate);
                                                                    if (textView8 != null) {
                                                                        i = 2131297777;
                                                                        Button button = (Button) AppUtils2.findViewByIdRecursive(2131297777, inflate);
                                                                        if (button != null) {
                                                                            i = 2131297778;
                                                                            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297778, inflate);
                                                                            if (imageView2 != null) {
                                                                                i = 2131297779;
                                                                                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297779, inflate);
                                                                                if (imageView3 != null) {
                                                                                    i = 2131297917;
                                                                                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                                                                    if (progressView != null) {
                                                                                        i = 2131298163;
                                                                                        ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131298163, inflate);
                                                                                        if (imageView4 != null) {
                                                                                            i = 2131298415;
                                                                                            View view4 = AppUtils2.findViewByIdRecursive(2131298415, inflate);
                                                                                            if (view4 != null) {
                                                                                                i = 2131298525;
                                                                                                View view5 = AppUtils2.findViewByIdRecursive(2131298525, inflate);
                                                                                                if (view5 != null) {
                                                                                                    i = 2131298526;
                                                                                                    if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298526, inflate)) != null) {
                                                                                                        i = 2131298527;
                                                                                                        View view6 = AppUtils2.findViewByIdRecursive(2131298527, inflate);
                                                                                                        if (view6 != null) {
                                                                                                            i = 2131298535;
                                                                                                            if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298535, inflate)) != null) {
                                                                                                                i = 2131298537;
                                                                                                                if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298537, inflate)) != null) {
                                                                                                                    i = 2131298544;
                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298544, inflate);
                                                                                                                    if (relativeLayout != null) {
                                                                                                                        i = R.id.title_back;
                                                                                                                        ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, inflate);
                                                                                                                        if (imageView5 != null) {
                                                                                                                            i = 2131298606;
                                                                                                                            if (((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298606, inflate)) != null) {
                                                                                                                                i = 2131298609;
                                                                                                                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131298609, inflate)) != null) {
                                                                                                                                    i = 2131298671;
                                                                                                                                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131298671, inflate)) != null) {
                                                                                                                                        i = 2131298864;
                                                                                                                                        ViewPager viewPager = (ViewPager) AppUtils2.findViewByIdRecursive(2131298864, inflate);
                                                                                                                                        if (viewPager != null) {
                                                                                                                                            // Reached only when every lookup succeeded. The kept
                                                                                                                                            // views follow the root in lookup order, which must
                                                                                                                                            // match the FanOpenBinding constructor's parameters.
                                                                                                                                            // A root that is not a ConstraintLayout throws
                                                                                                                                            // ClassCastException here.
                                                                                                                                            this.binding = new FanOpenBinding((ConstraintLayout) inflate, imageView, checkBox, textView, textView2, textView3, textView4, view, textView5, view2, textView6, view3, textView7, textView8, button, imageView2, imageView3, progressView, imageView4, view4, view5, view6, relativeLayout, imageView5, viewPager);
                                                                                                                                            // The content view is set only after the binding
                                                                                                                                            // exists, so the throw path never shows a
                                                                                                                                            // half-checked layout.
                                                                                                                                            setContentView(inflate);
                                                                                                                                            // Runs after setContentView and passes the binding's
                                                                                                                                            // statusBar view to the base class's
                                                                                                                                            // setStatusBarHeight.
                                                                                                                                            setStatusBarHeight(this.binding.statusBar);
                                                                                                                                            // The integer selects a case inside
                                                                                                                                            // ActivityClickListener. The other screens in this
                                                                                                                                            // document pass 28 and 29 to the same class.
                                                                                                                                            this.binding.backView.setOnClickListener(new ActivityClickListener(this, 27));
                                                                                                                                            this.uid = getIntent().getStringExtra("uid");
                                                                                                                                            // Select and submit share FanOpenClickListener and
                                                                                                                                            // are told apart by case number: 0 for select, 1 for
                                                                                                                                            // submit.
                                                                                                                                            this.binding.selectView.setOnClickListener(new FanOpenClickListener(this, 0));
                                                                                                                                            this.binding.submitView.setOnClickListener(new FanOpenClickListener(this, 1));
                                                                                                                                            // The request is built with a null argument.
                                                                                                                                            // getDataFromServer then runs it with
                                                                                                                                            // FanOpenCallback case 1 as the handler.
                                                                                                                                            Call call = (Call) ApiClient.api.getService().getActivateFollowerData(null);
                                                                                                                                            FanOpenCallback fanOpenCallback = new FanOpenCallback(this, 1);
                                                                                                                                            getDataFromServer(call, fanOpenCallback);
                                                                                                                                            // Submit starts disabled, and no code in this class
                                                                                                                                            // enables it again.
                                                                                                                                            this.binding.submitView.setEnabled(false);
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
        }
        // Reached when any lookup returned null. getResourceName turns the id left in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
