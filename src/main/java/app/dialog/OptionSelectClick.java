/*
 * A radio-style handler for the three options in DiamondDialogFragment. Each id gives one
 * ImageView the selected image and the other two the unselected image, then stores the matching
 * page value in the host.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

public final class OptionSelectClick implements View.OnClickListener {
    public final int id;
    public final DiamondDialogFragment host;

    public OptionSelectClick(DiamondDialogFragment host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int i = this.id;
        // Ids 0 and 1 pick the first and second option. Any other id picks the third, so an
        // unexpected id still leaves exactly one option marked.
        if (i == 0) {
            ((ImageView) this.host.binding.targetDerivedState).setImageResource(2131232530);
            ((ImageView) this.host.binding.closestDerivedState).setImageResource(2131232528);
            ((ImageView) this.host.binding.offsetState).setImageResource(2131232528);
            // The page values are not consecutive: id 0 gives 1, id 1 gives 2, and the third
            // option gives 7.
            this.host.page = 1;
        } else if (i == 1) {
            ((ImageView) this.host.binding.targetDerivedState).setImageResource(2131232528);
            ((ImageView) this.host.binding.closestDerivedState).setImageResource(2131232530);
            ((ImageView) this.host.binding.offsetState).setImageResource(2131232528);
            this.host.page = 2;
        } else {
            ((ImageView) this.host.binding.offsetState).setImageResource(2131232530);
            ((ImageView) this.host.binding.targetDerivedState).setImageResource(2131232528);
            ((ImageView) this.host.binding.closestDerivedState).setImageResource(2131232528);
            this.host.page = 7;
        }
    }
}
