/*
 * Lets the user choose tags in a centered dialog. Preset tags from the tags argument appear in a
 * flexbox list, with those found in sel_tags checked. Selected tags that are not presets, and any
 * the user types, are kept as custom tags in a second list. onCreateView builds the binding and
 * the window; onActivityCreated, which runs afterwards, fills both lists and installs
 * KeyboardInsetsListener, which adds the typed text when the keyboard closes and calls
 * refreshNewTags. Cancel and commit go to TagEditClickListener, and list items go to
 * TagItemClickListener.
 */
package app.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter8;
import app.adapter.SelectableItem;
import app.binding2.PickerActionCallback;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;

import com.google.android.flexbox.FlexboxLayoutManager;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.Iterator;

public class TagDialogFragment extends BaseDialogFragment {

    /**
     * primary is the commit button, tertiary the input field, secondary the custom-tag list and
     * quaternary the preset list.
     */
    public PickerActionCallback binding;

    public String[] tags;

    /**
     * tagItems holds one SelectableItem per preset tag, in the same order; newTags is the live
     * list the custom-tag adapter shows; selectedTags is the sel_tags argument as given.
     */
    public ArrayList tagItems, newTags, selectedTags;

    public MultiTypeAdapter8 tagAdapter, newTagAdapter;

    /**
     * Last keyboard visibility seen by KeyboardInsetsListener; because it starts false, a first
     * inset pass with the keyboard hidden changes nothing.
     */
    public boolean keyboardVisible = false;

    /**
     * The first call builds the adapter over newTags itself rather than a copy, so later calls
     * only need notifyDataSetChanged after the list changes; the secondary list must already have
     * its layout manager.
     */
    public final void refreshNewTags() {
        MultiTypeAdapter8 bindingAdapter2 = this.newTagAdapter;
        if (bindingAdapter2 == null) {
            ArrayList arrayList = this.newTags;
            MultiTypeAdapter8 bindingAdapter22 = new MultiTypeAdapter8(10);
            bindingAdapter22.items = arrayList;
            this.newTagAdapter = bindingAdapter22;
            bindingAdapter22.host = new TagItemClickListener(this, 1);
            ((RecyclerView) this.binding.secondary).setAdapter(bindingAdapter22);
            return;
        }
        bindingAdapter2.notifyDataSetChanged();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // The tags argument must be present, since its length is read right below.
        this.tags = getArguments().getStringArray("tags");
        this.selectedTags = getArguments().getStringArrayList("sel_tags");
        this.newTags = new ArrayList(0);
        int length = this.tags.length;
        this.tagItems = new ArrayList(length);
        String[] strArr = this.tags;
        int length2 = strArr.length;
        // Each preset tag is compared with the selected tags until the first match; with tags a,
        // b, c and sel_tags b, x, only b becomes checked.
        for (int i = 0; i < length2; i++) {
            String tag = strArr[i];
            boolean selected = false;
            if (!isListEmpty2(this.selectedTags)) {
                Iterator it = this.selectedTags.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (tag.equals((String) it.next())) {
                        selected = true;
                        break;
                    }
                }
            }
            SelectableItem item = new SelectableItem();
            item.label = tag;
            item.checked = selected;
            this.tagItems.add(item);
        }
        // Selected tags missing from the preset list are shown as custom tags
        if (!isListEmpty2(this.selectedTags)) {
            Iterator it2 = this.selectedTags.iterator();
            while (it2.hasNext()) {
                String selectedTag = (String) it2.next();
                String[] strArr2 = this.tags;
                int length3 = strArr2.length;
                int i2 = 0;
                // selectedTag is added only after every preset has been scanned without a match,
                // so in that example x goes into newTags; a custom tag listed twice in sel_tags is
                // added twice.
                while (true) {
                    if (i2 < length3) {
                        if (strArr2[i2].equals(selectedTag)) {
                            break;
                        }
                        i2++;
                    } else {
                        this.newTags.add(selectedTag);
                        break;
                    }
                }
            }
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        ((RecyclerView) this.binding.quaternary).setLayoutManager(flexboxLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) this.binding.secondary).setLayoutManager(linearLayoutManager);
        MultiTypeAdapter8 bindingAdapter2 = this.tagAdapter;
        // On first creation the adapter is built over tagItems; if one already exists, it is only
        // refreshed.
        if (bindingAdapter2 == null) {
            ArrayList arrayList = this.tagItems;
            MultiTypeAdapter8 bindingAdapter22 = new MultiTypeAdapter8(9);
            if (arrayList != null) {
                bindingAdapter22.items = arrayList;
            } else {
                bindingAdapter22.items = new ArrayList(0);
            }
            this.tagAdapter = bindingAdapter22;
            this.tagAdapter.host = new TagItemClickListener(this, 0);
            ((RecyclerView) this.binding.quaternary).setAdapter(this.tagAdapter);
        } else {
            bindingAdapter2.notifyDataSetChanged();
        }
        // The custom list gets an adapter only when there is something to show; otherwise
        // refreshNewTags creates it when KeyboardInsetsListener adds the first typed tag.
        if (this.newTags.size() > 0) {
            refreshNewTags();
        }
        // Starting with three or more custom tags hides the field at once, the same limit
        // KeyboardInsetsListener applies.
        if (this.newTags.size() >= 3) {
            ((EditText) this.binding.tertiary).setVisibility(View.GONE);
        }
        View decorView = requireDialog().getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new KeyboardInsetsListener(this));
        // Requests an inset pass now, so the listener's keyboard state starts from the current
        // window.
        ViewCompat.requestApplyInsets(decorView);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        View inflate = inflater.inflate(2131493160, viewGroup, false);
        // i2 holds the ID being looked up, so the exception names the first missing view.
        int i2 = R.id.btn_cancel;
        Button button = (Button) AppUtils2.findViewByIdRecursive(R.id.btn_cancel, inflate);
        if (button != null) {
            i2 = R.id.btn_commit;
            Button button2 = (Button) AppUtils2.findViewByIdRecursive(R.id.btn_commit, inflate);
            if (button2 != null) {
                i2 = 2131296917;
                EditText editText = (EditText) AppUtils2.findViewByIdRecursive(2131296917, inflate);
                if (editText != null) {
                    i2 = 2131297630;
                    RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131297630, inflate);
                    if (recyclerView != null) {
                        i2 = 2131298141;
                        RecyclerView recyclerView2 = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                        if (recyclerView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            i2 = 2131298525;
                            // These two TextViews must exist, but they are not kept in the
                            // binding.
                            if (((TextView) AppUtils2.findViewByIdRecursive(2131298525, inflate)) != null) {
                                i2 = 2131298535;
                                if (((TextView) AppUtils2.findViewByIdRecursive(2131298535, inflate)) != null) {
                                    PickerActionCallback pickerActionCallback = new PickerActionCallback();
                                    pickerActionCallback.primary = button2;
                                    pickerActionCallback.tertiary = editText;
                                    pickerActionCallback.secondary = recyclerView;
                                    pickerActionCallback.quaternary = recyclerView2;
                                    this.binding = pickerActionCallback;
                                    button.setOnClickListener(new TagEditClickListener(this, 0));
                                    ((Button) this.binding.primary).setOnClickListener(new TagEditClickListener(this, 1));
                                    Window window = getDialog().getWindow();
                                    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                                    WindowManager.LayoutParams layoutParams = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                    // 327 dp is turned into pixels and rounded to the nearest
                                    // value: at density 2.75, 899.25 + 0.5 = 899.75 gives 899.
                                    layoutParams.width = (int) ((displayMetrics.density * 327.0f) + 0.5f);
                                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    layoutParams.gravity = Gravity.CENTER;
                                    CallUtils2.applyWindowAttributes(window, layoutParams);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
