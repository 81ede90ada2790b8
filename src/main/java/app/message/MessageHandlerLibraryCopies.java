/*
 * handleMessage routes one Message by kind to the target, which it casts to the type for that
 * kind. This covers the barcode scanner's decode and preview handling and two OCR screens. Kind 3
 * rotates, crops and decodes one camera frame, then posts succeeded, failed and possible-point
 * messages with the same ids that kind 1 handles. Kind 2 turns the container size into the framing
 * and preview rectangles. Kinds 5 and 6 drive the OCR guide and photo screens from numeric codes,
 * and kinds 4 and 7 act on what codes 1 and 2. The return value tells the caller whether the
 * message was taken, and several paths return false even after acting.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.j0_2;
import androidx.appcompat.app.m0_2;
import androidx.compose.foundation.lazy.layout.m1_2;

import barcode.BarcodeReader;
import barcode.BinaryBitmap;
import barcode.PlanarSource;
import barcode.ResultPoint;

import media.player.OssUploadCallback;


import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.OcrGuideFrontActivity;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.dtf.face.ocr.ui.overlay.OcrIdentityErrorOverlay;
import com.dtf.face.ocr.verify.DTFOcrFacade;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.R;
import com.dx.prilalia.fragment.DispatchHolder;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import control.ControlEvent;
import control.ControlHandler;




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



import app.util.LanguageUtils;

/**
 * Copy of ZXing Android Embedded (BarcodeView, CameraPreview, DecoderThread handlers) and DTF
 * face-SDK OCR screen internals (MessageHandler kinds 0-7), moved here unchanged. Each kind casts
 * target to one type: 0 LockHolder, 1 BarcodeView, 2 CameraPreview, 3 DecodeHandler, 4 ScanStarter,
 * 5 OcrGuideBaseActivity, 6 OcrTakePhotoActivity, 7 ControlHandler. The library runs its own copy;
 * this reaches non-public members.
 */
final class MessageHandlerLibraryCopies {
    public final int kind;
    /**
     * Cast on each call to the type its kind expects; a target of any other type fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    public MessageHandlerLibraryCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The locals declared here are shared by the cases. state serves as the handled flag in kinds
     * 4 and 7 and as the loop index of the 180-degree rotation. confirmOverride starts true, so
     * only a missing custom confirm label clears it.
     */
    public final boolean handleMessage(Message message) {
        IDTUIListener listener = null;
        DepthCamera camera = null;
        BarcodeResult barcodeResult = null;
        int state = 0;
        boolean confirmOverride = true;
        switch (kind) {
            case 0:
                {
                    // Kind 0 takes only what 0, and a non-null obj is rejected with
                    // ClassCastException.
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
                    // Kind 1 handles three ids. A decode result is passed on only while C is set
                    // and B is not 1; possible points are added to the viewfinder; decode failures
                    // are accepted with no action. Any other id returns false.
                    int what = message.what;
                    int zxing_decode_succeeded = com.google.zxing.client.android.R.id.zxing_decode_succeeded;
                    BarcodeView view = (BarcodeView) target;
                    if (what == zxing_decode_succeeded) {
                        DecodeResult decodeResult = (DecodeResult) message.obj;
                        if (decodeResult != null) {
                            OssUploadCallback callback = view.C;
                            // On a result, calls d() on the host's barcode view, then calls h() on
                            // the timer under its lock when a_6 is set. It then posts a j0_2
                            // carrying the holder and the result to the host's handler.
                            if (callback != null && view.B != 1) {
                                DispatchHolder holder = (DispatchHolder) callback.owner;
                                ((ScannerHost) holder.host).barcodeView.a.d();
                                m0_2 gate = ((ScannerHost) holder.host).timer;
                                synchronized (gate) {
                                    if (gate.a_6) {
                                        gate.h();
                                    }
                                }
                                ((ScannerHost) holder.host).handler.post(new j0_2(16, holder, decodeResult));
                                // a single-shot scan stops decoding after the first result
                                if (view.B == 2) {
                                    // Setting B to 1 and clearing C makes the guards above skip
                                    // later results and points.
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
                                // Points are kept only up to 20 in the viewfinder's list; any
                                // beyond that are dropped.
                                if (viewfinder.g.size() < 20) {
                                    viewfinder.g.add(point);
                                }
                            }
                        }
                    }
                    return true;
                }
            case 2:
                {
                    // Kind 2: the size-ready message carries the container size. Once the preview
                    // size m is also known, three rectangles follow in order: the framing rect o,
                    // the visible rect q inside it, and q in preview frame coordinates as r.
                    // Camera errors and closes are forwarded but return false.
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
                            // A missing container size or calculator is an error. The three rects
                            // are cleared before throwing, so none keeps a stale value.
                            if (containerSize == null || (calc = preview.k) == null) {
                                preview.r = null;
                                preview.q = null;
                                preview.o = null;
                                throw new IllegalStateException("containerSize or previewSize is not set yet");
                            }
                            Rect frameRect = ((LayoutCalculator) calc.d).scale(containerSize, (Size) calc.c);
                            // A framing rect with zero width or height skips the rect updates, but
                            // layout is still requested.
                            if (frameRect.width() > 0 && frameRect.height() > 0) {
                                preview.o = frameRect;
                                int previewWidth = previewSize.width;
                                int previewHeight = previewSize.height;
                                Rect previewRect = new Rect(0, 0, previewWidth, previewHeight);
                                Rect frame = preview.o;
                                Rect visibleRect = new Rect(previewRect);
                                visibleRect.intersect(frame);
                                if (preview.s != null) {
                                    // A set size s is centred inside the visible area and never
                                    // makes it larger. Example: visible 800x600 with s 400x400
                                    // insets by 200 and 100, giving 400x400.
                                    visibleRect.inset(Math.max(0, (visibleRect.width() - preview.s.width) / 2),
                                            Math.max(0, (visibleRect.height() - preview.s.height) / 2));
                                } else {
                                    // Otherwise both sides shrink by the fraction t of the smaller
                                    // side, and a rect taller than wide is then cut to a square.
                                    // Example: 600x1000 with t 0.1 insets by 60 to 480x880, then
                                    // by 200 vertically to 480x480.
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
                                // Shifts the visible rect to the frame's origin, then scales it by
                                // container size over frame size with integer division. Example: a
                                // frame at (100,50), 400 wide and 300 high, a container of 800x600
                                // and visible (150,100)-(250,200) give offset (50,50)-(150,150),
                                // then scaled (100,100)-(300,300).
                                offsetRect.offset(-frameOffset.left, -frameOffset.top);
                                int left = offsetRect.left;
                                int containerWidth = containerSize.width;
                                int scaledLeft = left * containerWidth / preview.o.width();
                                int top = offsetRect.top;
                                int containerHeight = containerSize.height;
                                int scaledTop = top * containerHeight / preview.o.height();
                                int scaledRight = offsetRect.right * containerWidth / preview.o.width();
                                int scaledBottom = offsetRect.bottom * containerHeight / preview.o.height();
                                // A scaled rect with no area is discarded and logged. Only a
                                // non-empty one calls onPreviewSized.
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
                            // Errors are forwarded only when a_6 is set, after d() runs.
                            if (preview.a_6 != null) {
                                preview.d();
                                callback.onCameraError(error);
                            }
                        } else if (what == com.google.zxing.client.android.R.id.zxing_camera_closed) {
                            callback.onCameraClosed();
                        }
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    int what = message.what;
                    int zxing_decode = com.google.zxing.client.android.R.id.zxing_decode;
                    // Kind 3 decodes one frame: rotate it by the request's rotation, crop it to
                    // the handler's crop rect, decode it, and report the outcome and mapped points
                    // to the result handler. A ScanUpdateTask is then posted to the overlay
                    // handler, and the case returns true whenever it completes.
                    DecodeHandler handler = (DecodeHandler) target;
                    if (what == zxing_decode) {
                        DecodeRequest request = (DecodeRequest) message.obj;
                        handler.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        // The handler's crop rect is copied into the request, so the point mapping
                        // below uses the same rect. With no crop rect nothing is decoded, and only
                        // the failed message is sent.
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
                            if (rotation != 90) {
                                if (rotation != 180) {
                                    if (rotation != 270) {
                                        // Rotation values other than 90, 180 and 270 leave the
                                        // frame as it is.
                                        rotated = frame;
                                    } else {
                                        // Reads columns left to right, each from bottom to top,
                                        // and fills the output from the end with width and height
                                        // swapped. For a 2x2 frame [a b / c d] this gives [b d / a
                                        // c].
                                        int total = frameWidth * frameHeight;
                                        byte[] pixels = new byte[total];
                                        int out = total - 1;
                                        for (int col = 0; col < frameWidth; col++) {
                                            for (int row = frameHeight - 1; row >= 0; row--) {
                                                pixels[out] = data[row * frameWidth + col];
                                                out--;
                                            }
                                        }
                                        rotated = new LuminanceFrame(pixels, frameHeight, frameWidth);
                                    }
                                } else {
                                    // Copies the bytes in reverse order, so [a b / c d] becomes [d
                                    // c / b a] and width and height keep their values. The loop
                                    // counter is state, which is still 0 here.
                                    int total = frameWidth * frameHeight;
                                    byte[] pixels = new byte[total];
                                    int out = total - 1;
                                    for (; state < total; state++) {
                                        pixels[out] = data[state];
                                        out--;
                                    }
                                    rotated = new LuminanceFrame(pixels, frameWidth, frameHeight);
                                }
                            } else {
                                // Uses the same column walk as the 270 case but fills from the
                                // start, so [a b / c d] becomes [c a / d b].
                                byte[] pixels = new byte[frameWidth * frameHeight];
                                int out = 0;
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
                            // Copies the crop row by row from the rotated buffer, moving one
                            // rotated row each time. A crop with left 10 and top 5 on a width of
                            // 100 starts at offset 510, and a crop reaching outside the buffer
                            // makes arraycopy throw.
                            byte[] cropped = new byte[width * height];
                            int rotatedWidth = rotated.width;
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
                            // Clearing before decoding means the point list read below holds
                            // nothing from earlier frames.
                            decoder.possiblePoints.clear();
                            try {
                                if (reader != null) {
                                    if (reader.readers == null) {
                                        reader.setHints(null);
                                    }
                                    // Any exception from decode leaves barcodeResult null, so the
                                    // frame is reported as a failure.
                                    barcodeResult = reader.decode(bitmap);
                                } else {
                                    reader.setHints(null);
                                    barcodeResult = reader.decode(bitmap);
                                }
                            } catch (Exception e) {
                            } finally {
                                reader.reset();
                            }
                        }
                        Handler resultHandler = handler.resultHandler;
                        // The success message, with an empty Bundle attached, and the failure
                        // message are sent only when a result handler is set. The elapsed time is
                        // logged on success in either case.
                        if (barcodeResult != null) {
                            Log.d("l", "Found barcode in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                            if (resultHandler != null) {
                                DecodeResult decodeResult = new DecodeResult();
                                decodeResult.result = barcodeResult;
                                decodeResult.request = request;
                                Message message1 = Message.obtain(resultHandler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, decodeResult);
                                message1.setData(new Bundle());
                                message1.sendToTarget();
                            }
                        } else if (resultHandler != null) {
                            Message.obtain(resultHandler, com.google.zxing.client.android.R.id.zxing_decode_failed).sendToTarget();
                        }
                        if (resultHandler != null) {
                            // translate possible result points back to full-frame coordinates
                            BarcodeDecoder decoder = handler.decoder;
                            decoder.getClass();
                            ArrayList possible = decoder.possiblePoints;
                            // Works on a copy of the points. Each point is offset by the crop
                            // origin and, when the frame is mirrored, flipped across the frame
                            // width. Point (20,30) with the crop at (100,50) on a 640-wide frame
                            // becomes (120,80), or (520,80) when mirrored.
                            ArrayList pointsCopy = new ArrayList(possible);
                            int count = pointsCopy.size();
                            ArrayList mapped = new ArrayList(count);
                            for (ResultPoint point : (ArrayList<ResultPoint>) pointsCopy) {
                                float px = point.x;
                                float scale = 1;
                                Rect cropOrigin = request.cropRect;
                                float x = px * scale + cropOrigin.left;
                                float y = point.y * scale + cropOrigin.top;
                                if (request.mirrored) {
                                    x = frame.width - x;
                                }
                                mapped.add(new ResultPoint(x, y));
                            }
                            Message.obtain(resultHandler, com.google.zxing.client.android.R.id.zxing_possible_result_points, mapped).sendToTarget();
                        }
                        // The overlay update is posted after every decode attempt and after a
                        // preview failure.
                        OverlayController overlay = handler.overlayController;
                        Handler overlayHandler = overlay.handler;
                        com.google.android.material.appbar.a_2 dictItem = handler.previewCallback;
                        overlayHandler.post(new ScanUpdateTask(overlay, dictItem, 0));
                    } else if (what == com.google.zxing.client.android.R.id.zxing_preview_failed) {
                        OverlayController overlay = handler.overlayController;
                        Handler overlayHandler = overlay.handler;
                        com.google.android.material.appbar.a_2 dictItem = handler.previewCallback;
                        overlayHandler.post(new ScanUpdateTask(overlay, dictItem, 0));
                    }
                    return true;
                }
            case 4:
                {
                    int what = message.what;
                    ScanStarter starter = (ScanStarter) target;
                    starter.getClass();
                    // Only what 1 starts the scan and counts as handled.
                    if (what == 1) {
                        starter.start();
                        state = 1;
                    }
                    return state != 0;
                }
            case 5:
                {
                    int what = message.what;
                    OcrGuideBaseActivity activity = (OcrGuideBaseActivity) target;
                    // Kind 5: codes 1001 and 1002 call o with false and with true. 1003 shows the
                    // captured photo and, on the front screen, the recognized name and number.
                    // 1004 either shows the retry-limit alert or uses up one retry, and 1005 shows
                    // a verify task with the error text. 1006 clears the data, finishes the screen
                    // and reports the error. This case returns false whenever it completes.
                    if (1001 == what) {
                        int mode = OcrGuideBaseActivity.m;
                        activity.o(false);
                    } else if (1002 == what) {
                        int mode = OcrGuideBaseActivity.m;
                        activity.o(true);
                    } else if (1003 == what) {
                        // The pending capture g becomes the shown photo f. g is cleared only after
                        // the image view has received a decoded bitmap.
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
                            // When the info page exists but there is no OCR info, the page is
                            // hidden and the name and number fields are skipped. With info, each
                            // field gets its text and the cursor is placed after it.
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
                                if (current != null) {
                                    ocrListener.updateOcrInfo(current.name, current.num);
                                }
                            }
                        }
                        IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
                        // In effect, the photo bytes reach the listener only when one is set and
                        // needUseOss is false; the front and back screens use different update
                        // calls.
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
                        // With retries left, one is used and the error overlay is shown; at zero
                        // or below the exit alert is built instead. Example: h at 1 shows the
                        // error overlay and leaves 0, so the next failure shows the alert.
                        if (retries <= 0) {
                            AlertListener alertListener = new AlertListener(activity);
                            try {
                                CommAlertOverlay overlay = (CommAlertOverlay) activity.findViewById(com.dtf.face.ocr.R.id.ocr_exit_alert_overlay);
                                if (overlay != null) {
                                    overlay.setCommAlertOverlayListener(alertListener);
                                    IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
                                    if (ocrListener != null) {
                                        listener = ocrListener.getUiCustomListener();
                                    }
                                    // The title, message and confirm label each use the listener's
                                    // text when it returns a non-empty string, and the overlay is
                                    // told whether the text is custom. Otherwise the default
                                    // localized string is kept.
                                    String title = LanguageUtils.getFaceString(com.dtf.face.ocr.R.string.dtf_ocr_identity_too_many_try, "ocrFailedFreqDlgTitle",
                                            activity);
                                    boolean titleOverride;
                                    String customTitle;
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
                                            && !TextUtils.isEmpty(customConfirm = listener.onAlertOKButton(confirm))) {
                                        confirm = customConfirm;
                                    } else {
                                        confirmOverride = false;
                                    }
                                    overlay.setConfirmText(confirm, confirmOverride);
                                    // Visibility is set last, so an exception during setup leaves
                                    // the overlay not shown by this call.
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
                        // The data is cleared and the screen finished before the result is sent
                        // and the facade released, so the listener gets the error after the
                        // activity has started finishing.
                        activity.e = null;
                        activity.f = null;
                        activity.finish();
                        IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
                        if (ocrListener != null) {
                            ocrListener.sendResAndExit(errorMsg);
                        }
                        DTFOcrFacade.release();
                    }
                    return false;
                }
            case 6:
                if (message != null) {
                    OcrTakePhotoActivity activity = (OcrTakePhotoActivity) target;
                    // Kind 6 finishes the photo screen only when what equals the activity's m. A
                    // null message is ignored, and every path returns false.
                    if (activity.m == message.what) {
                        activity.finish();
                    }
                }
                return false;
            case 7:
                {
                    int what = message.what;
                    ControlHandler handler = (ControlHandler) target;
                    // Kind 7: what 1 is handled directly and reported as handled. What 2 is passed
                    // to the dispatcher but reported as not handled, and other codes return false.
                    if (what == 1) {
                        handler.handle((ControlEvent) message.obj);
                        state = 1;
                    } else if (what == 2) {
                        ControlEvent event = (ControlEvent) message.obj;
                        handler.dispatcher.dispatch(event);
                    }
                    return state != 0;
                }
        }
        return false;
    }
}
