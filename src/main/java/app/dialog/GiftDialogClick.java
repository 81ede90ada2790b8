/*
 * One click listener that serves GiftPickerDialog, with the id choosing its role. Id 0 reports the
 * selected gift through callback.onMore, id 1 reports it through onGive together with the chosen
 * count, and any other id moves the grid selection to the clicked cell. Ids 0 and 1 dismiss the
 * dialog only when both callback and giftInfo are set; otherwise the click does nothing.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import app.adapter.MultiTypeAdapter3;
import com.dx.prilalia.model.Gift;

public final class GiftDialogClick implements View.OnClickListener {
    public final int id;
    public final GiftPickerDialog host;

    public GiftDialogClick(GiftPickerDialog host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int i = this.id;
        if (i == 0) {
            GiftPickerDialog dialog = this.host;
            if (!(dialog.callback == null || dialog.giftInfo == null)) {
                Gift gift = dialog.giftInfo.getGifts().get(dialog.selectedIndex);
                dialog.callback.onMore(gift);
                this.host.dismiss();
            }
        } else if (i == 1) {
            GiftPickerDialog dialog2 = this.host;
            if (!(dialog2.callback == null || dialog2.giftInfo == null)) {
                Gift gift = dialog2.giftInfo.getGifts().get(dialog2.selectedIndex);
                // selectedType comes from the count labels and runs from 0 to 3. For example,
                // tapping the third label makes it 2, so the third string in gift_counts is
                // passed.
                dialog2.callback.onGive(gift, dialog2.giftInfo.getGift_counts().get(dialog2.selectedType));
                this.host.dismiss();
            }
        } else {
            // Cell views must carry an Integer tag holding their position. adapter.limit is kept
            // equal to selectedIndex, as it is in onActivityCreated, and a full redraw updates
            // both the old cell and the new one.
            int index = (Integer) v.getTag();
            GiftPickerDialog dialog3 = this.host;
            // Tapping the cell that is already selected only logs and changes nothing.
            if (dialog3.selectedIndex == index) {
                Log.w("mlp", "to send gift index=" + this.host.selectedIndex);
                return;
            }
            dialog3.selectedIndex = index;
            MultiTypeAdapter3 adapter = dialog3.adapter;
            adapter.limit = index;
            adapter.notifyDataSetChanged();
        }
    }
}
