/*
 * Coordinates one face verification screen: it holds the fragment, activity, camera and preview
 * views, runs the scan countdown on its own HandlerThread, and gates retries against a configured
 * limit. Message boxes go through the fragment wrapped in MessageBoxDelegate, so showing one
 * pauses the countdown and parks the session state, and either button resumes both before the
 * caller's callback runs. notifyError only queues message 903 on the handler, while closeWithError
 * reports and finishes the activity itself. VerifySession.instance is shared state read and
 * written across these methods.
 */
package face.verify.flow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.verify.R;
import app.message.MessageHandler;
import app.util.CountdownUpdater;
import app.util.LanguageUtils;
import session.AppSession;
import session.FaceScanState;
import session.VerifySession;
import faceverify.AudioPlayer;
import faceverify.BitmapBlurHelper;
import text.StringConcat;
import app.pay.MultiTaskHelper;
import ui.FaceActivity;

public final class FaceVerifyController implements VerifyContract {
    public IDTFragment fragment;
    public FaceActivity activity;
    public String token;
    public ExitCloseCallBack exitCallback;

    /**
     * Both times are taken at construction; only startTime can be reassigned.
     */
    public long startTime = System.currentTimeMillis();
    public final long createTime = System.currentTimeMillis();

    /**
     * Non-zero makes a timeout box use the operation-failed title; TimeOutRetryCallback restarts
     * the camera preview when it equals 1 and then clears it.
     */
    public int retryPending = 0;
    /**
     * Number of retries accepted after timeouts, compared with the configured limit and passed to
     * the face service and fragment.
     */
    public int retryCount = 0;
    public int lastState = -1;
    public boolean succeeded = false;
    public boolean debugMode = false;
    public int lastError = -1;
    public final Handler handler;
    public MultiTaskHelper taskHelper;
    public CameraSurfaceView cameraView;
    public ImageView previewImage;
    public FrameLayout maskLayout;
    public FrameLayout rootLayout;
    public View overlayView;
    /**
     * Session state stashed by switchState(true) and written back by switchState(false).
     */
    public int savedState;
    public CountdownUpdater countdownUpdater;
    public final VerifyStepRunnable timeoutTask = new VerifyStepRunnable(this, 3);

    public FaceVerifyController() {
        savedState = 0;
        // This Handler uses the constructing thread's looper; notifyError sends it message 903 and
        // TimeOutRetryCallback message 910.
        handler = new Handler(new MessageHandler(this, 8));
    }

    public final boolean checkRetryAllowed() {
        VerifySession session = VerifySession.instance;
        if (6 == session.state) {
            return false;
        }
        AndroidClientConfig config = AppSession.getInstance().getClientConfig();
        // The limit defaults to 4 when config or its collection section is absent. With 4,
        // timeouts one to four are allowed (retryCount 0 to 3), and the fifth, with retryCount 4,
        // is refused. A configured 0 refuses the first timeout.
        int limit = config != null && config.getColl() != null ? config.getColl().retry : 4;
        if (retryCount >= limit) {
            VerifySession.suspend(session.activeTask);
            String title = LanguageUtils.getFaceString(
                    R.string.dtf_message_box_title_retry_face_scan_time_out,
                    "dialogTooManyRetriesTitle", activity);
            String msg = LanguageUtils.getFaceString(
                    R.string.dtf_message_box_message_retry_face_scan_time_out,
                    "dialogTooManyRetriesMsg", activity);
            String ok = LanguageUtils.getFaceString(
                    R.string.dtf_message_box_message_btn_retry_ok_time_out,
                    "dialogTooManyRetriesConfirm", activity);
            showMessageBox(title, msg, ok, null, "Z1006", new RetryLimitCallback(this));
            return false;
        }
        return true;
    }

    // While a message box is shown the countdown is paused and the session is parked in state 3;
    // afterwards the countdown resumes and the previous state is restored.
    public final void switchState(boolean block) {
        // Already parked in state 3: only the countdown is paused, so savedState keeps the earlier
        // state instead of being overwritten with 3.
        if (block && VerifySession.instance.state == 3) {
            CountdownUpdater ct = countdownUpdater;
            if (ct != null) {
                // obtainMessage() gives what 0, which is how ticks are started, so dropping
                // pending what-0 messages stops the next tick.
                ct.handler.removeMessages(0);
                ct.handler.removeCallbacks(null);
            }
            return;
        }
        if (block) {
            CountdownUpdater ct = countdownUpdater;
            if (ct != null) {
                ct.handler.removeMessages(0);
                ct.handler.removeCallbacks(null);
            }
            VerifySession session = VerifySession.instance;
            int old = session.state;
            session.state = 3;
            savedState = old;
            return;
        }
        CountdownUpdater ct = countdownUpdater;
        if (ct != null) {
            // Resuming calls handleMessage directly, the same way startCountdown starts the first
            // tick.
            ct.handleMessage(ct.handler.obtainMessage());
        }
        VerifySession session = VerifySession.instance;
        // Without an earlier block this writes savedState's initial 0.
        session.state = savedState;
    }

    public final void startCountdown() {
        int seconds;
        AndroidClientConfig config = AppSession.getInstance().getClientConfig();
        // Falls back to 20 seconds when config is missing or gives zero or a negative time.
        if (config == null || config.getColl() == null || (seconds = config.getColl().time) <= 0) {
            seconds = 20;
        }
        CountdownTimer timer = new CountdownTimer(this, seconds);
        CountdownUpdater updater = new CountdownUpdater();
        updater.stopped = false;
        updater.remaining = seconds;
        updater.listener = timer;
        // A dedicated thread means CountdownTimer callbacks arrive off the main thread and repost
        // themselves.
        HandlerThread thread = new HandlerThread("CountdownUpdater");
        updater.thread = thread;
        thread.start();
        Handler h = new Handler(thread.getLooper(), updater);
        updater.handler = h;
        // The first tick runs directly on the calling thread rather than being posted.
        updater.handleMessage(h.obtainMessage());
        // Assigned last, so a switchState call before this point finds no updater and pauses
        // nothing.
        countdownUpdater = updater;
    }

    public final void notifyError(String code, String msg) {
        Message msg2 = Message.obtain();
        msg2.what = 903;
        // With a message the parts are joined, e.g. ("Z1005", "x") becomes "Z1005~_~x"; a null
        // message sends the bare code.
        msg2.obj = msg != null ? StringConcat.concat(code, "~_~", msg) : code;
        handler.sendMessage(msg2);
    }

    public final void closeWithError(String errCode, String errMsg) {
        RecordService.getInstance().recordEvent(2, "ToygerActivityClose", "errCode", errCode);
        VerifySession.sendResponse(errCode, errMsg);
        activity.finish();
    }

    public final void updatePreviewImage(boolean show, boolean blur) {
        Bitmap raw;
        if (previewImage == null) return;
        if (!show) {
            previewImage.setVisibility(View.GONE);
            return;
        }
        // An already visible preview is left alone, so a frame is captured only when it goes from
        // hidden to visible.
        if (previewImage.getVisibility() == View.VISIBLE) return;

        previewImage.setVisibility(View.VISIBLE);
        FaceScanState state = FaceScanState.instance;
        // Built from the frame held in FaceScanState; if this is null the view still becomes
        // visible but keeps its previous image.
        raw = state.toBitmap(state.width, state.height, state.rotation, state.frameData);

        if (blur) {
            Bitmap bm = null;
            if (raw != null) {
                try {
                    // Blur works on a one-sixth copy: a 640x480 frame gives a 106x80 ARGB_4444
                    // bitmap, drawn through a canvas scaled by 1/6 with FILTER_BITMAP_FLAG (2).
                    int w = (int) (raw.getWidth() / 6.0f);
                    int h = (int) (raw.getHeight() / 6.0f);
                    bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(bm);
                    canvas.scale(0.16666667f, 0.16666667f);
                    Paint paint = new Paint();
                    paint.setFlags(2);
                    canvas.drawBitmap(raw, 0.0f, 0.0f, paint);
                    bm = BitmapBlurHelper.blur(bm, 1, true);
                } catch (OutOfMemoryError ex) {
                    // intentionally ignored
                }
            }
            // After an OutOfMemoryError, bm is null if allocation failed, or the unblurred small
            // bitmap if the blur failed.
            if (bm != null) {
                previewImage.setImageBitmap(bm);
            }
        } else {
            if (raw != null) {
                Bitmap copy = Bitmap.createBitmap(raw);
                previewImage.setImageBitmap(copy);
            }
        }
    }

    public final boolean showMessageBox(String title, String message, String okText,
                                        String cancelText, String errCode,
                                        IDTUICallBack.MessageBoxCallBack callback) {
        if (debugMode) {
            AudioPlayer.stop();
        }
        // One box at a time: if one is already shown, or the fragment declines this one, nothing
        // is paused and false is returned.
        if (!fragment.hasShowMessageBox()) {
            MessageBoxDelegate delegate = new MessageBoxDelegate(this, callback);
            if (fragment.onMessageBoxShow(title, message, okText, cancelText, errCode, delegate)) {
                // Pausing only after the fragment accepts keeps it paired with the resume
                // MessageBoxDelegate does on either button.
                switchState(true);
                return true;
            }
        }
        return false;
    }
}
