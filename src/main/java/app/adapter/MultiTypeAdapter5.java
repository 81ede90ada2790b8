/*
 * Fills a RecyclerView with entries in one of three fixed modes chosen by kind: kind 0 shows
 * LevelRight items in a TitleBarBinding row, kind 1 shows VipPower items in a TitleBarBinding row
 * from another layout, and any other kind shows LevelRight items in an ImageTextBinding3 row.
 * Every row in one adapter uses the same layout, since getItemViewType is not overridden and
 * onCreateViewHolder switches only on kind. Each bind copies two texts and an icon URL from the
 * item into the row.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.LevelRight;
import com.dx.prilalia.model.VipPower;

import io.rong.imlib.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ImageTextBinding3;
import app.binding2.TitleBarBinding;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.ui4.AppUtils2;

public final class MultiTypeAdapter5 extends RecyclerView.Adapter {
    /**
     * Set only by the constructors and read by every adapter method to pick item class, holder and
     * layout.
     */
    public final int kind;
    /**
     * Passed to the CommonUtils2 loaders; left null by the int constructor until assigned.
     */
    public Object context;
    /**
     * Must hold items of the class the kind expects, LevelRight for 0 and the default or VipPower
     * for 1, or the casts in onBindViewHolder throw.
     */
    public List items;

    /**
     * Fixes kind to 0 and shares the caller's list rather than copying it.
     */
    public MultiTypeAdapter5(Object context, List items) {
        this.kind = 0;
        this.items = new ArrayList(0);
        this.context = context;
        this.items = items;
    }

    /**
     * Sets only kind, so context and items must be assigned through the public fields before the
     * list is shown; getItemCount reads items.size() directly.
     */
    public MultiTypeAdapter5(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // All three branches return the list size, so the row count never depends on kind.
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                {
                    LevelRight levelRight = (LevelRight) this.items.get(i);
                    // The cast holds because kind 0 only creates FooterViewHolder in
                    // onCreateViewHolder.
                    FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                    String icon = levelRight.getIcon();
                    ImageView imageView = footerViewHolder.binding.backIcon;
                    CommonUtils2.loadImageSimple(this.context, icon, imageView);
                    TitleBarBinding titleBarBinding = footerViewHolder.binding;
                    // In this mode subtitleText receives the title and titleText the description.
                    titleBarBinding.subtitleText.setText(levelRight.getTitle());
                    titleBarBinding.titleText.setText(levelRight.getDes());
                    return;
                }
            case 1:
                {
                    VipPower vipPower = (VipPower) this.items.get(i);
                    SlotHolderFour slotHolderFour = (SlotHolderFour) viewHolder;
                    // VipPower's title goes into subtitleText and its content into titleText,
                    // matching kind 0's arrangement.
                    slotHolderFour.binding.subtitleText.setText(vipPower.getTitle());
                    TitleBarBinding titleBarBinding2 = slotHolderFour.binding;
                    titleBarBinding2.titleText.setText(vipPower.getContent());
                    String icon2 = vipPower.getIcon();
                    ImageView imageView2 = titleBarBinding2.backIcon;
                    // Kind 1 and the default mode pass 0 as the placeholder argument, while kind 0
                    // calls the loader without one.
                    CommonUtils2.loadImageWithPlaceholder(this.context, icon2, 0, imageView2);
                    return;
                }
            default:
                {
                    LevelRight levelRight2 = (LevelRight) this.items.get(i);
                    TileItemHolder tileItemHolder = (TileItemHolder) viewHolder;
                    // The default mode puts the title in detailText and the description in
                    // titleText.
                    tileItemHolder.binding.detailText.setText(levelRight2.getTitle());
                    ImageTextBinding3 imageTextBinding3 = tileItemHolder.binding;
                    imageTextBinding3.titleText.setText(levelRight2.getDes());
                    String icon3 = levelRight2.getIcon();
                    ImageView imageView3 = imageTextBinding3.iconImage;
                    CommonUtils2.loadImageWithPlaceholder(this.context, icon3, 0, imageView3);
                    return;
                }
        }
    }

    /**
     * The view type argument i is unused; kind alone picks the layout and holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                {
                    View inflateView = CallUtils2.inflateView(viewGroup, 2131493404, viewGroup, false);
                    // missingId2 is set to the ID about to be looked up, so the exception names the first
                    // child that is missing.
                    int missingId2 = 2131296860;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296860, inflateView);
                    if (textView != null) {
                        missingId2 = 2131297240;
                        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, inflateView);
                        if (imageView != null) {
                            missingId2 = R.id.title;
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(R.id.title, inflateView);
                            if (textView2 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflateView;
                                // The three found views go to TitleBarBinding in lookup order
                                // after the root.
                                TitleBarBinding titleBarBinding = new TitleBarBinding(constraintLayout, textView, imageView, textView2);
                                FooterViewHolder footerViewHolder = new FooterViewHolder(constraintLayout);
                                footerViewHolder.binding = titleBarBinding;
                                return footerViewHolder;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId2)));
                }
            case 1:
                {
                    View inflateView2 = CallUtils2.inflateView(viewGroup, 2131493476, viewGroup, false);
                    // Kind 1's first child comes from io.rong.imkit.R.id.content, while the title
                    // ID comes from the imported io.rong.imlib.R; the found views fill the same
                    // TitleBarBinding slots as in kind 0.
                    int missingId3 = io.rong.imkit.R.id.content;
                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(io.rong.imkit.R.id.content, inflateView2);
                    if (textView3 != null) {
                        missingId3 = 2131297240;
                        ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, inflateView2);
                        if (imageView2 != null) {
                            missingId3 = R.id.title;
                            TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(R.id.title, inflateView2);
                            if (textView4 != null) {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflateView2;
                                TitleBarBinding titleBarBinding2 = new TitleBarBinding(constraintLayout2, textView3, imageView2, textView4);
                                SlotHolderFour slotHolderFour = new SlotHolderFour(constraintLayout2);
                                slotHolderFour.binding = titleBarBinding2;
                                return slotHolderFour;
                            }
                        }
                    }
                    // A missing child fails fast with its resource name rather than returning a
                    // partial holder.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflateView2.getResources().getResourceName(missingId3)));
                }
            default:
                {
                    View inflateView3 = CallUtils2.inflateView(viewGroup, 2131493488, viewGroup, false);
                    int missingId4 = 2131296860;
                    TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131296860, inflateView3);
                    if (textView5 != null) {
                        missingId4 = 2131297240;
                        ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, inflateView3);
                        if (imageView3 != null) {
                            // The default layout shares the first two lookups with kind 0 and
                            // differs only in the third child, which becomes the binding's last
                            // view.
                            missingId4 = 2131298612;
                            TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131298612, inflateView3);
                            if (textView6 != null) {
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) inflateView3;
                                ImageTextBinding3 imageTextBinding3 = new ImageTextBinding3(constraintLayout3, textView5, imageView3, textView6);
                                TileItemHolder tileItemHolder = new TileItemHolder(constraintLayout3);
                                tileItemHolder.binding = imageTextBinding3;
                                return tileItemHolder;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflateView3.getResources().getResourceName(missingId4)));
                }
        }
    }
}
