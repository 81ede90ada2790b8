/*
 * Message-box callback in which the cancel button, not OK, ends the flow. Cancel logs a userBack
 * event and reports an empty-message error to the controller, while OK is ignored.
 */
package face.verify.flow;

import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.log.RecordService;

/**
 * 用户点击返回按钮回调
 */
public final class UserBackCancelCallBack implements IDTUICallBack.MessageBoxCallBack {

    public final FaceVerifyController view;

    public UserBackCancelCallBack(FaceVerifyController view) {
        this.view = view;
    }

    @Override
    public final void onOK() {
        // 点击确认按钮，不做任何操作
    }

    @Override
    public final void onCancel() {
        RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
        view.notifyError("", null);
    }
}
