/*
 * One adapter class whose layout, holder and data shape are all fixed by the viewType given at
 * construction: 0 lists String titles, 1 lists FansBuyType entries, 2 lists String labels, 3 lists
 * LevelRights entries, and any other value shows drawable resources. getItemViewType is not
 * overridden, so RecyclerView asks for type 0 at every position and onCreateViewHolder switches on
 * the field viewType rather than its argument. getItemCount, onCreateViewHolder and
 * onBindViewHolder all switch on that same field, so data must hold the matching type or the first
 * cast throws a ClassCastException.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.FansBuyType;
import com.dx.prilalia.model.LevelRights;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui4.AppUtils2;
import app.call.ui.CallUtils2;
import app.binding2.TitleBarBinding2;
import app.binding2.ConstraintTextBinding;
import app.binding2.LabelBinding;
import app.binding2.TextTripleBinding;
import app.viewutil.TaggedWrapper;

// Adapter whose item layout and data shape depend on viewType; the default case holds an int[] of drawables.
public final class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's life; it selects the branch in each of the three methods below.
     */
    public final int viewType;
    /**
     * A List for viewTypes 0 to 3 and an int array otherwise; public, so callers of the int
     * constructor assign it themselves.
     */
    public Object data;

    /**
     * Sets only the type; data stays null, so it must be assigned before getItemCount runs.
     */
    public MixedListAdapter(int i) {
        this.viewType = i;
    }

    /**
     * Always selects type 2, the label layout; a null list becomes an empty one, so getItemCount
     * returns 0.
     */
    public MixedListAdapter(Context context, List list) {
        super();
        this.viewType = 2;
        this.data = list != null ? list : new ArrayList(0);
    }

    @Override
    public final int getItemCount() {
        // Cases 0 to 3 all count list elements; the default counts array entries, so three
        // drawable ids give three cells.
        switch (this.viewType) {
            case 0:
                return ((List) this.data).size();
            case 1:
                return ((List) this.data).size();
            case 2:
                return ((List) this.data).size();
            case 3:
                return ((List) this.data).size();
            default:
                return ((int[]) this.data).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0: {
                List list = (List) this.data;
                // The bounds check keeps a position past the list end from throwing; such a holder
                // keeps whatever text it already had.
                if (i < list.size()) {
                    String title = (String) list.get(i);
                    TitleHolder titleHolder = (TitleHolder) holder;
                    // Each title gets the same back icon resource, whatever the text.
                    titleHolder.binding.titleView.setText(title);
                    titleHolder.binding.backIcon.setImageResource(2131232759);
                }
                return;
            }
            case 1: {
                FansBuyType buyType = (FansBuyType) ((List) this.data).get(i);
                SectionHolder sectionHolder = (SectionHolder) holder;
                // Time text goes to subtitleText and the price with a coin suffix to titleText, so
                // price 30 shows as 30金币.
                sectionHolder.binding.subtitleText.setText(buyType.getTime());
                TextView priceText = sectionHolder.binding.titleText;
                priceText.setText(buyType.getPrice() + "金币");
                // The root carries the position as its tag while its click listener is cleared, so
                // rows of this type do not respond to taps.
                sectionHolder.binding.rootLayout.setTag(Integer.valueOf(i));
                sectionHolder.binding.rootLayout.setOnClickListener(null);
                return;
            }
            case 2: {
                List list = (List) this.data;
                // Same bounds guard as type 0.
                if (i < list.size()) {
                    String label = (String) list.get(i);
                    ((ShareHolder) holder).binding.labelText.setText(label);
                }
                return;
            }
            case 3: {
                LevelRights rights = (LevelRights) ((List) this.data).get(i);
                AvatarHolder rightsHolder = (AvatarHolder) holder;
                rightsHolder.binding.titleText.setText(rights.getName());
                rightsHolder.binding.detailText.setText(rights.getDescription());
                // income_rate is a fraction scaled to a percent and truncated, not rounded: 0.25
                // shows 25% and 0.129 shows 12%.
                float percent = rights.getIncome_rate() * 100.0f;
                TextView rateText = rightsHolder.binding.subtitleText;
                rateText.setText(((int) percent) + "%");
                return;
            }
            // Default type: the int at position i is set directly as a drawable resource on the
            // binding's value, cast to ImageView.
            default:
                ((ImageView) ((MediaHolder) holder).binding.value).setImageResource(((int[]) this.data)[i]);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each case inflates its own layout and wraps the root in the holder class that
        // onBindViewHolder casts to for the same viewType.
        switch (this.viewType) {
            case 0: {
                // Each case checks every required view in turn. missingId holds the id being looked up,
                // so the exception names the first missing view.
                View view = CallUtils2.inflateView(viewGroup, 2131493330, viewGroup, false);
                int missingId = 2131298495;
                TextView titleText = (TextView) AppUtils2.findViewByIdRecursive(2131298495, view);
                if (titleText != null) {
                    missingId = 2131298525;
                    ImageView iconView = (ImageView) AppUtils2.findViewByIdRecursive(2131298525, view);
                    if (iconView != null) {
                        RelativeLayout layout = (RelativeLayout) view;
                        TitleBarBinding2 binding = new TitleBarBinding2(iconView, layout, titleText);
                        TitleHolder titleHolder = new TitleHolder(layout);
                        titleHolder.binding = binding;
                        return titleHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                View view = CallUtils2.inflateView(viewGroup, 2131493342, viewGroup, false);
                int missingId = 2131296501;
                // This lookup is not cast to a widget type, so any view with this id satisfies it.
                View clickView = AppUtils2.findViewByIdRecursive(2131296501, view);
                if (clickView != null) {
                    missingId = 2131297885;
                    TextView priceText = (TextView) AppUtils2.findViewByIdRecursive(2131297885, view);
                    if (priceText != null) {
                        missingId = R.id.time;
                        TextView time = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, view);
                        if (time != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            ConstraintTextBinding binding = new ConstraintTextBinding(layout, clickView, priceText, time);
                            SectionHolder sectionHolder = new SectionHolder(layout);
                            sectionHolder.binding = binding;
                            return sectionHolder;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                View view = CallUtils2.inflateView(viewGroup, 2131493384, viewGroup, false);
                int missingId = 2131298495;
                TextView labelText = (TextView) AppUtils2.findViewByIdRecursive(2131298495, view);
                if (labelText != null) {
                    missingId = 2131298525;
                    // The image must exist for the layout to be accepted, but only the label text
                    // is kept in the binding.
                    if ((ImageView) AppUtils2.findViewByIdRecursive(2131298525, view) != null) {
                        RelativeLayout layout = (RelativeLayout) view;
                        LabelBinding binding = new LabelBinding(layout, labelText);
                        ShareHolder shareHolder = new ShareHolder(layout);
                        shareHolder.binding = binding;
                        return shareHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                View view = CallUtils2.inflateView(viewGroup, 2131493408, viewGroup, false);
                int missingId = 2131297149;
                // Both guidelines are required but not kept; only the root and the three text
                // views go into the binding.
                if ((Guideline) AppUtils2.findViewByIdRecursive(2131297149, view) != null) {
                    missingId = 2131297150;
                    if ((Guideline) AppUtils2.findViewByIdRecursive(2131297150, view) != null) {
                        missingId = 2131297430;
                        TextView nameText = (TextView) AppUtils2.findViewByIdRecursive(2131297430, view);
                        if (nameText != null) {
                            missingId = 2131297432;
                            TextView rateText = (TextView) AppUtils2.findViewByIdRecursive(2131297432, view);
                            if (rateText != null) {
                                missingId = 2131297433;
                                TextView descriptionText = (TextView) AppUtils2.findViewByIdRecursive(2131297433, view);
                                if (descriptionText != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    TextTripleBinding binding = new TextTripleBinding(layout, nameText, rateText, descriptionText);
                                    AvatarHolder rightsHolder = new AvatarHolder(layout);
                                    rightsHolder.binding = binding;
                                    return rightsHolder;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // This layout needs just one image view, so there is a single check instead of a
                // chain.
                View view = CallUtils2.inflateView(viewGroup, 2131493423, viewGroup, false);
                ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, view);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297240)));
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                TaggedWrapper wrapper = new TaggedWrapper(layout, imageView, 22);
                MediaHolder mediaHolder = new MediaHolder(layout);
                mediaHolder.binding = wrapper;
                return mediaHolder;
            }
        }
    }
}
