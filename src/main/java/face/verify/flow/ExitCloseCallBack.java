/*
 * Handles the close action by asking the user to confirm the exit in a message box. The box's four
 * texts are looked up by resource id and key. When the box is shown, it logs a scan failure with
 * the current scan message, releases the shared scan state and resets the session's face service.
 * The user's answer goes to an ExitConfirmCallBack built around this instance, and onBack is left
 * empty.
 */
package face.verify.flow;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.log.RecordService;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.face.ToygerFaceService;

import session.FaceScanState;
import session.VerifySession;
import app.util.LanguageUtils;
import ui.FaceActivity;

/**
 * 退出关闭回调
 */
public final class ExitCloseCallBack implements IDTFragment.ICloseCallBack {

    public final FaceVerifyController view;

    public ExitCloseCallBack(FaceVerifyController view) {
        this.view = view;
    }

    @Override
    public final void onClose() {
        FaceVerifyController view = this.view;

        // 点击关闭按钮：弹出退出确认对话框
        FaceActivity host = view.activity;
        // Each text is resolved by LanguageUtils from a resource id paired with a key, against the
        // host activity.
        String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_exit_tip, "dialogExitTitle", host);
        FaceActivity host2 = view.activity;
        String message = LanguageUtils.getFaceString(R.string.dtf_message_box_message_exit_tip, "dialogExitMsg", host2);
        FaceActivity host3 = view.activity;
        String okText = LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip, "dialogExitConfirm", host3);
        FaceActivity host4 = view.activity;
        String cancelText = LanguageUtils.getFaceString(R.string.dtf_message_box_btn_cancel_tip, "dialogExitCancel", host4);

        boolean shown = view.showMessageBox(
            title, message, okText, cancelText, "", new ExitConfirmCallBack(this));
        // If the box was not shown, nothing is logged, and the scan state and face service are
        // left as they are.
        if (!shown) {
            return;
        }

        RecordService rs = RecordService.getInstance();
        rs.recordEvent(2, "faceScanFailed", "errType", "back", "msg",
            FaceScanState.instance.getMessage());
        // The scan message has already been read into the event above, before release is called.
        FaceScanState.instance.release();

        ToygerFaceService faceService = VerifySession.instance.toygerService;
        if (faceService != null) {
            try {
                // Any exception from the reset is swallowed, so onClose still returns normally
                // after the scan state has been released.
                faceService.reset();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBack() {
        // 不执行任何操作
    }
}
