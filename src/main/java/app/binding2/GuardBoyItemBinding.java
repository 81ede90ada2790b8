package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of two layouts: the share dialog's (share buttons, copy-link entry, image tip)
 * and the guard rank row's (avatar, rank, guard count, coins, user id). Each constructor sets only
 * its layout's fields.
 */
public final class GuardBoyItemBinding {
    public final ConstraintLayout rootLayout;
    // share dialog
    public View wechatButton, momentsButton, copyLinkIcon, copyLinkButton, closeButton, imageTip;
    // guard rank row
    public ImageView avatarImage;
    public TextView guardText, rankText, coinsText, idText;

    public GuardBoyItemBinding(ConstraintLayout rootLayout, TextView wechatButton, TextView momentsButton,
                               ImageView copyLinkIcon, TextView copyLinkButton, ImageView closeButton, TextView imageTip) {
        this.rootLayout = rootLayout;
        this.wechatButton = wechatButton;
        this.momentsButton = momentsButton;
        this.copyLinkIcon = copyLinkIcon;
        this.copyLinkButton = copyLinkButton;
        this.closeButton = closeButton;
        this.imageTip = imageTip;
    }

    public GuardBoyItemBinding(ConstraintLayout rootLayout, ImageView avatarImage, TextView guardText,
                               TextView rankText, TextView coinsText, TextView idText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.guardText = guardText;
        this.rankText = rankText;
        this.coinsText = coinsText;
        this.idText = idText;
    }
}
