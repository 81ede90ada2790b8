/*
 * Runnable for ReportActivity whose action selects one of two jobs. 0 records the root view's
 * current height in oldRootHeight, and any other value calls submitReport.
 */
package com.prilalia.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReportLayoutTask implements Runnable {
    public final int action;
    public final ReportActivity activity;

    public ReportLayoutTask(ReportActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void run() {
        ReportActivity that = this.activity;
        switch (this.action) {
            case 0:
                // The root layout's height is stored and logged as oldRootHeight.
                that.oldRootHeight = that.views.rootView.getHeight();
                that.log_w("oldRootHeight = " + that.oldRootHeight);
                return;
            default:
                int i = ReportActivity.DEFAULT_TYPE;
                // Submits directly, without the image upload step that ReportClickListener takes
                // when images exist.
                that.submitReport();
                return;
        }
    }
}
