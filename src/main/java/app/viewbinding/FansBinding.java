package app.viewbinding;

import android.view.View;

/**
 * The views of the recharge dialog (RechargeDialog, layout 2131493216): the three pay ways
 * (WeChat, Alipay, other) with their checks, the balance and its label and hint, the charge list,
 * the pay button, the close icon, the agreement and customer-service links, the progress view.
 */
public final class FansBinding {
    public final View root;
    public final View secondPayLayout;
    public final View secondPayCheck;
    public final View actionButton;
    public final View helpIcon;
    public final View rulesText;
    public final View balanceText;
    public final View refreshLayout;
    public final View recyclerView;
    public final View goldText;
    public final View balanceHint;
    public final View thirdPayLayout;
    public final View thirdPayCheck;
    public final View firstPayLayout;
    public final View firstPayCheck;
    public final View moreText;

    public FansBinding(View root, View alipayLayout, View alipayCheck, View payButton, View closeIcon, View customerService,
                       View balanceText, View progressView, View recyclerView, View balanceLabel, View balanceHint,
                       View otherLayout, View otherCheck, View wechatLayout, View wechatCheck, View agreementText) {
        this.root = root;
        this.secondPayLayout = alipayLayout;
        this.secondPayCheck = alipayCheck;
        this.actionButton = payButton;
        this.helpIcon = closeIcon;
        this.rulesText = customerService;
        this.balanceText = balanceText;
        this.refreshLayout = progressView;
        this.recyclerView = recyclerView;
        this.goldText = balanceLabel;
        this.balanceHint = balanceHint;
        this.thirdPayLayout = otherLayout;
        this.thirdPayCheck = otherCheck;
        this.firstPayLayout = wechatLayout;
        this.firstPayCheck = wechatCheck;
        this.moreText = agreementText;
    }
}
