package com.prilalia.app;

import android.database.sqlite.SQLiteDatabase;

import androidx.core.os.TraceCompat;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.dx.prilalia.callplus.CallManager;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.DatabaseHelper;

import app.call.ui.CallUtils2;
import executor.BackgroundExecutors;
import executor.ThreadRefHandler;
import executor.ThreadRefRegistry;
import toast.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 按 taskId 执行对应的后台任务。
 */
public final class DelayedInitTask implements Runnable {

    public final int taskId;

    public DelayedInitTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // Ids other than 0, 14, 16 and 17, including unknown ones, all show the
        // network-disconnected toast.
        switch (taskId) {
            case 0: {
                // A missing database file counts as size 0, so it is always copied.
                DatabaseHelper db_helper = new DatabaseHelper(MyApplication.instance);
                // check database and copy if needed
                SQLiteDatabase db = db_helper.getReadableDatabase();
                String path = db.getPath();

                File dbfile = new File(path);
                long dbsize = 0;
                if (dbfile.exists()) {
                    dbsize = dbfile.length();
                }
                // Close the database before its file can be overwritten by the copy.
                db.close();

                // The copy is done only below 9494528 bytes, so a file at or above that size is
                // kept as is.
                if (dbsize < 9494528) {
                    // 数据库文件过小则重新拷贝
                    try {
                        db_helper.copyDatabase(path);
                    } catch (IOException e) {
                        // The IOException is rethrown as an unchecked Error, which ends this run
                        // on the executing thread.
                        throw new Error("Error copying database");
                    }
                }
                return;
            }
            case 1: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 2: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 3: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 4: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 5: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 6: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 7: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 8: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 9: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 10: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 11: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 12: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 13: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 14: {
                String callState = CallUtils2.getCallStateText(CallManager.callState);
                AppLogger.d("CallBgImpl  currentStatus =".concat(callState));
                // Hangup happens only in state 4. The state is logged in every case.
                if (CallManager.callState == 4) {
                    RCCallPlusClient.getInstance().hangup();
                }
                return;
            }
            case 15: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 16: {
                // The finally block closes the trace section even if the calls inside throw.
                try {
                    TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (i4.h.c()) {
                        i4.h instance = i4.h.a();
                        instance.d();
                    }
                } finally {
                    TraceCompat.endSection();
                }
                return;
            }
            case 17: {
                // 关闭线程池，并释放对工作线程的引用
                ExecutorService executorService = BackgroundExecutors.executorService;
                // Stop the executor first so no new work reaches the worker thread while its
                // reference is released.
                if (executorService != null) {
                    executorService.shutdownNow();
                }
                BackgroundExecutors.executorService = null;
                Thread workerThread = BackgroundExecutors.workerThread;
                if (workerThread != null) {
                    String name = workerThread.getName();
                    // The count is read and written under the registry lock so concurrent releases
                    // cannot lose a decrement.
                    synchronized (ThreadRefRegistry.lock) {
                        ThreadRefHandler handler = (ThreadRefHandler) ThreadRefRegistry.handlers.get(name);
                        if (handler != null) {
                            int refCount = handler.refCount - 1;
                            handler.refCount = refCount;
                            // The count has already been stored before this check, so a negative
                            // value stays in the handler.
                            if (refCount < 0) {
                                throw new IllegalStateException("defRef called on dead thread");
                            }
                            // When the last reference is released, message 0 is sent with zero
                            // delay.
                            if (refCount == 0) {
                                handler.sendEmptyMessageDelayed(0, 0L);
                            }
                        }
                    }
                }
                // These fields are cleared even when they were already null, so a repeated run is
                // harmless apart from the refCount check.
                BackgroundExecutors.workerThread = null;
                BackgroundExecutors.workerHandler = null;
                ThreadPoolExecutor threadPool = BackgroundExecutors.threadPool;
                if (threadPool != null) {
                    threadPool.shutdownNow();
                }
                BackgroundExecutors.threadPool = null;
                return;
            }
            case 18: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 19: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 20: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 21: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 22: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            case 23: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
            default: {
                ToastUtil.show("网络连接断开，请检查网络");
                return;
            }
        }
    }
}
