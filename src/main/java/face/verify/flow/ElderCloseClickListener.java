/*
 * Handles the close button in elderly mode. It reads the fragment's close callback at click time
 * and calls onClose only when one is set; otherwise the click does nothing.
 */
package face.verify.flow;

import android.view.View;

import com.dtf.face.ui.toyger.FaceShowElderlyFragment;

/**
 * 适老化模式关闭按钮点击监听器
 */
public final class ElderCloseClickListener implements View.OnClickListener {

    public final FaceShowElderlyFragment fragment;

    public ElderCloseClickListener(FaceShowElderlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 关闭认证
        if (fragment.mCloseCallBack != null) {
            fragment.mCloseCallBack.onClose();
        }
    }
}
