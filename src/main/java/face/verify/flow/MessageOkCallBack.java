/*
 * Message-box callback that, on OK, closes the controller with the message given at construction
 * and an empty second argument; cancel does nothing.
 */
package face.verify.flow;

import com.dtf.face.api.IDTUICallBack;

/**
 * 确认消息回调
 */
public final class MessageOkCallBack implements IDTUICallBack.MessageBoxCallBack {

    public final FaceVerifyController view;
    public final String message;

    public MessageOkCallBack(FaceVerifyController view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public final void onOK() {
        this.view.closeWithError(this.message, "");
    }

    @Override
    public final void onCancel() {
        // 不执行任何操作
    }
}
