/*
 * Dispatches messages for several unrelated owners through one Handler subclass: the integer kind,
 * fixed at construction, picks a branch in handleMessage, which casts target to that branch's type
 * and then switches on msg.what. Kind 0 encodes queued audio frames and uploads the finished file;
 * kinds 1 and 6 show download progress in a dialog or a notification and launch the package
 * installer when the download completes. Kind 3 runs a posted Runnable, kind 5 turns a payment
 * result map into callbacks, and kind 9 drives a WheelView. The cast is only checked when a
 * message arrives, so target must match kind.
 */
package com.dx.prilalia.callplus

import alipay.AliPayHelper
import config.AppConfig
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.prilalia.app.MyApplication
import com.dx.prilalia.model.MyRTCAudioFrame
import com.dx.prilalia.upgrade.DownloadServices
import com.dx.prilalia.view.pictimeview.WheelView
import com.tencent.mmkv.MMKV
import app.dialog.UpdateDialog
import java.io.File
import app.pay.PayCallback
import tasks.DispatchRunnable
import app.util5.AppUtils

class MultiTaskHandler : Handler {

    /**
     * Owner object for the branch chosen by kind; a mismatched type throws ClassCastException when
     * the first message is handled.
     */
    val target:Any?
    val kind:Int
    /**
     * With no Looper argument, Handler binds to the calling thread's Looper, so this must be
     * called on a thread that has one.
     */
    constructor( target: Any?,kind:Int) {
        this.kind=kind
        this.target=target

    }

    constructor(looper: Looper,target: Any?,kind: Int) : super(looper) {
        this.kind=kind
        this.target=target

    }
    /**
     * Same as the previous constructor with the arguments in a different order.
     */
    constructor(target: Any?, looper: Looper,kind: Int) : super(looper){
        this.kind=kind
        this.target=target

    }

    /**
     * Fixes kind to 9, so WheelView owners need no kind argument.
     */
    constructor( target: WheelView) {
        kind=9
        this.target=target
    }





    /**
     * Any kind without a branch, such as 2, 4, 7 or 8, falls through to the base Handler.
     */
    override fun handleMessage(msg: Message) {
        when(kind){
            0->{
                super.handleMessage(msg)
                val handler =target  as AudioEncoderThread
                if (msg.what == 1) {
                    try {
                        // take() blocks the handler thread until a frame is queued, so what 1
                        // should only be sent after a frame is added; an interrupt is only logged.
                        AudioEncoderThread.encodeFrame(handler, handler.frameQueue.take()  as  MyRTCAudioFrame)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                } else if (msg.what == 2) {

                    val file: File? = handler.outputFile
                    // Clearing the field before uploading makes a repeated what 2 message a no-op.
                    handler.outputFile = null
                    if(file!=null){
                        val path=  file.absolutePath
                        val index = path.lastIndexOf(".")
                        var suffix = ""
                        // Keeps the extension with its dot, for example "/x/rec.aac" gives ".aac";
                        // with no dot the suffix stays empty.
                        if (index > 0) {
                            suffix = path.substring(index)
                        }

                        // The !! throws if MMKV has not been initialized.
                        if(handler.outputPath.isNullOrEmpty()) handler.outputPath=MMKV.defaultMMKV()!!.decodeString("userId");
                        // For example, room 12, path "u7" and time 1234 give
                        // "stream/12/u7/1234.aac".
                        val key="stream/"+MyApplication.getInstance().room_id+"/"+ handler.outputPath+"/"+System.currentTimeMillis()  +suffix;

                        // Create the shared uploader on first use
                        val context = MyApplication.getmAppContext()
                        // Passes the encoder's buffer pool to the uploader along with the file
                        // path.
                        AppConfig.getUploader(context).uploadFile(path,key,handler.bufferPool)

                    }


                }
            }
            1->{

                val updateDialog= target as UpdateDialog
                // -2 means the download finished, -1 that it failed, and any other value is a
                // progress percentage.
                when (msg.what) {
                    -2-> {
                        (updateDialog.viewHelper.host as TextView).text = "下载进度: 100%"
                        val intent=Intent(Intent.ACTION_VIEW);
                        val task = updateDialog.downloadTask
                        val uri: Uri =
                            FileProvider.getUriForFile(updateDialog.context!!, "com.dx.prilalia.fileprovider", (if (task.fileReady) task.file else null)!!)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        updateDialog.startActivity(intent);
                        updateDialog.dismiss();

                        // Dismissing the dialog is not enough on its own; the hosting activity is
                        // finished too.
                        updateDialog.activity!!.finish()
                    }
                    -1 -> {
                        (updateDialog.viewHelper.host as TextView).text = "下载失败，请检查网络"
                        (updateDialog.viewHelper.target as TextView).visibility = View.VISIBLE
                    }
                    else -> {
                        // A value such as 42 is shown as "下载进度: 42%".
                        Log.i("service", "default" + msg.what)
                        (updateDialog.viewHelper.host as TextView).text = "下载进度: " + msg.what + "%"
                    }
                }

            }
            3->{
                // Runs the Runnable carried in msg.obj on this handler's Looper thread.
                super.handleMessage(msg)
                (msg.obj as Runnable).run()

            }
            5->{
                if (msg.what == 1) {
                    val payResult = msg.obj as Map<*, *>?
                    //         获取交易状态码，具体状态代码请参看文档
                    var tradeStatus: String? = null
                    if (payResult != null) {
                        // Only resultStatus affects which callback runs.
                        for (key in payResult.keys as Set<String>) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                tradeStatus = payResult[key] as String?
                            } else if (TextUtils.equals(key, "result")) {
                                val result = payResult[key] as String?
                            } else if (TextUtils.equals(key, "memo")) {
                                val memo = payResult[key] as String?
                            }
                        }
                    }
                    val payHelper= target as AliPayHelper
                    // 9000 calls onPaySuccess and 6001 calls onPayCancel; 8000 gets no callback;
                    // any other status, including null when the key is missing, goes to
                    // onPayFailed. A null owner skips every callback.
                    if (TextUtils.equals(tradeStatus, "9000")) {
                        (payHelper.owner as PayCallback?)?.onPaySuccess()
                    } else if (TextUtils.equals(tradeStatus, "6001")) {
                        (payHelper.owner as PayCallback?)?.onPayCancel()
                    } else if (TextUtils.equals(tradeStatus, "8000")) {
                        // no callback for status 8000
                    } else {
                        (payHelper.owner as PayCallback?)?.onPayFailed(tradeStatus)
                    }
                }

            }
            6->{
                when (msg.what) {
                    -2 ->{

                        val service= target as DownloadServices


                        val intent=Intent(Intent.ACTION_VIEW);
                        val task = service.downloadTask
                        val uri: Uri =
                            FileProvider.getUriForFile(service, "com.dx.prilalia.fileprovider", (if (task.fileReady) task.file else null)!!)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 保存版本
                        AppUtils.savePreference(service, "loadnewversionpath",service.apkPath)
                        AppUtils.savePreference(service, "loadversion", service.loadVersion)
                        // 需要保存apk下载目录的时候保存
                        val index = service.apkPath.lastIndexOf("/")
                        val fileName: String = service.apkPath.substring(index + 1)
                        AppUtils.savePreference(service, "saveappdir", service.apkPath.substring(0, index + 1))
                        AppUtils.savePreference(service, "saveappname", fileName)
                        service.startActivity(intent);
                        // Notification id 1 is cancelled only after the installer starts, and then
                        // the service stops itself.
                        service.progressNotification.notificationManager.cancel(1);
                        //停止service
                        service.stopSelf();
                    }
                    -1 -> {
                        // On failure the notification is updated with -1 before the service stops.
                        val service= target as DownloadServices
                        //如果下载异常提示更新失败
                        service.progressNotification.update(-1);
                        //停止更新服务
                        service.stopSelf();
                    }
                    else -> {
                        val service= target as DownloadServices
                        Log.i("service", "default" + msg.what)
                        // msg.what is passed on to the notification as the progress value.
                        service.progressNotification.update(msg.what);
                    }
                }
            }
            9->{
                val wheelView= target as WheelView
                when (msg.what) {
                    // 1000 redraws and 2000 scrolls smoothly; both return at once.
                    1000 -> {
                        wheelView.invalidate()
                        return
                    }
                    2000 -> {
                        wheelView.smoothScroll(2)
                        return
                    }
                    // 3000 posts DispatchRunnable with kind 4 after 200 ms, and only when a
                    // selection listener is set.
                    3000 -> if (wheelView.onItemSelectedListener != null) {
                        wheelView.postDelayed(DispatchRunnable(wheelView, 4), 200)
                    }
                    else -> {}
                }
            }
            else ->super.handleMessage(msg)

        }




    }

}
