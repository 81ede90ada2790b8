/*
 * Backs a RecyclerView whose row kind is fixed by itemType at construction, so one class serves
 * nine different lists: item cards, a looping image strip, talent entries, follow records, system
 * messages, tag chips, talent status entries, liked-by users and an album grid. onCreateViewHolder
 * inflates the layout and builds the holder for the current mode. onBindViewHolder then casts the
 * holder and the list element back to that mode's types and fills the views. The public fields are
 * shared state the caller sets: items holds the rows, context serves as the image-loading context
 * and in some modes as the click listener, and clickListener carries whatever extra object the
 * mode reads. The three switches must stay in step, because a mode's bind branch only works with
 * the holder its create branch returns.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.album.DeleteClickListener;
import app.binding2.HeaderBinding;
import app.binding2.IconBinding;
import app.binding2.MainScreenBinding;
import app.binding2.PickerActionCallback;
import app.binding2.TripleTextBinding;
import ui.click.ClickDispatcher;
import config.AppConfig;
import app.dialog.ViewClickListener;
import app.media.MediaItem;
import text.StringJoiner;
import views.ViewFinder;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.util4.Mappings;
import viewbinding.CommentItemBinding;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.prilalia.activity.GenericClickListener;
import com.prilalia.activity.TagSelItemClickListener;
import com.dx.prilalia.activity.msg.SystemMsgClickListener;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.model.Daoju;
import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.MyFollow;
import com.dx.prilalia.model.SystemMsg;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TrendsLikeUser;
import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.imkit.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its real type depends on itemType. Mode 0 casts it to GenericClickListener, 1 to
     * View.OnClickListener, 2 and 6 to ViewClickListener, 3 and 7 to ClickDispatcher, 4 to
     * SimpleDateFormat and 5 to HashSet, and the default mode never reads it. A wrong type fails
     * with ClassCastException at bind time, not when the field is assigned.
     */
    public Object clickListener;
    /**
     * Final, so an adapter never changes mode. Every value other than 0 to 7 goes to the default
     * album-grid branch in each switch.
     */
    public final int itemType;
    /**
     * Cast to ManageTalentActivity in mode 2, SystemMsgClickListener in mode 4,
     * TagSelItemClickListener in mode 5 and AlbumActivity in the default mode. In the other modes
     * it is only passed to the CommonUtils2 image loaders.
     */
    public Object context;
    /**
     * Raw list whose element type follows the mode: Daoju, String, TalentRecode, MyFollow,
     * SystemMsg, DictItem, TalentRecode and TrendsLikeUser for modes 0 to 7, and MediaItem
     * otherwise. Most modes also cast the list itself to ArrayList.
     */
    public List items;
    /**
     * Leaves context, items and clickListener null, so the caller must assign them before the
     * RecyclerView queries the adapter. Only mode 3 counts a null items list as empty.
     */
    public MixedItemAdapter(int i) {
        this.itemType = i;
    }
    /**
     * Always builds a mode-1 adapter. When the list has more than one element, each of them must
     * be a String, because the first and last are cast while they are copied.
     */
    public MixedItemAdapter(Object context, ArrayList items) {
        itemType = 1;
        this.context = context;
        int size = items.size();
        // Pad the list with the last item in front and the first item at the end so it can loop.
        if (size > 1) {
            // Worked example: the input [a, b, c] becomes [c, a, b, c, a], so the count is 5 and
            // positions 0 and 4 repeat the far ends.
            ArrayList list = new ArrayList();
            this.items = list;
            list.add((String) items.get(size - 1));
            ((ArrayList) this.items).addAll(items);
            ((ArrayList) this.items).add((String) items.get(0));
        } else {
            // With zero or one element the caller's own list object is stored unpadded, so a later
            // change to it changes what the adapter shows.
            this.items = items;
        }
    }
    @Override
    public final int getItemCount() {
        // Every branch returns the list size. They differ only in the cast, where modes 2 and 6
        // accept any List and the rest require an ArrayList.
        switch (itemType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            case 2:
                return items.size();
            case 3:
                ArrayList closed = (ArrayList) items;
                // The only null check on items in the adapter; every other mode throws
                // NullPointerException when items is null.
                if (closed == null || closed.size() == 0) return 0;
                return closed.size();
            case 4:
                return ((ArrayList) items).size();
            case 5:
                return ((ArrayList) items).size();
            case 6:
                return items.size();
            case 7:
                return ((ArrayList) items).size();
            default:
                return ((ArrayList) items).size();
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts holder to the class its create branch produced. Since itemType never
        // changes, every holder reaching this method comes from that same branch.
        switch (itemType) {
            case 0: {
                Daoju daoju = (Daoju) ((ArrayList) items).get(position);
                BindingViewHolder cacheViewHolder = (BindingViewHolder) holder;
                TextView textView = (TextView) cacheViewHolder.binding.refreshLayout;
                // The Daoju itself is the tag, so the GenericClickListener can read the tapped
                // item from the view.
                textView.setTag(daoju);
                ((TextView) cacheViewHolder.binding.refreshLayout).setOnClickListener((GenericClickListener) clickListener);
                ((TextView) cacheViewHolder.binding.progressView).setText("x" + daoju.getQuantity());
                String image = daoju.getTemplate().getAvatar();
                ImageView imageView = (ImageView) cacheViewHolder.binding.imageView;
                RequestManager requestManager = CommonUtils2.getRequestManager(context);
                // When CommonUtils2 returns no RequestManager, the image load is skipped and the
                // ImageView is not touched.
                if (requestManager != null) {
                    RequestBuilder requestBuilder = (RequestBuilder) requestManager.as(Drawable.class).load(image);
                    // The same drawable is used both while loading and when the load fails.
                    RequestBuilder placeholder = (RequestBuilder) requestBuilder.placeholder(2131231484);
                    RequestBuilder fallback = (RequestBuilder) placeholder.error(2131231484);
                    // The test is case-sensitive and on the end of the URL, so ".GIF" or a ".gif"
                    // followed by a query string does not switch the decode format.
                    if (image != null && image.endsWith(".gif")) {
                        fallback = (RequestBuilder) fallback.format(DecodeFormat.PREFER_ARGB_8888);
                    }
                    fallback.into(imageView);
                }
                String name = daoju.getTemplate().getName();
                ((TextView) cacheViewHolder.binding.container).setText(name);
                String desc = daoju.getTemplate().getDescription();
                ((TextView) cacheViewHolder.binding.subtitleText).setText(desc);
                // Every '-' in the expiration text becomes '.', and then "到期" is appended. A null
                // expiration time throws NullPointerException here.
                String expireLabel = FragmentHelpers.concatStrings(daoju.getExpiration_time().replace("-", "."), "到期");
                ((TextView) cacheViewHolder.binding.titleText).setText(expireLabel);
                break;
            }
            case 1: {
                String imageUrl = (String) ((ArrayList) items).get(position);
                VideoTabViewHolder snsViewHolder = (VideoTabViewHolder) holder;
                ImageView icon = snsViewHolder.binding.icon;
                // The URL comes straight from the padded list, so position 0 shows the last image
                // and the final position shows the first.
                CommonUtils2.loadImageSimple(context, imageUrl, icon);
                IconBinding iconBinding = snsViewHolder.binding;
                // The tag is the padded index, not the index in the caller's original list; with
                // three images, tapping position 1 reports 1 for the first real image.
                iconBinding.icon.setTag(Integer.valueOf(position));
                iconBinding.icon.setOnClickListener((View.OnClickListener) clickListener);
                break;
            }
            case 2: {
                TalentRecode talent = (TalentRecode) items.get(position);
                ContentViewHolder2 contentViewHolder2 = (ContentViewHolder2) holder;
                String url = talent.getIcon();
                // Relative icon paths get AppConfig.ossUrlPrefix prepended. Anything starting with
                // "http", including "https", is used unchanged, and a null icon passes through as
                // null.
                if (url != null && !url.startsWith("http")) {
                    url = Mappings.appendBoth(new StringBuilder(), AppConfig.ossUrlPrefix, url);
                }
                ImageView iconView = (ImageView) contentViewHolder2.binding.iconView;
                // Here the context must be a ManageTalentActivity; mode 6 passes the same data to
                // the loader without that cast.
                CommonUtils2.loadImageSimple((ManageTalentActivity) context, url, iconView);
                ((TextView) contentViewHolder2.binding.nameText).setText(talent.getName());
                // Price 50 and duration 30, for example, give "50/30分钟".
                String detail = talent.getPrice() + "/" + talent.getDuration() + "分钟";
                ((TextView) contentViewHolder2.binding.detailView).setText(detail);
                String name = talent.getDescription();
                ((TextView) contentViewHolder2.binding.description).setText(name);
                int active = talent.getActive();
                ImageView sideIcon = (ImageView) contentViewHolder2.binding.sideIcon;
                TextView actionText = (TextView) contentViewHolder2.binding.actionText;
                // Active talents show the hide action with the side icon gone. Any other value
                // shows the show action with the icon visible.
                if (active == 1) {
                    actionText.setText("隐藏");
                    sideIcon.setVisibility(View.GONE);
                } else {
                    actionText.setText("展示");
                    sideIcon.setVisibility(View.VISIBLE);
                }
                TextView primaryText = (TextView) contentViewHolder2.binding.primaryText;

                // All three clickable views carry the same TalentRecode tag and share one
                // ViewClickListener instance.
                primaryText.setTag(talent);
                primaryText.setOnClickListener((ViewClickListener) clickListener);

                actionText.setTag(talent);
                actionText.setOnClickListener((ViewClickListener) clickListener);

                TextView secondaryView = (TextView) contentViewHolder2.binding.secondaryView;

                secondaryView.setTag(talent);
                secondaryView.setOnClickListener((ViewClickListener) clickListener);
                break;
            }
            case 3: {
                CommentItemBinding binding = ((InfoItemHolder) holder).info;
                MyFollow myFollow = (MyFollow) ((ArrayList) items).get(position);
                TextView actionText3 = (TextView) binding.actionText;
                actionText3.setText(myFollow.getName());
                int gender = myFollow.getGender();
                ImageView iconView2 = (ImageView) binding.iconView;
                // Only gender 2 gets the first icon; 0, 1 and every other value get the second.
                if (gender == 2) {
                    iconView2.setImageResource(2131231672);
                } else {
                    iconView2.setImageResource(2131231291);
                }
                TextView desc2 = (TextView) binding.description;
                desc2.setText(myFollow.getAge());
                TextView nameText = (TextView) binding.extraView;
                // In this layout the open time goes into the binding's extraView field and the
                // close time into its nameText field.
                nameText.setText(myFollow.getOpen_time());
                TextView timeText = (TextView) binding.nameText;
                timeText.setText(myFollow.getClose_time());
                String type = myFollow.getOpen_type();
                ImageView detailView = (ImageView) binding.detailView;
                // Comparing on the literal means a null open type falls through to the default
                // badge and does not throw.
                if ("银粉".equals(type)) {
                    detailView.setImageResource(2131231608);
                } else if ("金粉".equals(type)) {
                    detailView.setImageResource(2131231609);
                } else {
                    detailView.setImageResource(2131231607);
                }
                TextView descText = (TextView) binding.primaryText;
                View lineView = binding.secondaryView;
                // A null or empty city hides both the city text and the separator view, so neither
                // is left showing alone.
                if (TextUtils.isEmpty(myFollow.getCity())) {
                    descText.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                } else {
                    descText.setText(myFollow.getCity());
                    descText.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                }
                String avatarUrl = myFollow.getAvatar();
                ImageView sideIcon3 = (ImageView) binding.sideIcon;
                // The 0 passed to loadAvatar is a fixed argument; what it selects is up to
                // CommonUtils2.
                CommonUtils2.loadAvatar(context, avatarUrl, 0, sideIcon3);
                ClickDispatcher dispatcher = (ClickDispatcher) clickListener;
                ConstraintLayout root2 = (ConstraintLayout) binding.root;
                root2.setOnClickListener(dispatcher);
                root2.setTag(myFollow);
                // Clears any long-click listener the recycled row might carry, so only the plain
                // click is wired.
                root2.setOnLongClickListener(null);
                break;
            }
            case 4: {
                ArrayList list = (ArrayList) items;
                SystemMsg msg = (SystemMsg) list.get(position);
                ChipHolder chipItemHolder = (ChipHolder) holder;
                TextView timeText2 = chipItemHolder.binding.secondText;
                timeText2.setText(msg.getTitle());
                String name = msg.getContent();
                TripleTextBinding content = chipItemHolder.binding;
                // Text between "{{" and "}}" is highlighted.
                if (name != null && name.contains("{{") && name.contains("}}")) {
                    // indexOf finds the first "{{" and the first "}}", so only one marked span is
                    // coloured and later markers stay as literal text. The first "}}" must follow
                    // the first "{{", or substring throws.
                    int begin = name.indexOf("{{");
                    int end = name.indexOf("}}");
                    String sub1 = name.substring(0, begin);
                    String sub2 = name.substring(end + 2);
                    String sub3 = name.substring(begin + 2, end);
                    // For "ab{{cd}}ef": begin is 2, end is 6, sub1 is "ab", sub3 is "cd" and sub2
                    // is "ef". The span then runs from 2 to 4, which is where "cd" sits when the
                    // parts are laid out as sub1, sub3, sub2.
                    SpannableStringBuilder builder = new SpannableStringBuilder(StringJoiner.joinThree(sub1, sub3, sub2));
                    ForegroundColorSpan span = new ForegroundColorSpan(0xffff9947);
                    int start = sub1.length();
                    int high = sub3.length();
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not
                    // coloured.
                    builder.setSpan(span, start, start + high, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.firstText.setText(builder);
                } else {
                    content.firstText.setText(msg.getContent());
                }
                // Position 0 has no previous message, so prev stays null and the first row always
                // shows its time.
                int pos = position - 1;
                String prev = null;
                if (pos >= 0) {
                    prev = ((SystemMsg) list.get(pos)).getCreated_at();
                }
                if (prev != null) {
                    // In this mode clickListener holds the date format, and both timestamps are
                    // parsed with it.
                    DateFormat sdf = (SimpleDateFormat) clickListener;
                    // The time is only shown when more than five minutes passed since the previous message.
                    boolean closeToPrevious = true;
                    // A parse failure is swallowed and leaves closeToPrevious true, so the time is
                    // hidden. Math.abs makes the order of the two messages irrelevant.
                    try {
                        Date curTime = sdf.parse(msg.getCreated_at());
                        Date lastTime = sdf.parse(prev);
                        // 4 minutes apart gives 240000 ms, which is not over 300000, so the time
                        // is hidden; 6 minutes gives 360000 and the time is shown. Exactly 5
                        // minutes also hides it.
                        if (Math.abs(curTime.getTime() - lastTime.getTime()) > 300000L) {
                            closeToPrevious = false;
                        }
                    } catch (Exception e) {
                    }
                    // The hidden-time branch repeats the tag and listener setup and breaks early,
                    // so both paths leave the row clickable with the message as its tag.
                    if (closeToPrevious) {
                        TextView timeText3 = content.thirdText;
                        timeText3.setVisibility(View.GONE);
                        ConstraintLayout rootLayout = content.rootLayout;
                        rootLayout.setTag(msg);
                        rootLayout.setOnClickListener((SystemMsgClickListener) context);
                        break;
                    }
                }
                String timeText4 = msg.getCreated_at();
                TextView timeText5 = content.thirdText;
                // Keeps the first 16 characters of created_at, which with a "yyyy-MM-dd HH:mm:ss"
                // style value drops the seconds. A shorter or null string throws here.
                timeText5.setText(timeText4.substring(0, 16));
                TextView timeText6 = content.thirdText;
                timeText6.setVisibility(View.VISIBLE);
                ConstraintLayout rootLayout2 = content.rootLayout;
                rootLayout2.setTag(msg);
                rootLayout2.setOnClickListener((SystemMsgClickListener) context);
                break;
            }
            case 5: {
                DictItem dictItem = (DictItem) ((ArrayList) items).get(position);
                ItemViewHolder tagItemViewHolder = (ItemViewHolder) holder;
                RelativeLayout primary = (RelativeLayout) tagItemViewHolder.itemData.primary;
                primary.setTag(dictItem);
                PickerActionCallback itemData = tagItemViewHolder.itemData;
                RelativeLayout primaryLayout = (RelativeLayout) itemData.primary;
                // The context is the click listener in this mode, and it reads the DictItem from
                // the tag.
                primaryLayout.setOnClickListener((TagSelItemClickListener) context);
                ImageView secondary = (ImageView) itemData.secondary;
                secondary.setTag(dictItem);
                // The secondary image gets the item as its tag, but its click listener is cleared,
                // so taps on it do nothing.
                secondary.setOnClickListener(null);
                TextView tertiary = (TextView) itemData.tertiary;
                tertiary.setText(dictItem.getDict_value());
                // clickListener holds a set of dict values. A row whose value is in the set gets
                // one background, and every other row, including all rows when the set is null,
                // gets the other.
                HashSet set = (HashSet) clickListener;
                RelativeLayout quaternary = (RelativeLayout) itemData.quaternary;
                if (set != null && set.contains(dictItem.getDict_value())) {
                    quaternary.setBackgroundResource(2131232757);
                } else {
                    quaternary.setBackgroundResource(2131232756);
                }
                break;
            }
            case 6: {
                TalentRecode talent = (TalentRecode) items.get(position);
                ProgressHolder2 toolsViewHolder = (ProgressHolder2) holder;
                String url = talent.getIcon();
                // Same URL rule as mode 2: relative paths get the OSS prefix, and "http..." or
                // null pass through unchanged.
                if (url != null && !url.startsWith("http")) {
                    url = Mappings.appendBoth(new StringBuilder(), AppConfig.ossUrlPrefix, url);
                }
                ImageView iconView = (ImageView) toolsViewHolder.binding.iconView;
                CommonUtils2.loadImageSimple(context, url, iconView);
                ((TextView) toolsViewHolder.binding.nameText).setText(talent.getName());
                String detail = talent.getPrice() + "/" + talent.getDuration() + "分钟";
                ((TextView) toolsViewHolder.binding.detailView).setText(detail);
                String name = talent.getDescription();
                ((TextView) toolsViewHolder.binding.description).setText(name);
                ((TextView) toolsViewHolder.binding.secondaryView).setVisibility(View.GONE);
                ((TextView) toolsViewHolder.binding.actionText).setVisibility(View.GONE);
                TextView primaryText = (TextView) toolsViewHolder.binding.primaryText;
                primaryText.setText("查看");
                int status = talent.getCheckStatus();
                ImageView extraImage = (ImageView) toolsViewHolder.binding.extraView;
                // checkStatus 1, 2 and 3 each pick their own badge image. Any other value, 0 for
                // example, hides the badge.
                if (status == 1) {
                    extraImage.setImageResource(2131232783);
                    extraImage.setVisibility(View.VISIBLE);
                } else if (status == 2) {
                    extraImage.setImageResource(2131232782);
                    extraImage.setVisibility(View.VISIBLE);
                } else if (status == 3) {
                    extraImage.setImageResource(2131232781);
                    extraImage.setVisibility(View.VISIBLE);
                } else {
                    extraImage.setVisibility(View.GONE);
                }
                primaryText.setTag(talent);
                primaryText.setOnClickListener((ViewClickListener) clickListener);
                break;
            }
            case 7: {
                TrendsLikeUser likeUser = (TrendsLikeUser) ((ArrayList) items).get(position);
                CommentHolder commentHolder = (CommentHolder) holder;
                // The container is tagged with the user, but its click listener is cleared just
                // below, so only the avatar reacts to taps.
                commentHolder.binding.container.setTag(likeUser);
                HeaderBinding headerBinding = commentHolder.binding;
                headerBinding.container.setOnClickListener(null);
                headerBinding.nameText.setText(likeUser.getNickname());
                headerBinding.timeText.setText(likeUser.getTime_desc());
                String avatarUrl2 = likeUser.getAvatar();
                ImageView avatar = headerBinding.avatar;
                CommonUtils2.loadCropCircleImage(context, avatarUrl2, 2131230854, avatar);
                // Unlike the other modes, the tag here is the user id alone, not the whole record.
                avatar.setTag(likeUser.getUser_id());
                avatar.setOnClickListener((ClickDispatcher) clickListener);
                break;
            }
            default: {
                app.album.ItemViewHolder itemViewHolder = (app.album.ItemViewHolder) holder;
                MediaItem item = (MediaItem) ((ArrayList) items).get(position);
                Uri uri = item.uri;
                ImageView coverImage = itemViewHolder.coverImage;
                CommonUtils2.loadRoundedUriImage((AlbumActivity) context, uri, coverImage, 8);
                String mime = item.mimeType;
                TextView titleText = itemViewHolder.titleText;
                // The MIME check is a case-sensitive substring test. Anything else, including a
                // null type, hides the duration label.
                if (mime != null && mime.contains("video")) {
                    // Duration is treated as milliseconds and narrowed to int. 125000 gives 2
                    // minutes and 5 seconds, shown as "02:05". Past 99 minutes the minutes simply
                    // grow wider, so 6000000 shows "100:00".
                    int dur = (int) item.duration;
                    if (dur > 0) {
                        int mins = dur / 60000;
                        int secs = (dur % 60000) / 1000;
                        titleText.setText(String.format("%02d:%02d", Integer.valueOf(mins), Integer.valueOf(secs)));
                        titleText.setVisibility(View.VISIBLE);
                    } else {
                        titleText.setVisibility(View.GONE);
                    }
                } else {
                    titleText.setVisibility(View.GONE);
                }
                // New listeners are made on each bind and keep this position. If the list shifts
                // without a rebind, they report the position as it was at bind time.
                DeleteClickListener deleteListener = new DeleteClickListener(this, position);
                itemViewHolder.statusIcon.setOnClickListener(deleteListener);
                ActivityClickListener actListener = new ActivityClickListener(this, position);
                itemViewHolder.itemView.setOnClickListener(actListener);
                break;
            }
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the layout depends only on itemType, so each adapter hands out a
        // single holder class.
        switch (itemType) {
            case 0: {
                View view = CallUtils2.inflateView(parent, 2131493336, parent, false);
                // id is updated before each lookup, so when a view is missing, the exception names
                // the first absent one in this order.
                int id = 2131296513;
                View background = ViewFinder.findViewById(2131296513, view);
                if (background != null) {
                    id = 2131296839;
                    TextView container = (TextView) ViewFinder.findViewById(2131296839, view);
                    if (container != null) {
                        id = 2131296860;
                        TextView labelText = (TextView) ViewFinder.findViewById(2131296860, view);
                        if (labelText != null) {
                            id = 2131297148;
                            // The four Guidelines are only checked for presence and are not passed
                            // to the binding.
                            if ((Guideline) ViewFinder.findViewById(2131297148, view) != null) {
                                id = 2131297149;
                                if ((Guideline) ViewFinder.findViewById(2131297149, view) != null) {
                                    id = 2131297150;
                                    if ((Guideline) ViewFinder.findViewById(2131297150, view) != null) {
                                        id = 2131297151;
                                        if ((Guideline) ViewFinder.findViewById(2131297151, view) != null) {
                                            id = 2131297240;
                                            ImageView imageView = (ImageView) ViewFinder.findViewById(2131297240, view);
                                            if (imageView != null) {
                                                id = 2131297637;
                                                TextView subtitleText = (TextView) ViewFinder.findViewById(2131297637, view);
                                                if (subtitleText != null) {
                                                    id = 2131297721;
                                                    TextView textView = (TextView) ViewFinder.findViewById(2131297721, view);
                                                    if (textView != null) {
                                                        id = 2131298788;
                                                        TextView titleText = (TextView) ViewFinder.findViewById(2131298788, view);
                                                        if (titleText != null) {
                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                            MainScreenBinding mainBinding = new MainScreenBinding(layout, background, container, labelText, imageView, subtitleText, textView, titleText);
                                                            BindingViewHolder bindingHolder = new BindingViewHolder(layout);
                                                            bindingHolder.binding = mainBinding;
                                                            return bindingHolder;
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
                // Reached only when a lookup returned null; the message carries the resource name
                // of the id recorded last.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View view = CallUtils2.inflateView(parent, 2131493375, parent, false);
                // Only a null root is rejected. The root must itself be an ImageView, because it
                // serves as both the root and the icon in IconBinding.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                ImageView rootImage = (ImageView) view;
                IconBinding iconBinding = new IconBinding(rootImage, rootImage);
                VideoTabViewHolder tabHolder = new VideoTabViewHolder(rootImage);
                tabHolder.binding = iconBinding;
                return tabHolder;
            }
            case 2: {
                // Modes 2 and 6 share this inflate path and binding class, and differ only in the
                // holder class and in how they bind.
                CommentItemBinding itemBinding = CommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                ContentViewHolder2 contentHolder = new ContentViewHolder2((ConstraintLayout) itemBinding.root);
                contentHolder.binding = itemBinding;
                return contentHolder;
            }
            case 3: {
                View view = CallUtils2.inflateView(parent, 2131493416, parent, false);
                // Same first-missing-view reporting as mode 0, for the ten views this layout
                // needs.
                int id = 2131296366;
                TextView ageText = (TextView) ViewFinder.findViewById(2131296366, view);
                if (ageText != null) {
                    id = 2131296469;
                    ImageView avatar = (ImageView) ViewFinder.findViewById(2131296469, view);
                    if (avatar != null) {
                        id = 2131296473;
                        ImageView badge = (ImageView) ViewFinder.findViewById(2131296473, view);
                        if (badge != null) {
                            id = 2131296741;
                            TextView cityText = (TextView) ViewFinder.findViewById(2131296741, view);
                            if (cityText != null) {
                                id = 2131296871;
                                View divider = ViewFinder.findViewById(2131296871, view);
                                if (divider != null) {
                                    id = 2131297637;
                                    TextView nameText = (TextView) ViewFinder.findViewById(2131297637, view);
                                    if (nameText != null) {
                                        id = 2131297773;
                                        // This ImageView is only checked for presence and is not
                                        // stored in the binding.
                                        if ((ImageView) ViewFinder.findViewById(2131297773, view) != null) {
                                            id = 2131297782;
                                            TextView openTimeText = (TextView) ViewFinder.findViewById(2131297782, view);
                                            if (openTimeText != null) {
                                                id = 2131298312;
                                                ImageView genderIcon = (ImageView) ViewFinder.findViewById(2131298312, view);
                                                if (genderIcon != null) {
                                                    // R.id.time comes from the imported io.rong.imkit
                                                    // resource class, not from the app's own ids.
                                                    id = R.id.time;
                                                    TextView timeText = (TextView) ViewFinder.findViewById(R.id.time, view);
                                                    if (timeText != null) {
                                                        ConstraintLayout layout = (ConstraintLayout) view;
                                                        // The binding is built from the views found above,
                                                        // in this argument order, and onBindViewHolder reads
                                                        // them back through its field names.
                                                        CommentItemBinding info = new CommentItemBinding(layout, ageText, avatar, badge, cityText, divider, nameText, openTimeText, genderIcon, timeText);
                                                        InfoItemHolder infoHolder = new InfoItemHolder(layout);
                                                        infoHolder.info = info;
                                                        return infoHolder;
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
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                View view = CallUtils2.inflateView(parent, 2131493443, parent, false);
                // The same check-and-record pattern covers the four views of the message row.
                int id = R.id.content;
                TextView firstText = (TextView) ViewFinder.findViewById(R.id.content, view);
                if (firstText != null) {
                    id = 2131298524;
                    ConstraintLayout secondLayout = (ConstraintLayout) ViewFinder.findViewById(2131298524, view);
                    if (secondLayout != null) {
                        id = 2131298525;
                        TextView thirdText = (TextView) ViewFinder.findViewById(2131298525, view);
                        if (thirdText != null) {
                            id = R.id.time;
                            TextView timeText = (TextView) ViewFinder.findViewById(R.id.time, view);
                            if (timeText != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                TripleTextBinding textBinding = new TripleTextBinding(layout, firstText, secondLayout, thirdText, timeText);
                                ChipHolder chipHolder = new ChipHolder(layout);
                                chipHolder.binding = textBinding;
                                return chipHolder;
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                // The same pattern for the tag row. The ImageView checked in the middle is not
                // passed to PickerActionCallback.
                View view = CallUtils2.inflateView(parent, 2131493445, parent, false);
                int id = 2131296846;
                ImageView iconDel = (ImageView) ViewFinder.findViewById(2131296846, view);
                if (iconDel != null) {
                    id = 2131298495;
                    TextView tagText = (TextView) ViewFinder.findViewById(2131298495, view);
                    if (tagText != null) {
                        id = 2131298525;
                        if ((ImageView) ViewFinder.findViewById(2131298525, view) != null) {
                            id = 2131298537;
                            RelativeLayout tagLayout = (RelativeLayout) ViewFinder.findViewById(2131298537, view);
                            if (tagLayout != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                PickerActionCallback itemData = new PickerActionCallback(layout, iconDel, tagText, tagLayout);
                                ItemViewHolder itemHolder = new ItemViewHolder(layout);
                                itemHolder.itemData = itemData;
                                return itemHolder;
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 6: {
                CommentItemBinding itemBinding = CommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                ProgressHolder2 progressHolder = new ProgressHolder2((ConstraintLayout) itemBinding.root);
                progressHolder.binding = itemBinding;
                return progressHolder;
            }
            case 7: {
                // The same pattern for the three views of the liked-by row, whose root must be a
                // RelativeLayout.
                View view = CallUtils2.inflateView(parent, 2131493469, parent, false);
                int id = 2131296469;
                ImageView avatar = (ImageView) ViewFinder.findViewById(2131296469, view);
                if (avatar != null) {
                    id = 2131297637;
                    TextView nameText = (TextView) ViewFinder.findViewById(2131297637, view);
                    if (nameText != null) {
                        id = R.id.time;
                        TextView timeText = (TextView) ViewFinder.findViewById(R.id.time, view);
                        if (timeText != null) {
                            RelativeLayout layout = (RelativeLayout) view;
                            HeaderBinding headerBinding = new HeaderBinding(layout, avatar, nameText, timeText);
                            CommentHolder commentHolder = new CommentHolder(layout);
                            commentHolder.binding = headerBinding;
                            return commentHolder;
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // The default mode needs an AlbumActivity context, both for inflating and for the
                // display metrics.
                AlbumActivity activity = (AlbumActivity) context;
                View view = LayoutInflater.from(activity).inflate(2131493436, parent, false);
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                // These are 32 dp and 5 dp converted to pixels.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, metrics);
                int padding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, metrics);
                // Six square cells per row.
                int width = (metrics.widthPixels - padding - padding2 * 5) / 6;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Both branches give a square cell of the computed width, whether or not the
                // inflated view already had layout params.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(width, width);
                } else {
                    params.width = width;
                    params.height = width;
                }
                view.setLayoutParams(params);
                app.album.ItemViewHolder itemHolder = new app.album.ItemViewHolder(view);
                // These lookups are not null-checked. A missing view leaves a null field, which
                // fails later in onBindViewHolder.
                itemHolder.coverImage = (ImageView) view.findViewById(2131298285);
                itemHolder.titleText = (TextView) view.findViewById(2131298834);
                itemHolder.statusIcon = (ImageView) view.findViewById(2131296852);
                return itemHolder;
            }
        }
    }
}
