/*
 * Backs a RecyclerView with one of four row families chosen by the mode fixed at construction:
 * mode 0 lists like-user nicknames, mode 1 a ranked guard list, mode 2 dictionary values, and any
 * other mode gift records. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder
 * each switch on that same mode, so the holder class created for a mode must match the cast done
 * when binding. In mode 1 the first three users share one podium row, later users get a row each,
 * and a closing row ends the list. Rows are inflated from fixed layout resources, and a required
 * child view that is absent raises a NullPointerException naming its resource. All four methods
 * read the shared items list, and host is handed to the image-loading helpers.
 */
package app.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ConfigBinding;
import app.binding2.DetailRowBinding;
import app.binding2.GuardBoyItemBinding;
import app.binding2.LabelBinding;
import app.binding2.SubtitleBinding;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.ui4.AppUtils2;
import text.StringJoiner;
import app.viewutil.TaggedWrapper;

import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GuardBoyUser;
import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.view.NoPaddingTextView;

import io.rong.imkit.R;

import java.util.ArrayList;

public final class MultiTypeAdapter6 extends RecyclerView.Adapter {

    /**
     * Passed as the first argument to each image-loading call and read nowhere else here. It stays
     * null after the single-int constructor until it is assigned.
     */
    public Object host;
    /**
     * The element type depends on mode: LikeUser for 0, GuardBoyUser for 1, DictItem for 2 and
     * Gift otherwise. onBindViewHolder casts without checking, so an element of the wrong type
     * throws ClassCastException.
     */
    public ArrayList items;
    /**
     * Selects the branch in every switch below, and being final it keeps one adapter instance in a
     * single row family.
     */
    public final int mode;

    /**
     * Leaves host and items null, so both must be assigned before the list is shown, because
     * getItemCount dereferences items.
     */
    public MultiTypeAdapter6(int mode) {
        this.mode = mode;
    }

    /**
     * Fixes the mode at 2, so the supplied items are expected to be DictItem entries.
     */
    public MultiTypeAdapter6(Object host, ArrayList items) {
        this.mode = 2;
        this.host = host;
        this.items = items;
    }

    // Keeps the first and last character and masks everything in between.
    public static String maskId(String id) {
        // The id must be non-empty, because substring(0, 1) throws on an empty string. For
        // example, "12345" passes "1", "*****" and "5" to join. A one-character id "a" supplies
        // "a" as both the first and the last part.
        return StringJoiner.join(id.substring(0, 1), "*****", id.substring(id.length() - 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                // The first three users share one row.
                ArrayList arrayList = this.items;
                // With more than three users there is one podium row, one row for each user from
                // index 3 on, and one closing row, giving size - 3 + 2 = size - 1; six users give
                // five rows. Three or fewer users give two rows: the podium and an empty-list row.
                if (arrayList == null || arrayList.size() > 3) {
                    return this.items.size() - 1;
                }
                return 2;
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // 2: top three row, 3: empty list row, 1: last row, 0: regular user row
                if (position == 0) {
                    return 2;
                }
                ArrayList arrayList = this.items;
                // With three or fewer users, every position after 0 is the empty-list row.
                if (arrayList.size() <= 3) {
                    return 3;
                }
                // The last position is size - 2 because getItemCount returns size - 1. With six
                // users, position 4 is the closing row and positions 1 to 3 are regular rows.
                return position == arrayList.size() - 2 ? 1 : 0;
            default:
                // Other modes use the default single view type, which onCreateViewHolder does not
                // read.
                return super.getItemViewType(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.mode) {
            case 0:
                // Mode 0 shows only the nickname, and the holder must be the MenuHolder built by
                // onCreateViewHolder.
                LikeUser user = (LikeUser) this.items.get(position);
                ((MenuHolder) holder).binding.labelText.setText(user.getNickname());
                return;
            case 1:
                // Only the regular-row and podium holders are bound in mode 1; any other holder
                // keeps its inflated content unchanged.
                if (holder instanceof SlotHolderSix) {
                    // The offset of 2 maps position 1 to index 3, skipping the three users already
                    // shown in the podium row at position 0.
                    GuardBoyUser guardBoyUser = (GuardBoyUser) this.items.get(position + 2);
                    GuardBoyItemBinding guardBoyItemBinding = ((SlotHolderSix) holder).binding;
                    CommonUtils2.loadAvatar(this.host, guardBoyUser.getAvatar(), 0, guardBoyItemBinding.avatarImage);
                    guardBoyItemBinding.rankText.setText(String.valueOf(guardBoyUser.getIndex()));
                    guardBoyItemBinding.coinsText.setText(String.valueOf(guardBoyUser.getCoins()));
                    // The label is a fixed four-character prefix, a space, the server count, a
                    // space and a fixed suffix.
                    SpannableString spannableString = new SpannableString("\u672c\u5468\u5b88\u62a4 " + guardBoyUser.getServer_count() + " \u4f4d\u5973\u795e");
                    // The count starts after the prefix and its space, at index 5. A count of "12"
                    // (length 2) is therefore colored from 5 to 7, exactly its digits.
                    int length = guardBoyUser.getServer_count().length() + 5;
                    // The same fixed color value is used for every count span in this adapter.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-35034);
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not
                    // colored.
                    spannableString.setSpan(foregroundColorSpan, 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    guardBoyItemBinding.guardText.setText(spannableString);
                    guardBoyItemBinding.idText.setText(maskId(guardBoyUser.getId()));
                } else if (holder instanceof SimpleTextHolder) {
                    ConfigBinding configBinding = ((SimpleTextHolder) holder).binding;
                    // The podium fills up to three slots from indices 0 to 2, and size decides
                    // which slots show a user and which show the vacant state.
                    int size = this.items.size();
                    // With an empty list the first slot keeps whatever its inflated layout holds.
                    if (size > 0) {
                        GuardBoyUser guardBoyUser2 = (GuardBoyUser) this.items.get(0);
                        CommonUtils2.loadAvatar(this.host, guardBoyUser2.getAvatar(), 0, (ImageView) configBinding.firstIcon);
                        ((TextView) configBinding.firstCaption).setText(maskId(guardBoyUser2.getId()));
                        ((NoPaddingTextView) configBinding.firstValue).setText(guardBoyUser2.getCoins());
                        SpannableString spannableString2 = new SpannableString("\u672c\u5468\u5b88\u62a4" + guardBoyUser2.getServer_count() + "\u4f4d\u5973\u795e");
                        // The podium label has no space after the four-character prefix, so its
                        // span starts at 4. A count of "3" is colored from 4 to 5.
                        int length2 = guardBoyUser2.getServer_count().length() + 4;
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(-35034);
                        spannableString2.setSpan(foregroundColorSpan2, 4, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) configBinding.firstTitle).setText(spannableString2);
                    }
                    ImageView imageView = (ImageView) configBinding.secondIcon;
                    TextView textView = (TextView) configBinding.secondCaption;
                    TextView textView2 = (TextView) configBinding.secondTitle;
                    if (size < 2) {
                        // INVISIBLE keeps the slot's layout space so the
                        // podium does not shift when a user is missing.
                        textView2.setVisibility(View.INVISIBLE);
                        ((RelativeLayout) configBinding.secondValueLayout).setVisibility(View.INVISIBLE);
                        textView.setText("\u865a\u4f4d\u4ee5\u5f85");
                        imageView.setImageResource(2131231154);
                        ((ImageView) configBinding.thirdIcon).setVisibility(View.VISIBLE);
                    } else {
                        GuardBoyUser guardBoyUser3 = (GuardBoyUser) this.items.get(1);
                        CommonUtils2.loadAvatar(this.host, guardBoyUser3.getAvatar(), 0, imageView);
                        textView.setText(maskId(guardBoyUser3.getId()));
                        ((NoPaddingTextView) configBinding.secondValue).setText(guardBoyUser3.getCoins());
                        SpannableString spannableString3 = new SpannableString("\u672c\u5468\u5b88\u62a4" + guardBoyUser3.getServer_count() + "\u4f4d\u5973\u795e");
                        int length3 = guardBoyUser3.getServer_count().length() + 4;
                        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(-35034);
                        spannableString3.setSpan(foregroundColorSpan3, 4, length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView2.setText(spannableString3);
                    }
                    ImageView imageView2 = (ImageView) configBinding.fourthIcon;
                    TextView textView3 = (TextView) configBinding.thirdCaption;
                    TextView textView4 = (TextView) configBinding.thirdTitle;
                    // The early return skips the third-user binding below, which reads index 2 and
                    // needs at least three users.
                    if (size < 3) {
                        textView4.setVisibility(View.INVISIBLE);
                        ((RelativeLayout) configBinding.thirdValueLayout).setVisibility(View.INVISIBLE);
                        textView3.setText("\u865a\u4f4d\u4ee5\u5f85");
                        imageView2.setImageResource(2131231154);
                        ((ImageView) configBinding.fifthIcon).setVisibility(View.VISIBLE);
                        return;
                    }
                    GuardBoyUser guardBoyUser4 = (GuardBoyUser) this.items.get(2);
                    CommonUtils2.loadAvatar(this.host, guardBoyUser4.getAvatar(), 0, imageView2);
                    textView3.setText(maskId(guardBoyUser4.getId()));
                    ((NoPaddingTextView) configBinding.thirdValue).setText(guardBoyUser4.getCoins());
                    SpannableString spannableString4 = new SpannableString("\u672c\u5468\u5b88\u62a4" + guardBoyUser4.getServer_count() + "\u4f4d\u5973\u795e");
                    int length4 = guardBoyUser4.getServer_count().length() + 4;
                    ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(-35034);
                    spannableString4.setSpan(foregroundColorSpan4, 4, length4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView4.setText(spannableString4);
                }
                return;
            case 2:
                // Mode 2 shows only each DictItem's value, placed in the subtitle text.
                NoticeHolder noticeHolder = (NoticeHolder) holder;
                noticeHolder.binding.subtitleText.setText(((DictItem) this.items.get(position)).getDict_value());
                return;
            default:
                // Any mode other than 0, 1 and 2 binds Gift rows: description, time, the amount
                // after a fixed prefix, and an image loaded from its URL with a fixed drawable
                // resource passed alongside.
                Gift gift = (Gift) this.items.get(position);
                GiftRowHolder giftRowHolder = (GiftRowHolder) holder;
                giftRowHolder.binding.titleView.setText(gift.getDesc());
                DetailRowBinding detailRowBinding = giftRowHolder.binding;
                detailRowBinding.valueView.setText(gift.getTime());
                detailRowBinding.subtitleView.setText("\u4ef7\u503c" + gift.getAmount());
                CommonUtils2.loadImageWithPlaceholder(this.host, gift.getImg_url(), 2131231508, detailRowBinding.iconView);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                View view = CallUtils2.inflateView(viewGroup, 2131493358, viewGroup, false);
                // missingId is advanced before each lookup, so the exception names the first view
                // not found. Only textView2 goes into the binding; the other lookups only verify
                // that the view is present.
                int missingId = 2131296469;
                if (((ImageView) AppUtils2.findViewByIdRecursive(2131296469, view)) != null) {
                    missingId = 2131296580;
                    if (((TextView) AppUtils2.findViewByIdRecursive(2131296580, view)) != null) {
                        missingId = 2131297637;
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, view);
                        if (textView2 != null) {
                            missingId = 2131297773;
                            if (((ImageView) AppUtils2.findViewByIdRecursive(2131297773, view)) != null) {
                                missingId = 2131298163;
                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131298163, view)) != null) {
                                    missingId = 2131298883;
                                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131298883, view)) != null) {
                                        LabelBinding labelBinding = new LabelBinding((ConstraintLayout) view, textView2);
                                        MenuHolder menuHolder = new MenuHolder((ConstraintLayout) view);
                                        menuHolder.binding = labelBinding;
                                        return menuHolder;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the recorded id
                // into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            case 1:
                // Each viewType here must produce the holder class that onBindViewHolder tests for
                // with instanceof.
                if (viewType == 0) {
                    View view2 = CallUtils2.inflateView(viewGroup, 2131493364, viewGroup, false);
                    // Uses the same first-missing-view scheme as mode 0. Five of the six views
                    // found go into GuardBoyItemBinding, and the remaining ImageView is only
                    // checked for presence.
                    int guardMissingId = 2131296469;
                    ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, view2);
                    if (imageView2 != null) {
                        guardMissingId = 2131297130;
                        TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297130, view2);
                        if (textView3 != null) {
                            guardMissingId = 2131297287;
                            TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131297287, view2);
                            if (textView4 != null) {
                                guardMissingId = 2131297544;
                                TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131297544, view2);
                                if (textView5 != null) {
                                    guardMissingId = 2131298538;
                                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131298538, view2)) != null) {
                                        guardMissingId = 2131298799;
                                        TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131298799, view2);
                                        if (textView6 != null) {
                                            GuardBoyItemBinding guardBoyItemBinding = new GuardBoyItemBinding((ConstraintLayout) view2, imageView2, textView3, textView4, textView5, textView6);
                                            SlotHolderSix slotHolderSix = new SlotHolderSix((ConstraintLayout) view2);
                                            slotHolderSix.binding = guardBoyItemBinding;
                                            return slotHolderSix;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(guardMissingId)));
                } else if (viewType == 1) {
                    // The closing row is inflated through TaggedWrapper, and its value becomes the
                    // root; onBindViewHolder later puts no data into it.
                    return new EmptyHolder3((ConstraintLayout) TaggedWrapper.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).value);
                } else {
                    if (viewType == 2) {
                        // The podium row is bound through ConfigBinding.bind instead of inline
                        // lookups, and the binding's root becomes the holder's view.
                        ConfigBinding bind = ConfigBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(2131493370, viewGroup, false));
                        SimpleTextHolder simpleTextHolder = new SimpleTextHolder((ConstraintLayout) bind.root);
                        simpleTextHolder.binding = bind;
                        return simpleTextHolder;
                    } else if (viewType == 3) {
                        View view3 = CallUtils2.inflateView(viewGroup, 2131493371, viewGroup, false);
                        // The empty-list row needs two views, both only checked for presence, and
                        // the holder it returns keeps no binding.
                        int noneMissingId = 2131296951;
                        if (((ImageView) AppUtils2.findViewByIdRecursive(2131296951, view3)) != null) {
                            noneMissingId = 2131296952;
                            if (((TextView) AppUtils2.findViewByIdRecursive(2131296952, view3)) != null) {
                                return new EmptyHolder3((ConstraintLayout) view3);
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(noneMissingId)));
                    } else {
                        // Null is returned only for view types outside 0 to 3, which mode 1's
                        // getItemViewType never produces.
                        return null;
                    }
                }
            case 2:
                View view4 = CallUtils2.inflateView(viewGroup, 2131493378, viewGroup, false);
                // Mode 2 needs just one text view, which becomes the content of its
                // SubtitleBinding.
                TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131298495, view4);
                if (textView8 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(2131298495)));
                }
                SubtitleBinding subtitleBinding = new SubtitleBinding((RelativeLayout) view4, textView8);
                NoticeHolder noticeHolder = new NoticeHolder((RelativeLayout) view4);
                noticeHolder.binding = subtitleBinding;
                return noticeHolder;
            default:
                View view5 = CallUtils2.inflateView(viewGroup, 2131493417, viewGroup, false);
                // Gift rows need four views, all kept in DetailRowBinding. The last id comes from
                // the imported R class instead of a literal number.
                int giftMissingId = 2131297257;
                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297257, view5);
                if (imageView3 != null) {
                    giftMissingId = 2131297637;
                    TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, view5);
                    if (textView9 != null) {
                        giftMissingId = 2131297885;
                        TextView textView10 = (TextView) AppUtils2.findViewByIdRecursive(2131297885, view5);
                        if (textView10 != null) {
                            giftMissingId = R.id.time;
                            TextView textView11 = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, view5);
                            if (textView11 != null) {
                                DetailRowBinding detailRowBinding = new DetailRowBinding((ConstraintLayout) view5, imageView3, textView9, textView10, textView11);
                                GiftRowHolder giftRowHolder = new GiftRowHolder((ConstraintLayout) view5);
                                giftRowHolder.binding = detailRowBinding;
                                return giftRowHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view5.getResources().getResourceName(giftMissingId)));
        }
    }
}
