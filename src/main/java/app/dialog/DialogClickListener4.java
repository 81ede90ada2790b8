/*
 * Click handler for TalentOrderDialog with four actions. Action 0 slides the dialog's view down
 * and fades it out, then runs a TaskRunner. Actions 1 and 2 call changeCount with true and false.
 * Any other action sends an order request for the count text shown in the dialog.
 */
package app.dialog;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.callback.TaskRunner;
import app.network.ApiClient;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int action;
    public final TalentOrderDialog dialog;

    public DialogClickListener4(TalentOrderDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                TalentOrderDialog d = dialog;
                View v = d.getView();
                // Without a view there is nothing to animate, so the dialog is dismissed at once.
                if (v == null) {
                    d.dismiss();
                } else {
                    // 320 dp in pixels, truncated. At density 2.0 the view moves 640 px down while
                    // fading out over 200 ms.
                    int offset = (int) (320 * d.getResources().getDisplayMetrics().density);
                    // The view is reset to rest first, so the animation starts from its on-screen
                    // position.
                    v.setTranslationY(0);
                    v.setAlpha(1.0f);
                    v.animate()
                            .translationY(offset)
                            .alpha(0f)
                            .setDuration(200)
                            .setInterpolator(new DecelerateInterpolator())
                            .withEndAction(new TaskRunner(d, 16))
                            .start();
                }
            }
            case 1 -> dialog.changeCount(true);
            case 2 -> dialog.changeCount(false);
            default -> {
                TalentOrderDialog d = dialog;
                // The count text is read once and passed both to the request and to
                // TalentOrderCallback2, which uses it in the chat message.
                String count = ((TextView) d.binding.errorPanel).getText().toString();
                d.getDataFromServer(
                        ApiClient.api.getService().orderTalentService(
                                String.valueOf(d.talent.getId()),
                                count,
                                d.channel),
                        new TalentOrderCallback2(d, count)
                );
            }
        }
    }
}
