/*
 * Drives a two-level city picker in which tapping a province fills the city list with its cities.
 * Mode 0 closes without a result, and mode 1 returns the tapped city with its province. Any other
 * mode selects a province, then either returns it alone when it has no cities or fills the city
 * list with them. Results are returned as four extras under RESULT_OK.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.auth.CitySelActivity;
import com.dx.prilalia.model.City;

public final class CitySelClickListener implements View.OnClickListener {
    public final int mode;
    public final CitySelActivity activity;

    public CitySelClickListener(CitySelActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int pageIndex;
        CitySelActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                pageIndex = CitySelActivity.defaultValue;
                activity.finish();
                break;
            case 1:
                pageIndex = CitySelActivity.defaultValue;
                // The city row's tag holds its code, and the first entry in cityItems with an
                // equal code is chosen. The province is read from cities at pageIndex, which the
                // province branch sets.
                String code = (String) view.getTag();
                activity.adapter.notifyDataSetChanged();
                City selectedCity = null;
                for (Object item : activity.cityItems) {
                    City city = (City) item;
                    if (city.getCode().equals(code)) {
                        selectedCity = city;
                        break;
                    }
                }
                // The tag's code must match an entry in cityItems; with no match, selectedCity
                // stays null and getName throws a NullPointerException.
                Intent data = new Intent();
                data.putExtra("sel_city_name", selectedCity.getName());
                data.putExtra("sel_city_code", selectedCity.getCode());
                data.putExtra("sel_province_code", ((City) activity.cities.get(activity.pageIndex)).getCode());
                data.putExtra("sel_province_name", ((City) activity.cities.get(activity.pageIndex)).getName());
                // With RESULT_OK the caller reads the four extras.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            default:
                pageIndex = CitySelActivity.defaultValue;
                // The province row's tag holds its Integer position in cities. That position is
                // stored in the page helper for its selection state and in pageIndex for later
                // city taps.
                Integer index = (Integer) view.getTag();
                activity.pageHelper.selectedPosition = index;
                activity.pageHelper.notifyDataSetChanged();
                activity.pageIndex = index;
                // A province with no sub-cities is returned on its own, with empty strings as the
                // city name and code.
                if (activity.isListNull(((City) activity.cities.get(index)).getSub())) {
                    Intent resultData = new Intent();
                    resultData.putExtra("sel_city_name", "");
                    resultData.putExtra("sel_city_code", "");
                    resultData.putExtra("sel_province_code", ((City) activity.cities.get(activity.pageIndex)).getCode());
                    resultData.putExtra("sel_province_name", ((City) activity.cities.get(activity.pageIndex)).getName());
                    activity.setResult(Activity.RESULT_OK, resultData);
                    activity.finish();
                    break;
                }
                // finish() does not end this method, so the branch above leaves the switch before the city list is refilled.
                activity.cityItems.clear();
                activity.cityItems.addAll(((City) activity.cities.get(index)).getSub());
                activity.refreshList();
                break;
        }
    }
}
