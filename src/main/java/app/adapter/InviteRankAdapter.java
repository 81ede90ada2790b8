/*
 * Renders an invitation ranking: one header row at position 0, then either one row per entry in
 * rankUsers or a single placeholder row when that list is null or empty. getItemCount and
 * getItemViewType share that rule. onCreateViewHolder builds header, user or placeholder holders
 * for types 0, 1 and 2, and onBindViewHolder fills them from rankUsers, rankInfo, imageUrl and
 * topMargin. The mode field switches both the header and the user rows between invite counts and
 * rewards in cents. Every field is public and there is no explicit constructor, so callers set
 * them before the list is bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.InviteRankUser;
import com.dx.prilalia.model.InviteRkInfo;
import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.fragment.InviteRankFragment;
import com.prilalia.activity.GenericClickListener;

import app.ui.banner.AboutBinding;
import api.callbacks.DispatchHolder;
import app.common.CommonUtils2;
import app.ui4.AppUtils2;
import app.call.ui.CallUtils2;
import layout.EditDialog;
import text.StringConcat;
import text.StringUtils;

import java.util.ArrayList;

public final class InviteRankAdapter extends RecyclerView.Adapter {
    /**
     * Entries are InviteRankUser; list position p shows element p minus 1.
     */
    public ArrayList rankUsers;
    /**
     * Summary for the header; it is dereferenced without a null check when the header binds, so it
     * must be set first.
     */
    public InviteRkInfo rankInfo;
    /**
     * Passed to CommonUtils2 as the owner for avatar and header image loads.
     */
    public InviteRankFragment fragment;
    /**
     * Receives clicks on the header's actionText.
     */
    public GenericClickListener activity;
    // 1 shows invite counts, anything else shows rewards in cents.
    public int mode;
    /**
     * Image shown cropped to a circle in the header.
     */
    public String imageUrl;
    /**
     * Top margin applied to the placeholder row's image.
     */
    public int topMargin;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.rankUsers;
        // Example: a null or empty list gives 2 (header and placeholder); five users give 6.
        return (arrayList == null || arrayList.size() <= 0) ? 2 : this.rankUsers.size() + 1;
    }

    // Position 0 is the header; an empty list shows a single placeholder row (type 2).
    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        ArrayList arrayList = this.rankUsers;
        return (arrayList == null || arrayList.size() <= 0) ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String cents;
        if (holder instanceof SlotHolderSeven) {
            // Minus one skips the header at position 0, so position 1 shows the first user.
            InviteRankUser user = (InviteRankUser) this.rankUsers.get(i - 1);
            EditDialog binding = ((SlotHolderSeven) holder).binding;
            CommonUtils2.loadAvatar(this.fragment, user.getAvatar(), (ImageView) binding.avatar);
            String id = user.getId();
            // Keeps only the first and last characters around five asterisks, so id 123456 becomes
            // 1*****6 whatever its length; the id must be non-null and not empty for both
            // substrings.
            String maskedId = StringConcat.concat(id.substring(0, 1), "*****", id.substring(id.length() - 1));
            ((TextView) binding.nameText).setText(maskedId);
            // Indexes 1 to 3 get one text color and all others another; both color values are set
            // here directly as ints.
            if (user.getIndex() <= 3) {
                ((TextView) binding.indexText).setTextColor(-35034);
            } else {
                ((TextView) binding.indexText).setTextColor(-7697782);
            }
            // Invite-count mode hides symbolText entirely and makes subText invisible, which keeps
            // its space, then shows the count in mainText.
            if (this.mode == 1) {
                ((NoPaddingTextView) binding.symbolText).setVisibility(View.GONE);
                ((NoPaddingTextView) binding.subText).setVisibility(View.INVISIBLE);
                ((NoPaddingTextView) binding.mainText).setText(String.valueOf(user.getInvite_num()));
            } else {
                // Reward is in cents, shown as whole part plus dot in mainText and two-digit cents
                // in subText: 1234 gives "12." and "34", 1205 gives "12." and "05".
                int reward = user.getReward();
                int whole = reward / 100;
                int fraction = reward % 100;
                // Pads single-digit cents with a leading zero, so 5 cents shows as 05 rather than
                // 5.
                if (fraction < 10) {
                    cents = StringUtils.concat("0", fraction);
                } else {
                    cents = String.valueOf(fraction);
                }
                ((NoPaddingTextView) binding.mainText).setText(whole + ".");
                ((NoPaddingTextView) binding.subText).setText(cents);
            }
            ((TextView) binding.indexText).setText(String.valueOf(user.getIndex()));
        } else if (holder instanceof InviteRankHeaderHolder) {
            AboutBinding binding = ((InviteRankHeaderHolder) holder).binding;
            CommonUtils2.loadCropCircleImage(this.fragment, this.imageUrl, 0, (ImageView) binding.avatarView);
            // Only when mine_in_rank is 1 is the ranking shown as "No." plus the number; otherwise
            // the text is hidden but keeps its space and rankIcon is shown instead.
            if (this.rankInfo.getMine_in_rank() == 1) {
                ((TextView) binding.rankText).setText("No." + this.rankInfo.getRanking());
            } else {
                ((TextView) binding.rankText).setVisibility(View.INVISIBLE);
                ((ImageView) binding.rankIcon).setVisibility(View.VISIBLE);
            }
            // In the header, mode 0 selects the reward labels and any other value the invite-count
            // labels; the reward is divided by 100 as a float and formatted to two decimals with
            // the default locale, so 1234 shows as ¥12.34.
            if (this.mode == 0) {
                ((TextView) binding.subtitleText).setText("邀请奖励");
                ((TextView) binding.titleText).setText("邀请奖励");
                ((TextView) binding.valueText).setText("¥".concat(String.format("%.2f", Float.valueOf((this.rankInfo.getReward() * 1.0f) / 100.0f))));
            } else {
                ((TextView) binding.subtitleText).setText("邀请人数");
                ((TextView) binding.titleText).setText("邀请人数");
                ((TextView) binding.valueText).setText(this.rankInfo.getPeople());
            }
            ((TextView) binding.actionText).setOnClickListener(this.activity);
        } else if (holder instanceof SlotHolderOne) {
            // Placeholder row: topMargin goes onto the secondary image's ConstraintLayout params,
            // and setLayoutParams is called again so the change triggers a new layout.
            DispatchHolder binding = ((SlotHolderOne) holder).binding;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) binding.secondary).getLayoutParams();
            layoutParams.topMargin = this.topMargin;
            ((ImageView) binding.secondary).setLayoutParams(layoutParams);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 binds the header layout through AboutBinding, type 1 checks the six user-row
        // views, type 2 inflates the placeholder, and any other type returns null.
        if (i == 0) {
            AboutBinding binding = AboutBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(2131493399, viewGroup, false));
            InviteRankHeaderHolder headerHolder = new InviteRankHeaderHolder((ConstraintLayout) binding.rootView);
            headerHolder.binding = binding;
            return headerHolder;
        } else if (i == 1) {
            View view = CallUtils2.inflateView(viewGroup, 2131493397, viewGroup, false);
            // missingId holds the id being looked up, so the exception names the first missing view.
            int missingId = 2131296469;
            ImageView avatarView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, view);
            if (avatarView != null) {
                missingId = 2131297287;
                TextView indexText = (TextView) AppUtils2.findViewByIdRecursive(2131297287, view);
                if (indexText != null) {
                    missingId = 2131297545;
                    NoPaddingTextView symbolText = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131297545, view);
                    if (symbolText != null) {
                        missingId = 2131297546;
                        NoPaddingTextView mainText = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131297546, view);
                        if (mainText != null) {
                            missingId = 2131297550;
                            NoPaddingTextView subText = (NoPaddingTextView) AppUtils2.findViewByIdRecursive(2131297550, view);
                            if (subText != null) {
                                missingId = 2131298799;
                                TextView nameText = (TextView) AppUtils2.findViewByIdRecursive(2131298799, view);
                                if (nameText != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    EditDialog binding = new EditDialog(layout, avatarView, indexText, symbolText, mainText, subText, nameText);
                                    SlotHolderSeven userHolder = new SlotHolderSeven(layout);
                                    userHolder.binding = binding;
                                    return userHolder;
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (i == 2) {
            DispatchHolder binding = DispatchHolder.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            SlotHolderOne emptyHolder = new SlotHolderOne((ConstraintLayout) binding.primary);
            emptyHolder.binding = binding;
            return emptyHolder;
        } else {
            return null;
        }
    }
}
