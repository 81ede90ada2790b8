/*
 * Holds references to the views of the trends detail layout so that callers read fields instead of
 * looking views up again. The constructor copies its thirty-six arguments into the matching final
 * fields and then sets two non-final aliases. The class keeps no other state and does no work of
 * its own.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.EmojiView;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeButton;

/**
 * The views of TrendsDetailActivity's layout (activity_trends_detail), in the order
 * TrendsDetailActivity looks them up and passes them.
 */
public final class TrendsDetailBinding {
    public final RelativeLayout rootLayout;
    public final ShapeButton userActionButton;
    public final TextView ageText;
    public final LottieAnimationView likeAnimation;
    public final ImageView badgeIcon;
    public final ImageView avatarImage;
    public final LinearLayout commentBar;
    public final ImageView emojiToggle;
    public final ShapeButton sendButton;
    public final TextView titleText;
    public final ImageView ownerMenuButton;
    public final EditText commentInput;
    public final EmojiView emojiView;
    public final ImageView genderIcon;
    public final ConstraintLayout inputBar;
    public final ImageView coverImage;
    public final ImageView playIcon;
    public final FrameLayout mediaContainer;
    public final TextView nicknameText;
    public final RecyclerView picList;
    public final TextView commentCountText;
    public final ImageView commentIcon;
    public final View commentTabIndicator;
    public final TextView commentTab;
    public final ProgressView loadingView;
    public final RelativeLayout coverLayout;
    public final NestedScrollView scrollView;
    public final View divider;
    /**
     * Unlike the other fields, this holds a TitleBarBinding2 object rather than a view, so the
     * title bar's own views are reached through it.
     */
    public final TitleBarBinding2 titleBar;
    public final ImageView auditStatusIcon;
    public final View coverMask;
    public final ImageView tagIcon;
    public final ImageView likeIcon;
    public final View likeTabIndicator;
    public final TextView likeCountText;
    public final TextView likeTab;

    /** The comment input and the like animation under the names the input observer and like listener read. */
    public EditText etComment;
    /**
     * Unlike the final fields, these two can be reassigned. Reassigning one leaves its final
     * counterpart (commentInput or likeAnimation) still pointing at the old object, so the pair
     * would no longer match.
     */
    public LottieAnimationView likeAnimationView;

    /**
     * Does no lookup and no null check; each argument is stored exactly as given, so a null view
     * only fails later where it is used. Many parameters share a type (ImageView, TextView, View),
     * so arguments passed in the wrong order still compile and end up in the wrong field.
     */
    public TrendsDetailBinding(RelativeLayout rootLayout, ShapeButton userActionButton, TextView ageText, LottieAnimationView likeAnimation, ImageView badgeIcon, ImageView avatarImage, LinearLayout commentBar, ImageView emojiToggle, ShapeButton sendButton, TextView titleText, ImageView ownerMenuButton, EditText commentInput, EmojiView emojiView, ImageView genderIcon, ConstraintLayout inputBar, ImageView coverImage, ImageView playIcon, FrameLayout mediaContainer, TextView nicknameText, RecyclerView picList, TextView commentCountText, ImageView commentIcon, View commentTabIndicator, TextView commentTab, ProgressView loadingView, RelativeLayout coverLayout, NestedScrollView scrollView, View divider, TitleBarBinding2 titleBar, ImageView auditStatusIcon, View coverMask, ImageView tagIcon, ImageView likeIcon, View likeTabIndicator, TextView likeCountText, TextView likeTab) {
        // Each field gets the parameter of the same name, in parameter order, with no conversion.
        this.rootLayout = rootLayout;
        this.userActionButton = userActionButton;
        this.ageText = ageText;
        this.likeAnimation = likeAnimation;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.commentBar = commentBar;
        this.emojiToggle = emojiToggle;
        this.sendButton = sendButton;
        this.titleText = titleText;
        this.ownerMenuButton = ownerMenuButton;
        this.commentInput = commentInput;
        this.emojiView = emojiView;
        this.genderIcon = genderIcon;
        this.inputBar = inputBar;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.mediaContainer = mediaContainer;
        this.nicknameText = nicknameText;
        this.picList = picList;
        this.commentCountText = commentCountText;
        this.commentIcon = commentIcon;
        this.commentTabIndicator = commentTabIndicator;
        this.commentTab = commentTab;
        this.loadingView = loadingView;
        this.coverLayout = coverLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleBar = titleBar;
        this.auditStatusIcon = auditStatusIcon;
        this.coverMask = coverMask;
        this.tagIcon = tagIcon;
        this.likeIcon = likeIcon;
        this.likeTabIndicator = likeTabIndicator;
        this.likeCountText = likeCountText;
        this.likeTab = likeTab;
        // The aliases are set last from the same parameters, so right after construction etComment
        // is the same object as commentInput and likeAnimationView is the same object as
        // likeAnimation.
        this.etComment = commentInput;
        this.likeAnimationView = likeAnimation;
    }
}
