package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.view.NoPaddingTextView;
import com.prilalia.app.R;

import app.binding2.BindingHolder;

/**
 * The view binding several layouts share: each constructor takes one layout's views, and only the
 * fields of that layout are set. root is the layout's root view.
 */
public final class CommentItemBinding {
    public final View root;

    // call price dialog
    public View videoFreeIcon, voiceFreeIcon, videoIcon, videoLayout, videoPriceText, videoLabel,
            voiceIcon, voiceLayout, voicePriceText, voiceLabel, videoLay, voiceLay;
    // fans privilege renewal dialog
    public View partnerAvatar, closeView, chatButton, myAvatar, myNickname, partnerName, headline,
            subtitle, timeText;
    // QR code share dialog
    public View avatarView, wechatButton, momentsButton, copyLinkButton, actionButton, closeIcon,
            nicknameText, qrImage, cardLayout;
    /** The QR card (cardLayout) under the name the save-image dispatcher reads. */
    public View contentLayout;
    // follow row (item_my_follow) and talent row (item_talent_price)
    public View description, sideIcon, detailView, primaryText, secondaryView, actionText, extraView,
            iconView, nameText;
    // card row
    public View countText, expireText, deductionText, unitText, descriptionText;
    // gold coin screen
    public View actionIcon, actionText2, actionText3, backView, statusBar, viewPager;
    // guard screen tabs
    public View firstTab, secondTab, thirdTab;
    public Object tabHolder;
    // comment row (item_trends_comment) and reply row (item_trends_comment_reply)
    public View avatarImage, nicknameOrTimeText, contentOrCollapseText, timeOrContentText,
            expandOrNicknameText, likeCountText, likeIcon, likeLayout, replyDivider;

    /** The call price dialog; its caller hands every view over as a plain View. */
    public CommentItemBinding(ConstraintLayout root, View videoFreeIcon, View voiceFreeIcon,
                              View videoIcon, View videoLayout, View videoPriceText,
                              View videoLabel, View voiceIcon, View voiceLayout,
                              View voicePriceText, View voiceLabel) {
        this.root = root;
        this.videoFreeIcon = videoFreeIcon;
        this.voiceFreeIcon = voiceFreeIcon;
        this.videoIcon = videoIcon;
        this.videoLayout = videoLayout;
        this.videoPriceText = videoPriceText;
        this.videoLabel = videoLabel;
        this.voiceIcon = voiceIcon;
        this.voiceLayout = voiceLayout;
        this.voicePriceText = voicePriceText;
        this.voiceLabel = voiceLabel;
        this.videoLay = videoLayout;
        this.voiceLay = voiceLayout;
    }

    /** The divider is looked up by the caller but not kept. */
    public CommentItemBinding(ConstraintLayout root, ImageView partnerAvatar, View divider, ImageView closeView,
                              Button chatButton, ImageView myAvatar, TextView myNickname, TextView partnerName,
                              TextView headline, TextView subtitle, TextView timeText) {
        this.root = root;
        this.partnerAvatar = partnerAvatar;
        this.closeView = closeView;
        this.chatButton = chatButton;
        this.myAvatar = myAvatar;
        this.myNickname = myNickname;
        this.partnerName = partnerName;
        this.headline = headline;
        this.subtitle = subtitle;
        this.timeText = timeText;
    }

    /** The background image is looked up by the caller but not kept. */
    public CommentItemBinding(ConstraintLayout root, ImageView avatarView, View background, TextView wechatButton,
                              TextView momentsButton, TextView copyLinkButton, Button actionButton,
                              ImageView closeIcon, TextView nicknameText, ImageView qrImage, ConstraintLayout cardLayout) {
        this.root = root;
        this.avatarView = avatarView;
        this.wechatButton = wechatButton;
        this.momentsButton = momentsButton;
        this.copyLinkButton = copyLinkButton;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.nicknameText = nicknameText;
        this.qrImage = qrImage;
        this.cardLayout = this.contentLayout = cardLayout;
    }

    /** The follow row: age, avatar, fan badge, city and its divider, name, open and close time, gender. */
    public CommentItemBinding(ConstraintLayout root, TextView description, ImageView sideIcon, ImageView detailView,
                              TextView primaryText, View secondaryView, TextView actionText, TextView extraView,
                              ImageView iconView, TextView nameText) {
        this.root = root;
        this.description = description;
        this.sideIcon = sideIcon;
        this.detailView = detailView;
        this.primaryText = primaryText;
        this.secondaryView = secondaryView;
        this.actionText = actionText;
        this.extraView = extraView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    /** The card row; the three decoration views are looked up by the caller but not kept. */
    public CommentItemBinding(ConstraintLayout root, TextView nameText, TextView countText, TextView expireText,
                              View leftCenter, View leftView, Button actionButton, NoPaddingTextView deductionText,
                              View rightView, NoPaddingTextView unitText, TextView descriptionText) {
        this.root = root;
        this.nameText = nameText;
        this.countText = countText;
        this.expireText = expireText;
        this.actionButton = actionButton;
        this.deductionText = deductionText;
        this.unitText = unitText;
        this.descriptionText = descriptionText;
    }

    /** The gold coin screen; the two tab markers and the spacer are looked up by the caller but not kept. */
    public CommentItemBinding(ConstraintLayout root, ImageView actionIcon, TextView actionText, View firstMarker,
                              TextView actionText2, View secondMarker, TextView actionText3, View statusBar,
                              View spacer, ImageView backView, ViewPager viewPager) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.actionText2 = actionText2;
        this.actionText3 = actionText3;
        this.statusBar = statusBar;
        this.backView = backView;
        this.viewPager = viewPager;
    }

    /** The guard screen; the indicator and tab lines are looked up by the caller but not kept. */
    public CommentItemBinding(ConstraintLayout root, View indicator, View tabLine, TextView firstTab, View firstLine,
                              TextView secondTab, View secondLine, TextView thirdTab, View thirdLine,
                              BindingHolder tabHolder, ViewPager viewPager) {
        this.root = root;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.tabHolder = tabHolder;
        this.viewPager = viewPager;
    }

    /** A comment or reply row: which text view holds what differs between the two, see the names. */
    public CommentItemBinding(ViewGroup root, ImageView avatarImage, TextView nicknameOrTimeText,
                              TextView contentOrCollapseText, TextView timeOrContentText,
                              TextView expandOrNicknameText, TextView likeCountText, ImageView likeIcon,
                              LinearLayout likeLayout, View replyDivider) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nicknameOrTimeText = nicknameOrTimeText;
        this.contentOrCollapseText = contentOrCollapseText;
        this.timeOrContentText = timeOrContentText;
        this.expandOrNicknameText = expandOrNicknameText;
        this.likeCountText = likeCountText;
        this.likeIcon = likeIcon;
        this.likeLayout = likeLayout;
        this.replyDivider = replyDivider;
    }

    /**
     * The talent row (item_talent_manager), not attached to parent. Its keys carry the ids the rows' click
     * handler (app.dialog.ViewClickListener 24, 25) tells apart: remove (删除; the records' 查看), setting (编辑), show.
     */
    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_talent_manager, parent, false);
        CommentItemBinding binding = new CommentItemBinding((ConstraintLayout) view,
                (TextView) find(view, R.id.description), (ImageView) find(view, R.id.sideIcon),
                (ImageView) null, (TextView) find(view, R.id.remove), find(view, R.id.setting),
                (TextView) find(view, R.id.show), (TextView) null, (ImageView) find(view, R.id.iconView),
                (TextView) find(view, R.id.nameText));
        // In this row the detail is a text and the extra view an image.
        binding.detailView = find(view, R.id.detailView);
        binding.extraView = find(view, R.id.extraView);
        return binding;
    }

    /** The comment row (item_trends_comment), not attached to parent. */
    public static CommentItemBinding inflateConstraint(LayoutInflater inflater, ViewGroup parent) {
        return inflateRow(inflater.inflate(R.layout.item_trends_comment, parent, false), false);
    }

    /** The reply row (item_trends_comment_reply), not attached to parent. */
    public static CommentItemBinding inflateRelative(LayoutInflater inflater, ViewGroup parent) {
        return inflateRow(inflater.inflate(R.layout.item_trends_comment_reply, parent, false), true);
    }

    private static CommentItemBinding inflateRow(View view, boolean reply) {
        return new CommentItemBinding((ViewGroup) view, (ImageView) find(view, R.id.avatarImage),
                (TextView) find(view, R.id.nicknameOrTimeText), (TextView) find(view, R.id.contentOrCollapseText),
                (TextView) find(view, R.id.timeOrContentText), (TextView) find(view, R.id.expandOrNicknameText),
                (TextView) find(view, R.id.likeCountText), (ImageView) find(view, R.id.likeIcon),
                (LinearLayout) find(view, R.id.likeLayout), reply ? find(view, R.id.replyDivider) : null);
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
