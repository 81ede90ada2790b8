/*
 * Gives three different screens one binding type. Each constructor stores its screen's views in
 * the sixteen shared final fields and also in that screen's alias fields. The shared fields are
 * typed View, ViewGroup or Object, so each constructor can put a different widget kind in the same
 * slot. The alias fields of the other two screens are left null by that constructor, so which
 * alias group is non-null shows which constructor built the object.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import v7.AuthTimeoutTask;

import com.dx.prilalia.view.ProgressView;

public final class CardBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView dateText;
    /**
     * Typed View because the constructors store a Button here in one case and an ImageView in the
     * other two.
     */
    public final View actionButton;
    public final TextView statusText;
    public final TextView tagText;
    public final View extraText;
    public final View cardContainer;
    /**
     * An Object because it receives a ProgressView from the first and third constructors but a
     * TitleBarBinding2 from the second.
     */
    public final Object progressView;
    public final View divider;
    /**
     * Takes a RelativeLayout in the first two constructors and a NestedScrollView in the third,
     * hence the ViewGroup type.
     */
    public final ViewGroup scrollContainer;
    public final View badgeText;
    public final View hintText;
    /**
     * An Object because it holds an AuthTimeoutTask, a RecyclerView or an ImageView, depending on
     * the constructor.
     */
    public final Object footerList;
    /** The real-name/beauty auth screen's views under the names its callback reads. */
    public View tipText, reviewTimeText, verifiedLayout, realNameEntry, realNameView, authEntry, linkText,
            artistAuthLayout, artistRejectLayout, artistReviewLayout, artistRetryButton, artistAuthButton,
            rejectReasonText;
    /** The title bar of either screen (an AuthTimeoutTask or a TitleBarBinding2). */
    public Object titleBar;
    /** The talent record screen's views under the names it reads. */
    public TextView tvDescription, tvImageTitle, tvPrice, tvRejectReason, tvVoiceTitle, tvDuration, tvName,
            tvVideoTitle, tvVoiceDuration;
    public RecyclerView rvImages, rvLabels, rvVideos;
    public View statusBackground, layoutVoice;
    public ImageView ivStatus;
    /** The invite code screen's views under the names it reads. */
    public View actionText, backButton, codeList, couponChannelText, couponIntroText, expiredImage, statusImage,
            taskImage, qrcodeImage;

    /**
     * Binds the auth screen. Some views fill more than one alias: textView3 is both
     * artistRejectLayout and rejectReasonText, textView6 is both tipText and artistAuthButton, and
     * textView7 is both reviewTimeText and authEntry, so a change made through one name shows
     * through the other.
     */
    public CardBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Button button, TextView textView6, TextView textView7, TextView textView8, ConstraintLayout constraintLayout2, ProgressView progressView, View view, RelativeLayout relativeLayout, TextView textView9, TextView textView10, AuthTimeoutTask authTimeoutTask) {
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.countText = textView4;
        this.dateText = textView5;
        this.actionButton = button;
        this.statusText = textView6;
        this.tagText = textView7;
        this.extraText = textView8;
        this.cardContainer = constraintLayout2;
        this.progressView = progressView;
        this.divider = view;
        this.scrollContainer = relativeLayout;
        this.badgeText = textView9;
        this.hintText = textView10;
        this.footerList = authTimeoutTask;
        this.tipText = textView6;
        this.reviewTimeText = textView7;
        this.verifiedLayout = relativeLayout;
        this.realNameEntry = textView9;
        this.realNameView = textView10;
        // The AuthTimeoutTask goes into both footerList and titleBar, so this screen's title bar
        // can be reached under either name.
        this.titleBar = authTimeoutTask;
        this.authEntry = textView7;
        this.linkText = textView8;
        this.artistAuthLayout = textView2;
        this.artistRejectLayout = textView3;
        this.artistReviewLayout = textView4;
        this.artistRetryButton = textView5;
        this.artistAuthButton = textView6;
        this.rejectReasonText = textView3;
    }

    /**
     * Binds the talent record screen. Each talent alias points to the same object as one shared
     * field: for example, rvImages and hintText both hold the first RecyclerView, and ivStatus and
     * actionButton both hold the ImageView.
     */
    public CardBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, RecyclerView recyclerView, TextView textView3, TextView textView4, View view, ImageView imageView, RecyclerView recyclerView2, TextView textView5, TextView textView6, TitleBarBinding2 titleBarBinding2, TextView textView7, TextView textView8, RecyclerView recyclerView3, RelativeLayout relativeLayout, TextView textView9) {
        this.titleText = textView;
        this.subtitleText = textView2;
        this.hintText = recyclerView;
        this.priceText = textView3;
        this.countText = textView4;
        this.divider = view;
        this.actionButton = imageView;
        this.cardContainer = recyclerView2;
        this.dateText = textView5;
        this.statusText = textView6;
        this.progressView = titleBarBinding2;
        this.tagText = textView7;
        this.extraText = textView8;
        this.footerList = recyclerView3;
        this.scrollContainer = relativeLayout;
        this.badgeText = textView9;
        this.tvDescription = textView;
        this.tvImageTitle = textView2;
        this.rvImages = recyclerView;
        this.tvPrice = textView3;
        this.tvRejectReason = textView4;
        this.statusBackground = view;
        this.ivStatus = imageView;
        this.rvLabels = recyclerView2;
        this.tvVoiceTitle = textView5;
        this.tvDuration = textView6;
        // titleBar and progressView share the TitleBarBinding2, so the title bar can also be
        // reached through progressView.
        this.titleBar = titleBarBinding2;
        this.tvName = textView7;
        this.tvVideoTitle = textView8;
        this.rvVideos = recyclerView3;
        this.layoutVoice = relativeLayout;
        this.tvVoiceDuration = textView9;
    }

    /**
     * Binds the invite code screen and leaves titleBar null. The back ImageView is reached as
     * backButton and also as footerList.
     */
    public CardBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView2, ImageView imageView3, ProgressView progressView, ImageView imageView4, NestedScrollView nestedScrollView, View view, ImageView imageView5, TextView textView6, TextView textView7) {
        this.extraText = recyclerView;
        this.badgeText = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.countText = textView4;
        this.dateText = textView5;
        this.hintText = imageView2;
        this.actionButton = imageView3;
        this.progressView = progressView;
        this.cardContainer = imageView4;
        this.scrollContainer = nestedScrollView;
        this.divider = view;
        this.footerList = imageView5;
        this.statusText = textView6;
        this.tagText = textView7;
        // Here the RecyclerView is extraText among the shared fields, and the first ImageView is
        // badgeText, so on this screen the shared names say nothing about the widget kind.
        this.codeList = recyclerView;
        this.taskImage = imageView;
        this.actionText = textView;
        this.statusImage = imageView2;
        this.expiredImage = imageView3;
        this.qrcodeImage = imageView4;
        this.backButton = imageView5;
        this.couponChannelText = textView6;
        this.couponIntroText = textView7;
    }
}
