package com.prilalia.activity;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import app.picker.Reporter;

public final class EditInfoDateCallback implements Reporter {
    public final EditInfoActivity activity;
    public final int yearValue;
    public final int dayValue;

    public EditInfoDateCallback(EditInfoActivity editInfoActivity, int i, int i2, int i3) {
        this.activity = editInfoActivity;
        this.yearValue = i2;
        this.dayValue = i3;
    }

    @Override // app.picker.Reporter
    public final void report(String str, String str2, String str3) {
        EditInfoActivity editInfoActivity = this.activity;
        // Each part must parse as an integer, or this throws before any text is set.
        int y = Integer.parseInt(str);
        int m = Integer.parseInt(str2);
        int d = Integer.parseInt(str3);
        if (this.yearValue >= m) {
            if (this.yearValue == m) {
                int day = this.dayValue;
            }
        }
        int i = EditInfoActivity.NO_RESULT;
        // Build "year/MM/dd", zero-padding month and day below 10
        String sb = str + "/";
        // The year string is used unchanged. Only month and day get padded.
        String time = m < 10 ?
                FragmentHelpers.concatStrings(sb, "0") : sb;
        String time2 = time + m + "/";
        String time3 = d < 10 ?
                FragmentHelpers.concatStrings(time2, "0") : time2;
        String time4 = time3 + d;
        editInfoActivity.binding.tvDate.setText(time4);
        // The new date is saved right after display.
        editInfoActivity.saveInfo(false);
    }
}
