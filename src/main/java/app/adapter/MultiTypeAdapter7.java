/*
 * Serves several unrelated RecyclerView lists from one class, and the int kind fixed at
 * construction picks the behaviour of every callback. Each callback switches on kind: getItemCount
 * and getItemViewType decide how many rows exist and whether an extra header, footer, add or
 * banner row follows the data, onCreateViewHolder inflates a layout and checks its required child
 * views, and onBindViewHolder fills that holder from the data list. The public fields host, items,
 * selected and updating are read by all callbacks, and what they mean depends on kind: host is
 * cast to a click listener, items to the owner for image loading, selected to the data list, and
 * updating switches extra rows or alternate text. Callers fill these fields before RecyclerView
 * first asks for a count, since the adapter does not watch them for changes.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.RecentUser;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.Trends;
import com.hjq.shape.view.ShapeView;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewHelper;
import ui.click.ClickDispatcher;
import app.talent.MenuClickListener;
import app.binding2.CodecWrapper;
import app.binding2.ItemRowBinding2;
import app.binding2.LabelBinding;
import app.binding2.TitleRowBinding;
import app.binding2.BlurInfoBinding;
import app.common.CommonUtils2;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;
import app.util4.Mappings;
import app.viewutil.TaggedWrapper;
import com.prilalia.activity.EditInfoClickListener;
import com.prilalia.activity.GenericClickListener;
import com.prilalia.activity.HomePageOldClickListener2;
import com.dx.prilalia.fragment.GiftRecordFragment;
import config.AppConfig;

/**
 * One adapter for several lists; {@code kind} picks the list it serves
 * (kind 5, the navigation menu list, was a copy of Material internals: MultiTypeAdapter7LibraryCopies).
 */
public final class MultiTypeAdapter7 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per instance; kinds 0 to 4 each have their own branches, and any other value falls
     * into the default branches of every switch.
     */
    public final int kind;
    /**
     * Cast at bind time to the listener type the kind expects: HomePageOldClickListener2 for kind
     * 0, ClickDispatcher for 1, EditInfoClickListener for 2, GenericClickListener for 3 and
     * MenuClickListener for 4; a host of another type throws ClassCastException when such a row is
     * bound.
     */
    public Object host;
    /**
     * Passed as the first argument to the image helpers in kinds 0 and 1, cast to
     * GiftRecordFragment in kind 3, and for kinds outside 0 to 4 counted as an ArrayList by
     * getItemCount.
     */
    public Object items;
    /**
     * The row data: Trends for kind 0, RecentUser for 1, DictItem for 2, TalentOrder for 3 and
     * String for 4; kinds 1 and 3 cast it to ArrayList, the others to List.
     */
    public Object selected;
    /**
     * A per-kind switch: kind 0 adds a footer, kinds 2 and 4 drop their trailing extra row, kind 1
     * picks named visitor text and a circular avatar, and kind 3 picks income over expense.
     */
    public boolean updating;



    /**
     * Leaves host, items, selected and updating at null and false, so the caller sets them before
     * attaching; only kind 1 counts a null list, as a lone header row.
     */
    public MultiTypeAdapter7(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Stores the first argument in items and the list in selected.
     */
    public MultiTypeAdapter7(Object videoToneItems, List dataList, int kind) {
        super();
        this.kind = kind;
        // Kind 4 and all other kinds store the same fields; kind 4 also resets updating, which is
        // already false on a new instance, so its banner row is counted.
        switch (kind) {
            case 4:
                this.updating = false;
                this.items = videoToneItems;
                // A null list becomes an empty ArrayList, so later size and get calls find a list,
                // and the ArrayList casts in kinds 1 and 3 succeed.
                if (dataList != null) {
                    this.selected = dataList;
                    return;
                } else {
                    this.selected = new ArrayList(0);
                    return;
                }
            case 5:
            default:
                this.items = videoToneItems;
                if (dataList != null) {
                    this.selected = dataList;
                    return;
                } else {
                    this.selected = new ArrayList(0);
                    return;
                }
        }
    }

    @Override
    public final int getItemCount() {
        // Each row count must agree with getItemViewType and onBindViewHolder for the same kind,
        // since those map positions past the list to the extra row.
        switch (this.kind) {
            case 0:
                // With updating set, one row past the list holds the footer: 5 trends give 6 rows,
                // the footer at position 5.
                boolean hasMore = this.updating;
                List list = (List) this.selected;
                return hasMore ? list.size() + 1 : list.size();
            case 1:
                // Position 0 is always the header, so 3 visitors give 4 rows and a null list still
                // gives the lone header.
                ArrayList arrayList = (ArrayList) this.selected;
                if (arrayList != null) {
                    return arrayList.size() + 1;
                }
                return 1;
            case 2:
                // Here updating removes the trailing add row: 4 tags give 5 rows when it is false
                // and 4 when it is true.
                boolean full = this.updating;
                List tagList = (List) this.selected;
                return full ? tagList.size() : tagList.size() + 1;
            case 3:
                // One row per order, with no extra rows.
                return ((ArrayList) this.selected).size();
            case 4:
                // Unlike kind 0, the extra banner row is counted when updating is false: 3 strings
                // give 4 rows, 3 when updating.
                if (this.updating) {
                    return ((List) this.selected).size();
                }
                return ((List) this.selected).size() + 1;
            default:
                // Kinds outside 0 to 4 count the items field, not selected.
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                // With 5 trends, positions 0 to 4 are trend rows (type 0) and position 5 is the
                // footer (type 1).
                return position < ((List) this.selected).size() ? 0 : 1;
            case 1:
                // Only position 0 is the header; every later position is a visitor row.
                return position == 0 ? 0 : 1;
            case 4:
                // With 3 strings and updating false, position 3 is the banner (type 1); when
                // updating is true no position reaches the list size, so every row is type 0.
                if (this.updating || position != ((List) this.selected).size()) {
                    return 0;
                }
                return 1;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Assigned only inside the kind 3 date condition.
        String createdAtText;
        switch (this.kind) {
            case 0:
                // Trend rows and the footer are told apart by holder class, which follows from the
                // view type each position received.
                if (viewHolder instanceof TagHolder2) {
                    Trends trends = (Trends) ((List) this.selected).get(position);
                    TagHolder2 tagHolder2 = (TagHolder2) viewHolder;
                    // The root is tagged with its position and its click listener cleared, so a
                    // recycled holder carries no earlier root listener; taps are wired to the
                    // image instead.
                    CodecWrapper codecWrapper = tagHolder2.binding;
                    ((RelativeLayout) codecWrapper.primary).setTag(Integer.valueOf(position));
                    ((RelativeLayout) codecWrapper.primary).setOnClickListener(null);
                    int trend_type = trends.getTrend_type();
                    Object obj = this.items;
                    ImageView imageView = (ImageView) codecWrapper.tertiary;
                    ImageView imageView2 = (ImageView) codecWrapper.secondary;
                    // Types 3 and 4 load the thumbnail and show the overlay image; every other
                    // type loads the first entry of its content list, so such trends need at least
                    // one content item.
                    if (trend_type == 3 || trends.getTrend_type() == 4) {
                        CommonUtils2.loadImageWithOptions(obj, trends.getThumb(), 0, imageView2, 6);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        CommonUtils2.loadImageWithOptions(obj, trends.getTrend_content().get(0).getFile_url(), 0, imageView2, 6);
                        imageView.setVisibility(View.GONE);
                    }
                    // The image carries the whole Trends object as its tag and shares the host
                    // listener with the footer.
                    imageView2.setTag(trends);
                    imageView2.setOnClickListener((HomePageOldClickListener2) this.host);
                    return;
                }
                if (viewHolder instanceof FooterHolder3) {
                    FooterHolder3 footerHolder3 = (FooterHolder3) viewHolder;
                    footerHolder3.binding.titleView.setOnClickListener((HomePageOldClickListener2) this.host);
                    // The footer's fixed tag "more" differs from the Trends tags on trend images,
                    // though both use the same host listener.
                    footerHolder3.binding.titleView.setTag("more");
                    return;
                }
                // Holders of any other class are left unbound.
                return;
            case 1:
                // Header holders (SlotHolderEight) bind nothing; visitor rows read position - 1
                // because the header takes position 0, so position 1 shows the first visitor.
                if (!(viewHolder instanceof SlotHolderEight) && (viewHolder instanceof SlotHolderTwo)) {
                    ViewHelper viewHelper = ((SlotHolderTwo) viewHolder).binding;
                    RecentUser recentUser = (RecentUser) ((ArrayList) this.selected).get(position - 1);
                    // With updating, the line names the visitor before the visit count; otherwise
                    // it uses a fixed prefix with the count.
                    if (this.updating) {
                        ((TextView) viewHelper.data).setText(recentUser.getNickname() + "看了你" + recentUser.getVisit_counts() + "次");
                    } else {
                        ((TextView) viewHelper.data).setText("Ta看了你" + recentUser.getVisit_counts() + "次");
                    }
                    ((TextView) viewHelper.source).setText(recentUser.getUpdated_at());
                    // The same flag picks a circular or a rounded avatar; after that the extra
                    // image is hidden and the root gets the visitor id as tag with ClickDispatcher
                    // as listener.
                    if (this.updating) {
                        CommonUtils2.loadCropCircleImage(this.items, recentUser.getAvatar(), 2131230854, (ImageView) viewHelper.target);
                    } else {
                        CommonUtils2.loadRoundedImage(this.items, recentUser.getAvatar(), 2131230854, (ImageView) viewHelper.target);
                    }
                    ((ImageView) viewHelper.holder).setVisibility(View.GONE);
                    ((ConstraintLayout) viewHelper.host).setTag(recentUser.getId());
                    ((ConstraintLayout) viewHelper.host).setOnClickListener((ClickDispatcher) this.host);
                    return;
                }
                return;
            case 2:
                List list = (List) this.selected;
                // Positions inside the list are tag rows; the one position equal to the list size
                // is the add row counted while updating is false.
                if (position < list.size()) {
                    String dict_value = ((DictItem) list.get(position)).getDict_value();
                    TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
                    ItemRowBinding2 itemRowBinding2 = tagViewHolder.binding;
                    itemRowBinding2.labelView.setText(dict_value);
                    // Tag rows set no listener here; only the add row is wired to the host.
                    itemRowBinding2.iconView.setImageResource(2131232759);
                    return;
                }
                // Reached only at position list.size(), the add row that getItemCount appends when
                // updating is false.
                TagViewHolder addHolder = (TagViewHolder) viewHolder;
                ItemRowBinding2 addBinding = addHolder.binding;
                addBinding.labelView.setText("完善标签");
                addBinding.iconView.setImageResource(2131232755);
                EditInfoClickListener editInfoClickListener = (EditInfoClickListener) this.host;
                addBinding.rowLayout.setOnClickListener(editInfoClickListener);
                return;
            case 3:
                // Kind 3 binds one order per row with no extra rows, so the position indexes the
                // list directly.
                TalentOrder talentOrder = (TalentOrder) ((ArrayList) this.selected).get(position);
                LoadingHolder loadingHolder = (LoadingHolder) viewHolder;
                String icon = talentOrder.getIcon();
                // A null icon is passed through unchanged. Only a non-null value not starting with
                // "http" (which also covers "https") is combined with AppConfig.ossUrlPrefix.
                if (icon != null && !icon.startsWith("http")) {
                    icon = Mappings.appendBoth(new StringBuilder(), AppConfig.ossUrlPrefix, icon);
                }
                // items must be the GiftRecordFragment the image helpers load against; a cast
                // failure surfaces here.
                GiftRecordFragment fragment = (GiftRecordFragment) this.items;
                CommonUtils2.loadImageSimple(fragment, icon, (ImageView) loadingHolder.binding.coverImage);
                // Every order needs a non-null user for its avatar and nickname.
                CommonUtils2.loadCropCircleImage(fragment, talentOrder.getUser().getAvatar(), 0, (ImageView) loadingHolder.binding.avatar);
                ((TextView) loadingHolder.binding.titleText).setText(talentOrder.getName());
                loadingHolder.binding.nicknameText.setText(talentOrder.getUser().getNickname());
                ((TextView) loadingHolder.binding.quantityText).setText(talentOrder.getQuantity() + "单");
                ((TextView) loadingHolder.binding.durationText).setText(talentOrder.getDuration() + "分钟");
                // Dashes become slashes, so "a-b-c" shows as "a/b/c"; a null value leaves whatever
                // text the view already held.
                String created_at = talentOrder.getCreated_at();
                if (created_at != null && (createdAtText = created_at.replace("-", "/")) != null) {
                    ((TextView) loadingHolder.binding.createdAt).setText(createdAtText);
                }
                // updating selects the income figure and sets its label text; otherwise the
                // expense figure is shown and the label keeps the text it already had.
                if (this.updating) {
                    ((TextView) loadingHolder.binding.amountText).setText(talentOrder.getIncome_golds());
                    ((TextView) loadingHolder.binding.amountLabel).setText("收入:");
                } else {
                    ((TextView) loadingHolder.binding.amountText).setText(talentOrder.getExpend_golds());
                }
                String label = talentOrder.getLabel();
                TextView textView = (TextView) loadingHolder.binding.tagOne;
                TextView textView2 = (TextView) loadingHolder.binding.tagTwo;
                TextView textView3 = (TextView) loadingHolder.binding.tagThree;
                // A non-empty label is split on commas and fills up to three tag views in order;
                // views past the parts become INVISIBLE, keeping their space. For "x,y" the first
                // two show x and y and the third is hidden; parts past the third are not shown.
                if (label != null && label.length() != 0) {
                    String[] split = label.split(",");
                    // String.split drops trailing empty parts, so "x,," gives length 1 and only
                    // the first tag shows.
                    int length = split.length;
                    if (length >= 1) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(split[0]);
                    } else {
                        textView.setVisibility(View.INVISIBLE);
                    }
                    if (length >= 2) {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(split[1]);
                    } else {
                        textView2.setVisibility(View.INVISIBLE);
                    }
                    if (length >= 3) {
                        textView3.setVisibility(View.VISIBLE);
                        textView3.setText(split[2]);
                    } else {
                        textView3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // A null or empty label hides all three tag views.
                    textView.setVisibility(View.INVISIBLE);
                    textView2.setVisibility(View.INVISIBLE);
                    textView3.setVisibility(View.INVISIBLE);
                }
                // The status picks the status text, its colour and which action control is
                // visible; the two modes of updating differ for statuses 0 and 1.
                int status = talentOrder.getStatus();
                TextView textView4 = loadingHolder.binding.actionText;
                TextView textView5 = (TextView) loadingHolder.binding.statusText;
                Button button = (Button) loadingHolder.binding.actionButton;
                LinearLayout linearLayout = (LinearLayout) loadingHolder.binding.actionLayout;
                // Status 0: with updating the action layout is hidden and the button shown;
                // otherwise the layout shows with fixed prompt text and the button is hidden.
                if (status == 0) {
                    textView5.setText("未开始");
                    textView5.setTextColor(-35034);
                    if (this.updating) {
                        linearLayout.setVisibility(View.GONE);
                        button.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        textView4.setText("拨打视频开始互动");
                        button.setVisibility(View.GONE);
                    }
                } else if (status == 1) {
                    textView5.setText("已完成");
                    textView5.setTextColor(-13421773);
                    if (this.updating) {
                        linearLayout.setVisibility(View.VISIBLE);
                        textView4.setText("视频回拨");
                        button.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout.setVisibility(View.GONE);
                        button.setVisibility(View.VISIBLE);
                    }
                } else if (status == 2) {
                    textView5.setText("已结算");
                    textView5.setTextColor(-13421773);
                    linearLayout.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                }
                ImageView imageView3 = (ImageView) loadingHolder.binding.statusIcon;
                // The status icon shows only for statuses 1 and 2.
                if (status == 1 || status == 2) {
                    imageView3.setVisibility(View.VISIBLE);
                } else {
                    imageView3.setVisibility(View.GONE);
                }
                // The layout and the button both carry the order as tag and share the host
                // listener, and are wired even while hidden.
                linearLayout.setTag(talentOrder);
                linearLayout.setOnClickListener((GenericClickListener) this.host);
                button.setTag(talentOrder);
                button.setOnClickListener((GenericClickListener) this.host);
                return;
            case 4:
                // The banner's label gets the host listener; string rows only show their text.
                if (viewHolder instanceof BannerHolder) {
                    ((BannerHolder) viewHolder).binding.labelText.setOnClickListener((MenuClickListener) this.host);
                    return;
                } else {
                    if (viewHolder instanceof TagHolder) {
                        ((TextView) ((TagHolder) viewHolder).binding.value).setText((String) ((List) this.selected).get(position));
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                if (viewType == 0) {
                    // The layout is inflated without attaching to the parent, as RecyclerView
                    // requires for item views.
                    View inflaterView = CallUtils2.inflateView(viewGroup,  2131493379, viewGroup, false);
                    // missingId names the failed lookup: it starts at the first id and moves to
                    // the second only once the first child is found.
                    int missingId =  2131297240;
                    ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive( 2131297240, inflaterView);
                    if (imageView != null) {
                        int secondId =  2131297860;
                        ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive( 2131297860, inflaterView);
                        if (imageView2 != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) inflaterView;
                            CodecWrapper codecWrapper = new CodecWrapper(relativeLayout, imageView, imageView2, 3);
                            TagHolder2 tagHolder2 = new TagHolder2(relativeLayout);
                            tagHolder2.binding = codecWrapper;
                            return tagHolder2;
                        }
                        missingId = secondId;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflaterView.getResources().getResourceName(missingId)));
                }
                // Types other than 0 and 1 get no holder.
                if (viewType != 1) {
                    return null;
                }
                View inflaterView2 = CallUtils2.inflateView(viewGroup,  2131493380, viewGroup, false);
                int titleId =  2131298740;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive( 2131298740, inflaterView2);
                if (textView != null) {
                    FooterHolder3 footerHolder3 = new FooterHolder3((RelativeLayout) inflaterView2);
                    footerHolder3.binding = new TitleRowBinding((RelativeLayout) inflaterView2, textView);
                    return footerHolder3;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflaterView2.getResources().getResourceName(titleId)));
            case 1:
                if (viewType == 0) {
                    View inflaterView3 = CallUtils2.inflateView(viewGroup,  2131493433, viewGroup, false);
                    int headerTextId =  2131298525;
                    // The header's text view is only checked for presence; the holder keeps just
                    // the root, matching the bind step, which sets nothing on it.
                    if (((TextView) AppUtils2.findViewByIdRecursive( 2131298525, inflaterView3)) != null) {
                        return new SlotHolderEight((ConstraintLayout) inflaterView3);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflaterView3.getResources().getResourceName(headerTextId)));
                }
                if (viewType != 1) {
                    return null;
                }
                View inflaterView4 = CallUtils2.inflateView(viewGroup,  2131493432, viewGroup, false);
                // itemMissingId moves forward before each lookup, so the exception names the first
                // absent child of the five checked.
                int itemMissingId =  2131296469;
                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive( 2131296469, inflaterView4);
                if (imageView3 != null) {
                    int secondImageId =  2131297240;
                    ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive( 2131297240, inflaterView4);
                    if (imageView4 != null) {
                        itemMissingId =  2131297637;
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive( 2131297637, inflaterView4);
                        if (textView2 != null) {
                            itemMissingId =  2131297773;
                            // This image is required but not passed to ViewHelper.
                            if (((ImageView) AppUtils2.findViewByIdRecursive( 2131297773, inflaterView4)) != null) {
                                itemMissingId =  R.id.time;
                                TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive( R.id.time, inflaterView4);
                                if (textView3 != null) {
                                    SlotHolderTwo slotHolderTwo = new SlotHolderTwo((ConstraintLayout) inflaterView4);
                                    slotHolderTwo.binding = new ViewHelper((ConstraintLayout) inflaterView4, imageView3, imageView4, textView2, textView3);
                                    return slotHolderTwo;
                                }
                            }
                        }
                    } else {
                        itemMissingId = secondImageId;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflaterView4.getResources().getResourceName(itemMissingId)));
            case 2:
                // One layout serves every view type, since getItemViewType returns only 0 here;
                // tag and add rows differ only in what the bind step sets.
                View inflaterView5 = CallUtils2.inflateView(viewGroup,  2131493444, viewGroup, false);
                int tagMissingId =  2131298495;
                TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive( 2131298495, inflaterView5);
                if (textView4 != null) {
                    tagMissingId =  2131298525;
                    ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive( 2131298525, inflaterView5);
                    if (imageView5 != null) {
                        TagViewHolder tagViewHolder = new TagViewHolder((RelativeLayout) inflaterView5);
                        tagViewHolder.binding = new ItemRowBinding2(imageView5, (RelativeLayout) inflaterView5, textView4);
                        return tagViewHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflaterView5.getResources().getResourceName(tagMissingId)));
            case 3:
                // Children are looked up in a fixed order with orderMissingId updated first, so
                // the exception names the earliest missing one; the ShapeView, the Guideline and
                // two of the text views are checked but not passed to BlurInfoBinding.
                View inflaterView6 = CallUtils2.inflateView(viewGroup,  2131493449, viewGroup, false);
                int orderMissingId =  2131296469;
                ImageView imageView6 = (ImageView) AppUtils2.findViewByIdRecursive( 2131296469, inflaterView6);
                if (imageView6 != null) {
                    orderMissingId =  2131296501;
                    if (((ShapeView) AppUtils2.findViewByIdRecursive( 2131296501, inflaterView6)) != null) {
                        orderMissingId =  2131296625;
                        TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive( 2131296625, inflaterView6);
                        if (textView5 != null) {
                            orderMissingId =  2131296642;
                            LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive( 2131296642, inflaterView6);
                            if (linearLayout != null) {
                                orderMissingId =  2131296708;
                                Button button = (Button) AppUtils2.findViewByIdRecursive( 2131296708, inflaterView6);
                                if (button != null) {
                                    orderMissingId =  2131296833;
                                    TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive( 2131296833, inflaterView6);
                                    if (textView6 != null) {
                                        orderMissingId =  2131297027;
                                        ImageView imageView7 = (ImageView) AppUtils2.findViewByIdRecursive( 2131297027, inflaterView6);
                                        if (imageView7 != null) {
                                            orderMissingId =  2131297149;
                                            if (((Guideline) AppUtils2.findViewByIdRecursive( 2131297149, inflaterView6)) != null) {
                                                orderMissingId =  2131297544;
                                                TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive( 2131297544, inflaterView6);
                                                if (textView7 != null) {
                                                    orderMissingId =  2131297720;
                                                    TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive( 2131297720, inflaterView6);
                                                    if (textView8 != null) {
                                                        orderMissingId =  2131298413;
                                                        TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive( 2131298413, inflaterView6);
                                                        if (textView9 != null) {
                                                            orderMissingId =  2131298480;
                                                            TextView textView10 = (TextView) AppUtils2.findViewByIdRecursive( 2131298480, inflaterView6);
                                                            if (textView10 != null) {
                                                                orderMissingId =  2131298481;
                                                                TextView textView11 = (TextView) AppUtils2.findViewByIdRecursive( 2131298481, inflaterView6);
                                                                if (textView11 != null) {
                                                                    orderMissingId =  2131298482;
                                                                    TextView textView12 = (TextView) AppUtils2.findViewByIdRecursive( 2131298482, inflaterView6);
                                                                    if (textView12 != null) {
                                                                        orderMissingId =  2131298507;
                                                                        ImageView imageView8 = (ImageView) AppUtils2.findViewByIdRecursive( 2131298507, inflaterView6);
                                                                        if (imageView8 != null) {
                                                                            orderMissingId =  2131298511;
                                                                            TextView textView13 = (TextView) AppUtils2.findViewByIdRecursive( 2131298511, inflaterView6);
                                                                            if (textView13 != null) {
                                                                                orderMissingId =  2131298525;
                                                                                View innerView = AppUtils2.findViewByIdRecursive( 2131298525, inflaterView6);
                                                                                if (innerView != null) {
                                                                                    orderMissingId =  2131298535;
                                                                                    if (((TextView) AppUtils2.findViewByIdRecursive( 2131298535, inflaterView6)) != null) {
                                                                                        orderMissingId =  2131298537;
                                                                                        if (((TextView) AppUtils2.findViewByIdRecursive( 2131298537, inflaterView6)) != null) {
                                                                                            orderMissingId =  2131298538;
                                                                                            TextView textView14 = (TextView) AppUtils2.findViewByIdRecursive( 2131298538, inflaterView6);
                                                                                            if (textView14 != null) {
                                                                                                orderMissingId =  2131298539;
                                                                                                if (((TextView) AppUtils2.findViewByIdRecursive( 2131298539, inflaterView6)) != null) {
                                                                                                    orderMissingId =  2131298675;
                                                                                                    TextView textView15 = (TextView) AppUtils2.findViewByIdRecursive( 2131298675, inflaterView6);
                                                                                                    if (textView15 != null) {
                                                                                                        orderMissingId =  2131298805;
                                                                                                        TextView textView16 = (TextView) AppUtils2.findViewByIdRecursive( 2131298805, inflaterView6);
                                                                                                        if (textView16 != null) {
                                                                                                            LoadingHolder loadingHolder = new LoadingHolder((ConstraintLayout) inflaterView6);
                                                                                                            loadingHolder.binding = new BlurInfoBinding((ConstraintLayout) inflaterView6, imageView6, textView5, linearLayout, button, textView6, imageView7, textView7, textView8, textView9, textView10, textView11, textView12, imageView8, textView13, innerView, textView14, textView15, textView16);
                                                                                                            return loadingHolder;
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
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflaterView6.getResources().getResourceName(orderMissingId)));
            case 4:
                // Type 0 is a string row and type 1 the banner; both layouts find their text view
                // under the same id.
                if (viewType == 0) {
                    View inflaterView7 = CallUtils2.inflateView(viewGroup,  2131493454, viewGroup, false);
                    int tagTextId =  2131298479;
                    TextView textView17 = (TextView) AppUtils2.findViewByIdRecursive( 2131298479, inflaterView7);
                    if (textView17 != null) {
                        TagHolder tagHolder = new TagHolder((RelativeLayout) inflaterView7);
                        tagHolder.binding = new TaggedWrapper((RelativeLayout) inflaterView7, textView17, 23);
                        return tagHolder;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflaterView7.getResources().getResourceName(tagTextId)));
                }
                if (viewType != 1) {
                    return null;
                }
                // The banner layout is inflated fresh for each banner holder.
                View inflaterView8 = CallUtils2.inflateView(viewGroup,  2131493457, viewGroup, false);
                int bannerTextId =  2131298479;
                TextView textView18 = (TextView) AppUtils2.findViewByIdRecursive( 2131298479, inflaterView8);
                if (textView18 != null) {
                    BannerHolder bannerHolder = new BannerHolder((RelativeLayout) inflaterView8);
                    bannerHolder.binding = new LabelBinding((RelativeLayout) inflaterView8, textView18);
                    return bannerHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflaterView8.getResources().getResourceName(bannerTextId)));
            default:
                // Kinds outside 0 to 4 create no holder here.
                return null;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            default:
                super.onViewRecycled(viewHolder);
                return;
        }
    }
}
