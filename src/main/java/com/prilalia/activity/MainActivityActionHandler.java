/*
 * Callback for MainActivity whose kind picks the reaction to a posted value. Kind 0 requests
 * property bag reminders when the value is 1, kind 1 removes the first remind of type 106 from the
 * remind list, kind 3 updates the select-all box and the delete button from a count string, and
 * every other kind shows the next remind. A failed location request marks location as done, clears
 * the pending flag and posts event_location_done on TagBus, so code waiting on that event still
 * gets it.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.widget.CheckBox;

import app.bus.TagBus;
import app.network.ApiClient;
import com.hjq.shape.builder.ShapeDrawableBuilder;

import com.dx.prilalia.model.Remind;
import com.hjq.shape.view.ShapeButton;
import com.huawei.hmf.tasks.OnFailureListener;

import java.util.Iterator;

import rx.functions.Action1;

public final class MainActivityActionHandler implements Action1, OnFailureListener {

    public final int kind;
    public final MainActivity activity;

    public MainActivityActionHandler(MainActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    @Override
    public void call(Object param) {
        switch (kind) {
            case 0: {
                // Only the value 1 triggers the reminder request and the next remind; other values
                // do nothing.
                int kind = (int) param;
                if (kind == 1) {
                    int i = MainActivity.ZERO_VALUE;
                    activity.getDataFromServer(ApiClient.api.getService().getPropertyBagReminders(null), new MainActivityCallback(activity,9));
                    activity.showNextRemind();
                }
                break;
            }
            case 1: {
                if (activity.isListNull(activity.remindList)) {
                    return;
                }
                // The iterator's own remove lets the list change during the walk, and break stops
                // at the first type 106 entry, so any later ones stay.
                Iterator<Remind> rl = activity.remindList.iterator();
                while (rl.hasNext()) {
                    Remind remind = rl.next();
                    if (remind.getType() == 106) {
                        rl.remove();
                        break;

                    }
                }
                break;
            }
            // Kind 2 and any kind other than 0, 1 and 3 land here, because the order of labels in
            // a switch has no effect.
            default: {
                activity.showNextRemind();
                break;
            }
            case 3: {
                String ss = (String) param;
                // The value is one leading character followed by a count. For example, "-3"
                // unchecks select-all and shows 删除(3) on a red, enabled button, while a count of
                // "0" after any other first character leaves select-all as it is and greys out and
                // disables the button. The string needs at least one character.
                String first = ss.substring(0, 1);
                String second = ss.substring(1);
                if ("-".equals(first)) {
                    activity.binding.cbSelectAll.setChecked(false);
                }
                activity.binding.btnDelete.setText("删除(" + second + ")");
                //有选择删除按钮才能用
                if (second.equals("0")) {
                    ShapeDrawableBuilder builder = activity.binding.btnDelete.getShapeDrawableBuilder();
                    builder.setSolidColor(Color.rgb(182, 182, 182));
                    builder.setSolidGradientColors(null);
                    builder.intoBackground();
                    activity.binding.btnDelete.setTextColor(Color.WHITE);
                    activity.binding.btnDelete.setEnabled(false);
                } else {
                    ShapeDrawableBuilder builder = activity.binding.btnDelete.getShapeDrawableBuilder();
                    builder.setSolidColor(Color.rgb(255, 90, 90));
                    builder.setSolidGradientColors(null);
                    builder.intoBackground();
                    activity.binding.btnDelete.setTextColor(Color.WHITE);
                    activity.binding.btnDelete.setEnabled(true);

                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        int i = MainActivity.ZERO_VALUE;
        activity.log_w("location locationResult == null2");
        // The flags are set before the event is posted, so listeners see location as finished.
        activity.locationDone = true;
        activity.locationPending = false;
        TagBus.getInstance().post("event_location_done", "event_location_done");

    }
}
