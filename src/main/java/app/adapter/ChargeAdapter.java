/*
 * Binds a list of ChargeItem entries to recharge rows, with an optional bonus row at position 0
 * that groups the first headerOffset items as up to three selectable options. When countdownActive
 * is false every item gets its own type-0 row; when it is true, position 0 becomes a type-1 row
 * filled from items[bonusIndex], and later positions are shifted past the folded items. Binding
 * the bonus row stores its holder in bonusHolder, and updateCountdown writes the hours, minutes
 * and seconds left until endTimeMillis into that holder's labels, so it has nothing to write until
 * that row has been bound. Row clicks go to onItemClick with the adapter position as the view tag,
 * and bonus option clicks go to onOptionClick with tags 0, 1 and 2.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FormScreenBinding;
import app.binding2.MainScreenBinding;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import config.AppConfig;
import text.StringUtils;
import app.ui4.AppUtils2;
import app.util4.Mappings;

import com.dx.prilalia.model.ChargeItem;

import java.util.List;

public final class ChargeAdapter extends RecyclerView.Adapter {
    /**
     * Passed as the first argument to every CommonUtils2 image call made while binding the bonus
     * row.
     */
    public final Object host;
    /**
     * Raw list of ChargeItem, cast on every read; the constructor keeps the caller's list object
     * itself rather than a copy, so later changes to it are what the adapter reads.
     */
    public List items;
    /**
     * Set on each normal row's root and on the bonus row's firstLayout; the clicked view's tag
     * holds its adapter position.
     */
    public View.OnClickListener onItemClick;
    /**
     * Set on the three bonus options, whose tags 0, 1 and 2 match the list indices they display.
     */
    public View.OnClickListener onOptionClick;
    /**
     * Compared with the adapter position, not the list index, so with a countdown the bonus row
     * counts as selected only when this is 0.
     */
    public int selectedIndex;
    /**
     * Turns on the bonus row at position 0 and lets updateCountdown run; getItemCount and
     * onBindViewHolder read it on every call, so changing it alters both the row count and the
     * position-to-index mapping.
     */
    public boolean countdownActive = false;
    /**
     * List index whose ChargeItem fills the bonus row, and which of the options 0, 1 or 2 is drawn
     * highlighted.
     */
    public int bonusIndex;
    /**
     * Last bonus holder that was bound; updateCountdown writes its labels and does nothing while
     * this is still null.
     */
    public ItemViewHolder2 bonusHolder;
    /**
     * Count of leading items folded into the bonus row; it also decides the options: 0 or 1 hides
     * the option group, 2 fills options for items 0 and 1, 3 or more adds item 2.
     */
    public int headerOffset = 0;
    /**
     * Countdown target in epoch milliseconds, with a fixed default until a caller changes it.
     */
    public long endTimeMillis = 1741169468000L;

    public ChargeAdapter(Object host, List list) {
        this.host = host;
        this.items = list;
    }

    /**
     * Formats one clock field for the countdown labels: values under 10 go to StringUtils.concat
     * with a "0" argument, while 10 and up are returned by String.valueOf, so 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        if (value < 10) {
            return StringUtils.concat("0", value);
        }
        return String.valueOf(value);
    }

    // Shows the time left until endTimeMillis; returns false once it has run out or is more than 72 hours away.
    public final boolean updateCountdown() {
        // With no bonus row there is no countdown to show, so callers get false.
        if (!countdownActive) {
            return false;
        }
        // The bonus row has not been bound yet, so nothing is written but the countdown is
        // reported as still running.
        if (this.bonusHolder == null) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long remaining = this.endTimeMillis - currentTimeMillis;
        // Deadline passed: all three labels are reset to padTwoDigits(0) before reporting false.
        if (remaining < 0) {
            this.bonusHolder.binding.labelOne.setText(padTwoDigits(0));
            this.bonusHolder.binding.labelTwo.setText(padTwoDigits(0));
            this.bonusHolder.binding.labelThree.setText(padTwoDigits(0));
            return false;
        }
        // Splits whole seconds into clock fields; for 3,725,400 ms left, totalSeconds is 3725,
        // giving hours 1, minutes 125 / 60 = 2 and seconds 5. Hours are not wrapped at 24, so 50
        // hours left shows 50 in the first label.
        int totalSeconds = (int) (remaining / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        // Hours are floored, so anything below 73 whole hours still displays; 73 or more resets
        // the labels and returns false just like an expired deadline.
        if (hours > 72) {
            this.bonusHolder.binding.labelOne.setText(padTwoDigits(0));
            this.bonusHolder.binding.labelTwo.setText(padTwoDigits(0));
            this.bonusHolder.binding.labelThree.setText(padTwoDigits(0));
            return false;
        }
        this.bonusHolder.binding.labelOne.setText(padTwoDigits(hours));
        this.bonusHolder.binding.labelTwo.setText(padTwoDigits(minutes));
        this.bonusHolder.binding.labelThree.setText(padTwoDigits(seconds));
        return true;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // The first headerOffset items are shown together in the bonus row at position 0.
        if (this.countdownActive) {
            // Example: six items with headerOffset 3 give 6 - 3 + 1 = 4 rows, the bonus row plus
            // items 3, 4 and 5; with headerOffset 0 the bonus row is simply added on top, giving
            // size + 1 rows.
            return this.items.size() - this.headerOffset + 1;
        }
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Type 1 is the bonus row, only at position 0 with the countdown on; every other position
        // is type 0. onCreateViewHolder turns these into ItemViewHolder2 and ButtonHolder2
        // respectively.
        return (!this.countdownActive || i != 0) ? 0 : 1;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Normal charge row; once its views are filled it returns, so the bonus branch below is
        // never reached for it.
        if (holder instanceof ButtonHolder2) {
            int headerOffset = this.headerOffset;
            // Converts the adapter position to a list index by skipping the folded items. With
            // headerOffset 3, position 1 reads index 3 and position 2 reads index 4; without a
            // countdown the position is the index.
            int index = this.countdownActive ? (i - 1) + headerOffset : i;
            ChargeItem chargeItem = (ChargeItem) this.items.get(index);
            ButtonHolder2 buttonHolder2 = (ButtonHolder2) holder;
            MainScreenBinding mainScreenBinding = buttonHolder2.binding;
            ((ConstraintLayout) buttonHolder2.binding.titleText).setTag(Integer.valueOf(i));
            ((ConstraintLayout) buttonHolder2.binding.titleText).setOnClickListener(this.onItemClick);
            // The highlight background and the image view follow the adapter position i, so every
            // row has to reset both in the else branch when reused.
            if (i == this.selectedIndex) {
                mainScreenBinding.listView.setBackgroundResource(2131230903);
                ((ImageView) mainScreenBinding.imageView).setVisibility(View.VISIBLE);
            } else {
                mainScreenBinding.listView.setBackgroundResource(2131230902);
                ((ImageView) mainScreenBinding.imageView).setVisibility(View.GONE);
            }
            // is_first is checked before is_present, so an item with both flags gets the first
            // badge text; with neither flag the badge is INVISIBLE, which keeps its layout space.
            if (chargeItem.getIs_first() == 1) {
                ((TextView) mainScreenBinding.subtitleText).setVisibility(View.VISIBLE);
                ((TextView) mainScreenBinding.subtitleText).setBackgroundResource(2131230979);
                ((TextView) mainScreenBinding.subtitleText).setText("首充特惠");
                ((TextView) mainScreenBinding.subtitleText).setTextColor(-472161);
            } else if (chargeItem.getIs_present() == 1) {
                ((TextView) mainScreenBinding.subtitleText).setVisibility(View.VISIBLE);
                ((TextView) mainScreenBinding.subtitleText).setBackgroundResource(2131230908);
                ((TextView) mainScreenBinding.subtitleText).setText("充值特惠");
                ((TextView) mainScreenBinding.subtitleText).setTextColor(Color.WHITE);
            } else {
                ((TextView) mainScreenBinding.subtitleText).setVisibility(View.INVISIBLE);
            }
            ((TextView) mainScreenBinding.progressView).setText(String.valueOf(chargeItem.getGold_coin_amount()));
            ((TextView) mainScreenBinding.container).setText(chargeItem.getPresent_amount_desc());
            // The price text is "¥" followed by product_price_desc exactly as the item supplies
            // it, with no number formatting here.
            StringBuilder sb = new StringBuilder();
            sb.append("¥");
            sb.append(chargeItem.getProduct_price_desc());
            ((TextView) mainScreenBinding.refreshLayout).setText(sb.toString());
            return;
        }
        // Bonus row: filled from items[bonusIndex], with options built from items 0, 1 and 2; the
        // three option views are tagged 0, 1 and 2 for onOptionClick further down even when they
        // are hidden.
        if (holder instanceof ItemViewHolder2) {
            ChargeItem chargeItem2 = (ChargeItem) this.items.get(this.bonusIndex);
            ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) holder;
            // Saved so updateCountdown can write into this row's labels; nothing in this adapter
            // clears it afterwards.
            this.bonusHolder = itemViewHolder2;
            ((ConstraintLayout) itemViewHolder2.binding.firstLayout).setTag(Integer.valueOf(i));
            ((ConstraintLayout) this.bonusHolder.binding.firstLayout).setOnClickListener(this.onItemClick);
            // With headerOffset 0 or 1 the option group is hidden, since there is at most one
            // folded item.
            if (this.headerOffset <= 1) {
                ((LinearLayout) this.bonusHolder.binding.radioGroup).setVisibility(View.GONE);
            } else {
                ((LinearLayout) this.bonusHolder.binding.radioGroup).setVisibility(View.VISIBLE);
            }
            // The third option reads items[2] and is only filled when at least three items are
            // folded.
            if (this.headerOffset < 3) {
                ((RelativeLayout) this.bonusHolder.binding.radioTwo).setVisibility(View.GONE);
            } else {
                ChargeItem chargeItem3 = (ChargeItem) this.items.get(2);
                ((RelativeLayout) this.bonusHolder.binding.radioTwo).setVisibility(View.VISIBLE);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(chargeItem3.getProduct_price_desc());
                sb2.append("元礼包");
                ((TextView) this.bonusHolder.binding.radioFour).setText(sb2.toString());
                // The option matching bonusIndex gets the rounded image from CommonUtils2, a
                // visible frame and white text; otherwise it gets a fixed drawable, a hidden frame
                // and a fixed text color.
                if (this.bonusIndex == 2) {
                    CommonUtils2.loadRoundedPlaceholderImage(this.host, (ImageView) this.bonusHolder.binding.firstCheck);
                    ((ImageView) this.bonusHolder.binding.secondFrame).setVisibility(View.VISIBLE);
                    ((TextView) this.bonusHolder.binding.radioFour).setTextColor(Color.WHITE);
                } else {
                    ((ImageView) this.bonusHolder.binding.firstCheck).setImageResource(2131230904);
                    ((ImageView) this.bonusHolder.binding.secondFrame).setVisibility(View.GONE);
                    ((TextView) this.bonusHolder.binding.radioFour).setTextColor(-13421773);
                }
            }
            // Second option, filled from items[1] under the same highlight rule with bonusIndex 1.
            if (this.headerOffset < 2) {
                ((RelativeLayout) this.bonusHolder.binding.radioOne).setVisibility(View.GONE);
            } else {
                ChargeItem chargeItem4 = (ChargeItem) this.items.get(1);
                ((RelativeLayout) this.bonusHolder.binding.radioOne).setVisibility(View.VISIBLE);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(chargeItem4.getProduct_price_desc());
                sb3.append("元礼包");
                ((TextView) this.bonusHolder.binding.radioThree).setText(sb3.toString());
                if (this.bonusIndex == 1) {
                    CommonUtils2.loadRoundedPlaceholderImage(this.host, (ImageView) this.bonusHolder.binding.thirdLayout);
                    ((ImageView) this.bonusHolder.binding.firstFrame).setVisibility(View.VISIBLE);
                    ((TextView) this.bonusHolder.binding.radioThree).setTextColor(Color.WHITE);
                } else {
                    ((ImageView) this.bonusHolder.binding.thirdLayout).setImageResource(2131230904);
                    ((ImageView) this.bonusHolder.binding.firstFrame).setVisibility(View.GONE);
                    ((TextView) this.bonusHolder.binding.radioThree).setTextColor(-13421773);
                }
            }
            // First option, from items[0], highlighted when bonusIndex is 0; only its text, image
            // and frame are set here, not a container visibility as for the other two.
            if (this.headerOffset > 1) {
                ChargeItem chargeItem5 = (ChargeItem) this.items.get(0);
                TextView textView = this.bonusHolder.binding.labelFour;
                StringBuilder sb4 = new StringBuilder();
                sb4.append(chargeItem5.getProduct_price_desc());
                sb4.append("元礼包");
                textView.setText(sb4.toString());
                if (this.bonusIndex == 0) {
                    CommonUtils2.loadRoundedPlaceholderImage(this.host, (ImageView) this.bonusHolder.binding.secondShape);
                    this.bonusHolder.binding.iconTwo.setVisibility(View.VISIBLE);
                    this.bonusHolder.binding.labelFour.setTextColor(Color.WHITE);
                } else {
                    ((ImageView) this.bonusHolder.binding.secondShape).setImageResource(2131230904);
                    this.bonusHolder.binding.iconTwo.setVisibility(View.GONE);
                    this.bonusHolder.binding.labelFour.setTextColor(-13421773);
                }
            }
            ((RelativeLayout) this.bonusHolder.binding.divider).setTag(0);
            ((RelativeLayout) this.bonusHolder.binding.divider).setOnClickListener(this.onOptionClick);
            ((RelativeLayout) this.bonusHolder.binding.radioOne).setTag(1);
            ((RelativeLayout) this.bonusHolder.binding.radioOne).setOnClickListener(this.onOptionClick);
            ((RelativeLayout) this.bonusHolder.binding.radioTwo).setTag(2);
            ((RelativeLayout) this.bonusHolder.binding.radioTwo).setOnClickListener(this.onOptionClick);
            // A null image2 leaves iconOne as it was. Values starting with "http" (including
            // "https") are used as they are; anything else is appended to AppConfig.ossUrlPrefix.
            String image2 = chargeItem2.getProperty_bag().getImage2();
            if (image2 != null) {
                if (image2.startsWith("http")) {
                    CommonUtils2.loadImageSimple(this.host, image2, this.bonusHolder.binding.iconOne);
                } else {
                    CommonUtils2.loadImageSimple(this.host, Mappings.appendBoth(new StringBuilder(), AppConfig.ossUrlPrefix, image2), this.bonusHolder.binding.iconOne);
                }
            }
            // Because this row sits at position 0, its selection marker shows only when
            // selectedIndex is 0.
            if (i == this.selectedIndex) {
                ((ImageView) this.bonusHolder.binding.firstShape).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) this.bonusHolder.binding.firstShape).setVisibility(View.GONE);
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Ends up holding the resource name of the first required child that could not be found,
        // for the exception at the end.
        String resourceName;
        // Type 1 builds the bonus row and the else branch builds a normal row; any other type
        // returns null.
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            View inflate = CallUtils2.inflateView(viewGroup, 2131493298, viewGroup, false);
            // viewId is moved to each id just before its lookup, so when a lookup returns null and
            // the nested ifs fall through, it still names the missing view.
            int viewId = 2131297149;
            // Guideline results are only checked for presence and are not passed to the binding.
            if (((Guideline) AppUtils2.findViewByIdRecursive(2131297149, inflate)) != null) {
                viewId = 2131297217;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297217, inflate);
                if (textView != null) {
                    viewId = 2131297537;
                    TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297537, inflate);
                    if (textView2 != null) {
                        viewId = 2131297803;
                        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297803, inflate);
                        if (imageView != null) {
                            viewId = 2131298256;
                            TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131298256, inflate);
                            if (textView3 != null) {
                                viewId = 2131298262;
                                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298262, inflate);
                                if (imageView2 != null) {
                                    viewId = 2131298263;
                                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131298263, inflate);
                                    if (imageView3 != null) {
                                        viewId = 2131298264;
                                        ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131298264, inflate);
                                        if (imageView4 != null) {
                                            viewId = 2131298266;
                                            ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(2131298266, inflate);
                                            if (imageView5 != null) {
                                                viewId = 2131298267;
                                                ImageView imageView6 = (ImageView) AppUtils2.findViewByIdRecursive(2131298267, inflate);
                                                if (imageView6 != null) {
                                                    viewId = 2131298268;
                                                    ImageView imageView7 = (ImageView) AppUtils2.findViewByIdRecursive(2131298268, inflate);
                                                    if (imageView7 != null) {
                                                        viewId = 2131298269;
                                                        ImageView imageView8 = (ImageView) AppUtils2.findViewByIdRecursive(2131298269, inflate);
                                                        if (imageView8 != null) {
                                                            viewId = 2131298272;
                                                            RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298272, inflate);
                                                            if (relativeLayout != null) {
                                                                viewId = 2131298273;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298273, inflate);
                                                                if (relativeLayout2 != null) {
                                                                    viewId = 2131298274;
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298274, inflate);
                                                                    if (relativeLayout3 != null) {
                                                                        viewId = 2131298275;
                                                                        TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131298275, inflate);
                                                                        if (textView4 != null) {
                                                                            viewId = 2131298276;
                                                                            TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131298276, inflate);
                                                                            if (textView5 != null) {
                                                                                viewId = 2131298277;
                                                                                TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131298277, inflate);
                                                                                if (textView6 != null) {
                                                                                    viewId = 2131298664;
                                                                                    LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131298664, inflate);
                                                                                    if (linearLayout != null) {
                                                                                        // Every required child was found: the root is cast
                                                                                        // to ConstraintLayout and all views go into one
                                                                                        // FormScreenBinding held by the new ItemViewHolder2.
                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                        FormScreenBinding formScreenBinding = new FormScreenBinding(constraintLayout, textView, textView2, imageView, textView3, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, relativeLayout, relativeLayout2, relativeLayout3, textView4, textView5, textView6, linearLayout);
                                                                                        ItemViewHolder2 itemViewHolder2 = new ItemViewHolder2(constraintLayout);
                                                                                        itemViewHolder2.binding = formScreenBinding;
                                                                                        return itemViewHolder2;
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
            // Reached only when a lookup failed; the stored id is turned into its resource name
            // for the message.
            resourceName = inflate.getResources().getResourceName(viewId);
        } else {
            // Normal row: the same check-then-bind sequence, ending in a MainScreenBinding on a
            // ButtonHolder2.
            View inflate2 = CallUtils2.inflateView(viewGroup, 2131493295, viewGroup, false);
            int viewId2 = 2131296513;
            // This first child is kept as a plain View and handed to MainScreenBinding without a
            // cast.
            View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(2131296513, inflate2);
            if (findViewByIdRecursive != null) {
                viewId2 = 2131297029;
                TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131297029, inflate2);
                if (textView7 != null) {
                    viewId2 = 2131297149;
                    if (((Guideline) AppUtils2.findViewByIdRecursive(2131297149, inflate2)) != null) {
                        viewId2 = 2131297150;
                        if (((Guideline) AppUtils2.findViewByIdRecursive(2131297150, inflate2)) != null) {
                            viewId2 = 2131297151;
                            if (((Guideline) AppUtils2.findViewByIdRecursive(2131297151, inflate2)) != null) {
                                viewId2 = 2131297197;
                                TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131297197, inflate2);
                                if (textView8 != null) {
                                    viewId2 = 2131297720;
                                    TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131297720, inflate2);
                                    if (textView9 != null) {
                                        viewId2 = 2131297885;
                                        TextView textView10 = (TextView) AppUtils2.findViewByIdRecursive(2131297885, inflate2);
                                        if (textView10 != null) {
                                            viewId2 = 2131298266;
                                            ImageView imageView9 = (ImageView) AppUtils2.findViewByIdRecursive(2131298266, inflate2);
                                            if (imageView9 != null) {
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                                MainScreenBinding mainScreenBinding = new MainScreenBinding(constraintLayout2, findViewByIdRecursive, textView7, textView8, textView9, textView10, imageView9);
                                                ButtonHolder2 buttonHolder2 = new ButtonHolder2(constraintLayout2);
                                                buttonHolder2.binding = mainScreenBinding;
                                                return buttonHolder2;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            resourceName = inflate2.getResources().getResourceName(viewId2);
        }
        // Both branches end here when a required child is absent, naming that view in the
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // ItemViewHolder2 skips the superclass call, and bonusHolder is left pointing at it.
        if (holder instanceof ItemViewHolder2) {
            return;
        }
        super.onViewRecycled(holder);
    }
}
