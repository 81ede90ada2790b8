package state;

import android.view.View;

/** A view and whether a redraw of it is already posted (DispatchRunnable task 21 clears it and redraws). */
public class ViewState {
    public boolean invalidatePending;
    public View view;
}
