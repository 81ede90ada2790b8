/*
 * Builds a screen from one inflated layout. onCreate looks up each required child view in a fixed
 * order and, only when every lookup succeeds, packs the views into a MyLevelBinding, shows the
 * root and wires click listeners; the first missing view ends the chain in a NullPointerException
 * that names it. After wiring, it gives two lists vertical layout managers and starts two server
 * requests, each handled by a MyLevelCallback that is given this activity and an index.
 * setStatusBar makes the status bar transparent and applies window flags.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.CharmRule;
import com.dx.prilalia.model.MyCharmInfo;
import com.dx.prilalia.view.ProgressView;

import io.rong.imkit.R;

import java.util.ArrayList;

import retrofit2.Call;

import app.adapter.MultiTypeAdapter;
import app.binding2.MyLevelBinding;
import app.callback.ActivityClickListener;
import app.network.ApiClient;
import app.network.ApiServices;
import app.ui4.AppUtils2;

/**
 * Holds the screen's views in binding and keeps public list, adapter and data fields plus five
 * section flags, so any object handed this activity can read them, such as the listener and
 * callback objects onCreate builds with this.
 */
public class MyLevelActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Set once in onCreate, and only after every required view lookup has succeeded; it stays null
     * if onCreate throws.
     */
    public MyLevelBinding binding;
    /**
     * Raw ArrayList, so its elements are untyped and every read needs a cast.
     */
    public ArrayList levelList;
    public MultiTypeAdapter levelAdapter;
    /**
     * Also a raw ArrayList, kept apart from levelList with its own adapter field.
     */
    public ArrayList charmList;
    public MultiTypeAdapter charmAdapter;
    /**
     * This class's own methods never assign it, so it stays null unless an object holding the
     * activity sets it.
     */
    public MyCharmInfo charmInfo;
    /**
     * Like charmInfo, it starts null and this class's methods do not set it.
     */
    public CharmRule charmRule;
    /**
     * Five independent flags that all start false; being public, any object given this activity
     * can read or flip them.
     */
    public boolean section1Collapsed = false;
    public boolean section2Collapsed = false;
    public boolean section3Collapsed = false;
    public boolean section4Collapsed = false;
    public boolean section5Collapsed = false;

    // Gives helper classes access to the activity's context.
    public static Activity getActivityContext(MyLevelActivity activity) {
        // Reads the inherited mContext field directly, so the result is whatever BaseActivity
        // holds there when this is called.
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires onCreate overrides to call through to super, or the framework throws
        // SuperNotCalledException.
        super.onCreate(bundle);
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached; setContentView attaches it later, only on the success path.
        View inflate = getLayoutInflater().inflate(2131492985, null, false);
        // id always holds the ID of the lookup being tried, set just before each find, so the
        // throw at the end reports the first view that was missing. For example, if the first
        // lookup returns a view and the second returns null, id still holds the second ID when
        // control falls out of the chain.
        int id = 2131296469;
        // Each lookup result is null-checked before the next one runs. Each cast assumes the
        // layout gives that ID the expected view type; a view of another type throws
        // ClassCastException here instead of the missing-view exception.
        ImageView avatar = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflate);
        // Each nested if goes on only with a non-null view. Falling out at any depth skips every
        // later lookup and lands on the throw after the chain.
        if (avatar != null) {
            id = 2131296521;
            View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(2131296521, inflate);
            if (findViewByIdRecursive != null) {
                id = 2131296522;
                View secondTop = AppUtils2.findViewByIdRecursive(2131296522, inflate);
                if (secondTop != null) {
                    id = 2131296630;
                    TextView callPrice = (TextView) AppUtils2.findViewByIdRecursive(2131296630, inflate);
                    if (callPrice != null) {
                        id = 2131296631;
                        TextView callRate = (TextView) AppUtils2.findViewByIdRecursive(2131296631, inflate);
                        if (callRate != null) {
                            id = 2131296844;
                            ImageView degradeArrow = (ImageView) AppUtils2.findViewByIdRecursive(2131296844, inflate);
                            if (degradeArrow != null) {
                                id = 2131296845;
                                TextView degradeText = (TextView) AppUtils2.findViewByIdRecursive(2131296845, inflate);
                                if (degradeText != null) {
                                    id = 2131297149;
                                    // The two Guideline lookups only check presence: their results
                                    // are neither kept nor passed to MyLevelBinding, yet a missing
                                    // one still aborts onCreate.
                                    if ((Guideline) AppUtils2.findViewByIdRecursive(2131297149, inflate) != null) {
                                        id = 2131297150;
                                        if ((Guideline) AppUtils2.findViewByIdRecursive(2131297150, inflate) != null) {
                                            // This ID comes from the imported io.rong.imkit R
                                            // class rather than a numeric literal, and it is
                                            // searched for in this layout just like the others.
                                            id = R.id.middle;
                                            View middle = AppUtils2.findViewByIdRecursive(R.id.middle, inflate);
                                            if (middle != null) {
                                                id = 2131297531;
                                                View middle1 = AppUtils2.findViewByIdRecursive(2131297531, inflate);
                                                if (middle1 != null) {
                                                    id = 2131297917;
                                                    // ProgressView is a custom view type, so the layout
                                                    // must declare that class, or a subclass, for this
                                                    // ID or the cast fails.
                                                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                                    if (progressView != null) {
                                                        id = 2131298180;
                                                        ImageView rewardArrow = (ImageView) AppUtils2.findViewByIdRecursive(2131298180, inflate);
                                                        if (rewardArrow != null) {
                                                            id = 2131298181;
                                                            TextView rewardText = (TextView) AppUtils2.findViewByIdRecursive(2131298181, inflate);
                                                            if (rewardText != null) {
                                                                id = 2131298194;
                                                                ConstraintLayout rightsTable = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298194, inflate);
                                                                if (rightsTable != null) {
                                                                    id = 2131298198;
                                                                    ImageView rightsArrow = (ImageView) AppUtils2.findViewByIdRecursive(2131298198, inflate);
                                                                    if (rightsArrow != null) {
                                                                        id = 2131298199;
                                                                        RecyclerView rightsRule = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298199, inflate);
                                                                        if (rightsRule != null) {
                                                                            id = 2131298222;
                                                                            ImageView ruleArrow = (ImageView) AppUtils2.findViewByIdRecursive(2131298222, inflate);
                                                                            if (ruleArrow != null) {
                                                                                id = 2131298223;
                                                                                ConstraintLayout ruleTable = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298223, inflate);
                                                                                if (ruleTable != null) {
                                                                                    id = 2131298236;
                                                                                    RecyclerView scoreRule = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298236, inflate);
                                                                                    if (scoreRule != null) {
                                                                                        id = 2131298415;
                                                                                        View statusBar = AppUtils2.findViewByIdRecursive(2131298415, inflate);
                                                                                        if (statusBar != null) {
                                                                                            id = 2131298525;
                                                                                            View spacer = AppUtils2.findViewByIdRecursive(2131298525, inflate);
                                                                                            if (spacer != null) {
                                                                                                id = 2131298535;
                                                                                                // Another presence-only check: the TextView must
                                                                                                // exist but is not kept.
                                                                                                if ((TextView) AppUtils2.findViewByIdRecursive(2131298535, inflate) != null) {
                                                                                                    id = 2131298537;
                                                                                                    TextView label = (TextView) AppUtils2.findViewByIdRecursive(2131298537, inflate);
                                                                                                    if (label != null) {
                                                                                                        id = 2131298538;
                                                                                                        // Like the check two lookups earlier, this view is
                                                                                                        // only required, not bound.
                                                                                                        if ((TextView) AppUtils2.findViewByIdRecursive(2131298538, inflate) != null) {
                                                                                                            id = R.id.time;
                                                                                                            TextView time = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, inflate);
                                                                                                            if (time != null) {
                                                                                                                id = 2131298595;
                                                                                                                View tipView = AppUtils2.findViewByIdRecursive(2131298595, inflate);
                                                                                                                if (tipView != null) {
                                                                                                                    // title_back is written with its full package
                                                                                                                    // because the bare name R in this file already means
                                                                                                                    // io.rong.imkit.R.
                                                                                                                    id = com.dtf.face.verify.R.id.title_back;
                                                                                                                    ImageView titleBack = (ImageView) AppUtils2.findViewByIdRecursive(com.dtf.face.verify.R.id.title_back, inflate);
                                                                                                                    if (titleBack != null) {
                                                                                                                        id = 2131298607;
                                                                                                                        // Presence-only check on a RelativeLayout, which is
                                                                                                                        // then dropped.
                                                                                                                        if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298607, inflate) != null) {
                                                                                                                            id = 2131298612;
                                                                                                                            TextView titleText = (TextView) AppUtils2.findViewByIdRecursive(2131298612, inflate);
                                                                                                                            if (titleText != null) {
                                                                                                                                id = 2131298669;
                                                                                                                                // Presence-only check; this ImageView is not among
                                                                                                                                // the binding's arguments.
                                                                                                                                if ((ImageView) AppUtils2.findViewByIdRecursive(2131298669, inflate) != null) {
                                                                                                                                    id = 2131298756;
                                                                                                                                    ImageView typeImage = (ImageView) AppUtils2.findViewByIdRecursive(2131298756, inflate);
                                                                                                                                    if (typeImage != null) {
                                                                                                                                        id = 2131298762;
                                                                                                                                        // The cast here is to ImageView, so the layout must
                                                                                                                                        // hold an ImageView at this ID whatever the variable
                                                                                                                                        // is called.
                                                                                                                                        ImageView typeName = (ImageView) AppUtils2.findViewByIdRecursive(2131298762, inflate);
                                                                                                                                        if (typeName != null) {
                                                                                                                                            id = 2131298785;
                                                                                                                                            ImageView upgradeArrow = (ImageView) AppUtils2.findViewByIdRecursive(2131298785, inflate);
                                                                                                                                            if (upgradeArrow != null) {
                                                                                                                                                id = 2131298786;
                                                                                                                                                TextView upgradeText = (TextView) AppUtils2.findViewByIdRecursive(2131298786, inflate);
                                                                                                                                                if (upgradeText != null) {
                                                                                                                                                    id = 2131298930;
                                                                                                                                                    TextView weekCharm = (TextView) AppUtils2.findViewByIdRecursive(2131298930, inflate);
                                                                                                                                                    if (weekCharm != null) {
                                                                                                                                                        id = 2131298932;
                                                                                                                                                        TextView weekRank = (TextView) AppUtils2.findViewByIdRecursive(2131298932, inflate);
                                                                                                                                                        if (weekRank != null) {
                                                                                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                                                                                            // layout's top-level element must be one or a
                                                                                                                                                            // ClassCastException follows.
                                                                                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                                                                                                            // Takes the root and then 31 views in lookup order,
                                                                                                                                                            // leaving out the six presence-only lookups. The
                                                                                                                                                            // arguments are positional and many share a type, so
                                                                                                                                                            // swapping two would still compile.
                                                                                                                                                            this.binding = new MyLevelBinding(
                                                                                                                                                                    constraintLayout3,
                                                                                                                                                                    avatar,
                                                                                                                                                                    findViewByIdRecursive,
                                                                                                                                                                    secondTop,
                                                                                                                                                                    callPrice,
                                                                                                                                                                    callRate,
                                                                                                                                                                    degradeArrow,
                                                                                                                                                                    degradeText,
                                                                                                                                                                    middle,
                                                                                                                                                                    middle1,
                                                                                                                                                                    progressView,
                                                                                                                                                                    rewardArrow,
                                                                                                                                                                    rewardText,
                                                                                                                                                                    rightsTable,
                                                                                                                                                                    rightsArrow,
                                                                                                                                                                    rightsRule,
                                                                                                                                                                    ruleArrow,
                                                                                                                                                                    ruleTable,
                                                                                                                                                                    scoreRule,
                                                                                                                                                                    statusBar,
                                                                                                                                                                    spacer,
                                                                                                                                                                    label,
                                                                                                                                                                    time,
                                                                                                                                                                    tipView,
                                                                                                                                                                    titleBack,
                                                                                                                                                                    titleText,
                                                                                                                                                                    typeImage,
                                                                                                                                                                    typeName,
                                                                                                                                                                    upgradeArrow,
                                                                                                                                                                    upgradeText,
                                                                                                                                                                    weekCharm,
                                                                                                                                                                    weekRank);
                                                                                                                                                            // The root becomes the content view only after the
                                                                                                                                                            // binding is built, so nothing is shown while
                                                                                                                                                            // lookups can still fail.
                                                                                                                                                            setContentView(constraintLayout3);
                                                                                                                                                            // Hands the view found by the statusBar lookup to
                                                                                                                                                            // the inherited setStatusBarHeight, after
                                                                                                                                                            // setContentView has put it into the window.
                                                                                                                                                            setStatusBarHeight(this.binding.statusBar);

                                                                                                                                                            // The integer is all that sets this listener
                                                                                                                                                            // instance apart; the tabbed activity passes 12 for
                                                                                                                                                            // its own back view.
                                                                                                                                                            this.binding.titleBack.setOnClickListener(new ActivityClickListener(this, 11));
                                                                                                                                                            // The title is set in code, so it does not come from
                                                                                                                                                            // string resources.
                                                                                                                                                            this.binding.titleText.setText("女神等级");
                                                                                                                                                            // The seven MyLevelClickListener instances differ
                                                                                                                                                            // only by the index, 0 to 6, given with this
                                                                                                                                                            // activity, so changing an index changes which
                                                                                                                                                            // handling a view gets.
                                                                                                                                                            this.binding.ruleText.setOnClickListener(new MyLevelClickListener(this, 0));
                                                                                                                                                            this.binding.ruleView.setOnClickListener(new MyLevelClickListener(this, 1));
                                                                                                                                                            this.binding.listTitleIcon.setOnClickListener(new MyLevelClickListener(this, 2));
                                                                                                                                                            this.binding.descIcon.setOnClickListener(new MyLevelClickListener(this, 3));
                                                                                                                                                            this.binding.tipIcon.setOnClickListener(new MyLevelClickListener(this, 4));
                                                                                                                                                            this.binding.levelIcon.setOnClickListener(new MyLevelClickListener(this, 5));
                                                                                                                                                            this.binding.charmIcon.setOnClickListener(new MyLevelClickListener(this, 6));

                                                                                                                                                            // Each RecyclerView gets its own manager because one
                                                                                                                                                            // LinearLayoutManager cannot be attached to two
                                                                                                                                                            // RecyclerViews; reusing it throws
                                                                                                                                                            // IllegalArgumentException.
                                                                                                                                                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null);
                                                                                                                                                            // Vertical is already LinearLayoutManager's default
                                                                                                                                                            // orientation; the call just makes it explicit.
                                                                                                                                                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                                                                                                                            this.binding.ruleRecyclerView.setLayoutManager(linearLayoutManager);

                                                                                                                                                            final LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null);
                                                                                                                                                            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                                                                                                                                                            this.binding.levelRecyclerView.setLayoutManager(linearLayoutManager2);

                                                                                                                                                            // Both requests are started back to back without
                                                                                                                                                            // waiting, so their responses can arrive in either
                                                                                                                                                            // order. Each gets its own MyLevelCallback: index 0
                                                                                                                                                            // goes with getMyCharmInfo and 1 with getCharmRules.
                                                                                                                                                            // Code handling one response cannot assume the other
                                                                                                                                                            // has already arrived.
                                                                                                                                                            ApiServices api = ApiClient.api;
                                                                                                                                                            final MyLevelCallback myLevelCallback = new MyLevelCallback(this, 0);
                                                                                                                                                            // getDataFromServer is inherited and takes the
                                                                                                                                                            // request plus its callback; each request comes from
                                                                                                                                                            // getAuthApi() with a null argument and is cast to
                                                                                                                                                            // raw Call, which drops its response type.
                                                                                                                                                            getDataFromServer((Call) api
                                                                                                                                                                    .getAuthApi().getMyCharmInfo(null), myLevelCallback);

                                                                                                                                                            final MyLevelCallback myLevelCallback2 = new MyLevelCallback(this, 1);
                                                                                                                                                            getDataFromServer((Call) api
                                                                                                                                                                    .getAuthApi().getCharmRules(null), myLevelCallback2);

                                                                                                                                                            // This return is the only way out of onCreate
                                                                                                                                                            // without reaching the missing-view exception.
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into a
        // resource name for the message, and it throws Resources.NotFoundException itself if id
        // names no resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void setStatusBar() {
        // A transparent status bar color lets content drawn behind the bar show through.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The flag value goes through the inherited setStatusBarDarkFont with true, and its result
        // is what setSystemUiVisibility applies; the tabbed activity passes false instead.
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(1280, true));
    }
}
