/*
 * Holds the views of two unrelated screens in one class, chosen by which constructor runs. The
 * first constructor fills the VIP-page fields and leaves the verification fields null. The second
 * sets root, progressView and titleView, sets every other VIP field to null, and fills the
 * verification fields, which are mutable rather than final. After the second constructor,
 * titleView and titleText refer to the same TextView. A caller must read only the fields its
 * constructor set, since the rest are null.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.TitleBarBinding2;

import com.dx.prilalia.view.ProgressView;

/**
 * The views of the VIP page (VipFragment, layout 2131493279): the header with the user's avatar,
 * VIP icon and state, the time types and the powers lists, the price, discount and buy block,
 * the agreement link and the scroll view.
 */
public final class FansBinding {
    public final ConstraintLayout root;
    public final ImageView avatarView;
    public final ImageView vipIconView;
    /** The buy block, hidden until the products are loaded. */
    public final LinearLayout contentLayout;
    public final TextView protocolText;
    public final RecyclerView powerList;
    public final TextView priceText;
    public final ProgressView progressView;
    public final TextView payButton;
    public final NestedScrollView scrollView;
    public final TextView openStatusView;
    public final TextView titleView;
    public final View headerView;
    public final RecyclerView timeTypeList;
    public final TextView expireView;
    /**
     * This field is filled from the discountText parameter, so its name differs from the argument
     * callers pass.
     */
    public final TextView tipView;

    public FansBinding(ConstraintLayout root, ImageView avatar, ImageView vipIcon, LinearLayout buyLayout, TextView protocolText,
                       RecyclerView powerList, TextView priceText, ProgressView progressView, TextView payButton,
                       NestedScrollView scrollView, TextView openStatus, TextView titleView, View headerView,
                       RecyclerView timeTypeList, TextView expireView, TextView discountText) {
        this.root = root;
        // Several parameters are renamed on storage: avatar, vipIcon, buyLayout and openStatus
        // become avatarView, vipIconView, contentLayout and openStatusView.
        this.avatarView = avatar;
        this.vipIconView = vipIcon;
        this.contentLayout = buyLayout;
        this.protocolText = protocolText;
        this.powerList = powerList;
        this.priceText = priceText;
        this.progressView = progressView;
        this.payButton = payButton;
        this.scrollView = scrollView;
        this.openStatusView = openStatus;
        this.titleView = titleView;
        this.headerView = headerView;
        this.timeTypeList = timeTypeList;
        this.expireView = expireView;
        // hintText through titleBar are not assigned in this constructor and keep their default
        // null.
        this.tipView = discountText;
    }
    /** The verification screen's views (RealAuthInputActivity). */
    public TextView hintText, skillAuthText, artistAuthRow, realAuthRow, photoAuthRow, introText, subHintText,
            descText, titleText;
    public ImageView realAuthDoneIcon, artistDoneIcon;
    public Button submitButton;
    public RelativeLayout bannerLayout;
    public TitleBarBinding2 titleBar;

    /**
     * Java requires every final field to be assigned in each constructor, which is why the VIP
     * fields are set to null explicitly here. Only progressView, taken from loadingView, and
     * titleView carry a real view.
     */
    public FansBinding(ConstraintLayout root, TextView hintText, ImageView realAuthDoneIcon, ImageView artistDoneIcon,
                       TextView skillAuthText, Button submitButton, TextView artistAuthRow, TextView realAuthRow,
                       TextView photoAuthRow, ProgressView loadingView, RelativeLayout bannerLayout, TextView introText,
                       TextView subHintText, TextView descText, TextView titleText, TitleBarBinding2 titleBar) {
        this.root = root;
        this.avatarView = null;
        this.vipIconView = null;
        this.contentLayout = null;
        this.protocolText = null;
        this.powerList = null;
        this.priceText = null;
        this.progressView = loadingView;
        this.payButton = null;
        this.scrollView = null;
        this.openStatusView = null;
        // titleText is assigned again to the titleText field below, so both fields name one view,
        // and a change through either name is seen through the other.
        this.titleView = titleText;
        this.headerView = null;
        this.timeTypeList = null;
        this.expireView = null;
        this.tipView = null;
        this.hintText = hintText;
        this.realAuthDoneIcon = realAuthDoneIcon;
        this.artistDoneIcon = artistDoneIcon;
        this.skillAuthText = skillAuthText;
        this.submitButton = submitButton;
        this.artistAuthRow = artistAuthRow;
        this.realAuthRow = realAuthRow;
        this.photoAuthRow = photoAuthRow;
        this.bannerLayout = bannerLayout;
        this.introText = introText;
        this.subHintText = subHintText;
        this.descText = descText;
        this.titleText = titleText;
        this.titleBar = titleBar;
    }
}
