/*
 * Holds the fifteen views of the recharge screen as final fields, so callers reach each part of
 * the screen through one object instead of looking each view up again. Every field is set once in
 * the constructor and never reassigned afterwards.
 */
package chargebinding;

import android.view.View;

/**
 * The views of the recharge screen (ChargeGoldActivity, layout 2131492917): the two pay ways,
 * the balance, the charge list, the records / agreement / customer-service links and the title.
 */
public final class ChargeGoldBinding {
    public final View root;
    public final View alipayLayout;
    public final View alipayCheck;
    public final View submitButton;
    public final View customerServiceView;
    public final View balanceText;
    public final View progressView;
    public final View actionText;
    public final View recyclerView;
    public final View statusBar;
    public final View backView;
    public final View titleView;
    public final View wechatPayLayout;
    public final View wechatPayCheck;
    public final View actionText2;

    /**
     * Each argument is stored in the field of the same name, with no checks, so a null view stays
     * null and fails only when a caller uses that field. The parameters are all of type View, so
     * the argument order must match this list exactly; actionText and actionText2 are separate
     * views and must not be swapped.
     */
    public ChargeGoldBinding(View root, View alipayLayout, View alipayCheck, View submitButton, View customerServiceView,
                             View balanceText, View progressView, View actionText, View recyclerView, View statusBar,
                             View backView, View titleView, View wechatPayLayout, View wechatPayCheck, View actionText2) {
        this.root = root;
        this.alipayLayout = alipayLayout;
        this.alipayCheck = alipayCheck;
        this.submitButton = submitButton;
        this.customerServiceView = customerServiceView;
        this.balanceText = balanceText;
        this.progressView = progressView;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.backView = backView;
        this.titleView = titleView;
        this.wechatPayLayout = wechatPayLayout;
        this.wechatPayCheck = wechatPayCheck;
        this.actionText2 = actionText2;
    }
}
