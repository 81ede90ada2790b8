/*
 * Shows an invite ranking split into three tabs, each an InviteRankFragment inside a ViewPager.
 * onCreate looks up each required view and either builds a TabPagerBinding or fails with the id of
 * the first missing view. It then reads activity_type to choose the title. The three fragments get
 * the same activity_type and a "type" argument of 0, 1 or 2, and they are stored in fields before
 * the pager adapter and page-change listener, both code 15, are attached. The tab labels switch
 * pages through RankTabListener with indexes 0 to 2.
 */
package com.dx.prilalia.activity.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import app.binding2.TabPagerBinding;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.callback.ActivityClickListener;
import app.invite.ui.RankTabListener;
import views.ViewFinder;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.InviteRankFragment;

public class InviteRankActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The fragments for type 0, 1 and 2 in order; created in onCreate and never replaced.
     */
    public InviteRankFragment firstFragment;
    public InviteRankFragment secondFragment;
    public InviteRankFragment thirdFragment;

    public TabPagerBinding binding;
    /**
     * Read from the intent: 1 selects the invite-count title and any other value the reward title,
     * and every fragment receives it.
     */
    public int activityType;

    /**
     * Applies the base status bar setup, then a fixed opaque color on top of it.
     */
    @Override public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setStatusBarColor(0xFFFFCAB7);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId always tracks the id being looked up, so the first null result drops through
        // every level to the exception at the end.
        View root = this.getLayoutInflater().inflate(2131492961, null, false);
        int missingId = 2131297149;
        // The two Guidelines here and the ConstraintLayout checked later only have to exist; they
        // are not passed to the binding.
        if ((Guideline) ViewFinder.findChildViewById(2131297149, root) != null) {
            missingId = 2131297150;
            if ((Guideline) ViewFinder.findChildViewById(2131297150, root) != null) {
                missingId = 2131297531;
                View topBackground = ViewFinder.findChildViewById(2131297531, root);
                if (topBackground != null) {
                    missingId = 2131297532;
                    View headerBackground = ViewFinder.findChildViewById(2131297532, root);
                    if (headerBackground != null) {
                        missingId = 2131298448;
                        // Tab labels are TextViews and their indicators plain Views, paired first,
                        // second and third.
                        TextView firstTab = (TextView) ViewFinder.findChildViewById(2131298448, root);
                        if (firstTab != null) {
                            missingId = 2131298449;
                            View firstIndicator = ViewFinder.findChildViewById(2131298449, root);
                            if (firstIndicator != null) {
                                missingId = 2131298450;
                                TextView secondTab = (TextView) ViewFinder.findChildViewById(2131298450, root);
                                if (secondTab != null) {
                                    missingId = 2131298451;
                                    View secondIndicator = ViewFinder.findChildViewById(2131298451, root);
                                    if (secondIndicator != null) {
                                        missingId = 2131298452;
                                        TextView thirdTab = (TextView) ViewFinder.findChildViewById(2131298452, root);
                                        if (thirdTab != null) {
                                            missingId = 2131298453;
                                            View thirdIndicator = ViewFinder.findChildViewById(2131298453, root);
                                            if (thirdIndicator != null) {
                                                missingId = 2131298525;
                                                View tabBackground = ViewFinder.findChildViewById(2131298525, root);
                                                if (tabBackground != null) {
                                                    missingId = 2131298606;
                                                    View titleView = ViewFinder.findChildViewById(2131298606, root);
                                                    if (titleView != null) {
                                                        // The title bar is an included layout and gets its
                                                        // own binding before the outer one is made.
                                                        TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);
                                                        missingId = 2131298672;
                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(2131298672, root) != null) {
                                                            missingId = 2131298864;
                                                            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(2131298864, root);
                                                            if (viewPager != null) {
                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                binding = new TabPagerBinding(rootLayout, topBackground,
                                                                        headerBackground, firstTab, firstIndicator, secondTab,
                                                                        secondIndicator, thirdTab, thirdIndicator,
                                                                        tabBackground, titleBar, viewPager);
                                                                // The content view is set only after every lookup
                                                                // succeeded.
                                                                setContentView(rootLayout);

                                                                // A missing extra gives 0, which falls to the reward
                                                                // title below.
                                                                activityType = getIntent().getIntExtra("activity_type", 0);

                                                                // A click on the back icon goes to
                                                                // ActivityClickListener code 6.
                                                                binding.tabAdapter.backIcon.setOnClickListener(new ActivityClickListener(this, 6));

                                                                if (activityType == 1){
                                                                    binding.tabAdapter.titleView.setText("邀请人数排名");
                                                                }else {
                                                                    binding.tabAdapter.titleView.setText("奖励排名");
                                                                }

                                                                // Labels A, B and C pass 0, 1 and 2, the same values
                                                                // given as "type" to firstFragment, secondFragment
                                                                // and thirdFragment.
                                                                binding.tabLabelA.setOnClickListener(new RankTabListener(this, 0));
                                                                binding.tabLabelB.setOnClickListener(new RankTabListener(this, 1));
                                                                binding.tabLabelC.setOnClickListener(new RankTabListener(this, 2));

                                                                firstFragment = new InviteRankFragment();
                                                                // The fragments' arguments differ only in the value
                                                                // given with the "type" key; activity_type is added
                                                                // to each bundle on top of that.
                                                                Bundle bundle = CallUtils2.newIntBundle(0, "type");
                                                                bundle.putInt("activity_type", activityType);
                                                                firstFragment.setArguments(bundle);

                                                                secondFragment = new InviteRankFragment();
                                                                Bundle bundle1 = CallUtils2.newIntBundle(1, "type");
                                                                bundle1.putInt("activity_type", activityType);
                                                                secondFragment.setArguments(bundle1);

                                                                thirdFragment = new InviteRankFragment();
                                                                Bundle bundle2 = CallUtils2.newIntBundle(2, "type");
                                                                bundle2.putInt("activity_type", activityType);
                                                                thirdFragment.setArguments(bundle2);

                                                                // The adapter and page listener are set after all
                                                                // three fragment fields are filled; both take the
                                                                // activity itself with code 15.
                                                                binding.viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 15));
                                                                binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 15));
                                                                // Returning here keeps the success path away from
                                                                // the exception below.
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
        // Only reached when a lookup failed; the resource name of missingId goes into the message
        // so the missing view is named at once.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
