/*
 * Gathers ninety-six views of a live room screen, from the root layout to a ZoomLayout, into final
 * fields that callers read directly. The single constructor takes the views by position, in
 * exactly the field declaration order, and assigns each one once. Many parameters share a type, so
 * the compiler cannot catch two swapped arguments of the same kind. The field notes give the
 * parameter number behind each group so the mapping can be checked.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.alphaplayer.VideoGiftView;
import com.dx.prilalia.view.EmojiView;
import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.view.RoundImageView;
import com.otaliastudios.zoom.ZoomLayout;

public final class LiveRoomBinding {
    /**
     * rootLayout takes the unnumbered constraintLayout. The other nine, constraintLayout2 to
     * constraintLayout10, go in order to bottomBar, infoPanel, giftPanel, giftPanelB, bottomPanel,
     * topPanel, sidePanel, sidePanelB and sidePanelC.
     */
    public final ConstraintLayout rootLayout; // ConstraintLayout
    public final LottieAnimationView animationView; // LottieAnimationView
    public final RoundImageView avatarImage; // RoundImageView
    /**
     * coverImage takes the unnumbered imageView, so the ImageView parameter numbers run one ahead
     * of the icon order below: imageView2 is giftIconA and imageView26 is extraIcon.
     */
    public final ImageView coverImage; // ImageView
    /**
     * The four plain Views map in order: view to overlayView, view2 to followDivider, view3 to
     * bottomDivider and view4 to menuDivider.
     */
    public final View overlayView; // View
    public final ConstraintLayout bottomBar; // ConstraintLayout
    /**
     * The five gift icon/count pairs arrive as alternating ImageView and TextView parameters. Pair
     * n takes imageView(n+1) and textView(n), so giftIconC is imageView4 and giftCountC is
     * textView3.
     */
    public final ImageView giftIconA; // ImageView
    public final TextView giftCountA; // TextView
    public final ImageView giftIconB; // ImageView
    public final TextView giftCountB; // TextView
    public final ImageView giftIconC; // ImageView
    public final TextView giftCountC; // TextView
    public final ImageView giftIconD; // ImageView
    public final TextView giftCountD; // TextView
    public final ImageView giftIconE; // ImageView
    public final TextView giftCountE; // TextView
    public final ConstraintLayout infoPanel; // ConstraintLayout
    public final ImageView closeIcon; // ImageView
    public final ImageView shareIcon; // ImageView
    /**
     * TextView numbering continues after the gift counts: textView6 is roomTitle, textView7 is
     * hostName and textView8 is hostLevel.
     */
    public final TextView roomTitle; // TextView
    public final ImageView hostAvatar; // ImageView
    public final TextView hostName; // TextView
    public final TextView hostLevel; // TextView
    /**
     * tagContainer is linearLayout, its two tag texts follow as textView9 and textView10, and
     * viewerCount is textView11.
     */
    public final LinearLayout tagContainer; // LinearLayout
    public final TextView tagTextA; // TextView
    public final TextView tagTextB; // TextView
    public final TextView viewerCount; // TextView
    /**
     * From here, ImageView and TextView parameters interleave: sendIcon is imageView10, sendText
     * is textView12, emojiIcon is imageView11 and emojiText is textView13. Then micIcon,
     * cameraIcon and flipIcon are imageView12 to imageView14.
     */
    public final ImageView sendIcon; // ImageView
    public final TextView sendText; // TextView
    public final ImageView emojiIcon; // ImageView
    public final TextView emojiText; // TextView
    public final ImageView micIcon; // ImageView
    public final ImageView cameraIcon; // ImageView
    public final ImageView flipIcon; // ImageView
    /**
     * inputField and emojiView are the only parameters of their types, so the compiler rejects any
     * misplacement of them; commentText is textView14 and moreIcon is imageView15.
     */
    public final EditText inputField; // EditText
    public final EmojiView emojiView; // EmojiView
    public final TextView commentText; // TextView
    public final ImageView moreIcon; // ImageView
    /**
     * These are noPaddingTextView and noPaddingTextView2, the only NoPaddingTextView parameters,
     * so swapping the two would still compile.
     */
    public final NoPaddingTextView announcementText; // NoPaddingTextView
    public final NoPaddingTextView noticeText; // NoPaddingTextView
    public final TextView followText; // TextView
    public final View followDivider; // View
    public final TextView followLabel; // TextView
    /**
     * rankIcon and rankIconB are imageView16 and imageView17; they come after followLabel
     * (textView16) and before giftPanel (constraintLayout4).
     */
    public final ImageView rankIcon; // ImageView
    public final ImageView rankIconB; // ImageView
    public final ConstraintLayout giftPanel; // ConstraintLayout
    public final ConstraintLayout giftPanelB; // ConstraintLayout
    /**
     * giftRow is linearLayout2 and sits between giftPanelB and bottomPanel in both field and
     * parameter order.
     */
    public final LinearLayout giftRow; // LinearLayout
    public final ConstraintLayout bottomPanel; // ConstraintLayout
    public final ConstraintLayout topPanel; // ConstraintLayout
    /**
     * frameContainer is frameLayout and overlayFrame is frameLayout2; likewise, relativePanel and
     * bannerPanel are relativeLayout and relativeLayout2.
     */
    public final FrameLayout frameContainer; // FrameLayout
    public final TextView frameTitle; // TextView
    public final ImageView starIcon; // ImageView
    public final ImageView heartIcon; // ImageView
    public final TextView heartCount; // TextView
    public final RelativeLayout relativePanel; // RelativeLayout
    /**
     * followButton is the only Button parameter. The rankText trio after it takes textView19 to
     * textView21.
     */
    public final Button followButton; // Button
    public final TextView rankTextA; // TextView
    public final TextView rankTextB; // TextView
    public final TextView rankTextC; // TextView
    /**
     * crownIcon is imageView20 and crownText is textView22; fansText is textView23, fansIcon is
     * imageView21, and fansCount and fansLabel are textView24 and textView25.
     */
    public final ImageView crownIcon; // ImageView
    public final TextView crownText; // TextView
    public final TextView fansText; // TextView
    public final ImageView fansIcon; // ImageView
    public final TextView fansCount; // TextView
    public final TextView fansLabel; // TextView
    /**
     * loadingView, messageList, giftVideo and zoomLayout are each the only parameter of their
     * type: ProgressView, RecyclerView, VideoGiftView and ZoomLayout.
     */
    public final ProgressView loadingView; // ProgressView
    public final RecyclerView messageList; // RecyclerView
    public final FrameLayout overlayFrame; // FrameLayout
    public final RelativeLayout bannerPanel; // RelativeLayout
    public final ConstraintLayout sidePanel; // ConstraintLayout
    public final ImageView sideIcon; // ImageView
    public final ConstraintLayout sidePanelB; // ConstraintLayout
    public final ConstraintLayout sidePanelC; // ConstraintLayout
    public final View bottomDivider; // View
    /**
     * The bottom and menu rows run bottomText textView26, bottomIcon imageView23, bottomLabel
     * textView27, menuIcon imageView24 and menuText textView28, then menuLabel, menuSubText and
     * menuHint as textView29 to textView31.
     */
    public final TextView bottomText; // TextView
    public final ImageView bottomIcon; // ImageView
    public final TextView bottomLabel; // TextView
    public final ImageView menuIcon; // ImageView
    public final TextView menuText; // TextView
    public final View menuDivider; // View
    public final TextView menuLabel; // TextView
    public final TextView menuSubText; // TextView
    public final TextView menuHint; // TextView
    public final VideoGiftView giftVideo; // VideoGiftView
    /**
     * footerRow and extraRow are linearLayout3 and linearLayout4. The footer texts take textView32
     * to textView34 with footerIcon as imageView25, and the extra texts take textView35 to
     * textView37 with extraIcon as imageView26.
     */
    public final LinearLayout footerRow; // LinearLayout
    public final TextView footerLabel; // TextView
    public final ImageView footerIcon; // ImageView
    public final TextView footerTextA; // TextView
    public final TextView footerTextB; // TextView
    public final LinearLayout extraRow; // LinearLayout
    public final TextView extraTextA; // TextView
    public final TextView extraTextB; // TextView
    public final TextView extraTextC; // TextView
    public final ImageView extraIcon; // ImageView
    public final ZoomLayout zoomLayout; // ZoomLayout

    /**
     * Assigns each argument to the field at the same position. Because every field is final, each
     * must be assigned exactly once here, so adding a view means adding a field, a parameter at
     * the matching position and one assignment.
     */
    public LiveRoomBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, RoundImageView roundImageView, ImageView imageView, View view, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView, ImageView imageView3, TextView textView2, ImageView imageView4, TextView textView3, ImageView imageView5, TextView textView4, ImageView imageView6, TextView textView5, ConstraintLayout constraintLayout3, ImageView imageView7, ImageView imageView8, TextView textView6, ImageView imageView9, TextView textView7, TextView textView8, LinearLayout linearLayout, TextView textView9, TextView textView10, TextView textView11, ImageView imageView10, TextView textView12, ImageView imageView11, TextView textView13, ImageView imageView12, ImageView imageView13, ImageView imageView14, EditText editText, EmojiView emojiView, TextView textView14, ImageView imageView15, NoPaddingTextView noPaddingTextView, NoPaddingTextView noPaddingTextView2, TextView textView15, View view2, TextView textView16, ImageView imageView16, ImageView imageView17, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, LinearLayout linearLayout2, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, FrameLayout frameLayout, TextView textView17, ImageView imageView18, ImageView imageView19, TextView textView18, RelativeLayout relativeLayout, Button button, TextView textView19, TextView textView20, TextView textView21, ImageView imageView20, TextView textView22, TextView textView23, ImageView imageView21, TextView textView24, TextView textView25, ProgressView progressView, RecyclerView recyclerView, FrameLayout frameLayout2, RelativeLayout relativeLayout2, ConstraintLayout constraintLayout8, ImageView imageView22, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, View view3, TextView textView26, ImageView imageView23, TextView textView27, ImageView imageView24, TextView textView28, View view4, TextView textView29, TextView textView30, TextView textView31, VideoGiftView videoGiftView, LinearLayout linearLayout3, TextView textView32, ImageView imageView25, TextView textView33, TextView textView34, LinearLayout linearLayout4, TextView textView35, TextView textView36, TextView textView37, ImageView imageView26, ZoomLayout zoomLayout) {
        this.rootLayout = constraintLayout;
        this.animationView = lottieAnimationView;
        this.avatarImage = roundImageView;
        this.coverImage = imageView;
        this.overlayView = view;
        this.bottomBar = constraintLayout2;
        this.giftIconA = imageView2;
        this.giftCountA = textView;
        this.giftIconB = imageView3;
        this.giftCountB = textView2;
        this.giftIconC = imageView4;
        this.giftCountC = textView3;
        this.giftIconD = imageView5;
        this.giftCountD = textView4;
        this.giftIconE = imageView6;
        this.giftCountE = textView5;
        this.infoPanel = constraintLayout3;
        this.closeIcon = imageView7;
        this.shareIcon = imageView8;
        this.roomTitle = textView6;
        this.hostAvatar = imageView9;
        this.hostName = textView7;
        this.hostLevel = textView8;
        this.tagContainer = linearLayout;
        this.tagTextA = textView9;
        this.tagTextB = textView10;
        this.viewerCount = textView11;
        this.sendIcon = imageView10;
        this.sendText = textView12;
        this.emojiIcon = imageView11;
        this.emojiText = textView13;
        this.micIcon = imageView12;
        this.cameraIcon = imageView13;
        this.flipIcon = imageView14;
        this.inputField = editText;
        this.emojiView = emojiView;
        this.commentText = textView14;
        this.moreIcon = imageView15;
        this.announcementText = noPaddingTextView;
        this.noticeText = noPaddingTextView2;
        this.followText = textView15;
        this.followDivider = view2;
        this.followLabel = textView16;
        this.rankIcon = imageView16;
        this.rankIconB = imageView17;
        this.giftPanel = constraintLayout4;
        this.giftPanelB = constraintLayout5;
        this.giftRow = linearLayout2;
        this.bottomPanel = constraintLayout6;
        this.topPanel = constraintLayout7;
        this.frameContainer = frameLayout;
        this.frameTitle = textView17;
        this.starIcon = imageView18;
        this.heartIcon = imageView19;
        this.heartCount = textView18;
        this.relativePanel = relativeLayout;
        this.followButton = button;
        this.rankTextA = textView19;
        this.rankTextB = textView20;
        this.rankTextC = textView21;
        this.crownIcon = imageView20;
        this.crownText = textView22;
        this.fansText = textView23;
        this.fansIcon = imageView21;
        this.fansCount = textView24;
        this.fansLabel = textView25;
        this.loadingView = progressView;
        this.messageList = recyclerView;
        this.overlayFrame = frameLayout2;
        this.bannerPanel = relativeLayout2;
        this.sidePanel = constraintLayout8;
        this.sideIcon = imageView22;
        this.sidePanelB = constraintLayout9;
        this.sidePanelC = constraintLayout10;
        this.bottomDivider = view3;
        this.bottomText = textView26;
        this.bottomIcon = imageView23;
        this.bottomLabel = textView27;
        this.menuIcon = imageView24;
        this.menuText = textView28;
        this.menuDivider = view4;
        this.menuLabel = textView29;
        this.menuSubText = textView30;
        this.menuHint = textView31;
        this.giftVideo = videoGiftView;
        this.footerRow = linearLayout3;
        this.footerLabel = textView32;
        this.footerIcon = imageView25;
        this.footerTextA = textView33;
        this.footerTextB = textView34;
        this.extraRow = linearLayout4;
        this.extraTextA = textView35;
        this.extraTextB = textView36;
        this.extraTextC = textView37;
        this.extraIcon = imageView26;
        this.zoomLayout = zoomLayout;
    }
}
