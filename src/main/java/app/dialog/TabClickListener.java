/*
 * Handles the city picker's header clicks: type 0 shows the cities tab, type 1 shows the second
 * tab, and any other type closes the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

public final class TabClickListener implements View.OnClickListener {
    public final int type;
    public final CityPickerDialog dialog;

    public TabClickListener(CityPickerDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Switching tabs swaps the two text colors, so the active tab always takes the first of
        // the two.
        switch (type) {
            case 0:
                CityPickerDialog dialog = this.dialog;
                dialog.refreshCityAdapter();
                ((TextView) dialog.binding.firstTabText).setTextColor(-13421773);
                ((TextView) dialog.binding.secondTabText).setTextColor(-7697782);
                return;
            case 1:
                CityPickerDialog dialog2 = this.dialog;
                // The second tab opens only after otherIndex has been set to 0 or more; otherwise
                // the click does nothing.
                if (dialog2.otherIndex >= 0) {
                    dialog2.refreshSearchAdapter();
                    ((TextView) dialog2.binding.firstTabText).setTextColor(-7697782);
                    ((TextView) dialog2.binding.secondTabText).setTextColor(-13421773);
                }
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
