/*
 * Builds the account screen and starts its data loading. onCreate inflates the layout and looks up
 * every required view, throwing a NullPointerException that names the first missing one. It then
 * builds a MyAccountBinding, wires click and scroll listeners, and sets up a three-column grid for
 * the recycler view. It fires two independent server requests, for account info and for recharge
 * products. Every listener and callback receives this activity and all instance fields are public,
 * so they share this state directly. onDestroy relies on handler, which is created only near the
 * end of onCreate.
 */
package com.dx.prilalia.activity.account;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChargeAdapter;
import binding.MyAccountBinding;
import app.dialog.GridSpanLookup;
import app.network.ApiClient;
import app.pay.MultiTaskHelper;
import app.ui2.ListenerHolder;
import views.ViewFinder;

import tasks.DispatchRunnable;
import account.listeners.MyAccountClickListener;
import account.listeners.MyAccountOverlayPositioner;
import account.listeners.MyAccountHeightUpdater;
import account.listeners.MyAccountRequestCallback;
import account.listeners.MyAccountScrollListener;

import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.model.ChargeGold;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.R;

import retrofit2.Call;

import alipay.AliPayHelper;

public class MyAccountActivity extends BaseActivity {
    /**
     * Static accessor that returns mContext, a field inherited from BaseActivity, for the given
     * instance, holding whatever value the base class has set at call time.
     */
    public static Activity getHostActivity(MyAccountActivity activity) {
        return activity.mContext;
    }

    /**
     * Blank final, so the static initializer below must assign it exactly once.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Filled at the end of onCreate from MMKV; decodeLong yields 0 when the per-user key has never
     * been written.
     */
    public long packEndTime;
    /**
     * Created in onCreate, and onDestroy removes two queued tasks from it.
     */
    public Handler handler;
    /**
     * Released in onDestroy only when non-null; nothing in this class assigns it.
     */
    public MultiTaskHelper requestHandle;

    /**
     * Cancelled in onDestroy only when non-null.
     */
    public AliPayHelper countdownTimer;

    public MyAccountBinding binding;
    public int selectedTab = 0;
    public AccountInfo accountInfo;
    public ChargeGold chargeGold;
    public ChargeAdapter statusBarHelper;
    public boolean isLoading = false;
    public boolean isRefreshing = false;
    public boolean hasLoaded = false;
    public int pageNumber;
    public int pageSize;
    public int loadCount;
    public int scrollOffset;
    public int pendingCount = 0;
    public boolean isScrolled = false;
    /**
     * Built with this activity up front; onDestroy removes it from handler so a still-pending post
     * does not run after the activity is gone.
     */
    public final MyAccountHeightUpdater delayedHideTask = new MyAccountHeightUpdater(this);
    public String pendingOrderId = null;
    public final ListenerHolder showButtonTask = new ListenerHolder(this, 20);
    /**
     * Removed from handler in onDestroy together with delayedHideTask.
     */
    public final DispatchRunnable hideProgressTask = new DispatchRunnable(this, 0);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes the account-info call to BaseActivity.getDataFromServer; loadChargeInfo differs only
     * in endpoint and in the callback tag, 0 here and 1 there.
     */
    public final void loadAccountInfo() {
        this.getDataFromServer((Call) ApiClient.Companion.getApi().getAccountInfo(""), new MyAccountRequestCallback(this, 0));
    }

    /**
     * Layout-fullscreen plus layout-stable lets content draw under the status bar with stable
     * insets; setStatusBarDarkFont receives those flags with true and returns the final set
     * applied to the decor view.
     */
    @Override
    public final void setStatusBar() {
        // The status bar is fully transparent and the content behind it shows through.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        this.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public final void loadChargeInfo() {
        this.getDataFromServer((Call) ApiClient.Companion.getApi().getRechargeProducts(""), new MyAccountRequestCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated with no parent and attachToRoot false, so the root comes back detached and is
        // installed later by setContentView.
        View root = getLayoutInflater().inflate(2131492977, null, false);
        // Updated before every lookup so the exception after the block can name the exact view
        // that was not found.
        int missingId;
        // Bind the layout's views; stops at the first one that is missing
        bind:
        {
            missingId = 2131296382;
            RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChild(2131296382, root);
            if (headerLayout == null) break bind;
            missingId = 2131296385;
            ImageView headerImage = (ImageView) ViewFinder.findChild(2131296385, root);
            if (headerImage == null) break bind;
            missingId = 2131296573;
            // Some lookups only check presence and keep no reference, yet a missing one still
            // aborts the screen.
            if ((LinearLayout) ViewFinder.findChild(2131296573, root) == null) break bind;
            missingId = 2131296696;
            TextView infoText = (TextView) ViewFinder.findChild(2131296696, root);
            if (infoText == null) break bind;
            missingId = 2131296748;
            TextView channelText = (TextView) ViewFinder.findChild(2131296748, root);
            if (channelText == null) break bind;
            missingId = 2131296790;
            Button actionButton = (Button) ViewFinder.findChild(2131296790, root);
            if (actionButton == null) break bind;
            missingId = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChild(R.id.content_layout, root);
            if (contentLayout == null) break bind;
            missingId = 2131296822;
            TextView optionText = (TextView) ViewFinder.findChild(2131296822, root);
            if (optionText == null) break bind;
            missingId = 2131296980;
            TextView labelText = (TextView) ViewFinder.findChild(2131296980, root);
            if (labelText == null) break bind;
            missingId = 2131297102;
            TextView descText = (TextView) ViewFinder.findChild(2131297102, root);
            if (descText == null) break bind;
            missingId = 2131297280;
            TextView hintText = (TextView) ViewFinder.findChild(2131297280, root);
            if (hintText == null) break bind;
            missingId = 2131297281;
            LinearLayout optionLayout = (LinearLayout) ViewFinder.findChild(2131297281, root);
            if (optionLayout == null) break bind;
            missingId = 2131297284;
            View optionView = ViewFinder.findChild(2131297284, root);
            if (optionView == null) break bind;
            missingId = 2131297285;
            TextView detailText = (TextView) ViewFinder.findChild(2131297285, root);
            if (detailText == null) break bind;
            missingId = 2131297534;
            if ((ImageView) ViewFinder.findChild(2131297534, root) == null) break bind;
            missingId = 2131297544;
            TextView noticeText = (TextView) ViewFinder.findChild(2131297544, root);
            if (noticeText == null) break bind;
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) ViewFinder.findChild(2131297917, root);
            if (progressView == null) break bind;
            missingId = 2131298141;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(2131298141, root);
            if (recyclerView == null) break bind;
            missingId = 2131298243;
            NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChild(2131298243, root);
            if (scrollView == null) break bind;
            missingId = 2131298415;
            View statusBarView = ViewFinder.findChild(2131298415, root);
            if (statusBarView == null) break bind;
            missingId = 2131298526;
            View dividerView = ViewFinder.findChild(2131298526, root);
            if (dividerView == null) break bind;
            missingId = 2131298535;
            if ((TextView) ViewFinder.findChild(2131298535, root) == null) break bind;
            missingId = 2131298537;
            if ((RelativeLayout) ViewFinder.findChild(2131298537, root) == null) break bind;
            missingId = 2131298541;
            if ((LinearLayout) ViewFinder.findChild(2131298541, root) == null) break bind;
            missingId = 2131298543;
            if ((TextView) ViewFinder.findChild(2131298543, root) == null) break bind;
            missingId = com.dtf.face.verify.R.id.title_back;
            ImageView backButton = (ImageView) ViewFinder.findChild(com.dtf.face.verify.R.id.title_back, root);
            if (backButton == null) break bind;
            missingId = 2131298607;
            if ((RelativeLayout) ViewFinder.findChild(2131298607, root) == null) break bind;
            missingId = 2131298612;
            TextView titleText = (TextView) ViewFinder.findChild(2131298612, root);
            if (titleText == null) break bind;
            missingId = 2131298779;
            RelativeLayout hiddenLayout = (RelativeLayout) ViewFinder.findChild(2131298779, root);
            if (hiddenLayout == null) break bind;
            missingId = 2131298780;
            ImageView hiddenImage = (ImageView) ViewFinder.findChild(2131298780, root);
            if (hiddenImage == null) break bind;
            missingId = 2131298924;
            RelativeLayout entryLayout = (RelativeLayout) ViewFinder.findChild(2131298924, root);
            if (entryLayout == null) break bind;
            missingId = 2131298934;
            ImageView entryImage = (ImageView) ViewFinder.findChild(2131298934, root);
            if (entryImage == null) break bind;
            missingId = 2131298973;
            TextView footerText = (TextView) ViewFinder.findChild(2131298973, root);
            if (footerText == null) break bind;

            // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new MyAccountBinding(rootLayout, headerLayout, headerImage, infoText, channelText,
                    actionButton, contentLayout, optionText, labelText, descText, hintText, optionLayout,
                    optionView, detailText, noticeText, progressView, recyclerView, scrollView, statusBarView,
                    dividerView, backButton, titleText, hiddenLayout, hiddenImage, entryLayout, entryImage,
                    footerText);
            setContentView(rootLayout);
            setStatusBarHeight(this.binding.statusBarView);
            this.setFloatCarVisiable(false);

            // Each listener in this method is the same class, told apart only by the integer tag
            // passed with the activity.
            binding.backButton.setOnClickListener(new MyAccountClickListener(this, 5));
            binding.titleText.setText("我的账户");

            // Comparing from the literal side means a null channel simply fails the test; for any
            // channel other than "16" channelText keeps its layout visibility and gets no
            // listener.
            if ("16".equals(AppUtils.getChannel(mappContext))) {
                binding.channelText.setVisibility(View.VISIBLE);
                binding.channelText.setOnClickListener(new ActivityClickListener(MyAccountActivity.this, 21));
            }
            binding.detailText.setOnClickListener(new MyAccountClickListener(this, 6));
            binding.tabWechat.setOnClickListener(new MyAccountClickListener(this, 7));
            binding.tabAlipay.setOnClickListener(new MyAccountClickListener(this, 8));
            binding.tabOther.setOnClickListener(new MyAccountClickListener(this, 9));
            binding.actionButton.setOnClickListener(new MyAccountClickListener(this, 10));
            binding.optionLayout.setOnClickListener(new MyAccountClickListener(this, 11));

            binding.scrollView.setOnScrollChangeListener(new MyAccountScrollListener(this));
            binding.optionView.setOnClickListener(new MyAccountClickListener(this, 0));

            binding.footerText.setOnClickListener(new MyAccountClickListener(this, 1));
            // Hidden right after its listener is attached, so that listener cannot be reached by a
            // tap while the view stays GONE.
            binding.tabOther.setVisibility(View.GONE);
            binding.btnCustomerService.setOnClickListener(new MyAccountClickListener(this, 2));

            // Three spans per row; GridSpanLookup decides how many spans each item takes, so an
            // item given 3 fills a whole row alone.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSpanSizeLookup(new GridSpanLookup(this, 1));
            binding.rvCharge.setLayoutManager(layoutManager);

            // Both requests start back to back without waiting on each other, so their callbacks
            // can arrive in either order.
            this.loadAccountInfo();
            this.loadChargeInfo();

            binding.loadingView.showLoading();

            // The no-argument Handler binds to the current thread's Looper, here the main thread;
            // onDestroy assumes it is non-null.
            handler = new Handler();
            // Posted on the view's queue with a 300 ms delay instead of running now.
            binding.optionLayout.postDelayed(new MyAccountOverlayPositioner(this), 300L);

            // The key is per user, for example user id 42 reads "pack_end_time_42", and an absent
            // key gives 0.
            MyAccountActivity.this.packEndTime = MMKV.defaultMMKV()
                    .decodeLong("pack_end_time_" + getUser_2().getUser_id());
            return;
        }
        // Reached only through a break; getResourceName turns the stored id into a readable
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // requestHandle may be null because this class never assigns it.
        if (this.requestHandle != null) {
            this.requestHandle.release();
        }

        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }

        // 清理Handler
        this.handler.removeCallbacks(this.delayedHideTask);
        this.handler.removeCallbacks(this.hideProgressTask);
        // The base class is torn down only after this activity's own cleanup.
        super.onDestroy();
    }
}
