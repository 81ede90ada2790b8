package ui.click;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AlertController;

/**
 * Copy of AppCompat (AlertController button handler) internals
 * (ClickDispatcher): the cases of ClickDispatcher.onClick() that
 * did the library's own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class ClickDispatcherLibraryCopies implements View.OnClickListener {
    public final int kind;
    public final Object target;

    ClickDispatcherLibraryCopies(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 1: {
                AlertController controller = (AlertController) this.target;
                Message message = null;
                Message positiveMessage;
                // A message is copied with Message.obtain when the clicked view is a button
                // (controller.g, .j or .k) whose message (controller.i, .l or .m) is set; the copy
                // is sent, so the message stays intact for later clicks. Clicks on any other view
                // send nothing here.
                if (v == controller.g && (positiveMessage = controller.i) != null) {
                    message = Message.obtain(positiveMessage);
                } else {
                    Button negativeButton = controller.j;
                    Button neutralButton = controller.k;
                    if (v == negativeButton && controller.l != null) {
                        message = Message.obtain(controller.l);
                    } else if (v == neutralButton && controller.m != null) {
                        message = Message.obtain(controller.m);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click, whichever view was tapped and whether or not a message went
                // out above.
                controller.y.obtainMessage(1, controller.b).sendToTarget();
                return;
            }
        }
    }
}
