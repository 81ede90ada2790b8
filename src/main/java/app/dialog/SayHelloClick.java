/*
 * A click handler for DayRecommendDialog, with the id choosing the action. Id 0 plays the fly
 * animation. Id 1 shows the empty state when badges is empty; otherwise it requeues the visible
 * rows and restarts the animator. Id 2 greets every selected user. Id 3 closes the dialog and
 * posts an event to go to the first page. Any other id toggles the selection of the tapped user.
 * Ids 1 and 2 rebuild pendingItems from the bound holders, the same way DelayedRefreshTask id 0
 * does.
 */
package app.dialog;

import android.view.View;


import app.adapter.BindingViewHolder2;
import app.bus.TagBus;
import app.network.ApiClient;
import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.fragment.DispatchRunnable;
import com.dx.prilalia.model.FUser;

import java.util.ArrayList;

public final class SayHelloClick implements View.OnClickListener {
    public final int id;
    public final DayRecommendDialog host;

    public SayHelloClick(DayRecommendDialog host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int which = this.id;
        if (which == 0) {
            this.host.playFlyAnimation();
        } else if (which == 1) {
            DayRecommendDialog dialog = this.host;
            if (dialog.isListEmpty2(dialog.badges)) {
                this.host.showEmptyState();
                return;
            }
            dialog.pendingItems.clear();
            int itemCount = dialog.binding.recyclerView.getAdapter().getItemCount();
            for (int position = 0; position < itemCount; position++) {
                BindingViewHolder2 holder = (BindingViewHolder2) dialog.binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    boolean[] flags = dialog.selectedFlags;
                    flags[0] = false;
                    flags[1] = false;
                    flags[2] = false;
                    flags[3] = false;
                    flags[4] = false;
                    flags[5] = false;
                    dialog.pendingItems.add(holder);
                    // start() is called once for each visible holder, right after that holder is
                    // queued.
                    dialog.animator.start();
                }
            }
        } else if (which == 2) {
            DayRecommendDialog dialog2 = this.host;
            // Taps are ignored while loading is true. It becomes true below, once a greeting
            // request has been sent.
            if (!dialog2.loading) {
                dialog2.binding.lottieView.cancelAnimation();
                dialog2.pendingItems.clear();
                int itemCount2 = dialog2.binding.recyclerView.getAdapter().getItemCount();
                ArrayList<String> ids = new ArrayList<>();
                boolean sent = false;
                int helloCount = 0;
                for (int j = 0; j < itemCount2; j++) {
                    BindingViewHolder2 holder = (BindingViewHolder2) dialog2.binding.recyclerView.findViewHolderForAdapterPosition(j);
                    // Positions at or beyond the size of items cannot be selected, but their
                    // holders are still queued below.
                    if (dialog2.items.size() > j) {
                        FUser user = (FUser) dialog2.items.get(j);
                        // Each selected user plays the row's Lottie animation if the row is
                        // visible, is added to ids, and takes one off lastIndex. For example,
                        // three selected users with lastIndex at 10 leave 7, which timeText then
                        // shows.
                        if (user.isSel()) {
                            if (holder != null) {
                                ((LottieAnimationView) holder.binding.lottieView).playAnimation();
                            }
                            ids.add(user.getId());
                            dialog2.lastIndex--;
                            helloCount++;
                            sent = true;
                        }
                    }
                    if (holder != null) {
                        boolean[] flags2 = dialog2.selectedFlags;
                        flags2[0] = false;
                        flags2[1] = false;
                        flags2[2] = false;
                        flags2[3] = false;
                        flags2[4] = false;
                        flags2[5] = false;
                        dialog2.pendingItems.add(holder);
                    }
                }
                if (ids.size() > 0) {
                    // All chosen ids are passed to the app object in one call.
                    dialog2.getApp().sayHellos(ids);
                }
                // sent is true exactly when ids is not empty. With nothing selected, no request
                // goes out, but timeText is still redrawn.
                if (sent) {
                    // DispatchRunnable id 6 runs after 1.1 seconds. The server is told how many
                    // greetings were sent, as a decimal string.
                    dialog2.binding.contentLayout.postDelayed(new DispatchRunnable(this, 6), 1100L);
                    dialog2.loading = true;
                    dialog2.getDataFromServer(ApiClient.api.service().sayHello(String.valueOf(helloCount)), new EventHandlerAdapter(dialog2, 1));
                }
                dialog2.binding.timeText.setText(String.valueOf(dialog2.lastIndex));
            }
        } else if (which == 3) {
            this.host.dismiss();
            // Posted after dismiss, with the same string as both arguments.
            TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
        } else {
            // Each cell view carries its FUser as the tag. The whole list is redrawn to show the
            // flipped selection.
            FUser user2 = (FUser) v.getTag();
            user2.setSel(!user2.isSel());
            this.host.adapter.notifyDataSetChanged();
        }
    }
}
