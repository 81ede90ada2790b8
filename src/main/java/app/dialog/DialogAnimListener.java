/*
 * Animator end listener bound to a DayRecommendDialog, where the mode picks the action. Mode 0
 * closes the dialog once the animation ends, but only if it is still showing. Any other mode moves
 * the dialog to its next page of pendingList. It puts the next slice into items and the slice
 * after it into badges, and moves pendingCount forward. It then refreshes the list and clears the
 * selection flags and the loading flag.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

public final class DialogAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final DayRecommendDialog owner;

    public DialogAnimListener(DayRecommendDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                DayRecommendDialog dialog = owner;
                // getDialog() returns null when the fragment has no dialog, so it is checked
                // before isShowing().
                if (dialog.getDialog() != null) {
                    if (dialog.getDialog().isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
            default:
                super.onAnimationEnd(animator);
                DayRecommendDialog recommendDialog = owner;
                int start = recommendDialog.pendingCount;

                int count = recommendDialog.lastIndex;
                // A lastIndex below 6 becomes the page size. Otherwise maxSelection keeps the
                // value it already had.
                if (count < 6) {
                    recommendDialog.maxSelection = count;
                }

                int step = recommendDialog.maxSelection;
                int end = start + step;
                int tail = end + step;

                // Example with pendingCount 0, page size 4 and 10 pending entries. First pass:
                // items are 0–4 and badges 4–8. Next: items 4–8, badges 8–10. Then items 8–10 with
                // no badges. Finally both are null and pendingCount goes back to 0.
                if (recommendDialog.pendingList.size() > end) {
                    recommendDialog.items = recommendDialog.pendingList.subList(start, end);
                    recommendDialog.pendingCount = end;

                    if (recommendDialog.pendingList.size() >= tail) {
                        recommendDialog.badges = recommendDialog.pendingList.subList(end, tail);
                    } else {
                        recommendDialog.badges = recommendDialog.pendingList.subList(end, recommendDialog.pendingList.size());
                    }
                } else if (start < recommendDialog.pendingList.size()) {
                    recommendDialog.items = recommendDialog.pendingList.subList(start, recommendDialog.pendingList.size());
                    recommendDialog.pendingCount = recommendDialog.pendingList.size();
                    recommendDialog.badges = null;
                } else {
                    recommendDialog.items = null;
                    recommendDialog.badges = null;
                    recommendDialog.pendingCount = 0;
                }
                recommendDialog.refreshList();
                // Six flags are cleared, so selectedFlags must have at least six entries.
                boolean[] flags = recommendDialog.selectedFlags;
                flags[0] = false;
                flags[1] = false;
                flags[2] = false;
                flags[3] = false;
                flags[4] = false;
                flags[5] = false;
                recommendDialog.loading = false;
                break;
        }
    }
}
