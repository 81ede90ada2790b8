/*
 * Handles a click by mode: mode 0 shows a test toast, 2 ends the process, 3 finishes every
 * activity and then ends the process, 6 and 10 route a tapped MyCard through TagBus, and 8 posts a
 * video-filter click event. Modes 1, 4, 5, 7, 9 and any other value do nothing.
 */
package app.callback;

import android.view.View;

import app.bus.TagBus;
import toast.ToastUtil;
import app.ui4.AppUtils;
import com.dx.prilalia.model.MyCard;

public final class ClickActionListener implements View.OnClickListener {

    public final int mode;

    public ClickActionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0:
                ToastUtil.show("test");

                break;
            case 1:
                break;
            case 2:
                // Unlike mode 3, this ends the process without finishing any activities first.
                System.exit(0);


                break;
            case 3:

                AppUtils.finishAllActivities();
                System.exit(0);
                break;
            case 4:

                break;

            case 5:

                break;

            case 6:
                // The clicked view's tag must hold a MyCard. Type 0 leaves only the main activity
                // and opens messages, type 1 returns to the first page, and any other type does
                // nothing.
                MyCard card = (MyCard) v.getTag();
                if (card.getType() == 0) {
                    AppUtils.finishAllExceptMain();
                    TagBus.getInstance().post("event_goto_msg", "event_goto_msg");
                } else if (card.getType() == 1) {
                    AppUtils.finishAllExceptMain();
                    TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
                }
                break;


            case 7:

                break;

            case 8:

                TagBus.getInstance().post("event_video_filter_click", "event_video_filter_click");

                break;

            case 9:

                break;

            case 10:

                // Same routing as mode 6.
                MyCard card2 = (MyCard) v.getTag();
                if (card2.getType() == 0) {
                    AppUtils.finishAllExceptMain();
                    TagBus.getInstance().post("event_goto_msg","event_goto_msg");
                } else if (card2.getType() == 1) {
                    AppUtils.finishAllExceptMain();
                    TagBus.getInstance().post("event_to_firstpage","event_to_firstpage");
                }



                break;


            default:
                break;
        }
    }
}
