package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

/**
 * Fixed view references for one screen, each assigned once in the constructor. The constructor's
 * leading ConstraintLayout has no matching field and is dropped.
 */
public final class DetailPageBinding {
    public final RelativeLayout actionLayout;
    public final RelativeLayout bannerLayout;
    public final RelativeLayout commentLayout;
    public final ScrollView contentScroll;
    public final TextView footerText;
    public final RelativeLayout followLayout;
    public final ImageView headerIcon;
    public final TextView authorText;
    public final TextView countText;
    public final TextView headerTitle;
    public final RecyclerView relatedList;
    public final TextView ratingText;
    public final RelativeLayout likeLayout;
    public final RecyclerView replyList;
    public final ImageView replyIcon;
    public final RelativeLayout bottomLayout;
    public final ImageView favoriteIcon;
    public final TextView priceText;
    public final RelativeLayout sideLayout;
    public final TextView descText;
    public final TextView tagText;
    public final ImageView moreIcon;
    public final TextView emptyText;
    public final ProgressView loadingView;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView noticeText;
    public final LinearLayout footerBar;
    public final RelativeLayout extraLayout;
    public final RecyclerView photoList;
    public final ImageView relatedIcon;
    public final LinearLayout sideBar;
    public final RelativeLayout descLayout;
    public final TextView replyCountText;
    public final ImageView shareIcon;
    public final RelativeLayout emptyLayout;
    public final TextView extraText;
    public final ImageView avatarImage;
    public final RelativeLayout tagLayout;
    public final TextView commentText;
    public final ImageView closeIcon;
    public final ImageView backIcon;
    public final RelativeLayout footerLayout;
    public final RelativeLayout relatedLayout;
    public final TextView sideText;
    public final TextView moreText;
    public final TextView bottomText;
    public final RelativeLayout shareLayout;

    /**
     * Forty-nine arguments fill forty-eight fields strictly by position. Many neighbours share a
     * type (TextView, RelativeLayout, ImageView), so a reordered call still compiles and silently
     * puts a view into the wrong field.
     */
    public DetailPageBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView2, RelativeLayout relativeLayout, TextView textView3, RelativeLayout relativeLayout2, TextView textView4, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView5, TextView textView6, RelativeLayout relativeLayout5, ImageView imageView6, TextView textView7, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, TextView textView8, RelativeLayout relativeLayout8, TextView textView9, ImageView imageView7, TextView textView10, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, TextView textView11, TextView textView12, RelativeLayout relativeLayout11, TextView textView13, ProgressView progressView, RecyclerView recyclerView, ScrollView scrollView, TextView textView14, RelativeLayout relativeLayout12, TextView textView15, RecyclerView recyclerView2, TextView textView16, ImageView imageView8, RecyclerView recyclerView3, ImageView imageView9, RelativeLayout relativeLayout13, LinearLayout linearLayout, RelativeLayout relativeLayout14, TextView textView17, LinearLayout linearLayout2, TextView textView18) {
        // The leading ConstraintLayout is skipped, so assignment starts at the second argument.
        this.headerTitle = textView;
        // Five ImageViews arrive in a row: backIcon, headerIcon, closeIcon, moreIcon, shareIcon.
        // Callers must keep this order.
        this.backIcon = imageView;
        this.headerIcon = imageView2;
        this.closeIcon = imageView3;
        this.moreIcon = imageView4;
        this.shareIcon = imageView5;
        this.nameText = textView2;
        this.actionLayout = relativeLayout;
        this.countText = textView3;
        this.bannerLayout = relativeLayout2;
        this.authorText = textView4;
        this.commentLayout = relativeLayout3;
        this.followLayout = relativeLayout4;
        this.commentText = textView5;
        this.ratingText = textView6;
        this.likeLayout = relativeLayout5;
        this.favoriteIcon = imageView6;
        this.priceText = textView7;
        this.sideLayout = relativeLayout6;
        this.extraLayout = relativeLayout7;
        this.descText = textView8;
        this.descLayout = relativeLayout8;
        this.tagText = textView9;
        this.avatarImage = imageView7;
        this.dateText = textView10;
        this.tagLayout = relativeLayout9;
        this.emptyLayout = relativeLayout10;
        this.emptyText = textView11;
        this.noticeText = textView12;
        this.bottomLayout = relativeLayout11;
        this.bottomText = textView13;
        this.loadingView = progressView;
        // The three RecyclerView arguments arrive as relatedList, replyList, photoList, with other
        // views between them. Keep that order in every call.
        this.relatedList = recyclerView;
        this.contentScroll = scrollView;
        this.footerText = textView14;
        this.footerLayout = relativeLayout12;
        this.sideText = textView15;
        this.replyList = recyclerView2;
        this.replyCountText = textView16;
        this.replyIcon = imageView8;
        this.photoList = recyclerView3;
        this.relatedIcon = imageView9;
        this.relatedLayout = relativeLayout13;
        // The two LinearLayout arguments go first to footerBar, then to sideBar.
        this.footerBar = linearLayout;
        this.shareLayout = relativeLayout14;
        this.moreText = textView17;
        this.sideBar = linearLayout2;
        this.extraText = textView18;
    }
}
