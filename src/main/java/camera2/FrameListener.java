/*
 * Throttles SurfaceTexture frame callbacks. A frame that comes within 8 ms of the holder's last
 * frame time goes straight to the frame sink. Otherwise a single delayed handler message 10 is
 * scheduled for later delivery.
 */
package camera2;

import android.graphics.SurfaceTexture;
import android.os.Handler;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
   public final CameraSession session;

   public FrameListener(CameraSession session2) {
      this.session = session2;
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
      ListenerHolder holder = (ListenerHolder)this.session.listenerHolder.getValue();
      // Without a pending frame nothing happens, and the frame time is not updated.
      if (holder.pendingFrame != null) {
         holder.frameTimeNs = System.nanoTime();
         // lastFrameTimeNs is not updated here; a 5,000,000 ns gap is under 8,000,000 and is
         // delivered at once.
         long timeDiff = holder.frameTimeNs - holder.lastFrameTimeNs;
         Handler handler;
         // Frames arriving within 8 ms are delivered at once; otherwise delivery is deferred via message 10.
         if (timeDiff < 8000000L) {
            handler = holder.handler;
            if (handler != null) {
               // Drops any deferred delivery so the frame is not delivered again later.
               handler.removeMessages(10);
            }

            ResultItem frame = holder.pendingFrame;
            if (frame != null) {
               holder.frameSink.onFrame(frame);
            }
         } else {
            handler = holder.handler;
            if (handler != null) {
               handler.removeMessages(10);
            }

            handler = holder.handler;
            if (handler != null) {
               // Removing the message first means a burst of slow frames leaves only one deferred
               // message pending.
               handler.sendEmptyMessageDelayed(10, holder.throttleDelayMs);
            }
         }

      }
   }
}
