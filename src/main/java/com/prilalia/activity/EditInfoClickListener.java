/*
 * Handles clicks on EditInfoActivity's profile-editing screen, with mode choosing which control a
 * listener serves. Most modes open a picker or dialog seeded from the text the activity's binding
 * shows, and hand the choice to a separate callback object bound to the same activity. Other modes
 * call activity methods directly to save, submit, close or open another editor. The option pickers
 * take their lists from activity.editInfo and do nothing until it is loaded with a non-empty list;
 * the height and weight lists are built here.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;

import app.dialog.CityPickerDialog;
import app.dialog.SocialAppDialog;
import app.picker.DateTimePicker;
import app.picker.SingleWheelPicker;
import com.dx.prilalia.model.EditAvatar;
import com.dx.prilalia.model.EditInfo;
import com.dx.prilalia.util.TempDataUtil;
import text.StringJoiner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class EditInfoClickListener implements View.OnClickListener {

    /**
     * Values 0 to 16 select specific controls; any other value opens the hometown picker in the
     * default branch.
     */
    public final int mode;
    public final EditInfoActivity activity;

    public EditInfoClickListener(EditInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Each branch returns, so exactly one control's action runs per click.
     */
    @Override
    public final void onClick(View view) {
        EditInfoActivity activity = this.activity;
        
        switch (this.mode) {
            case 0: {
                int DEFAULT_VALUE = EditInfoActivity.NO_RESULT;
                activity.openVoiceSignature();
                return;
            }
            case 1: {
                // The first avatar whose url activity.isNull accepts sends the form through
                // submitInfo and ends the click. saveInfo(true) runs only when no avatar matches,
                // including when avatars is empty.
                for (EditAvatar avatar : activity.avatars) {
                    if (activity.isNull(avatar.geturl())) {
                        activity.submitInfo();
                        return;
                    }
                }
                activity.saveInfo(true);
                return;
            }
            case 2: {
                int DEFAULT_VALUE2 = EditInfoActivity.NO_RESULT;
                // The dialog is shown without arguments and the app list travels in the shared
                // TempDataUtil instance, so it is stored before show().
                TempDataUtil.instance().rankList = activity.thirdApps;
                new SocialAppDialog().show(activity.getSupportFragmentManager(), "ThirdAppEditDialog");
                return;
            }
            case 3: {
                int DEFAULT_VALUE3 = EditInfoActivity.NO_RESULT;
                // This branch calls only finish; nothing is saved here.
                activity.finish();
                return;
            }
            case 4: {
                EditInfoActivity.openNameEditor(activity);
                return;
            }
            case 5: {
                EditInfoActivity.openIntroductionEditor(activity);
                return;
            }
            case 6: {
                EditInfoActivity.showPhotoRules(activity);
                return;
            }
            case 7: {
                EditInfo editInfo = activity.editInfo;
                // With editInfo unloaded or no education options, the click does nothing.
                if (editInfo != null && !EditInfoActivity.isEmptyArray(editInfo.getEducationOptions())) {
                    String currentText = activity.binding.educationText.getText().toString();
                    ArrayList options = new ArrayList<>();
                    String[] educationOptions = activity.editInfo.getEducationOptions();
                    int index = 0;
                    // Starts at 1, so text matching no option opens the wheel on the second entry;
                    // with duplicates the last match wins. Example: options A, B, C with text "C"
                    // gives 2, and empty text gives 1.
                    int selectedIdx = 1;
                    for (String option : educationOptions) {
                        options.add(option);
                        if (option.equals(currentText)) {
                            selectedIdx = index;
                        }
                        index++;
                    }

                    SingleWheelPicker picker = new SingleWheelPicker(activity, options);
                    picker.backgroundColor = 0;
                    picker.enableOutsideCancel();
                    picker.setSelectedIndex(selectedIdx);
                    picker.setTitle("选择你的学历");
                    // Mode 1 of EditInfoTextCallback takes the education choice; the car picker
                    // uses mode 0 of the same type.
                    picker.itemSelectListener = new EditInfoTextCallback(activity, 1);
                    picker.applyWindowAnimation();
                    picker.show();
                }
                return;
            }
            case 8: {
                int DEFAULT_VALUE4 = EditInfoActivity.NO_RESULT;
                Calendar cal = Calendar.getInstance();
                // MONTH is zero-based, hence the +1.
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DateTimePicker dateTimePicker = new DateTimePicker(activity, 0);
                dateTimePicker.setTitle("选择你的生日");
                dateTimePicker.setMinYear(1900);
                // Choices run from 1900 up to today, and the same year, month and day go to the
                // EditInfoDateCallback below.
                dateTimePicker.setMaxDate(year, month, day);
                dateTimePicker.backgroundColor = 0;

                String currentText = activity.binding.birthdayText.getText().toString();
                if (!activity.isNull(currentText)) {
                    // The shown date uses slashes, so "1995/07/04" becomes "1995-07-04" and
                    // preselects 1995, 7, 4. SimpleDateFormat is lenient by default, so
                    // "1995-13-01" parses as January 1996 instead of failing.
                    String fixedDate = currentText.replace("/", "-");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = dateFormat.parse(fixedDate);
                        Calendar dateCal = Calendar.getInstance();
                        dateCal.setTime(date);
                        dateTimePicker.setSelectedDate(dateCal.get(Calendar.YEAR), dateCal.get(Calendar.MONTH) + 1, dateCal.get(Calendar.DAY_OF_MONTH));
                    } catch (ParseException e) {
                        // Unparseable text here, and empty text below, both start the wheel at 1
                        // January 2000.
                        dateTimePicker.setSelectedDate(2000, 1, 1);
                    }
                } else {
                    dateTimePicker.setSelectedDate(2000, 1, 1);
                }

                dateTimePicker.ignoreDefault = false;
                dateTimePicker.setOnDateSelectListener(new EditInfoDateCallback(activity, year, month, day));
                dateTimePicker.applyWindowAnimation();
                dateTimePicker.show();
                return;
            }
            case 9: {
                EditInfoActivity.openTagSelection(activity);
                return;
            }
            case 10: {
                int DEFAULT_VALUE5 = EditInfoActivity.NO_RESULT;
                CityPickerDialog cityDialog = new CityPickerDialog();
                cityDialog.listener = new EditInfoCityCallback(activity);

                String currentText = activity.binding.cityText.getText().toString();
                if (!activity.isNull(currentText)) {
                    // With empty city text the keyword is left unset.
                    cityDialog.keyword = currentText;
                }

                cityDialog.show(activity.getSupportFragmentManager(), "CitySelDialogFragment");
                return;
            }
            case 11: {
                int DEFAULT_VALUE6 = EditInfoActivity.NO_RESULT;
                // Index 0 is the below-150 label, 150 to 200 take indices 1 to 51 (150cm at 1,
                // 170cm at 21), and the above-200 label sits at 52, giving 53 entries.
                ArrayList children3 = StringJoiner.listOf("150cm以下");
                for (int height = 150; height <= 200; height++) {
                    children3.add(height + "cm");
                }
                children3.add("200cm以上");

                SingleWheelPicker wheelPicker = new SingleWheelPicker(activity, children3);
                String currentText = activity.binding.heightText.getText().toString();
                Iterator iterator = children3.iterator();
                int idx = 0;
                boolean found = false;
                while (iterator.hasNext()) {
                    // The search stops at the first exact match; for example, "175cm" gives idx
                    // 26.
                    if (((String) iterator.next()).equals(currentText)) {
                        found = true;
                        break;
                    }
                    idx++;
                }
                // Falls back to 170cm when the current height is not in the list
                int selectedIdx = !found ? 21 : idx;
                wheelPicker.backgroundColor = 0;
                wheelPicker.enableOutsideCancel();
                wheelPicker.setSelectedIndex(selectedIdx);
                wheelPicker.setTitle("选择你的身高");
                // This is the same EditInfoCityCallback type that the mode 10 city dialog uses.
                wheelPicker.itemSelectListener = new EditInfoCityCallback(activity);
                wheelPicker.applyWindowAnimation();
                wheelPicker.show();
                return;
            }
            case 12: {
                int DEFAULT_VALUE7 = EditInfoActivity.NO_RESULT;
                ArrayList children4 = StringJoiner.listOf("40kg以下");
                // Index 0 is the below-40 label, 41 to 100 take indices 1 to 60 (60kg at 20), and
                // the above-100 label is at 61. "40kg" itself has no entry, so that text falls
                // back like any unknown one.
                for (int kg = 41; kg <= 100; kg++) {
                    children4.add(kg + "kg");
                }
                children4.add("100kg以上");

                SingleWheelPicker wheelPicker2 = new SingleWheelPicker(activity, children4);
                String currentText = activity.binding.weightText.getText().toString();
                Iterator iterator2 = children4.iterator();
                int idx = 0;
                boolean found = false;
                while (iterator2.hasNext()) {
                    // For example, "55kg" is found at idx 15.
                    if (((String) iterator2.next()).equals(currentText)) {
                        found = true;
                        break;
                    }
                    idx++;
                }
                // Falls back to 60kg when the current weight is not in the list
                int selectedIdx = !found ? 20 : idx;
                wheelPicker2.backgroundColor = 0;
                wheelPicker2.enableOutsideCancel();
                wheelPicker2.setSelectedIndex(selectedIdx);
                wheelPicker2.setTitle("选择你的体重");
                // This is the same EditInfoFieldCallback type as the hometown dialog in the
                // default branch.
                wheelPicker2.itemSelectListener = new EditInfoFieldCallback(activity);
                wheelPicker2.applyWindowAnimation();
                wheelPicker2.show();
                return;
            }
            case 13: {
                EditInfo editInfo2 = activity.editInfo;
                // The career, property, car and income pickers repeat the education pattern. Each
                // is shown only with loaded, non-empty options, and opens at index 1 on no match
                // or the last match otherwise. They differ only in the options getter, the binding
                // text read, the title and the listener.
                if (editInfo2 != null && !EditInfoActivity.isEmptyArray(editInfo2.getCreerOptions())) {
                    String currentText = activity.binding.careerText.getText().toString();
                    ArrayList options = new ArrayList<>();
                    String[] creerOptions = activity.editInfo.getCreerOptions();
                    int index2 = 0;
                    int selectedIdx = 1;
                    for (String option : creerOptions) {
                        options.add(option);
                        if (option.equals(currentText)) {
                            selectedIdx = index2;
                        }
                        index2++;
                    }

                    SingleWheelPicker picker2 = new SingleWheelPicker(activity, options);
                    picker2.backgroundColor = 0;
                    picker2.enableOutsideCancel();
                    picker2.setSelectedIndex(selectedIdx);
                    picker2.setTitle("选择你的职业");
                    picker2.itemSelectListener = new ConversationClickListener2(activity);
                    picker2.applyWindowAnimation();
                    picker2.show();
                }
                return;
            }
            case 14: {
                EditInfo editInfo3 = activity.editInfo;
                if (editInfo3 != null && !EditInfoActivity.isEmptyArray(editInfo3.getPropertyOptions())) {
                    String currentText = activity.binding.propertyText.getText().toString();
                    ArrayList options = new ArrayList<>();
                    String[] propertyOptions = activity.editInfo.getPropertyOptions();
                    int index3 = 0;
                    int selectedIdx = 1;
                    for (String option : propertyOptions) {
                        options.add(option);
                        if (option.equals(currentText)) {
                            selectedIdx = index3;
                        }
                        index3++;
                    }

                    SingleWheelPicker picker3 = new SingleWheelPicker(activity, options);
                    picker3.backgroundColor = 0;
                    picker3.enableOutsideCancel();
                    picker3.setSelectedIndex(selectedIdx);
                    picker3.setTitle("选择购房情况");
                    picker3.itemSelectListener = new EditInfoCallback(activity);
                    picker3.applyWindowAnimation();
                    picker3.show();
                }
                return;
            }
            case 15: {
                EditInfo editInfo4 = activity.editInfo;
                if (editInfo4 != null && !EditInfoActivity.isEmptyArray(editInfo4.getCarOptions())) {
                    String currentText = activity.binding.carText.getText().toString();
                    ArrayList options = new ArrayList<>();
                    String[] carOptions = activity.editInfo.getCarOptions();
                    int index4 = 0;
                    int selectedIdx = 1;
                    for (String option : carOptions) {
                        options.add(option);
                        if (option.equals(currentText)) {
                            selectedIdx = index4;
                        }
                        index4++;
                    }

                    SingleWheelPicker picker4 = new SingleWheelPicker(activity, options);
                    picker4.backgroundColor = 0;
                    picker4.enableOutsideCancel();
                    picker4.setSelectedIndex(selectedIdx);
                    picker4.setTitle("选择购车情况");
                    picker4.itemSelectListener = new EditInfoTextCallback(activity, 0);
                    picker4.applyWindowAnimation();
                    picker4.show();
                }
                return;
            }
            case 16: {
                EditInfo editInfo5 = activity.editInfo;
                if (editInfo5 != null && !EditInfoActivity.isEmptyArray(editInfo5.getAnnualIncomeOptions())) {
                    String currentText = activity.binding.incomeText.getText().toString();
                    ArrayList options = new ArrayList<>();
                    String[] annualIncomeOptions = activity.editInfo.getAnnualIncomeOptions();
                    int index5 = 0;
                    int selectedIdx = 1;
                    for (String option : annualIncomeOptions) {
                        options.add(option);
                        if (option.equals(currentText)) {
                            selectedIdx = index5;
                        }
                        index5++;
                    }

                    SingleWheelPicker picker5 = new SingleWheelPicker(activity, options);
                    picker5.backgroundColor = 0;
                    picker5.enableOutsideCancel();
                    picker5.setSelectedIndex(selectedIdx);
                    picker5.setTitle("选择你的月收入");
                    picker5.itemSelectListener = new EditInfoHolder(activity);
                    picker5.applyWindowAnimation();
                    picker5.show();
                }
                return;
            }
            default: {
                int DEFAULT_VALUE8 = EditInfoActivity.NO_RESULT;
                CityPickerDialog cityDialog = new CityPickerDialog();
                Bundle args = new Bundle();
                // Only the hometown dialog gets a "title" argument; both city dialogs are shown
                // under the tag "CitySelDialogFragment".
                args.putString("title", "选择家乡");
                cityDialog.setArguments(args);
                // Unlike mode 10, which uses EditInfoCityCallback, the hometown choice goes to an
                // EditInfoFieldCallback.
                cityDialog.listener = new EditInfoFieldCallback(activity);

                String currentText = activity.binding.hometownText.getText().toString();
                if (!activity.isNull(currentText)) {
                    cityDialog.keyword = currentText;
                }

                cityDialog.show(activity.getSupportFragmentManager(), "CitySelDialogFragment");
                return;
            }
        }
    }
}
