/*
 * Forwards a close-button click straight to the supplied close callback's onClose, with no null
 * check on the callback.
 */
package face.verify.flow;

import android.view.View;

import com.dtf.face.api.IDTFragment;

/**
 * 关闭按钮点击监听器
 */
public final class CloseClickListener implements View.OnClickListener {

    public final IDTFragment.ICloseCallBack closeCallBack;

    public CloseClickListener(IDTFragment.ICloseCallBack closeCallBack) {
        this.closeCallBack = closeCallBack;
    }

    @Override
    public final void onClick(View v) {
        closeCallBack.onClose();
    }
}
