/*
 * Consumes touches on the view it is attached to: onTouch returns true for every kind, so the
 * event stops here and the view's own onTouchEvent does not get it.
 */
package app.beauty2;

import android.view.MotionEvent;
import android.view.View;

import com.dx.prilalia.view.DanMuView;
import com.faceunity.nama.control.BodyBeautyControlView;
import com.faceunity.nama.control.FaceBeautyShapeControlView;
import com.faceunity.nama.control.FaceBeautySkinControlView;
import com.faceunity.nama.control.FilterControlView;

public final class BeautyTouchListener implements View.OnTouchListener {
    /**
     * Selects the switch branch in onTouch. Values outside 0 to 3 fall to default, which also
     * returns true, so no kind lets a touch through.
     */
    public final int kind;

    public BeautyTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                int ignored = BodyBeautyControlView.DEFAULT_MODE;
                return true;
            }
            case 1: {
                int ignored = FaceBeautyShapeControlView.DEFAULT_MODE;
                return true;
            }
            case 2: {
                int ignored = FaceBeautySkinControlView.DEFAULT_MODE;
                return true;
            }
            case 3: {
                int ignored = FilterControlView.DEFAULT_MODE;
                return true;
            }
            default: {
                int ignored = DanMuView.DEFAULT_ROW;
                return true;
            }
        }
    }
}
