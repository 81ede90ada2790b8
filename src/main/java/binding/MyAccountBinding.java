/*
 * Holds final references to the account screen's views, handed in already bound, so the screen
 * reads them with their concrete types. Many parameters are stored under a different field name.
 * For example, alipayLayout becomes tabAlipay, contentLayout becomes layoutAssets, progressView
 * becomes loadingView, recyclerView becomes rvCharge and overlay becomes viewOverlay. The one view
 * not passed in, layoutBottom, is looked up under root during construction, so root must already
 * hold the fully inflated layout.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

/**
 * The views of the buyer's account screen (MyAccountActivity): the balances, the charge list,
 * the three pay ways (WeChat, Alipay, other), the overlay kept over the assets block, and the
 * title bar.
 */
public final class MyAccountBinding {
    public final ConstraintLayout root;
    public final RelativeLayout tabAlipay;
    public final ImageView checkAlipay;
    public final TextView tvRechargeBalance;
    public final TextView channelText;
    public final Button actionButton;
    public final ConstraintLayout layoutAssets;
    public final TextView btnCustomerService;
    public final TextView tvExchangeBalance;
    public final TextView tvGiftBalance;
    public final TextView tvIncomeBalance;
    /**
     * optionLayout and optionView are kept as plain View, so callers needing a specific subclass
     * must cast.
     */
    public final View optionLayout;
    public final View optionView;
    public final TextView detailText;
    public final TextView tvBalance;
    public final ProgressView loadingView;
    public final RecyclerView rvCharge;
    public final NestedScrollView scrollView;
    public final View statusBarView;
    public final View viewOverlay;
    public final ImageView backButton;
    public final TextView titleText;
    public final RelativeLayout tabOther;
    public final ImageView checkOther;
    public final RelativeLayout tabWechat;
    public final ImageView checkWechat;
    public final TextView footerText;
    /** The bottom block (bottom_view) the overlay is measured against. */
    public final View layoutBottom;

    /**
     * Callers must follow this parameter order exactly. Runs of neighbouring parameters share a
     * type, such as the TextViews from exchangeBalance to incomeBalance. A swapped argument still
     * compiles but binds the wrong view to the field.
     */
    public MyAccountBinding(ConstraintLayout root, RelativeLayout alipayLayout, ImageView alipayCheck, TextView rechargeBalance,
                            TextView channelText, Button actionButton, ConstraintLayout contentLayout, TextView customerService,
                            TextView exchangeBalance, TextView giftBalance, TextView incomeBalance, View optionLayout,
                            View optionView, TextView detailText, TextView balance, ProgressView progressView,
                            RecyclerView recyclerView, NestedScrollView scrollView, View statusBarView, View overlay,
                            ImageView backButton, TextView titleText, RelativeLayout otherLayout, ImageView otherCheck,
                            RelativeLayout wechatLayout, ImageView wechatCheck, TextView footerText) {
        this.root = root;
        // Each pay-way tab is stored next to its check mark. The tabOther/checkOther and
        // tabWechat/checkWechat pairs at the end of the list follow the same pattern.
        this.tabAlipay = alipayLayout;
        this.checkAlipay = alipayCheck;
        this.tvRechargeBalance = rechargeBalance;
        this.channelText = channelText;
        this.actionButton = actionButton;
        this.layoutAssets = contentLayout;
        this.btnCustomerService = customerService;
        this.tvExchangeBalance = exchangeBalance;
        this.tvGiftBalance = giftBalance;
        this.tvIncomeBalance = incomeBalance;
        this.optionLayout = optionLayout;
        this.optionView = optionView;
        this.detailText = detailText;
        this.tvBalance = balance;
        this.loadingView = progressView;
        this.rvCharge = recyclerView;
        this.scrollView = scrollView;
        this.statusBarView = statusBarView;
        this.viewOverlay = overlay;
        this.backButton = backButton;
        this.titleText = titleText;
        this.tabOther = otherLayout;
        this.checkOther = otherCheck;
        this.tabWechat = wechatLayout;
        this.checkWechat = wechatCheck;
        this.footerText = footerText;
        // findViewById searches root and its descendants and returns null when no view has that
        // id, so layoutBottom can be null. A null root throws NullPointerException here instead.
        // This lookup depends only on root, not on the other assignments above.
        this.layoutBottom = root.findViewById(2131296573);
    }
}
