/*
 * Handles taps in TrendsFragment's trend grid; each instance's action is fixed when it is
 * constructed. Both branches read the tapped position from the view's tag, so the adapter must set
 * an Integer tag on each clickable view. Action 0 shares the fragment's list through the
 * TempDataUtil singleton and starts UserVideoActivity at that position. Other actions remember the
 * trend and ask for confirmation, and the dialog's answer goes to the fragment's deleteListener.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.view.View;

import com.prilalia.activity.UserVideoActivity;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.util.TempDataUtil;
import ui.dialog.ChoiceDialog;

public final class TrendsClickListener implements View.OnClickListener {
    public final int action;
    public final TrendsFragment owner;
    
    public TrendsClickListener(TrendsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
    
    // 0 opens the tapped video, any other action asks before deleting it
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // A missing tag makes the unboxing in intValue throw.
                Integer position = (Integer) view.getTag();
                TempDataUtil tempData = TempDataUtil.instance();
                TrendsFragment fragment = owner;
                // The list is passed by reference, so the video screen and this fragment see the
                // same items. index and page let the video screen open at the tapped entry and
                // carry on paging.
                tempData.blockedList = fragment.items;
                Intent intent = new Intent(fragment.getActivity(), UserVideoActivity.class);
                intent.putExtra("uid", fragment.uid);
                intent.putExtra("index", position.intValue());
                intent.putExtra("page", fragment.page);
                fragment.startActivity(intent);
                break;
            }
            default: {
                Integer position = (Integer) view.getTag();
                TrendsFragment fragment = owner;
                // The trend is stored on the fragment before the dialog opens, because the dialog
                // itself only receives deleteListener.
                fragment.selectedTrend = (Trends) fragment.items.get(position.intValue());
                new ChoiceDialog(fragment.getActivity(), "确定要删除这条视频吗？", (String) null, "再想想", "确定", -7697782, -35034, fragment.deleteListener).show();
                break;
            }
        }
    }
}
