/*
 * Handles a back-button click on the loading fragment: it reports the back action to the close
 * callback, then asks the fragment to reset its exit position.
 */
package face.verify.flow;

import android.view.View;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.ui.toyger.FaceLoadingFragment;

/**
 * 返回按钮点击监听器
 */
public final class BackClickListener implements View.OnClickListener {

    public final FaceLoadingFragment fragment;
    public final IDTFragment.ICloseCallBack closeCallBack;

    public BackClickListener(FaceLoadingFragment fragment, IDTFragment.ICloseCallBack closeCallBack) {
        this.fragment = fragment;
        this.closeCallBack = closeCallBack;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs before the reset, so anything it does still sees the old exit
        // position.
        closeCallBack.onBack();
        fragment.resetExitPosition();
    }
}
