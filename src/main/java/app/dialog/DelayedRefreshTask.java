/*
 * With id 0, rebuilds the host DayRecommendDialog's pendingItems from the recycler rows that are
 * bound right now. With any other id, it only starts the host's animator.
 */
package app.dialog;


import app.adapter.BindingViewHolder2;

public final class DelayedRefreshTask implements Runnable {
    public final int id;
    public final DayRecommendDialog host;

    public DelayedRefreshTask(DayRecommendDialog host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public void run() {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // visible rows are queued. The six flags are reset again for each holder found. If no row
        // is visible, the flags are left unchanged and pendingItems stays empty.
        if (this.id == 0) {
            DayRecommendDialog dialog = this.host;
            dialog.pendingItems.clear();
            int itemCount = dialog.binding.recyclerView.getAdapter().getItemCount();
            for (int i = 0; i < itemCount; i++) {
                BindingViewHolder2 holder = (BindingViewHolder2) dialog.binding.recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    boolean[] flags = dialog.selectedFlags;
                    flags[0] = false;
                    flags[1] = false;
                    flags[2] = false;
                    flags[3] = false;
                    flags[4] = false;
                    flags[5] = false;
                    dialog.pendingItems.add(holder);
                }
            }
            return;
        }
        this.host.animator.start();
    }
}
