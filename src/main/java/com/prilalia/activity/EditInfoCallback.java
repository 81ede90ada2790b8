/*
 * Two callbacks for EditInfoActivity. A picker selection is logged, shown in tvSelectedItem in a
 * fixed color, and saved with saveInfo(false). The Action1 call ignores its argument, sets up the
 * third-party apps and then updates their visibility.
 */
package com.prilalia.activity;

import app.util4.Mappings;
import app.picker.ItemSelectListener;

import rx.functions.Action1;

/**
 * {@link EditInfoActivity} 的选项选择回调与 {@link Action1} 回调。
 */
public final class EditInfoCallback implements ItemSelectListener, Action1 {

    public final EditInfoActivity activity;

    public EditInfoCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item) {
        // The picker must deliver String items.
        String s = (String) item;
        String logText = Mappings.concatTwo(" item =", s);
        activity.log_w(logText);
        activity.binding.tvSelectedItem.setText(s);
        activity.binding.tvSelectedItem.setTextColor(-7697782);
        activity.saveInfo(false);
    }

    @Override
    public void call(Object o) {
        activity.setupThirdApps();
        activity.updateThirdAppVisibility();
    }
}
