/*
 * RecyclerView adapter for a ranked GuardForGirl list. Position 0 is a header that shows the first
 * three entries in fixed slots, and each later row shows one entry from index 3 on. When there are
 * three or fewer entries, a single placeholder row follows the header instead. isMine switches
 * between real nicknames and masked ids, and between image loaders. Each guardian value is shown
 * split into an integer part and a two-digit fraction.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.guard.GuardListForGirlActivity;
import com.dx.prilalia.model.GuardForGirl;
import com.dx.prilalia.model.GuardMe;
import com.dx.prilalia.view.NoPaddingTextView;

import java.util.ArrayList;

import text.StringUtils;
import app.binding2.PlayerOverlayBinding;
import app.common.CommonUtils2;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;
import screens.CityPickerBinding;
import text.StringJoiner;

public final class GuardListAdapter2 extends RecyclerView.Adapter {
    /**
     * Put on the header's titleText on every header bind.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Context passed to every image load.
     */
    public GuardListForGirlActivity activity;
    /**
     * Attached to the header's contentLayout only when the list is non-empty.
     */
    public View.OnClickListener childClickListener;
    /**
     * Header avatar source; when it is null or its avatar is empty, backIcon is shown and
     * coverImage is hidden.
     */
    public GuardMe guardMe;
    /**
     * When 1, the header hides its footer, content and share icon and shows the divider; other
     * values change none of them.
     */
    public int type;
    /**
     * When true, rows show nicknames and load images with loadImage or loadCropCircleImage; when
     * false, they show masked ids and use loadRoundedImage.
     */
    public boolean isMine;
    /**
     * Entries in display order. A null list gives an empty adapter, and the first three entries
     * appear only in the header.
     */
    public ArrayList list;

    /**
     * Keeps the first and last characters around five asterisks: "12345" passes "1", "*****" and
     * "5" to StringJoiner.join. The id must be non-empty or substring throws, and a one-character
     * id supplies that character at both ends.
     */
    public static String maskId(String id) {
        return StringJoiner.join(id.substring(0, 1), "*****", id.substring(id.length() - 1));
    }

    /**
     * Example: 5 entries give 3 rows (the header plus entries 3 and 4); 0 to 3 entries give 2 rows
     * (the header plus the placeholder); a null list gives 0.
     */
    @Override
    public final int getItemCount() {
        return this.list == null ? 0 : (this.list.size() > 3 ? this.list.size() - 2 : 2);
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is the header, 1 is an entry row when there are more than three entries, and 2 is the
        // placeholder otherwise. The list is not null here because a null list reports no rows.
        if (position == 0) return 0;
        return this.list.size() <= 3 ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedItemHolder) {
            FeedItemHolder itemHolder = (FeedItemHolder) holder;
            // The offset is 2, not 3, because position 1 is the first non-header row and maps to
            // list.get(3).
            GuardForGirl item = (GuardForGirl) this.list.get(position + 2);
            CityPickerBinding binding = itemHolder.binding;
            ((TextView) binding.rankText).setText(String.valueOf(item.getIndex()));
            TextView nicknameView = (TextView) binding.nicknameText;
            ImageView avatarView = (ImageView) binding.avatarImage;
            if (this.isMine) {
                CommonUtils2.loadImage(this.activity, item.getAvatar(), avatarView);
                nicknameView.setText(item.getNickname());
            } else {
                CommonUtils2.loadRoundedImage(this.activity, item.getAvatar(), 0, avatarView);
                nicknameView.setText(maskId(item.getId()));
            }
            String percentText = item.getGuardian_value();
            // Scaling by 100 and truncating to int gives hundredths, so "12.5" becomes 1250 and
            // splits into 12 and 50. Later digits are dropped rather than rounded, and a
            // non-numeric value makes parseFloat throw NumberFormatException.
            int percentValue = (int) (Float.parseFloat(percentText) * 100.0f);
            int intPart = percentValue / 100;
            int decimalPart = percentValue % 100;
            // Single-digit fractions go through concat with "0" instead of String.valueOf.
            String decimal = decimalPart < 10 ? StringUtils.concat("0", decimalPart) : String.valueOf(decimalPart);
            String integerStr = StringUtils.concat(intPart, ".");
            ((NoPaddingTextView) binding.valueIntegerText).setText(integerStr);
            ((NoPaddingTextView) binding.valueDecimalText).setText(decimal);
            return;
        }
        if (holder instanceof GuardMeHolder) {
            GuardMeHolder guardHolder = (GuardMeHolder) holder;
            PlayerOverlayBinding binding = guardHolder.binding;
            if (this.type == 1) {
                binding.footerLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.shareIcon.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.VISIBLE);
            }
            binding.titleText.setOnClickListener(this.itemClickListener);
            if (this.guardMe != null && !TextUtils.isEmpty(this.guardMe.getAvatar())) {
                ImageView meAvatarImage = binding.closeIcon;
                if (this.isMine) {
                    CommonUtils2.loadCropCircleImage(this.activity, this.guardMe.getAvatar(), 0, meAvatarImage);
                } else {
                    CommonUtils2.loadRoundedImage(this.activity, this.guardMe.getAvatar(), 0, meAvatarImage);
                }
            } else {
                binding.backIcon.setVisibility(View.VISIBLE);
                binding.coverImage.setVisibility(View.GONE);
            }
            int itemCount = this.list.size();
            // With no entries, the top-three parts are hidden and binding stops before
            // contentLayout gets its click listener.
            if (itemCount == 0) {
                binding.shareIcon.setVisibility(View.GONE);
                binding.mainLayout.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.GONE);
                return;
            }
            binding.contentLayout.setOnClickListener(this.childClickListener);
            // The first slot always has an entry here because the list is non-empty; the second
            // and third are filled only if the list is that long.
            GuardForGirl front = (GuardForGirl) this.list.get(0);
            String frontValueStr = front.getGuardian_value();
            int frontValue = (int) (Float.parseFloat(frontValueStr) * 100.0f);
            int frontInt = frontValue / 100;
            int frontDecimal = frontValue % 100;
            String frontDec = frontDecimal < 10 ? StringUtils.concat("0", frontDecimal) : String.valueOf(frontDecimal);
            String frontIntStr = StringUtils.concat(frontInt, ".");
            binding.positionLabel.setText(frontIntStr);
            binding.durationLabel.setText(frontDec);
            ImageView frontAvatarImage = binding.playIcon;
            TextView frontNickText = binding.timeText;
            if (this.isMine) {
                frontNickText.setText(front.getNickname());
                CommonUtils2.loadCropCircleImage(this.activity, front.getAvatar(), 0, frontAvatarImage);
            } else {
                frontNickText.setText(maskId(front.getId()));
                CommonUtils2.loadRoundedImage(this.activity, front.getAvatar(), 0, frontAvatarImage);
            }
            ImageView backAvatarImage = binding.pauseIcon;
            TextView backNickText = binding.totalTimeText;
            // A missing second entry makes its value panel INVISIBLE rather than GONE, which keeps
            // its space, and shows placeholder text with a fixed image.
            if (itemCount < 2) {
                binding.controlsPanel.setVisibility(View.INVISIBLE);
                backNickText.setText("虚位以待");
                backAvatarImage.setImageResource(2131231154);
                binding.nextIcon.setVisibility(View.VISIBLE);
            } else {
                GuardForGirl back = (GuardForGirl) this.list.get(1);
                String backValueStr = back.getGuardian_value();
                int backValue = (int) (Float.parseFloat(backValueStr) * 100.0f);
                int backInt = backValue / 100;
                int backDecimal = backValue % 100;
                String backDec = backDecimal < 10 ? StringUtils.concat("0", backDecimal) : String.valueOf(backDecimal);
                String backIntStr = StringUtils.concat(backInt, ".");
                binding.speedLabel.setText(backIntStr);
                binding.qualityLabel.setText(backDec);
                if (this.isMine) {
                    backNickText.setText(back.getNickname());
                    CommonUtils2.loadCropCircleImage(this.activity, back.getAvatar(), 0, backAvatarImage);
                } else {
                    backNickText.setText(maskId(back.getId()));
                    CommonUtils2.loadRoundedImage(this.activity, back.getAvatar(), 0, backAvatarImage);
                }
            }
            ImageView thirdAvatarImage = binding.previousIcon;
            TextView thirdNickText = binding.hintText;
            // The third slot follows the same rule with its own views.
            if (itemCount < 3) {
                binding.progressPanel.setVisibility(View.INVISIBLE);
                thirdNickText.setText("虚位以待");
                thirdAvatarImage.setImageResource(2131231154);
                binding.lockIcon.setVisibility(View.VISIBLE);
                return;
            } else {
                GuardForGirl third = (GuardForGirl) this.list.get(2);
                String thirdValueStr = third.getGuardian_value();
                int thirdValue = (int) (Float.parseFloat(thirdValueStr) * 100.0f);
                int thirdInt = thirdValue / 100;
                int thirdDecimal = thirdValue % 100;
                String thirdDec = thirdDecimal < 10 ? StringUtils.concat("0", thirdDecimal) : String.valueOf(thirdDecimal);
                String thirdIntStr = StringUtils.concat(thirdInt, ".");
                binding.titleLabel.setText(thirdIntStr);
                binding.subtitleLabel.setText(thirdDec);
                if (this.isMine) {
                    thirdNickText.setText(third.getNickname());
                    CommonUtils2.loadCropCircleImage(this.activity, third.getAvatar(), 0, thirdAvatarImage);
                } else {
                    thirdNickText.setText(maskId(third.getId()));
                    CommonUtils2.loadRoundedImage(this.activity, third.getAvatar(), 0, thirdAvatarImage);
                }
                return;
            }
        }
        if (holder instanceof PlainItemHolder) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The types match getItemViewType: 0 is the header, 1 an entry row and 2 the placeholder.
        // getItemViewType yields nothing else, so its types never reach the null return.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    return null;
                }
                // The placeholder layout is checked only for its two required views, and its
                // holder gets no binding object.
                View itemView = CallUtils2.inflateView(parent, 2131493366, parent, false);
                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296951, itemView);
                String missingName;
                if (imageView != null) {
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296952, itemView);
                    if (textView != null) {
                        return new PlainItemHolder((ConstraintLayout) itemView);
                    }
                    missingName = itemView.getResources().getResourceName(2131296952);
                } else {
                    missingName = itemView.getResources().getResourceName(2131296951);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }
            // Entry rows use CityPickerBinding, whose root becomes the holder's item view.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CityPickerBinding binding = CityPickerBinding.inflate(inflater, parent);
            FeedItemHolder holder = new FeedItemHolder((ConstraintLayout) binding.root);
            holder.binding = binding;
            return holder;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(2131493367, parent, false);
        PlayerOverlayBinding binding = PlayerOverlayBinding.bind(itemView);
        GuardMeHolder holder = new GuardMeHolder(binding.rootLayout);
        holder.binding = binding;
        return holder;
    }
}
