package popup;

import android.widget.PopupWindow;

/** Holds the popup window shown over the call screen; the call's end dismisses it if showing. */
public class EditDialog {
    public PopupWindow popupWindow;
}
