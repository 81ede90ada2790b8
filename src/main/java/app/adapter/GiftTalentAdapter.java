/*
 * Runs in one of two modes fixed by kind at construction: kind 0 shows Gift items with an optional
 * trailing footer row, and any other kind shows TalentRecode items. getItemCount and
 * getItemViewType decide how many rows exist and which one is the footer, onCreateViewHolder
 * inflates a layout per mode and view type, and onBindViewHolder fills it. One clickListener
 * serves every row, so it must tell rows apart by tag: gift rows carry their position as an
 * Integer, talent rows carry the TalentRecode, and the footer gets no tag.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.TalentRecode;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.HeaderBinding;
import api.callbacks.DispatchHolder;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import config.AppConfig;
import app.geometry.DayRecommendBinding;
import app.ui4.AppUtils2;
import app.util4.Mappings;

public final class GiftTalentAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects gift mode; every other value selects talent-record mode in all four adapter
     * methods.
     */
    public final int kind;
    /**
     * Passed to the CommonUtils2 image loaders; its expected type is decided by those loaders.
     */
    public final Object context;
    /**
     * Kept by reference, so changes the caller makes to the list show up after a notify call.
     */
    public final List items;
    /**
     * Starts false. In gift mode it adds the footer row; in talent mode it picks between two row
     * backgrounds instead.
     */
    public boolean showFooter;
    public View.OnClickListener clickListener;

    /**
     * The list is stored without copying, so the adapter and the caller share one list.
     */
    public GiftTalentAdapter(Object context, List list, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                // Setting false here matches the field's default, so every kind starts with
                // showFooter false.
                this.showFooter = false;
                this.context = context;
                this.items = list;
                return;
            default:
                new ArrayList(0);
                this.context = context;
                this.items = list;
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Talent mode always shows exactly one row per record.
        switch (this.kind) {
            case 0:
                // With the footer on, the count is one past the list: 5 gifts give 6 rows, and
                // position 5 becomes the footer.
                if (this.showFooter) {
                    return this.items.size() + 1;
                }
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // Positions past the gift list are the footer (type 1)
    @Override
    public int getItemViewType(int i) {
        switch (this.kind) {
            case 0:
                return i < this.items.size() ? 0 : 1;
            default:
                // Talent mode returns the default type 0; onCreateViewHolder ignores it in that
                // mode.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                if (!(viewHolder instanceof GiftViewHolder)) {
                    // The footer row receives the shared listener without a tag, which is how the
                    // listener can tell it from gift rows.
                    if (viewHolder instanceof EmptyViewHolder) {
                        ((RelativeLayout) ((EmptyViewHolder) viewHolder).binding.primary).setOnClickListener(this.clickListener);
                        return;
                    }
                    return;
                } else {
                    // Only positions below items.size() reach here, because getItemViewType sends
                    // the footer position to an EmptyViewHolder.
                    Gift gift = (Gift) this.items.get(i);
                    GiftViewHolder giftViewHolder = (GiftViewHolder) viewHolder;
                    // The position, not the Gift, is the tag, so the listener must look the gift
                    // up in items.
                    giftViewHolder.binding.container.setTag(Integer.valueOf(i));
                    HeaderBinding headerBinding = giftViewHolder.binding;
                    // Each bind re-sets the listener, so a listener assigned after rows were
                    // created reaches them once they are bound again.
                    headerBinding.container.setOnClickListener(this.clickListener);
                    CommonUtils2.loadImageWithPlaceholder(this.context, gift.getImg_url(), 2131231508, headerBinding.avatar);
                    headerBinding.nameText.setText(gift.getName());
                    // The count is shown with an "x" prefix, for example goods_count 3 gives "x3".
                    headerBinding.timeText.setText("x" + gift.getGoods_count());
                    return;
                }
            default:
                // Talent rows assume every holder is a TalentRecordViewHolder, which holds because
                // this mode creates no other holder.
                TalentRecode talentRecode = (TalentRecode) this.items.get(i);
                TalentRecordViewHolder talentRecordViewHolder = (TalentRecordViewHolder) viewHolder;
                // Both branches set a background so a recycled row never keeps the other one.
                if (this.showFooter) {
                    ((ConstraintLayout) talentRecordViewHolder.binding.contentLayout).setBackgroundResource(2131232770);
                } else {
                    ((ConstraintLayout) talentRecordViewHolder.binding.contentLayout).setBackgroundResource(2131232771);
                }
                String icon = talentRecode.getIcon();
                // An icon not starting with "http" is combined with AppConfig.ossUrlPrefix through
                // Mappings.appendBoth. Values starting with "http" or "https" are used as they
                // are, and null goes to the loader unchanged.
                if (icon != null && !icon.startsWith("http")) {
                    StringBuilder sb = new StringBuilder();
                    icon = Mappings.appendBoth(sb, AppConfig.ossUrlPrefix, icon);
                }
                Object context = this.context;
                ImageView imageView = (ImageView) talentRecordViewHolder.binding.iconImage;
                CommonUtils2.loadImageSimple(context, icon, imageView);
                // The price text joins price and duration with "/" and a fixed suffix, for example
                // price 50 and duration 30 give "50/30" followed by that suffix.
                DayRecommendBinding dayRecommendBinding = talentRecordViewHolder.binding;
                ((TextView) dayRecommendBinding.nameText).setText(talentRecode.getName());
                ((TextView) dayRecommendBinding.priceText).setText(talentRecode.getPrice() + "/" + talentRecode.getDuration() + "分钟");
                ((TextView) dayRecommendBinding.descriptionText).setText(talentRecode.getDescription());
                ((TextView) dayRecommendBinding.goodNumText).setText(String.valueOf(talentRecode.getGood_num()));
                String label = talentRecode.getLabel();
                // Null or empty labels hide all three tag views; INVISIBLE keeps their space in
                // the row.
                if (label == null || label.length() == 0) {
                    ((TextView) dayRecommendBinding.tag1Text).setVisibility(View.INVISIBLE);
                    ((TextView) dayRecommendBinding.tag2Text).setVisibility(View.INVISIBLE);
                    ((TextView) dayRecommendBinding.tag3Text).setVisibility(View.INVISIBLE);
                } else {
                    // String.split drops trailing empty pieces, so "a,b" shows two tags and hides
                    // the third, "a,," counts as one tag, ",a" shows an empty first tag, and
                    // pieces after the third are ignored.
                    String[] split = label.split(",");
                    int length = split.length;
                    // Each tag view is set VISIBLE or INVISIBLE on every bind, so recycled rows
                    // never show tags from an earlier record.
                    if (length >= 1) {
                        TextView textView = (TextView) dayRecommendBinding.tag1Text;
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(split[0]);
                    } else {
                        ((TextView) dayRecommendBinding.tag1Text).setVisibility(View.INVISIBLE);
                    }
                    if (length >= 2) {
                        TextView textView2 = (TextView) dayRecommendBinding.tag2Text;
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(split[1]);
                    } else {
                        ((TextView) dayRecommendBinding.tag2Text).setVisibility(View.INVISIBLE);
                    }
                    if (length >= 3) {
                        TextView textView3 = (TextView) dayRecommendBinding.tag3Text;
                        textView3.setVisibility(View.VISIBLE);
                        textView3.setText(split[2]);
                    } else {
                        ((TextView) dayRecommendBinding.tag3Text).setVisibility(View.INVISIBLE);
                    }
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) dayRecommendBinding.contentLayout;
                // The record itself is the tag, unlike gift rows, which carry a position.
                constraintLayout.setTag(talentRecode);
                constraintLayout.setOnClickListener(this.clickListener);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // In gift mode view type 0 builds a gift row and type 1 the footer.
        switch (this.kind) {
            case 0:
                if (i == 0) {
                    View inflateView = CallUtils2.inflateView(viewGroup, 2131493376, viewGroup, false);
                    // missingId2 always holds the ID being looked up, so the exception names the
                    // first absent child.
                    int missingId2 = 2131297090;
                    ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297090, inflateView);
                    if (imageView != null) {
                        missingId2 = 2131297095;
                        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297095, inflateView);
                        if (textView != null) {
                            missingId2 = 2131297096;
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297096, inflateView);
                            if (textView2 != null) {
                                // The inflated root must be a RelativeLayout; it becomes both the
                                // holder's itemView and the binding root.
                                RelativeLayout relativeLayout = (RelativeLayout) inflateView;
                                HeaderBinding headerBinding = new HeaderBinding(relativeLayout, imageView, textView, textView2);
                                GiftViewHolder giftViewHolder = new GiftViewHolder(relativeLayout);
                                giftViewHolder.binding = headerBinding;
                                return giftViewHolder;
                            }
                        }
                    }
                    // A layout missing any of the three children fails here with the resource
                    // name.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId2)));
                }
                if (i == 1) {
                    View inflateView2 = CallUtils2.inflateView(viewGroup, 2131493377, viewGroup, false);
                    int missingId3 = 2131297090;
                    // The footer keeps only this first child in its DispatchHolder; the second
                    // child is checked for presence only.
                    View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(2131297090, inflateView2);
                    if (findViewByIdRecursive != null) {
                        missingId3 = 2131297095;
                        if (((TextView) AppUtils2.findViewByIdRecursive(2131297095, inflateView2)) != null) {
                            RelativeLayout relativeLayout2 = (RelativeLayout) inflateView2;
                            DispatchHolder dispatchHolder = new DispatchHolder(18, relativeLayout2, findViewByIdRecursive, false);
                            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(relativeLayout2);
                            emptyViewHolder.binding = dispatchHolder;
                            return emptyViewHolder;
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflateView2.getResources().getResourceName(missingId3)));
                }
                // Unknown view types give null; getItemViewType only yields 0 and 1 in this mode.
                return null;
            default:
                // Talent rows ignore the view type and always use this layout, looking up eleven
                // children in a fixed order.
                View inflateView3 = CallUtils2.inflateView(viewGroup, 2131493447, viewGroup, false);
                int missingId4 = R.id.content_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(R.id.content_layout, inflateView3);
                if (constraintLayout != null) {
                    missingId4 = 2131296860;
                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131296860, inflateView3);
                    if (textView3 != null) {
                        missingId4 = 2131297116;
                        TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131297116, inflateView3);
                        if (textView4 != null) {
                            missingId4 = R.id.icon;
                            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.icon, inflateView3);
                            if (imageView2 != null) {
                                missingId4 = 2131297368;
                                // This child is only required to exist and is not passed to the
                                // binding.
                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131297368, inflateView3)) != null) {
                                    missingId4 = 2131297637;
                                    TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView3);
                                    if (textView5 != null) {
                                        missingId4 = 2131297885;
                                        TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131297885, inflateView3);
                                        if (textView6 != null) {
                                            missingId4 = 2131298480;
                                            TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131298480, inflateView3);
                                            if (textView7 != null) {
                                                missingId4 = 2131298481;
                                                TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131298481, inflateView3);
                                                if (textView8 != null) {
                                                    missingId4 = 2131298482;
                                                    TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131298482, inflateView3);
                                                    if (textView9 != null) {
                                                        missingId4 = 2131298525;
                                                        // The last lookup is likewise a presence check; the
                                                        // binding gets the root, the content layout and
                                                        // eight further views.
                                                        if (((TextView) AppUtils2.findViewByIdRecursive(2131298525, inflateView3)) != null) {
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) inflateView3;
                                                            DayRecommendBinding dayRecommendBinding = new DayRecommendBinding(relativeLayout3, constraintLayout, textView3, textView4, imageView2, textView5, textView6, textView7, textView8, textView9);
                                                            TalentRecordViewHolder talentRecordViewHolder = new TalentRecordViewHolder(relativeLayout3);
                                                            talentRecordViewHolder.binding = dayRecommendBinding;
                                                            return talentRecordViewHolder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId4 at this point names the first lookup that returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView3.getResources().getResourceName(missingId4)));
        }
    }
}
