/*
 * Receives pinch callbacks from a ScaleGestureDetector and sends them, by mode, to one of two zoom
 * implementations reached through target. In mode 0, target is a ZoomGestures whose imageZoomer is
 * scaled around the gesture focus. Its zooming flag is raised at scale begin and cleared at scale
 * end only when the final scale lies within the zoom bounds. In other modes, target is a
 * PhotoViewAttacherHolder, and each step is posted onto the attacher's supplementary matrix and
 * then redisplayed. The casts follow mode alone, so the target passed in must match the mode.
 */
package zoom;

import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import log.Logger2;
import photoview.PhotoViewAttacher;
import photoview.PhotoViewAttacherHolder;
import util.CacheUtils;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Selects the branch each callback takes. Only 0 and non-zero are told apart in onScale and
     * onScaleBegin, and onScaleEnd acts only for 0.
     */
    public final int mode;
    public final Object target;

    public ScaleListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void handleScale(ScaleGestureDetector scaleGestureDetector) {
    }

    /**
     * Mode 0 forwards the scale to the {@link ImageZoomer} of a {@link ZoomGestures},
     * any other mode scales a {@link PhotoViewAttacher}.
     */
    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (mode) {
            case 0: {
                float x = scaleGestureDetector.getScaleFactor();
                // invalid scale factors are not handled
                boolean treat = !Float.isNaN(x) && !Float.isInfinite(x);
                if (treat) {
                    ZoomGestures zoomer = (ZoomGestures) target;
                    ImageZoomer imageZoomer = zoomer.imageZoomer;
                    imageZoomer.scaleBy(x, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                }
                // Returning false makes the detector keep its previous span, so the next factor is
                // measured from the last accepted event.
                return treat;
            }

            default: {
                PhotoViewAttacher ph = ((PhotoViewAttacherHolder) target).attacher;
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                float focusX = scaleGestureDetector.getFocusX();
                float focusY2 = scaleGestureDetector.getFocusY();
                if (PhotoViewAttacher.DEBUG) {
                    Log.d("PhotoViewAttacher", String.format("onScale: scale: %.2f. fX: %.2f. fY: %.2f",
                            Float.valueOf(scaleFactor), Float.valueOf(focusX), Float.valueOf(focusY2)));
                }
                ImageView e = ph.getImageView();
                // Without an image view or drawable nothing is scaled, yet true is still returned
                // so the gesture continues.
                if (e != null && e.getDrawable() != null) {
                    // only zoom in while below the maximum scale, zooming out is always allowed
                    if (ph.getScale() < ph.maxScale || scaleFactor < 1.0f) {
                        // The factor is applied about the focus point on top of earlier steps, and
                        // the draw matrix is read only after this update.
                        ph.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY2);
                        ph.checkAndDisplayMatrix();
                        ph.setImageViewMatrix(ph.getDrawMatrix());
                    }
                }
                return true;
            }
        }
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (mode) {
            case 0: {
                ZoomGestures zoomer = ((ZoomGestures) target);
                ImageZoomer imageZoomer = zoomer.imageZoomer;

                if (Logger2.isLoggable(524290)) {
                    Logger2.debug("ImageZoomer", "scale begin");
                }

                // Stays true until onScaleEnd finds the scale back within bounds.
                imageZoomer.zooming = true;

                return true;
            }

            default:
                return true;
        }
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        switch (mode) {
            case 0: {
                ZoomGestures zoomer = ((ZoomGestures) target);
                ImageZoomer imageZoomer = zoomer.imageZoomer;
                if (Logger2.isLoggable(524290)) {
                    Logger2.debug("ImageZoomer", "scale end");
                }
                // All three values are rounded the same way before comparing, so the bounds test
                // is made on rounded numbers.
                float v = CacheUtils.round(CacheUtils.getMatrixScale(imageZoomer.getDrawMatrix()));
                float v2 = CacheUtils.round(imageZoomer.zoomController.zoomScales.minZoomScale);
                float v3 = CacheUtils.round(imageZoomer.zoomController.zoomScales.maxZoomScale);
                // For a scale of 0.8 with a minimum of 1.0, tooSmall is true, so zooming stays
                // true and the view is not invalidated here.
                boolean tooSmall = v < v2;
                boolean tooBig = v > v3;
                // the zoom only ends here while the scale stays within its bounds
                if (!tooSmall && !tooBig) {
                    imageZoomer.zooming = false;
                    imageZoomer.zoomController.invalidateView();
                }
                break;
            }

            case 1:
                break;
        }
    }
}
