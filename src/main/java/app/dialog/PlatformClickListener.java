/*
 * Click handler for AppListDialog, with behavior picked by action. Action 0 calls the selected
 * entry, 1 closes the dialog, and any other value makes the tapped grid cell the selection.
 */
package app.dialog;

import android.view.View;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.FUser;

public final class PlatformClickListener implements View.OnClickListener {
    public final int action;
    public final AppListDialog dialog;

    public PlatformClickListener(AppListDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                AppListDialog dialog = this.dialog;
                BaseActivity activity = (BaseActivity) dialog.getActivity();
                // apps entries must be FUser objects and the host activity must be a BaseActivity,
                // or the casts throw.
                activity.callPlusVideo(((FUser)dialog.apps.get(dialog.selectedIndex)).getId(), 1); // 拨打电话
                break;
            }
            case 1:
                dialog.dismiss();
                break;
            default: {
                AppListDialog dialog2 = this.dialog;
                // The cell's tag must hold its Integer position. adapter.limit mirrors it, and a
                // full refresh redraws the cells.
                dialog2.selectedIndex = (int) v.getTag();
                dialog2.adapter.limit = dialog2.selectedIndex;
                dialog2.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
