/*
 * ItemTouchHelper subclass that only hands the given callback to the ItemTouchHelper constructor.
 */
package com.dx.prilalia.util;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class DragCallbackWrapper extends ItemTouchHelper {
    public DragCallbackWrapper(ItemTouchHelper.Callback mCallback) {
        super(mCallback);
    }
}
