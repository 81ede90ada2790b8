/*
 * Click handler for ReportActivity selected by action. 0 marks a reason item as selected and
 * redraws the list, and 1 closes the screen. Any other value submits the report, uploading picked
 * images first when there are any.
 */
package com.prilalia.activity;

import android.view.View;

public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void onClick(View view) {
        ReportActivity that = this.activity;
        switch (this.action) {
            case 0:
                int i = ReportActivity.DEFAULT_TYPE;
                that.getClass();
                // The clicked view's tag must be an Integer; it becomes the selected position and
                // the list is redrawn.
                Integer num = (Integer) view.getTag();
                // Setting selectedPosition alone changes no view; notifyDataSetChanged makes the
                // list redraw with the new choice.
                that.config.selectedPosition = num;
                that.config.notifyDataSetChanged();
                return;
            case 1:
                int i2 = ReportActivity.DEFAULT_TYPE;
                that.finish();
                return;
            default:
                // With images picked, uploadImagesThenSubmit takes over; with an empty list the
                // report goes straight to submitReport.
                if (that.imagePaths.size() > 0) {
                    that.uploadImagesThenSubmit();
                    return;
                } else {
                    that.submitReport();
                    return;
                }
        }
    }
}
