/*
 * Takes picker results for EditInfoActivity. A city choice fills the residence field and a plain
 * item choice fills the first pick field. Each path then applies a fixed text color and saves with
 * saveInfo(false).
 */
package com.prilalia.activity;

import com.dx.prilalia.model.City;

import app.dialog.OnCitySelectedListener;
import app.picker.ItemSelectListener;
import app.util4.Mappings;

public final class EditInfoCityCallback implements OnCitySelectedListener, ItemSelectListener {
    public final EditInfoActivity activity;

    @Override  //OnCitySelectedListener.onCitySelected()
    public void onCitySelected(City city, City area) {
        EditInfoActivity activity = this.activity;
        // The area name is used over the city name. If both are null the text stays as it was, but
        // the color change and the save still run.
        if (area != null) {
            activity.binding.residenceText.setText(area.getName());
        } else if (city != null) {
            activity.binding.residenceText.setText(city.getName());
        }

        activity.binding.residenceText.setTextColor(-7697782);
        activity.saveInfo(false);
    }

    @Override  //ItemSelectListener.onItemSelected()
    public void onItemSelected(Object item) {
        String value = (String) item;
        String message = Mappings.concatTwo(" item =", value);
        int noResult = EditInfoActivity.NO_RESULT;
        EditInfoActivity activity = this.activity;
        activity.log_w(message);
        // The item is cast to String first, so a picker that hands over any other type throws
        // before the field is touched.
        activity.binding.firstPickText.setText(value);
        activity.binding.firstPickText.setTextColor(-7697782);
        activity.saveInfo(false);
    }

    public EditInfoCityCallback(EditInfoActivity activity) {
        this.activity = activity;
    }
}
