/*
 * Handles the close and confirm buttons of LevelDialog. Confirm turns the selected level name back
 * into a number from 1 to 3 and sends it as the limit level through the dialog's request helper.
 */
package app.dialog;

import android.view.View;

import com.prilalia.activity.ActivityRequestCallback;

import app.network.ApiClient;

public final class LevelClickListener implements View.OnClickListener{

    public final int action;
    public final LevelDialog dialog;

    public LevelClickListener(LevelDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            // 取消
            case 0:
                dialog.dismiss();
                break;
            // 提交所选等级
            default:
                LevelDialog dialog = this.dialog;
                // selectedIndex is -1 when no limit level was preset. In that case confirm sends
                // nothing and leaves the dialog open.
                if (dialog.selectedIndex >= 0) {
                    int totalLevel = 1;
                    String level = (String) dialog.levels.get(dialog.selectedIndex);
                    // 等级判断
                    if ("一级".equals(level)) {
                        totalLevel = 1;
                    } else if ("二级".equals(level)) {
                        totalLevel = 2;
                    } else if ("三级".equals(level)) {
                        totalLevel = 3;
                    } else {
                        // An entry with any other text sends no request.
                        return;
                    }
                    // The level travels as a decimal string, for example "2" for the second entry,
                    // and the same number is handed to ActivityRequestCallback.
                    dialog.getDataFromServer(ApiClient.api.service().setLimitCustomerLevel(String.valueOf(totalLevel)), new ActivityRequestCallback(totalLevel,1,dialog));
                }
                break;
        }

    }
}
