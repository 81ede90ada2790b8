/*
 * Screen for buying a follower tier related to the user passed as the "uid" extra. onCreate looks
 * up each required view in a fixed order, throwing with the resource name of the first one
 * missing, then builds the FormScreenBinding. It then sizes the status bar view, reads the extras,
 * subscribes to "event_code_203" through mRxManager, wires the back and buy buttons and requests
 * preparation data, whose result goes to UserFanBuyCallback. setStatusBar makes the status bar
 * transparent with the content laid out beneath it. The helpers selectLevelPage, updateBuyButton
 * and findFollowerByName read levels, fragments and fanUserData, which onCreate does not fill, so
 * they must be set before those helpers run or a NullPointerException follows.
 */
package com.dx.prilalia.activity.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.model.FansBuyResult;
import com.dx.prilalia.view.ProgressView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding2.FormScreenBinding;

import retrofit2.Call;

import app.util2.TaskRouter;

import app.ui4.AppUtils2;

import app.fans.BuyFansClickListener;
import app.fans.UserFanBuyCallback;
import app.fans.UserFanBuyClickListener;

import app.network.ApiClient;

public class UserFanBuyActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_LEVEL;
    /**
     * From the "need_level" extra, 0 when the extra is absent.
     */
    public int needLevel;
    public FormScreenBinding binding;
    public String userId;
    public String message;
    /**
     * Pager pages, used by selectLevelPage as the bound for a valid page index.
     */
    public ArrayList<obmerex.FanBuyFragment> fragments;
    /**
     * Level values listed in page order; selectLevelPage maps a level to its index in this list.
     */
    public ArrayList<Integer> levels;
    public List followers;
    /**
     * Source list for findFollowerByName; it must be non-null before that method is called.
     */
    public FanUserData fanUserData;
    /**
     * Starts false; onCreate does not change it.
     */
    public boolean isPaying = false;
    public FansBuyResult buyResult;

    static {
        DEFAULT_LEVEL = 0;
    }

    /**
     * Moves the pager to the position at which levels holds the value level. pageIndex counts the entries
     * before the first match, and with no match it ends at levels.size().
     */
    public static void selectLevelPage(UserFanBuyActivity userFanBuyActivity, int level) {
        Iterator<Integer> iterator = userFanBuyActivity.levels.iterator();
        int pageIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            // Each element is unboxed with intValue, so a null entry in levels throws
            // NullPointerException.
            if (iterator.next().intValue() == level) {
                break;
            } else {
                pageIndex++;
            }
        }
        // The bound check uses fragments, not levels. With levels [1, 3, 5] and three fragments,
        // level = 3 selects page 1, while level = 7 gives 3 and leaves the page unchanged. If levels
        // is longer than fragments, a match past the last fragment is ignored too.
        if (pageIndex < userFanBuyActivity.fragments.size()) {
            ((ViewPager) userFanBuyActivity.binding.radioGroup).setCurrentItem(pageIndex);
        }
    }

    @Override
    public final void setStatusBar() {
        // The status bar area itself draws no colour.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend under the status bar; the
        // flag value goes through setStatusBarDarkFont with false before being applied to the
        // decor view.
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated unattached; the root must be a ConstraintLayout for the cast further down.
        View view = getLayoutInflater().inflate(2131493040, null, false);
        // Each lookup records its id so that a missing view can be reported below.
        int missingId = 2131296469;
        ImageView topImage = (ImageView) AppUtils2.findChildViewById(2131296469, view);
        if (topImage != null) {
            missingId = 2131296553;
            // Checked for presence only; this view is not kept in the binding.
            if ((RelativeLayout) AppUtils2.findChildViewById(2131296553, view) != null) {
                missingId = 2131297115;
                TextView infoText = (TextView) AppUtils2.findChildViewById(2131297115, view);
                if (infoText != null) {
                    missingId = 2131297176;
                    if ((ConstraintLayout) AppUtils2.findChildViewById(2131297176, view) != null) {
                        // This id, like the one for title_back below, comes from the R class
                        // imported from com.dtf.face.verify rather than from a literal.
                        missingId = R.id.iv_notice_icon;
                        ImageView noticeIcon = (ImageView) AppUtils2.findChildViewById(R.id.iv_notice_icon, view);
                        if (noticeIcon != null) {
                            missingId = 2131297422;
                            TextView firstTabText = (TextView) AppUtils2.findChildViewById(2131297422, view);
                            if (firstTabText != null) {
                                missingId = 2131297423;
                                View firstTabLine = AppUtils2.findChildViewById(2131297423, view);
                                if (firstTabLine != null) {
                                    missingId = 2131297424;
                                    TextView secondTabText = (TextView) AppUtils2.findChildViewById(2131297424, view);
                                    if (secondTabText != null) {
                                        missingId = 2131297425;
                                        View secondTabLine = AppUtils2.findChildViewById(2131297425, view);
                                        if (secondTabLine != null) {
                                            missingId = 2131297426;
                                            TextView thirdTabText = (TextView) AppUtils2.findChildViewById(2131297426, view);
                                            if (thirdTabText != null) {
                                                missingId = 2131297427;
                                                View thirdTabLine = AppUtils2.findChildViewById(2131297427, view);
                                                if (thirdTabLine != null) {
                                                    missingId = 2131297675;
                                                    TextView noticeText = (TextView) AppUtils2.findChildViewById(2131297675, view);
                                                    if (noticeText != null) {
                                                        missingId = 2131297777;
                                                        Button buyButton = (Button) AppUtils2.findChildViewById(2131297777, view);
                                                        if (buyButton != null) {
                                                            missingId = 2131297917;
                                                            ProgressView progressView = (ProgressView) AppUtils2
                                                                    .findChildViewById(2131297917, view);
                                                            if (progressView != null) {
                                                                missingId = 2131298163;
                                                                ImageView decorImage = (ImageView) AppUtils2
                                                                        .findChildViewById(2131298163, view);
                                                                if (decorImage != null) {
                                                                    missingId = 2131298415;
                                                                    View statusBarView = AppUtils2.findChildViewById(2131298415, view);
                                                                    if (statusBarView != null) {
                                                                        missingId = 2131298525;
                                                                        View titleBarBackground = AppUtils2
                                                                                .findChildViewById(2131298525, view);
                                                                        if (titleBarBackground != null) {
                                                                            missingId = 2131298535;
                                                                            // Presence-only check; the next lookup is the layout
                                                                            // that is kept.
                                                                            if ((LinearLayout) AppUtils2.findChildViewById(2131298535, view)
                                                                                    != null) {
                                                                                missingId = 2131298537;
                                                                                LinearLayout contentLayout = (LinearLayout) AppUtils2
                                                                                        .findChildViewById(2131298537, view);
                                                                                if (contentLayout != null) {
                                                                                    missingId = R.id.title_back;
                                                                                    ImageView backIcon = (ImageView) AppUtils2
                                                                                            .findChildViewById(R.id.title_back, view);
                                                                                    if (backIcon != null) {
                                                                                        missingId = 2131298606;
                                                                                        if ((RelativeLayout) AppUtils2
                                                                                                .findChildViewById(2131298606, view) != null) {
                                                                                            missingId = 2131298609;
                                                                                            if ((ImageView) AppUtils2
                                                                                                    .findChildViewById(2131298609, view) != null) {
                                                                                                missingId = 2131298617;
                                                                                                TextView titleText = (TextView) AppUtils2
                                                                                                        .findChildViewById(2131298617, view);
                                                                                                if (titleText != null) {
                                                                                                missingId = 2131298671;
                                                                                                if ((ImageView) AppUtils2
                                                                                                        .findChildViewById(2131298671, view) != null) {
                                                                                                missingId = 2131298864;
                                                                                                ViewPager viewPager = (ViewPager) AppUtils2
                                                                                                        .findChildViewById(2131298864, view);
                                                                                                if (viewPager != null) {
                                                                                                // Reached only after every lookup above succeeded;
                                                                                                // the kept views are passed to FormScreenBinding in
                                                                                                // constructor order.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                binding = new FormScreenBinding(root,
                                                                                                        topImage, infoText, noticeIcon,
                                                                                                        firstTabText, firstTabLine,
                                                                                                        secondTabText, secondTabLine,
                                                                                                        thirdTabText, thirdTabLine, noticeText,
                                                                                                        buyButton, progressView, decorImage,
                                                                                                        statusBarView, titleBarBackground,
                                                                                                        contentLayout, backIcon, titleText,
                                                                                                        viewPager);
                                                                                                setContentView(root);
                                                                                                // Because setStatusBar lets the content reach under
                                                                                                // the status bar, the status bar view is handed to
                                                                                                // setStatusBarHeight right after the content is set.
                                                                                                setStatusBarHeight(binding.statusBarView);
                                                                                                ((ImageView) binding.backIcon).setOnClickListener(
                                                                                                        new UserFanBuyClickListener(this, 0));
                                                                                                // Null when the "uid" extra is absent, and that
                                                                                                // value is passed unchanged to
                                                                                                // getPrepareFollowerData below.
                                                                                                userId = getIntent().getStringExtra("uid");
                                                                                                needLevel = getIntent().getIntExtra("need_level", 0);
                                                                                                // Stored without further use in onCreate.
                                                                                                message = getIntent().getStringExtra("message");
                                                                                                // Registers a TaskRouter holding this activity for
                                                                                                // the "event_code_203" event on the activity's
                                                                                                // mRxManager.
                                                                                                mRxManager.subscribe("event_code_203",
                                                                                                        new TaskRouter(this, 6));
                                                                                                ((Button) binding.secondShape).setOnClickListener(
                                                                                                        new BuyFansClickListener(this));
                                                                                                // The preparation request uses only userId; the raw
                                                                                                // Call is cast to Call<Object> to match
                                                                                                // getDataFromServer.
                                                                                                Call<Object> userBuyFansInfo = (Call) ApiClient.api
                                                                                                        .service().getPrepareFollowerData(userId);
                                                                                                getDataFromServer(userBuyFansInfo,
                                                                                                        new UserFanBuyCallback(this, 0));
                                                                                                // Returning here skips the exception, which is
                                                                                                // reached only when a lookup failed.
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
        // missingId names the first view not found, resolved to its resource entry name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Chooses the buy button text from the follower's flags, checking enabledStatus first. With
     * enabledStatus 0 the button shows the follower name plus a fixed suffix even if activeStatus
     * is 1. With enabledStatus 1 and activeStatus 1 it shows a renewal label, and with
     * enabledStatus 1 and activeStatus 0 it shows an activation label.
     */
    public final void updateBuyButton(FanUserData.Follower follower) {
        if (follower.getEnabledStatus() == 0) {
            String fHash = follower.getFollowerName() + "权益 即将开放";
            ((Button) binding.secondShape).setText(fHash);
        } else if (follower.getActiveStatus() == 1) {
            ((Button) binding.secondShape).setText("粉丝特权续费");
        } else {
            ((Button) binding.secondShape).setText("开通粉丝特权");
        }
    }

    /**
     * Linear scan of fanUserData's followers that returns the first whose name equals
     * followerName, so with duplicate names the earliest wins, and it returns null when none
     * match. equals is called on the follower's name, so a follower with a null name throws
     * NullPointerException, while a null argument simply never matches.
     */
    public final FanUserData.Follower findFollowerByName(String followerName) {
        for (FanUserData.Follower follower : fanUserData.getFollowers()) {
            if (follower.getFollowerName().equals(followerName)) {
                return follower;
            }
        }
        return null;
    }
}
