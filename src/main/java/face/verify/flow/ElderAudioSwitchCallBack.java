/*
 * Receives the elderly-mode audio switch event and copies the new on/off value into the
 * controller's debugMode field.
 */
package face.verify.flow;

import com.dtf.face.api.IDTFragment;

/**
 * 语音播报开关回调
 */
public final class ElderAudioSwitchCallBack implements IDTFragment.IDTCallBack {

    public final FaceVerifyController view;

    public ElderAudioSwitchCallBack(FaceVerifyController view) {
        this.view = view;
    }

    @Override
    public final void onElderAudioSwitch(boolean enabled) {
        this.view.debugMode = enabled;
    }
}
