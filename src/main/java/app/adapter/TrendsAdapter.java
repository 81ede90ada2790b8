/*
 * Feeds a RecyclerView in one of two layouts fixed by the constructor: a three-column grid of
 * image URLs with optional padding tiles (mode 0), or a list of Trends cards (mode 1).
 * onCreateViewHolder and onBindViewHolder both switch on that mode, so one adapter only ever
 * builds one kind of holder. Mode 0 gets its host, list and click dispatcher from the constructor.
 * Mode 1 reads its list, host, listeners and owner id from public fields that the caller assigns
 * before the list is shown. The items list is read live on every count and bind.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import api.callbacks.DispatchHolder;
import app.image2.FourCornerRoundedTransformation;
import app.ui.banner.AboutBinding;
import app.ui4.AppUtils2;
import ui.click.ClickDispatcher;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dx.prilalia.fragment.TrendsClickListener;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.Trends;

import java.util.ArrayList;
import java.util.List;

public final class TrendsAdapter extends RecyclerView.Adapter {
    /**
     * Target image width in pixels. In mode 0, a value of 0 or less keeps the layout's own sizes.
     * Mode 1 always uses it to work out card heights, so 0 there gives zero-height covers.
     */
    public int imageWidth;
    /**
     * Its type depends on the mode: mode 0 casts it to Trends to tag the padding tiles, and mode 1
     * casts it to TrendsClickListener for the edit buttons.
     */
    public Object trendsItem;
    public final int mode;
    /**
     * In mode 0 this is the ClickDispatcher built by the constructor. In mode 1 it is cast to a
     * String user id, and a null value hides every edit button.
     */
    public Object clickHandler;
    /**
     * Passed to the image loaders; mode 1 casts it to TrendsFragment, so there it must be one.
     */
    public Object host;
    /**
     * In mode 0, being non-null turns on grid padding and handles clicks on the padding tiles. In
     * mode 1 it must be a TrendsClickListener and handles clicks on whole cards.
     */
    public View.OnClickListener footerClickListener;
    /**
     * Holds String URLs in mode 0 and Trends objects in an ArrayList in mode 1. The reference is
     * kept, not copied.
     */
    public List items;

    public TrendsAdapter() {
        // Mode 1 starts with no list, so items must be assigned before getItemCount is first
        // called.
        this.mode = 1;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                if (this.footerClickListener != null) {
                    // pad the grid up to full rows of three
                    int size = this.items.size();
                    // For 7 URLs, 7 % 3 is 1, so the count is (2 + 1) * 3 = 9, which adds two
                    // padding tiles; 6 URLs stay 6 and an empty list stays 0.
                    return size % 3 > 0 ? (size / 3 + 1) * 3 : size;
                } else {
                    return this.items.size();
                }
            default:
                // The cast means that in mode 1 items must be an ArrayList.
                return ((ArrayList) this.items).size();
        }
    }

    public TrendsAdapter(Object host, List items) {
        super();
        this.mode = 0;
        // Built once and shared by every photo tile; each tile's position tag is what sets one
        // apart from another.
        this.clickHandler = new ClickDispatcher(this, 15);
        this.host = host;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                PhotoHolder3 photoHolder = (PhotoHolder3) holder;
                List photos = this.items;
                // Positions at or past the list size exist only when footerClickListener pads the
                // grid, so the else branch covers every padding tile and binds each one the same
                // way.
                if (position < photos.size()) {
                    String url = (String) photos.get(position);
                    ((RelativeLayout) photoHolder.binding.primary).setTag(position);
                    ((RelativeLayout) photoHolder.binding.primary).setOnClickListener((ClickDispatcher) this.clickHandler);
                    // The height keeps a 3:4 ratio using integer math: width 300 gives 400, and
                    // width 301 gives 1204 / 3 = 401.
                    int width = this.imageWidth;
                    if (width > 0) {
                        ((ImageView) photoHolder.binding.secondary).getLayoutParams().width = width;
                        ((ImageView) photoHolder.binding.secondary).getLayoutParams().height = this.imageWidth * 4 / 3;
                    }

                    CommonUtils2.loadImageWithOptions(this.host, url, 2131231086, (ImageView) photoHolder.binding.secondary, 14);
                } else if (this.footerClickListener != null) {
                    ((RelativeLayout) photoHolder.binding.primary).setTag((Trends) this.trendsItem);
                    ((RelativeLayout) photoHolder.binding.primary).setOnClickListener(this.footerClickListener);
                    // Uses the same sizing rule as the photo tiles so the padding tiles line up
                    // with them.
                    int width = this.imageWidth;
                    if (width > 0) {
                        ((ImageView) photoHolder.binding.secondary).getLayoutParams().width = width;
                        ((ImageView) photoHolder.binding.secondary).getLayoutParams().height = this.imageWidth * 4 / 3;
                    }

                    ((ImageView) photoHolder.binding.secondary).setImageResource(2131232823);
                }
                return;
            default:
                // Mode 1 has no padding, so each position maps directly to one Trends object.
                Trends trends = (Trends) ((ArrayList) this.items).get(position);
                TitleHolder3 trendHolder = (TitleHolder3) holder;
                ((ConstraintLayout) trendHolder.binding.root).setTag(position);
                ((ConstraintLayout) trendHolder.binding.root).setOnClickListener((TrendsClickListener) this.footerClickListener);
                // Only the first two cards show the divider. Visibility is set in both branches
                // because recycled holders would otherwise keep an earlier card's state.
                if (position < 2) {
                    trendHolder.binding.divider.setVisibility(View.VISIBLE);
                } else {
                    trendHolder.binding.divider.setVisibility(View.GONE);
                }

                int height;
                // The height keeps the image's aspect at imageWidth: an image 600 wide and 800
                // high with imageWidth 300 gives 800 * 300 / 600 = 400. With no width known it
                // falls back to 1.5 times imageWidth, so 300 gives 450.
                if (trends.getImg_w() > 0) {
                    height = trends.getImg_h() * this.imageWidth / trends.getImg_w();
                } else {
                    height = (int) ((float) this.imageWidth * 1.5F);
                }

                ((ImageView) trendHolder.binding.coverImage).getLayoutParams().height = height;
                ((ImageView) trendHolder.binding.coverImage).setLayoutParams(((ImageView) trendHolder.binding.coverImage).getLayoutParams());
                // Trend type 5 takes the first entry of its content list, which must then be
                // non-empty; all other types use the thumbnail.
                String fileUrl;
                if (trends.getTrend_type() == 5) {
                    fileUrl = trends.getTrend_content().get(0).getFile_url();
                } else {
                    fileUrl = trends.getThumb();
                }
                if (trends.getTrend_type() == 4) {
                    ((ImageView) trendHolder.binding.playIcon).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) trendHolder.binding.playIcon).setVisibility(View.GONE);
                }

                // A null or empty title hides the text view, so a recycled card never shows an
                // earlier title.
                String title = trends.getTrend_title();
                if (!TextUtils.isEmpty(title)) {
                    ((TextView) trendHolder.binding.titleText).setText(title);
                    ((TextView) trendHolder.binding.titleText).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) trendHolder.binding.titleText).setVisibility(View.GONE);
                }

                ((TextView) trendHolder.binding.playsText).setText(trends.getPlays_number());
                // When getRequestManager returns null, no image load is started for this card.
                RequestManager requestManager = CommonUtils2.getRequestManager((TrendsFragment) this.host);
                if (requestManager != null) {
                    // A URL ending in .gif also asks for PREFER_ARGB_8888 decoding, and a null URL
                    // takes the plain path. Apart from that, the two requests are the same.
                    if (fileUrl == null || !fileUrl.endsWith(".gif")) {
                        requestManager.as(Drawable.class).load(fileUrl).placeholder(0).transform(new CenterCrop(), new FourCornerRoundedTransformation(8.0F, 8.0F, 0.0F, 0.0F)).into((ImageView) trendHolder.binding.coverImage);
                    } else {
                        requestManager.as(Drawable.class).load(fileUrl).format(DecodeFormat.PREFER_ARGB_8888).placeholder(0).transform(new CenterCrop(), new FourCornerRoundedTransformation(8.0F, 8.0F, 0.0F, 0.0F)).into((ImageView) trendHolder.binding.coverImage);
                    }
                }

                // The edit button appears only when the trend's user_id matches the id held in
                // clickHandler.
                if (this.clickHandler != null && ((String) this.clickHandler).equals(trends.getUser_id())) {
                    ((ImageView) trendHolder.binding.editButton).setVisibility(View.VISIBLE);
                    ((ImageView) trendHolder.binding.editButton).setTag(position);
                    ((ImageView) trendHolder.binding.editButton).setOnClickListener((TrendsClickListener) this.trendsItem);
                } else {
                    ((ImageView) trendHolder.binding.editButton).setVisibility(View.GONE);
                }

                // Status 1 hides the label with INVISIBLE, so it keeps its space. Statuses 2 and 3
                // each set their own text and background. Any other value leaves the label as it
                // was last bound.
                int checkStatus = trends.getCheck_status();
                if (checkStatus == 1) {
                    ((TextView) trendHolder.binding.statusText).setVisibility(View.INVISIBLE);
                } else if (checkStatus == 2) {
                    ((TextView) trendHolder.binding.statusText).setText("\u5ba1\u6838\u4e2d");
                    ((TextView) trendHolder.binding.statusText).setBackgroundResource(2131231248);
                    ((TextView) trendHolder.binding.statusText).setVisibility(View.VISIBLE);
                } else if (checkStatus == 3) {
                    ((TextView) trendHolder.binding.statusText).setText("\u672a\u901a\u8fc7");
                    ((TextView) trendHolder.binding.statusText).setBackgroundResource(2131231249);
                    ((TextView) trendHolder.binding.statusText).setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type argument is not used to choose anything; only the mode decides which
        // layout and holder are built.
        switch (this.mode) {
            case 0:
                View photoView = CallUtils2.inflateView(parent, 2131493468, parent, false);
                ImageView imageView = (ImageView) AppUtils2.findChildViewById(2131297831, photoView);
                // The tile cannot be bound without its image view, so creation stops with that
                // view's resource name in the message.
                if (imageView == null) {
                    String resourceName = photoView.getResources().getResourceName(2131297831);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                // onBindViewHolder casts the binding's primary to RelativeLayout and its secondary
                // to ImageView, so those fields must end up holding the root and image passed
                // here.
                DispatchHolder photoBinding = new DispatchHolder(19, (RelativeLayout) photoView, imageView, false);
                PhotoHolder3 photoHolder = new PhotoHolder3((RelativeLayout) photoView);
                photoHolder.binding = photoBinding;
                return photoHolder;
            default:
                // Each required child is looked up in turn. The first one missing puts its id into
                // viewType, used here as scratch, and control drops out of the nesting to the
                // throw below.
                View trendView = CallUtils2.inflateView(parent, 2131493470, parent, false);
                TextView titleView = (TextView) AppUtils2.findChildViewById(2131296860, trendView);
                if (titleView == null) {
                    viewType = 2131296860;
                } else {
                    View dividerView = AppUtils2.findChildViewById(2131297179, trendView);
                    if (dividerView == null) {
                        viewType = 2131297179;
                    } else {
                        ImageView coverView = (ImageView) AppUtils2.findChildViewById(2131297240, trendView);
                        if (coverView == null) {
                            viewType = 2131297240;
                        } else {
                            ImageView editView = (ImageView) AppUtils2.findChildViewById(2131298162, trendView);
                            if (editView == null) {
                                viewType = 2131298162;
                            } else {
                                TextView playsView = (TextView) AppUtils2.findChildViewById(2131298258, trendView);
                                if (playsView == null) {
                                    viewType = 2131298258;
                                } else {
                                    TextView statusView = (TextView) AppUtils2.findChildViewById(2131298695, trendView);
                                    if (statusView == null) {
                                        viewType = 2131298695;
                                    } else {
                                        ImageView playIconView = (ImageView) AppUtils2.findChildViewById(2131298842, trendView);
                                        if (playIconView == null) {
                                            viewType = 2131298842;
                                        } else {
                                            AboutBinding trendBinding = new AboutBinding((ConstraintLayout) trendView, titleView, dividerView, coverView, editView, playsView, statusView, playIconView);
                                            // AboutBinding binds by view name; this item's ids name none of its slots, so they are filled here.
                                            trendBinding.titleText = titleView;
                                            trendBinding.divider = dividerView;
                                            trendBinding.coverImage = coverView;
                                            trendBinding.editButton = editView;
                                            trendBinding.playsText = playsView;
                                            trendBinding.statusText = statusView;
                                            trendBinding.playIcon = playIconView;
                                            TitleHolder3 trendHolder = new TitleHolder3((ConstraintLayout) trendView);
                                            trendHolder.binding = trendBinding;
                                            return trendHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a child is missing, and viewType then holds that child's id;
                // for example, a missing cover view reports the resource name for 2131297240.
                String resourceName = trendView.getResources().getResourceName(viewType);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
