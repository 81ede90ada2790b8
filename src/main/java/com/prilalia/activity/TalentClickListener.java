/*
 * Click handler for SendContentActivity whose views carry their list position as an Integer tag.
 * Mode 0 records the tapped tab index, then refreshes the tab adapter and the tab info. Other
 * modes toggle a single selected talent, keeping selectedTalentIndex and selectedTalentId in step,
 * then refresh the list and set tvTalent to the talent name or "无".
 */
package com.prilalia.activity;

import android.view.View;
import android.widget.TextView;

import com.dx.prilalia.model.TalentRecode;

/**
 * {@link SendContentActivity} 的点击监听：mode 0 为 Tab 点击，其余为达人的选中/取消选中。
 */
public final class TalentClickListener implements View.OnClickListener {

    public final int mode;
    public final SendContentActivity activity;

    public TalentClickListener(SendContentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                int position = ((Integer) v.getTag()).intValue();
                activity.selectedTabIndex = position;
                activity.refreshTabAdapter();
                activity.updateTabInfo();
                return;
            }
            default: {
                Object tag = v.getTag();
                int i = ((Integer) tag).intValue();
                // Tapping the selected row clears the selection, setting index -1 and id null.
                // Tapping another row replaces it: with 2 selected, tapping 5 gives index 5 and
                // record 5's id.
                if (i == activity.selectedTalentIndex) {
                    activity.selectedTalentIndex = -1;
                    activity.selectedTalentId = null;
                } else {
                    activity.selectedTalentIndex = i;
                    activity.selectedTalentId = String.valueOf(((TalentRecode) activity.talentRecords.get(i)).getId());
                }
                activity.refreshTalentList();
                // A negative index means nothing is selected, so the fixed placeholder text is
                // shown.
                if (activity.selectedTalentIndex >= 0) {
                    ((TextView) activity.binding.tvTalent).setText(((TalentRecode) activity.talentRecords.get(((Integer) tag).intValue())).getName());
                } else {
                    ((TextView) activity.binding.tvTalent).setText("无");
                }
                return;
            }
        }
    }
}
