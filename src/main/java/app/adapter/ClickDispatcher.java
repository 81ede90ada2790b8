/*
 * Serves as one OnClickListener class for three ImageGridAdapter actions, chosen by actionType.
 * Type 0 calls onRetry, type 1 calls onItemClick, and any other value calls onReplyClick, each
 * only when the owner's listener is non-null.
 */
package app.adapter;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int actionType;
    public final ImageGridAdapter owner;

    public ClickDispatcher(ImageGridAdapter imageGridAdapter, int i) {
        this.actionType = i;
        this.owner = imageGridAdapter;
    }

    @Override
    public void onClick(View view) {
        int i = this.actionType;
        if (i == 0) {
            ItemActionListener itemActionListener = this.owner.listener;
            if (itemActionListener != null) {
                itemActionListener.onRetry();
            }
        } else if (i == 1) {
            if (this.owner.listener != null) {
                // The position comes from the clicked view's Integer tag; a missing or non-Integer
                // tag throws here.
                int intValue = ((Integer) view.getTag()).intValue();
                this.owner.listener.onItemClick(intValue);
            }
        } else if (this.owner.listener != null) {
            int intValue2 = ((Integer) view.getTag()).intValue();
            this.owner.listener.onReplyClick(intValue2);
        }
    }
}
