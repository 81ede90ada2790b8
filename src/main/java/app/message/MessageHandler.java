package app.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.j0_2;
import androidx.appcompat.app.m0_2;
import androidx.compose.foundation.lazy.layout.m1_2;

import barcode.BarcodeReader;
import barcode.BarcodeResult;
import barcode.BinaryBitmap;
import barcode.PlanarSource;
import barcode.ResultPoint;

import media.player.OssUploadCallback;

import camera.DepthCamera;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.OcrGuideFrontActivity;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.dtf.face.ocr.ui.overlay.OcrIdentityErrorOverlay;
import com.dtf.face.ocr.verify.DTFOcrFacade;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.face.ToygerFaceService;
import com.dx.prilalia.fragment.DispatchHolder;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import control.ControlEvent;
import control.ControlHandler;

import face.FaceActivity;

import faceverify.AudioPlayer;

import face.verify.flow.FaceVerifyController;
import face.verify.flow.MessageOkCallBack;
import face.verify.flow.VerifyStepRunnable;

import app.check.LuminanceFrame;

import java.util.ArrayList;
import java.util.List;

import lock.LockHolder;

import ocrverify.AlertListener;
import ocrverify.ErrorOverlayListener;
import ocrverify.OcrVerifyTask;

import preview.LayoutCalculator;
import preview.OverlayController;
import preview.ScanStarter;
import preview.ScanUpdateTask;

import scanner.BarcodeDecoder;
import scanner.CameraCallback;
import scanner.DecodeHandler;
import scanner.DecodeRequest;
import scanner.DecodeResult;
import scanner.ScannerHost;
import scanner.Size;

import session.AppSession;
import session.VerifySession;

import task.RefreshHelper;

import app.util.CountdownTimer;
import app.util.LanguageUtils;

/**
 * Handler.Callback whose behaviour depends on kind, fixed at construction. Each kind casts target
 * to one type: 0 LockHolder, 1 BarcodeView, 2 CameraPreview, 3 DecodeHandler, 4 ScanStarter, 5
 * OcrGuideBaseActivity, 6 OcrTakePhotoActivity, 7 ControlHandler, and any other value
 * FaceVerifyController. A target of another type fails with ClassCastException on the first
 * message.
 */
public final class MessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        IDTUIListener listener = null;
        DepthCamera camera = null;
        BarcodeResult barcodeResult = null;
        // state starts at 0 on every call and serves three uses: the loop counter of the 180°
        // rotation, the consumed flag of kinds 4 and 7, and the face UI action of message 904.
        int state = 0;
        // Starts true and is cleared only when no custom confirm text is supplied.
        boolean confirmOverride = true;
        switch (kind) {
            case 0:
                {
                    // Only what 0 is handled by this kind.
                    if (message.what != 0) {
                        return false;
                    }
                    LockHolder lock = (LockHolder) target;
                    if (message.obj != null) {
                        throw new ClassCastException();
                    }
                    synchronized (lock.monitor) {
                        throw null;
                    }
                }
            case 1:
                {
                    int what = message.what;
                    int zxing_decode_succeeded = com.google.zxing.client.android.R.id.zxing_decode_succeeded;
                    BarcodeView view = (BarcodeView) target;
                    if (what == zxing_decode_succeeded) {
                        DecodeResult decodeResult = (DecodeResult) message.obj;
                        if (decodeResult != null) {
                            OssUploadCallback callback = view.C;
                            // Results are delivered only while C is set and B is not 1.
                            if (callback != null && view.B != 1) {
                                DispatchHolder holder = (DispatchHolder) callback.owner;
                                ((ScannerHost) holder.host).barcodeView.a.d();
                                // The flag check and the h() call share the gate's monitor, so the
                                // flag cannot change between them.
                                m0_2 gate = ((ScannerHost) holder.host).timer;
                                synchronized (gate) {
                                    if (gate.a_6) {
                                        gate.h();
                                    }
                                }
                                ((ScannerHost) holder.host).handler.post(new j0_2(16, holder, decodeResult));
                                // a single-shot scan stops decoding after the first result
                                if (view.B == 2) {
                                    view.B = 1;
                                    view.C = null;
                                    view.k();
                                    return true;
                                }
                            }
                        }
                    } else if (what != com.google.zxing.client.android.R.id.zxing_decode_failed) {
                        if (what != com.google.zxing.client.android.R.id.zxing_possible_result_points) {
                            return false;
                        }
                        List points = (List) message.obj;
                        OssUploadCallback callback = view.C;
                        if (callback != null && view.B != 1) {
                            callback.getClass();
                            for (ResultPoint point : (List<ResultPoint>) points) {
                                ViewfinderView viewfinder = ((DecoratedBarcodeView) callback.decoratedView).b;
                                // At most 20 points are kept; extra points are dropped.
                                if (viewfinder.g.size() < 20) {
                                    viewfinder.g.add(point);
                                }
                            }
                        }
                    }
                    // Success, failure and point messages are consumed; any other what returns
                    // false.
                    return true;
                }
            case 2:
                {
                    int what = message.what;
                    int zxing_prewiew_size_ready = com.google.zxing.client.android.R.id.zxing_prewiew_size_ready;
                    CameraPreview preview = (CameraPreview) target;
                    CameraCallback callback = preview.z;
                    boolean handled;
                    if (what == zxing_prewiew_size_ready) {
                        Size containerSize = (Size) message.obj;
                        preview.n = containerSize;
                        Size previewSize = preview.m;
                        if (previewSize != null) {
                            m1_2 calc;
                            // o, q and r are cleared before throwing so no rectangles from an
                            // earlier size remain.
                            if (containerSize == null || (calc = preview.k) == null) {
                                preview.r = null;
                                preview.q = null;
                                preview.o = null;
                                throw new IllegalStateException("containerSize or previewSize is not set yet");
                            }
                            Rect frameRect = ((LayoutCalculator) calc.d).scale(containerSize, (Size) calc.c);
                            // A zero-sized frame keeps the previous rectangles, yet layout is
                            // still requested.
                            if (frameRect.width() > 0 && frameRect.height() > 0) {
                                preview.o = frameRect;
                                int previewWidth = previewSize.width;
                                int previewHeight = previewSize.height;
                                Rect previewRect = new Rect(0, 0, previewWidth, previewHeight);
                                Rect frame = preview.o;
                                Rect visibleRect = new Rect(previewRect);
                                // Rect.intersect leaves visibleRect unchanged when the two do not
                                // overlap.
                                visibleRect.intersect(frame);
                                // With a fixed size s the rectangle is shrunk evenly around its
                                // centre. For example, 1000×800 with s 600×400 is inset by 200 on
                                // every side. It never grows; a side already smaller than s keeps
                                // its length.
                                if (preview.s != null) {
                                    visibleRect.inset(Math.max(0, (visibleRect.width() - preview.s.width) / 2),
                                            Math.max(0, (visibleRect.height() - preview.s.height) / 2));
                                } else {
                                    // Otherwise the margin is fraction t of the shorter side.
                                    // 800×1000 at t 0.1 is inset by 80 to 640×840, and the excess
                                    // height is then trimmed to a centred 640×640 square.
                                    // Landscape areas stay rectangular.
                                    int inset = (int) Math.min(visibleRect.width() * preview.t, visibleRect.height() * preview.t);
                                    visibleRect.inset(inset, inset);
                                    if (visibleRect.height() > visibleRect.width()) {
                                        visibleRect.inset(0, (visibleRect.height() - visibleRect.width()) / 2);
                                    }
                                }
                                preview.q = visibleRect;
                                // map the framing rectangle into preview frame coordinates
                                Rect visible = preview.q;
                                Rect offsetRect = new Rect(visible);
                                Rect frameOffset = preview.o;
                                offsetRect.offset(-frameOffset.left, -frameOffset.top);
                                int left = offsetRect.left;
                                int containerWidth = containerSize.width;
                                // Integer scaling truncates. Left 400 with container width 1000
                                // and frame width 2000 gives 200. The frame width and height were
                                // checked positive above, so the divisions are defined.
                                int scaledLeft = left * containerWidth / preview.o.width();
                                int top = offsetRect.top;
                                int containerHeight = containerSize.height;
                                int scaledTop = top * containerHeight / preview.o.height();
                                int scaledRight = offsetRect.right * containerWidth / preview.o.width();
                                int scaledBottom = offsetRect.bottom * containerHeight / preview.o.height();
                                // onPreviewSized runs only for a non-empty scaled rectangle.
                                // Otherwise q and r are cleared while o is kept.
                                if ((preview.r = new Rect(scaledLeft, scaledTop, scaledRight, scaledBottom)).width() > 0 && preview.r.height() > 0) {
                                    callback.onPreviewSized();
                                } else {
                                    preview.r = null;
                                    preview.q = null;
                                    Log.w("CameraPreview", "Preview frame is too small");
                                }
                            }
                            preview.requestLayout();
                            preview.h();
                        }
                        handled = true;
                    } else {
                        if (what == com.google.zxing.client.android.R.id.zxing_camera_error) {
                            Exception error = (Exception) message.obj;
                            // The error is reported only while preview.a_6 is non-null.
                            if (preview.a_6 != null) {
                                preview.d();
                                callback.onCameraError(error);
                            }
                        } else if (what == com.google.zxing.client.android.R.id.zxing_camera_closed) {
                            callback.onCameraClosed();
                        }
                        // Camera error and closed messages return false even after their callbacks
                        // have run.
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    int what = message.what;
                    int zxing_decode = com.google.zxing.client.android.R.id.zxing_decode;
                    DecodeHandler handler = (DecodeHandler) target;
                    if (what == zxing_decode) {
                        DecodeRequest request = (DecodeRequest) message.obj;
                        handler.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        Rect cropRect = request.cropRect = handler.cropRect;
                        LuminanceFrame frame = request.frame;
                        PlanarSource source;
                        if (cropRect == null) {
                            source = null;
                        } else {
                            // rotate the frame by the camera rotation before cropping
                            byte[] data = frame.data;
                            int rotation = request.rotation;
                            int frameHeight = frame.height;
                            int frameWidth = frame.width;
                            LuminanceFrame rotated;
                            // Only 90, 180 and 270 rotate; any other value, 0 included, uses the
                            // frame unchanged. 90 and 270 swap width and height, so a 640×480
                            // frame becomes 480×640.
                            if (rotation != 90) {
                                if (rotation != 180) {
                                    if (rotation != 270) {
                                        rotated = frame;
                                    } else {
                                        int total = frameWidth * frameHeight;
                                        byte[] pixels = new byte[total];
                                        int out = total - 1;
                                        // The same traversal written from the last byte backwards
                                        // gives the counter-clockwise turn: [a b; c d] becomes [b
                                        // d; a c].
                                        for (int col = 0; col < frameWidth; col++) {
                                            for (int row = frameHeight - 1; row >= 0; row--) {
                                                pixels[out] = data[row * frameWidth + col];
                                                out--;
                                            }
                                        }
                                        rotated = new LuminanceFrame(pixels, frameHeight, frameWidth);
                                    }
                                } else {
                                    int total = frameWidth * frameHeight;
                                    byte[] pixels = new byte[total];
                                    int out = total - 1;
                                    // Reversing the byte order turns the image upside down and
                                    // mirrors it, with dimensions kept. The counter reuses state,
                                    // which is 0 on entry.
                                    for (; state < total; state++) {
                                        pixels[out] = data[state];
                                        out--;
                                    }
                                    rotated = new LuminanceFrame(pixels, frameWidth, frameHeight);
                                }
                            } else {
                                byte[] pixels = new byte[frameWidth * frameHeight];
                                int out = 0;
                                // Output row c is source column c read bottom-up, a clockwise
                                // quarter turn: the 2×2 image [a b; c d] becomes [c a; d b].
                                for (int col = 0; col < frameWidth; col++) {
                                    for (int row = frameHeight - 1; row >= 0; row--) {
                                        pixels[out] = data[row * frameWidth + col];
                                        out++;
                                    }
                                }
                                rotated = new LuminanceFrame(pixels, frameHeight, frameWidth);
                            }
                            Rect crop = request.cropRect;
                            int width = crop.width();
                            int height = crop.height();
                            int top = crop.top;
                            byte[] cropped = new byte[width * height];
                            int rotatedWidth = rotated.width;
                            // Each pass copies one crop row of width bytes and then steps a full
                            // rotated row. For example, crop (100,50)-(300,250) on a 480-wide
                            // image starts at 50*480+100 = 24100 and copies 200 bytes 200 times.
                            // The crop must lie inside the rotated frame or arraycopy throws.
                            int srcOffset = top * rotatedWidth + crop.left;
                            for (int row = 0; row < height; row++) {
                                System.arraycopy(rotated.data, srcOffset, cropped, row * width, width);
                                srcOffset += rotatedWidth;
                            }
                            source = new PlanarSource(cropped, width, height, width, height);
                        }
                        if (source != null) {
                            BarcodeDecoder decoder = handler.decoder;
                            BinaryBitmap bitmap = decoder.toBitmap(source);
                            BarcodeReader reader = decoder.reader;
                            // Cleared before each decode so only this frame's candidate points are
                            // reported.
                            decoder.possiblePoints.clear();
                            // A decode exception is swallowed; barcodeResult stays null and
                            // zxing_decode_failed is sent instead of a result.
                            try {
                                if (reader != null) {
                                    if (reader.readers == null) {
                                        reader.setHints(null);
                                    }
                                    barcodeResult = reader.decode(bitmap);
                                } else {
                                    reader.setHints(null);
                                    barcodeResult = reader.decode(bitmap);
                                }
                            } catch (Exception e) {
                            } finally {
                                // The reader is reset after every attempt, found or not.
                                reader.reset();
                            }
                        }
                        Handler resultHandler = handler.resultHandler;
                        if (barcodeResult != null) {
                            // Timing starts before rotation, so it includes rotating and cropping.
                            Log.d("l", "Found barcode in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                            if (resultHandler != null) {
                                DecodeResult decodeResult = new DecodeResult();
                                decodeResult.result = barcodeResult;
                                decodeResult.request = request;
                                // The success message carries both the result and the request it
                                // came from, with an empty Bundle attached.
                                Message message1 = Message.obtain(resultHandler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, decodeResult);
                                message1.setData(new Bundle());
                                message1.sendToTarget();
                            }
                        } else if (resultHandler != null) {
                            Message.obtain(resultHandler, com.google.zxing.client.android.R.id.zxing_decode_failed).sendToTarget();
                        }
                        // Points go out after the success or failure message on the same handler,
                        // so they are handled after it.
                        if (resultHandler != null) {
                            // translate possible result points back to full-frame coordinates
                            BarcodeDecoder decoder = handler.decoder;
                            decoder.getClass();
                            ArrayList possible = decoder.possiblePoints;
                            ArrayList pointsCopy = new ArrayList(possible);
                            int count = pointsCopy.size();
                            ArrayList mapped = new ArrayList(count);
                            for (ResultPoint point : (ArrayList<ResultPoint>) pointsCopy) {
                                float px = point.x;
                                float scale = 1;
                                Rect cropOrigin = request.cropRect;
                                // With scale 1 only the crop origin is added: point (10,20) in a
                                // crop at (100,50) becomes (110,70).
                                float x = px * scale + cropOrigin.left;
                                float y = point.y * scale + cropOrigin.top;
                                // Mirrored frames flip x about the frame width; x 110 in a
                                // 640-wide frame becomes 530.
                                if (request.mirrored) {
                                    x = frame.width - x;
                                }
                                mapped.add(new ResultPoint(x, y));
                            }
                            Message.obtain(resultHandler, com.google.zxing.client.android.R.id.zxing_possible_result_points, mapped).sendToTarget();
                        }
                        OverlayController overlay = handler.overlayController;
                        Handler overlayHandler = overlay.handler;
                        com.google.android.material.appbar.a_2 dictItem = handler.previewCallback;
                        // Posted after every decode attempt, whether a barcode was found or not.
                        overlayHandler.post(new ScanUpdateTask(overlay, dictItem, 0));
                    } else if (what == com.google.zxing.client.android.R.id.zxing_preview_failed) {
                        OverlayController overlay = handler.overlayController;
                        Handler overlayHandler = overlay.handler;
                        com.google.android.material.appbar.a_2 dictItem = handler.previewCallback;
                        // A preview failure posts the same task as a finished decode.
                        overlayHandler.post(new ScanUpdateTask(overlay, dictItem, 0));
                    }
                    return true;
                }
            case 4:
                {
                    int what = message.what;
                    ScanStarter starter = (ScanStarter) target;
                    starter.getClass();
                    if (what == 1) {
                        starter.start();
                        state = 1;
                    }
                    // Consumed only for what 1, after start() runs.
                    return state != 0;
                }
            case 5:
                {
                    int what = message.what;
                    OcrGuideBaseActivity activity = (OcrGuideBaseActivity) target;
                    if (1001 == what) {
                        int mode = OcrGuideBaseActivity.m;
                        activity.o(false);
                    } else if (1002 == what) {
                        int mode = OcrGuideBaseActivity.m;
                        activity.o(true);
                    } else if (1003 == what) {
                        // The pending photo g becomes the shown photo f. g is cleared only once
                        // the image is displayed, so it survives an undecodable photo or a missing
                        // view.
                        activity.f = activity.g;
                        activity.q(false);
                        boolean isFront = activity instanceof OcrGuideFrontActivity;
                        if (isFront) {
                            TextView nextButton = (Button) activity.findViewById(com.dtf.face.ocr.R.id.ocr_comm_next_button);
                            if (nextButton != null) {
                                nextButton.setText(com.dtf.face.ocr.R.string.dtf_action_id_info_sure);
                            }
                            OCRInfo info = activity.e;
                            View infoPage = activity.findViewById(com.dtf.face.ocr.R.id.ocr_idcard_infos_page);
                            // With no OCR info the page is hidden and the name and number fields
                            // are left untouched.
                            l1: {
                                if (infoPage != null) {
                                    if (info == null) {
                                        infoPage.setVisibility(4);
                                        break l1;
                                    }
                                    infoPage.setVisibility(0);
                                }
                                EditText nameField = (EditText) activity.findViewById(com.dtf.face.ocr.R.id.ocr_identity_info_name);
                                if (nameField != null) {
                                    String name = info.name;
                                    nameField.setText(name);
                                    if (!TextUtils.isEmpty(name)) {
                                        // Puts the cursor after the prefilled text; skipped for
                                        // null or empty values.
                                        nameField.setSelection(name.length());
                                    }
                                }
                                EditText numField = (EditText) activity.findViewById(com.dtf.face.ocr.R.id.ocr_identity_info_idcard);
                                if (numField != null) {
                                    String num = info.num;
                                    numField.setText(num);
                                    if (!TextUtils.isEmpty(num)) {
                                        numField.setSelection(num.length());
                                    }
                                }
                            }
                            IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
                            if (ocrListener != null) {
                                OCRInfo current = activity.e;
                                ocrListener.updateOcrInfo(current.name, current.num);
                            }
                        }
                        IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
                        // Raw photo bytes reach the listener only when one is set and its
                        // needUseOss returns false.
                        if (ocrListener != null ? !ocrListener.needUseOss() : true) {
                            IOcrResultCallback ocrListener1 = DTFOcrFacade.ocrListener;
                            if (ocrListener1 != null) {
                                if (isFront) {
                                    ocrListener1.updateFrontBitmap(activity.f);
                                } else {
                                    ocrListener1.updateBackBitmap(activity.f);
                                }
                            }
                        }
                        byte[] photo = activity.f;
                        if (photo != null) {
                            // decodeByteArray returns null for bytes it cannot decode, and the
                            // image view then keeps its content.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
                            if (bitmap != null) {
                                ImageView photoView = (ImageView) activity.findViewById(com.dtf.face.ocr.R.id.ocr_take_photo_img_content);
                                if (photoView != null) {
                                    photoView.setImageBitmap(bitmap);
                                    activity.g = null;
                                }
                            }
                        }
                        activity.l(true);
                    } else if (1004 == what) {
                        int mode = OcrGuideBaseActivity.m;
                        activity.q(false);
                        int retries = activity.h;
                        // h counts the error overlays still allowed. With h at 2, two failures
                        // show the error overlay and the third shows the exit alert. This path
                        // never takes h below 0.
                        if (retries <= 0) {
                            AlertListener alertListener = new AlertListener(activity);
                            // Any exception while building the alert is caught, and whatever was
                            // set before it stays in place.
                            try {
                                CommAlertOverlay overlay = (CommAlertOverlay) activity.findViewById(com.dtf.face.ocr.R.id.ocr_exit_alert_overlay);
                                if (overlay != null) {
                                    overlay.setCommAlertOverlayListener(alertListener);
                                    IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
                                    if (ocrListener != null) {
                                        listener = ocrListener.getUiCustomListener();
                                    }
                                    String title = LanguageUtils.getFaceString(com.dtf.face.ocr.R.string.dtf_ocr_identity_too_many_try, "ocrFailedFreqDlgTitle",
                                            activity);
                                    boolean titleOverride;
                                    String customTitle;
                                    // A non-empty custom string replaces the localized text and
                                    // marks it as overridden; null or empty keeps the localized
                                    // text.
                                    if (listener != null && !TextUtils.isEmpty(customTitle = listener.onAlertTitle(title))) {
                                        title = customTitle;
                                        titleOverride = true;
                                    } else {
                                        titleOverride = false;
                                    }
                                    overlay.setTitleText(title, titleOverride);
                                    int dtf_ocr_exit_and_retry = com.dtf.face.ocr.R.string.dtf_ocr_exit_and_retry;
                                    String msg = LanguageUtils.getFaceString(dtf_ocr_exit_and_retry, "ocrFailedFreqDlgMsg", activity);
                                    boolean messageOverride;
                                    String customMessage;
                                    if (listener != null && !TextUtils.isEmpty(customMessage = listener.onAlertMessage(msg))) {
                                        msg = customMessage;
                                        messageOverride = true;
                                    } else {
                                        messageOverride = false;
                                    }
                                    overlay.setMessageText(msg, messageOverride);
                                    overlay.setButtonType(false);
                                    String confirm = LanguageUtils.getFaceString(com.dtf.face.ocr.R.string.dtf_message_box_btn_retry_exit,
                                            "ocrFailedFreqDlgSure", activity);
                                    String customConfirm;
                                    if (listener != null
                                            && !TextUtils.isEmpty(customConfirm = listener.onAlertOKButton(LanguageUtils.getFaceString(dtf_ocr_exit_and_retry,
                                            "ocrFailedFreqDlgMsg", activity)))) {
                                        confirm = customConfirm;
                                    } else {
                                        confirmOverride = false;
                                    }
                                    overlay.setConfirmText(confirm, confirmOverride);
                                    overlay.setVisibility(0);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            activity.h = retries - 1;
                            ErrorOverlayListener errorListener = new ErrorOverlayListener(activity);
                            OcrIdentityErrorOverlay overlay = (OcrIdentityErrorOverlay) activity.findViewById(com.dtf.face.ocr.R.id.ocr_identity_error_overlay);
                            if (overlay != null) {
                                overlay.setVisibility(0);
                                overlay.setOcrIdentityErrorOverlayListener(errorListener);
                            }
                        }
                    } else if (1005 == what) {
                        String errorMsg = (String) message.obj;
                        int mode = OcrGuideBaseActivity.m;
                        activity.q(false);
                        activity.m(true, new OcrVerifyTask(activity, errorMsg));
                    } else if (1006 == what) {
                        String errorMsg = (String) message.obj;
                        // Result and photo are cleared before finishing. The listener is read
                        // before release, so it still receives the error message.
                        activity.e = null;
                        activity.f = null;
                        activity.finish();
                        IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
                        if (ocrListener != null) {
                            ocrListener.sendResAndExit(errorMsg);
                        }
                        DTFOcrFacade.release();
                    }
                    // Every OCR guide message returns false, so the Handler's own handleMessage
                    // also runs.
                    return false;
                }
            case 6:
                if (message != null) {
                    OcrTakePhotoActivity activity = (OcrTakePhotoActivity) target;
                    // Finishes only when what matches activity.m; a null message is ignored.
                    if (activity.m == message.what) {
                        activity.finish();
                    }
                }
                return false;
            case 7:
                {
                    int what = message.what;
                    ControlHandler handler = (ControlHandler) target;
                    if (what == 1) {
                        handler.handle((ControlEvent) message.obj);
                        state = 1;
                    } else if (what == 2) {
                        ControlEvent event = (ControlEvent) message.obj;
                        handler.dispatcher.dispatch(event);
                    }
                    // what 1 is consumed; what 2 is dispatched but still returns false.
                    return state != 0;
                }
            default:
                {
                    int what = message.what;
                    FaceVerifyController controller = (FaceVerifyController) target;
                    // 917 interrupts photinus and paints the overlay white; -1 is opaque white as
                    // an ARGB int.
                    if (what != 917) {
                        switch (what) {
                            case 901:
                                {
                                    // arg1 and arg2 are widened to doubles for the fragment.
                                    double cameraWidth = message.arg1;
                                    double cameraHeight = message.arg2;
                                    if (controller.cameraView != null) {
                                        controller.fragment.onCameraSizeChanged(cameraWidth, cameraHeight);
                                        // Colour 0 makes the camera view's background transparent
                                        // once the size is known.
                                        controller.cameraView.setBackgroundColor(0);
                                    }
                                    break;
                                }
                            case 902:
                                {
                                    controller.getClass();
                                    String[] params = new String[4];
                                    params[0] = "status";
                                    params[1] = "face completed";
                                    params[2] = "scanCost";
                                    // scanCost is the milliseconds since startTime, recorded as a
                                    // string.
                                    long elapsed = System.currentTimeMillis() - controller.startTime;
                                    RecordService instance = RecordService.getInstance();
                                    params[3] = String.valueOf(elapsed);
                                    instance.recordEvent(2, "faceScan", params);
                                    CameraSurfaceView surfaceView = controller.cameraView;
                                    if (surfaceView != null) {
                                        camera = surfaceView.getCameraInterface();
                                    }
                                    if (camera != null) {
                                        camera.stopPreview();
                                    }
                                    controller.fragment.onCameraPreviewEnd();
                                    CountdownTimer countdownTimer = controller.countdownUpdater;
                                    if (countdownTimer != null) {
                                        countdownTimer.stop();
                                    }
                                    RecordService.getInstance()
                                            .recordEvent(2, "uploadFaceImage", "status", "start upload face image");
                                    // Runs after preview and countdown are stopped. Step 0 goes on
                                    // the controller handler and step 1 through RefreshHelper.
                                    controller.handler.post(new VerifyStepRunnable(controller, 0));
                                    RefreshHelper.execute(new VerifyStepRunnable(controller, 1));
                                    break;
                                }
                            case 903:
                                {
                                    // the error code may carry a detail message after "~_~"
                                    String code = (String) message.obj;
                                    controller.getClass();
                                    String detail;
                                    // "Z1001~_~detail" gives code "Z1001" and detail "detail".
                                    // Without the separator the detail is empty.
                                    if (code.contains("~_~")) {
                                        String[] parts = code.split("~_~");
                                        code = parts[0];
                                        detail = parts[1];
                                    } else {
                                        detail = "";
                                    }
                                    // An empty code is reported as "Z1000".
                                    String errorCode = TextUtils.isEmpty(code) ? "Z1000" : code;
                                    controller.fragment.onVerifyEnd();
                                    boolean is3003 = errorCode.equals("3003");
                                    // A dialog is shown only when the session asks for fail
                                    // dialogs and the code is not "3003". Otherwise closeWithError
                                    // runs at once and receives the detail, the only path that
                                    // passes it on.
                                    if (AppSession.getInstance().showFailDialog && !is3003) {
                                        MessageOkCallBack okCallback = new MessageOkCallBack(controller, errorCode);
                                        // Codes are matched ignoring case. Z1025 to Z1028, Z1011
                                        // and Z1012 get the network dialog.
                                        if (!errorCode.equalsIgnoreCase("Z1025") && !errorCode.equalsIgnoreCase("Z1028")
                                                && !errorCode.equalsIgnoreCase("Z1026") && !errorCode.equalsIgnoreCase("Z1027")
                                                && !errorCode.equalsIgnoreCase("Z1011") && !errorCode.equalsIgnoreCase("Z1012")) {
                                            // Z1001, Z1013 and Z1023 get the system error dialog.
                                            if (!errorCode.equalsIgnoreCase("Z1001") && !errorCode.equalsIgnoreCase("Z1013")
                                                    && !errorCode.equalsIgnoreCase("Z1023")) {
                                                // Z1020 and Z1021 get the camera-open dialog.
                                                if (!errorCode.equalsIgnoreCase("Z1020") && !errorCode.equalsIgnoreCase("Z1021")) {
                                                    // Z1004, Z1003, Z1018 and Z1002 get the
                                                    // not-supported dialog. Any other code closes right
                                                    // away with an empty detail.
                                                    if (!errorCode.equalsIgnoreCase("Z1004") && !errorCode.equalsIgnoreCase("Z1003")
                                                            && !errorCode.equalsIgnoreCase("Z1018")
                                                            && !errorCode.equalsIgnoreCase("Z1002")) {
                                                        controller.closeWithError(errorCode, "");
                                                        break;
                                                    }
                                                    FaceActivity activity1 = controller.activity;
                                                    String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_not_support,
                                                            "dialogArchSysFailedTitle", activity1);
                                                    FaceActivity activity2 = controller.activity;
                                                    String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_not_support,
                                                            "dialogArchSysFailedMsg", activity2);
                                                    FaceActivity activity3 = controller.activity;
                                                    controller.showMessageBox(title, msg,
                                                            LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip,
                                                            "dialogArchSysFailedConfirm", activity3), null, errorCode, okCallback);
                                                    break;
                                                }
                                                FaceActivity activity1 = controller.activity;
                                                String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_camera_open_fail,
                                                        "dialogCamOpenFailedTitle", activity1);
                                                FaceActivity activity2 = controller.activity;
                                                String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_reopen,
                                                        "dialogCamOpenFailedMsg", activity2);
                                                FaceActivity activity3 = controller.activity;
                                                controller.showMessageBox(title, msg,
                                                        LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip,
                                                        "dialogCamOpenFailedConfirm", activity3), null, errorCode, okCallback);
                                                break;
                                            }
                                            FaceActivity activity1 = controller.activity;
                                            String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_sys_error,
                                                    "dialogSDKErrTitle", activity1);
                                            FaceActivity activity2 = controller.activity;
                                            String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_sys_error,
                                                    "dialogSDKErrMsg", activity2);
                                            FaceActivity activity3 = controller.activity;
                                            controller.showMessageBox(title, msg,
                                                    LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip, "dialogSDKErrConfirm",
                                                    activity3), null, errorCode, okCallback);
                                            break;
                                        }
                                        FaceActivity activity1 = controller.activity;
                                        String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_network,
                                                "dialogNetworkFailedTitle", activity1);
                                        FaceActivity activity2 = controller.activity;
                                        String msg = LanguageUtils.getFaceString(R.string.dtf_message_box_message_network,
                                                "dialogNetworkFailedMsg", activity2);
                                        FaceActivity activity3 = controller.activity;
                                        controller.showMessageBox(title, msg,
                                                LanguageUtils.getFaceString(R.string.dtf_message_box_btn_ok_tip,
                                                "dialogNetworkFailedConfirm", activity3), null, errorCode, okCallback);
                                        break;
                                    }
                                    controller.closeWithError(errorCode, detail);
                                    break;
                                }
                            case 904:
                                {
                                    int arg1 = message.arg1;
                                    int arg2 = message.arg2;
                                    message.peekData();
                                    controller.getClass();
                                    // pick the face tip text for the current face state
                                    int dtf_no_face;
                                    String key;
                                    l3: {
                                        // 14 and 15 are the yaw guides and 100 the photinus
                                        // prompt. 5, 6 and 20 all reach the bad-pitch text after
                                        // the switch. Unlisted states get id -1 and an empty key.
                                        if (arg1 != 14) {
                                            if (arg1 != 15) {
                                                if (arg1 != 100) {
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
                                                        default:
                                                            switch (arg1) {
                                                                case 19:
                                                                    dtf_no_face = R.string.dtf_face_too_more;
                                                                    key = "faceTooMore";
                                                                    break;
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
                                    String faceTip = LanguageUtils.getFaceString(dtf_no_face, key, controller.activity);
                                    int dtf_static_message_quality_tips;
                                    String qualityKey;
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
                                    // Quality text is chosen here only when arg1 gave none; states
                                    // 20 to 23 already use the quality title. arg2 values 1, 2, 3
                                    // and 6 pick a liveness prompt and set succeeded. arg2 0 shows
                                    // the photinus prompt until succeeded is set, and after that
                                    // the blink title unless arg1 is 0. Any other arg2 leaves the
                                    // id at -1 and the key empty.
                                    if (dtf_static_message_quality_tips == -1) {
                                        if (arg2 != 0) {
                                            if (arg2 != 1) {
                                                if (arg2 != 2) {
                                                    if (arg2 != 3) {
                                                        if (arg2 == 6) {
                                                            dtf_static_message_quality_tips = R.string.dtf_face_photinus_comm_tips_text;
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
                                            dtf_static_message_quality_tips = R.string.dtf_face_photinus_comm_tips_text;
                                            qualityKey = "photinusCommTips";
                                        } else if (arg1 != 0) {
                                            dtf_static_message_quality_tips = R.string.dtf_face_comm_tips_text;
                                            qualityKey = "faceTitleBlink";
                                        }
                                    }
                                    String qualityTip = LanguageUtils.getFaceString(dtf_static_message_quality_tips, qualityKey, controller.activity);
                                    controller.fragment.onFaceTipsUpdateFace(qualityTip, faceTip);
                                    // map the face state to the UI action shown by the face service
                                    if (arg1 != 0) {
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
                                    int previousState = controller.lastState;
                                    Handler handler = controller.handler;
                                    if (previousState != state) {
                                        controller.lastState = state;
                                        handler.removeMessages(914);
                                        Message message1 = Message.obtain(handler);
                                        message1.what = 914;
                                        // Removing the pending 914 before sending a new one means
                                        // only the newest action within the delay reaches the face
                                        // service. Action 0 is sent at once and any other after
                                        // 100 ms. lastState is set here and set again when 914 is
                                        // handled.
                                        handler.sendMessageDelayed(message1, (message1.arg1 = controller.lastState) == 0 ? 0L : 100L);
                                    }
                                    // Runs only in debug mode, and only when the state differs
                                    // from the last one prompted. States 1, 2, 3, 5 or 6, 8, 19,
                                    // 11, 12, 14 and 15 each pick a token. Any other state leaves
                                    // the message switch at the inner break, which skips the audio
                                    // restart and leaves lastError unchanged.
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
                                        AudioPlayer.stop();
                                        VerifyStepRunnable timeoutTask = controller.timeoutTask;
                                        handler.removeCallbacks(timeoutTask);
                                        // Removing before posting keeps at most one timeoutTask
                                        // pending, due 16 ms later, however quickly the states
                                        // change.
                                        handler.postDelayed(timeoutTask, 16L);
                                        controller.lastError = arg1;
                                    }
                                    break;
                                }
                            default:
                                switch (what) {
                                    case 910:
                                        controller.startCountdown();
                                        break;
                                    case 911:
                                        // The overlay view is created once and reused by later 911
                                        // messages. onPhotinusBegin is called even when no
                                        // container is available.
                                        if (controller.overlayView == null) {
                                            FrameLayout photinusContainer = controller.fragment.getPhotinusContainer();
                                            controller.rootLayout = photinusContainer;
                                            if (photinusContainer != null) {
                                                photinusContainer.setVisibility(0);
                                                FaceActivity activity = controller.activity;
                                                View view = controller.overlayView = new View(activity, null);
                                                // -1, -1 are MATCH_PARENT, so the overlay fills the
                                                // container.
                                                controller.rootLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
                                            }
                                        }
                                        controller.fragment.onPhotinusBegin();
                                        break;
                                    case 912:
                                        {
                                            int arg1 = message.arg1;
                                            View overlayView = controller.overlayView;
                                            if (overlayView != null) {
                                                // arg1 carries an ARGB colour.
                                                overlayView.setBackgroundColor(arg1);
                                            }
                                            controller.fragment.onPhotinusColorUpdate(arg1);
                                            break;
                                        }
                                    case 913:
                                        {
                                            CountdownTimer countdownTimer = controller.countdownUpdater;
                                            if (countdownTimer != null) {
                                                Handler timerHandler = countdownTimer.handler;
                                                timerHandler.removeMessages(0);
                                                timerHandler.removeCallbacks(null);
                                            }
                                            controller.updatePreviewImage(true, true);
                                            // onPhotinusEnd is called only if photinus had
                                            // started; onVerifyBegin always follows.
                                            if (VerifySession.instance.photinusStarted) {
                                                controller.fragment.onPhotinusEnd();
                                            }
                                            controller.fragment.onVerifyBegin();
                                            break;
                                        }
                                    case 914:
                                        {
                                            VerifySession session = VerifySession.instance;
                                            int arg1 = message.arg1;
                                            ToygerFaceService faceService = session.toygerService;
                                            if (faceService != null) {
                                                // A failure from the face service is ignored;
                                                // lastState is recorded anyway.
                                                try {
                                                    faceService.setUiShowAction(arg1);
                                                } catch (Exception e) {
                                                }
                                            }
                                            controller.lastState = message.arg1;
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                break;
                        }
                    } else {
                        controller.fragment.onPhotinusInterrupt();
                        View overlayView = controller.overlayView;
                        if (overlayView != null) {
                            overlayView.setBackgroundColor(-1);
                        }
                    }
                    return true;
                }
        }
    }
}
