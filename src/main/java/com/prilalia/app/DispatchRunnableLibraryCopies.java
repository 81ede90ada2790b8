/*
 * Runs one of several unrelated jobs, chosen by the kind field, and reads its inputs from three
 * untyped slots (extra, owner and data) that each branch casts to the types it needs. The branches
 * deliver a verify result, finish a PayTask step, report a video size change, download a zip into
 * a task folder, show a warning dialog on the H5 pay page, and complete WorkManager futures and
 * worker runs. Others update the constraint-proxy components, track a work spec's constraints,
 * start work in a processor, or start an activity through an ActivityLauncher. The constructor
 * sets kind to 10 and stores a context, an intent and a push callback service, so run parses push
 * messages from that intent and posts each one to the registered callbacks on the main handler.
 * Because the meaning of each slot depends on the kind, the creator must fill the slots to match
 * the branch that will run.
 */
package com.prilalia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.a1_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.PayTask;
import com.dtf.face.verify.IVerifyResultCallBack;
import com.prilalia.activity.VoiceDanmuActivity;
import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

import app.geometry.MessageCallbackTask;
import app.geometry.MiscUtils;
import app.geometry.RouteResolver;
import app.geometry.TaskRunnable;
import app.geometry.AppUtilsKt;
import app.geometry.ComposeUtils;
import app.common.CommonUtils2;
import app.thread.ThreadHelper;
import app.decode.DecoderRegistry;
import app.media2.MultiHandler;
import app.album.AlbumDialogClickListener;
import api.callbacks.DispatchHolder;
import util.IntBox;
import alipay.AliPayHelper;
import session.AppSession;
import pay.PayContext;
import video.player.VideoPlayer;
import video.source.VideoSource;
import download.DownloadTask;
import logging.ErrorLog;
import dialog.KeyDismissListener;
import work.future.PendingFuture;
import work.runtime.WorkCompletion;
import work.runtime.WorkerRunnable;
import work.runtime.WorkManagerHolder;
import work.core.Logger2;
import work.core.WorkResult;
import work.utils.ProxyUtils;
import work.model.WorkSpec;
import work.tracking.ConstraintTracker;
import launch.ActivityLauncher;
import report.ActivityReporter;
import push.PushConfig;
import push.message.CommandMessage2;
import push.callback.CallbackEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;
/**
 * Copy of face-verify SDK (result and resource download), Alipay (PayTask, H5 pay page, activity launcher),
 * video player size, WorkManager (worker start, constraints, proxies, processor) and Heytap push (intent parsing)
 * internals (DispatchRunnable): branches of DispatchRunnable that did the library's own work, moved here
 * unchanged. The library runs its own copy; this reaches non-public members.
 */
final class DispatchRunnableLibraryCopies implements Runnable {
    /**
     * Picks the branch in run. It is final, and the constructor always sets it to 10.
     */
    public final int kind;
    /**
     * extra, owner and data have no fixed meaning and are cast per kind. For kind 10, extra is the
     * Context, data is the Intent and owner is the callback service.
     */
    public Object extra;
    public Object owner;
    public Object data;

    /**
     * Stores the callback service after casting it to Service, so an instance that is not a
     * Service fails here with ClassCastException rather than later in run.
     */
    public DispatchRunnableLibraryCopies(Context mContext, Intent intent, IDataMessageCallBackService serviceInstance) {
        // The switch assigns kind and always falls to default, so every object built by this
        // constructor runs branch 10.
        switch (kind=10) {
            default: {
                this.extra = mContext;
                this.data = intent;
                this.owner = ((Service) serviceInstance);
                return;
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 2: owner is the AppSession, and extra and data are the two strings handed to
            // sendResAndExit. When no verify callback is set, nothing happens.
            case 2: {
                IVerifyResultCallBack mIVerifyCallback = ((AppSession) owner).verifyCallback;
                if (mIVerifyCallback != null) {
                    mIVerifyCallback.sendResAndExit((String) extra, (String) data);
                }
                break;
            }
            case 3: {
                // Kind 3 passes owner, data and extra to the static PayTask.a in that order.
                PayTask.a((PayTask) owner, (PayContext) data, (String) extra);
                break;
            }
            case 4: {
                // Kind 4: extra is the player and owner is the source. The b and c fields of data
                // become the listener's first two arguments. With no listener set, the call is
                // skipped.
                if (((VideoPlayer) extra).sizeListener != null) {
                    ((VideoPlayer) extra).sizeListener.onVideoSizeChanged(((a1_2) data).b, ((a1_2) data).c, (VideoSource) owner);
                }
                break;
            }
            case 5: {
                // Kind 5: the download address comes from extra and the target folder from owner's
                // path. The file is written as downloading.zip inside that folder, and data is the
                // holder told when the download ends.
                String mZipFileAbsolutePath = (String) ((AliPayHelper) extra).url;
                String mZipFileAbsolutePath_start = ((DownloadTask) owner).path;
                String mZipFileAbsolutePath_end = ((DownloadTask) owner).path + "/downloading.zip";
                File dir = new File(mZipFileAbsolutePath_start);
                // An existing folder is first passed to DecoderRegistry.clearCache. mkdir then
                // creates the folder when it is absent, and returns false without error when it is
                // still there.
                if (dir.exists()) {
                    DecoderRegistry.clearCache(mZipFileAbsolutePath_start);
                }
                dir.mkdir();
                DispatchHolder dtfDownloadCallBackWrapper = (DispatchHolder) data;
                try {
                    // 使用 java.net.URL 类下载文件
                    java.net.URL url = new java.net.URL(mZipFileAbsolutePath);
                    java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
                    // 连接到文件。
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200 becomes an IOException. It lands in the catch
                    // below, which marks the task as not running.
                    if (responseCode != java.net.HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("Server returned HTTP " + connection.getResponseCode());
                    }
                    // 开始下载
                    connection.getContentLength();
                    // 保存文件
                    File f = new File(mZipFileAbsolutePath_end);
                    // A leftover file from an earlier download is removed so that the new bytes
                    // start in an empty file.
                    if (f.exists()) {
                        f.delete();
                    }
                    // try-with-resources closes both streams even on failure. onDownloadFinished
                    // runs only after the loop has copied every byte, and before the streams are
                    // closed.
                    try (java.io.InputStream is = connection.getInputStream();
                         java.io.FileOutputStream fos = new FileOutputStream(f)) {
                        // Inside this block the 4096-byte buffer hides the data field. read
                        // returns -1 at end of stream, and each pass writes only the count
                        // actually read, so a final read of 1000 bytes writes 1000, not 4096.
                        byte data[] = new byte[4096];
                        int count;
                        while ((count = is.read(data)) != -1) {
                            fos.write(data, 0, count);
                        }
                        dtfDownloadCallBackWrapper.onDownloadFinished();
                    }
                } catch (Throwable e) {
                    // Any failure is recorded and the task's running flag is set to false, and
                    // onDownloadFinished is not called. Failures include a bad address, a non-200
                    // reply, or an error while reading or writing.
                    ErrorLog.record(e);
                    ((DownloadTask) dtfDownloadCallBackWrapper.downloadTask).running = false;
                }
                break;
            }
            case 6: {
                // Kind 6: extra is the H5 pay activity the dialog is built on. The click listener
                // wraps this runnable.
                DialogInterface.OnClickListener clickListener = new AlbumDialogClickListener(this, 4);
                AlertDialog.Builder builder = new AlertDialog.Builder((H5PayActivity) extra);
                if (!TextUtils.isEmpty(null)) {
                    builder.setPositiveButton(null, null);
                }
                String confirmText = "确定";
                // The confirm label is a constant that is never empty, so the negative button with
                // the click listener is always added.
                if (!TextUtils.isEmpty(confirmText)) {
                    builder.setNegativeButton(confirmText, clickListener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                AlertDialog dialog = builder.create();
                // The dialog cannot be dismissed by touching outside it, and key events go to
                // KeyDismissListener.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new KeyDismissListener(0));
                // Showing can throw. The failure is logged under the mspl tag and the branch still
                // ends normally.
                try {
                    dialog.show();
                } catch (Throwable e) {
                    ErrorLog.log("mspl", "showDialog ");
                    java.io.StringWriter writer = new java.io.StringWriter();
                    e.printStackTrace(new java.io.PrintWriter(writer));
                    writer.toString();
                }
                break;
            }
            case 7: {
                // Kind 7: the flag starts as true, so an interrupted or failed future still
                // reports true to onFinished, along with the id in extra. A cancelled future
                // throws CancellationException, which this catch does not cover.
                boolean b = true;
                try {
                    b = (Boolean) ((PendingFuture) owner).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((WorkCompletion) data).onFinished((String) extra, b);
                return;
            }
            case 8: {
                // Kind 8: extra is a future that must complete before the worker starts. If that
                // future fails, or if startWork throws, the error is set on the future in data
                // instead of being thrown.
                PendingFuture p = (PendingFuture) data;
                WorkerRunnable workerRunnable = (WorkerRunnable) owner;
                try {
                    ((PendingFuture) extra).get();
                    Logger2.get().debug(WorkerRunnable.TAG, "Starting work for " + workerRunnable.workSpec.workerClassName);
                    // The worker's own future is stored on the WorkerRunnable and then set as the
                    // value of p, so both refer to the same future.
                    workerRunnable.future = workerRunnable.worker.startWork();
                    p.set(workerRunnable.future);
                } catch (Throwable th) {
                    p.setException(th);
                }
                return;
            }
            case 9: {
                // Kind 9: data is the worker's result future, and extra is a description used only
                // in log lines.
                String description = (String) extra;
                WorkerRunnable workerRunnable = (WorkerRunnable) owner;
                try {
                    WorkResult result = (WorkResult) ((PendingFuture) data).get();
                    // A null result is only logged, and workerRunnable.result keeps its earlier
                    // value. A non-null result is logged and stored.
                    if (result == null) {
                        Logger2.get().error(WorkerRunnable.TAG, workerRunnable.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        Logger2.get().debug(WorkerRunnable.TAG, String.format("%s returned a %s result.", workerRunnable.workSpec.workerClassName, result));
                        workerRunnable.result = result;
                    }
                } catch (CancellationException e2) {
                    Logger2.get().info(WorkerRunnable.TAG, description + " was cancelled", e2);
                } catch (InterruptedException | ExecutionException e3) {
                    Logger2.get().error(WorkerRunnable.TAG, description + " failed because it threw an exception/error", e3);
                } finally {
                    workerRunnable.onWorkFinished();
                }
                return;
            }
            case 10:
                parseMessageFromIntent();
                break;

            case 11: {
                // Kind 11: owner is the broadcast's PendingResult and data is the Context. extra
                // is the intent carrying four proxy flags, and each flag is false when absent.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) owner;
                Context context = (Context) data;
                Intent intent = (Intent) extra;
                try {
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String obj = ConstraintProxyUpdateReceiver.a;
                    String str = "Updating proxies: BatteryNotLowProxy enabled (" + booleanExtra + "), BatteryChargingProxy enabled (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy enabled (" + booleanExtra4 + ")";
                    Logger2.get().debug(obj, str);
                    ProxyUtils.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, booleanExtra);
                    ProxyUtils.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, booleanExtra2);
                    ProxyUtils.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, booleanExtra3);
                    ProxyUtils.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, booleanExtra4);
                } finally {
                    // finish runs even if an update throws. A broadcast that uses goAsync stays
                    // pending until its PendingResult is finished.
                    pendingResult.finish();
                }
                return;
            }
            case 12: {
                // Kind 12: extra is a work spec id, looked up through the WorkDatabase in data. An
                // unknown id, or a spec without constraints, returns without touching the tracker.
                WorkSpec p2 = ((WorkDatabase) data).g().p((String) extra);
                if (p2 == null || !p2.hasConstraints()) {
                    return;
                }
                // The map, the tracked collection and the replacement passed to constraintsTracker
                // all change under the tracker's lock. Other code that holds the same lock never
                // sees them out of step.
                synchronized (((ConstraintTracker) owner).lock) {
                    ((ConstraintTracker) owner).workSpecsById.put((String) extra, p2);
                    ((ConstraintTracker) owner).trackedWorkSpecs.add(p2);
                    ConstraintTracker constraintTracker = (ConstraintTracker) owner;
                    ((ConstraintTracker) owner).constraintsTracker.replace(constraintTracker.trackedWorkSpecs);
                }
                return;
            }
            case 13: {
                ((WorkManagerHolder) data).processor.startWork((String) extra, ((MultiHandler) owner));
                return;
            }
            // Any other kind treats owner as an ActivityLauncher and extra as the Intent to start.
            default: {
                try {
                    Activity activity = ((ActivityLauncher) owner).activity;
                    if (activity != null) {
                        activity.startActivity((Intent) extra);
                    } else {
                        // With no activity, an event is logged and the launcher's stored context
                        // starts the intent instead. If that context is also null, nothing starts
                        // and no waiter is woken.
                        ComposeUtils.recordEventLog(((ActivityLauncher) owner).bizContext, "biz", "ErrActNull2", "");
                        Context applicationContext = ((ActivityLauncher) owner).bizContext.context;
                        if (applicationContext != null) {
                            applicationContext.startActivity((Intent) extra);
                        }
                    }
                } catch (Throwable th) {
                    ComposeUtils.recordError(((ActivityLauncher) owner).bizContext, "biz", "ErrActEx2", th);
                    ActivityReporter.reportActivity(((ActivityLauncher) owner).bizContext, ((ActivityLauncher) owner).activity, "startActivityEx");
                    // On failure the result becomes scheme_failed and one thread waiting on data
                    // is woken. notify may only be called while holding that object's monitor,
                    // which is why the synchronized block is needed.
                    synchronized (data) {
                        try {
                            ((ActivityLauncher) owner).result = "scheme_failed";
                            data.notify();
                        } catch (Throwable th2) {
                            ComposeUtils.recordError(((ActivityLauncher) owner).bizContext, "biz", "BSAResultEx", th2);
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Builds push messages from the intent in data, with one attempt for each registered intent
     * callback. It then offers each message to every registered message callback. A null intent
     * yields no messages and so no delivery.
     */
    private void parseMessageFromIntent() {
        Context mContext = (Context)extra;
        Intent intent = (Intent)data;
        List<BaseMode> baseMessages = null;
        if (intent != null) {
            // 4096 is the fallback when the type extra is missing or does not parse. None of the
            // types tested below equals it, so such an intent produces no message.
            int messageType = 4096;
            try {
                String type = intent.getStringExtra("type");
                messageType = Integer.parseInt(RouteResolver.decode(type));
            } catch (Exception e) {
                MiscUtils.logError("MessageParser--getMessageByIntent--Exception:" + e.getMessage());
            }
            MiscUtils.logDebug("MessageParser--getMessageByIntent--type:" + messageType);
            baseMessages = new ArrayList<>();
            // Each non-null entry builds at most one message. Value 0 builds a command message
            // when the type is 4105. Any other value builds a data message when the type is 4103,
            // 4098 or 4108. Two entries that both match produce two separate messages from the
            // same intent.
            for (IntBox intentCallBackService : PushConfig.registry.intentCallbacks) {
                if (intentCallBackService == null) {
                    continue;
                }
                BaseMode baseMode = null;
                switch (intentCallBackService.value) {
                    case 0:
                        if (4105 == messageType) {
                            CommandMessage2 commandMessage = null;
                            // code is set to -2 before parsing. If command parses but code fails,
                            // the message keeps -2 and is still added. The appKey and appSecret
                            // extras are decoded, but the results are not stored.
                            try {
                                commandMessage = new CommandMessage2();
                                commandMessage.code = -2;
                                commandMessage.command = Integer.parseInt(RouteResolver.decode(intent.getStringExtra("command")));
                                commandMessage.code = Integer.parseInt(RouteResolver.decode(intent.getStringExtra("code")));
                                commandMessage.content = RouteResolver.decode(intent.getStringExtra("content"));
                                RouteResolver.decode(intent.getStringExtra("appKey"));
                                RouteResolver.decode(intent.getStringExtra("appSecret"));
                                commandMessage.appPackage = RouteResolver.decode(intent.getStringExtra("appPackage"));
                            } catch (Exception e) {
                                MiscUtils.logDebug("OnHandleIntent--" + e.getMessage());
                            } finally {
                                // The finally block runs whether parsing failed or not. For any
                                // message that was created, it reads miniProgramPkg straight from
                                // the intent, without RouteResolver.decode.
                                MiscUtils.logWithTag("a", "parseMessageByIntent() finally will get miniProgramPkg");
                                if (commandMessage != null) {
                                    try {
                                        MiscUtils.logWithTag("a", "parseMessageByIntent() miniProgramPkg : message is not null and will get miniProgramPkg from intent .");
                                        commandMessage.miniProgramPkg = intent.getStringExtra("miniProgramPkg");
                                        MiscUtils.logDebug("OnHandleIntent-message:" + commandMessage.toString());
                                    } catch (Exception e) {
                                        MiscUtils.logDebug("OnHandleIntent--" + e.getMessage() + " ");
                                    }
                                }
                            }
                            baseMode = commandMessage;
                        }
                        break;
                    default: {
                        if (4103 != messageType && 4098 != messageType && 4108 != messageType) {
                            break;
                        }
                        DataMessage dataMessage = null;
                        try {
                            dataMessage = new DataMessage();
                            dataMessage.setMessageID(RouteResolver.decode(intent.getStringExtra("messageID")));
                            dataMessage.setTaskID(RouteResolver.decode(intent.getStringExtra("taskID")));
                            dataMessage.setGlobalId(RouteResolver.decode(intent.getStringExtra("globalID")));
                            dataMessage.setAppPackage(RouteResolver.decode(intent.getStringExtra("appPackage")));
                            dataMessage.setTitle(RouteResolver.decode(intent.getStringExtra("title")));
                            dataMessage.setContent(RouteResolver.decode(intent.getStringExtra("content")));
                            dataMessage.setDescription(RouteResolver.decode(intent.getStringExtra("description")));

                            String notifyIDStr = RouteResolver.decode(intent.getStringExtra("notifyID"));
                            // An empty or absent notifyID becomes 0. A non-numeric one throws,
                            // which turns the whole data message into null.
                            int notifyID = TextUtils.isEmpty(notifyIDStr) ? 0 : Integer.parseInt(notifyIDStr);
                            dataMessage.setNotifyID(notifyID);
                            String miniProgramPkg = RouteResolver.decode(intent.getStringExtra("miniProgramPkg"));
                            dataMessage.setMiniProgramPkg(miniProgramPkg);
                            dataMessage.setMessageType(messageType);
                            dataMessage.setEventId(RouteResolver.decode(intent.getStringExtra("eventId")));
                            dataMessage.setStatisticsExtra(RouteResolver.decode(intent.getStringExtra("statistics_extra")));

                            String dataExtra = RouteResolver.decode(intent.getStringExtra("data_extra"));
                            dataMessage.setDataExtra(dataExtra);

                            // msg_command is read from the data_extra JSON. Absent JSON, malformed
                            // JSON or an empty value all become 0, and a data_extra of
                            // {"msg_command":"7"} gives 7. A non-numeric value throws and turns
                            // the message into null.
                            String msgCommand = "";
                            if (!TextUtils.isEmpty(dataExtra)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(dataExtra);
                                    msgCommand = jsonObject.optString("msg_command");
                                } catch (JSONException e) {
                                    MiscUtils.logDebug(e.getMessage());
                                }
                            }
                            msgCommand = TextUtils.isEmpty(msgCommand) ? "0" : msgCommand;
                            dataMessage.setMsgCommand(Integer.parseInt(msgCommand));

                            dataMessage.setBalanceTime(RouteResolver.decode(intent.getStringExtra("balanceTime")));
                            dataMessage.setStartDate(RouteResolver.decode(intent.getStringExtra("startDate")));
                            dataMessage.setEndDate(RouteResolver.decode(intent.getStringExtra("endDate")));
                            dataMessage.setTimeRanges(RouteResolver.decode(intent.getStringExtra("timeRanges")));
                            dataMessage.setRule(RouteResolver.decode(intent.getStringExtra("rule")));
                            dataMessage.setForcedDelivery(RouteResolver.decode(intent.getStringExtra("forcedDelivery")));
                            dataMessage.setDistinctContent(RouteResolver.decode(intent.getStringExtra("distinctBycontent")));
                            dataMessage.setAppId(RouteResolver.decode(intent.getStringExtra("appID")));
                        } catch (Exception e) {
                            MiscUtils.logDebug("OnHandleIntent--" + e.getMessage());
                            dataMessage = null;
                        }
                        AppUtilsKt.trackMessage(mContext, "push_transmit", dataMessage);

                        baseMode = dataMessage;
                    }
                }
                if (baseMode != null) {
                    baseMessages.add(baseMode);
                }
            }
        }
        // Every message is offered to every non-null message callback. Kind 0 callbacks take only
        // type 4105 messages, through a TaskRunnable. All other kinds take only type 4103
        // messages, through a MessageCallbackTask. A message of type 4098 or 4108 is built but
        // reaches neither here. Both task types are posted to the main handler, so they run later
        // on that thread.
        if (baseMessages != null) {
            for (BaseMode message : baseMessages) {
                if (message == null) continue;
                for (CallbackEntry action : PushConfig.registry.messageCallbacks) {
                    if (action != null) {
                        // owner is cast to Service and then passed on as
                        // IDataMessageCallBackService. The constructor received it as that
                        // interface and cast it to Service, so it satisfies both types.
                        Service dispatchService = (Service)owner;
                        switch (action.kind) {
                            default: {
                                if (message.getType() == 4103) {
                                    DataMessage dataMessage = (DataMessage) message;
                                    MessageCallbackTask messageCallbackTask = new MessageCallbackTask(action, dataMessage, mContext, (IDataMessageCallBackService)dispatchService);
                                    ThreadHelper.mainHandler.post(messageCallbackTask);
                                }
                                break;
                            }
                            case 0: {
                                if (message.getType() == 4105) {
                                    CommandMessage2 command = (CommandMessage2)  message;
                                    MiscUtils.logDebug("mcssdk-CallBackResultProcessor:" + command.toString());
                                    TaskRunnable taskRunnable = new TaskRunnable(25, action, command, false);
                                    ThreadHelper.mainHandler.post(taskRunnable);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
