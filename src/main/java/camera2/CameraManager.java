/*
 * Builds a camera session for a requested facing, size and rotation, and holds the shared state
 * used while a camera is opened: the current session, handler thread, open and opening flags, a
 * lock object and a static instance. createSession scans every device camera to record the front
 * and back camera IDs with their sensor orientations. It then copies the orientation that matches
 * the requested facing into the session, and it resets the manager's cameraId to -1 each time it
 * runs.
 */
package camera2;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;

import com.bumptech.glide.d_2;

import com.dx.prilalia.fragment.DispatchHolder;

import app.media.TypedBuffer;

import sdk.IndexedFactory;

import app.util4.CameraFacing;

public final class CameraManager {
   public Thread thread;
   public CameraSession session;
   public Handler handler;
   public HandlerThread handlerThread;
   public final Object lockObject = new Object();
   public DispatchHolder previewCallback;
   public boolean opening;
   /**
    * Volatile so that a value written by the thread running the open task is seen by threads that
    * read it later.
    */
   public volatile boolean opened;
   public ResultItem result;
   public boolean running;
   public final DispatchHolder frameListener = new DispatchHolder(this, 7);
   public int cameraId;
   public static final IndexedFactory lock = new IndexedFactory(13);
   public static volatile CameraManager instance;

   public static final CameraSession createSession(CameraManager manager, TypedBuffer config, final int rotation) {
      CameraSession session = new CameraSession(manager.frameListener);
      // Only the reset to -1 happens here; nothing in this method later sets a real ID.
      manager.cameraId = -1;
      session.rotation = rotation;
      session.facing = (CameraFacing)config.value;
      session.width = config.width;
      session.height = config.height;
      int numCameras = Camera.getNumberOfCameras();
      // With no cameras the session is still returned, but no camera ID or orientation is assigned
      // by this method.
      if (numCameras <= 0) {
         d_2.j("KIT_BaseCamera", "No camera");
      } else {
         Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

         for(int i = 0; i < numCameras; ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            // 1 and 0 are Camera.CameraInfo's front and back facing constants; if several cameras
            // share a facing, the last one scanned wins.
            if (cameraInfo.facing == 1) {
               session.frontCameraId = i;
               session.frontOrientation = cameraInfo.orientation;
            } else if (cameraInfo.facing == 0) {
               session.backCameraId = i;
               session.backOrientation = cameraInfo.orientation;
            }
         }

         CameraFacing facing = session.facing;
         CameraFacing front = CameraFacing.CAMERA_FRONT;
         int orientation;
         // Any facing other than CAMERA_FRONT, including null, takes the back orientation; e.g.
         // front 270 and back 90 with front requested gives 270.
         if (facing == front) {
            orientation = session.frontOrientation;
         } else {
            orientation = session.backOrientation;
         }

         session.orientation = orientation;
      }

      return session;
   }

}
