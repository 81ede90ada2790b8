/*
 * A listener action whose integer kind is chosen by the constructor used. Most constructors ignore
 * their arguments and set a fixed kind (29, 8, 21, 9 or 15). The constructor with a byte tag takes
 * its kind from length, and two others take kind as given. invoke casts the event to
 * PlaybackListener and, whatever the kind, only calls getClass on it.
 */
package player;

import core.MediaItem;

import app.check.DataSourceListener;
import check.EventFlags;
import check.ListenerAction;

public final class ActionDispatcher implements DataSourceListener, ListenerAction {
   public final int kind;

   public ActionDispatcher(int kind) {
      this.kind = kind;
   }

   public ActionDispatcher(TrackRange trackRange, float scale) {
      this.kind = 29;
   }

   public ActionDispatcher(TrackRange trackRange, int pos, int length) {
      this.kind = 8;
   }

   public ActionDispatcher(TrackRange trackRange, int pos, int length, byte tag) {
      this.kind = length;
   }

   public ActionDispatcher(TrackRange trackRange, int pos, long bufferLength) {
      this.kind = 21;
   }

   public ActionDispatcher(TrackRange trackRange, MediaItem mediaItem, int params) {
      this.kind = 9;
   }

   public ActionDispatcher(TrackRange trackRange, Object trackGroup, int kind) {
      this.kind = kind;
   }

   public ActionDispatcher(TrackRange trackRange, Object first, Object second, int kind) {
      this.kind = kind;
   }

   public ActionDispatcher(TrackRange trackRange, String scale, long bufferLength, long extra) {
      this.kind = 15;
   }

   @Override
   public void invoke(Object event) {
      // Throws ClassCastException if the event is not a PlaybackListener.
      PlaybackListener listener = (PlaybackListener)event;
      // Every case, and default, falls through to the same statement, so kind does not change what
      // happens.
      switch(this.kind) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      default:
         // getClass throws NullPointerException on a null listener, which is the only observable
         // effect.
         listener.getClass();
      }
   }

   @Override
   public void onFinished(Object listener, EventFlags flags) {
      // Nothing to do when an iteration finishes.
   }
}
