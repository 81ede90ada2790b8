/*
 * Presents an invite and reward screen whose list and header switch between kinds of records
 * through two fields, tabType and isInviteTab. onCreate inflates the layout by hand and requires
 * every view it looks up to exist. It then wraps those views in a SettingsScreenBinding before
 * wiring click listeners, an event subscription and the refresh layout. It starts the account info
 * request, the header chosen by loadHeader and the first list page from loadList. The same two
 * fields pick the endpoint and status in loadList, the adapter and empty-state icon in
 * refreshAdapter, and the visible card in refreshView. The static helpers take the activity as a
 * parameter and act on its fields and views.
 */
package com.dx.prilalia.activity.invite;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import app.adapter.MultiTypeAdapter;
import app.adapter.MultiTypeAdapter8;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.InviteAccount;
import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui2.ListenerHolder;

import app.network.ApiClient;

import io.rong.imkit.R;

import java.util.ArrayList;

import app.binding2.SettingsScreenBinding;

import retrofit2.Call;

import app.ui4.AppUtils2;

import app.picker.ListenerAdapter;

import app.callback.ActivityClickListener;

import app.invite.ui.MyInviteClickListener;
import app.invite.ui.MyInviteCallback;

import refresh.RefreshHelper;

import tasks.DispatchRunnable;

public class MyInviteActivity extends BaseActivity {
    public SettingsScreenBinding binding;
    /**
     * Rows of the active list; refreshAdapter hands this object to the adapters, and isListNull on
     * it decides the empty state and whether showNetError defers to the base class.
     */
    public ArrayList list;
    public int totalCount;
    public InviteAccount account;
    public MultiTypeAdapter8 inviteAdapter;
    public MultiTypeAdapter8 rewardAdapter;
    public MultiTypeAdapter recordAdapter;
    /**
     * 0 selects the reward requests in loadHeader and loadList; any other value selects the people
     * and invitee requests.
     */
    public int tabType = 0;
    /**
     * Sent as a string with header and list requests, so 2 goes out as "2".
     */
    public int rowLimit = 2;
    /**
     * Chooses status "1" when true or "2" when false in loadList, and with tabType 0 also picks
     * between inviteAdapter and rewardAdapter and between thirdCard and fourthCard.
     */
    public boolean isInviteTab = true;
    /**
     * Read by updateLoadMoreState: above zero shows the progress view, zero or below hides it.
     */
    public int pendingCount = 0;
    /**
     * 1-based page number; loadList("refresh") puts it back to 1 before building the request.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * True while progressView shows loading, so showLoading runs once per busy stretch rather than
     * on every update.
     */
    public boolean loadingMore = false;
    public int listHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        int layoutId = 2131492984;
        // Inflated with no parent and attachToRoot false, so the root's layout params are not
        // resolved against a parent here; setContentView below places it.
        View root = inflater.inflate(layoutId, null, false);

        int id = 2131296469;
        // Each lookup searches the tree under root; a missing view throws at start-up rather than
        // on first use.
        ImageView headerImage = (ImageView) AppUtils2.findViewByIdRecursive(id, root);
        if (headerImage == null) {
            // getResourceName turns the numeric ID into its resource name string for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131296473;
        // This view, like the other checks that keep no result, only has to exist and is not
        // passed to the binding.
        if ((ImageView) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131296658;
        NoPaddingTextView descView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(id, root);
        if (descView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131296951;
        ImageView photoIcon = (ImageView) AppUtils2.findViewByIdRecursive(id, root);
        if (photoIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131296952;
        TextView nameView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131296956;
        ConstraintLayout firstCard = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id, root);
        if (firstCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297149;
        if ((Guideline) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297159;
        if ((Guideline) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297161;
        if ((Guideline) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297162;
        if ((Guideline) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297163;
        if ((Guideline) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297165;
        if ((Guideline) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297167;
        if ((Guideline) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297335;
        ConstraintLayout secondCard = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id, root);
        if (secondCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297369;
        ConstraintLayout thirdCard = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id, root);
        if (thirdCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297370;
        ConstraintLayout fourthCard = (ConstraintLayout) AppUtils2.findViewByIdRecursive(id, root);
        if (fourthCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // This ID comes from the io.rong.imkit R class instead of a literal, and must still
        // resolve to a view in this layout or the check throws.
        id = R.id.middle;
        View middleView = AppUtils2.findViewByIdRecursive(id, root);
        if (middleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297530;
        View lineView = AppUtils2.findViewByIdRecursive(id, root);
        if (lineView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297637;
        TextView tipsView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (tipsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297917;
        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(id, root);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131297945;
        TextView countView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (countView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298141;
        RecyclerView listView = (RecyclerView) AppUtils2.findViewByIdRecursive(id, root);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298243;
        NestedScrollView pageScroll = (NestedScrollView) AppUtils2.findViewByIdRecursive(id, root);
        if (pageScroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298347;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(id, root);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298415;
        View thirdLine = AppUtils2.findViewByIdRecursive(id, root);
        if (thirdLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298448;
        TextView statusView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298449;
        View statusIndicator = AppUtils2.findViewByIdRecursive(id, root);
        if (statusIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298450;
        TextView versionView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (versionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298451;
        View versionIndicator = AppUtils2.findViewByIdRecursive(id, root);
        if (versionIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298454;
        TextView logoutView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (logoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298455;
        View logoutIndicator = AppUtils2.findViewByIdRecursive(id, root);
        if (logoutIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298459;
        TextView languageView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (languageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298460;
        View languageIndicator = AppUtils2.findViewByIdRecursive(id, root);
        if (languageIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298525;
        if ((NoPaddingTextView) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298535;
        if ((RelativeLayout) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298536;
        LinearLayout linear = (LinearLayout) AppUtils2.findViewByIdRecursive(id, root);
        if (linear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298537;
        if ((RelativeLayout) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298538;
        if ((NoPaddingTextView) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298539;
        View nextIcon = AppUtils2.findViewByIdRecursive(id, root);
        if (nextIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298540;
        NoPaddingTextView bioView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(id, root);
        if (bioView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298541;
        TextView badgeView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // ID taken from the com.dtf.face.verify R class; the view under it is stored as editIcon.
        id = com.dtf.face.verify.R.id.title_back;
        ImageView editIcon = (ImageView) AppUtils2.findViewByIdRecursive(id, root);
        if (editIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298607;
        if ((RelativeLayout) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298612;
        if ((TextView) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298630;
        TextView emailView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (emailView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298672;
        if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(id, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298674;
        NoPaddingTextView socialNumView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(id, root);
        if (socialNumView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298676;
        TextView addressView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (addressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298758;
        View seventhLine = AppUtils2.findViewByIdRecursive(id, root);
        if (seventhLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298759;
        NoPaddingTextView nicknameView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(id, root);
        if (nicknameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298765;
        NoPaddingTextView discountView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(id, root);
        if (discountView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298766;
        View sixthLine = AppUtils2.findViewByIdRecursive(id, root);
        if (sixthLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298943;
        TextView birthdayView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (birthdayView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = 2131298972;
        TextView regionView = (TextView) AppUtils2.findViewByIdRecursive(id, root);
        if (regionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The layout's root must be a ConstraintLayout; any other type makes this cast throw
        // ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Arguments are positional and must follow SettingsScreenBinding's constructor order; many
        // share a type such as TextView or View, so a swap would still compile but bind the wrong
        // view.
        binding = new SettingsScreenBinding(
                rootLayout,
                headerImage,
                descView,
                photoIcon,
                nameView,
                firstCard,
                secondCard,
                thirdCard,
                fourthCard,
                middleView,
                lineView,
                tipsView,
                progressView,
                countView,
                listView,
                pageScroll,
                refreshLayout,
                thirdLine,
                statusView,
                statusIndicator,
                versionView,
                versionIndicator,
                logoutView,
                logoutIndicator,
                languageView,
                languageIndicator,
                linear,
                nextIcon,
                bioView,
                badgeView,
                editIcon,
                emailView,
                socialNumView,
                addressView,
                seventhLine,
                nicknameView,
                discountView,
                sixthLine,
                birthdayView,
                regionView
        );

        setContentView(rootLayout);
        // Runs after setContentView, so thirdDivider is already in the window's content when its
        // status bar height is set.
        setStatusBarHeight(binding.thirdDivider);
        // Views get MyInviteClickListener codes 0 and 3 to 10 here; codes 1 and 2 are given to
        // adapters in refreshAdapter.
        binding.editIcon.setOnClickListener(new ActivityClickListener(this, 10));
        binding.statusView.setOnClickListener(new MyInviteClickListener(this, 3));
        binding.versionView.setOnClickListener(new MyInviteClickListener(this, 4));
        binding.logoutView.setOnClickListener(new MyInviteClickListener(this, 5));
        binding.languageView.setOnClickListener(new MyInviteClickListener(this, 6));
        binding.emailView.setOnClickListener(new MyInviteClickListener(this, 7));
        binding.regionView.setOnClickListener(new MyInviteClickListener(this, 8));
        binding.addressView.setOnClickListener(new MyInviteClickListener(this, 9));
        // post queues the runnable on the main thread through listView, so it runs after onCreate
        // returns instead of during it.
        final DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 12);
        binding.listView.post(dispatchRunnable);
        binding.birthdayView.setOnClickListener(new MyInviteClickListener(this, 10));
        binding.countView.setOnClickListener(new MyInviteClickListener(this, 0));
        // Events posted under this name reach ListenerHolder code 27 while mRxManager holds the
        // subscription.
        mRxManager.subscribe("event_exchange_or_withdraw", new ListenerHolder(this, 27));
        RefreshHelper.init(this, binding.refreshLayout);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new ListenerAdapter(this, 5));
        // Set after RefreshHelper.init so pull-down refresh stays off whatever init configured; a
        // full reload goes through loadList("refresh"), as in refreshView.
        binding.refreshLayout.setEnableRefresh(false);
        // 1 is the value of RecyclerView.VERTICAL.
        binding.listView.setLayoutManager(CallUtils2.createLinearLayoutManager(1));
        // Three requests start here in turn: account info with callback code 0, the header with
        // code 1 or 2, and the first list page with code 3 or 4; their responses may be handled in
        // any order.
        Call call = ApiClient.api.getService().getMyInviteAccountInfo(null);
        MyInviteCallback callback = new MyInviteCallback(this, 0);
        getDataFromServer(call, callback);
        // tabType and isInviteTab still hold 0 and true at this point, so the first screen asks
        // for reward info and reward rows with status "1".
        loadHeader();
        loadList("refresh");
    }

    @Override
    public final void setStatusBar() {
        // The bar is made transparent and gets LAYOUT_FULLSCREEN | LAYOUT_STABLE, 0x400 | 0x100 =
        // 0x500, so content can draw behind it.
        int color = Color.TRANSPARENT;
        getWindow().setStatusBarColor(color);
        // setStatusBarDarkFont receives those flags with true, and its return value, not the raw
        // flags, is applied to the decor view.
        int res = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        getWindow().getDecorView().setSystemUiVisibility(res);
    }

    public static final int NONE = 0;

    /**
     * The click listener's accessors all return the same mContext.
     */
    public static Activity getHostActivity(MyInviteActivity activity) {
        return activity.mContext;
    }
    public static Activity getRefreshActivity(MyInviteActivity activity) {
        return activity.mContext;
    }
    public static Activity getRewardActivity(MyInviteActivity activity) {
        return activity.mContext;
    }
    public static Activity getRecordActivity(MyInviteActivity activity) {
        return activity.mContext;
    }

    /**
     * Shows progressView while pendingCount is above zero and hides it otherwise. loadingMore
     * stops showLoading from repeating: pendingCount 2 and then 1 calls showLoading once, and a
     * later 0 calls hideLoading and clears the flag.
     */
    public static void updateLoadMoreState(MyInviteActivity activity) {
        if (activity.pendingCount > 0) {
            if (!activity.loadingMore) {
                activity.loadingMore = true;
                activity.binding.progressView.showLoading();
            }
        } else {
            // Runs at every count of zero or below, even when loading is already hidden.
            activity.binding.progressView.hideLoading();
            activity.loadingMore = false;
        }
    }

    /**
     * Reloads from the first page, then shows exactly one of three cards. tabType 0 with
     * isInviteTab shows thirdCard, tabType 0 without it shows fourthCard, and any other tabType
     * shows secondCard.
     */
    public static void refreshView(MyInviteActivity activity) {
        // The request uses tabType and isInviteTab as they are now, so callers set those fields
        // before calling.
        activity.loadList("refresh");
        if (activity.tabType == 0) {
            if (activity.isInviteTab) {
                activity.binding.thirdCard.setVisibility(View.VISIBLE);
                activity.binding.fourthCard.setVisibility(View.GONE);
                activity.binding.secondCard.setVisibility(View.GONE);
            } else {
                activity.binding.thirdCard.setVisibility(View.GONE);
                activity.binding.fourthCard.setVisibility(View.VISIBLE);
                activity.binding.secondCard.setVisibility(View.GONE);
            }
        } else {
            activity.binding.thirdCard.setVisibility(View.GONE);
            activity.binding.fourthCard.setVisibility(View.GONE);
            activity.binding.secondCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean showNetError() {
        // Defers to the base error display only while the list is empty; with rows loaded it
        // returns false and the rows stay on screen.
        if (isListNull(list)) {
            return super.showNetError();
        }
        return false;
    }

    /**
     * Binds the adapter that matches the current flags to listView and toggles the empty-state
     * card. Each of the three adapters is built on first use and reused after that. setAdapter
     * runs on every call, so a flag change swaps which adapter listView shows. A tabType other
     * than 0 uses recordAdapter; tabType 0 uses inviteAdapter when isInviteTab is set and
     * rewardAdapter otherwise.
     */
    public static void refreshAdapter(MyInviteActivity activity) {
        String noInvite;
        if (activity.tabType != 0) {
            if (activity.recordAdapter == null) {
                MultiTypeAdapter adapter1 = new MultiTypeAdapter(4);
                // The new adapter is handed the current list object; later calls only notify it
                // and re-attach it.
                adapter1.setMData(activity.list);
                activity.recordAdapter = adapter1;
                activity.binding.listView.setAdapter(adapter1);
            } else {
                // notifyDataSetChanged redraws from the data the adapter already holds, and
                // setAdapter puts it back in case another adapter was bound.
                activity.recordAdapter.notifyDataSetChanged();
                activity.binding.listView.setAdapter(activity.recordAdapter);
            }
            // On an empty list firstCard appears with an icon and a message; otherwise it is
            // hidden, so the card follows the latest list on each call.
            if (activity.isListNull(activity.list)) {
                activity.binding.firstCard.setVisibility(View.VISIBLE);
                activity.binding.photoIcon.setImageResource(2131231582);
                noInvite = "你还没有邀请哦";
                activity.binding.nameView.setText(noInvite);
            } else {
                activity.binding.firstCard.setVisibility(View.GONE);
            }
        } else {
            if (activity.isInviteTab) {
                if (activity.inviteAdapter == null) {
                    MultiTypeAdapter8 adapter2 = new MultiTypeAdapter8(4);
                    // items is the same ArrayList object as activity.list, so its later contents
                    // show after notifyDataSetChanged.
                    adapter2.items = activity.list;
                    activity.inviteAdapter = adapter2;
                    // host gets code 1 here and code 2 for rewardAdapter.
                    adapter2.host = new MyInviteClickListener(activity, 1);
                    activity.binding.listView.setAdapter(adapter2);
                } else {
                    activity.inviteAdapter.notifyDataSetChanged();
                    activity.binding.listView.setAdapter(activity.inviteAdapter);
                }
                if (activity.isListNull(activity.list)) {
                    activity.binding.firstCard.setVisibility(View.VISIBLE);
                    activity.binding.photoIcon.setImageResource(2131231586);
                    noInvite = "你还没有奖励哦";
                    activity.binding.nameView.setText(noInvite);
                } else {
                    activity.binding.firstCard.setVisibility(View.GONE);
                }
            } else {
                if (activity.rewardAdapter == null) {
                    // Adapter type 5 here against type 4 for inviteAdapter, while both read the
                    // same list object.
                    MultiTypeAdapter8 adapter3 = new MultiTypeAdapter8(5);
                    adapter3.items = activity.list;
                    activity.rewardAdapter = adapter3;
                    adapter3.host = new MyInviteClickListener(activity, 2);
                    activity.binding.listView.setAdapter(adapter3);
                } else {
                    activity.rewardAdapter.notifyDataSetChanged();
                    activity.binding.listView.setAdapter(activity.rewardAdapter);
                }
                if (activity.isListNull(activity.list)) {
                    activity.binding.firstCard.setVisibility(View.VISIBLE);
                    activity.binding.photoIcon.setImageResource(2131231586);
                    noInvite = "你还没有奖励哦";
                    activity.binding.nameView.setText(noInvite);
                } else {
                    activity.binding.firstCard.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the header for the current tabType: it clears nicknameView, sets badgeView's label and
     * bioView's visibility, then requests a summary with rowLimit as a string, such as "2".
     * tabType 0 calls getMyRewardsInfo, handled by callback code 1; any other value calls
     * getMyPeopleInfo with code 2. nicknameView stays blank until a response is handled.
     */
    public final void loadHeader() {
        if (tabType == 0) {
            binding.nicknameView.setText("");
            binding.bioView.setVisibility(View.VISIBLE);
            binding.badgeView.setText("奖励");
            Call call = ApiClient.api.getService().getMyRewardsInfo(String.valueOf(rowLimit));
            MyInviteCallback callback = new MyInviteCallback(this, 1);
            getDataFromServer(call, callback);
        } else {
            binding.nicknameView.setText("");
            binding.bioView.setVisibility(View.GONE);
            binding.badgeView.setText("邀请人数");
            Call call = ApiClient.api.getService().getMyPeopleInfo(String.valueOf(rowLimit));
            MyInviteCallback callback = new MyInviteCallback(this, 2);
            getDataFromServer(call, callback);
        }
    }

    /**
     * Picks the request from the two tab flags: tabType 0 fetches the reward list, and any other
     * value fetches the invite list. In both cases isInviteTab selects status "1", otherwise "2".
     * Only "refresh" resets page to 1, and queryType is also passed through with the request.
     */
    public final void loadList(String queryType) {
        // Local copies of tabType and pageSize; page is still read from the field, after any
        // reset.
        int tabType = this.tabType;
        int pageSize = this.pageSize;
        // Starts as "2" and becomes "1" only on the invitee branch when isInviteTab is set; the
        // reward branch uses its own rewardStatus.
        String status = "2";
        if (tabType == 0) {
            String rewardStatus = isInviteTab ? "1" : "2";
            // The reset happens before numStr is built, so a refresh always sends "1".
            if ("refresh".equals(queryType)) {
                page = 1;
            }
            String numStr = String.valueOf(page);
            String rowStr = String.valueOf(pageSize);
            Call call = ApiClient.api.getService()
                    .getReceivedInviteRewards(rewardStatus, String.valueOf(rowLimit), numStr, rowStr, queryType);
            MyInviteCallback handler = new MyInviteCallback(this, 3);
            getDataFromServer(call, handler);
            // Returning here keeps the invitee request below from also being sent.
            return;
        }
        if (isInviteTab) {
            status = "1";
        }
        if ("refresh".equals(queryType)) {
            page = 1;
        }
        String numStr = String.valueOf(page);
        String rowStr = String.valueOf(pageSize);
        Call call = ApiClient.api.getService()
                .getMyInvitees(status, String.valueOf(rowLimit), numStr, rowStr, queryType);
        MyInviteCallback handler = new MyInviteCallback(this, 4);
        getDataFromServer(call, handler);
    }

}
