/*
 * Handles clicks in TagDialogFragment's two tag lists, using the clicked view's Integer tag as the
 * position. Action 0 toggles a preset tag's checked state, and any other action removes a newly
 * added tag.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.adapter.SelectableItem;

public final class TagItemClickListener implements View.OnClickListener {
    public final int action;
    public final TagDialogFragment dialog;

    public TagItemClickListener(TagDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The view's tag must be an Integer position within tagItems.
                int position = (Integer) view.getTag();
                boolean checked;
                if (!((SelectableItem) this.dialog.tagItems.get(position)).checked) {
                    checked = true;
                } else {
                    checked = false;
                }

                ((SelectableItem) this.dialog.tagItems.get(position)).checked = checked;
                this.dialog.tagAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                int position = (Integer) view.getTag();
                // position is an int, so this removes by index; the input field is shown again
                // afterwards.
                this.dialog.newTags.remove(position);
                this.dialog.newTagAdapter.notifyDataSetChanged();
                ((EditText) this.dialog.binding.tertiary).setVisibility(View.VISIBLE);
            }
        }
    }
}
