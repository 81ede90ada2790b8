/*
 * Drives one RecyclerView adapter in two layouts, chosen by the mode fixed at construction. In
 * mode 0 position 0 is a header and the other positions are Qinmi steps. Each step gets icons and
 * connector colours from its place relative to currentPosition, so rows before, at and after it
 * look different. In any other mode each row shows one AccountRecord. Its coin, status and
 * withdrawal fields switch on and off by the record's share and withdraw status, or by a special
 * case when currentPosition is 6. onCreateViewHolder and onBindViewHolder switch on the same mode,
 * so the holder classes they use always match.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.AccountRecord;
import com.dx.prilalia.model.Qinmi;

import io.rong.imkit.R;

import java.util.ArrayList;

import app.ui.banner.AboutBinding;
import app.binding2.ImageCardBinding2;
import app.call.ui.CallUtils2;
import app.media2.MultiHandler;
import app.ui4.AppUtils2;

public final class RecordListAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the list first lays out, because getItemCount calls size() on it. It
     * holds Qinmi objects in mode 0 and AccountRecord objects otherwise.
     */
    public ArrayList items;
    /**
     * In mode 0 this is the index of the current step. In other modes the value 6 switches rows to
     * the special-status layout. Changing it only takes effect on rows that are bound afterwards.
     */
    public int currentPosition;
    /**
     * Final, so the set of view types never changes for the life of the adapter.
     */
    public final int mode;

    public RecordListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                // Type 1 is the header at position 0 and type 0 is every step row. This is the
                // reverse of the usual order, and onCreateViewHolder follows it.
                return position != 0 ? 0 : 1;
            default:
                // Outside mode 0 every row shares the default view type, and onCreateViewHolder
                // ignores the type there.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewMode = this.mode;
        ArrayList arrayList = this.items;
        switch (viewMode) {
            case 0:
                // Step rows read items at the adapter position itself, with no header offset, so
                // item 0 is never shown as a step.
                if (holder instanceof PhotoHolder) {
                    Qinmi qinmiData = (Qinmi) arrayList.get(position);
                    final ImageCardBinding2 imageGridBinding = ((PhotoHolder) holder).binding;
                    // Only positions 1 to 6 get their own step image. Other positions keep
                    // whatever image the layout or a recycled holder already has.
                    if (position == 1) {
                        imageGridBinding.imageView.setImageResource(2131231418);
                    } else if (position == 2) {
                        imageGridBinding.imageView.setImageResource(2131231419);
                    } else if (position == 3) {
                        imageGridBinding.imageView.setImageResource(2131231420);
                    } else if (position == 4) {
                        imageGridBinding.imageView.setImageResource(2131231421);
                    } else if (position == 5) {
                        imageGridBinding.imageView.setImageResource(2131231422);
                    } else if (position == 6) {
                        imageGridBinding.imageView.setImageResource(2131231423);
                    }
                    imageGridBinding.titleView.setText("亲密值" + qinmiData.getQinmi_value());
                    // A null right text is shown as an empty string, which clears any text left by
                    // a recycled holder.
                    if (qinmiData.getRight() != null) {
                        imageGridBinding.detailView.setText(qinmiData.getRight());
                    } else {
                        imageGridBinding.detailView.setText("");
                    }
                    // Three states: the current step shows only the second icon, with the first
                    // kept INVISIBLE so the layout holds its place. Earlier and later steps hide
                    // the second icon and show the first icon with different drawables.
                    int currentForIcons = this.currentPosition;
                    ImageView imageView = imageGridBinding.secondIcon;
                    ImageView imageView2 = imageGridBinding.firstIcon;
                    if (position == currentForIcons) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView2.setVisibility(View.INVISIBLE);
                    } else if (position < currentForIcons) {
                        imageView.setVisibility(View.GONE);
                        imageView2.setVisibility(View.VISIBLE);
                        imageView2.setImageResource(2131231416);
                    } else if (position > currentForIcons) {
                        imageView.setVisibility(View.GONE);
                        imageView2.setVisibility(View.VISIBLE);
                        imageView2.setImageResource(2131231431);
                    }
                    int currentForSecondDivider = this.currentPosition;
                    View view = imageGridBinding.secondDivider;
                    // The second divider is highlighted up to and including the current step, and
                    // the first divider only before it. With currentPosition 3: row 2 has both
                    // highlighted, row 3 only the second, and row 4 neither.
                    if (position <= currentForSecondDivider) {
                        view.setBackgroundColor(-20139);
                    } else {
                        view.setBackgroundColor(Color.WHITE);
                    }
                    int currentForFirstDivider = this.currentPosition;
                    View view2 = imageGridBinding.firstDivider;
                    if (position < currentForFirstDivider) {
                        view2.setBackgroundColor(-20139);
                    } else {
                        view2.setBackgroundColor(Color.WHITE);
                    }
                    // The last row hides its first divider, so no connector is drawn past the
                    // final step. It is INVISIBLE rather than GONE, so the row keeps its layout.
                    if (position == arrayList.size() - 1) {
                        view2.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // The header colours the view held in its binding's data field: white when
                // currentPosition is 0, the accent colour once any step is reached.
                if (holder instanceof SearchHolder) {
                    MultiHandler multiHandler = ((SearchHolder) holder).binding;
                    if (this.currentPosition == 0) {
                        View view3 = (View) multiHandler.data;
                        view3.setBackgroundColor(Color.WHITE);
                        return;
                    } else {
                        View view4 = (View) multiHandler.data;
                        view4.setBackgroundColor(-20139);
                        return;
                    }
                }
                return;
            default:
                // Outside mode 0 every holder is assumed to be an ActionHolder2, the only kind
                // onCreateViewHolder builds there.
                AccountRecord accountRecord = (AccountRecord) arrayList.get(position);
                // The root is tagged with its position and its click listener is cleared, so a
                // recycled row keeps no earlier handler.
                ActionHolder2 actionHolder = (ActionHolder2) holder;
                ((ConstraintLayout) actionHolder.binding.root).setTag(Integer.valueOf(position));
                ((ConstraintLayout) actionHolder.binding.root).setOnClickListener(null);
                ((TextView) actionHolder.binding.titleView).setText(accountRecord.getTitle());
                ((TextView) actionHolder.binding.timeView).setText(accountRecord.getTime());
                AboutBinding vipOrderItemBinding = actionHolder.binding;
                int current = this.currentPosition;
                TextView textView = (TextView) vipOrderItemBinding.coinsView;
                TextView textView2 = (TextView) vipOrderItemBinding.withdrawCoinsView;
                TextView textView3 = (TextView) vipOrderItemBinding.coinsStatusView;
                TextView textView4 = (TextView) vipOrderItemBinding.withdrawStatusView;
                // The special layout when currentPosition is 6 shows the withdraw-coins column and
                // the special status badge, and hides the other status views. The coins view is
                // INVISIBLE so its space is kept.
                if (current == 6) {
                    textView4.setVisibility(View.GONE);
                    TextView textView5 = (TextView) vipOrderItemBinding.specialStatusView;
                    textView5.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.GONE);
                    textView.setVisibility(View.INVISIBLE);
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(accountRecord.getCoins());
                    // Withdraw status "0" gives a "pending settlement" badge and "4" gives a
                    // "refunded" badge. Any other value clears both the text and the background.
                    if ("0".equals(accountRecord.getWithdraw_status())) {
                        textView5.setText("待结算");
                        textView5.setTextColor(-35034);
                        textView5.setBackgroundResource(2131230944);
                        return;
                    } else {
                        if ("4".equals(accountRecord.getWithdraw_status())) {
                            textView5.setText("已退还");
                            textView5.setTextColor(-702402);
                            textView5.setBackgroundResource(2131231287);
                            return;
                        }
                        textView5.setText("");
                        textView5.setBackgroundResource(0);
                        return;
                    }
                }
                // A non-empty share status wins over the withdrawal fields. The row then shows the
                // plain coins column and, if present, the coins status.
                String shareStatus = accountRecord.getShare_status();
                if (shareStatus != null && shareStatus.length() != 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView2.setVisibility(View.INVISIBLE);
                    String coinsStatus = accountRecord.getCoins_status();
                    if (coinsStatus != null && coinsStatus.length() != 0) {
                        textView3.setVisibility(View.VISIBLE);
                        textView3.setText(accountRecord.getCoins_status());
                    } else {
                        textView3.setVisibility(View.GONE);
                    }
                    textView.setText(accountRecord.getCoins());
                    textView4.setVisibility(View.GONE);
                    return;
                }
                String withdrawStatus = accountRecord.getWithdraw_status();
                // An empty or missing withdraw status, or "0", is shown like a plain record: only
                // the coins column is visible and every status view is hidden.
                if (withdrawStatus == null || withdrawStatus.length() == 0 || "0".equals(accountRecord.getWithdraw_status())) {
                    textView.setVisibility(View.VISIBLE);
                    textView2.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    textView.setText(accountRecord.getCoins());
                    return;
                }
                // From here on the record is a withdrawal with a status other than "0". The coins
                // go in the withdraw column, the withdraw status view is visible, and the coins
                // status shows only when non-empty.
                textView.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.VISIBLE);
                String coinsStatus2 = accountRecord.getCoins_status();
                if (coinsStatus2 != null && coinsStatus2.length() != 0) {
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(accountRecord.getCoins_status());
                } else {
                    textView3.setVisibility(View.GONE);
                }
                textView2.setText(accountRecord.getCoins());
                // "1" reads "payment succeeded", "2" reads "payment under review" and "3" reads
                // "review failed", each in its own colour. Any other value leaves empty text and
                // keeps the last colour set.
                if ("1".equals(accountRecord.getWithdraw_status())) {
                    textView4.setText("打款成功");
                    textView4.setTextColor(-16729851);
                    return;
                } else if ("2".equals(accountRecord.getWithdraw_status())) {
                    textView4.setText("打款审核中");
                    textView4.setTextColor(-12011814);
                    return;
                } else if ("3".equals(accountRecord.getWithdraw_status())) {
                    textView4.setText("审核失败");
                    textView4.setTextColor(-42406);
                    return;
                } else {
                    textView4.setText("");
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Type 0 is a step row, needing seven children. All seven are stored in an
                // ImageCardBinding2.
                if (viewType == 0) {
                    View stepView = CallUtils2.inflateView(parent, 2131493321, parent, false);
                    // missingId follows the lookup in progress, so the thrown message names the
                    // first child that was missing.
                    int missingId = 2131297429;
                    ImageView stepImage = (ImageView) AppUtils2.findViewByIdRecursive(2131297429, stepView);
                    if (stepImage != null) {
                        missingId = 2131297674;
                        View divider = AppUtils2.findViewByIdRecursive(2131297674, stepView);
                        if (divider != null) {
                            missingId = 2131297879;
                            View divider2 = AppUtils2.findViewByIdRecursive(2131297879, stepView);
                            if (divider2 != null) {
                                missingId = 2131297923;
                                ImageView icon = (ImageView) AppUtils2.findViewByIdRecursive(2131297923, stepView);
                                if (icon != null) {
                                    missingId = 2131297924;
                                    ImageView icon2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297924, stepView);
                                    if (icon2 != null) {
                                        missingId = 2131297925;
                                        TextView label = (TextView) AppUtils2.findViewByIdRecursive(2131297925, stepView);
                                        if (label != null) {
                                            missingId = 2131298195;
                                            TextView label2 = (TextView) AppUtils2.findViewByIdRecursive(2131298195, stepView);
                                            if (label2 != null) {
                                                ConstraintLayout layout = (ConstraintLayout) stepView;
                                                ImageCardBinding2 cardBinding = new ImageCardBinding2(layout, stepImage,
                                                        divider, divider2, icon, icon2, label, label2);
                                                PhotoHolder photoHolder = new PhotoHolder(layout);
                                                photoHolder.binding = cardBinding;
                                                return photoHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(stepView.getResources().getResourceName(missingId)));
                }
                // The header layout is checked for six children. Only the two divider views reach
                // the MultiHandler, together with the constant 16.
                if (viewType == 1) {
                    View headerView = CallUtils2.inflateView(parent, 2131493322, parent, false);
                    int missingId2 = 2131297429;
                    if (((ImageView) AppUtils2.findViewByIdRecursive(2131297429, headerView)) != null) {
                        missingId2 = 2131297674;
                        View headerDivider = AppUtils2.findViewByIdRecursive(2131297674, headerView);
                        if (headerDivider != null) {
                            missingId2 = 2131297879;
                            View headerDivider2 = AppUtils2.findViewByIdRecursive(2131297879, headerView);
                            if (headerDivider2 != null) {
                                missingId2 = 2131297923;
                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131297923, headerView)) != null) {
                                    missingId2 = 2131297925;
                                    if (((TextView) AppUtils2.findViewByIdRecursive(2131297925, headerView)) != null) {
                                        missingId2 = 2131298195;
                                        if (((TextView) AppUtils2.findViewByIdRecursive(2131298195, headerView)) != null) {
                                            ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                                            MultiHandler multiHandler = new MultiHandler(headerLayout, headerDivider,
                                                    headerDivider2, 16);
                                            SearchHolder searchHolder = new SearchHolder(headerLayout);
                                            searchHolder.binding = multiHandler;
                                            return searchHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingId2)));
                }
                // In mode 0 a type other than 0 or 1 returns null; getItemViewType never produces
                // one.
                return null;
            default:
                // Every mode other than 0 inflates the record layout whatever the view type. It
                // needs seven TextViews, which go into an AboutBinding.
                View recordView = CallUtils2.inflateView(parent, 2131493382, parent, false);
                int missingId3 = 2131296888;
                TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131296888, recordView);
                if (textView5 != null) {
                    missingId3 = 2131297546;
                    TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131297546, recordView);
                    if (textView6 != null) {
                        missingId3 = 2131297550;
                        TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131297550, recordView);
                        if (textView7 != null) {
                            missingId3 = 2131297637;
                            TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, recordView);
                            if (textView8 != null) {
                                missingId3 = 2131298405;
                                TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131298405, recordView);
                                if (textView9 != null) {
                                    missingId3 = 2131298406;
                                    TextView textView10 = (TextView) AppUtils2.findViewByIdRecursive(2131298406, recordView);
                                    if (textView10 != null) {
                                        missingId3 = R.id.time;
                                        TextView textView11 = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, recordView);
                                        if (textView11 != null) {
                                            ConstraintLayout recordLayout = (ConstraintLayout) recordView;
                                            AboutBinding recordBinding = new AboutBinding(recordLayout, textView5, textView6,
                                                    textView7, textView8, textView9, textView10, textView11);
                                            ActionHolder2 actionHolder = new ActionHolder2(recordLayout);
                                            actionHolder.binding = recordBinding;
                                            return actionHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first of the seven record children that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(recordView.getResources().getResourceName(missingId3)));
        }
    }
}
