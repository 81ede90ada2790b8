/*
 * Inflates the activity_edit_info layout and keeps its views in final fields. inflate builds the
 * layout with no parent, finds each child by id and passes the results to the constructor in one
 * fixed order. The constructor stores many TextViews under two or three names at once, so
 * list-style names such as countText and picker-style names such as birthdayText reach the same
 * object. Every field is final and set once, so the binding never changes after construction, and
 * getRoot returns the very view inflate created.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;
import com.prilalia.app.R;

/**
 * Fixed view references for one screen, each assigned once in the constructor. The constructor's
 * leading ConstraintLayout is the root.
 */
public final class DetailPageBinding {
    public final RelativeLayout actionLayout;
    public final RelativeLayout bannerLayout;
    public final RelativeLayout commentLayout;
    public final ScrollView contentScroll;
    public final TextView footerText;
    public final RelativeLayout followLayout;
    public final ImageView headerIcon;
    public final TextView durationText;
    public final TextView countText;
    /**
     * This is the only view found before the five icons; it is the first argument after the root.
     */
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
    public final TextView carText;
    public final TextView tagText;
    public final ImageView moreIcon;
    public final TextView emptyText;
    /**
     * Same instance as progressView, since the constructor has only one ProgressView parameter.
     */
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
    public final ImageView biliIcon;
    public final RelativeLayout emptyLayout;
    public final TextView extraText;
    public final ImageView avatarImage;
    public final RelativeLayout tagLayout;
    public final TextView commentText;
    public final ImageView closeIcon;
    public final ImageView backIcon;
    public final RelativeLayout footerLayout;
    public final RelativeLayout thirdAppLayout;
    public final TextView sideText;
    public final TextView moreText;
    public final TextView bottomText;
    public final RelativeLayout shareLayout;

    /** The edit-profile screen's readers (pickers, dialogs, result callbacks) name these views so. */
    public final TextView birthdayText, tvDate, heightText, firstPickText, weightText, secondPickText, careerText,
            secondOptionText, propertyText, tvSelectedItem, tvPickerValue, incomeText, optionText, hometownText, cityText,
            residenceText, educationText, tvSecondPickerValue, infoText, etNickname, descText, descHint;
    /**
     * Same LinearLayout as sideBar, found at edit_info_side_bar.
     */
    public final LinearLayout voiceGuideView;
    public final ProgressView progressView;
    /**
     * The inflated layout itself. inflate casts it to ConstraintLayout, so a layout whose root has
     * another type fails there with ClassCastException.
     */
    public final ConstraintLayout root;

    /**
     * Forty-nine arguments fill the root and forty-eight fields strictly by position. Many neighbours share a
     * type (TextView, RelativeLayout, ImageView), so a reordered call still compiles and silently
     * puts a view into the wrong field.
     */
    public DetailPageBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView2, RelativeLayout relativeLayout, TextView textView3, RelativeLayout relativeLayout2, TextView textView4, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView5, TextView textView6, RelativeLayout relativeLayout5, ImageView imageView6, TextView textView7, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, TextView textView8, RelativeLayout relativeLayout8, TextView textView9, ImageView imageView7, TextView textView10, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, TextView textView11, TextView textView12, RelativeLayout relativeLayout11, TextView textView13, ProgressView progressView, RecyclerView recyclerView, ScrollView scrollView, TextView textView14, RelativeLayout relativeLayout12, TextView textView15, RecyclerView recyclerView2, TextView textView16, ImageView imageView8, RecyclerView recyclerView3, ImageView imageView9, RelativeLayout relativeLayout13, LinearLayout linearLayout, RelativeLayout relativeLayout14, TextView textView17, LinearLayout linearLayout2, TextView textView18) {
        // Keeping the root lets getRoot return it later.
        this.root = constraintLayout;
        this.headerTitle = textView;
        // Five ImageViews arrive in a row: backIcon, headerIcon, closeIcon, moreIcon, biliIcon.
        // Callers must keep this order.
        this.backIcon = imageView;
        this.headerIcon = imageView2;
        this.closeIcon = imageView3;
        this.moreIcon = imageView4;
        this.biliIcon = imageView5;
        // Chained assignment runs right to left and gives all three final fields one reference, so
        // text set through educationText is what nameText reads back. In inflate this view is the
        // seventh lookup, edit_info_name_text.
        this.nameText = this.educationText = this.tvSecondPickerValue = textView2;
        this.actionLayout = relativeLayout;
        // countText, birthdayText and tvDate are one view, edit_info_count_text, so a date written
        // through tvDate replaces whatever countText showed.
        this.countText = this.birthdayText = this.tvDate = textView3;
        this.bannerLayout = relativeLayout2;
        // durationText takes textView4 under a single name, unlike most TextViews here.
        this.durationText = textView4;
        this.commentLayout = relativeLayout3;
        this.followLayout = relativeLayout4;
        // commentText, weightText and secondPickText share edit_info_comment_text.
        this.commentText = this.weightText = this.secondPickText = textView5;
        // ratingText, heightText and firstPickText share edit_info_rating_text. textView5 and
        // textView6 are adjacent arguments of one type, so swapping them in a call moves the
        // weight and height names onto each other's view without any compile error.
        this.ratingText = this.heightText = this.firstPickText = textView6;
        this.likeLayout = relativeLayout5;
        this.favoriteIcon = imageView6;
        // priceText and hometownText are two names for edit_info_price_text.
        this.priceText = this.hometownText = textView7;
        this.sideLayout = relativeLayout6;
        this.extraLayout = relativeLayout7;
        // carText and tvPickerValue share edit_info_car_text.
        this.carText = this.tvPickerValue = textView8;
        this.descLayout = relativeLayout8;
        // tagText, infoText and etNickname share edit_info_tag_text. etNickname is typed TextView,
        // so EditText-only methods need a cast.
        this.tagText = this.infoText = this.etNickname = textView9;
        this.avatarImage = imageView7;
        // dateText, cityText and residenceText share edit_info_date_text, so setting one sets what
        // all three show.
        this.dateText = this.cityText = this.residenceText = textView10;
        this.tagLayout = relativeLayout9;
        this.emptyLayout = relativeLayout10;
        // emptyText and descText are edit_info_empty_text, while descHint on the next line is a
        // different view, edit_info_notice_text.
        this.emptyText = this.descText = textView11;
        this.noticeText = this.descHint = textView12;
        this.bottomLayout = relativeLayout11;
        this.bottomText = textView13;
        // Both ProgressView names take the single ProgressView argument.
        this.loadingView = this.progressView = progressView;
        this.relatedList = recyclerView;
        this.contentScroll = scrollView;
        // footerText, propertyText and tvSelectedItem share edit_info_footer_text.
        this.footerText = this.propertyText = this.tvSelectedItem = textView14;
        this.footerLayout = relativeLayout12;
        // sideText, incomeText and optionText share edit_info_side_text.
        this.sideText = this.incomeText = this.optionText = textView15;
        this.replyList = recyclerView2;
        this.replyCountText = textView16;
        this.replyIcon = imageView8;
        this.photoList = recyclerView3;
        this.relatedIcon = imageView9;
        this.thirdAppLayout = relativeLayout13;
        this.footerBar = linearLayout;
        this.shareLayout = relativeLayout14;
        this.moreText = textView17;
        // sideBar and voiceGuideView share the second LinearLayout argument; footerBar, three
        // lines up, takes the first.
        this.sideBar = this.voiceGuideView = linearLayout2;
        // The last argument gives extraText, careerText and secondOptionText one view,
        // edit_info_extra_text.
        this.extraText = this.careerText = this.secondOptionText = textView18;
    }

    /**
     * Returns the stored root without re-inflating, so every call gives the same view.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates activity_edit_info and binds its views in the constructor's order. */
    public static DetailPageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's root detached.
        // Its layout_ attributes from XML are ignored, since there is no parent to build
        // LayoutParams from.
        View root = inflater.inflate(R.layout.activity_edit_info, null, false);
        // Each findViewById result is cast to the matching parameter type through the generic
        // signature, so an id that names a view of another type throws ClassCastException here. An
        // id absent from the layout returns null, and the constructor stores that null without a
        // check.
        return new DetailPageBinding((ConstraintLayout) root, root.findViewById(R.id.edit_info_header_title),
                root.findViewById(R.id.edit_info_back_icon),
                root.findViewById(R.id.edit_info_header_icon),
                root.findViewById(R.id.edit_info_close_icon),
                root.findViewById(R.id.edit_info_more_icon),
                root.findViewById(R.id.edit_info_bili_icon),
                root.findViewById(R.id.edit_info_name_text),
                root.findViewById(R.id.edit_info_action_layout),
                root.findViewById(R.id.edit_info_count_text),
                root.findViewById(R.id.edit_info_banner_layout),
                root.findViewById(R.id.edit_info_duration_text),
                root.findViewById(R.id.edit_info_comment_layout),
                root.findViewById(R.id.edit_info_follow_layout),
                root.findViewById(R.id.edit_info_comment_text),
                root.findViewById(R.id.edit_info_rating_text),
                root.findViewById(R.id.edit_info_like_layout),
                root.findViewById(R.id.edit_info_favorite_icon),
                root.findViewById(R.id.edit_info_price_text),
                root.findViewById(R.id.edit_info_side_layout),
                root.findViewById(R.id.edit_info_extra_layout),
                root.findViewById(R.id.edit_info_car_text),
                root.findViewById(R.id.edit_info_desc_layout),
                root.findViewById(R.id.edit_info_tag_text),
                root.findViewById(R.id.edit_info_avatar_image),
                root.findViewById(R.id.edit_info_date_text),
                root.findViewById(R.id.edit_info_tag_layout),
                root.findViewById(R.id.edit_info_empty_layout),
                root.findViewById(R.id.edit_info_empty_text),
                root.findViewById(R.id.edit_info_notice_text),
                root.findViewById(R.id.edit_info_bottom_layout),
                root.findViewById(R.id.edit_info_bottom_text),
                root.findViewById(R.id.edit_info_progress_view),
                root.findViewById(R.id.edit_info_related_list),
                root.findViewById(R.id.edit_info_content_scroll),
                root.findViewById(R.id.edit_info_footer_text),
                root.findViewById(R.id.edit_info_footer_layout),
                root.findViewById(R.id.edit_info_side_text),
                root.findViewById(R.id.edit_info_reply_list),
                root.findViewById(R.id.edit_info_reply_count_text),
                root.findViewById(R.id.edit_info_reply_icon),
                root.findViewById(R.id.edit_info_photo_list),
                root.findViewById(R.id.edit_info_related_icon),
                root.findViewById(R.id.edit_info_third_app_layout),
                root.findViewById(R.id.edit_info_footer_bar),
                root.findViewById(R.id.edit_info_share_layout),
                root.findViewById(R.id.edit_info_more_text),
                root.findViewById(R.id.edit_info_side_bar),
                root.findViewById(R.id.edit_info_extra_text));
    }
}
