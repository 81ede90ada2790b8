/*
 * Turns a date chosen in the picker into a label on the edit-info screen and then saves. The
 * picker reports year, month and day as strings. report parses them, builds a "year/MM/dd" text,
 * writes it into tvDate and calls saveInfo(false) on the activity.
 */
package com.prilalia.activity;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import app.picker.Reporter;

public final class EditInfoDateCallback implements Reporter {
    public final EditInfoActivity activity;
    public final int todayMonth;
    public final int todayDay;

    public EditInfoDateCallback(EditInfoActivity editInfoActivity, int year, int month, int day) {
        this.activity = editInfoActivity;
        this.todayMonth = month;
        this.todayDay = day;
    }

    @Override // app.picker.Reporter
    public final void report(String yearText, String monthText, String dayText) {
        EditInfoActivity editInfoActivity = this.activity;
        // Integer.parseInt throws NumberFormatException if the picker ever reports text that is
        // not a number.
        int y = Integer.parseInt(yearText);
        int m = Integer.parseInt(monthText);
        int d = Integer.parseInt(dayText);
        if (this.todayMonth >= m) {
            if (this.todayMonth == m) {
                int day = this.todayDay;
            }
        }
        int i = EditInfoActivity.NO_RESULT;
        // Build "year/MM/dd", zero-padding month and day below 10
        String sb = yearText + "/";
        String time = m < 10 ?
                FragmentHelpers.concatStrings(sb, "0") : sb;
        // Example with yearText 1995, month 3 and day 7: "1995/" becomes "1995/0", then
        // "1995/03/", and the day step gives "1995/03/07". A month of 12 gets no padding.
        String time2 = time + m + "/";
        String time3 = d < 10 ?
                FragmentHelpers.concatStrings(time2, "0") : time2;
        String time4 = time3 + d;
        editInfoActivity.binding.tvDate.setText(time4);
        editInfoActivity.saveInfo(false);
    }
}
