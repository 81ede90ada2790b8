/*
 * Adapts one RecyclerView to several kinds of selectable list, and the int passed to the
 * constructor picks the kind: City, Job, level strings, report buttons, a seven-slot SignItem
 * strip in two styles, minute options, TalentTemplate names, and VipTimeType plans for any other
 * value. Callers assign items, listener and selectedPosition after construction. getItemCount and
 * getItemViewType read items and the type, onCreateViewHolder inflates a layout and checks every
 * required child view, and onBindViewHolder fills it. Each bind styles the row at selectedPosition
 * differently, and most types store the row's Integer position as a tag on the same view that
 * receives the listener.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.activity.ReportClickListener;
import com.dx.prilalia.model.City;
import com.dx.prilalia.model.Job;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.model.TalentTemplate;
import com.dx.prilalia.model.VipTimeType;

import screens.CityPickerBinding;
import app.call.ui.CallUtils2;
import app.binding2.CardFooterBinding;
import app.binding2.ImageCardBinding2;
import app.binding2.ItemRowBinding2;
import app.binding2.SingleTextBinding;
import app.binding2.TitleBinding;
import app.auth.CitySelClickListener;
import app.auth.JobSelClickListener;
import app.dialog.SignInDialog;
import talent.ViewClickListener;
import app.holder.TypedHolder;
import media.player.OssUploadCallback;
import app.ui4.AppUtils2;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter2 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Holds the row data, and its runtime shape depends on adapterType: an ArrayList for type 2, a
     * String[] for type 6, and a List for every other type. getItemCount casts it without a null
     * check, so it must be assigned before the adapter is asked for a count.
     */
    public Object items;
    /**
     * The click handler type depends on adapterType: City, Job, generic, report, talent and
     * activity listeners, or the SignInDialog for type 4. Type 5 passes it on uncast.
     */
    public Object listener;
    /**
     * Index of the row drawn in the selected style. It starts at 0, so the first row looks
     * selected until a caller changes it. In types 4 and 5 it also splits the strip: rows before
     * it show a signed or unsigned icon, and rows from it onward show their description.
     */
    public int selectedPosition;
    // Selects which kind of list this adapter shows and how rows are built.
    public final int adapterType;

    /**
     * Only records the type. items, listener and selectedPosition keep their defaults (null, null,
     * 0) until the caller sets them.
     */
    public MultiTypeAdapter2(int i) {
        this.adapterType = i;
    }

    /**
     * Returns the row count for the current adapterType. Each case casts items to the shape that
     * type expects, so passing the wrong shape throws ClassCastException here, before any view is
     * built.
     */
    @Override
    public final int getItemCount() {
        switch (this.adapterType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((List) this.items).size();
            case 4:
                // Types 4 and 5 show at most seven rows. A list of 10 gives 7, and a list of 5
                // gives 5. The seventh row is the one getItemViewType gives a separate layout.
                int size = ((List) this.items).size();
                return size > 7 ? 7 : size;
            case 5:
                int size2 = ((List) this.items).size();
                return size2 > 7 ? 7 : size2;
            case 6:
                return ((String[]) this.items).length;
            case 7:
                return ((List) this.items).size();
            default:
                return ((List) this.items).size();

        }
    }

    /**
     * Only types 4 and 5 use two view types. Positions 0 to 5 give 0 and position 6 gives 1, so
     * with the cap of seven only the last row uses viewType 1. A list of five items never produces
     * viewType 1. Every other type falls through to the RecyclerView default, which is 0 for all
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.adapterType) {
            case 4:
                return position < 6 ? 0 : 1;
            case 5:
                return position < 6 ? 0 : 1;
            default:
                return super.getItemViewType(position);

        }
    }

    /**
     * Fills a holder built by onCreateViewHolder for the same adapterType. Each case casts the
     * holder and the item to the classes that type expects. Both branches of every
     * selected/unselected check set the same properties, so a reused holder does not keep the
     * previous row's style.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.adapterType) {
            case 0:
                // City rows read the name from the model and attach the CitySelClickListener held
                // in listener.
                City dataModel = (City) ((List) this.items).get(position);
                BannerItemHolder holder2 = (BannerItemHolder) holder;
                RelativeLayout cityRow = (RelativeLayout) holder2.binding.rowView;
                // Stores the position on the same RelativeLayout that gets the click listener, so
                // the clicked view carries its own index.
                cityRow.setTag(Integer.valueOf(position));
                cityRow = (RelativeLayout) holder2.binding.rowView;
                cityRow.setOnClickListener((CitySelClickListener) this.listener);
                // The selected row turns white and every other row gets a fixed color value.
                // Setting it in both branches matters because the holder may have been selected
                // when it last showed a different position.
                if (position == this.selectedPosition) {
                    ((RelativeLayout) holder2.binding.rowView).setBackgroundColor(Color.WHITE);
                } else {
                    ((RelativeLayout) holder2.binding.rowView).setBackgroundColor(-394759);
                }
                ((TextView) holder2.binding.nameView).setText(dataModel.getName());
                return;
            case 1:
                // Job rows follow the same pattern as City rows, with the layout and text kept in
                // binding.payload and binding.extra and a JobSelClickListener attached.
                Job dataModel2 = (Job) ((List) this.items).get(position);
                ListItemHolder3 listItemHolder3 = (ListItemHolder3) holder;
                RelativeLayout jobRow = (RelativeLayout) listItemHolder3.binding.payload;
                jobRow.setTag(Integer.valueOf(position));
                jobRow = (RelativeLayout) listItemHolder3.binding.payload;
                jobRow.setOnClickListener((JobSelClickListener) this.listener);
                // The white and fixed-color pair matches type 0.
                if (position == this.selectedPosition) {
                    ((RelativeLayout) listItemHolder3.binding.payload).setBackgroundColor(Color.WHITE);
                } else {
                    ((RelativeLayout) listItemHolder3.binding.payload).setBackgroundColor(-394759);
                }
                ((TextView) listItemHolder3.binding.extra).setText(dataModel2.getName());
                return;
            case 2:
                // Type 2 is the only one that casts items to ArrayList rather than List, as
                // getItemCount also does.
                ArrayList arrayList = (ArrayList) this.items;
                String level = (String) arrayList.get(position);
                LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
                // Selection swaps both the row background drawable and the label's text color.
                if (position == this.selectedPosition) {
                    levelViewHolder.binding.rowLayout.setBackgroundResource(2131230911);
                    levelViewHolder.binding.labelView.setTextColor(-35034);
                } else {
                    levelViewHolder.binding.rowLayout.setBackgroundResource(2131230910);
                    levelViewHolder.binding.labelView.setTextColor(-13421773);
                }
                String levelLabel = (String) arrayList.get(position);
                levelViewHolder.binding.labelView.setText(levelLabel);
                // The three recognized label strings each choose a different icon resource. Only
                // these three labels set an icon here.
                boolean equals = "一级".equals(levelLabel);
                ItemRowBinding2 itemRowBinding2 = levelViewHolder.binding;
                if (equals) {
                    itemRowBinding2.iconView.setImageResource(2131233137);
                } else if ("二级".equals(levelLabel)) {
                    itemRowBinding2.iconView.setImageResource(2131233138);
                } else if ("三级".equals(levelLabel)) {
                    itemRowBinding2.iconView.setImageResource(2131233139);
                }
                // The tag and the GenericClickListener go on rowLayout, which is the
                // RelativeLayout found during creation, not the ConstraintLayout root.
                itemRowBinding2.rowLayout.setTag(Integer.valueOf(position));
                itemRowBinding2.rowLayout.setOnClickListener((com.prilalia.activity.GenericClickListener) this.listener);
                return;
            case 3:
                // Type 3 draws each label on a Button. The button's background and text color mark
                // the selected entry, and the ReportClickListener is attached to the button
                // itself.
                String buttonLabel = (String) ((List) this.items).get(position);
                ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                if (this.selectedPosition == position) {
                    ((Button) buttonViewHolder.binding.target).setBackgroundResource(2131231128);
                    ((Button) buttonViewHolder.binding.target).setTextColor(-35034);
                } else {
                    ((Button) buttonViewHolder.binding.target).setBackgroundResource(2131231011);
                    ((Button) buttonViewHolder.binding.target).setTextColor(-13421773);
                }
                ((Button) buttonViewHolder.binding.target).setText(buttonLabel);
                // The holder's binding is read into a local so the tag and listener go onto the
                // same Button instance that was styled above.
                com.google.android.material.navigation.n_2 multiTypeHandler = buttonViewHolder.binding;
                ((Button) multiTypeHandler.target).setTag(Integer.valueOf(position));
                ((Button) multiTypeHandler.target).setOnClickListener((ReportClickListener) this.listener);
                return;
            case 4:

                // This cast runs before the holder type is checked, so type 4 requires a SignInDialog
                // listener for every row, including the seventh.
                SignInDialog signHost = (SignInDialog) this.listener;
                // The holder class tells which layout was used. CouponItemHolder comes from
                // viewType 0 (positions 0 to 5) and CardItemHolder from viewType 1 (position 6). A
                // holder of any other class gets no binding here.
                if (holder  instanceof CouponItemHolder) {
                    SignItem dataModel3 = (SignItem) ((List) this.items).get(position);
                    CouponItemHolder holder4 = (CouponItemHolder) holder;
                    // The selected slot gets its own image, first-divider background and detail
                    // text color.
                    if (position == selectedPosition) {
                        holder4.binding.imageView.setImageResource(2131231489);
                        holder4.binding.firstDivider.setBackgroundResource(2131230935);
                        holder4.binding.detailView.setTextColor(-1559295);
                    }  else {
                        holder4.binding.imageView.setImageResource(2131231493);
                        holder4.binding.firstDivider.setBackgroundResource(2131230934);
                        holder4.binding.detailView.setTextColor(-2528423);
                    }
                    // Slots before the selected one clear the description and show the second
                    // divider plus an icon that depends on getSigned() == 1. The selected slot and
                    // later ones show the description and hide both. For example, with
                    // selectedPosition 3, slots 0 to 2 show icons, slot 3 is highlighted with its
                    // description, and slots 4 to 6 show descriptions.
                    if (position < selectedPosition) {
                        holder4.binding.detailView.setText("");
                        holder4.binding.secondDivider.setVisibility(View.VISIBLE);
                        if (dataModel3.getSigned() == 1) {
                            holder4.binding.secondIcon.setImageResource(2131231497);
                        } else {
                            holder4.binding.secondIcon.setImageResource(2131231499);
                        }
                        holder4.binding.secondIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder4.binding.detailView.setText(dataModel3.getDescription());
                        holder4.binding.secondDivider.setVisibility(View.GONE);
                        holder4.binding.secondIcon.setVisibility(View.GONE);
                    }
                    // The title is the 1-based slot number followed by the suffix "天". Position 0
                    // gives "1天" and position 6 gives "7天".
                    holder4.binding.titleView.setText((position + 1) + "天");
                    // The thumbnail loader receives the SignInDialog listener as its first argument.
                    AppUtils2.loadImageSimple(signHost, dataModel3.getThumb(), holder4.binding.firstIcon);

                } else if (holder  instanceof CardItemHolder) {
                    // The last-slot holder repeats the logic above with its own image resources,
                    // and it does not change the detail text color in either branch.
                    CardItemHolder holder3 = (CardItemHolder) holder;
                    SignItem dataModel3 = (SignItem) ((List) this.items).get(position);
                    if (position == this.selectedPosition) {
                        holder3.binding.imageView.setImageResource(2131231491);
                        holder3.binding.firstDivider.setBackgroundResource(2131230935);
                    } else {
                        holder3.binding.imageView.setImageResource(2131231495);
                        holder3.binding.firstDivider.setBackgroundResource(2131230934);
                    }
                    if (position < this.selectedPosition) {
                        holder3.binding.detailView.setText("");
                        holder3.binding.secondDivider.setVisibility(View.VISIBLE);
                        if (dataModel3.getSigned() == 1) {
                            holder3.binding.secondIcon.setImageResource(2131231497);
                        } else {
                            holder3.binding.secondIcon.setImageResource(2131231499);
                        }
                        holder3.binding.secondIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder3.binding.detailView.setText(dataModel3.getDescription());
                        holder3.binding.secondDivider.setVisibility(View.GONE);
                        holder3.binding.secondIcon.setVisibility(View.GONE);
                    }
                    holder3.binding.titleView.setText((position + 1) + "天");
                    // Uses the same loader call and SignInDialog argument as the other holder, so
                    // the thumbnail target is firstIcon in both layouts.
                    AppUtils2.loadImageSimple(signHost, dataModel3.getThumb(), holder3.binding.firstIcon);

                }

                return;
            case 5:

                // Type 5 repeats type 4's layout logic but keeps the listener as a plain Object,
                // so any object the image loader accepts can be passed through unchanged.
                Object dialogOrActivity = this.listener;
                // MoreHolder comes from viewType 0 (positions 0 to 5) and FollowTabHolder from
                // viewType 1 (position 6). Type 5 uses different image and icon resources from
                // type 4, and its binding names the dividers topDivider and bottomDivider.
                if (holder  instanceof MoreHolder) {
                    SignItem dataModel5 = (SignItem) ((List) this.items).get(position);
                    MoreHolder holder10 = (MoreHolder) holder;
                    if (position == selectedPosition) {
                        holder10.binding.iconView.setImageResource(2131231490);
                        holder10.binding.topDivider.setBackgroundResource(2131230935);
                        holder10.binding.detailView.setTextColor(-1559295);
                    } else {
                        holder10.binding.iconView.setImageResource(2131231494);
                        holder10.binding.topDivider.setBackgroundResource(2131230934);
                        holder10.binding.detailView.setTextColor(-2528423);
                    }
                    // The split before and after selectedPosition works as in type 4: earlier
                    // slots show a signed or unsigned icon instead of the description.
                    if (position < selectedPosition) {
                        holder10.binding.detailView.setText("");
                        holder10.binding.bottomDivider.setVisibility(View.VISIBLE);
                        if (dataModel5.getSigned() == 1) {
                            holder10.binding.secondIcon.setImageResource(2131231498);
                        } else {
                            holder10.binding.secondIcon.setImageResource(2131231500);
                        }
                        holder10.binding.secondIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder10.binding.detailView.setText(dataModel5.getDescription());
                        holder10.binding.bottomDivider.setVisibility(View.GONE);
                        holder10.binding.secondIcon.setVisibility(View.GONE);
                    }
                    holder10.binding.titleView.setText((position + 1) + "天");
                    AppUtils2.loadImageSimple(dialogOrActivity, dataModel5.getThumb(), holder10.binding.firstIcon);
                } else if (holder  instanceof FollowTabHolder) {
                    // The last slot sets no detail text color, like type 4's last slot, and
                    // otherwise follows the same selected and earlier-slot rules.
                    FollowTabHolder holder9 = (FollowTabHolder) holder;
                    SignItem dataModel4 = (SignItem) ((List) this.items).get(position);
                    if (position == this.selectedPosition) {
                        holder9.binding.iconView.setImageResource(2131231492);
                        holder9.binding.topDivider.setBackgroundResource(2131230935);
                    } else {
                        holder9.binding.iconView.setImageResource(2131231496);
                        holder9.binding.topDivider.setBackgroundResource(2131230934);
                    }
                    if (position < this.selectedPosition) {
                        holder9.binding.detailView.setText("");
                        holder9.binding.bottomDivider.setVisibility(View.VISIBLE);
                        if (dataModel4.getSigned() == 1) {
                            holder9.binding.secondIcon.setImageResource(2131231498);
                        } else {
                            holder9.binding.secondIcon.setImageResource(2131231500);
                        }
                        holder9.binding.secondIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder9.binding.detailView.setText(dataModel4.getDescription());
                        holder9.binding.bottomDivider.setVisibility(View.GONE);
                        holder9.binding.secondIcon.setVisibility(View.GONE);
                    }
                    // The day title is built the same way as in type 4, so position 6 still reads
                    // "7天".
                    holder9.binding.titleView.setText((position + 1) + "天");
                    AppUtils2.loadImageSimple(dialogOrActivity, dataModel4.getThumb(), holder9.binding.firstIcon);

                }
                return;
            case 6:
                // Each String[] entry is shown with "分钟" appended, so an entry "30" is displayed
                // as "30分钟". Background, text color, tag and the ViewClickListener are all applied
                // to the single TextView.
                MenuItemHolder menuItemHolder = (MenuItemHolder) holder;
                StringBuilder sb = new StringBuilder();
                sb.append(((String[]) this.items)[position]);
                sb.append("分钟");
                menuItemHolder.binding.textView.setText(sb.toString());
                if (position == this.selectedPosition) {
                    menuItemHolder.binding.textView.setBackgroundResource(2131230865);
                    menuItemHolder.binding.textView.setTextColor(-35034);
                } else {
                    menuItemHolder.binding.textView.setBackgroundResource(2131230960);
                    menuItemHolder.binding.textView.setTextColor(-2144128205);
                }
                menuItemHolder.binding.textView.setTag(Integer.valueOf(position));
                menuItemHolder.binding.textView.setOnClickListener((ViewClickListener) this.listener);
                return;
            case 7:
                // TalentTemplate rows use the same selected and unselected drawables and colors as
                // type 6, but show getName() instead of an array entry.
                ListItemHolder2 listItemHolder2 = (ListItemHolder2) holder;
                TalentTemplate talentTemplate = (TalentTemplate) ((List) this.items).get(position);
                listItemHolder2.binding.titleText.setText(talentTemplate.getName());
                if (position == this.selectedPosition) {
                    listItemHolder2.binding.titleText.setBackgroundResource(2131230865);
                    listItemHolder2.binding.titleText.setTextColor(-35034);
                } else {
                    listItemHolder2.binding.titleText.setBackgroundResource(2131230960);
                    listItemHolder2.binding.titleText.setTextColor(-2144128205);
                }
                listItemHolder2.binding.titleText.setTag(Integer.valueOf(position));
                listItemHolder2.binding.titleText.setOnClickListener((ViewClickListener) this.listener);
                return;
            default:
                // Any adapterType not handled above binds VipTimeType plans, so this branch also
                // serves values above 7 and negative ones.
                VipTimeType vipTimeType = (VipTimeType) ((List) this.items).get(position);
                SlotHolderTen slotHolderTen = (SlotHolderTen) holder;
                // Selection switches both the card background and the time label's background.
                if (this.selectedPosition == position) {
                    slotHolderTen.binding.backgroundView.setBackgroundResource(2131231260);
                    ((TextView) slotHolderTen.binding.timeView).setBackgroundResource(2131233077);
                } else {
                    slotHolderTen.binding.backgroundView.setBackgroundResource(2131231259);
                    ((TextView) slotHolderTen.binding.timeView).setBackgroundResource(2131233076);
                }
                ((TextView) slotHolderTen.binding.timeView).setText(vipTimeType.getTime());
                ((TextView) slotHolderTen.binding.oldPriceView).setText(vipTimeType.getOld_price());
                ((TextView) slotHolderTen.binding.priceView).setText(vipTimeType.getPrice());
                ((TextView) slotHolderTen.binding.monthPriceView).setText(vipTimeType.getMonth_price());
                ((TextView) slotHolderTen.binding.oldPriceView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                Integer positionTag = Integer.valueOf(position);
                // The click target is the whole ConstraintLayout root, tagged with its position,
                // unlike the earlier types, which tag an inner view.
                ConstraintLayout constraintLayout = (ConstraintLayout) slotHolderTen.binding.root;
                constraintLayout.setTag(positionTag);
                constraintLayout.setOnClickListener((com.dx.prilalia.activity.setting.ActivityClickListener) this.listener);
                return;
        }
    }

    /**
     * Builds one holder for the current adapterType, and for types 4 and 5 also chooses by
     * viewType. Each branch inflates a layout, looks up every required child with
     * AppUtils2.findViewByIdRecursive, and wraps the views in a binding stored on the new holder.
     * If any lookup returns null, it throws NullPointerException with the resource name of the
     * first missing ID, taken from getResourceName.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.adapterType) {
            case 0:
                // Type 0 needs only one child, the name TextView, and the inflated root itself
                // must be a RelativeLayout, or the cast below throws.
                View inflateView = CallUtils2.inflateView(parent, 2131493333, parent, false);

                // Declared in case 0 but in scope for the whole switch. Later cases assign it
                // before reading it, as Java requires, and reuse it for their own IDs.
                int missingId = 2131297637;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView);
                if (textView != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflateView;
                    // The root and the TextView are packed into this object, which becomes the
                    // holder's binding. onBindViewHolder reads them back through binding.rowView
                    // and binding.nameView.
                    OssUploadCallback ossUploadCallback = new OssUploadCallback(16, relativeLayout, textView);
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = new BannerItemHolder( relativeLayout);
                    ((BannerItemHolder) viewHolder).binding = ossUploadCallback;
                    return viewHolder;
                }
                // Reached only when the lookup failed. The ID is turned into its resource name so
                // the exception names the missing view.
                String resourceName = inflateView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Reuses the inflateView variable declared in case 0. Type 1 looks up the same
                // child ID as type 0 but in its own layout.
                inflateView = CallUtils2.inflateView(parent, 2131493402, parent, false);
                int missingId2 = 2131297637;
                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView);
                if (textView2 != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) inflateView;
                    // onBindViewHolder reads this binding's payload and extra fields as the row
                    // layout and the name text.
                    TypedHolder typedHolder = new TypedHolder(17, relativeLayout2, textView2, false);
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder2 = new ListItemHolder3( relativeLayout2);
                    ((ListItemHolder3) viewHolder2).binding = typedHolder;
                    return viewHolder2;
                }
                String resourceName2 = inflateView.getResources().getResourceName(missingId2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 2:
                View inflateView2 = CallUtils2.inflateView(parent, 2131493407, parent, false);

                // Before each lookup, missingId is reassigned to that lookup's ID. When a nested check
                // fails, missingId therefore holds the ID of the first missing view.
                missingId = R.id.content_layout;
                // The content layout ID comes from the imported R class, unlike the other lookups,
                // which use raw integer IDs.
                RelativeLayout relativeLayout3 = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.content_layout, inflateView2);
                if (relativeLayout3 != null) {
                    missingId = 2131297429;
                    ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297429, inflateView2);
                    if (imageView != null) {
                        missingId = 2131297637;
                        TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflateView2);
                        if (textView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflateView2;
                            // The binding keeps the root plus the three children, which
                            // onBindViewHolder uses as rowLayout, iconView and labelView.
                            ItemRowBinding2 itemRowBinding2 = new ItemRowBinding2(constraintLayout, relativeLayout3, imageView, textView3);
                            androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder3 = new LevelViewHolder( constraintLayout);
                            ((LevelViewHolder) viewHolder3).binding = itemRowBinding2;
                            return viewHolder3;
                        }
                    }
                }
                String resourceName3 = inflateView2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 3:
                // Type 3 needs only the Button, and the inflated root must be a ConstraintLayout.
                View inflateView3 = CallUtils2.inflateView(parent, 2131493434, parent, false);
                missingId = 2131296586;
                Button button = (Button) AppUtils2.findViewByIdRecursive(2131296586, inflateView3);
                if (button != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflateView3;
                    // Type 3 stores the button and its root in this binding. onBindViewHolder
                    // reads the button back through field target.
                    com.google.android.material.navigation.n_2 multiTypeHandler = new com.google.android.material.navigation.n_2(constraintLayout2, button, 27);
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder4 = new ButtonViewHolder( constraintLayout2);
                    ((ButtonViewHolder) viewHolder4).binding = multiTypeHandler;
                    return viewHolder4;
                }
                String resourceName4 = inflateView3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            case 4:
                // viewType 0 (positions 0 to 5) inflates one layout into a CouponItemHolder, and
                // viewType 1 (position 6) inflates a different layout into a CardItemHolder. Both
                // layouts need the same seven child IDs and share the ImageCardBinding2 shape.
                if (viewType == 0) {
                    inflateView3 = CallUtils2.inflateView(parent, 2131493438, parent, false);
                    // Seven lookups run in a fixed order, and each one runs only if the previous
                    // one succeeded, so at most one missing view is reported.
                    missingId = 2131296501;
                    ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflateView3);
                    if (imageView2 != null) {
                        missingId = 2131296837;
                        TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131296837, inflateView3);
                        if (textView4 != null) {
                            missingId = 2131296860;
                            TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131296860, inflateView3);
                            if (textView5 != null) {
                                missingId = 2131298337;
                                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131298337, inflateView3);
                                if (imageView3 != null) {
                                    missingId = 2131298408;
                                    ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131298408, inflateView3);
                                    if (imageView4 != null) {
                                        missingId = 2131298660;
                                        View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(2131298660, inflateView3);
                                        if (findViewByIdRecursive != null) {
                                            missingId = 2131298691;
                                            View findViewByIdRecursive2 = AppUtils2.findViewByIdRecursive(2131298691, inflateView3);
                                            if (findViewByIdRecursive2 != null) {
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) inflateView3;
                                                // Argument order has to match what onBindViewHolder
                                                // reads back: images, detail and title text, icons
                                                // and the two dividers.
                                                ImageCardBinding2 imageCardBinding2 = new ImageCardBinding2(constraintLayout3, imageView2, textView4, textView5, imageView3, imageView4, findViewByIdRecursive, findViewByIdRecursive2);
                                                CouponItemHolder couponItemHolder = new CouponItemHolder( constraintLayout3);
                                                couponItemHolder.binding = imageCardBinding2;
                                                return couponItemHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName10 = inflateView3.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
                } else if (viewType == 1) {
                    // The last-slot layout is checked the same way as viewType 0, with identical
                    // IDs in the same order.
                    inflateView3 = CallUtils2.inflateView(parent, 2131493437, parent, false);
                    missingId = 2131296501;
                    ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflateView3);
                    if (imageView5 != null) {
                        missingId = 2131296837;
                        TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131296837, inflateView3);
                        if (textView6 != null) {
                            missingId = 2131296860;
                            TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131296860, inflateView3);
                            if (textView7 != null) {
                                missingId = 2131298337;
                                ImageView imageView6 = (ImageView) AppUtils2.findViewByIdRecursive(2131298337, inflateView3);
                                if (imageView6 != null) {
                                    missingId = 2131298408;
                                    ImageView imageView7 = (ImageView) AppUtils2.findViewByIdRecursive(2131298408, inflateView3);
                                    if (imageView7 != null) {
                                        missingId = 2131298660;
                                        View findViewByIdRecursive3 = AppUtils2.findViewByIdRecursive(2131298660, inflateView3);
                                        if (findViewByIdRecursive3 != null) {
                                            missingId = 2131298691;
                                            View findViewByIdRecursive4 = AppUtils2.findViewByIdRecursive(2131298691, inflateView3);
                                            if (findViewByIdRecursive4 != null) {
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) inflateView3;
                                                ImageCardBinding2 imageCardBinding22 = new ImageCardBinding2(constraintLayout4, imageView5, textView6, textView7, imageView6, imageView7, findViewByIdRecursive3, findViewByIdRecursive4);
                                                CardItemHolder cardItemHolder = new CardItemHolder( constraintLayout4);

                                                cardItemHolder.binding = imageCardBinding22;
                                                return cardItemHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String resourceName16 = inflateView3.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName16));
                }
                // Reached only for a viewType other than 0 or 1, which getItemViewType does not
                // return for type 4.
                return null;
            case 5:
                // Type 5 layouts need nine child views, two more than type 4, and each is found by
                // its own ID in the same nested order.
                if (viewType == 0) {
                    inflateView3 = CallUtils2.inflateView(parent, 2131493440, parent, false);
                    // Type 5 keeps each ID in its own variable. The else branches copy the failing
                    // one into missingId3, so the message still names the first missing view.
                    int missingId3 = 2131296501;
                    ImageView imageView8 = (ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflateView3);
                    if (imageView8 != null) {
                        int i4 = 2131296837;
                        TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131296837, inflateView3);
                        if (textView8 != null) {
                            int i10 = 2131296860;
                            TextView textView9 = (TextView) AppUtils2.findViewByIdRecursive(2131296860, inflateView3);
                            if (textView9 != null) {
                                int i11 = 2131297420;
                                View findViewByIdRecursive5 = AppUtils2.findViewByIdRecursive(2131297420, inflateView3);
                                if (findViewByIdRecursive5 != null) {
                                    int i12 = 2131298196;
                                    View findViewByIdRecursive6 = AppUtils2.findViewByIdRecursive(2131298196, inflateView3);
                                    if (findViewByIdRecursive6 != null) {
                                        int i13 = 2131298337;
                                        ImageView imageView9 = (ImageView) AppUtils2.findViewByIdRecursive(2131298337, inflateView3);
                                        if (imageView9 != null) {
                                            int i14 = 2131298408;
                                            ImageView imageView10 = (ImageView) AppUtils2.findViewByIdRecursive(2131298408, inflateView3);
                                            if (imageView10 != null) {
                                                int i15 = 2131298660;
                                                View findViewByIdRecursive7 = AppUtils2.findViewByIdRecursive(2131298660, inflateView3);
                                                if (findViewByIdRecursive7 != null) {
                                                    int i16 = 2131298691;
                                                    View findViewByIdRecursive8 = AppUtils2.findViewByIdRecursive(2131298691, inflateView3);
                                                    if (findViewByIdRecursive8 != null) {
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) inflateView3;
                                                        // CardFooterBinding takes the nine found views in
                                                        // lookup order after the root. onBindViewHolder
                                                        // reads from it iconView, the title and detail text,
                                                        // both dividers, firstIcon and secondIcon.
                                                        CardFooterBinding cardFooterBinding1 = new CardFooterBinding(constraintLayout5, imageView8, textView8, textView9, findViewByIdRecursive5, findViewByIdRecursive6, imageView9, imageView10, findViewByIdRecursive7, findViewByIdRecursive8);
                                                        MoreHolder moreHolder = new MoreHolder( constraintLayout5);
                                                        moreHolder.binding = cardFooterBinding1;
                                                        return moreHolder;
                                                    }
                                                    missingId3 = i16;
                                                } else {
                                                    missingId3 = i15;
                                                }
                                            } else {
                                                missingId3 = i14;
                                            }
                                        } else {
                                            missingId3 = i13;
                                        }
                                    } else {
                                        missingId3 = i12;
                                    }
                                } else {
                                    missingId3 = i11;
                                }
                            } else {
                                missingId3 = i10;
                            }
                        } else {
                            missingId3 = i4;
                        }
                    }
                    // If the very first lookup fails, no else branch runs and missingId3 keeps its
                    // initial ID, which is the right one to report.
                    String resourceName11 = inflateView3.getResources().getResourceName(missingId3);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
                } else if (viewType == 1) {
                    // The last-slot variant for type 5 repeats the nine lookups against its own
                    // layout and tracks the failing ID in missingId5.
                    inflateView3 = CallUtils2.inflateView(parent, 2131493439, parent, false);
                    int missingId5 = 2131296501;
                    ImageView imageView11 = (ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflateView3);
                    if (imageView11 != null) {
                        int i6 = 2131296837;
                        TextView textView10 = (TextView) AppUtils2.findViewByIdRecursive(2131296837, inflateView3);
                        if (textView10 != null) {
                            int i17 = 2131296860;
                            TextView textView11 = (TextView) AppUtils2.findViewByIdRecursive(2131296860, inflateView3);
                            if (textView11 != null) {
                                int i18 = 2131297420;
                                View findViewByIdRecursive9 = AppUtils2.findViewByIdRecursive(2131297420, inflateView3);
                                if (findViewByIdRecursive9 != null) {
                                    int i19 = 2131298196;
                                    View findViewByIdRecursive10 = AppUtils2.findViewByIdRecursive(2131298196, inflateView3);
                                    if (findViewByIdRecursive10 != null) {
                                        int i20 = 2131298337;
                                        ImageView imageView12 = (ImageView) AppUtils2.findViewByIdRecursive(2131298337, inflateView3);
                                        if (imageView12 != null) {
                                            int i21 = 2131298408;
                                            ImageView imageView13 = (ImageView) AppUtils2.findViewByIdRecursive(2131298408, inflateView3);
                                            if (imageView13 != null) {
                                                int i22 = 2131298660;
                                                View findViewByIdRecursive11 = AppUtils2.findViewByIdRecursive(2131298660, inflateView3);
                                                if (findViewByIdRecursive11 != null) {
                                                    int i23 = 2131298691;
                                                    View findViewByIdRecursive12 = AppUtils2.findViewByIdRecursive(2131298691, inflateView3);
                                                    if (findViewByIdRecursive12 != null) {
                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) inflateView3;
                                                        CardFooterBinding cardFooterBinding12 = new CardFooterBinding(constraintLayout6, imageView11, textView10, textView11, findViewByIdRecursive9, findViewByIdRecursive10, imageView12, imageView13, findViewByIdRecursive11, findViewByIdRecursive12);
                                                        FollowTabHolder followTabHolder = new FollowTabHolder( constraintLayout6);
                                                        followTabHolder.binding = cardFooterBinding12;
                                                        return followTabHolder;
                                                    }
                                                    missingId5 = i23;
                                                } else {
                                                    missingId5 = i22;
                                                }
                                            } else {
                                                missingId5 = i21;
                                            }
                                        } else {
                                            missingId5 = i20;
                                        }
                                    } else {
                                        missingId5 = i19;
                                    }
                                } else {
                                    missingId5 = i18;
                                }
                            } else {
                                missingId5 = i17;
                            }
                        } else {
                            missingId5 = i6;
                        }
                    }
                    String resourceName12 = inflateView3.getResources().getResourceName(missingId5);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
                }
                // As in type 4, this is reached only for a viewType that getItemViewType does not
                // produce for type 5.
                return null;
            case 6:
                // Type 6 inflates a RelativeLayout row whose only required child is the TextView
                // that onBindViewHolder labels, styles and tags.
                View inflateView4 = CallUtils2.inflateView(parent, 2131493452, parent, false);

                int missingId7 = 2131298751;
                TextView textView12 = (TextView) AppUtils2.findViewByIdRecursive(2131298751, inflateView4);
                if (textView12 != null) {
                    RelativeLayout relativeLayout4 = (RelativeLayout) inflateView4;
                    SingleTextBinding singleTextBinding = new SingleTextBinding(relativeLayout4, textView12);
                    MenuItemHolder menuItemHolder = new MenuItemHolder(relativeLayout4);
                    menuItemHolder.binding = singleTextBinding;
                    return menuItemHolder;
                }
                String resourceName13 = inflateView4.getResources().getResourceName(missingId7);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName13));
            case 7:
                // Type 7 uses the same child ID as type 6 but a different layout and a
                // TitleBinding, which onBindViewHolder reads as titleText.
                View inflateView5 = CallUtils2.inflateView(parent, 2131493459, parent, false);

                int missingId8 = 2131298751;
                TextView textView13 = (TextView) AppUtils2.findViewByIdRecursive(2131298751, inflateView5);
                if (textView13 != null) {
                    RelativeLayout relativeLayout5 = (RelativeLayout) inflateView5;
                    TitleBinding titleBinding = new TitleBinding(relativeLayout5, textView13);
                    ListItemHolder2 listItemHolder22 = new ListItemHolder2(relativeLayout5);
                    listItemHolder22.binding = titleBinding;
                    return listItemHolder22;
                }
                String resourceName14 = inflateView5.getResources().getResourceName(missingId8);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName14));
            default:
                // The default layout serves VipTimeType plans. Six children are checked, in the
                // order the nested ifs run.
                View inflateView6 = CallUtils2.inflateView(parent, 2131493477, parent, false);
                int missingId9 = 2131297258;
                View findViewByIdRecursive1 = AppUtils2.findViewByIdRecursive(2131297258, inflateView6);
                if (findViewByIdRecursive1 != null) {
                    missingId9 = 2131297566;
                    TextView monthPriceView = (TextView) AppUtils2.findViewByIdRecursive(2131297566, inflateView6);
                    if (monthPriceView != null) {
                        missingId9 = 2131297769;
                        TextView oldPriceView = (TextView) AppUtils2.findViewByIdRecursive(2131297769, inflateView6);
                        if (oldPriceView != null) {
                            missingId9 = 2131297885;
                            TextView priceView = (TextView) AppUtils2.findViewByIdRecursive(2131297885, inflateView6);
                            if (priceView != null) {
                                missingId9 = 2131298525;
                                // This view must exist for creation to succeed, but it is only
                                // tested for null and is not passed into the binding.
                                if ((TextView) AppUtils2.findViewByIdRecursive(2131298525, inflateView6) != null) {
                                    missingId9 = R.id.time;
                                    TextView timeView = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, inflateView6);
                                    if (timeView != null) {
                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) inflateView6;
                                        // The binding keeps the background view and the month,
                                        // old, current and time text views, which onBindViewHolder
                                        // reads as backgroundView, monthPriceView, oldPriceView,
                                        // priceView and timeView.
                                        CityPickerBinding cityPickerBinding = new CityPickerBinding(constraintLayout7, findViewByIdRecursive1, monthPriceView, oldPriceView, priceView, timeView);
                                        SlotHolderTen slotHolderTen = new SlotHolderTen(constraintLayout7);
                                        slotHolderTen.binding = cityPickerBinding;
                                        return slotHolderTen;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first ID whose lookup returned null, because missingId9 is
                // reassigned just before each lookup.
                String resourceName15 = inflateView6.getResources().getResourceName(missingId9);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName15));

        }
    }
}
