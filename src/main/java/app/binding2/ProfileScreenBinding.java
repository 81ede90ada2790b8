/*
 * Holds the views of two screens in one class. One constructor binds a layout with Lottie
 * animations, a progress view and icons, and fills the voice-note alias fields. The other binds a
 * form of text views, a button and an edit field, and fills the account alias fields. Both set the
 * generic fields, so many are typed View and hold different widgets depending on the constructor.
 * Each alias set stays null when the other constructor built the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.ProgressView;

public final class ProfileScreenBinding {

    public final View topDivider;

    @NonNull
    public final ImageView iconView;
    /** The account screen's confirm icon (temp5) under the name the text watcher reads. */
    public ImageView ivConfirm;

    public final View middleDivider;

    /**
     * A ConstraintLayout from the first constructor; from the second it is a TextView, also held
     * as tvIncomeBalance.
     */
    @NonNull
    public final View panelLayout;

    @NonNull
    public final TextView titleView;

    public final TextView subtitleView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    public final TextView hintView;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final LinearLayout detailRow;

    /**
     * From the first constructor this is a LottieAnimationView, also held as lottieView. From the
     * second it is a TextView, also held as tvWithdrawBalance. Read the alias, which has the right
     * type, or cast only once you know which constructor ran.
     */
    @NonNull
    public final View animationView;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final View cardLayout;

    @NonNull
    public final View animationTwo;

    @NonNull
    public final View leftIcon;

    @NonNull
    public final View rightIcon;

    /**
     * A LinearLayout from the first constructor and a Button from the second.
     */
    @NonNull
    public final View infoRow;

    
    public final View bottomDivider;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    
    /**
     * From the second constructor this holds the EditText argument.
     */
    public final View footerDivider;

    /** The account screen's views under the names its callback reads. */
    public TextView tvBalance, tvRechargeBalance, tvGiftBalance, tvExchangeBalance, tvIncomeBalance, tvWithdrawBalance,
            tvWithdrawable, tvAlipayName, tvWithdrawTips;
    /**
     * Typed View, yet the second constructor fills them from the TextView arguments labelView,
     * titleView and valueView.
     */
    public View tvBindAlipay, viewBindHint, viewBoundMark;
    /**
     * Set only by the second constructor, to the same ProgressView as progressView, which both
     * constructors fill.
     */
    public ProgressView loadingView;
    /** The voice note dialog's views under the names its playback listeners read. */
    public ImageView playIcon;
    /**
     * Set only by the first constructor, together with playIcon, durationText, tvPlayTime and
     * tvRecordTime. durationText and tvPlayTime both hold titleView.
     */
    public View lottieView;
    public TextView durationText, tvPlayTime, tvRecordTime;

    /**
     * Used for the layout with two Lottie animations. After the generic fields it aliases
     * avatarIcon as playIcon, animationView as lottieView, titleView as both durationText and
     * tvPlayTime, and leftText as tvRecordTime. ivConfirm and the account aliases stay null.
     */
    public ProfileScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View topDivider, @NonNull ImageView iconView,
            @NonNull View middleDivider, @NonNull ConstraintLayout panelLayout,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull TextView labelView, @NonNull TextView valueView,
            @NonNull TextView hintView, @NonNull TextView noteView,
            @NonNull LinearLayout detailRow, @NonNull LottieAnimationView animationView,
            @NonNull ImageView avatarIcon, @NonNull ProgressView progressView,
            @NonNull ConstraintLayout cardLayout, @NonNull LottieAnimationView animationTwo,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull LinearLayout infoRow, @NonNull View bottomDivider,
            @NonNull View footerDivider, @NonNull TextView leftText,
            @NonNull TextView rightText) {
        this.topDivider = topDivider;
        this.iconView = iconView;
        this.middleDivider = middleDivider;
        this.panelLayout = panelLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.noteView = noteView;
        this.detailRow = detailRow;
        this.animationView = animationView;
        this.avatarIcon = avatarIcon;
        this.progressView = progressView;
        this.cardLayout = cardLayout;
        this.animationTwo = animationTwo;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoRow = infoRow;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
        this.leftText = leftText;
        this.rightText = rightText;
        this.playIcon = avatarIcon;
        this.lottieView = animationView;
        this.durationText = titleView;
        this.tvPlayTime = titleView;
        this.tvRecordTime = leftText;
    }

    /**
     * Takes the form layout's widgets, where most View-typed fields receive TextViews. It sets
     * ivConfirm to iconView by chained assignment and maps the account aliases, for example
     * animationTwo's TextView to tvBalance and rightIcon's to tvWithdrawable. The voice-note
     * aliases stay null.
     */
    public ProfileScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleView, @NonNull View topDivider,
            @NonNull TextView subtitleView, @NonNull TextView labelView,
            @NonNull TextView valueView, @NonNull TextView hintView,
            @NonNull LinearLayout detailRow, @NonNull Button infoRow,
            @NonNull View middleDivider, @NonNull EditText footerDivider,
            @NonNull TextView noteView, @NonNull TextView leftText,
            @NonNull TextView rightText, @NonNull TextView panelLayout,
            @NonNull TextView animationView, @NonNull TextView cardLayout,
            @NonNull TextView animationTwo, @NonNull ProgressView progressView,
            @NonNull View bottomDivider, @NonNull ImageView iconView,
            @NonNull ImageView avatarIcon, @NonNull TextView leftIcon,
            @NonNull TextView rightIcon) {
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.detailRow = detailRow;
        this.infoRow = infoRow;
        this.middleDivider = middleDivider;
        this.footerDivider = footerDivider;
        this.noteView = noteView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.panelLayout = panelLayout;
        this.animationView = animationView;
        this.cardLayout = cardLayout;
        this.animationTwo = animationTwo;
        this.progressView = progressView;
        this.bottomDivider = bottomDivider;
        this.iconView = this.ivConfirm = iconView;
        this.avatarIcon = avatarIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // Aliases come from the parameters, which are typed TextView here, so tvBalance can set
        // text without the cast the View-typed animationTwo field would need.
        this.tvBalance = animationTwo;
        this.tvRechargeBalance = hintView;
        this.tvGiftBalance = leftText;
        this.tvExchangeBalance = noteView;
        this.tvIncomeBalance = panelLayout;
        this.tvWithdrawBalance = animationView;
        this.tvWithdrawable = rightIcon;
        this.tvAlipayName = subtitleView;
        this.tvWithdrawTips = rightText;
        this.tvBindAlipay = labelView;
        this.viewBindHint = titleView;
        this.viewBoundMark = valueView;
        this.loadingView = progressView;
    }
}
