/*
 * Shows a ranking list whose position 0 is a summary header filled from the adapter's own fields.
 * The other positions are either one row per GuardForGirl entry or, when the list is null or
 * empty, a single placeholder row. getItemCount and getItemViewType apply the same emptiness
 * check, so position i reads girls.get(i - 1). The header and the entry rows both split a decimal
 * string into an integer part and a two-digit fraction, shown in separate text views.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api.callbacks.DispatchHolder;
import app.binding2.MainScreenBinding;
import app.common.CommonUtils2;
import com.prilalia.app.R;
import com.dx.prilalia.model.GuardForGirl;
import com.dx.prilalia.view.NoPaddingTextView;
import screens.CityPickerBinding;
import text.StringUtils;

import java.util.ArrayList;

public final class GuardRankAdapter extends RecyclerView.Adapter {
    /**
     * Passed straight to the CommonUtils2 image-loading calls; it is typed only as Object here.
     */
    public Object requestManager;
    public ArrayList girls;
    /**
     * Top margin in pixels, applied to the placeholder row's image at bind time.
     */
    public int topMargin;
    public String imageUrl;
    public String title;
    /**
     * Shown as "No." followed by this value, and only when rankType is 1.
     */
    public String rankNumber;
    /**
     * Parsed with Float.parseFloat at bind time, so a null or non-numeric value throws while
     * binding the header.
     */
    public String guardianValue;
    public int rankType;

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.girls;
        // Examples: a null or empty list gives 2 rows (header and placeholder), and 10 entries
        // give 11 rows.
        return (arrayList == null || arrayList.size() <= 0) ? 2 : 1 + this.girls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 is the header; the holder wraps the binding's titleText field, cast to
        // ConstraintLayout, as its item view.
        if (i == 0) {
            MainScreenBinding binding = MainScreenBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_uploadalbum, viewGroup, false));
            MainScreenHolder mainScreenHolder = new MainScreenHolder((ConstraintLayout) binding.titleText);
            mainScreenHolder.binding = binding;
            return mainScreenHolder;
        } else if (i == 1) {
            CityPickerBinding binding2 = CityPickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            DetailItemHolder detailItemHolder = new DetailItemHolder((ConstraintLayout) binding2.root);
            detailItemHolder.detail = binding2;
            return detailItemHolder;
        } else if (i != 2) {
            return null;
        } else {
            DispatchHolder inflate = DispatchHolder.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            TagHolder3 tagHolder3 = new TagHolder3((ConstraintLayout) inflate.primary);
            tagHolder3.binding = inflate;
            return tagHolder3;
        }
    }

    @Override
    public int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        ArrayList arrayList = this.girls;
        // Every non-header position gets the same type, chosen only by whether the list has
        // entries.
        return (arrayList == null || arrayList.size() <= 0) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean isDetail = holder instanceof DetailItemHolder;
        Object requestManager = this.requestManager;
        if (isDetail) {
            // Subtract one from the position to skip the header.
            GuardForGirl girl = (GuardForGirl) girls.get(i - 1);
            CityPickerBinding detail = ((DetailItemHolder) holder).detail;
            CommonUtils2.loadImage(requestManager, girl.getAvatar(), (ImageView) detail.avatarImage);
            // Only the first character of the nickname is shown
            String maskedName = girl.getNickname().substring(0, 1) + "***";
            ((TextView) detail.nicknameText).setText(maskedName);
            int index = girl.getIndex();
            TextView rankText = (TextView) detail.rankText;
            // Entries with index 3 or lower get one text colour and all higher indexes another.
            if (index <= 3) {
                rankText.setTextColor(-35034);
            } else {
                rankText.setTextColor(-7697782);
            }
            rankText.setText(String.valueOf(girl.getIndex()));
            // Split the value into its integer part and two decimal digits
            int cents = (int) (Float.parseFloat(girl.getGuardian_value()) * 100.0F);
            // Example: "12.5" gives cents 1250, whole 12 and fraction 50, shown as "12." and "50".
            // For "8", cents is 800 and the fraction 0 is prefixed with "0" to make two digits.
            int whole = cents / 100;
            int fraction = cents % 100;
            String decimalPart = fraction < 10 ? StringUtils.concat("0", fraction) : String.valueOf(fraction);
            String integerPart = StringUtils.concat(whole, ".");
            ((NoPaddingTextView) detail.valueIntegerText).setText(integerPart);
            ((NoPaddingTextView) detail.valueDecimalText).setText(decimalPart);
            return;
        }
        if (holder instanceof MainScreenHolder) {
            MainScreenBinding binding = ((MainScreenHolder) holder).binding;
            CommonUtils2.loadImageWithPlaceholder(requestManager, imageUrl, 0, (ImageView) binding.coverImage);
            int rankType = this.rankType;
            TextView rankText = (TextView) binding.rankText;
            // With rankType 1 the text rank is shown; any other value makes it INVISIBLE, which
            // keeps its space, and shows rankIcon instead.
            if (rankType == 1) {
                rankText.setText("No." + rankNumber);
                rankText.setVisibility(View.VISIBLE);
            } else {
                rankText.setVisibility(View.INVISIBLE);
                ((ImageView) binding.rankIcon).setVisibility(View.VISIBLE);
            }
            ((TextView) binding.nameText).setText(title);
            // Same integer and fraction split as in the entry rows, applied to guardianValue.
            int cents = (int) (Float.parseFloat(this.guardianValue) * 100.0F);
            int whole = cents / 100;
            int fraction = cents % 100;
            String decimalPart = fraction < 10 ? StringUtils.concat("0", fraction) : String.valueOf(fraction);
            String integerPart = StringUtils.concat(whole, ".");
            ((NoPaddingTextView) binding.valueIntegerText).setText(integerPart);
            ((NoPaddingTextView) binding.valueDecimalText).setText(decimalPart);
            return;
        }
        if (holder instanceof TagHolder3) {
            DispatchHolder binding = ((TagHolder3) holder).binding;
            // The cast requires the image's parent to be a ConstraintLayout, and setLayoutParams
            // must be called for the new topMargin to apply.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) binding.secondary)
                    .getLayoutParams();
            layoutParams.topMargin = this.topMargin;
            ((ImageView) binding.secondary).setLayoutParams(layoutParams);
        }
    }
}
