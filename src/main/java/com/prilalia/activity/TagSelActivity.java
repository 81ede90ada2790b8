/*
 * Tag picker screen with two flexbox lists: the tags already chosen and all available tags. Its
 * input arrives through the TempDataUtil singleton: pendingList holds the preselected items and
 * historyList holds every tag. Both are copied here and then cleared, so each launch needs fresh
 * data. The dict values of the chosen items go into selectedValues, which the all-tags adapter
 * receives for its selection state. refreshAdapters creates both adapters on its first call and
 * only notifies them after that.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.util.TempDataUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.shape.view.ShapeButton;

import app.adapter.DictItemAdapter;
import app.adapter.MixedItemAdapter;
import app.binding2.PickerActionCallback;
import app.ui4.AppUtils2;

import java.util.ArrayList;
import java.util.HashSet;

public class TagSelActivity extends BaseActivity {
    /**
     * These lists are handed to the adapters by reference, so changing them and calling
     * refreshAdapters updates the screen.
     */
    public ArrayList allTags;//所有标签
    public ArrayList selectedItems;//所有标签中我选中的
    /**
     * Holds getDict_value() of each selected item, so duplicate values collapse into one entry.
     */
    public HashSet selectedValues;
    /**
     * One listener class serves both lists: index 0 goes to the all-tags adapter and index 1 to
     * the selected adapter.
     */
    public final TagSelItemClickListener tagClickListener = new TagSelItemClickListener(this, 0);
    public final TagSelItemClickListener selectedClickListener = new TagSelItemClickListener(this, 1);
    /**
     * Used as a plain view holder: primary is the button, secondary the all-tags list, tertiary
     * the selected list and quaternary the back icon.
     */
    public PickerActionCallback binding;
    public DictItemAdapter selectedAdapter;
    public MixedItemAdapter tagAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493019, null, false);
        // Each lookup stores its id in missingId before checking, so when the chain falls through
        // the exception names the first view that was absent.
        int missingId = 2131296389;
        RecyclerView tagList = (RecyclerView) AppUtils2.findChildViewById(2131296389, view);
        if (tagList != null) {
            missingId = 2131296790;
            ShapeButton button = (ShapeButton) AppUtils2.findChildViewById(2131296790, view);
            if (button != null) {
                missingId = 2131298288;
                RecyclerView selectedList = (RecyclerView) AppUtils2.findChildViewById(2131298288, view);
                if (selectedList != null) {
                    missingId = R.id.title_back;
                    ImageView backView = (ImageView) AppUtils2.findChildViewById(R.id.title_back, view);
                    if (backView != null) {
                        missingId = 2131298607;
                        // These last two views are only checked for presence and are not kept in
                        // the binding.
                        if ((RelativeLayout) AppUtils2.findChildViewById(2131298607, view) != null) {
                            missingId = 2131298612;
                            if ((TextView) AppUtils2.findChildViewById(2131298612, view) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                PickerActionCallback pickerBinding = new PickerActionCallback();
                                pickerBinding.secondary = tagList;
                                pickerBinding.primary = button;
                                pickerBinding.tertiary = selectedList;
                                pickerBinding.quaternary = backView;
                                binding = pickerBinding;
                                setContentView(root);
                                ((ImageView) binding.quaternary).setOnClickListener(new TagSelClickListener(this, 0));
                                ((ShapeButton) binding.primary).setOnClickListener(new TagSelClickListener(this, 1));

                                FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
                                ((RecyclerView) binding.tertiary).setLayoutManager(manager);
                                FlexboxLayoutManager manager2 = new FlexboxLayoutManager(mContext);
                                ((RecyclerView) binding.secondary).setLayoutManager(manager2);
                                selectedValues = new HashSet();
                                allTags = new ArrayList();
                                selectedItems = new ArrayList();
                                // pendingList must be set before this screen starts, or addAll
                                // throws on null; it is cleared right after so a later launch
                                // cannot reuse stale selections.
                                selectedItems.addAll(TempDataUtil.instance().pendingList);
                                TempDataUtil.instance().pendingList = null;
                                // Example: two preselected items with the same dict value add two
                                // list entries but only one member to selectedValues.
                                if(!isListNull(selectedItems)){
                                    for(Object obj:selectedItems){
                                        DictItem dictItem =(DictItem)obj;
                                        selectedValues.add(dictItem.getDict_value());
                                    }
                                }
                                // historyList has the same precondition as pendingList and is
                                // likewise cleared after copying.
                                allTags.addAll(TempDataUtil.instance().historyList);
                                TempDataUtil.instance().historyList = null;
                                refreshAdapters();
                                return;
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
    /**
     * The first call creates each adapter and attaches it to its list; later calls only notify,
     * because the adapters already share the list objects. A null list gets an empty placeholder
     * that is then disconnected from the field.
     */
    public final void refreshAdapters(){
        if (this.selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        } else {
            DictItemAdapter dictAdapter = new DictItemAdapter();
            if (selectedItems != null) {
                dictAdapter.items = selectedItems;
            } else {
                dictAdapter.items = new ArrayList<>(0);
            }
            this.selectedAdapter = dictAdapter;
            // The selected list shows check marks, and taps on it go to the index 1 listener.
            dictAdapter.showChecks = true;
            dictAdapter.listener = selectedClickListener;
            ((RecyclerView) binding.tertiary).setAdapter(dictAdapter);
        }
        if (this.tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        } else {
            MixedItemAdapter mixedAdapter = new MixedItemAdapter(5);
            if (this.allTags != null) {
                mixedAdapter.items = this.allTags;
            } else {
                mixedAdapter.items = new ArrayList<>(0);
            }
            this.tagAdapter = mixedAdapter;
            // The click listener is stored in the adapter field named context and the
            // selected-value set in the field named clickListener.
            mixedAdapter.context = tagClickListener;
            mixedAdapter.clickListener = selectedValues;
            ((RecyclerView) binding.secondary).setAdapter(mixedAdapter);
        }
    }
    public static final int DEFAULT_CODE = 0;

}
