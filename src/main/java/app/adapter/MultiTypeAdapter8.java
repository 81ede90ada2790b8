/*
 * Drives a RecyclerView whose row data, layout and click wiring all depend on an integer fixed at
 * construction. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each switch
 * on adapterType: values 0 to 12 pick a dedicated layout, and any other value falls back to a
 * CallEndTag row. Row data normally sits in items, an ArrayList, with host carrying the listener
 * or fragment the rows need; types 1 and 3 swap these roles. onCreateViewHolder inflates a layout,
 * checks that its required children exist and wraps them in a holder, and onBindViewHolder casts
 * that holder back and fills it from the item at the position. Clicked views are tagged with the
 * item, a value from it or its position, so one shared listener can tell rows apart. Type 0 does
 * not map one row to one item: it folds the first entries into a header, may add a footer and
 * shifts later positions, while type 9 picks between two layouts from each item's checked flag.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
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

import app.auth.CitySelClickListener;
import app.auth.JobSelClickListener;
import app.binding2.BindingHolder;
import app.binding2.CounterRowBinding;
import app.binding2.DetailRowBinding;
import app.binding2.HomeItemBinding;
import app.binding2.IconTextBinding;
import app.binding2.ItemRowBinding;
import app.binding2.PickerActionCallback;
import app.binding2.SingleTextBinding;
import app.binding2.SubtitleBinding;
import app.binding2.TitleRowBinding;
import app.binding2.TripleTextBinding;
import app.call.ui.CallUtils2;
import screens.CityPickerBinding;
import ui.click.ClickDispatcher;
import app.common.CommonUtils2;
import app.dialog.TagItemClickListener;
import app.dialog.ThirdAppClickListener;
import app.dialog.ViewClickListener;
import app.footer.RankFooterBinding;
import app.invite.ui.MyInviteClickListener;
import app.media2.MultiHandler;
import v7.AuthTimeoutTask;
import app.ui4.AppUtils2;

import com.prilalia.activity.GenericClickListener;
import com.prilalia.activity.MyInviteCodeClickListener;
import com.dx.prilalia.callplus.ItemViewHolder;
import com.dx.prilalia.fragment.GiftFragment;
import com.dx.prilalia.fragment.TrendListFragment;
import com.dx.prilalia.model.CallEndTag;
import com.dx.prilalia.model.CharmScore;
import com.dx.prilalia.model.City;
import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.InviteItem;
import com.dx.prilalia.model.Job;
import com.dx.prilalia.model.MyData;
import com.dx.prilalia.model.MyInviteCode;
import com.dx.prilalia.model.ThirdApp;
import com.dx.prilalia.view.NoPaddingTextView;
import com.hjq.shape.view.ShapeTextView;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter, so holders are plain ViewHolders. Every override casts them
 * back to the concrete holder class that onCreateViewHolder builds for the same adapterType and
 * view type, and the two methods must be changed together.
 */
public final class MultiTypeAdapter8 extends RecyclerView.Adapter {
    /**
     * Set once in the constructor and never reassigned. Every switch below reads it, so one
     * adapter instance only ever serves one kind of list.
     */
    public final int adapterType;
    /**
     * Meaning depends on adapterType. For most types it is the ArrayList of row data that
     * getItemCount sizes and onBindViewHolder indexes. For type 1 it is the View.OnClickListener
     * given to each tag view, and for type 3 it is the MyInviteCodeClickListener given to each
     * button.
     */
    public Object items;
    /**
     * Counterpart of items. For most types it is the click listener or fragment passed to image
     * loading and setOnClickListener during binding. For types 1 and 3 it holds the List of rows
     * instead, and getItemCount reads its size.
     */
    public Object host;

    /**
     * Only the type is fixed here. items and host stay null until the owner assigns them, and
     * getItemCount casts them on the first layout pass, so they must be filled before the adapter
     * is attached.
     */
    public MultiTypeAdapter8(int type) {
        super();
        this.adapterType = type;
    }

    /**
     * Replaces the contents of items with the ThirdApp entries from arrayList whose URL is not
     * empty, keeping their order. For example, three entries whose URLs are a link, null and ""
     * leave a list of one. It is meant for types 11 and 12, which bind ThirdApp rows.
     */
    public void setAppsWithUrl(java.util.ArrayList arrayList) {
        // The first call creates the list. Later calls clear and refill the same ArrayList, so any
        // other reference to items still sees the current rows.
        if (this.items == null) {
            this.items = new ArrayList();
        } else {
            ((ArrayList) this.items).clear();
        }
        // The incoming list is only read. Every element is cast to ThirdApp, so a list holding any
        // other type fails with a ClassCastException partway through, after items has already been
        // cleared.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ThirdApp thirdApp = (ThirdApp) it.next();
            // TextUtils.isEmpty treats both null and a zero-length URL as empty, so both kinds of
            // entry are dropped.
            if (!TextUtils.isEmpty(thirdApp.getUrl())) {
                ((ArrayList) this.items).add(thirdApp);
            }
        }
    }

    /**
     * Row count per type. It equals the number of data entries, except for type 1, which reports 0
     * when host is null, and type 0, which adds and removes rows around its header.
     */
    @Override
    public final int getItemCount() {
        // Every ArrayList-backed type returns the size of items directly. Types 1 and 3 read host
        // instead, because for them items holds a listener.
        switch (this.adapterType) {
            case 9:
                return ((ArrayList) this.items).size();
            case 8:
                return ((ArrayList) this.items).size();
            case 7:
                return ((ArrayList) this.items).size();
            case 6:
                return ((ArrayList) this.items).size();
            case 5:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 3:
                // Type 3 keeps its rows in host, so the count comes from there.
                return ((List) this.host).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 1:
                // Type 1 is the only branch that tolerates an unset list and reports zero rows for
                // it.
                List<DictItem> list = (List<DictItem>) this.host;
                return list == null ? 0 : list.size();
            case 0:
                // The first three entries share one header row
                ArrayList<CharmScore> arrayList = (ArrayList) this.items;
                // When there are more than three entries the count is size minus 1. That is one
                // header for entries 0 to 2, one row each for entries 3 onward, and one footer:
                // with 10 entries, 1 + 7 + 1 = 9. With three or fewer entries the count is fixed
                // at 2, meaning the header plus one extra row.
                return (arrayList == null || arrayList.size() > 3) ? arrayList.size() - 1 : 2;
            case 10:
                return ((ArrayList) this.items).size();
            case 11:
                return ((ArrayList) this.items).size();
            case 12:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Only types 0 and 9 use more than one layout. Every other type returns the framework default,
     * so onCreateViewHolder ignores viewType for them.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.adapterType) {
            // Type 0 returns four codes. 0 is the top-three header, 1 is a ranked row, 2 is the
            // footer and 3 is the row shown when there are three or fewer entries.
            case 0:
                // Position 0 is the header whatever the list size.
                if (position == 0) {
                    return 0;
                }
                ArrayList<CharmScore> arrayList = (ArrayList) this.items;
                // With three or fewer entries, position 1 becomes type 3. Otherwise the last
                // position is the footer, because the count is size minus 1 and the last index is
                // size minus 2. With 10 entries, position 8 is type 2 and positions 1 to 7 are
                // type 1.
                return arrayList.size() <= 3 ? 3 : position == arrayList.size() - 2 ? 2 : 1;
            case 9:
                // Each type 9 row picks its layout from its own checked flag: 1 for checked and 0
                // for unchecked. A row changes layout when the flag changes and the row is
                // rebound.
                return ((SelectableItem) ((ArrayList) this.items).get(position)).checked ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Fills a holder for the given position. Each branch casts to the holder class that
     * onCreateViewHolder made for the same type, reads one entry, sets text or images, and
     * attaches a tag and listener for clicks.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.adapterType) {
            // Type 12 shows a ThirdApp as an icon plus a text label, both chosen from five known
            // type strings. The whole row is tagged with the ThirdApp and clicks go to the
            // ThirdAppClickListener in host.
            case 12:
                ThirdApp thirdApp2 = (ThirdApp) ((ArrayList) this.items).get(position);
                CityItemHolder cityItemHolder = (CityItemHolder) holder;
                String type2 = thirdApp2.getType();
                // The string comparisons are called on the literals, so a null type matches none
                // of them. An unknown or null type leaves the icon and label as they were, which
                // on a recycled row means the previous row's values.
                if ("dy".equals(type2)) {
                    cityItemHolder.binding.iconView.setImageResource(2131231724);
                    cityItemHolder.binding.countView.setText("\u6296\u97f3");
                } else if ("ks".equals(type2)) {
                    cityItemHolder.binding.iconView.setImageResource(2131231733);
                    cityItemHolder.binding.countView.setText("\u5feb\u624b");
                } else if ("xhs".equals(type2)) {
                    cityItemHolder.binding.iconView.setImageResource(2131231740);
                    cityItemHolder.binding.countView.setText("\u5c0f\u7ea2\u4e66");
                } else if ("bili".equals(type2)) {
                    cityItemHolder.binding.iconView.setImageResource(2131231717);
                    cityItemHolder.binding.countView.setText("\u54d4\u54e9\u54d4\u54e9");
                } else if ("weibo".equals(type2)) {
                    cityItemHolder.binding.iconView.setImageResource(2131231739);
                    cityItemHolder.binding.countView.setText("\u5fae\u535a");
                }
                // The tag carries the whole ThirdApp, so the listener reads the clicked entry from
                // the view without needing its position.
                cityItemHolder.binding.rootLayout.setTag(thirdApp2);
                cityItemHolder.binding.rootLayout.setOnClickListener((ThirdAppClickListener) this.host);
                return;
            // Type 11 also shows ThirdApp entries. It picks only the icon from the type string and
            // wires three text views to the same ClickDispatcher.
            case 11:
                ThirdApp thirdApp = (ThirdApp) ((ArrayList) this.items).get(position);
                AvatarItemHolder avatarItemHolder = (AvatarItemHolder) holder;
                String type = thirdApp.getType();
                // These are the same five type strings and icon resources as type 12. An unmatched
                // type leaves the icon unchanged.
                if ("dy".equals(type)) {
                    avatarItemHolder.binding.iconView.setImageResource(2131231724);
                } else if ("ks".equals(type)) {
                    avatarItemHolder.binding.iconView.setImageResource(2131231733);
                } else if ("xhs".equals(type)) {
                    avatarItemHolder.binding.iconView.setImageResource(2131231740);
                } else if ("bili".equals(type)) {
                    avatarItemHolder.binding.iconView.setImageResource(2131231717);
                } else if ("weibo".equals(type)) {
                    avatarItemHolder.binding.iconView.setImageResource(2131231739);
                }
                // All three text views carry the same ThirdApp tag and the same listener, so a
                // click on any of them identifies the entry. The listener would have to tell the
                // three views apart by the view it is given.
                avatarItemHolder.binding.titleView.setTag(thirdApp);
                avatarItemHolder.binding.titleView.setOnClickListener((ClickDispatcher) this.host);
                avatarItemHolder.binding.subtitleView.setTag(thirdApp);
                avatarItemHolder.binding.subtitleView.setOnClickListener((ClickDispatcher) this.host);
                avatarItemHolder.binding.valueView.setTag(thirdApp);
                avatarItemHolder.binding.valueView.setOnClickListener((ClickDispatcher) this.host);
                return;
            // Type 10 rows hold plain strings. Only the icon is clickable, and it is tagged with
            // the row's position.
            case 10:
                String label = (String) ((ArrayList) this.items).get(position);
                SlotHolderNine slotHolderNine = (SlotHolderNine) holder;
                slotHolderNine.binding.label.setText(label);
                IconTextBinding iconTextBinding = slotHolderNine.binding;
                // The tag is a boxed Integer position, not the string. The TagItemClickListener
                // reads it as an index, which goes stale if items is reordered without a rebind.
                iconTextBinding.icon.setTag(Integer.valueOf(position));
                iconTextBinding.icon.setOnClickListener((TagItemClickListener) this.host);
                return;
            // Type 9 binds by holder class rather than by viewType. The checked layout is
            // SlotHolderThree and the unchecked one is UserHolder, which matches the 1 and 0
            // returned by getItemViewType.
            case 9:
                // SlotHolderThree is created for viewType 1, which getItemViewType returns for
                // checked items.
                if (holder instanceof SlotHolderThree) {
                    SelectableItem selectableItem = (SelectableItem) ((ArrayList) this.items).get(position);
                    SlotHolderThree slotHolderThree = (SlotHolderThree) holder;
                    slotHolderThree.binding.titleView.setText(selectableItem.label);
                    TitleRowBinding titleRowBinding = slotHolderThree.binding;
                    titleRowBinding.titleView.setTag(Integer.valueOf(position));
                    titleRowBinding.titleView.setOnClickListener((TagItemClickListener) this.host);
                    return;
                } else if (holder instanceof UserHolder) {
                    SelectableItem selectableItem2 = (SelectableItem) ((ArrayList) this.items).get(position);
                    SubtitleBinding subtitleBinding = ((UserHolder) holder).binding;
                    subtitleBinding.subtitleText.setText(selectableItem2.label);
                    subtitleBinding.subtitleText.setTag(Integer.valueOf(position));
                    subtitleBinding.subtitleText.setOnClickListener((TagItemClickListener) this.host);
                    return;
                } else {
                    // Any other holder class gets nothing bound.
                    return;
                }
            // Type 8 shows a Gift with its name, an image loaded through the GiftFragment in host,
            // and a count.
            case 8:
                Gift gift = (Gift) ((ArrayList) this.items).get(position);
                ListItemHolder listItemHolder = (ListItemHolder) holder;
                // The row is tagged with its position even though the next lines set no listener
                // on it.
                listItemHolder.binding.rootLayout.setTag(Integer.valueOf(position));
                ItemRowBinding itemRowBinding = listItemHolder.binding;
                // Clears any click listener on the root, so type 8 rows do not react to taps.
                itemRowBinding.rootLayout.setOnClickListener(null);
                itemRowBinding.titleText.setText(gift.getName());
                // Loads the gift image into the icon, with the given drawable as its placeholder.
                // The fragment in host is passed to the loader.
                CommonUtils2.loadImageWithPlaceholder((GiftFragment) this.host, gift.getImg_url(), 2131231508, itemRowBinding.iconImage);
                // Prefixes the count with "x", so a goods count of 3 is shown as "x3".
                itemRowBinding.detailText.setText("x" + gift.getGoods_count());
                return;
            // Type 7 shows a MyData name, number and unit. Only the image view is clickable, and
            // it is tagged with the MyData itself.
            case 7:
                MyData myData = (MyData) ((ArrayList) this.items).get(position);
                OrderHolder orderHolder = (OrderHolder) holder;
                ((TextView) orderHolder.binding.tertiary).setText(myData.getName());
                // The binding fields are typed loosely, so each use casts to the view class that
                // onCreateViewHolder found for that slot.
                PickerActionCallback pickerActionCallback = orderHolder.binding;
                ((NoPaddingTextView) pickerActionCallback.primary).setText(myData.getNumber());
                ((NoPaddingTextView) pickerActionCallback.quaternary).setText(myData.getUnit());
                ((ImageView) pickerActionCallback.secondary).setTag(myData);
                ((ImageView) pickerActionCallback.secondary).setOnClickListener((ViewClickListener) this.host);
                // The ViewClickListener in host receives the image view and reads the MyData from
                // its tag.
                return;
            // Type 6 lists Job entries. The row is tagged with the job's code, not the Job, so
            // JobSelClickListener works from the code alone.
            case 6:
                Job job = (Job) ((ArrayList) this.items).get(position);
                VideoThumbHolder videoThumbHolder = (VideoThumbHolder) holder;
                ((RelativeLayout) videoThumbHolder.binding.data).setTag(job.getCode());
                MultiHandler multiHandler = videoThumbHolder.binding;
                ((RelativeLayout) multiHandler.data).setOnClickListener((JobSelClickListener) this.host);
                ((TextView) multiHandler.data2).setText(job.getName());
                // Only the name is displayed. The code travels in the tag.
                return;
            // Type 5 shows an InviteItem's user name, user id and reward in three text views. The
            // root is tagged with the item and clicks go to the MyInviteClickListener.
            case 5:
                InviteItem inviteItem = (InviteItem) ((ArrayList) this.items).get(position);
                VoteHolder voteHolder = (VoteHolder) holder;
                voteHolder.binding.thirdText.setText(inviteItem.getUser_name());
                TripleTextBinding tripleTextBinding = voteHolder.binding;
                tripleTextBinding.secondText.setText(inviteItem.getUser_id());
                tripleTextBinding.firstText.setText(inviteItem.getSer_reward());
                // The whole InviteItem is the tag, so the listener can read any of its fields.
                tripleTextBinding.rootLayout.setTag(inviteItem);
                tripleTextBinding.rootLayout.setOnClickListener((MyInviteClickListener) this.host);
                return;
            // Type 4 shows the same InviteItem model as type 5, with a wider layout that adds
            // three further fields. It uses the same tag and listener pattern on the root.
            case 4:
                InviteItem inviteItem2 = (InviteItem) ((ArrayList) this.items).get(position);
                ButtonHolder buttonHolder = (ButtonHolder) holder;
                ((TextView) buttonHolder.binding.userName).setText(inviteItem2.getUser_name());
                // The views come from the binding built in onCreateViewHolder case 4, and each is
                // cast to TextView before use.
                CityPickerBinding cityPickerBinding = buttonHolder.binding;
                ((TextView) cityPickerBinding.userId).setText(inviteItem2.getUser_id());
                ((TextView) cityPickerBinding.regJl).setText(inviteItem2.getReg_jl());
                ((TextView) cityPickerBinding.callJl).setText(inviteItem2.getCall_jl());
                ((TextView) cityPickerBinding.chargeJl).setText(inviteItem2.getCharge_jl());
                ((ConstraintLayout) cityPickerBinding.rootLayout).setTag(inviteItem2);
                ((ConstraintLayout) cityPickerBinding.rootLayout).setOnClickListener((MyInviteClickListener) this.host);
                // Clicks reach the MyInviteClickListener held in host, the same listener type as
                // type 5.
                return;
            // Type 3 reads its rows from host and its button listener from items, the reverse of
            // most types.
            case 3:
                // Rows are MyInviteCode entries taken from the List in host, which is also what
                // getItemCount sizes for this type.
                MyInviteCode myInviteCode = (MyInviteCode) ((List) this.host).get(position);
                CouponHolder couponHolder = (CouponHolder) holder;
                ((TextView) couponHolder.binding.first).setText(myInviteCode.getCoupon_code());
                // The coupon status picks a parenthesised label and a text color for the second
                // text view.
                int coupon_status = myInviteCode.getCoupon_status();
                BindingHolder bindingHolder = couponHolder.binding;
                // Status 0 has its own color. Statuses 1, 2 and 3 share one color with different
                // labels. Any other status leaves the label and color unchanged, which on a
                // recycled row keeps the previous row's status.
                if (coupon_status == 0) {
                    ((TextView) bindingHolder.second).setText("(\u672a\u4f7f\u7528)");
                    ((TextView) bindingHolder.second).setTextColor(-5183);
                } else if (coupon_status == 1) {
                    ((TextView) bindingHolder.second).setText("(\u5df2\u4f7f\u7528)");
                    ((TextView) bindingHolder.second).setTextColor(-6710887);
                } else if (coupon_status == 2) {
                    ((TextView) bindingHolder.second).setText("(\u5df2\u8fc7\u671f)");
                    ((TextView) bindingHolder.second).setTextColor(-6710887);
                } else if (coupon_status == 3) {
                    ((TextView) bindingHolder.second).setText("(\u5df2\u4f5c\u5e9f)");
                    ((TextView) bindingHolder.second).setTextColor(-6710887);
                }
                ((Button) bindingHolder.third).setTag(myInviteCode);
                ((Button) bindingHolder.third).setOnClickListener((MyInviteCodeClickListener) this.items);
                // The button is tagged with the MyInviteCode and clicks go to the
                // MyInviteCodeClickListener stored in items.
                return;
            // Type 2 lists City entries. As with type 6, the root is tagged with the city's code
            // and CitySelClickListener receives the view.
            case 2:
                City city = (City) ((ArrayList) this.items).get(position);
                LabelItemHolder labelItemHolder = (LabelItemHolder) holder;
                ((RelativeLayout) labelItemHolder.binding.rootLayout).setTag(city.getCode());
                ((RelativeLayout) labelItemHolder.binding.rootLayout).setOnClickListener((CitySelClickListener) this.host);
                ((TextView) labelItemHolder.binding.titleView).setText(city.getName());
                // The city name is display-only. Selection is identified by the code in the tag.
                return;
            // Type 1 reads DictItem rows from host and the click listener from items, like type 3.
            case 1:
                // Only the dict value is used. It becomes both the tag and the visible text.
                String dict_value = ((DictItem) ((List) this.host).get(position)).getDict_value();
                AppBarHolder appBarHolder = (AppBarHolder) holder;
                ShapeTextView shapeTextView = (ShapeTextView) appBarHolder.binding.target;
                // Tagging with the value itself lets the listener in items get the chosen string
                // straight from the view.
                shapeTextView.setTag(dict_value);
                ((ShapeTextView) appBarHolder.binding.target).setOnClickListener((View.OnClickListener) this.items);
                ((ShapeTextView) appBarHolder.binding.target).setText(dict_value);
                // Setting the text after the listener has no effect on click handling. The order
                // only matters if the listener is fired synchronously, which setText does not do.
                return;
            // Type 0 binds a ranking by holder class. AddressHolder is a ranked row,
            // ChargeTipHolder is the header for entries 0 to 2, and the footer and the type 3 row
            // fall through with nothing bound.
            case 0:
                if (holder instanceof AddressHolder) {
                    // Rows start at position 1 but show entries from index 3, hence the offset of
                    // 2: position 1 shows entry 3, and with 10 entries position 7 shows entry 9.
                    CharmScore charmScore = (CharmScore) ((ArrayList) this.items).get(position + 2);
                    AddressHolder addressHolder = (AddressHolder) holder;
                    DetailRowBinding detailRowBinding = addressHolder.binding;
                    // The avatar is loaded through the TrendListFragment in host. The title shows
                    // the entry's index, the subtitle its score and the value view its nickname.
                    CommonUtils2.loadAvatar((TrendListFragment) this.host, charmScore.getAvatar(), detailRowBinding.iconView);
                    detailRowBinding.titleView.setText(String.valueOf(charmScore.getIndex()));
                    detailRowBinding.subtitleView.setText(String.valueOf(charmScore.getScore()));
                    detailRowBinding.valueView.setText(charmScore.getNickname());
                    return;
                } else if (holder instanceof ChargeTipHolder) {
                    HomeItemBinding homeItemBinding = ((ChargeTipHolder) holder).binding;
                    ArrayList<CharmScore> arrayList = (ArrayList) this.items;
                    // The size decides how many slots get real data. A size of 2 fills slots one
                    // and two and turns slot three into a placeholder.
                    int size = arrayList.size();
                    // Entry 0 is read unconditionally, so the header needs at least one entry.
                    CharmScore charmScore2 = arrayList.get(0);
                    CommonUtils2.loadCropCircleImage((TrendListFragment) this.host, charmScore2.getAvatar(), 0, homeItemBinding.firstImage);
                    ((TextView) homeItemBinding.divider3).setText(charmScore2.getNickname());
                    homeItemBinding.labelText.setText(String.valueOf(charmScore2.getScore()));
                    // With fewer than two entries, the second slot's score views are hidden, a
                    // fixed placeholder text and image are shown, and an extra image is made
                    // visible.
                    if (size < 2) {
                        ((TextView) homeItemBinding.animationTwo).setVisibility(View.INVISIBLE);
                        ((TextView) homeItemBinding.label2).setVisibility(View.INVISIBLE);
                        ((TextView) homeItemBinding.infoView).setText("\u865a\u4f4d\u4ee5\u5f85");
                        // A fixed drawable stands in for the missing second avatar.
                        homeItemBinding.secondImage.setImageResource(2131231154);
                        homeItemBinding.thirdImage.setVisibility(View.VISIBLE);
                    } else {
                        // Otherwise entry 1 fills the second slot's avatar, nickname and score.
                        CharmScore charmScore3 = arrayList.get(1);
                        CommonUtils2.loadCropCircleImage((TrendListFragment) this.host, charmScore3.getAvatar(), 0, homeItemBinding.secondImage);
                        ((TextView) homeItemBinding.infoView).setText(charmScore3.getNickname());
                        ((TextView) homeItemBinding.label2).setText(String.valueOf(charmScore3.getScore()));
                    }
                    // The third slot uses the same rule with a threshold of 3: fewer entries hide
                    // its score views and show a placeholder text and image.
                    if (size < 3) {
                        ((TextView) homeItemBinding.detailView).setVisibility(View.INVISIBLE);
                        ((TextView) homeItemBinding.label3).setVisibility(View.INVISIBLE);
                        ((TextView) homeItemBinding.bottomView).setText("\u865a\u4f4d\u4ee5\u5f85");
                        // A fixed drawable stands in for the missing third avatar. The branch
                        // returns early, so entry 2 is never read.
                        homeItemBinding.fourthImage.setImageResource(2131231154);
                        homeItemBinding.fifthImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    // With three or more entries, entry 2 fills the third slot. Entries beyond it
                    // are shown as ranked rows starting at position 1.
                    CharmScore charmScore4 = arrayList.get(2);
                    CommonUtils2.loadCropCircleImage((TrendListFragment) this.host, charmScore4.getAvatar(), 0, homeItemBinding.fourthImage);
                    ((TextView) homeItemBinding.bottomView).setText(charmScore4.getNickname());
                    ((TextView) homeItemBinding.label3).setText(String.valueOf(charmScore4.getScore()));
                    return;
                } else {
                    return;
                }
            // Any adapterType above 12 binds CallEndTag rows. Each row shows the tag's value,
            // carries the CallEndTag as its tag and reports clicks to the GenericClickListener in
            // host.
            default:
                CallEndTag callEndTag = (CallEndTag) ((ArrayList) this.items).get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.binding.textView.setText(callEndTag.getValue());
                SingleTextBinding singleTextBinding = itemViewHolder.binding;
                // Tagging with the CallEndTag lets the listener flip its selection. The new look
                // appears only after the row is rebound.
                singleTextBinding.textView.setTag(callEndTag);
                singleTextBinding.textView.setOnClickListener((GenericClickListener) this.host);
                // The selected state picks one background drawable and text color, and the
                // unselected state picks another. Both branches set both properties, so a recycled
                // row never keeps the other state's look.
                if (callEndTag.isSel()) {
                    // The selected look.
                    singleTextBinding.textView.setBackgroundResource(2131230890);
                    singleTextBinding.textView.setTextColor(-40184);
                    return;
                } else {
                    // The unselected look.
                    singleTextBinding.textView.setBackgroundResource(2131230889);
                    singleTextBinding.textView.setTextColor(-1776412);
                    return;
                }
        }
    }

    /**
     * Builds a holder for each type. Most branches inflate a layout without attaching it, look up
     * each required child by id, and throw a NullPointerException naming the first id that is
     * absent; otherwise they wrap the found views in a binding stored on a new holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the type 9 branch assigns this. It holds whichever of the two layouts was built and
        // is returned after the inner switch.
        RecyclerView.ViewHolder charmScoreHolder;
        // Switches on adapterType, not on viewType. viewType matters only inside cases 0 and 9,
        // the two types whose getItemViewType returns more than one value.
        switch (this.adapterType) {
            // Type 12 needs an icon and a text view inside a ConstraintLayout root and wraps them
            // in a CounterRowBinding.
            case 12:
                // The last argument is false, so the row is not attached to the parent. The
                // RecyclerView attaches it itself.
                View viewInflateView15 = CallUtils2.inflateView(parent, 2131493461, parent, false);
                // The missing-id variable is updated before each lookup, so on failure it names
                // the first view that is absent. The error message then gives that resource's name
                // instead of a raw number.
                int missingId16 = R.id.icon;
                ImageView imageView6 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.icon, viewInflateView15);
                // The lookups are nested. A later view is searched only after every earlier one
                // was found.
                if (imageView6 != null) {
                    missingId16 = 2131297637;
                    TextView textView25 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, viewInflateView15);
                    if (textView25 != null) {
                        // The root is cast to ConstraintLayout, so the inflated layout's root
                        // element must be one.
                        ConstraintLayout constraintLayout12 = (ConstraintLayout) viewInflateView15;
                        CounterRowBinding counterRowBinding = new CounterRowBinding(constraintLayout12, imageView6, textView25);
                        CityItemHolder cityItemHolder = new CityItemHolder(constraintLayout12);
                        cityItemHolder.binding = counterRowBinding;
                        return cityItemHolder;
                    }
                }
                // It is reached only when a lookup returned null. getResourceName turns the stored
                // id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView15.getResources().getResourceName(missingId16)));
            // Type 11 needs four views, three text views and an image, and wraps them in a
            // DetailRowBinding. That is the same binding class as the ranked rows of type 0, built
            // here with the views in a different argument order.
            case 11:
                View viewInflateView16 = CallUtils2.inflateView(parent, 2131493339, parent, false);
                int missingId17 = 2131296848;
                TextView textView26 = (TextView) AppUtils2.findViewByIdRecursive(2131296848, viewInflateView16);
                if (textView26 != null) {
                    missingId17 = 2131296917;
                    TextView textView27 = (TextView) AppUtils2.findViewByIdRecursive(2131296917, viewInflateView16);
                    if (textView27 != null) {
                        missingId17 = R.id.icon;
                        ImageView imageView7 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.icon, viewInflateView16);
                        if (imageView7 != null) {
                            missingId17 = 2131298868;
                            TextView textView28 = (TextView) AppUtils2.findViewByIdRecursive(2131298868, viewInflateView16);
                            if (textView28 != null) {
                                ConstraintLayout constraintLayout11 = (ConstraintLayout) viewInflateView16;
                                DetailRowBinding detailRowBinding2 = new DetailRowBinding(constraintLayout11, textView26, textView27, imageView7, textView28);
                                AvatarItemHolder avatarItemHolder = new AvatarItemHolder(constraintLayout11);
                                avatarItemHolder.binding = detailRowBinding2;
                                return avatarItemHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView16.getResources().getResourceName(missingId17)));
            // Type 10 needs an image and a text view inside a RelativeLayout root.
            case 10:
                View viewInflateView = CallUtils2.inflateView(parent, 2131493458, parent, false);
                int missingId = 2131296846;
                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296846, viewInflateView);
                if (imageView != null) {
                    missingId = 2131298479;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131298479, viewInflateView);
                    if (textView != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) viewInflateView;
                        IconTextBinding iconTextBinding = new IconTextBinding(relativeLayout, imageView, textView);
                        SlotHolderNine slotHolderNine = new SlotHolderNine(relativeLayout);
                        slotHolderNine.binding = iconTextBinding;
                        return slotHolderNine;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView.getResources().getResourceName(missingId)));
            // Type 9 builds one of two RelativeLayout rows depending on viewType. 0 is the
            // unchecked layout using SubtitleBinding and 1 is the checked layout using
            // TitleRowBinding, and both need the same text id.
            case 9:
                // The viewType comes from getItemViewType, which for type 9 returns only 0 or 1.
                switch (viewType) {
                    case 0:
                        View viewInflateView2 = CallUtils2.inflateView(parent, 2131493455, parent, false);
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131298479, viewInflateView2);
                        if (textView2 == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView2.getResources().getResourceName(2131298479)));
                        }
                        RelativeLayout relativeLayout2 = (RelativeLayout) viewInflateView2;
                        SubtitleBinding subtitleBinding = new SubtitleBinding(relativeLayout2, textView2);
                        UserHolder userHolder = new UserHolder(relativeLayout2);
                        charmScoreHolder = userHolder;
                        userHolder.binding = subtitleBinding;
                        break;
                    case 1:
                        View viewInflateView3 = CallUtils2.inflateView(parent, 2131493456, parent, false);
                        TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131298479, viewInflateView3);
                        if (textView3 == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView3.getResources().getResourceName(2131298479)));
                        }
                        RelativeLayout relativeLayout3 = (RelativeLayout) viewInflateView3;
                        TitleRowBinding titleRowBinding = new TitleRowBinding(relativeLayout3, textView3);
                        SlotHolderThree slotHolderThree = new SlotHolderThree(relativeLayout3);
                        charmScoreHolder = slotHolderThree;
                        slotHolderThree.binding = titleRowBinding;
                        break;
                    // Any other viewType yields null. getItemViewType never produces one for this
                    // type.
                    default:
                        charmScoreHolder = null;
                        break;
                }
                // The holder has already been given its binding inside the inner switch before it
                // is returned.
                return charmScoreHolder;
            // Type 8 checks that four views exist but keeps only three in the ItemRowBinding. The
            // Guideline is only checked for presence.
            case 8:
                View viewInflateView4 = CallUtils2.inflateView(parent, 2131493426, parent, false);
                int missingId3 = 2131297150;
                // A Guideline is required only to confirm the layout's structure. It is not passed
                // on.
                Guideline guideline = (Guideline) AppUtils2.findViewByIdRecursive(2131297150, viewInflateView4);
                if (guideline != null) {
                    missingId3 = 2131297240;
                    ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, viewInflateView4);
                    if (imageView2 != null) {
                        missingId3 = 2131297637;
                        TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, viewInflateView4);
                        if (textView4 != null) {
                            missingId3 = 2131297720;
                            TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131297720, viewInflateView4);
                            if (textView5 != null) {
                                ConstraintLayout constraintLayout8 = (ConstraintLayout) viewInflateView4;
                                ItemRowBinding itemRowBinding = new ItemRowBinding(constraintLayout8, imageView2, textView4, textView5);
                                ListItemHolder listItemHolder = new ListItemHolder(constraintLayout8);
                                listItemHolder.binding = itemRowBinding;
                                return listItemHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView4.getResources().getResourceName(missingId3)));
            // Type 7 checks five views but passes only four to the binding. The inner
            // ConstraintLayout is found and then dropped.
            case 7:
                View viewInflateView5 = CallUtils2.inflateView(parent, 2131493415, parent, false);
                int missingId4 = 2131296832;
                NoPaddingTextView noPaddingTextView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131296832, viewInflateView5);
                if (noPaddingTextView != null) {
                    missingId4 = 2131297269;
                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297269, viewInflateView5);
                    if (imageView3 != null) {
                        missingId4 = 2131297637;
                        TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, viewInflateView5);
                        if (textView6 != null) {
                            missingId4 = 2131298669;
                            // The inner ConstraintLayout must exist, or the build fails, but it is
                            // not kept.
                            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298669, viewInflateView5);
                            if (constraintLayout != null) {
                                missingId4 = 2131298776;
                                NoPaddingTextView noPaddingTextView2 = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131298776, viewInflateView5);
                                if (noPaddingTextView2 != null) {
                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) viewInflateView5;
                                    PickerActionCallback pickerActionCallback = new PickerActionCallback(constraintLayout7, noPaddingTextView, imageView3, textView6, noPaddingTextView2);
                                    OrderHolder orderHolder = new OrderHolder(constraintLayout7);
                                    orderHolder.binding = pickerActionCallback;
                                    return orderHolder;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView5.getResources().getResourceName(missingId4)));
            // Type 6 needs one text view and wraps it, together with the RelativeLayout root, in a
            // MultiHandler.
            case 6:
                View viewInflateView6 = CallUtils2.inflateView(parent, 2131493401, parent, false);
                int missingId5 = 2131297637;
                TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, viewInflateView6);
                if (textView7 != null) {
                    RelativeLayout relativeLayout6 = (RelativeLayout) viewInflateView6;
                    // The same root that the holder wraps is passed in, and during binding it is
                    // the view that carries the job code tag.
                    MultiHandler multiHandler = new MultiHandler(17, relativeLayout6, textView7);
                    VideoThumbHolder videoThumbHolder = new VideoThumbHolder(relativeLayout6);
                    videoThumbHolder.binding = multiHandler;
                    return videoThumbHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView6.getResources().getResourceName(missingId5)));
            // Type 5 checks a Guideline and three text views and keeps the three text views in a
            // TripleTextBinding.
            case 5:
                View viewInflateView7 = CallUtils2.inflateView(parent, 2131493395, parent, false);
                int missingId6 = 2131297161;
                Guideline guideline2 = (Guideline) AppUtils2.findViewByIdRecursive(2131297161, viewInflateView7);
                if (guideline2 != null) {
                    missingId6 = 2131298305;
                    TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131298305, viewInflateView7);
                    if (textView8 != null) {
                        missingId6 = 2131298799;
                        TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131298799, viewInflateView7);
                        if (textView9 != null) {
                            missingId6 = 2131298805;
                            TextView textView10 = (TextView) AppUtils2.findViewByIdRecursive(2131298805, viewInflateView7);
                            if (textView10 != null) {
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) viewInflateView7;
                                TripleTextBinding tripleTextBinding = new TripleTextBinding(constraintLayout5, textView8, textView9, textView10);
                                VoteHolder voteHolder = new VoteHolder(constraintLayout5);
                                voteHolder.binding = tripleTextBinding;
                                return voteHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView7.getResources().getResourceName(missingId6)));
            // Type 4 checks eight views, including three Guidelines that are only tested for
            // presence. It keeps the five text views in the binding that case 4 of
            // onBindViewHolder fills.
            case 4:
                View viewInflateView8 = CallUtils2.inflateView(parent, 2131493394, parent, false);
                int missingId7 = 2131296626;
                TextView textView11 = (TextView) AppUtils2.findViewByIdRecursive(2131296626, viewInflateView8);
                if (textView11 != null) {
                    missingId7 = 2131296700;
                    TextView textView12 = (TextView) AppUtils2.findViewByIdRecursive(2131296700, viewInflateView8);
                    if (textView12 != null) {
                        missingId7 = 2131297161;
                        // The three Guideline checks only guard the layout's shape. A missing one
                        // still fails with its own id named.
                        if (((Guideline) AppUtils2.findViewByIdRecursive(2131297161, viewInflateView8)) != null) {
                            missingId7 = 2131297162;
                            if (((Guideline) AppUtils2.findViewByIdRecursive(2131297162, viewInflateView8)) != null) {
                                missingId7 = 2131297163;
                                if (((Guideline) AppUtils2.findViewByIdRecursive(2131297163, viewInflateView8)) != null) {
                                    missingId7 = 2131298150;
                                    TextView textView13 = (TextView) AppUtils2.findViewByIdRecursive(2131298150, viewInflateView8);
                                    if (textView13 != null) {
                                        missingId7 = 2131298799;
                                        TextView textView14 = (TextView) AppUtils2.findViewByIdRecursive(2131298799, viewInflateView8);
                                        if (textView14 != null) {
                                            missingId7 = 2131298805;
                                            TextView textView15 = (TextView) AppUtils2.findViewByIdRecursive(2131298805, viewInflateView8);
                                            if (textView15 != null) {
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) viewInflateView8;
                                                CityPickerBinding cityPickerBinding = new CityPickerBinding(constraintLayout4, textView11, textView12, textView13, textView14, textView15);
                                                ButtonHolder buttonHolder = new ButtonHolder(constraintLayout4);
                                                buttonHolder.binding = cityPickerBinding;
                                                return buttonHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView8.getResources().getResourceName(missingId7)));
            // Type 3 checks two text views, a button and an inner RelativeLayout, then builds a
            // BindingHolder from the text views, the root and the button.
            case 3:
                View viewInflateView9 = CallUtils2.inflateView(parent, 2131493391, parent, false);
                int missingId9 = 2131296758;
                TextView textView16 = (TextView) AppUtils2.findViewByIdRecursive(2131296758, viewInflateView9);
                if (textView16 != null) {
                    missingId9 = 2131296760;
                    TextView textView17 = (TextView) AppUtils2.findViewByIdRecursive(2131296760, viewInflateView9);
                    if (textView17 != null) {
                        missingId9 = 2131296815;
                        Button button = (Button) AppUtils2.findViewByIdRecursive(2131296815, viewInflateView9);
                        if (button != null) {
                            missingId9 = 2131298539;
                            // The inner RelativeLayout has to be present but is not stored.
                            if (((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298539, viewInflateView9)) != null) {
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) viewInflateView9;
                                // During binding, the first text view shows the coupon code, the
                                // second shows the status label, and the button carries the
                                // listener.
                                BindingHolder bindingHolder = new BindingHolder(6, textView16, textView17, constraintLayout3, button);
                                CouponHolder couponHolder = new CouponHolder(constraintLayout3);
                                couponHolder.binding = bindingHolder;
                                return couponHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView9.getResources().getResourceName(missingId9)));
            // Type 2 needs one text view and pairs it with the RelativeLayout root in an
            // AuthTimeoutTask binding. onBindViewHolder case 2 reads its root and title fields.
            case 2:
                View viewInflateView10 = CallUtils2.inflateView(parent, 2131493332, parent, false);
                int missingId11 = 2131297637;
                TextView textView19 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, viewInflateView10);
                if (textView19 != null) {
                    RelativeLayout relativeLayout10 = (RelativeLayout) viewInflateView10;
                    // The root passed here is the view that gets the city code tag and the click
                    // listener during binding.
                    AuthTimeoutTask authTimeoutTask = new AuthTimeoutTask(17, relativeLayout10, textView19);
                    LabelItemHolder labelItemHolder = new LabelItemHolder(relativeLayout10);
                    labelItemHolder.binding = authTimeoutTask;
                    return labelItemHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView10.getResources().getResourceName(missingId11)));
            // Type 1 needs a ShapeTextView, which becomes the binding target that shows and
            // carries the dict value.
            case 1:
                View viewInflateView11 = CallUtils2.inflateView(parent, 2131493317, parent, false);
                int missingId12 = 2131298495;
                ShapeTextView shapeTextView = (ShapeTextView) AppUtils2.findViewByIdRecursive(2131298495, viewInflateView11);
                if (shapeTextView != null) {
                    RelativeLayout relativeLayout11 = (RelativeLayout) viewInflateView11;
                    // The a_2 binding receives the root, a constant and the ShapeTextView. Its
                    // target field is what case 1 of onBindViewHolder reads.
                    com.google.android.material.appbar.a_2 dictItemBinding = new com.google.android.material.appbar.a_2(relativeLayout11, 26, shapeTextView);
                    AppBarHolder appBarHolder = new AppBarHolder(relativeLayout11);
                    appBarHolder.binding = dictItemBinding;
                    return appBarHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView11.getResources().getResourceName(missingId12)));
            // Type 0 has four layouts selected by the codes from getItemViewType: header, ranked
            // row, footer and the row used for three or fewer entries.
            case 0:
                // Any code other than 0 to 3 returns null. getItemViewType does not produce one
                // for this type.
                switch (viewType) {
                    case 0:
                        // The header is inflated directly and bound with HomeItemBinding.bind. Its
                        // root must be a LinearLayout for the holder cast.
                        HomeItemBinding homeItemBinding = HomeItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131493302, parent, false));
                        ChargeTipHolder chargeTipHolder = new ChargeTipHolder((LinearLayout) homeItemBinding.rootView);
                        chargeTipHolder.binding = homeItemBinding;
                        return chargeTipHolder;
                    // Ranked rows need an avatar image and three text views. The DetailRowBinding
                    // fields iconView, titleView, subtitleView and valueView are what the bind
                    // step fills with avatar, index, score and nickname.
                    case 1:
                        View viewInflateView12 = CallUtils2.inflateView(parent, 2131493299, parent, false);
                        int missingId13 = 2131296469;
                        ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, viewInflateView12);
                        if (imageView4 != null) {
                            missingId13 = 2131297287;
                            TextView textView20 = (TextView) AppUtils2.findViewByIdRecursive(2131297287, viewInflateView12);
                            if (textView20 != null) {
                                missingId13 = 2131298235;
                                TextView textView21 = (TextView) AppUtils2.findViewByIdRecursive(2131298235, viewInflateView12);
                                if (textView21 != null) {
                                    missingId13 = 2131298799;
                                    TextView textView22 = (TextView) AppUtils2.findViewByIdRecursive(2131298799, viewInflateView12);
                                    if (textView22 != null) {
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflateView12;
                                        DetailRowBinding detailRowBinding = new DetailRowBinding(constraintLayout2, imageView4, textView20, textView21, textView22);
                                        AddressHolder addressHolder = new AddressHolder(constraintLayout2);
                                        addressHolder.binding = detailRowBinding;
                                        return addressHolder;
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView12.getResources().getResourceName(missingId13)));
                    // The footer holds no data. It is wrapped in a plain EmptyHolder3, so
                    // onBindViewHolder's holder checks skip it.
                    case 2:
                        // The footer's root is inflated through RankFooterBinding and must be a
                        // ConstraintLayout.
                        RankFooterBinding rankFooterBinding = RankFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                        return new EmptyHolder3((ConstraintLayout) rankFooterBinding.root);
                    // The row for three or fewer entries is checked for an image and a text view,
                    // then wrapped in an EmptyHolder3, so nothing is bound into it.
                    case 3:
                        View viewInflateView13 = CallUtils2.inflateView(parent, 2131493300, parent, false);
                        int missingId14 = 2131296951;
                        // Neither found view is kept. The checks only make the build fail early
                        // with the missing view's name.
                        if (((ImageView) AppUtils2.findViewByIdRecursive(2131296951, viewInflateView13)) != null) {
                            missingId14 = 2131296952;
                            if (((TextView) AppUtils2.findViewByIdRecursive(2131296952, viewInflateView13)) != null) {
                                return new EmptyHolder3((ConstraintLayout) viewInflateView13);
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView13.getResources().getResourceName(missingId14)));
                    // Unreachable for codes produced by getItemViewType.
                    default:
                        return null;
                }
            // Any adapterType above 12 uses a single text layout, matching the CallEndTag binding
            // in onBindViewHolder's default branch.
            default:
                // The layout's root must be a ConstraintLayout, and its text view is the one that
                // later shows the tag value and takes the click listener.
                View viewInflateView14 = CallUtils2.inflateView(parent, 2131493293, parent, false);
                TextView textView24 = (TextView) AppUtils2.findViewByIdRecursive(2131298479, viewInflateView14);
                if (textView24 != null) {
                    ConstraintLayout constraintLayout14 = (ConstraintLayout) viewInflateView14;
                    SingleTextBinding singleTextBinding = new SingleTextBinding(constraintLayout14, textView24);
                    ItemViewHolder itemViewHolder = new ItemViewHolder(constraintLayout14);
                    itemViewHolder.binding = singleTextBinding;
                    return itemViewHolder;
                }
                // Only one view is required here, so the message names its id directly without a
                // tracking variable.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflateView14.getResources().getResourceName(2131298479)));
        }
    }
}
