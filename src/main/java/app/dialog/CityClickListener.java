/*
 * Handles taps in a two-level city picker, with type 0 for rows of the first-level list and any
 * other type for rows of the second. Each tap reads the row position from the tapped view's tag,
 * marks that row on the matching adapter and updates the header texts in the dialog's binding. A
 * first-level tap either reports a city with no sub-entries on its own and closes the dialog, or
 * loads that city's sub-entries into the dialog's items list for the second level. A second-level
 * tap reports the parent at the dialog's stored selectedIndex with the chosen entry, so it relies
 * on a first-level tap having come first.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.dx.prilalia.model.City;

public final class CityClickListener implements View.OnClickListener {
    /**
     * 0 means first level; every other value takes the second-level branch.
     */
    public final int type;
    public final CityPickerDialog dialog;

    public CityClickListener(CityPickerDialog cityPickerDialog, int type) {
        this.type = type;
        this.dialog = cityPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        int iIntValue;
        switch (this.type) {
            case 0:
                // First level picked: show its name and load its sub-entries
                CityPickerDialog cityPickerDialog = this.dialog;
                // The tag must be an Integer; a null tag fails on unboxing and any other type
                // fails the cast.
                iIntValue = ((Integer) view.getTag()).intValue();
                cityPickerDialog.cityAdapter.selectedIndex = Integer.valueOf(iIntValue);
                cityPickerDialog.cityAdapter.notifyDataSetChanged();
                // Stored on the dialog so a later second-level tap can report the parent city.
                cityPickerDialog.selectedIndex = iIntValue;
                ((TextView) cityPickerDialog.binding.firstLevelText).setText(((City) cityPickerDialog.cities.get(cityPickerDialog.selectedIndex)).getName());
                ((TextView) cityPickerDialog.binding.firstLevelText).setTextColor(-7697782);
                ((TextView) cityPickerDialog.binding.secondLevelText).setText("请选择");
                ((TextView) cityPickerDialog.binding.secondLevelText).setTextColor(-13421773);
                // With no sub-entries there is no second level to pick, so the listener gets null
                // as the second city and the dialog closes before items is touched.
                if (cityPickerDialog.isListEmpty2(((City) cityPickerDialog.cities.get(cityPickerDialog.selectedIndex)).getSub())) {
                    OnCitySelectedListener onCitySelectedListener = cityPickerDialog.listener;
                    if (onCitySelectedListener != null) {
                        onCitySelectedListener.onCitySelected((City) cityPickerDialog.cities.get(cityPickerDialog.selectedIndex), null);
                    }
                    cityPickerDialog.dismiss();
                    break;
                }
                // Clearing before addAll replaces the previous city's entries rather than
                // appending to them.
                cityPickerDialog.items.clear();
                cityPickerDialog.items.addAll(((City) cityPickerDialog.cities.get(iIntValue)).getSub());
                cityPickerDialog.refreshSearchAdapter();
                break;
            default:
                // Second level picked: report both levels and close
                CityPickerDialog cityPickerDialog2 = this.dialog;
                iIntValue = ((Integer) view.getTag()).intValue();
                cityPickerDialog2.searchAdapter.selectedIndex = Integer.valueOf(iIntValue);
                cityPickerDialog2.searchAdapter.notifyDataSetChanged();
                City city = (City) cityPickerDialog2.items.get(iIntValue);
                ((TextView) cityPickerDialog2.binding.secondLevelText).setText(city.getName());
                OnCitySelectedListener onCitySelectedListener2 = cityPickerDialog2.listener;
                if (onCitySelectedListener2 != null) {
                    onCitySelectedListener2.onCitySelected((City) cityPickerDialog2.cities.get(cityPickerDialog2.selectedIndex), city);
                }
                cityPickerDialog2.dismiss();
                break;
        }
    }
}
