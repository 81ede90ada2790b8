package app.fans;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.prilalia.activity.GlideLoadListener;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;

import app.dialog.ImagePreviewDialog;
import app.dispatch.CallbackRouter;
import app.geometry.RouteResolver;
import app.sorting.HttpServer;
import callback.ConstraintCallback;
import http.HttpException;
import http.HttpRequest;
import keystore.AuthSession;
import preview.ImageViewHolder;
import render.ImageTarget;
import work.RetryResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/* Shared runnable; action selects the task run on target with argument. */
public final class DispatchRunnable implements Runnable {
    /**
     * The types of target and argument depend on action. A mismatch throws ClassCastException at
     * the cast.
     */
    public final Object target;
    public final Object argument;
    public final int action;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                GlideLoadListener glideLoadListener = (GlideLoadListener) this.target;
                ((UserFanOpenActivity) glideLoadListener.data).binding.loadingView.hide();
                File file = (File) this.argument;
                // Stays {0, 0} if the file cannot be opened. Android sets both values to -1 when
                // the bounds cannot be decoded. The dialog is shown either way.
                int[] iArr = new int[2];
                // Only the image bounds are decoded
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With this flag decodeStream returns null and allocates no pixel memory. It
                    // fills only outWidth and outHeight.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(fileInputStream, null, options);
                    iArr[0] = options.outWidth;
                    iArr[1] = options.outHeight;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UserFanOpenActivity userFanOpenActivity = (UserFanOpenActivity) glideLoadListener.data;
                userFanOpenActivity.getClass();
                ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                // The preview gets the first image's size and all guide URLs.
                bundle.putIntArray("pic_size", iArr);
                bundle.putStringArray("urls", userFanOpenActivity.userData.getGuide_urls());
                imagePreviewDialog.setArguments(bundle);
                imagePreviewDialog.show(userFanOpenActivity.getSupportFragmentManager(), "FansUseRuleDialog");
                return;
            case 1:
                ((AuthSession) this.target).showGuide((CallbackRouter) this.argument);
                return;
            case 2:
                ImageTarget imageTarget = ((ImageViewHolder) this.target).host.imageTarget;
                // Nothing happens when the host has no target. Otherwise hasBitmap and bitmapState
                // follow the bitmap: null gives false and 0, non-null gives true and 1.
                if (imageTarget != null) {
                    imageTarget.bitmap = (Bitmap) this.argument;
                    if (imageTarget.bitmap == null) {
                        imageTarget.hasBitmap = false;
                        imageTarget.bitmapState = 0;
                        return;
                    } else {
                        imageTarget.hasBitmap = true;
                        imageTarget.bitmapState = 1;
                        return;
                    }
                }
                return;
            case 3:
                // h is read and i is completed while holding g's monitor. This makes the check and
                // the completion one step for other code locking g.
                synchronized (((ConstraintTrackingWorker) this.target).g) {
                    if (((ConstraintTrackingWorker) this.target).h) {
                        ((ConstraintTrackingWorker) this.target).i.j(new RetryResult());
                    } else {
                        ((ConstraintTrackingWorker) this.target).i.l((ConstraintCallback) this.argument);
                    }
                }
                return;
            case 4:
                Socket socket = (Socket) this.argument;
                HttpServer httpServer = (HttpServer) this.target;
                httpServer.getClass();
                // The finally always closes the socket and calls onRequestFinished, whether
                // handling succeeded, failed or hit a socket error.
                try {
                    try {
                        HttpRequest request = HttpRequest.parse(socket.getInputStream());
                        request.toString();
                        httpServer.getHandler(RouteResolver.resolve(request.uri)).handle(request, socket);
                    } catch (SocketException unused) {
                    } catch (HttpException e3) {
                        HttpException httpException2 = new HttpException("Error processing request", e3);
                    } catch (IOException e2) {
                        HttpException httpException = new HttpException("Error processing request", e2);
                    }
                    return;
                } finally {
                    HttpServer.closeQuietly(socket);
                    httpServer.onRequestFinished();
                }
            default:
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                HttpServer httpServer2 = (HttpServer) this.target;
                // Counted down before the accept loop, so a thread waiting on the latch resumes
                // once the server is about to accept.
                countDownLatch.countDown();
                httpServer2.getClass();
                try {
                    // Runs until the thread is interrupted or accept throws, for example when the
                    // server socket is closed. Each connection goes to the executor as action 4.
                    while (!Thread.currentThread().isInterrupted()) {
                        Socket accept = ((ServerSocket) httpServer2.serverSocket).accept();
                        accept.toString();
                        ((ExecutorService) httpServer2.executor).submit(new DispatchRunnable(4, httpServer2, accept));
                    }
                    return;
                } catch (IOException e4) {
                    new HttpException("Error during waiting connection", e4);
                    return;
                }
        }
    }
}
