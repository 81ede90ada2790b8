package charge;

import android.view.View;

/**
 * The views of the diamond-rights page (WalletFragment, layout 2131493281): the user's avatar and
 * name, the rights' description, price, expiry and list, the three pay ways (WeChat, Alipay,
 * balance), the pay button and the agreement link.
 */
public final class ChargeGoldBinding {
    public final View root;
    public final View alipayLayout;
    public final View avatarImage;
    public final View avatarBackground;
    public final View coinItem;
    public final View payButton;
    public final View expirationText;
    public final View nicknameText;
    public final View priceText;
    public final View progressView;
    public final View privilegeList;
    public final View descText;
    public final View balanceLayout;
    public final View wechatLayout;
    public final View actionText;

    public ChargeGoldBinding(View root, View alipayLayout, View avatarImage, View avatarBackground, View coinItem,
                             View payButton, View expirationText, View nicknameText, View priceText, View progressView,
                             View privilegeList, View descText, View balanceLayout, View wechatLayout, View actionText) {
        this.root = root;
        this.alipayLayout = alipayLayout;
        this.avatarImage = avatarImage;
        this.avatarBackground = avatarBackground;
        this.coinItem = coinItem;
        this.payButton = payButton;
        this.expirationText = expirationText;
        this.nicknameText = nicknameText;
        this.priceText = priceText;
        this.progressView = progressView;
        this.privilegeList = privilegeList;
        this.descText = descText;
        this.balanceLayout = balanceLayout;
        this.wechatLayout = wechatLayout;
        this.actionText = actionText;
    }
}
