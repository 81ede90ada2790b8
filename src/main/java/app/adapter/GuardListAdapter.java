/*
 * Builds a RecyclerView list with one header row followed by one card per GuardForGirl entry.
 * Adapter position 0 is always the header, so each card reads girls at position minus one.
 * onCreateViewHolder inflates each layout and checks that every required child view exists;
 * onBindViewHolder then tells rows apart by holder class. The header shows either an empty icon or
 * the guardMe avatar. Cards show the avatar, the nickname, a guard-value line and a call-status
 * icon. Clicks go to two listeners set from outside, and each clickable view carries a tag that
 * identifies its row.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.fragment.GuardClickListener;
import com.dx.prilalia.fragment.GuardFragment;
import com.dx.prilalia.model.GuardForGirl;
import com.dx.prilalia.model.GuardMe;

import io.rong.imkit.R;

import java.util.ArrayList;

import app.binding2.ImageTextBinding;
import app.call.ui.CallUtils2;
import ui.click.ClickDispatcher;
import app.common.CommonUtils2;
import layout.EditDialog;
import app.ui4.AppUtils2;

public final class GuardListAdapter extends RecyclerView.Adapter {
    public GuardFragment fragment;
    /**
     * GuardForGirl entries for the cards. Null is allowed and leaves only the header row.
     */
    public ArrayList girls;
    /**
     * Receives clicks on each card's first image, whose tag holds that girl's id.
     */
    public ClickDispatcher clickListener;
    /**
     * Shared by the header's action text and each card's second and third images. The card images
     * carry the GuardForGirl object as their tag, so one listener can tell which row was tapped.
     */
    public GuardClickListener itemClickListener;
    /**
     * Read only when the header is bound. A change needs position 0 to be rebound before it shows.
     */
    public GuardMe guardMe;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.girls;
        if (arrayList == null) {
            return 1;
        }
        return arrayList.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position != 0 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the branch by holder class, which follows from the view type that
        // onCreateViewHolder picked for the position.
        boolean isHeader = holder instanceof MessageHolder;
        GuardFragment fragment = this.fragment;
        if (isHeader) {
            MessageHolder messageHolder = (MessageHolder) holder;
            GuardMe guardMe = this.guardMe;
            // A missing GuardMe and an empty avatar string are handled the same way: the empty
            // icon shows and the avatar image is not loaded.
            if (guardMe == null || TextUtils.isEmpty(guardMe.getAvatar())) {
                ((ImageView) messageHolder.binding.emptyIcon).setVisibility(View.VISIBLE);
                ((ImageView) messageHolder.binding.addIcon).setVisibility(View.GONE);
            } else {
                ((ImageView) messageHolder.binding.emptyIcon).setVisibility(View.GONE);
                ((ImageView) messageHolder.binding.addIcon).setVisibility(View.VISIBLE);
                // Loads the avatar into the header image cropped to a circle, with the fragment as
                // the load context.
                CommonUtils2.loadCropCircleImage(fragment, this.guardMe.getAvatar(), 0, (ImageView) messageHolder.binding.avatarView);
            }
            ((TextView) messageHolder.binding.actionText).setOnClickListener(this.itemClickListener);
            return;
        }
        if (holder instanceof GridCardHolder) {
            ImageTextBinding imageLayoutBinding = ((GridCardHolder) holder).binding;
            // Subtracts one because position 0 is the header. Position 1 shows girls.get(0).
            GuardForGirl guardForGirl = (GuardForGirl) this.girls.get(position - 1);
            CommonUtils2.loadAvatarImage(fragment, guardForGirl.getAvatar(), imageLayoutBinding.firstImage);
            imageLayoutBinding.secondText.setText(guardForGirl.getNickname());
            // An is_guardian of 0 means the girl is not yet a guardian, so the text reads "still
            // need N guard value to become a guardian". Any other value reads "guard value N, on
            // the list".
            if (guardForGirl.getIs_guardian() == 0) {
                int length = guardForGirl.getNeed_guardian_value().length();
                // Example: a need value of "120" gives the text 还差120守护值成为守护者. The span from 2 to
                // 5 then colours just "120", because the prefix 还差 is two characters long.
                SpannableString spannableString = new SpannableString("还差" + guardForGirl.getNeed_guardian_value() + "守护值成为守护者");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9947")), 2, length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                imageLayoutBinding.firstText.setText(spannableString);
            } else {
                int length2 = guardForGirl.getGuardian_value().length();
                SpannableString spannableString2 = new SpannableString("守护值" + guardForGirl.getGuardian_value() + "已进入榜单");
                // The prefix 守护值 is three characters, so the span starts at 3. A guardian value of
                // "88" colours indices 3 to 5.
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9947")), 3, length2 + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                imageLayoutBinding.firstText.setText(spannableString2);
            }
            // The listener reads these tags, so they must be reset on every bind. A recycled
            // holder would otherwise report the previous row.
            imageLayoutBinding.secondImage.setTag(guardForGirl);
            imageLayoutBinding.thirdImage.setTag(guardForGirl);
            imageLayoutBinding.secondImage.setOnClickListener(this.itemClickListener);
            imageLayoutBinding.thirdImage.setOnClickListener(this.itemClickListener);
            // Video status is checked before voice status, so a girl with both set to 1 gets the
            // video icon. If neither is 1, the second image is hidden.
            if (guardForGirl.getVideo_status() == 1) {
                imageLayoutBinding.secondImage.setVisibility(View.VISIBLE);
                imageLayoutBinding.thirdImage.setImageResource(2131231681);
            } else if (guardForGirl.getVoice_status() == 1) {
                imageLayoutBinding.secondImage.setVisibility(View.VISIBLE);
                imageLayoutBinding.thirdImage.setImageResource(2131231682);
            } else {
                imageLayoutBinding.secondImage.setVisibility(View.GONE);
                imageLayoutBinding.thirdImage.setImageResource(2131231687);
            }
            // The first image is tagged with the id rather than the whole object, and it goes to
            // clickListener instead of itemClickListener.
            imageLayoutBinding.firstImage.setTag(guardForGirl.getId());
            imageLayoutBinding.firstImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 returns null; getItemViewType never produces one.
        if (viewType != 0) {
            if (viewType != 1) {
                return null;
            }
            // Each required child is looked up in order. missingId is advanced before each lookup,
            // so the exception names the first one not found.
            View itemView = CallUtils2.inflateView(parent, 2131493369, parent, false);
            int missingId = 2131296469;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, itemView);
            if (imageView != null) {
                missingId = 2131296855;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296855, itemView);
                if (textView != null) {
                    missingId = 2131297418;
                    ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297418, itemView);
                    if (imageView2 != null) {
                        missingId = 2131297637;
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, itemView);
                        if (textView2 != null) {
                            missingId = 2131297773;
                            if (((ImageView) AppUtils2.findViewByIdRecursive(2131297773, itemView)) != null) {
                                missingId = R.id.right_icon;
                                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.right_icon, itemView);
                                if (imageView3 != null) {
                                    // Assumes the inflated root is a ConstraintLayout. The binding
                                    // keeps that root together with the found children.
                                    ConstraintLayout itemLayout = (ConstraintLayout) itemView;
                                    ImageTextBinding itemBinding = new ImageTextBinding(itemLayout, imageView, textView,
                                            imageView2, textView2, imageView3);
                                    GridCardHolder gridCardHolder = new GridCardHolder(itemLayout);
                                    gridCardHolder.binding = itemBinding;
                                    return gridCardHolder;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The message holds the resource name of
            // that ID.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        // The header layout needs seven children. Two of them (one TextView and one plain View)
        // are checked but not kept in the binding.
        View headerView = CallUtils2.inflateView(parent, 2131493368, parent, false);
        int missingId2 = 2131296955;
        ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131296955, headerView);
        if (imageView4 != null) {
            missingId2 = 2131297127;
            ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(2131297127, headerView);
            if (imageView5 != null) {
                missingId2 = 2131297477;
                TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297477, headerView);
                if (textView3 != null) {
                    missingId2 = 2131298525;
                    View divider = AppUtils2.findViewByIdRecursive(2131298525, headerView);
                    if (divider != null) {
                        missingId2 = 2131298537;
                        if (((TextView) AppUtils2.findViewByIdRecursive(2131298537, headerView)) != null) {
                            missingId2 = 2131298538;
                            View divider2 = AppUtils2.findViewByIdRecursive(2131298538, headerView);
                            if (divider2 != null) {
                                missingId2 = 2131298929;
                                ImageView imageView6 = (ImageView) AppUtils2.findViewByIdRecursive(2131298929, headerView);
                                if (imageView6 != null) {
                                    ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                                    // EditDialog serves here as the header's binding and keeps the
                                    // root plus the six children found above.
                                    EditDialog headerBinding = new EditDialog(headerLayout, imageView4, imageView5,
                                            textView3, divider, divider2, imageView6);
                                    MessageHolder messageHolder = new MessageHolder(headerLayout);
                                    messageHolder.binding = headerBinding;
                                    return messageHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails the header in the same way as a card, naming the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingId2)));
    }
}
