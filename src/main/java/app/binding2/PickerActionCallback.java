package app.binding2;

import android.view.View;

import java.util.Calendar;
import java.util.Locale;

import app.picker.DateTimePicker;
import app.picker.OnItemSelectedListener;
import app.picker.TimeUtils2;
import com.dx.prilalia.view.pictimeview.WheelView;

/**
 * Four untyped slots whose meaning depends on who filled them. Built from a root and four views it
 * is a small view binding (the views in primary, secondary, tertiary, quaternary, in the order
 * given). As a date picker's month listener it holds the day, hour and minute wheels and the
 * picker (quaternary).
 */
public final class PickerActionCallback implements OnItemSelectedListener {
    public View root;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public PickerActionCallback() {
    }

    public PickerActionCallback(View primary, View secondary, View tertiary, View quaternary) {
        this.root = primary;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public PickerActionCallback(View root, View primary, View secondary, View tertiary, View quaternary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Month wheel: the day list is rebuilt for the picked month (and the picked year, or the
     * current one when there is no year column), then the hour and minute lists for that day.
     */
    @Override
    public void onItemSelected2(int index) {
        DateTimePicker picker = (DateTimePicker) quaternary;
        picker.monthIndex = index;
        if (picker.ignoreDefault) {
            picker.dayIndex = 0;
        }
        int mode = picker.mode;
        if (mode == 0 || mode == 2) {
            int year = mode == 0 ? TimeUtils2.parseTimeValue(picker.selectedYear()) : Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
            picker.updateDays(year, TimeUtils2.parseTimeValue(picker.selectedMonth()));
            ((WheelView) primary).setItems(picker.dayUnit, picker.days, picker.dayIndex);
        }
        if (picker.timeMode != -1) {
            picker.updateTimeRange(DateTimePicker.parseNumber(picker.selectedYear()), DateTimePicker.parseNumber(picker.selectedMonth()), DateTimePicker.parseNumber(picker.selectedDay()));
            ((WheelView) secondary).setItemsAndSelect(picker.selectedHour, picker.hours);
            picker.updateMinutes(TimeUtils2.parseTimeValue(picker.selectedHour));
            ((WheelView) tertiary).setItemsAndSelect(picker.selectedMinute, picker.minutes);
        }
    }
}
