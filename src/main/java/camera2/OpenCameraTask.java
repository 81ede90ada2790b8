package camera2;

import android.util.Log;

import com.bumptech.glide.d_2;

import com.dx.prilalia.fragment.DispatchHolder;

import app.media.TypedBuffer;

/**
 * Runs one camera open for the given config and rotation. Any exception is logged and swallowed,
 * and after a failure opened and opening are both cleared.
 */
public final class OpenCameraTask implements Runnable {
   public final DispatchHolder callback;
   public final CameraManager manager;
   public final TypedBuffer config;

   public final int rotation;

   public OpenCameraTask(CameraManager manager1, TypedBuffer config1, DispatchHolder callback2, int rotation3) {
      this.manager = manager1;
      this.config = config1;
      this.callback = callback2;
      this.rotation = rotation3;
   }

   @Override
   public final void run() {
      CameraManager manager = this.manager;
      int rotation = this.rotation;
      TypedBuffer config = this.config;

      try {
         d_2.m("KIT_FaceUnityCamera", "openCamera");
         manager.opening = true;
         manager.previewCallback = this.callback;
         CameraSession session;
         // An already opened camera is closed before a new session replaces it.
         if (manager.opened) {
            session = manager.session;
            if (session != null) {
               session.close();
            }
         }

         // createSession also resets the manager's cameraId to -1.
         manager.session = CameraManager.createSession(manager, config, rotation);
         session = manager.session;
         if (session != null) {
            session.open();
         }

         // Reached only when nothing above threw.
         manager.opened = true;
      } catch (Exception e) {
         Log.e("KIT_FaceUnityCamera", "camera open error", e);
         manager.opened = false;
         manager.opening = false;
         e.printStackTrace();
      }

   }
}
