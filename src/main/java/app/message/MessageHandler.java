/*
 * Routes messages posted to a face-verification controller's Handler, keyed by message.what, into
 * camera, tip-text, photinus-overlay, dialog and upload steps on that controller and its fragment.
 * Each case reads its input from arg1, arg2 or obj and changes shared state on the controller
 * (lastState, lastError, succeeded, token, overlayView, rootLayout) or on the VerifySession
 * singleton. Case 904 can queue a delayed 914 on the controller's own handler, so a later 914
 * pushes the chosen UI action into the face service. Every message is consumed: handleMessage
 * returns true whatever its what value.
 */
package app.message;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;




import camera.DepthCamera;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.log.RecordService;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.face.ToygerFaceService;


import ui.FaceActivity;

import faceverify.AudioPlayer;

import face.verify.flow.FaceVerifyController;
import face.verify.flow.MessageOkCallBack;
import face.verify.flow.VerifyStepRunnable;







import session.AppSession;
import session.VerifySession;

import task.RefreshHelper;

import app.util.CountdownUpdater;
import app.util.LanguageUtils;

/**
 * Handler.Callback of FaceVerifyController (the app builds it with kind 8). The kinds 0-7 were
 * copies of ZXing-embedded and face-SDK handler internals; they live in MessageHandlerLibraryCopies.
 * A target of another type fails with ClassCastException on the first message.
 */
public final class MessageHandler implements Handler.Callback {
    /**
     * Stored as given and never checked: the switch below has only a default branch, so every kind
     * value runs the same logic.
     */
    public final int kind;
    /**
     * Must be a FaceVerifyController, since the default branch casts it before reading any field.
     */
    public final Object target;

    /**
     * Stores both arguments with no checks; a wrong target type only fails later, inside
     * handleMessage.
     */
    public MessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the looper thread of the Handler this callback is attached to, so the controller and
     * fragment calls below happen on that thread.
     */
    @Override
    public final boolean handleMessage(Message message) {
        IDTUIListener listener = null;
        DepthCamera camera = null;
        // Stays 0 for any face state that case 904 does not map, and 0 is the state that case 904
        // sends with no delay.
        int state = 0;
        boolean confirmOverride = true;
        // Only a default branch exists, so kind plays no part in choosing the code path.
        switch (kind) {
            default:
                {
                    // 917 is handled first, in the else branch at the end; every other code goes
                    // through the inner switch, and unknown codes do nothing.
                    int what = message.what;
                    // A target that is not a FaceVerifyController throws ClassCastException here,
                    // before any message code is read.
                    FaceVerifyController controller = (FaceVerifyController) target;
                    if (what != 917) {
                        switch (what) {
                            case 901:
                                {
                                    // arg1 and arg2 carry the camera size.
                                    int cameraWidth = message.arg1;
                                    int cameraHeight = message.arg2;
                                    // Without a camera view, the fragment is not told the size and
                                    // no background change is made.
                                    if (controller.cameraView != null) {
                                        controller.fragment.onCameraSizeChanged(cameraWidth, cameraHeight);
                                        // The camera view's background becomes transparent
                                        // once the size is known.
                                        controller.cameraView.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                    break;
                                }
                            // Face capture is done: the event is logged, the preview is stopped
                            // and the countdown is halted, then the upload steps start.
                            case 902:
                                {
                                    controller.getClass();
                                    String[] params = new String[4];
                                    params[0] = "status";
                                    params[1] = "face completed";
                                    params[2] = "scanCost";
                                    // Elapsed milliseconds since the controller's startTime; for
                                    // example, with startTime 1000 and a clock of 4500, scanCost
                                    // is recorded as "3500".
                                    long elapsed = System.currentTimeMillis() - controller.startTime;
                                    RecordService instance = RecordService.getInstance();
                                    params[3] = String.valueOf(elapsed);
                                    // The params array holds key/value pairs in order: status,
                                    // then scanCost.
                                    instance.recordEvent(2, "faceScan", params);
                                    CameraSurfaceView surfaceView = controller.cameraView;
                                    if (surfaceView != null) {
                                        // The camera is only reached through the surface view, so
                                        // a null view leaves camera null and the preview is not
                                        // stopped.
                                        camera = surfaceView.getCameraInterface();
                                    }
                                    if (camera != null) {
                                        camera.stopPreview();
                                    }
                                    // The fragment is told the preview ended even when no camera
                                    // could be stopped.
                                    controller.fragment.onCameraPreviewEnd();
                                    CountdownUpdater countdownTimer = controller.countdownUpdater;
                                    if (countdownTimer != null) {
                                        countdownTimer.stop();
                                    }
                                    RecordService.getInstance()
                                            .recordEvent(2, "uploadFaceImage", "status", "start upload face image");
                                    // Step 0 is posted to the controller's handler and runs on its
                                    // looper after this message returns. Step 1 is given to
                                    // RefreshHelper.execute, so the two steps are started by
                                    // different mechanisms.
                                    controller.handler.post(new VerifyStepRunnable(controller, 0));
                                    RefreshHelper.execute(new VerifyStepRunnable(controller, 1));
                                    break;
                                }
                            case 903:
                                {
                                    // the error code may carry a detail message after "~_~"
                                    String code = (String) message.obj;
                                    // Throws NullPointerException here if the target is null,
                                    // before the error code is processed.
                                    controller.getClass();
                                    String detail;
                                    // message.obj must be a non-null String, or contains throws.
                                    // With no separator, detail is empty.
                                    if (code.contains("~_~")) {
                                        // A limit of -1 keeps trailing empty parts, so "Z1020~_~"
                                        // gives code "Z1020" and detail "". Any text after a
                                        // second separator is dropped; for example, "A~_~b~_~c"
                                        // gives detail "b".
                                        String[] parts = code.split("~_~", -1);
                                        code = parts[0];
                                        detail = parts[1];
                                    } else {
                                        detail = "";
                                    }
                                    // An empty code, including one taken from input such as
                                    // "~_~msg", becomes "Z1000".
                                    String errorCode = TextUtils.isEmpty(code) ? "Z1000" : code;
                                    controller.fragment.onVerifyEnd();
                                    // Code 3003 never shows a dialog and always closes with the
                                    // parsed detail, even when fail dialogs are enabled.
                                    boolean is3003 = errorCode.equals("3003");
                                    // When showFailDialog is off, every code skips the dialogs and
                                    // goes straight to closeWithError with the detail at the end
                                    // of this case.
                                    if (AppSession.getInstance().showFailDialog && !is3003) {
                                        // One callback is built for whichever dialog is chosen
                                        // below. It carries the error code so the OK action knows
                                        // which failure it is for.
                                        MessageOkCallBack okCallback = new MessageOkCallBack(controller, errorCode);
                                        // Codes are compared ignoring case. This first group
                                        // (Z1025, Z1028, Z1026, Z1027, Z1011, Z1012) leads to the
                                        // network-failure dialog further down.
                                        if (!errorCode.equalsIgnoreCase("Z1025") && !errorCode.equalsIgnoreCase("Z1028")
                                                && !errorCode.equalsIgnoreCase("Z1026") && !errorCode.equalsIgnoreCase("Z1027")
                                                && !errorCode.equalsIgnoreCase("Z1011") && !errorCode.equalsIgnoreCase("Z1012")) {
                                            // Z1001, Z1013 and Z1023 lead to the system-error
                                            // dialog.
                                            if (!errorCode.equalsIgnoreCase("Z1001") && !errorCode.equalsIgnoreCase("Z1013")
                                                    && !errorCode.equalsIgnoreCase("Z1023")) {
                                                // Z1020 and Z1021 lead to the camera-open-failure
                                                // dialog.
                                                if (!errorCode.equalsIgnoreCase("Z1020") && !errorCode.equalsIgnoreCase("Z1021")) {
                                                    // Z1004, Z1003, Z1018 and Z1002 lead to the
                                                    // not-supported dialog; any other code closes right
                                                    // away.
                                                    if (!errorCode.equalsIgnoreCase("Z1004") && !errorCode.equalsIgnoreCase("Z1003")
                                                            && !errorCode.equalsIgnoreCase("Z1018")
                                                            && !errorCode.equalsIgnoreCase("Z1002")) {
                                                        // Unlike the path below, the detail parsed from the
                                                        // message is not passed here; an empty string is
                                                        // used instead.
                                                        controller.closeWithError(errorCode, "");
                                                        break;
                                                    }
                                                    // Each string is looked up by resource id together
                                                    // with a key for LanguageUtils. The dialog gets a
                                                    // title, a message, an OK label and a null second
                                                    // button.
                                                    String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_not_support,
                                                            "dialogArchSysFailedTitle", controller.activity);
                                                    String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_not_support,
                                                            "dialogArchSysFailedMsg", controller.activity);
                                                    controller.showMessageBox(title, msg,
                                                            LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip,
                                                            "dialogArchSysFailedConfirm", controller.activity), null, errorCode, okCallback);
                                                    break;
                                                }
                                                // Camera-open-failure dialog for Z1020 and Z1021,
                                                // using the same layout as the other dialogs.
                                                String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_camera_open_fail,
                                                        "dialogCamOpenFailedTitle", controller.activity);
                                                String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_reopen,
                                                        "dialogCamOpenFailedMsg", controller.activity);
                                                controller.showMessageBox(title, msg,
                                                        LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip,
                                                        "dialogCamOpenFailedConfirm", controller.activity), null, errorCode, okCallback);
                                                break;
                                            }
                                            // System-error dialog for Z1001, Z1013 and Z1023.
                                            String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_sys_error,
                                                    "dialogSDKErrTitle", controller.activity);
                                            String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_sys_error,
                                                    "dialogSDKErrMsg", controller.activity);
                                            controller.showMessageBox(title, msg,
                                                    LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip, "dialogSDKErrConfirm",
                                                    controller.activity), null, errorCode, okCallback);
                                            break;
                                        }
                                        // Network-failure dialog for the first code group.
                                        String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_network,
                                                "dialogNetworkFailedTitle", controller.activity);
                                        String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_network,
                                                "dialogNetworkFailedMsg", controller.activity);
                                        controller.showMessageBox(title, msg,
                                                LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip,
                                                "dialogNetworkFailedConfirm", controller.activity), null, errorCode, okCallback);
                                        break;
                                    }
                                    // Reached only when fail dialogs are off or the code is 3003,
                                    // and only here is the parsed detail passed on.
                                    controller.closeWithError(errorCode, detail);
                                    break;
                                }
                            case 904:
                                {
                                    // arg1 is the face-state code and arg2 selects the liveness or
                                    // quality prompt; the two are mapped separately below.
                                    int arg1 = message.arg1;
                                    int arg2 = message.arg2;
                                    message.peekData();
                                    // Throws NullPointerException here if the target is null,
                                    // before any tip is built.
                                    controller.getClass();
                                    // pick the face tip text for the current face state
                                    int dtf_no_face;
                                    String key;
                                    // Each branch sets a string resource and a lookup key, then
                                    // leaves block l3. States 14, 15 and 100 are checked before
                                    // the switch.
                                    l3: {
                                        if (arg1 != 14) {
                                            if (arg1 != 15) {
                                                if (arg1 != 100) {
                                                    // Breaking out of l4 instead of l3 lands on the
                                                    // bad-pitch tip. That is the path for states 5, 6
                                                    // and 20.
                                                    l4: switch (arg1) {
                                                        case 1:
                                                            dtf_no_face = R.string.dtf_no_face;
                                                            key = "faceNotFound";
                                                            break l3;
                                                        case 2:
                                                            dtf_no_face = R.string.dtf_distance_too_far;
                                                            key = "faceTooFar";
                                                            break l3;
                                                        case 3:
                                                            dtf_no_face = R.string.dtf_distance_too_close;
                                                            key = "faceTooClose";
                                                            break l3;
                                                        case 4:
                                                            dtf_no_face = R.string.dtf_face_not_in_center;
                                                            key = "faceNotIn";
                                                            break l3;
                                                        // States 5 and 6 fall out of the switch and are
                                                        // shown as bad pitch.
                                                        case 5:
                                                        case 6:
                                                            break;
                                                        case 7:
                                                            dtf_no_face = R.string.dtf_is_moving;
                                                            key = "faceIsMoving";
                                                            break l3;
                                                        case 8:
                                                            dtf_no_face = R.string.dtf_bad_brightness;
                                                            key = "faceBrightless";
                                                            break l3;
                                                        case 9:
                                                            dtf_no_face = R.string.dtf_bad_quality;
                                                            key = "faceBadQuality";
                                                            break l3;
                                                        case 10:
                                                            dtf_no_face = R.string.dtf_bad_eye_openness;
                                                            key = "eyesOnScreen";
                                                            break l3;
                                                        case 11:
                                                            dtf_no_face = R.string.dtf_blink_openness;
                                                            key = "blink";
                                                            break l3;
                                                        case 12:
                                                            dtf_no_face = R.string.dtf_stack_time;
                                                            key = "stackTime";
                                                            break l3;
                                                        // States not matched above, such as 0, 13, 16, 17 or
                                                        // 18, fall to the nested switch.
                                                        default:
                                                            switch (arg1) {
                                                                case 19:
                                                                    dtf_no_face = R.string.dtf_face_too_more;
                                                                    key = "faceTooMore";
                                                                    break;
                                                                // State 20 leaves through l4, so it gets the
                                                                // bad-pitch tip; it also gets the quality title in
                                                                // the second switch below.
                                                                case 20:
                                                                    break l4;
                                                                case 21:
                                                                case 23:
                                                                    dtf_no_face = R.string.dtf_has_occlusion;
                                                                    key = "faceOcclusion";
                                                                    break;
                                                                case 22:
                                                                    dtf_no_face = R.string.dtf_has_hat;
                                                                    key = "hasHat";
                                                                    break;
                                                                // Any unmapped state gets id -1 and an empty key,
                                                                // which is passed to getFaceString as it is.
                                                                default:
                                                                    dtf_no_face = -1;
                                                                    key = "";
                                                                    break;
                                                            }
                                                            break l3;
                                                    }
                                                    dtf_no_face = R.string.dtf_bad_pitch;
                                                    key = "badPitch";
                                                } else {
                                                    dtf_no_face = R.string.dtf_topText_do_photinus;
                                                    key = "doPhotinus";
                                                }
                                            } else {
                                                dtf_no_face = R.string.dtf_right_yaw_guide;
                                                key = "rightYaw";
                                            }
                                        } else {
                                            dtf_no_face = R.string.dtf_left_yaw_guide;
                                            key = "leftYaw";
                                        }
                                    }
                                    // For example, state 2 resolves dtf_distance_too_far with the
                                    // key "faceTooFar".
                                    String faceTip = LanguageUtils.getFaceString(dtf_no_face, key, controller.activity);
                                    int dtf_static_message_quality_tips;
                                    String qualityKey;
                                    // Only states 20 to 23 get the quality title. For all others,
                                    // the title is chosen from arg2 below.
                                    switch (arg1) {
                                        case 20:
                                        case 21:
                                        case 22:
                                        case 23:
                                            dtf_static_message_quality_tips = R.string.dtf_static_message_quality_tips;
                                            qualityKey = "qualityTitle";
                                            break;
                                        default:
                                            qualityKey = "";
                                            dtf_static_message_quality_tips = -1;
                                            break;
                                    }
                                    // The arg2 prompt applies only when no quality title was
                                    // chosen. arg2 values of 1, 2, 3 and 6 pick a prompt and set
                                    // succeeded; arg2 values of 4 and 5, or any other unlisted
                                    // value, leave id -1.
                                    if (dtf_static_message_quality_tips == -1) {
                                        if (arg2 != 0) {
                                            if (arg2 != 1) {
                                                if (arg2 != 2) {
                                                    if (arg2 != 3) {
                                                        if (arg2 == 6) {
                                                            dtf_static_message_quality_tips = R.string.dtf_face_photinus_comm_tips_text;
                                                            // succeeded stays set once arg2 has named a prompt,
                                                            // and it changes what arg2 0 shows later.
                                                            controller.succeeded = true;
                                                            qualityKey = "photinusCommTips";
                                                        }
                                                    } else {
                                                        dtf_static_message_quality_tips = R.string.dtf_static_message_right_yaw_liveness;
                                                        controller.succeeded = true;
                                                        qualityKey = "rightYawLiveness";
                                                    }
                                                } else {
                                                    dtf_static_message_quality_tips = R.string.dtf_static_message_left_yaw_liveness;
                                                    controller.succeeded = true;
                                                    qualityKey = "leftYawLiveness";
                                                }
                                            } else {
                                                dtf_static_message_quality_tips = R.string.dtf_face_comm_tips_text;
                                                controller.succeeded = true;
                                                qualityKey = "faceTitleBlink";
                                            }
                                        } else if (!controller.succeeded) {
                                            // arg2 0 before any prompt has been set shows the
                                            // photinus tip. After succeeded is set, it shows the
                                            // blink title unless arg1 is also 0, in which case id
                                            // stays -1.
                                            dtf_static_message_quality_tips = R.string.dtf_face_photinus_comm_tips_text;
                                            qualityKey = "photinusCommTips";
                                        } else if (arg1 != 0) {
                                            dtf_static_message_quality_tips = R.string.dtf_face_comm_tips_text;
                                            qualityKey = "faceTitleBlink";
                                        }
                                    }
                                    String qualityTip = LanguageUtils.getFaceString(dtf_static_message_quality_tips, qualityKey, controller.activity);
                                    // The quality or prompt text is passed first and the face tip
                                    // second.
                                    controller.fragment.onFaceTipsUpdateFace(qualityTip, faceTip);
                                    // map the face state to the UI action shown by the face service
                                    if (arg1 != 0) {
                                        // Mapping: 11 gives 1, 14 gives 2, 15 gives 3, 17 gives 5
                                        // and 18 gives 6. States 0 and 12 keep the current
                                        // lastState, and any other state gives 0.
                                        if (arg1 == 11) {
                                            state = 1;
                                        } else if (arg1 != 12) {
                                            if (arg1 != 14) {
                                                if (arg1 != 15) {
                                                    if (arg1 != 17) {
                                                        if (arg1 == 18) {
                                                            state = 6;
                                                        }
                                                    } else {
                                                        state = 5;
                                                    }
                                                } else {
                                                    state = 3;
                                                }
                                            } else {
                                                state = 2;
                                            }
                                        } else {
                                            state = controller.lastState;
                                        }
                                    } else {
                                        state = controller.lastState;
                                    }
                                    // A 914 message is queued only when the state actually
                                    // changes, so repeated identical states send nothing.
                                    int previousState = controller.lastState;
                                    Handler handler = controller.handler;
                                    if (previousState != state) {
                                        controller.lastState = state;
                                        // Removing pending 914 messages first means only the
                                        // newest state is delivered when states change quickly.
                                        handler.removeMessages(914);
                                        Message message1 = Message.obtain(handler);
                                        message1.what = 914;
                                        // lastState and the message's arg1 take the new state.
                                        // State 0 is sent at once and any other state after 100
                                        // ms; for example, a change to 3 delivers a 914 with arg1
                                        // 3 a tenth of a second later.
                                        handler.sendMessageDelayed(message1, (message1.arg1 = controller.lastState) == 0 ? 0L : 100L);
                                    }
                                    // In debug mode, each new arg1 value picks a token and
                                    // restarts the timeout task. Repeating the same arg1 does
                                    // nothing, because lastError holds the last value handled.
                                    if (controller.debugMode && controller.lastError != arg1) {
                                        if (arg1 != 1) {
                                            if (arg1 != 2) {
                                                if (arg1 != 3) {
                                                    if (arg1 != 5 && arg1 != 6) {
                                                        if (arg1 != 8) {
                                                            if (arg1 != 19) {
                                                                if (arg1 != 11) {
                                                                    if (arg1 != 12) {
                                                                        if (arg1 != 14) {
                                                                            if (arg1 != 15) {
                                                                                // For a state with no token, this break leaves the
                                                                                // what switch, skipping the audio stop, the re-post
                                                                                // and the lastError update.
                                                                                break;
                                                                            }
                                                                            controller.token = "dtf_right_yaw";
                                                                        } else {
                                                                            controller.token = "dtf_left_yaw";
                                                                        }
                                                                    } else {
                                                                        controller.token = "dtf_stay";
                                                                    }
                                                                } else {
                                                                    controller.token = "dtf_blink";
                                                                }
                                                            } else {
                                                                controller.token = "dtf_too_more_face";
                                                            }
                                                        } else {
                                                            controller.token = "dtf_light";
                                                        }
                                                    } else {
                                                        controller.token = "dtf_angle";
                                                    }
                                                } else {
                                                    controller.token = "dtf_away";
                                                }
                                            } else {
                                                controller.token = "dtf_closer";
                                            }
                                        } else {
                                            controller.token = "dtf_integrity";
                                        }
                                        // Stops the current audio before the timeout task is
                                        // posted again.
                                        AudioPlayer.stop();
                                        VerifyStepRunnable timeoutTask = controller.timeoutTask;
                                        handler.removeCallbacks(timeoutTask);
                                        // Removing the callback first makes sure only one copy is
                                        // queued; it runs after 16 ms.
                                        handler.postDelayed(timeoutTask, 16L);
                                        // Recorded only after a token was set, so states without a
                                        // token are checked again on every message.
                                        controller.lastError = arg1;
                                    }
                                    break;
                                }
                            default:
                                switch (what) {
                                    // 910 starts the controller's countdown.
                                    case 910:
                                        controller.startCountdown();
                                        break;
                                    case 911:
                                        // The overlay is created at most once. If the container is
                                        // null, nothing is added and a later 911 tries again.
                                        if (controller.overlayView == null) {
                                            FrameLayout photinusContainer = controller.fragment.getPhotinusContainer();
                                            // rootLayout is assigned even when the container is
                                            // null.
                                            controller.rootLayout = photinusContainer;
                                            if (photinusContainer != null) {
                                                photinusContainer.setVisibility(View.VISIBLE);
                                                FaceActivity activity = controller.activity;
                                                View view = controller.overlayView = new View(activity, null);
                                                // Both MATCH_PARENT, so the overlay fills the
                                                // container.
                                                controller.rootLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                            }
                                        }
                                        // Called on every 911, whether or not an overlay exists.
                                        controller.fragment.onPhotinusBegin();
                                        break;
                                    case 912:
                                        {
                                            // arg1 is used as an ARGB color int for both the
                                            // overlay and the fragment.
                                            int arg1 = message.arg1;
                                            View overlayView = controller.overlayView;
                                            if (overlayView != null) {
                                                overlayView.setBackgroundColor(arg1);
                                            }
                                            controller.fragment.onPhotinusColorUpdate(arg1);
                                            break;
                                        }
                                    case 913:
                                        {
                                            // Clears pending what-0 messages from the countdown's
                                            // handler before the preview is updated.
                                            CountdownUpdater countdownTimer = controller.countdownUpdater;
                                            if (countdownTimer != null) {
                                                Handler timerHandler = countdownTimer.handler;
                                                timerHandler.removeMessages(0);
                                                timerHandler.removeCallbacks(null);
                                            }
                                            // Updates the preview image with both flags set to
                                            // true.
                                            controller.updatePreviewImage(true, true);
                                            // The photinus end callback fires only if the session
                                            // records that photinus was started, while verify
                                            // begin always fires.
                                            if (VerifySession.instance.photinusStarted) {
                                                controller.fragment.onPhotinusEnd();
                                            }
                                            controller.fragment.onVerifyBegin();
                                            break;
                                        }
                                    case 914:
                                        {
                                            // Delivered by the delayed message from case 904; arg1
                                            // is the UI action state.
                                            VerifySession session = VerifySession.instance;
                                            int arg1 = message.arg1;
                                            ToygerFaceService faceService = session.toygerService;
                                            if (faceService != null) {
                                                // Exceptions from the face service are caught and
                                                // ignored, so lastState is still updated.
                                                try {
                                                    faceService.setUiShowAction(arg1);
                                                } catch (Exception e) {
                                                }
                                            }
                                            // Stores the delivered state again, so lastState
                                            // follows the state that actually reached the face
                                            // service.
                                            controller.lastState = message.arg1;
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                break;
                        }
                    } else {
                        // 917 interrupts photinus: the fragment is told first, then any overlay is
                        // reset to white.
                        controller.fragment.onPhotinusInterrupt();
                        View overlayView = controller.overlayView;
                        if (overlayView != null) {
                            overlayView.setBackgroundColor(Color.WHITE);
                        }
                    }
                    // Returning true marks every message as handled, so the Handler's own
                    // handleMessage is not called.
                    return true;
                }
        }
    }
}
