/*
 * Click handler for TagSelActivity. Action 0 closes without setting a result. Any other action
 * stores the selected items in TempDataUtil, sets RESULT_OK and closes.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.util.TempDataUtil;

public final class TagSelClickListener implements View.OnClickListener {
    public final int action;
    public final TagSelActivity activity;

    public TagSelClickListener(TagSelActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void onClick(View view) {
        TagSelActivity that = this.activity;
        switch (this.action) {
            case 0:
                int i = TagSelActivity.DEFAULT_CODE;
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
                that.finish();
                return;
            default:
                int i2 = TagSelActivity.DEFAULT_CODE;
                // The selection is handed over through TempDataUtil; the result Intent is empty
                // and only signals RESULT_OK.
                TempDataUtil.instance().selectedList = that.selectedItems;
                // setResult is called before finish, so the caller receives RESULT_OK when this
                // activity closes.
                that.setResult(Activity.RESULT_OK, new Intent());
                that.finish();
                return;
        }
    }
}
