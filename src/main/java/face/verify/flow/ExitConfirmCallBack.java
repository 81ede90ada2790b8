/*
 * Answers the exit-confirmation box. Cancel leaves the flow running, while OK logs a userBack
 * event and reports an error with an empty message through the owning close callback's controller.
 */
package face.verify.flow;

import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.log.RecordService;

/**
 * 退出确认回调
 */
public final class ExitConfirmCallBack implements IDTUICallBack.MessageBoxCallBack {

    public final ExitCloseCallBack owner;

    public ExitConfirmCallBack(ExitCloseCallBack owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        // 点击取消按钮，不做任何操作
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
        this.owner.view.notifyError("", null);
    }
}
