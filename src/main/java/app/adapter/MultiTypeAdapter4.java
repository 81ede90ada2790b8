/*
 * Binds one of several list-row kinds in a RecyclerView, chosen by the int type fixed when the
 * adapter is built. getItemCount, onCreateViewHolder and onBindViewHolder each switch on that
 * type. Types 0 to 8 each inflate a fixed row layout, check that every required child view exists,
 * and wrap the views in a binding held by a type-specific holder; binding then fills that holder
 * from one model class and tags its views for shared click listeners. Any other type takes a
 * generic path: it inflates a layout from a caller-supplied array, hands data binding to a
 * MiscUtils host, and records which holder shows each position so findItemView can look it up. The
 * untyped fields host, itemListener and layoutIds change meaning per type, and every branch casts
 * them, so a caller must fill them to match the type before the first bind.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.activity.msg.LikeUserLongClickListener;
import com.dx.prilalia.activity.msg.MeetActivity;
import com.dx.prilalia.activity.msg.MeetClickListener;
import com.dx.prilalia.fragment.BlacklistFragment;
import com.dx.prilalia.fragment.GuardListFragment;
import com.dx.prilalia.fragment.InteractClickListener;
import com.dx.prilalia.fragment.InteractsFragment;
import com.dx.prilalia.fragment.InteractsFragment2;
import com.dx.prilalia.fragment.InteractsItemClickListener;
import com.dx.prilalia.model.FUser;
import com.dx.prilalia.model.GuardForBoy;
import com.dx.prilalia.model.InteractsUser;
import com.dx.prilalia.model.IntimacyUser;
import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.model.Meet;
import com.dx.prilalia.model.MyCard;
import com.dx.prilalia.model.XUser;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.view.RoundImageView;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.binding2.ChatListBinding;
import app.binding2.ImageTextBinding;
import viewbinding.CommentItemBinding;
import ui.click.ClickDispatcher;
import app.geometry.MiscUtils;
import app.dialog.DayRecommendDialog;
import app.dialog.SayHelloClick;
import holder.ItemClickListener;
import holder.ItemLongClickListener;
import holder.ItemHolder;
import app.common.CommonUtils2;
import app.call.ui.CallUtils2;
import text.StringJoiner;
import text.StringUtils;
import app.ui.banner.AboutBinding;
import app.ui4.AppUtils2;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as the base ViewHolder and each bind
 * branch downcasts to the class its own create branch returned. The pairs are HeaderViewHolder
 * (0), BindingViewHolder2 (1), CardHolder (2), ProfileHolder (3), ModelItemHolder (4),
 * BannerHolder3 (5), SwitchHolder (6), ProgressHolder (7), FooterHolder (8) and ItemHolder for the
 * default path.
 */
public final class MultiTypeAdapter4 extends RecyclerView.Adapter {
    /**
     * Set at construction and never changed; every override switches on it, and any value outside
     * 0 to 8 falls to the generic default branches.
     */
    public final int type;
    /**
     * The object handed to image loading or data binding, cast per type: BlacklistFragment for 0,
     * DayRecommendDialog for 1, GuardListFragment for 2, InteractsFragment for 3,
     * InteractsFragment2 for 4, MeetActivity for 5, passed uncast for 7 and 8, and MiscUtils for
     * the default path. Type 6 never reads it.
     */
    public Object host;
    /**
     * The row models, one per adapter position. Types 1 and 5 read it as a List, and they and type
     * 7 treat null as empty; every other type casts it to ArrayList.
     */
    public List items;
    /**
     * Per-type slot: a ClickDispatcher for types 0, 2, 3, 4, 7 and 8, a MeetClickListener for 5, a
     * List of FUser parallel to items for 1, the current year as a String for 6, and a HashMap
     * from position to ItemHolder for the default path.
     */
    public Object itemListener;
    /**
     * Per-type slot: for types 0 to 8, the listener each row attaches to its second group of views
     * (GenericClickListener, SayHelloClick, InteractsItemClickListener, InteractClickListener, a
     * plain OnClickListener or LikeUserLongClickListener); for the default path, an int array of
     * layout ids indexed by view type.
     */
    public Object layoutIds;

    /**
     * Shared constructor for types 6 and 7; the other types read itemListener as a listener or a
     * list, so their callers build them with MultiTypeAdapter4(int) and set it. For types 6 and 7,
     * layoutIds is not set here and must be assigned before binding, because each bind branch casts
     * it to a click listener.
     */
    public MultiTypeAdapter4(ArrayList arrayList, int i, Object host) {
        super();
        // Stored before the switch; only 7 is tested explicitly, and every other value takes the
        // default branch.
        this.type = i;
        switch (i) {
            case 7:
                // Type 7 builds its own dispatcher tied to this adapter, so a caller building type
                // 7 here only has to assign layoutIds afterwards.
                this.itemListener = new ClickDispatcher(this, 11);
                this.host = host;
                this.items = arrayList;
                return;

            // Every type except 7 lands here, and only type 6 reads itemListener as a String. The
            // other types, which cast it to a listener or a list, must therefore not be built
            // through this constructor.
            default:
                this.host = host;
                this.items = arrayList;
                // Type 6, the other type built here, stores the current year as a String. It
                // reads it to drop the year from expiry labels in the same year. It is
                // captured once, so an adapter that outlives a year boundary keeps comparing
                // against the old year.
                this.itemListener = "" + Calendar.getInstance().get(Calendar.YEAR);
        }

    }

    /**
     * Constructor for the generic default path. type is fixed at 9, and the holder map starts
     * empty and fills as rows bind. layoutIds supplies the layout resource for each view type, and
     * host fills each item into its holder.
     */
    public MultiTypeAdapter4(ArrayList items, MiscUtils host, int[] layoutIds) {
        super();
        this.type = 9;
        this.itemListener = new HashMap();
        this.layoutIds = layoutIds;
        this.items = items;
        this.host = host;
    }

    /**
     * Bare constructor for types whose itemListener or layoutIds the caller builds; it sets only
     * type. items, host and both listener slots must be assigned before the adapter is attached,
     * and types other than 1, 5 and 7 call size() on items directly, so items must be non-null
     * before the first count.
     */
    public MultiTypeAdapter4(int i) {
        super();
        this.type = i;
    }

    /**
     * Returns the size of items. Types 1, 5 and 7 first check for null and report 0, while the
     * others require items to be set. For types 5 and 7 the extra empty test returns the same 0
     * that size() would, so the result always equals the list size when the list exists.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                List list = this.items;
                return list == null ? 0 : list.size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                List list2 = this.items;
                return (list2 == null || list2.size() == 0) ? 0 : list2.size();
            case 6:
                return ((ArrayList) this.items).size();
            case 7:
                ArrayList arrayList = (ArrayList) this.items;
                return (arrayList == null || arrayList.size() == 0) ? 0 : arrayList.size();
            case 8:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Type 9 reports view type 0 for every row, so onCreateViewHolder always inflates
     * layoutIds[0]; the get() before it throws IndexOutOfBoundsException for a position outside
     * items. Other types use the base implementation, which also returns 0, and none of their
     * create branches read the view type.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.type) {
            case 9:
                ((ArrayList) this.items).get(i);
                return 0;

            default:
                return super.getItemViewType(i);
        }

    }

    /**
     * Each branch takes the model at position and downcasts the holder to the class its create
     * branch built. It then writes text, images and visibility, and tags clickable views so the
     * shared listeners in itemListener and layoutIds can recover the row's data when tapped.
     * Conditional visibilities are set in both branches because holders are recycled and would
     * otherwise keep the previous row's state.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                // Type 0 reads items as an ArrayList of LikeUser; any other element class throws
                // ClassCastException here.
                LikeUser likeUser = (LikeUser) ((ArrayList) this.items).get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                ((TextView) headerViewHolder.headerData.nameText).setText(likeUser.getNickname());
                AboutBinding headerData = headerViewHolder.headerData;
                // Statuses 0, 1 and 3 each set an icon. Any other value clears the icon.
                if (likeUser.getRong_status() == 0) {
                    ((ImageView) headerData.statusIcon).setImageResource(2131231208);
                } else if (likeUser.getRong_status() == 1) {
                    ((ImageView) headerData.statusIcon).setImageResource(2131231207);
                } else if (likeUser.getRong_status() == 3) {
                    ((ImageView) headerData.statusIcon).setImageResource(2131231206);
                } else {
                    ((ImageView) headerData.statusIcon).setImageDrawable(null);
                }
                // Only the exact string "1" shows the verification badge; null and any other value
                // hide it.
                if ("1".equals(likeUser.getReal_name_auth())) {
                    ((ImageView) headerData.authIcon).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) headerData.authIcon).setVisibility(View.GONE);
                }
                ((ImageView) headerData.hideIcon).setVisibility(View.GONE);
                ImageView avatarView = (ImageView) headerData.avatarView;
                // host must be a BlacklistFragment or this cast throws; the avatar is loaded with
                // a placeholder resource id.
                CommonUtils2.loadCropCircleImage((BlacklistFragment) this.host, likeUser.getAvatar(), 2131230854, avatarView);
                ((TextView) headerData.tipText).setText(likeUser.getTip());
                ((TextView) headerData.labelText).setText(likeUser.getLabel());
                // The avatar's tag is only the user id, while the action button below carries the
                // whole LikeUser, so the two listeners receive different tag types.
                avatarView.setTag(likeUser.getId());
                // Avatar taps go to the ClickDispatcher in itemListener, and action-button taps go
                // to the GenericClickListener in layoutIds; both must be assigned before the first
                // bind.
                avatarView.setOnClickListener((ClickDispatcher) this.itemListener);
                View actionButton = (Button) headerData.actionButton;
                actionButton.setTag(likeUser);
                actionButton.setOnClickListener((GenericClickListener) this.layoutIds);
                return;
            }
            case 1: {
                // Type 1 reads items through List, so any List implementation works here, unlike
                // most other types.
                FUser fUser = (FUser) this.items.get(position);
                BindingViewHolder2 bindingViewHolder2 = (BindingViewHolder2) holder;
                DayRecommendDialog dialog = (DayRecommendDialog) this.host;
                // Slots in this binding are filled by position in the type-1 create branch.
                // tipText is therefore the main avatar ImageView and authIcon the name TextView,
                // whatever the field names suggest.
                AboutBinding binding = bindingViewHolder2.binding;
                ImageView tipImage = (ImageView) binding.tipText;
                CommonUtils2.loadImageWithOptions(dialog, fUser.getAvatar(), 0, tipImage, 4);
                ((TextView) binding.authIcon).setText(fUser.getNickname());
                tipImage.setVisibility(View.VISIBLE);
                ((TextView) binding.authIcon).setVisibility(View.VISIBLE);
                // itemListener is a list parallel to items, and entry p supplies a second user for
                // row p. A shorter or null list is allowed: with five items and three history
                // entries, rows 3 and 4 get the fixed image and an empty label.
                List history = (List) this.itemListener;
                TextView labelText = (TextView) binding.labelText;
                ImageView actionImage = (ImageView) binding.actionButton;
                if (history != null && history.size() > position) {
                    FUser historyUser = (FUser) ((List) this.itemListener).get(position);
                    CommonUtils2.loadImageWithOptions(dialog, historyUser.getAvatar(), 0, actionImage, 4);
                    labelText.setText(historyUser.getNickname());
                } else {
                    actionImage.setImageResource(2131232823);
                    labelText.setText("");
                }

                // Hidden after being filled, and with INVISIBLE, so these two views still reserve
                // their space in the row.
                actionImage.setVisibility(View.INVISIBLE);
                labelText.setVisibility(View.INVISIBLE);

                ImageView statusIcon = (ImageView) binding.statusIcon;
                View frame = binding.nameText;
                // Selection state picks one of two frame backgrounds and shows statusIcon only
                // when selected. INVISIBLE rather than GONE keeps the row's size fixed as
                // selection toggles.
                if (fUser.isSel()) {
                    frame.setBackgroundResource(2131230931);
                    statusIcon.setVisibility(View.VISIBLE);
                } else {
                    frame.setBackgroundResource(2131230930);
                    statusIcon.setVisibility(View.INVISIBLE);
                }

                ((TextView) binding.hideIcon).setVisibility(View.VISIBLE);
                frame.setVisibility(View.VISIBLE);
                // Only the avatar is clickable; its tag is the whole FUser, which the
                // SayHelloClick in layoutIds receives.
                tipImage.setTag(fUser);
                tipImage.setOnClickListener((SayHelloClick) this.layoutIds);
                return;
            }
            case 2: {
                GuardForBoy guardForBoy = (GuardForBoy) ((ArrayList) this.items).get(position);
                ImageTextBinding binding = ((CardHolder) holder).binding;
                // host must be a GuardListFragment or this cast throws.
                CommonUtils2.loadImage((GuardListFragment) this.host, guardForBoy.getAvatar(), binding.firstImage);
                binding.secondText.setText(guardForBoy.getNickname());
                if (guardForBoy.getIs_guardian() == 0) {
                    // Builds prefix plus value plus suffix, where the prefix is two characters
                    // long. The span runs from index 2 to 2 plus the value's length, so only the
                    // number is colored; a value of "150" colors indices 2 to 5.
                    SpannableString spannableString = new SpannableString("还差" + guardForBoy.getNeed_guardian_value() + "守护值成为守护者");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9947")), 2, guardForBoy.getNeed_guardian_value().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.firstText.setText(spannableString);
                } else {
                    // Same layout with a three-character prefix, so the span starts at 3; a
                    // guardian value of "88" colors indices 3 to 5. Both getters return Strings,
                    // since length() is taken on them.
                    SpannableString spannableString = new SpannableString("守护值" + guardForBoy.getGuardian_value() + "已进入榜单");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9947")), 3, guardForBoy.getGuardian_value().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.firstText.setText(spannableString);
                }
                // Both call-type images carry the same GuardForBoy and share one
                // GenericClickListener from layoutIds, so the handler receives the same tag from
                // either.
                binding.secondImage.setTag(guardForBoy);
                binding.thirdImage.setTag(guardForBoy);
                binding.secondImage.setOnClickListener((GenericClickListener) this.layoutIds);
                binding.thirdImage.setOnClickListener((GenericClickListener) this.layoutIds);
                // Video takes precedence: when video_status is 1, the voice flag is not consulted.
                // With neither flag at 1, secondImage is hidden and thirdImage shows a third icon.
                if (guardForBoy.getVideo_status() == 1) {
                    binding.secondImage.setVisibility(View.VISIBLE);
                    binding.thirdImage.setImageResource(2131231681);
                } else if (guardForBoy.getVoice_status() == 1) {
                    binding.secondImage.setVisibility(View.VISIBLE);
                    binding.thirdImage.setImageResource(2131231682);
                } else {
                    binding.secondImage.setVisibility(View.GONE);
                    binding.thirdImage.setImageResource(2131231687);
                }
                View firstImage = binding.firstImage;
                // The avatar is tagged with the id only and routed to the ClickDispatcher, as in
                // type 0.
                firstImage.setTag(guardForBoy.getId());
                firstImage.setOnClickListener((ClickDispatcher) this.itemListener);
                return;
            }
            case 3: {
                InteractsUser interactsUser = (InteractsUser) ((ArrayList) this.items).get(position);
                ProfileHolder profileHolder = (ProfileHolder) holder;
                // Both buttons carry the same InteractsUser and share one
                // InteractsItemClickListener from layoutIds.
                profileHolder.binding.actionButton.setTag(interactsUser);
                profileHolder.binding.actionButton.setOnClickListener((InteractsItemClickListener) this.layoutIds);
                profileHolder.binding.secondButton.setTag(interactsUser);
                profileHolder.binding.secondButton.setOnClickListener((InteractsItemClickListener) this.layoutIds);
                // Status "0" gets the ended-interaction label; null and any other value get the
                // go-interact label.
                if ("0".equals(interactsUser.getStatus())) {
                    profileHolder.binding.actionButton.setText("互动结束");
                } else {
                    profileHolder.binding.actionButton.setText("去互动");
                }
                // The displayed profile comes from the nested XUser, while the buttons above keep
                // the outer InteractsUser as their tag.
                XUser xUser = interactsUser.getUser();
                InteractsFragment fragment = (InteractsFragment) this.host;
                CommonUtils2.loadCropCircleImage(fragment, xUser.getAvatar(), 2131230854, profileHolder.binding.coverImage);
                profileHolder.binding.subtitleText.setText(xUser.getNickname());
                profileHolder.binding.titleText.setText(xUser.getBrief());
                // Only rong_user_status "0" shows iconImage, and only real_name_auth "1" shows
                // badgeImage; null hides both.
                if ("0".equals(xUser.getRong_user_status())) {
                    profileHolder.binding.iconImage.setVisibility(View.VISIBLE);
                } else {
                    profileHolder.binding.iconImage.setVisibility(View.GONE);
                }
                if ("1".equals(xUser.getReal_name_auth())) {
                    profileHolder.binding.badgeImage.setVisibility(View.VISIBLE);
                } else {
                    profileHolder.binding.badgeImage.setVisibility(View.GONE);
                }
                CommonUtils2.loadCropCircleImage(fragment, xUser.getAvatar(), 2131230854, profileHolder.binding.coverImage);
                // Tagged with the whole XUser rather than an id as in types 0, 2 and 8, so the
                // same ClickDispatcher class receives different tag types from different row
                // kinds.
                profileHolder.binding.coverImage.setTag(xUser);
                profileHolder.binding.coverImage.setOnClickListener((ClickDispatcher) this.itemListener);
                // A new FlexboxLayoutManager and MixedListAdapter are created on every bind, so
                // the nested tag list is rebuilt from xUser.getTags() each time the row is
                // rebound. Flexbox wraps the tags onto further lines as the width runs out.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(profileHolder.binding.rootLayout.getContext());
                profileHolder.binding.itemList.setLayoutManager(flexboxLayoutManager);
                profileHolder.binding.itemList.setAdapter(new MixedListAdapter(profileHolder.binding.rootLayout.getContext(), xUser.getTags()));
                return;
            }
            case 4: {
                // Type 4 follows type 3 step for step, with a different holder, host and listener
                // class; the ChatListBinding fields it reads are the same.
                InteractsUser interactsUser2 = (InteractsUser) ((ArrayList) this.items).get(position);
                ModelItemHolder modelItemHolder = (ModelItemHolder) holder;
                modelItemHolder.model.actionButton.setTag(interactsUser2);
                // The listener here is an InteractClickListener, not type 3's
                // InteractsItemClickListener, so layoutIds must hold that class for type 4.
                modelItemHolder.model.actionButton.setOnClickListener((InteractClickListener) this.layoutIds);
                if ("0".equals(interactsUser2.getStatus())) {
                    modelItemHolder.model.actionButton.setText("互动结束");
                } else {
                    modelItemHolder.model.actionButton.setText("去互动");
                }
                modelItemHolder.model.secondButton.setTag(interactsUser2);
                modelItemHolder.model.secondButton.setOnClickListener((InteractClickListener) this.layoutIds);
                XUser xUser2 = interactsUser2.getUser();
                // host must be an InteractsFragment2 for this type.
                InteractsFragment2 fragment2 = (InteractsFragment2) this.host;
                CommonUtils2.loadCropCircleImage(fragment2, xUser2.getAvatar(), 2131230854, modelItemHolder.model.coverImage);
                modelItemHolder.model.subtitleText.setText(xUser2.getNickname());
                modelItemHolder.model.titleText.setText(xUser2.getBrief());
                if ("0".equals(xUser2.getRong_user_status())) {
                    modelItemHolder.model.iconImage.setVisibility(View.VISIBLE);
                } else {
                    modelItemHolder.model.iconImage.setVisibility(View.GONE);
                }
                if ("1".equals(xUser2.getReal_name_auth())) {
                    modelItemHolder.model.badgeImage.setVisibility(View.VISIBLE);
                } else {
                    modelItemHolder.model.badgeImage.setVisibility(View.GONE);
                }
                CommonUtils2.loadCropCircleImage(fragment2, xUser2.getAvatar(), 2131230854, modelItemHolder.model.coverImage);
                modelItemHolder.model.coverImage.setTag(xUser2);
                modelItemHolder.model.coverImage.setOnClickListener((ClickDispatcher) this.itemListener);
                // As in type 3, the nested tag list gets a fresh layout manager and adapter on
                // every bind.
                FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(modelItemHolder.model.rootLayout.getContext());
                modelItemHolder.model.itemList.setLayoutManager(flexboxLayoutManager2);
                modelItemHolder.model.itemList.setAdapter(new MixedListAdapter(modelItemHolder.model.rootLayout.getContext(), xUser2.getTags()));
                return;
            }
            case 5: {
                AboutBinding binding = ((BannerHolder3) holder).binding;
                Meet meet = (Meet) this.items.get(position);
                ((TextView) binding.authIcon).setText(meet.getNickname());
                CommonUtils2.loadCropCircleImage((MeetActivity) this.host, meet.getAvatar(), 0, (RoundImageView) binding.nameText);
                ((TextView) binding.actionButton).setText(meet.getAge());
                View cityDivider = binding.labelText;
                TextView cityText = (TextView) binding.statusIcon;
                // An empty or null city hides both the city text and its companion view as
                // INVISIBLE, so they keep their space in the row.
                if (TextUtils.isEmpty(meet.getCity())) {
                    cityDivider.setVisibility(View.INVISIBLE);
                    cityText.setVisibility(View.INVISIBLE);
                } else {
                    cityDivider.setVisibility(View.VISIBLE);
                    cityText.setVisibility(View.VISIBLE);
                    cityText.setText(meet.getCity());
                }
                // The greeted state is read at bind time from TempDataUtil's helloSet. A null set
                // or an id not in it shows the greet label; an id in it shows the chat label with
                // another color and background. A change to the set shows up in this row only on
                // its next bind.
                TempDataUtil tempDataUtil = TempDataUtil.instance();
                String id = meet.getId();
                HashSet set = tempDataUtil.helloSet;
                TextView helloText = (TextView) binding.tipText;
                if (set == null || !set.contains(id)) {
                    helloText.setText("打招呼");
                    helloText.setTextColor(-40184);
                    helloText.setBackgroundResource(2131231128);
                    helloText.setVisibility(View.VISIBLE);
                } else {
                    helloText.setText("聊一聊");
                    helloText.setTextColor(-7697782);
                    helloText.setBackgroundResource(2131231009);
                    helloText.setVisibility(View.VISIBLE);
                }

                // Tagged with the meet id and routed to the MeetClickListener that itemListener
                // holds for this type.
                helloText.setTag(meet.getId());
                helloText.setOnClickListener((MeetClickListener) this.itemListener);
                ((TextView) binding.hideIcon).setText(meet.getLast_call_time());
                // avatarView holds the row root, set in the type-5 create branch, so taps on the
                // row outside the greeting button reach the listener in layoutIds with the meet
                // id.
                View rootView = (ConstraintLayout) binding.avatarView;
                rootView.setTag(meet.getId());
                rootView.setOnClickListener((View.OnClickListener) this.layoutIds);
                return;
            }
            case 6: {
                MyCard card = (MyCard) ((ArrayList) this.items).get(position);
                CommentItemBinding binding = ((SwitchHolder) holder).binding;
                ((NoPaddingTextView) binding.deductionText).setText(String.valueOf(card.getDeduction_number()));
                ((NoPaddingTextView) binding.unitText).setText(card.getUnit());
                ((TextView) binding.countText).setText("x" + card.getCount() + "张");
                ((TextView) binding.nameText).setText(card.getName());
                TextView expireText = (TextView) binding.expireText;
                // An empty or null expiry hides the label. Otherwise the value must hold at least
                // ten characters laid out as year, separator, month, separator and day, or the
                // fixed substrings below throw.
                if (TextUtils.isEmpty(card.getExpiration_time())) {
                    expireText.setVisibility(View.GONE);
                } else {
                    expireText.setVisibility(View.VISIBLE);
                    // Anything past the tenth character, such as a time part, is dropped.
                    String expiration = card.getExpiration_time().length() > 10 ? card.getExpiration_time().substring(0, 10) : card.getExpiration_time();
                    // The year is cut from 0 to 4, the month from 5 to 7 and the day from 8 to 10,
                    // skipping the separators at indices 4 and 7.
                    String substring = expiration.substring(0, 4);
                    String substring2 = expiration.substring(5, 7);
                    String substring3 = expiration.substring(8, 10);
                    // The year is shown only when it differs from the current one
                    if (!substring.equals((String) this.itemListener)) {
                        substring = substring.concat("年");
                    } else {
                        substring = "";
                    }
                    // A leading zero is stripped from the month and the day. When the year equals
                    // the one stored in itemListener, month "03" and day "07" give "3月7日到期"; in
                    // any other year, the four-digit year and 年 come first.
                    if (substring2.startsWith("0")) {
                        substring2 = StringUtils.toBuilder(substring).append(substring2.substring(1)).append("月").toString();
                    } else {
                        substring2 = StringJoiner.concat(substring, substring2, "月");
                    }
                    if (substring3.startsWith("0")) {
                        substring3 = StringUtils.toBuilder(substring2).append(substring3.substring(1)).append("日到期").toString();
                    } else {
                        substring3 = StringJoiner.concat(substring2, substring3, "日到期");
                    }
                    expireText.setText(substring3);
                }
                // The description is shown only when non-empty; null counts as empty.
                TextView descriptionText = (TextView) binding.descriptionText;
                if (TextUtils.isEmpty(card.getDescription())) {
                    descriptionText.setVisibility(View.GONE);
                } else {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText(card.getDescription());
                }
                // The action button carries the whole MyCard for the OnClickListener in layoutIds.
                View actionButton = (Button) binding.actionButton;
                actionButton.setTag(card);
                actionButton.setOnClickListener((View.OnClickListener) this.layoutIds);
                return;
            }
            case 7: {
                AboutBinding aboutBinding = ((ProgressHolder) holder).binding;
                LikeUser likeUser2 = (LikeUser) ((ArrayList) this.items).get(position);
                ((TextView) aboutBinding.labelText).setText(likeUser2.getNickname());
                // Gender 2 picks one icon; any other value, including 0, picks the other.
                if (likeUser2.getGender() == 2) {
                    ((ImageView) aboutBinding.hideIcon).setImageResource(2131231670);
                } else {
                    ((ImageView) aboutBinding.hideIcon).setImageResource(2131231289);
                }
                ((TextView) aboutBinding.tipText).setText(likeUser2.getAge());
                // Unlike type 5, an empty city collapses the city text and its companion view with
                // GONE, so the rest of the row shifts into their space.
                if (TextUtils.isEmpty(likeUser2.getCity())) {
                    ((TextView) aboutBinding.statusIcon).setVisibility(View.GONE);
                    aboutBinding.nameText.setVisibility(View.GONE);
                } else {
                    ((TextView) aboutBinding.statusIcon).setText(likeUser2.getCity());
                    ((TextView) aboutBinding.statusIcon).setVisibility(View.VISIBLE);
                    aboutBinding.nameText.setVisibility(View.VISIBLE);
                }
                // host is passed without a cast here, as in type 8.
                CommonUtils2.loadAvatar(this.host, likeUser2.getAvatar(), 0, ((RoundImageView) aboutBinding.actionButton));
                ((ImageView) aboutBinding.authIcon).setVisibility(View.GONE);
                ((ConstraintLayout) aboutBinding.avatarView).setOnClickListener((ClickDispatcher) this.itemListener);
                ((ConstraintLayout) aboutBinding.avatarView).setTag(likeUser2);
                ((ConstraintLayout) aboutBinding.avatarView).setOnLongClickListener((LikeUserLongClickListener) this.layoutIds);
                return;
            }
            case 8: {
                IntimacyUser intimacyUser = (IntimacyUser) ((ArrayList) this.items).get(position);
                FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.binding.secondText.setText(intimacyUser.getNickname());
                // Levels 1 to 6 each select their own badge icon for thirdImage; other levels set
                // none here.
                switch (intimacyUser.getLevel()) {
                    case 1:
                        footerHolder.binding.thirdImage.setImageResource(2131231424);
                        break;
                    case 2:
                        footerHolder.binding.thirdImage.setImageResource(2131231425);
                        break;
                    case 3:
                        footerHolder.binding.thirdImage.setImageResource(2131231426);
                        break;
                    case 4:
                        footerHolder.binding.thirdImage.setImageResource(2131231427);
                        break;
                    case 5:
                        footerHolder.binding.thirdImage.setImageResource(2131231428);
                        break;
                    case 6:
                        footerHolder.binding.thirdImage.setImageResource(2131231429);
                        break;
                    default:
                        break;
                }
                footerHolder.binding.firstText.setText(intimacyUser.getLabel());
                // The avatar loads with a placeholder resource, and host is passed without a cast.
                CommonUtils2.loadAvatar(this.host, intimacyUser.getAvatar(), 2131230854, footerHolder.binding.firstImage);
                // Video wins over voice as in type 2, but with neither flag set, secondImage stays
                // visible and shows a third icon instead of being hidden.
                if (intimacyUser.getVideo_status() == 1) {
                    footerHolder.binding.secondImage.setImageResource(2131231681);
                } else if (intimacyUser.getVoice_status() == 1) {
                    footerHolder.binding.secondImage.setImageResource(2131231682);
                } else {
                    footerHolder.binding.secondImage.setImageResource(2131232809);
                }
                // secondImage carries the whole IntimacyUser for the GenericClickListener, while
                // firstImage carries only the id for the ClickDispatcher, as in types 0 and 2.
                footerHolder.binding.secondImage.setTag(intimacyUser);
                footerHolder.binding.secondImage.setOnClickListener((GenericClickListener) this.layoutIds);
                footerHolder.binding.firstImage.setTag(intimacyUser.getId());
                footerHolder.binding.firstImage.setOnClickListener((ClickDispatcher) this.itemListener);
                return;
            }
            default: {
                // Default path: the holder is first recorded in the position map held by
                // itemListener, and then MiscUtils fills it.
                ItemHolder itemViewHolder2 = (ItemHolder) holder;
                ((HashMap) this.itemListener).values().remove(itemViewHolder2);
                ((HashMap) this.itemListener).put(position, itemViewHolder2);
                getItemViewType(position);
                Object item = ((ArrayList) this.items).get(position);
                ((MiscUtils) this.host).onDataReceived(itemViewHolder2, item, position);
                View view2 = itemViewHolder2.itemView;
                // Fresh click and long-click listeners are created on every bind; each holds this
                // adapter, the row view and the position as bound.
                view2.setOnClickListener(new ItemClickListener(this, view2, position));
                view2.setOnLongClickListener(new ItemLongClickListener(this, view2, position));
                return;
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.type) {
            case 0: {
                // missingId is set to each id just before its lookup, so when a lookup returns
                // null, the throw after the nested ifs names that id. If the first id resolves but
                // the second does not, the message names the second.
                View inflateView = CallUtils2.inflateView(parent, 2131493292, parent, false);
                int missingId = 2131296469;
                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflateView);
                if (imageView != null) {
                    missingId = 2131296580;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296580, inflateView);
                    if (textView != null) {
                        missingId = 2131296586;
                        Button button = (Button) AppUtils2.findViewByIdRecursive(2131296586, inflateView);
                        if (button != null) {
                            missingId = 2131297637;
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView);
                            if (textView2 != null) {
                                missingId = 2131297773;
                                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297773, inflateView);
                                if (imageView2 != null) {
                                    missingId = 2131298163;
                                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131298163, inflateView);
                                    if (imageView3 != null) {
                                        missingId = R.id.time;
                                        TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, inflateView);
                                        if (textView3 != null) {
                                            missingId = 2131298883;
                                            ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131298883, inflateView);
                                            if (imageView4 != null) {
                                                // The layout's root must be a ConstraintLayout; any
                                                // other root fails this cast.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflateView;
                                                AboutBinding aboutBinding = new AboutBinding(constraintLayout, imageView, textView, button, textView2, imageView2, imageView3, textView3, imageView4);
                                                // AboutBinding binds by id names, which these row ids are not; the fields are set by position.
                                                aboutBinding.avatarView = imageView;
                                                aboutBinding.labelText = textView;
                                                aboutBinding.actionButton = button;
                                                aboutBinding.nameText = textView2;
                                                aboutBinding.statusIcon = imageView2;
                                                aboutBinding.authIcon = imageView3;
                                                aboutBinding.tipText = textView3;
                                                aboutBinding.hideIcon = imageView4;
                                                // The holder keeps the binding in headerData, which
                                                // the type-0 bind branch reads.
                                                HeaderViewHolder headerViewHolder = new HeaderViewHolder(constraintLayout);
                                                headerViewHolder.headerData = aboutBinding;
                                                return headerViewHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the saved id
                // into a resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
            }
            case 1: {
                // Type 1 row. The Lottie view is required and passed to the binding constructor,
                // but none of the slots the bind branch reads points to it.
                View inflateView2 = CallUtils2.inflateView(parent, 2131493337, parent, false);
                int missingId = 2131296398;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131296398, inflateView2);
                if (lottieAnimationView != null) {
                    missingId = 2131296471;
                    ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(2131296471, inflateView2);
                    if (imageView5 != null) {
                        missingId = 2131296472;
                        ImageView imageView6 = (ImageView) AppUtils2.findViewByIdRecursive(2131296472, inflateView2);
                        if (imageView6 != null) {
                            missingId = 2131296524;
                            // Looked up as a plain View; the bind branch uses it only for its
                            // background and visibility.
                            View anchor = AppUtils2.findViewByIdRecursive(2131296524, inflateView2);
                            if (anchor != null) {
                                missingId = 2131296525;
                                ImageView imageView7 = (ImageView) AppUtils2.findViewByIdRecursive(2131296525, inflateView2);
                                if (imageView7 != null) {
                                    missingId = 2131297638;
                                    TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131297638, inflateView2);
                                    if (textView4 != null) {
                                        missingId = 2131297639;
                                        TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131297639, inflateView2);
                                        if (textView5 != null) {
                                            missingId = 2131297640;
                                            TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131297640, inflateView2);
                                            if (textView6 != null) {
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflateView2;
                                                AboutBinding aboutBinding2 = new AboutBinding(constraintLayout2, lottieAnimationView, imageView5, imageView6, anchor, imageView7, textView4, textView5, textView6);
                                                // AboutBinding binds by id names, which these row ids are not; the fields type 1 reads are set here.
                                                aboutBinding2.tipText = imageView5;
                                                aboutBinding2.actionButton = imageView6;
                                                aboutBinding2.nameText = anchor;
                                                aboutBinding2.statusIcon = imageView7;
                                                aboutBinding2.authIcon = textView4;
                                                aboutBinding2.labelText = textView5;
                                                aboutBinding2.hideIcon = textView6;
                                                BindingViewHolder2 bindingViewHolder2 = new BindingViewHolder2(constraintLayout2);
                                                bindingViewHolder2.binding = aboutBinding2;
                                                return bindingViewHolder2;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView2.getResources().getResourceName(missingId)));
            }
            case 2: {
                // Type 2 row. One required ImageView is checked for presence only, and the other
                // five views go into ImageTextBinding.
                View inflateView3 = CallUtils2.inflateView(parent, 2131493362, parent, false);
                int missingId = 2131296469;
                ImageView imageView10 = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflateView3);
                if (imageView10 != null) {
                    missingId = 2131296855;
                    TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131296855, inflateView3);
                    if (textView9 != null) {
                        missingId = 2131297418;
                        ImageView imageView11 = (ImageView) AppUtils2.findViewByIdRecursive(2131297418, inflateView3);
                        if (imageView11 != null) {
                            missingId = 2131297637;
                            TextView textView10 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView3);
                            if (textView10 != null) {
                                missingId = 2131297773;
                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131297773, inflateView3)) != null) {
                                    missingId = R.id.right_icon;
                                    ImageView imageView12 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.right_icon, inflateView3);
                                    if (imageView12 != null) {
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) inflateView3;
                                        // The type-2 bind branch reads firstImage, firstText,
                                        // secondText, secondImage and thirdImage from this
                                        // binding.
                                        ImageTextBinding imageTextBinding = new ImageTextBinding(constraintLayout3, imageView10, textView9, imageView11, textView10, imageView12);
                                        CardHolder cardHolder = new CardHolder(constraintLayout3);
                                        cardHolder.binding = imageTextBinding;
                                        return cardHolder;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView3.getResources().getResourceName(missingId)));
            }
            case 3: {
                // Type 3 row. Two lookups only check presence, and the nested RecyclerView found
                // here hosts the tag list that is rebuilt on every bind.
                View inflateView4 = CallUtils2.inflateView(parent, 2131493383, parent, false);
                int missingId = 2131296469;
                ImageView imageView13 = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflateView4);
                if (imageView13 != null) {
                    missingId = 2131296580;
                    TextView textView11 = (TextView) AppUtils2.findViewByIdRecursive(2131296580, inflateView4);
                    if (textView11 != null) {
                        missingId = 2131297322;
                        Button button3 = (Button) AppUtils2.findViewByIdRecursive(2131297322, inflateView4);
                        if (button3 != null) {
                            missingId = 2131297637;
                            TextView textView12 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView4);
                            if (textView12 != null) {
                                missingId = 2131297773;
                                ImageView imageView14 = (ImageView) AppUtils2.findViewByIdRecursive(2131297773, inflateView4);
                                if (imageView14 != null) {
                                    missingId = 2131298161;
                                    Button button4 = (Button) AppUtils2.findViewByIdRecursive(2131298161, inflateView4);
                                    if (button4 != null) {
                                        missingId = 2131298163;
                                        ImageView imageView15 = (ImageView) AppUtils2.findViewByIdRecursive(2131298163, inflateView4);
                                        if (imageView15 != null) {
                                            missingId = 2131298500;
                                            RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298500, inflateView4);
                                            if (recyclerView != null) {
                                                missingId = R.id.time;
                                                if (((TextView) AppUtils2.findViewByIdRecursive(R.id.time, inflateView4)) != null) {
                                                    missingId = 2131298883;
                                                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131298883, inflateView4)) != null) {
                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) inflateView4;
                                                        // Eight child views go into ChatListBinding
                                                        // alongside the root; the bind branch addresses them
                                                        // by field names such as actionButton, secondButton,
                                                        // coverImage and itemList.
                                                        ChatListBinding chatListBinding = new ChatListBinding(constraintLayout4, imageView13, textView11, button3, textView12, imageView14, button4, imageView15, recyclerView);
                                                        ProfileHolder profileHolder = new ProfileHolder(constraintLayout4);
                                                        profileHolder.binding = chatListBinding;
                                                        return profileHolder;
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
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView4.getResources().getResourceName(missingId)));
            }
            case 4: {
                // Type 4 row. It needs the same children as type 3, plus a LinearLayout and one
                // more ImageView that are checked for presence only.
                View inflateView5 = CallUtils2.inflateView(parent, 2131493385, parent, false);
                int missingId = 2131296469;
                ImageView imageView8 = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflateView5);
                if (imageView8 != null) {
                    missingId = 2131296580;
                    TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131296580, inflateView5);
                    if (textView7 != null) {
                        missingId = 2131297322;
                        Button button5 = (Button) AppUtils2.findViewByIdRecursive(2131297322, inflateView5);
                        if (button5 != null) {
                            missingId = 2131297637;
                            TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView5);
                            if (textView8 != null) {
                                missingId = 2131297773;
                                ImageView imageView9 = (ImageView) AppUtils2.findViewByIdRecursive(2131297773, inflateView5);
                                if (imageView9 != null) {
                                    missingId = 2131298161;
                                    Button button6 = (Button) AppUtils2.findViewByIdRecursive(2131298161, inflateView5);
                                    if (button6 != null) {
                                        missingId = 2131298163;
                                        ImageView imageView10 = (ImageView) AppUtils2.findViewByIdRecursive(2131298163, inflateView5);
                                        if (imageView10 != null) {
                                            missingId = 2131298390;
                                            if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298390, inflateView5)) != null) {
                                                missingId = 2131298500;
                                                RecyclerView recyclerView2 = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298500, inflateView5);
                                                if (recyclerView2 != null) {
                                                    missingId = R.id.time;
                                                    if (((TextView) AppUtils2.findViewByIdRecursive(R.id.time, inflateView5)) != null) {
                                                        missingId = 2131298778;
                                                        if (((ImageView) AppUtils2.findViewByIdRecursive(2131298778, inflateView5)) != null) {
                                                            missingId = 2131298883;
                                                            if (((ImageView) AppUtils2.findViewByIdRecursive(2131298883, inflateView5)) != null) {
                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) inflateView5;
                                                                ChatListBinding chatListBinding2 = new ChatListBinding(constraintLayout5, imageView8, textView7, button5, textView8, imageView9, button6, imageView10, recyclerView2);
                                                                ModelItemHolder modelItemHolder = new ModelItemHolder(constraintLayout5);
                                                                modelItemHolder.model = chatListBinding2;
                                                                return modelItemHolder;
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
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView5.getResources().getResourceName(missingId)));
            }
            case 5: {
                // Type 5 row. Its first lookup uses the imkit R.id.add id, and two ImageViews are
                // checked for presence only.
                View inflateView6 = CallUtils2.inflateView(parent, 2131493413, parent, false);
                int missingId = R.id.add;
                TextView textView13 = (TextView) AppUtils2.findViewByIdRecursive(R.id.add, inflateView6);
                if (textView13 != null) {
                    missingId = 2131296366;
                    TextView textView14 = (TextView) AppUtils2.findViewByIdRecursive(2131296366, inflateView6);
                    if (textView14 != null) {
                        missingId = 2131296469;
                        RoundImageView circleImageView = (RoundImageView) AppUtils2.findViewByIdRecursive(2131296469, inflateView6);
                        if (circleImageView != null) {
                            missingId = 2131296884;
                            TextView textView15 = (TextView) AppUtils2.findViewByIdRecursive(2131296884, inflateView6);
                            if (textView15 != null) {
                                missingId = 2131297637;
                                TextView textView16 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView6);
                                if (textView16 != null) {
                                    missingId = 2131297773;
                                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131297773, inflateView6)) != null) {
                                        missingId = 2131298312;
                                        if (((ImageView) AppUtils2.findViewByIdRecursive(2131298312, inflateView6)) != null) {
                                            missingId = 2131298535;
                                            View anchor2 = AppUtils2.findViewByIdRecursive(2131298535, inflateView6);
                                            if (anchor2 != null) {
                                                missingId = R.id.time;
                                                TextView textView17 = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, inflateView6);
                                                if (textView17 != null) {
                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) inflateView6;
                                                    AboutBinding aboutBinding3 = new AboutBinding(constraintLayout6, textView13, textView14, circleImageView, textView15, textView16, anchor2, textView17);
                                                    // AboutBinding binds by view name; the encounter row's ids name none of the slots type 5 reads.
                                                    aboutBinding3.tipText = textView13;
                                                    aboutBinding3.actionButton = textView14;
                                                    aboutBinding3.nameText = circleImageView;
                                                    aboutBinding3.statusIcon = textView15;
                                                    aboutBinding3.authIcon = textView16;
                                                    aboutBinding3.labelText = anchor2;
                                                    aboutBinding3.hideIcon = textView17;
                                                    // The root itself fills avatarView so that the bind
                                                    // branch can attach the whole-row click.
                                                    aboutBinding3.avatarView = constraintLayout6;
                                                    BannerHolder3 bannerHolder3 = new BannerHolder3(constraintLayout6);
                                                    bannerHolder3.binding = aboutBinding3;
                                                    return bannerHolder3;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView6.getResources().getResourceName(missingId)));
            }
            case 6: {
                // Type 6 row. The first TextView is checked for presence only, and ten views go
                // into CommentItemBinding.
                View inflateView7 = CallUtils2.inflateView(parent, 2131493414, parent, false);
                int missingId = 2131296670;
                if (((TextView) AppUtils2.findViewByIdRecursive(2131296670, inflateView7)) != null) {
                    missingId = 2131296671;
                    TextView textView18 = (TextView) AppUtils2.findViewByIdRecursive(2131296671, inflateView7);
                    if (textView18 != null) {
                        missingId = 2131296672;
                        TextView textView19 = (TextView) AppUtils2.findViewByIdRecursive(2131296672, inflateView7);
                        if (textView19 != null) {
                            missingId = 2131296839;
                            TextView textView20 = (TextView) AppUtils2.findViewByIdRecursive(2131296839, inflateView7);
                            if (textView20 != null) {
                                missingId = 2131297417;
                                View dividerView = AppUtils2.findViewByIdRecursive(2131297417, inflateView7);
                                if (dividerView != null) {
                                    missingId = 2131297420;
                                    View indicator = AppUtils2.findViewByIdRecursive(2131297420, inflateView7);
                                    if (indicator != null) {
                                        missingId = 2131297712;
                                        Button button7 = (Button) AppUtils2.findViewByIdRecursive(2131297712, inflateView7);
                                        if (button7 != null) {
                                            missingId = 2131297720;
                                            NoPaddingTextView noPaddingTextView = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131297720, inflateView7);
                                            if (noPaddingTextView != null) {
                                                missingId = 2131298196;
                                                View iconView = AppUtils2.findViewByIdRecursive(2131298196, inflateView7);
                                                if (iconView != null) {
                                                    missingId = 2131298776;
                                                    NoPaddingTextView noPaddingTextView2 = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131298776, inflateView7);
                                                    if (noPaddingTextView2 != null) {
                                                        missingId = 2131298791;
                                                        TextView textView21 = (TextView) AppUtils2.findViewByIdRecursive(2131298791, inflateView7);
                                                        if (textView21 != null) {
                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) inflateView7;
                                                            CommentItemBinding commentItemBinding = new CommentItemBinding(constraintLayout7, textView18, textView19, textView20, dividerView, indicator, button7, noPaddingTextView, iconView, noPaddingTextView2, textView21);
                                                            SwitchHolder switchHolder = new SwitchHolder(constraintLayout7);
                                                            switchHolder.binding = commentItemBinding;
                                                            return switchHolder;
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
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView7.getResources().getResourceName(missingId)));
            }
            case 7: {
                // Type 7 row. One ImageView is checked for presence only.
                View inflateView8 = CallUtils2.inflateView(parent, 2131493411, parent, false);
                int missingId = 2131296366;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296366, inflateView8);
                if (textView != null) {
                    missingId = 2131296469;
                    RoundImageView circleImageView2 = (RoundImageView) AppUtils2.findViewByIdRecursive(2131296469, inflateView8);
                    if (circleImageView2 != null) {
                        missingId = 2131296871;
                        View anchor3 = AppUtils2.findViewByIdRecursive(2131296871, inflateView8);
                        if (anchor3 != null) {
                            missingId = 2131296884;
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131296884, inflateView8);
                            if (textView2 != null) {
                                missingId = 2131297240;
                                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, inflateView8);
                                if (imageView != null) {
                                    missingId = 2131297637;
                                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView8);
                                    if (textView3 != null) {
                                        missingId = 2131297773;
                                        if (((ImageView) AppUtils2.findViewByIdRecursive(2131297773, inflateView8)) != null) {
                                            missingId = 2131298312;
                                            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298312, inflateView8);
                                            if (imageView2 != null) {
                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) inflateView8;
                                                AboutBinding aboutBinding4 = new AboutBinding(constraintLayout8, textView, circleImageView2, anchor3, textView2, imageView, textView3, imageView2);
                                                // AboutBinding binds by view name; the liked-user row's ids name none of the slots type 7 reads.
                                                aboutBinding4.labelText = textView3;
                                                aboutBinding4.hideIcon = imageView2;
                                                aboutBinding4.tipText = textView;
                                                aboutBinding4.statusIcon = textView2;
                                                aboutBinding4.nameText = anchor3;
                                                aboutBinding4.actionButton = circleImageView2;
                                                aboutBinding4.authIcon = imageView;
                                                // The root fills avatarView so that both the click
                                                // and the long-click cover the whole row.
                                                aboutBinding4.avatarView = constraintLayout8;
                                                ProgressHolder progressHolder = new ProgressHolder(constraintLayout8);
                                                progressHolder.binding = aboutBinding4;
                                                return progressHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView8.getResources().getResourceName(missingId)));
            }
            case 8: {
                // Type 8 row. It uses the imkit R.id.content id for one of its TextViews and
                // checks one ImageView for presence only.
                View inflateView9 = CallUtils2.inflateView(parent, 2131493430, parent, false);
                int missingId = 2131296469;
                ImageView imageView12 = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflateView9);
                if (imageView12 != null) {
                    missingId = R.id.content;
                    TextView textView22 = (TextView) AppUtils2.findViewByIdRecursive(R.id.content, inflateView9);
                    if (textView22 != null) {
                        missingId = 2131297240;
                        ImageView imageView13 = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, inflateView9);
                        if (imageView13 != null) {
                            missingId = 2131297429;
                            ImageView imageView14 = (ImageView) AppUtils2.findViewByIdRecursive(2131297429, inflateView9);
                            if (imageView14 != null) {
                                missingId = 2131297637;
                                TextView textView23 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView9);
                                if (textView23 != null) {
                                    missingId = 2131297773;
                                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131297773, inflateView9)) != null) {
                                        ConstraintLayout constraintLayout9 = (ConstraintLayout) inflateView9;
                                        ImageTextBinding imageTextBinding3 = new ImageTextBinding(constraintLayout9, imageView12, textView22, imageView13, imageView14, textView23);
                                        FooterHolder footerHolder = new FooterHolder(constraintLayout9);
                                        footerHolder.binding = imageTextBinding3;
                                        return footerHolder;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView9.getResources().getResourceName(missingId)));
            }
            default: {
                // Indexes layoutIds with the view type from getItemViewType, which is 0 for type
                // 9, so layoutIds needs at least one entry and every row uses layoutIds[0]. It is
                // inflated with attachToRoot false, since RecyclerView attaches rows itself.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(((int[]) this.layoutIds)[type], parent, false);
                ItemHolder itemViewHolder2 = new ItemHolder(inflate);
                // Each holder starts with its own empty SparseArray and keeps the inflated view as
                // rootView; the default bind branch casts back to ItemHolder.
                itemViewHolder2.viewCache = new SparseArray();
                itemViewHolder2.rootView = inflate;
                return itemViewHolder2;
            }
        }

    }

    /**
     * Returns the item view of the holder last bound at position i on the default path. It returns
     * null when no holder is recorded there, for instance after that holder was rebound elsewhere.
     * Only valid for type 9: other types keep a different object in itemListener, and the HashMap
     * cast throws.
     */
    public View findItemView(int i) {
        HashMap holders = (HashMap) this.itemListener;
        // i is boxed to an Integer key, matching the boxed keys the default bind branch puts into
        // the map.
        if (holders.get(i) == null) {
            return null;
        }
        return ((ItemHolder) holders.get(i)).itemView;
    }
}
