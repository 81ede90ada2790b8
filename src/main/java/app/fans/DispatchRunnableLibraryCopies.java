/*
 * Runs one of four actions picked by the action code, casting target and argument to whatever that
 * action needs. Action 2 hands a bitmap to an image holder's target and records whether one is
 * present. Action 3 completes a ConstraintTrackingWorker's future under the worker's lock. Action
 * 4 serves one connection of the HttpServer. Any other code runs that server's accept loop, which
 * wraps each accepted socket in a new action-4 DispatchRunnable and submits it to the server's
 * executor, so the loop and the request runnables share the server's socket and executor.
 */
package app.fans;

import android.graphics.Bitmap;
import android.util.Log;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.geometry.RouteResolver;
import app.sorting.HttpServer;
import callback.ConstraintCallback;
import http.HttpException;
import http.HttpRequest;
import preview.ImageViewHolder;
import render.ImageTarget;
import work.RetryResult;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * DispatchRunnable's actions that copy library internals: 2 an image view's bitmap holder (no
 * caller builds it), 3 WorkManager's ConstraintTrackingWorker, 4 and the last one AndroidVideoCache's
 * proxy-server request and accept-loop runnables. Kept out of the build: the libraries run their
 * own copies.
 */
public final class DispatchRunnableLibraryCopies implements Runnable {
    public final Object target;
    public final Object argument;
    public final int action;

    /**
     * i becomes the action code, and it decides what obj and obj2 must be; an argument of the
     * wrong type for the chosen action fails with ClassCastException in run.
     */
    public DispatchRunnableLibraryCopies(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 2:
                // A holder whose host has no image target drops the bitmap without any other
                // effect.
                ImageTarget imageTarget = ((ImageViewHolder) this.target).host.imageTarget;
                if (imageTarget != null) {
                    imageTarget.bitmap = (Bitmap) this.argument;
                    // hasBitmap and bitmapState always follow the bitmap: false and 0 for null,
                    // true and 1 otherwise.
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
                // The worker's g object is the lock, so reading h and completing i happen as one
                // step: with h set, i gets a new RetryResult through j, otherwise the argument
                // goes to l as a ConstraintCallback.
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
                try {
                    try {
                        // The request is parsed from the socket, its URI is resolved to a route,
                        // and the matching handler writes the reply on the same socket.
                        HttpRequest request = HttpRequest.parse(socket.getInputStream());
                        request.toString();
                        httpServer.getHandler(RouteResolver.resolve(request.uri)).handle(request, socket);
                    } catch (SocketException unused) {
                    } catch (HttpException e3) {
                        // A SocketException is dropped without logging, while HttpException and
                        // other IOException failures are wrapped in a new HttpException and logged
                        // under the HttpServer tag.
                        HttpException httpException2 = new HttpException("Error processing request", e3);
                        Log.e("HttpServer", "Error processing request", httpException2);
                    } catch (IOException e2) {
                        HttpException httpException = new HttpException("Error processing request", e2);
                        Log.e("HttpServer", "Error processing request", httpException);
                    }
                    return;
                } finally {
                    // The finally block runs on every path, including unchecked exceptions, so the
                    // socket is closed and onRequestFinished is called once per request.
                    HttpServer.closeQuietly(socket);
                    httpServer.onRequestFinished();
                }
            default:
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                HttpServer httpServer2 = (HttpServer) this.target;
                // The latch is counted down before the loop starts, so a thread waiting on it goes
                // on as soon as this runnable is running.
                countDownLatch.countDown();
                httpServer2.getClass();
                try {
                    // The loop stops on interruption or when accept throws an IOException, for
                    // example after the server socket is closed; each connection runs on the
                    // executor, so a slow request never holds up accept.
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
