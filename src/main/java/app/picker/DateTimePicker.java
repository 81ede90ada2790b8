/*
 * Builds a picker dialog of wheel columns for year, month and day, with optional hour and minute
 * columns, and hands the choice to a registered callback on confirm. Each column is backed by a
 * list of strings that the update methods clear and refill in place from the min and max bounds.
 * The day, month and year columns track their choice by index into the list, while hour and minute
 * track it by value. The setters rebuild lists directly, and createContentView fills only the
 * lists that are still empty, then wires each column's listener to the views to its right. When
 * ignoreDefault is false, a rebuild tries to keep the old selection by finding its string in the
 * new list.
 */
package app.picker;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalia.activity.MyGiftDetailActivity;
import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.prilalia.activity.CallbackHolder;
import com.dx.prilalia.activity.invite.InviteDetailActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawListActivity;
import com.dx.prilalia.view.pictimeview.WheelView;
import com.dx.prilalia.rong.fragment.FragmentHelpers;

import app.ui2.ListenerHolder;
import app.ui.ViewHelper;
import app.binding2.CodecWrapper;
import app.binding2.PickerActionCallback;
import app.device.MultiHandler;
import media.player.OssUploadCallback;
import app.sorting.SortComparator;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DateTimePicker extends BasePickerDialog {
   /**
    * Day strings in display order. updateDays clears and refills this list, so any reference to it
    * sees the new contents.
    */
   public final ArrayList days;
   /**
    * Position in days of the chosen day. selectedDay clamps it to the last entry when the list has
    * shrunk.
    */
   public int dayIndex;
   public final String dayUnit;
   /**
    * Upper date bound. Together with minYear, minMonth and minDay it trims the months of the first
    * and last year and the days of the first and last month.
    */
   public int maxDay;
   public int maxHour;
   public int maxMinute;
   public int maxMonth;
   /**
    * Minute ceiling for hours other than the last one. It stays at 59, while maxMinute can be
    * lowered for the last hour.
    */
   public final int maxMinuteLimit;
   public int maxYear;
   public final ArrayList minutes;
   public int minDay;
   public int minHour;
   public int minMinute;
   public int minMonth;
   public int minYear;
   public final ArrayList months;
   public final String monthUnit;
   public final ArrayList years;
   public final String yearUnit;
   public int yearIndex;
   public int monthIndex;
   public final String hourUnit;
   public final String minuteUnit;
   public final ArrayList hours;
   /**
    * Hour and minute are tracked by string value. updateHours and updateMinutes reset them to the
    * first entry when the value drops out of the rebuilt list.
    */
   public String selectedHour;
   public String selectedMinute;
   // Date columns: 0 year/month/day, 1 year/month, 2 month/day
   public int mode;
   // -1 hides the hour and minute columns
   public int timeMode;
   // When false, rebuilding a list keeps the previously selected value
   public boolean ignoreDefault;
   /**
    * Set by setOnDateSelectListener as a DelegateA or DelegateB wrapper. onConfirm unwraps it
    * according to mode.
    */
   public Delegate callback;
   public ListenerHolder listener;

   /**
    * Mode -1 would leave no date column and is rejected. Every accepted mode starts with the full
    * 0-23 hour range but sets timeMode to -1, so the hour and minute columns stay hidden unless
    * timeMode is changed afterwards.
    */
   public DateTimePicker(Activity activity, int mode) {
      super(activity);
      this.years = new ArrayList();
      this.months = new ArrayList();
      this.days = new ArrayList();
      this.hours = new ArrayList();
      this.minutes = new ArrayList();
      this.yearUnit = "年";
      this.monthUnit = "月";
      this.dayUnit = "日";
      this.hourUnit = "时";
      this.minuteUnit = "分";
      this.yearIndex = 0;
      this.monthIndex = 0;
      this.dayIndex = 0;
      this.selectedHour = "";
      this.selectedMinute = "";
      this.mode = 0;
      this.timeMode = 3;
      this.minYear = 2010;
      this.minMonth = 1;
      this.minDay = 1;
      this.maxYear = 2020;
      this.maxMonth = 12;
      this.maxDay = 31;
      this.minMinute = 0;
      this.maxMinute = 59;
      this.maxMinuteLimit = 59;
      this.ignoreDefault = true;
      if (mode == -1) {
         throw new IllegalArgumentException("The modes are NONE at the same time");
      } else {
         this.mode = mode;
         this.minHour = 0;
         this.maxHour = 23;
         this.timeMode = -1;
      }
   }

   /**
    * Binary search under SortComparator, so the list must be in the order that comparator expects.
    * A value that is not found throws IllegalArgumentException instead of returning a negative
    * index.
    */
   public static int indexOfValue(ArrayList list, int value) {
      int index = Collections.binarySearch(list, value, new SortComparator(21));
      if (index >= 0) {
         return index;
      } else {
         throw new IllegalArgumentException(StringUtils.format(value, "Item[", "] out of range"));
      }
   }

   /**
    * An empty string gives 1. Otherwise one leading zero is stripped before parsing, so "08" gives
    * 8 and "00" gives 0. Non-numeric text throws NumberFormatException.
    */
   public static int parseNumber(String text) {
      if (text.isEmpty()) {
         return 1;
      } else {
         if (text.startsWith("0")) {
            text = text.substring(1);
         }

         return Integer.parseInt(text);
      }
   }

   /**
    * Empty lists are filled in dependency order: years, then months for the selected year, then
    * days for the selected year and month, then hours and minutes for the selected hour. Mode 2
    * has no year column, so its days are counted against the current calendar year.
    */
   @Override
   public final LinearLayout createContentView() {
      ArrayList years = this.years;
      int mode = this.mode;
      if ((mode == 0 || mode == 1) && years.size() == 0) {
         this.updateYears();
      }

      ArrayList months = this.months;
      if (mode != -1 && months.size() == 0) {
         this.updateMonths(TimeUtils2.parseTimeValue(this.selectedYear()));
      }

      ArrayList days = this.days;
      if ((mode == 0 || mode == 2) && days.size() == 0) {
         int year;
         if (mode == 0) {
            year = TimeUtils2.parseTimeValue(this.selectedYear());
         } else {
            year = Calendar.getInstance(Locale.CHINA).get(1);
         }

         this.updateDays(year, TimeUtils2.parseTimeValue(this.selectedMonth()));
      }

      ArrayList hours = this.hours;
      int timeMode = this.timeMode;
      if (timeMode != -1 && hours.size() == 0) {
         this.updateHours();
      }

      ArrayList minutes = this.minutes;
      if (timeMode != -1 && minutes.size() == 0) {
         this.updateMinutes(TimeUtils2.parseTimeValue(this.selectedHour));
      }

      // All five wheels are created so that each listener can hold the views to its right. Only
      // the columns that mode and timeMode allow are added to the row.
      LinearLayout layout = new LinearLayout(this.activity);
      layout.setOrientation(LinearLayout.HORIZONTAL);
      layout.setGravity(Gravity.CENTER);
      WheelView yearView = this.createWheelView();
      WheelView monthView = this.createWheelView();
      WheelView dayView = this.createWheelView();
      WheelView hourView = this.createWheelView();
      WheelView minuteView = this.createWheelView();
      if (mode == 0 || mode == 1) {
         // Width 0 with weight 1 splits the row evenly among the columns that are added.
         yearView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
         yearView.setItems(this.yearUnit, years, this.yearIndex);
         // The year listener holds every view to its right, so a year change can reach the month,
         // day, hour and minute columns.
         ViewHelper yearListener = new ViewHelper();
         yearListener.source = this;
         yearListener.host = monthView;
         yearListener.target = dayView;
         yearListener.holder = hourView;
         yearListener.data = minuteView;
         yearView.setOnItemSelectListener(yearListener);
         layout.addView(yearView);
      }

      if (mode != -1) {
         monthView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
         monthView.setItems(this.monthUnit, months, this.monthIndex);
         PickerActionCallback monthListener = new PickerActionCallback();
         monthListener.quaternary = this;
         monthListener.primary = dayView;
         monthListener.secondary = hourView;
         monthListener.tertiary = minuteView;
         monthView.setOnItemSelectListener(monthListener);
         layout.addView(monthView);
      }

      if (mode == 0 || mode == 2) {
         dayView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
         dayView.setItems(this.dayUnit, days, this.dayIndex);
         dayView.setOnItemSelectListener(new CodecWrapper(this, hourView, minuteView));
         layout.addView(dayView);
      }

      if (timeMode != -1) {
         hourView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
         // Hour and minute wheels select by matching selectedHour and selectedMinute. The date
         // wheels select by index instead.
         hourView.setItemsAndSelect(this.selectedHour, hours);
         hourView.unit = this.hourUnit;
         hourView.cycleDisable = false;
         hourView.setOnItemSelectListener(new OssUploadCallback(21, this, minuteView, false));
         layout.addView(hourView);
         minuteView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
         minuteView.setItemsAndSelect(this.selectedMinute, minutes);
         minuteView.unit = this.minuteUnit;
         minuteView.cycleDisable = false;
         minuteView.setOnItemSelectListener(new MultiHandler(this, 25));
         layout.addView(minuteView);
      }

      return layout;
   }

   @Override
   public final void onConfirm() {
      if (this.callback != null) {
         String year = this.selectedYear();
         String month = this.selectedMonth();
         String day = this.selectedDay();
         int mode = this.mode;
         if (mode == -1) {
            this.callback.getClass();
            throw new ClassCastException();
         }

         if (mode == 0) {
            ((Reporter) ((DelegateA) this.callback).callback).report(year, month, day);
            return;
         }

         if (mode == 1) {
            CallbackHolder holder = (CallbackHolder) ((DelegateB) this.callback).callback;
            // Variants 0, 1 and 2 each map to a fixed activity type. Any other variant is cast to
            // InviteWithDrawListActivity.
            switch (holder.variant) {
               case 0: {
                  Integer.parseInt(year);
                  // Example: month "03" parses to 3, which is below 10, so a "0" is appended after
                  // the year unit, giving year + "年" + "03" + "月".
                  int monthValue = Integer.parseInt(month);
                  String yearText = FragmentHelpers.concatStrings(year, "年");
                  String title = (monthValue < 10 ? FragmentHelpers.concatStrings(yearText, "0") : yearText) + monthValue + "月";
                  MyGiftDetailActivity target = (MyGiftDetailActivity) holder.activity;
                  ((TextView) target.binding.dateView).setText(title);
                  target.loadData("refresh");
                  break;
               }
               case 1: {
                  Integer.parseInt(year);
                  int monthValue = Integer.parseInt(month);
                  String yearText = FragmentHelpers.concatStrings(year, "年");
                  String title = (monthValue < 10 ? FragmentHelpers.concatStrings(yearText, "0") : yearText) + monthValue + "月";
                  AccountDetailActivity target = (AccountDetailActivity) holder.activity;
                  ((TextView) target.binding.dateView).setText(title);
                  target.loadData("refresh");
                  break;
               }
               case 2: {
                  Integer.parseInt(year);
                  int monthValue = Integer.parseInt(month);
                  String yearText = FragmentHelpers.concatStrings(year, "年");
                  String title = (monthValue < 10 ? FragmentHelpers.concatStrings(yearText, "0") : yearText) + monthValue + "月";
                  InviteDetailActivity target = (InviteDetailActivity) holder.activity;
                  ((TextView) target.binding.dateView).setText(title);
                  // This activity reloads through loadMonthData, while the other variants use
                  // loadData.
                  target.loadMonthData("refresh");
                  break;
               }
               default: {
                  Integer.parseInt(year);
                  int monthValue = Integer.parseInt(month);
                  String yearText = FragmentHelpers.concatStrings(year, "年");
                  String title = (monthValue < 10 ? FragmentHelpers.concatStrings(yearText, "0") : yearText) + monthValue + "月";
                  InviteWithDrawListActivity target = (InviteWithDrawListActivity) holder.activity;
                  ((TextView) target.binding.dateView).setText(title);
                  target.loadData("refresh");
                  break;
               }
            }
            return;
         }

         if (mode == 2) {
            this.callback.getClass();
            throw new ClassCastException();
         }
      }
   }

   /**
    * The meaning of the two arguments depends on mode. In mode 2 they are month and day within the
    * current year; in mode 1 they are year and month. Other modes only reset the time. The lists
    * are rebuilt before indexOfValue so that the lookup runs against the new bounds.
    */
   public final void setSelectedYearMonth(int first, int second) {
      // months is final and refilled in place by updateMonths, so this reference still sees the
      // new entries.
      ArrayList months = this.months;
      int mode = this.mode;
      if (mode == 2) {
         // Pinning minYear and maxYear to the current year makes updateMonths take its single-year
         // branch between minMonth and maxMonth.
         int year = Calendar.getInstance(Locale.CHINA).get(1);
         this.minYear = year;
         this.maxYear = year;
         this.updateMonths(year);
         this.updateDays(year, first);
         this.monthIndex = indexOfValue(months, first);
         this.dayIndex = indexOfValue(this.days, second);
      } else if (mode == 1) {
         this.updateMonths(first);
         this.yearIndex = indexOfValue(this.years, first);
         this.monthIndex = indexOfValue(months, second);
      }

      // When the time columns are shown, hour and minute both reset to padTwoDigits(0).
      if (this.timeMode != -1) {
         this.selectedHour = TimeUtils2.padTwoDigits(0);
         this.selectedMinute = TimeUtils2.padTwoDigits(0);
      }

   }

   /**
    * Only the year list is rebuilt here. Months and days keep their old entries until another
    * update runs, or until createContentView finds them empty.
    */
   public final void setMaxDate(int year, int month, int day) {
      if (this.mode != -1) {
         this.maxYear = year;
         this.maxMonth = month;
         this.maxDay = day;
         this.updateYears();
      } else {
         throw new IllegalArgumentException("Date mode invalid");
      }
   }

   /**
    * Moving the lower bound also resets minMonth and minDay to 1, so the first year starts at its
    * first day.
    */
   public final void setMinYear(int year) {
      if (this.mode != -1) {
         this.minYear = year;
         this.minMonth = 1;
         this.minDay = 1;
         this.updateYears();
      } else {
         throw new IllegalArgumentException("Date mode invalid");
      }
   }

   /**
    * Only Reporter and CallbackHolder are recognised. Any other listener leaves the current
    * callback in place.
    */
   public final void setOnDateSelectListener(ActionCallback callback) {
      if (callback instanceof Reporter) {
         this.callback = new DelegateA(callback);
         return;
      }

      if (callback instanceof CallbackHolder) {
         this.callback = new DelegateB(callback);
      }

   }

   /**
    * Valid only in mode 0. Months and days are rebuilt for the given year and month first, because
    * the index lookups search those rebuilt lists. The hour range is then set from the date.
    */
   public final void setSelectedDate(int year, int month, int day) {
      if (this.mode == 0) {
         this.updateMonths(year);
         this.updateDays(year, month);
         this.yearIndex = indexOfValue(this.years, year);
         this.monthIndex = indexOfValue(this.months, month);
         this.dayIndex = indexOfValue(this.days, day);
         if (this.timeMode != -1) {
            this.selectedHour = TimeUtils2.padTwoDigits(0);
            this.selectedMinute = TimeUtils2.padTwoDigits(0);
         }

         this.updateTimeRange(year, month, day);
      } else {
         throw new IllegalArgumentException("Date mode invalid");
      }
   }

   /**
    * Returns the day string at dayIndex. An index past the end is first clamped to the last entry
    * and stored. An empty list makes the index -1, and get then throws IndexOutOfBoundsException.
    * Modes without a day column return an empty string.
    */
   public final String selectedDay() {
      int mode = this.mode;
      if (mode == 0 || mode == 2) {
         ArrayList days = this.days;
         if (days.size() <= this.dayIndex) {
            this.dayIndex = days.size() - 1;
         }

         return (String) days.get(this.dayIndex);
      } else {
         return "";
      }
   }

   /**
    * Same clamping as selectedDay, applied to monthIndex. Mode -1 returns an empty string.
    */
   public final String selectedMonth() {
      if (this.mode != -1) {
         ArrayList months = this.months;
         if (months.size() <= this.monthIndex) {
            this.monthIndex = months.size() - 1;
         }

         return (String) months.get(this.monthIndex);
      } else {
         return "";
      }
   }

   /**
    * Same clamping, applied to yearIndex. Mode 2 has no year column and returns an empty string.
    */
   public final String selectedYear() {
      int mode = this.mode;
      if (mode == 0 || mode == 1) {
         ArrayList years = this.years;
         if (years.size() <= this.yearIndex) {
            this.yearIndex = years.size() - 1;
         }

         return (String) years.get(this.yearIndex);
      } else {
         return "";
      }
   }

   /**
    * The day count comes from the month number as text. Months in the first array have 31 days and
    * those in the second have 30. Anything else, including 2, falls to the February rule.
    */
   public final void updateDays(int year, int month) {
      int flag = TimeUtils2.NONE;
      String[] longMonths = new String[]{"1", "3", "5", "7", "8", "10", "12"};
      String[] shortMonths = new String[]{"4", "6", "9", "11"};
      List longMonthList = Arrays.asList(longMonths);
      List shortMonthList = Arrays.asList(shortMonths);
      int daysInMonth;
      if (longMonthList.contains(String.valueOf(month))) {
         daysInMonth = 31;
      } else if (shortMonthList.contains(String.valueOf(month))) {
         daysInMonth = 30;
      } else {
         daysInMonth = 29;
         // Gives 28 for a positive year not divisible by 4, or divisible by 100 but not by 400.
         // Years divisible by 400, years divisible by 4 but not by 100, and non-positive years
         // keep 29.
         if (year > 0 && (year % 4 != 0 || year % 100 == 0) && year % 400 != 0) {
            daysInMonth = 28;
         }
      }

      String previous;
      // To keep the selection, dayIndex is clamped to the new month length and the day at that
      // position in the old list is remembered. If the old list is too short, today's day of month
      // is used. Example: "31" at index 30 of a list starting at day 1, moving to a 30-day month,
      // clamps to index 29, remembers "30" and finds it again at index 29.
      if (!this.ignoreDefault) {
         if (this.dayIndex >= daysInMonth) {
            this.dayIndex = daysInMonth - 1;
         }

         if (this.days.size() > this.dayIndex) {
            previous = (String) this.days.get(this.dayIndex);
         } else {
            previous = TimeUtils2.padTwoDigits(Calendar.getInstance().get(5));
         }
      } else {
         previous = "";
      }

      ArrayList days = this.days;
      days.clear();
      int minYear = this.minYear;
      // The bounds trim only their own year and month. When both fall in the same month, the list
      // runs minDay to maxDay. The first month starts at minDay, the last month ends at maxDay,
      // and every other month runs from 1 to its length.
      if (year == minYear && month == this.minMonth && year == this.maxYear && month == this.maxMonth) {
         for (int day = this.minDay; day <= this.maxDay; ++day) {
            days.add(TimeUtils2.padTwoDigits(day));
         }
      } else if (year == minYear && month == this.minMonth) {
         for (int day = this.minDay; day <= daysInMonth; ++day) {
            days.add(TimeUtils2.padTwoDigits(day));
         }
      } else if (year == this.maxYear && month == this.maxMonth) {
         for (int day = 1; day <= this.maxDay; ++day) {
            days.add(TimeUtils2.padTwoDigits(day));
         }
      } else {
         for (int day = 1; day <= daysInMonth; ++day) {
            days.add(TimeUtils2.padTwoDigits(day));
         }
      }

      // The remembered string is looked up in the new list. If it is gone, the first day is
      // selected.
      if (!this.ignoreDefault) {
         int index = days.indexOf(previous);
         if (index == -1) {
            index = 0;
         }

         this.dayIndex = index;
      }

   }

   /**
    * Lists each hour from minHour to maxHour and falls back to the first hour when the selected
    * one is missing. If minHour is above maxHour, the list stays empty and get(0) throws.
    */
   public final void updateHours() {
      ArrayList hours = this.hours;
      hours.clear();

      for (int hour = this.minHour; hour <= this.maxHour; ++hour) {
         hours.add(TimeUtils2.padTwoDigits(hour));
      }

      if (hours.indexOf(this.selectedHour) == -1) {
         this.selectedHour = (String) hours.get(0);
      }

   }

   /**
    * The hour argument chooses the minute bounds. A single-hour range runs minMinute to maxMinute.
    * The first hour starts at minMinute, the last hour ends at maxMinute, and other hours run 0 to
    * maxMinuteLimit.
    */
   public final void updateMinutes(int hour) {
      ArrayList minutes = this.minutes;
      minutes.clear();
      int minHour = this.minHour;
      int maxHour = this.maxHour;
      if (minHour == maxHour) {
         int minMinute = this.minMinute;
         int maxMinute = this.maxMinute;
         // Inverted bounds are swapped and stored back into the fields, so the ascending loop does
         // not produce an empty list.
         if (minMinute > maxMinute) {
            this.minMinute = maxMinute;
            this.maxMinute = minMinute;
         }

         for (int minute = this.minMinute; minute <= this.maxMinute; ++minute) {
            minutes.add(TimeUtils2.padTwoDigits(minute));
         }
      } else if (hour == minHour) {
         for (int minute = this.minMinute; minute <= this.maxMinuteLimit; ++minute) {
            minutes.add(TimeUtils2.padTwoDigits(minute));
         }
      } else if (hour == maxHour) {
         for (int minute = 0; minute <= this.maxMinute; ++minute) {
            minutes.add(TimeUtils2.padTwoDigits(minute));
         }
      } else {
         for (int minute = 0; minute <= this.maxMinuteLimit; ++minute) {
            minutes.add(TimeUtils2.padTwoDigits(minute));
         }
      }

      // As with hours, a selected minute outside the new list falls back to the first entry.
      if (minutes.indexOf(this.selectedMinute) == -1) {
         this.selectedMinute = (String) minutes.get(0);
      }

   }

   /**
    * Remembers the selected month string, or the current month when the old list is too short.
    * Calendar months count from 0, hence the +1.
    */
   public final void updateMonths(int year) {
      String previous;
      if (!this.ignoreDefault) {
         ArrayList months = this.months;
         if (months.size() > this.monthIndex) {
            previous = (String) months.get(this.monthIndex);
         } else {
            previous = TimeUtils2.padTwoDigits(Calendar.getInstance().get(2) + 1);
         }
      } else {
         previous = "";
      }

      // The list is cleared before the range check, so an out-of-range minMonth or maxMonth leaves
      // it empty when the exception is thrown.
      this.months.clear();
      int minMonth = this.minMonth;
      if (minMonth >= 1) {
         int maxMonth = this.maxMonth;
         if (maxMonth >= 1 && minMonth <= 12 && maxMonth <= 12) {
            int minYear = this.minYear;
            int maxYear = this.maxYear;
            // In the single-year branch the year argument is not consulted. If minMonth is above
            // maxMonth the months run downward, for example 11 down to 3.
            if (minYear == maxYear) {
               if (minMonth > maxMonth) {
                  for (int month = minMonth; month >= this.maxMonth; --month) {
                     this.months.add(TimeUtils2.padTwoDigits(month));
                  }
               } else {
                  for (int month = minMonth; month <= this.maxMonth; ++month) {
                     this.months.add(TimeUtils2.padTwoDigits(month));
                  }
               }
            } else if (year == minYear) {
               for (int month = minMonth; month <= 12; ++month) {
                  this.months.add(TimeUtils2.padTwoDigits(month));
               }
            } else if (year == maxYear) {
               for (int month = 1; month <= this.maxMonth; ++month) {
                  this.months.add(TimeUtils2.padTwoDigits(month));
               }
            } else {
               for (int month = 1; month <= 12; ++month) {
                  this.months.add(TimeUtils2.padTwoDigits(month));
               }
            }

            // Restores the remembered month by string, or selects the first entry when it no
            // longer appears.
            if (!this.ignoreDefault) {
               int index = this.months.indexOf(previous);
               if (index == -1) {
                  index = 0;
               }

               this.monthIndex = index;
            }

            return;
         }
      }

      throw new IllegalArgumentException("Month out of range [1-12]");
   }

   /**
    * Only a date equal to maxYear, maxMonth and maxDay changes the hour ceiling, to 0 with
    * maxMinute at maxMinuteLimit. Any other date gets hours 0-23 and minutes 0-59. Only the hour
    * list is rebuilt here; the minutes keep their old list until updateMinutes runs.
    */
   public final void updateTimeRange(int year, int month, int day) {
      if (year == this.minYear && month == this.minMonth && day == this.minDay) {
         this.minHour = 0;
         this.minMinute = 0;
      } else {
         this.minHour = 0;
         this.minMinute = 0;
      }

      if (year == this.maxYear && month == this.maxMonth && day == this.maxDay) {
         this.maxHour = 0;
         this.maxMinute = this.maxMinuteLimit;
      } else {
         this.maxHour = 23;
         this.maxMinute = 59;
      }

      this.updateHours();
   }

   /**
    * Lists years as plain strings from minYear to maxYear. The list is ascending, descending when
    * minYear is larger, or a single entry when the two are equal.
    */
   public final void updateYears() {
      ArrayList years = this.years;
      years.clear();
      int minYear = this.minYear;
      int maxYear = this.maxYear;
      if (minYear == maxYear) {
         years.add(String.valueOf(minYear));
      } else if (minYear < maxYear) {
         for (int year = minYear; year <= this.maxYear; ++year) {
            years.add(String.valueOf(year));
         }
      } else {
         for (int year = minYear; year >= this.maxYear; --year) {
            years.add(String.valueOf(year));
         }
      }

      // When keeping defaults, the year column points at the current year, matched against the
      // string that padTwoDigits produces. No match selects the first entry. With ignoreDefault
      // true, yearIndex keeps its old value.
      if (!this.ignoreDefault) {
         int mode = this.mode;
         if (mode == 0 || mode == 1) {
            int index = years.indexOf(TimeUtils2.padTwoDigits(Calendar.getInstance().get(1)));
            if (index == -1) {
               this.yearIndex = 0;
            } else {
               this.yearIndex = index;
            }
         }
      }
   }
}
