/*
 * Callback contract that hands two City values to its implementer.
 */
package app.dialog;

import com.dx.prilalia.model.City;

public interface OnCitySelectedListener {
    void onCitySelected(City city, City city2);
}
