/*
 * Handles the close button in the standard face-show fragment. The close callback is fetched from
 * the fragment on each click, and onClose runs only if it is not null.
 */
package face.verify.flow;

import android.view.View;

import com.dtf.face.ui.toyger.FaceShowFragment;

/**
 * 普通模式关闭按钮点击监听器
 */
public final class FaceShowCloseClickListener implements View.OnClickListener {

    public final FaceShowFragment fragment;

    public FaceShowCloseClickListener(FaceShowFragment fragment) {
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
