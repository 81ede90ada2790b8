/*
 * Click handler for tags on TagSelActivity, where each view's tag is a DictItem. Action 0 adds the
 * tag to the selection, and any other action removes it. The activity keeps two lists in step,
 * selectedValues for dict values and selectedItems for the items, and refreshAdapters redraws
 * after each change.
 */
package com.prilalia.activity;

import android.view.View;

import com.dx.prilalia.model.DictItem;

public final class TagSelItemClickListener implements View.OnClickListener {
    public final int action;
    public final TagSelActivity activity;

    public TagSelItemClickListener(TagSelActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void onClick(View view) {
        TagSelActivity that = this.activity;
        switch (this.action) {
            case 0:
                // Select the tag unless it is already selected
                DictItem dictItem = (DictItem) view.getTag();
                // Duplicates are found by dict value, so a second DictItem with the same value is
                // not added and nothing is redrawn.
                if (!that.selectedValues.contains(dictItem.getDict_value())) {
                    that.selectedValues.add(dictItem.getDict_value());
                    that.selectedItems.add(dictItem);
                    that.refreshAdapters();
                    return;
                }
                return;
            default:
                DictItem dictItem2 = (DictItem) view.getTag();
                // Removal goes by value in selectedValues but by DictItem object in selectedItems,
                // where List.remove relies on DictItem's equals.
                that.selectedValues.remove(dictItem2.getDict_value());
                that.selectedItems.remove(dictItem2);
                that.refreshAdapters();
                return;
        }
    }
}
