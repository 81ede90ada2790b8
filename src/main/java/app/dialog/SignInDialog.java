/*
 * Sign-in calendar dialog. onCreateView binds the required views and fixes the window at 307dp
 * wide and centered. onActivityCreated fills a 4-column grid with sign items from TempDataUtil; in
 * one pass it prefixes relative thumbnails, counts signed days and finds the position to
 * highlight. The sign-in image sends the sign-in request through DialogClickListener type 1, and
 * the close image dismisses through type 0. Dismissal posts a TagBus event. The layout manager and
 * adapter are created once and reused if onActivityCreated runs again.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.call.ui.CallUtils2;
import app.bus.TagBus;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.fragment.DispatchRunnable;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import screens.CityPickerBinding;
import config.AppConfig;

import java.util.List;

public class SignInDialog extends BaseDialogFragment {
    public CityPickerBinding binding;
    public MultiTypeAdapter2 adapter;
    public GridLayoutManager layoutManager;
    /**
     * Holds the same list object as TempDataUtil.itemList, so the thumb rewrite below changes
     * those SignItem objects in place.
     */
    public List signItems;
    /**
     * Adapter position to highlight: today's position if today is unsigned, or the position after
     * it if today is already signed.
     */
    public int todayIndex;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A tap outside the dialog does not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        if (this.layoutManager == null) {
            getActivity();
            // 4 spans per row; GridSpanLookup with code 2 decides how many spans each item takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 4);
            this.layoutManager = gridLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(this, 2));
        }
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(this.layoutManager);
        this.signItems = TempDataUtil.instance().itemList;
        ((ImageView) this.binding.ivSignIn).setOnClickListener(new DialogClickListener(this, 1));
        // i2 counts signed items and i3 is the position of the current item.
        int i2 = 0;
        int i3 = 0;
        for (SignItem signItem : (List<SignItem>) this.signItems) {
            String thumb = signItem.getThumb();
            // Thumbs that do not start with http are treated as relative and get
            // AppConfig.ossUrlPrefix; getThumb must not return null.
            if (!thumb.startsWith("http")) {
                signItem.setThumb(AppConfig.ossUrlPrefix + thumb);
            }
            // Example: if the item at position 2 is today and signed, todayIndex becomes 3; if it
            // is unsigned, 2. If no item is today, todayIndex keeps its previous value, which is 0
            // on the first run.
            if (signItem.getToday() == 1) {
                if (signItem.getSigned() == 0) {
                    this.todayIndex = i3;
                } else {
                    this.todayIndex = i3 + 1;
                }
            }
            if (signItem.getSigned() == 1) {
                i2++;
            }
            i3++;
        }
        MultiTypeAdapter2 multiTypeAdapter2 = this.adapter;
        // The first run builds the adapter and attaches it. Later runs only swap in the items and
        // position and redraw, so one adapter stays on the RecyclerView.
        if (multiTypeAdapter2 == null) {
            MultiTypeAdapter2 newAdapter = new MultiTypeAdapter2(4);
            newAdapter.listener = this;
            newAdapter.items = this.signItems;
            this.adapter = newAdapter;
            newAdapter.selectedPosition = this.todayIndex;
            ((RecyclerView) this.binding.recyclerView).setAdapter(newAdapter);
        } else {
            multiTypeAdapter2.items = this.signItems;
            multiTypeAdapter2.selectedPosition = this.todayIndex;
            multiTypeAdapter2.notifyDataSetChanged();
        }
        ((TextView) this.binding.tvSignCount).setText(String.valueOf(i2));
        ((RecyclerView) this.binding.recyclerView).postDelayed(new DispatchRunnable(this, 9), 200L);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493157, viewGroup, false);
        // i holds the id that failed the check, and each else branch sets it, so the exception
        // names the missing view.
        int i = 2131296501;
        if (((ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflate)) != null) {
            i = 2131296751;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, inflate);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296836, inflate);
                if (imageView2 != null) {
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296837, inflate);
                    if (textView != null) {
                        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                        if (progressView != null) {
                            RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                            if (recyclerView != null) {
                                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131298336, inflate);
                                if (imageView3 != null) {
                                    i = 2131298525;
                                    if (((TextView) AppUtils2.findViewByIdRecursive(2131298525, inflate)) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        this.binding = new CityPickerBinding(constraintLayout, imageView, imageView2, textView, progressView, recyclerView, imageView3);
                                        Window window = getDialog().getWindow();
                                        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                                        WindowManager.LayoutParams applyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                        // 307dp converted to pixels and rounded; for example,
                                        // density 3.0 gives 921.5, stored as 921.
                                        applyPaddingAndGetAttributes.width = (int) ((displayMetrics.density * 307.0f) + 0.5f);
                                        applyPaddingAndGetAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        applyPaddingAndGetAttributes.gravity = Gravity.CENTER;
                                        CallUtils2.applyWindowAttributes(window, applyPaddingAndGetAttributes);
                                        ((ImageView) this.binding.ivClose).setOnClickListener(new DialogClickListener(this, 0));
                                        return constraintLayout;
                                    }
                                } else {
                                    i = 2131298336;
                                }
                            } else {
                                i = 2131298141;
                            }
                        } else {
                            i = 2131297917;
                        }
                    } else {
                        i = 2131296837;
                    }
                } else {
                    i = 2131296836;
                }
            }
        }
        // Reached when any required view is missing; i names it.
        Resources resources = inflate.getResources();
        String resourceName = resources.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The event is posted before the fragment's own dismiss handling runs.
        TagBus.getInstance().post("sign", "event_remind_dialog_dismiss");
        super.onDismiss(dialogInterface);
    }
}
