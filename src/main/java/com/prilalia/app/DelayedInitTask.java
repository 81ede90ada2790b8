/*
 * Runs one background job chosen by taskId. Id 0 opens the local database through DatabaseHelper
 * to learn its file path, measures the file and recopies it when it is under a fixed byte size. Id
 * 14 logs the current call state and hangs up through the RongCloud call client when that state is
 * 4. Every other id, including 16, 17 and anything above 23, shows the network-disconnected toast.
 */
package com.prilalia.app;

import android.database.sqlite.SQLiteDatabase;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.dx.prilalia.callplus.CallManager;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.DatabaseHelper;

import app.call.ui.CallUtils2;
import toast.ToastUtil;

import java.io.File;
import java.io.IOException;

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
        // Ids other than 0 and 14, including unknown ones, all show the
        // network-disconnected toast.
        switch (taskId) {
            case 0: {
                DatabaseHelper db_helper = new DatabaseHelper(MyApplication.instance);
                // check database and copy if needed
                SQLiteDatabase db = db_helper.getReadableDatabase();
                // The path comes from the opened database; opening a readable database may create
                // the file, which is why its size is checked and not only its existence.
                String path = db.getPath();

                File dbfile = new File(path);
                // A missing file keeps size 0, which is below the threshold, so it is copied.
                long dbsize = 0;
                if (dbfile.exists()) {
                    dbsize = dbfile.length();
                }
                // Closed before the copy so the copy is not written under a connection this helper
                // still holds open.
                db.close();

                // Compared in bytes, as File.length returns them; a file of 9,000,000 bytes is
                // recopied, and one of 9,494,528 bytes or more is kept.
                if (dbsize < 9494528) {
                    // 数据库文件过小则重新拷贝
                    try {
                        db_helper.copyDatabase(path);
                    } catch (IOException e) {
                        // The IOException becomes an unchecked Error, which leaves run and is not
                        // caught in this class.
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
                // The state is logged for every value, before the hang-up check.
                String callState = CallUtils2.getCallStateText(CallManager.callState);
                AppLogger.d("CallBgImpl  currentStatus =".concat(callState));
                // Only state 4 triggers the hang-up; other states just return after logging.
                if (CallManager.callState == 4) {
                    RCCallPlusClient.getInstance().hangup();
                }
                return;
            }
            case 15: {
                ToastUtil.show("网络连接断开，请检查网络");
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
