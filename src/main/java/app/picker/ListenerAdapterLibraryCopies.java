/*
 * Routes hover callbacks for popup menu items in a MultiPopupHolder through that holder's handler.
 * One callback cancels whatever is pending for a token. The other finds the hovered item by its
 * token, clears all pending work and posts a task for the item after it, 200 ms later. The task is
 * tagged with the hovered item's token, so the first callback can cancel it before it runs.
 */
package app.picker;

import android.os.Handler;
import android.os.SystemClock;

import androidx.appcompat.widget.f2_2;

import app.geometry.MessageCallbackTask;
import popup.MultiPopupHolder;
import popup.PopupEvent;
import popup.PopupMenuItem;
import popup.PopupToken;

import java.util.ArrayList;

/**
 * ListenerAdapter's menu-hover role, a copy of appcompat's CascadingMenuPopup hover listener, kept
 * out of the build: the library runs its own copy.
 */
public final class ListenerAdapterLibraryCopies implements f2_2 {
   /**
    * Must hold a MultiPopupHolder; both callbacks cast it unchecked, so any other object throws
    * ClassCastException.
    */
   public Object target;

   @Override
   public void d(PopupToken token, PopupEvent event) {
      ((MultiPopupHolder) this.target).handler.removeCallbacksAndMessages(token);
   }

   @Override
   public void o(PopupToken token, PopupEvent event) {
      MultiPopupHolder holder = (MultiPopupHolder) this.target;
      Handler handler = holder.handler;
      // A null token clears every pending callback, so a task posted for an earlier hovered item
      // never fires after this one.
      handler.removeCallbacksAndMessages(null);
      ArrayList items = holder.items;
      int size = items.size();
      int index = 0;

      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }

         // Matched by reference; when no item holds this token the loop ends with index -1 and
         // nothing is posted.
         if (token == ((PopupMenuItem) items.get(index)).token) {
            break;
         }

         ++index;
      }

      if (index == -1) {
         return;
      }

      // Schedule the menu item that follows the hovered one
      ++index;
      // Past the last item next is null: with 3 items and a hit at index 2, index becomes 3.
      PopupMenuItem next = index < items.size() ? (PopupMenuItem) items.get(index) : null;
      MessageCallbackTask task = new MessageCallbackTask(4, this, next, event, token);
      // Posting with the token lets d's removeCallbacksAndMessages(token) cancel this task if d
      // runs within the 200 ms.
      long time = SystemClock.uptimeMillis() + 200L;
      holder.handler.postAtTime(task, token, time);
   }

}
