package com.dx.prilalia.callplus

import alipay.AliPayHelper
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
import broadcast.ReceiverQueue
import broadcast.ReceiverRecord
import bundle.BundleManager
import codec.CodecBuffer
import codec.CodecWorker
import com.bumptech.glide.d_2
import com.prilalia.app.MyApplication
import com.dx.prilalia.model.MyRTCAudioFrame
import com.dx.prilalia.upgrade.DownloadServices
import com.dx.prilalia.view.pictimeview.WheelView
import com.tencent.mmkv.MMKV
import app.dialog.UpdateDialog
import camera2.ListenerHolder
import java.io.File
import app.pay.PayCallback
import account.listeners.DispatchRunnable
import ui.ActivityHolder
import ui.UiRunnable
import app.util5.AppUtils

/**
 * One handler class serves many owners. The kind value picks the branch, and the target must be
 * the type that branch casts to, otherwise a ClassCastException is thrown when a message arrives.
 */
class MultiTaskHandler : Handler {

    val target:Any?
    val kind:Int
    /**
     * With no Looper given, the base Handler constructor binds to the calling thread's Looper, so
     * that thread must already have one.
     */
    constructor( target: Any?,kind:Int) {
        this.kind=kind
        this.target=target

    }

    constructor(looper: Looper,target: Any?,kind: Int) : super(looper) {
        this.kind=kind
        this.target=target

    }
    constructor(target: Any?, looper: Looper,kind: Int) : super(looper){
        this.kind=kind
        this.target=target

    }

    /**
     * A WheelView target is always handled as kind 9.
     */
    constructor( target: WheelView) {
        kind=9
        this.target=target
    }




    /**
     * For kind 4, every message, whatever its what, only posts UiRunnable(h, 1) to the activity's
     * UI thread and never reaches handleMessage. If the activity is null, the message is dropped.
     */
    override fun dispatchMessage(msg: Message) {
        if(kind==4){
            val h= target as ActivityHolder
            h.activity?.runOnUiThread(UiRunnable(h,1))


        }else{
            super.dispatchMessage(msg)
        }
    }

    override fun handleMessage(msg: Message) {
        when(kind){
            0->{
                super.handleMessage(msg)
                val handler =target  as AudioEncoderThread
                if (msg.what == 1) {
                    try {
                        // take() blocks this handler's thread until a frame is queued. An
                        // interrupt only logs, and that frame request is skipped.
                        AudioEncoderThread.encodeFrame(handler, handler.frameQueue.take()  as  MyRTCAudioFrame)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                } else if (msg.what == 2) {

                    // The file is cleared before uploading, so a repeated what 2 does not upload
                    // it twice.
                    val file: File? = handler.outputFile
                    handler.outputFile = null
                    if(file!=null){
                        val path=  file.absolutePath
                        // Example: "/data/rec/a.aac" gives the suffix ".aac". A dot at index 0
                        // gives no suffix.
                        val index = path.lastIndexOf(".")
                        var suffix = ""
                        if (index > 0) {
                            suffix = path.substring(index)
                        }

                        // Falls back to the stored userId. Example key:
                        // stream/<room_id>/<outputPath>/1700000000000.aac.
                        if(handler.outputPath.isNullOrEmpty()) handler.outputPath=MMKV.defaultMMKV()!!.decodeString("userId");
                        val key="stream/"+MyApplication.getInstance().room_id+"/"+ handler.outputPath+"/"+System.currentTimeMillis()  +suffix;

                        // Create the shared uploader on first use
                        val context = MyApplication.getmAppContext()
                        // The uploader is created once and shared by later uploads.
                        if (AliPayHelper.instance == null) {
                            val helper = AliPayHelper(15, false)
                            helper.owner = context
                            helper.initialize()
                            AliPayHelper.instance = helper
                        }
                        AliPayHelper.instance!!.upload(path,key,handler.bufferPool)

                    }


                }
            }
            1->{

                val h= target as UpdateDialog
                // msg.what is the progress percent; -2 means finished and -1 means failed.
                when (msg.what) {
                    -2-> {
                        (h.binding.progressText as TextView).text = "下载进度: 100%"
                        val intent=Intent(Intent.ACTION_VIEW);
                        val task = h.downloadTask
                        // Precondition: -2 is sent only after the file is ready. Otherwise the !!
                        // throws NullPointerException.
                        val uri: Uri =
                            FileProvider.getUriForFile(h.context!!, "com.dx.prilalia.fileprovider", (if (task.fileReady) task.file else null)!!)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        h.startActivity(intent);
                        // The installer is started before the dialog is dismissed and the activity
                        // finished.
                        h.dismiss();

                        h.activity!!.finish()
                    }
                    -1 -> {
                        (h.binding.progressText as TextView).text = "下载失败，请检查网络"
                        (h.binding.errorView as TextView).visibility = View.VISIBLE
                    }
                    else -> {
                        Log.i("service", "default" + msg.what)
                        (h.binding.progressText as TextView).text = "下载进度: " + msg.what + "%"
                    }
                }

            }
            2->{
                super.handleMessage(msg)
                if(msg.what == 10){
                    // Only what 10 notifies, and only when a listener is set.
                    val h= target as ListenerHolder
                    val listener = h.listener
                    if (listener != null) {
                        h.playKitManager!!.notifyListener(listener)
                    }
                }


            }
            3->{
                // msg.obj must be a Runnable; it runs on this handler's thread.
                super.handleMessage(msg)
                (msg.obj as Runnable).run()

            }
            5->{
                if (msg.what == 1) {
                    val payResult = msg.obj as Map<*, *>?
                    //         获取交易状态码，具体状态代码请参看文档
                    var tradeStatus: String? = null
                    if (payResult != null) {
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
                    val h= target as AliPayHelper
                    // 9000 reports success and 6001 reports cancel. 8000 gets no callback.
                    // Anything else, including null from a null map or a missing resultStatus,
                    // goes to onPayFailed.
                    if (TextUtils.equals(tradeStatus, "9000")) {
                        (h.owner as PayCallback?)?.onPaySuccess()
                    } else if (TextUtils.equals(tradeStatus, "6001")) {
                        (h.owner as PayCallback?)?.onPayCancel()
                    } else if (TextUtils.equals(tradeStatus, "8000")) {
                        // no callback for status 8000
                    } else {
                        (h.owner as PayCallback?)?.onPayFailed(tradeStatus)
                    }
                }

            }
            6->{
                when (msg.what) {
                    -2 ->{

                        val h= target as DownloadServices


                        val intent=Intent(Intent.ACTION_VIEW);
                        val task = h.downloadTask
                        val uri: Uri =
                            FileProvider.getUriForFile(h, "com.dx.prilalia.fileprovider", (if (task.fileReady) task.file else null)!!)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 保存版本
                        AppUtils.savePreference(h, "loadnewversionpath",h.apkPath)
                        AppUtils.savePreference(h, "loadversion", h.loadVersion)
                        // 需要保存apk下载目录的时候保存
                        val index = h.apkPath.lastIndexOf("/")
                        val fileName: String = h.apkPath.substring(index + 1)
                        AppUtils.savePreference(h, "saveappdir", h.apkPath.substring(0, index + 1))
                        AppUtils.savePreference(h, "saveappname", fileName)
                        h.startActivity(intent);
                        // Cancels notification id 1, the id the progress notification is expected
                        // to use.
                        h.progressNotification.notificationManager.cancel(1);
                        //停止service
                        h.stopSelf();
                    }
                    -1 -> {
                        val h= target as DownloadServices
                        //如果下载异常提示更新失败
                        h.progressNotification.update(-1);
                        //停止更新服务
                        h.stopSelf();
                    }
                    else -> {
                        val h= target as DownloadServices
                        Log.i("service", "default" + msg.what)
                        // Any what other than -1 and -2 is treated as a progress value.
                        h.progressNotification.update(msg.what);
                    }
                }
            }
            7->{
                super.handleMessage(msg)
                // Drains the whole operation queue in one message. The lock is held only while a
                // node is detached, so loading and destroying bundles runs outside it.
                while (true) {
                    val queue = (target as BundleManager).operationQueue
                    // Take the next queued node and drop its index entry under the lock
                    val node = synchronized(queue.lock) {
                        if (queue.pullNodeList.size == 0) {
                            null
                        } else {
                            val index = queue.pullNodeList[0]
                            val current = queue.nodes[index]!!
                            when (current.type.ordinal) {
                                // Only load (0) and replace (2) nodes have an id index entry. It
                                // is removed here so later lookups by that id cannot reach a
                                // consumed slot.
                                0 -> queue.nodeIndexMap.remove(current.prop!!.id)
                                2 -> queue.nodeIndexMap.remove(current.replacement!!.id)
                            }
                            // The slot is nulled rather than removed, so the positions still
                            // stored in pullNodeList stay valid.
                            queue.nodes[index] = null
                            queue.pullNodeList.removeAt(0)
                            current
                        }
                    }
                    if (node == null) {
                        return
                    }
                    val h= target as BundleManager
                    val tag = h.tag
                    val handleMap = h.handleMap
                    val paramsMap = h.paramsMap
                    val prop = node.prop
                    when (node.type.ordinal) {
                        0 -> {
                            // load a new bundle
                            val bundle = prop!!.bundle
                            val handle = h.kitBundleManager().loadBundle(bundle.name, bundle.path)
                            // A handle of zero or less means the load failed, and nothing is
                            // recorded for the id.
                            if (handle <= 0) {
                                d_2.j(tag, "load Prop bundle failed bundle path:" + bundle.path)
                            } else {
                                val id = prop.id
                                handleMap[id] = handle
                                paramsMap[id] = prop.params!!
                                if (prop.needsBind) {
                                    h.kitBundleManager().bindBundle(handle, false)
                                }
                                h.applyParams(handle, prop)
                            }
                        }
                        1 -> {
                            // release a loaded bundle
                            val handle = handleMap[prop!!.id]
                            // Releasing an id with no loaded handle does nothing.
                            if (handle != null) {
                                h.kitBundleManager().destroyBundle(handle)
                                val id = prop.id
                                handleMap.remove(id)
                                paramsMap.remove(id)
                            }
                        }
                        2 -> {
                            // replace one bundle with another
                            val old = prop!!
                            val replacement = node.replacement!!
                            val oldId = old.id
                            val needsBind = replacement.needsBind
                            val params = replacement.params
                            val newId = replacement.id
                            // With the same bundle file, the existing handle is reused under the
                            // new id with no reload. If the old id has no handle, the replacement
                            // is not loaded at all.
                            if (old.bundle.path == replacement.bundle.path) {
                                // same bundle file: move the existing handle to the new id
                                val handle = handleMap[oldId]
                                if (handle != null) {
                                    handleMap.remove(oldId)
                                    paramsMap.remove(oldId)
                                    handleMap[newId] = handle
                                    paramsMap[newId] = params!!
                                    if (needsBind) {
                                        h.kitBundleManager().bindBundle(handle, false)
                                    } else {
                                        val kit = h.kitBundleManager()
                                        d_2.i("KIT_BundleManager", "unbindControllerBundle  handle:" + handle + "  ")
                                        kit.unbindBundle(handle)
                                    }
                                    h.applyParams(handle, replacement)
                                }
                            } else {
                                val bundle = replacement.bundle
                                // The new bundle is loaded before the old one is destroyed. The
                                // old one is destroyed even when the new load fails, leaving
                                // neither id mapped.
                                val handle = h.kitBundleManager().loadBundle(bundle.name, bundle.path)
                                val oldHandle = handleMap[oldId]
                                if (oldHandle != null) {
                                    h.kitBundleManager().destroyBundle(oldHandle)
                                    handleMap.remove(oldId)
                                    paramsMap.remove(oldId)
                                }
                                if (handle <= 0) {
                                    d_2.j(tag, "load Prop bundle failed bundle path:" + bundle.path)
                                } else {
                                    handleMap[newId] = handle
                                    paramsMap[newId] = params!!
                                    if (needsBind) {
                                        h.kitBundleManager().bindBundle(handle, false)
                                    }
                                    h.applyParams(handle, replacement)
                                }
                            }
                        }
                    }
                }
            }
            8->{
                if (msg.what == 1) {
                    val h= target as ReceiverQueue
                    while (true) {
                        // Take all pending broadcasts under the lock, then deliver them outside it
                        val batch = synchronized(h.lock) {
                            val n = h.pending.size
                            if (n <= 0) return
                            val snapshot = h.pending.toTypedArray()
                            h.pending.clear()
                            snapshot
                        }
                        for (entry in batch) {
                            val receivers = entry.secondary as ArrayList<*>
                            val count = receivers.size
                            for (i in 0 until count) {
                                val wrapper = receivers[i] as ReceiverRecord
                                // The removed flag is read at delivery time, so a receiver
                                // unregistered after the broadcast was queued is skipped.
                                if (!wrapper.removed) wrapper.receiver.onReceive(h.context, entry.primary as Intent)
                            }
                        }
                    }
                }
                super.handleMessage(msg)
            }
            9->{
                val h= target as WheelView
                when (msg.what) {
                    1000 -> {
                        h.invalidate()
                        return
                    }
                    2000 -> {
                        h.smoothScroll(2)
                        return
                    }
                    // Selection is dispatched 200 ms later and only when a listener is set. 1000
                    // and 2000 return right away.
                    3000 -> if (h.onItemSelectedListener != null) {
                        h.postDelayed(DispatchRunnable(h, 4), 200)
                    }
                    else -> {}
                }
            }
            10-> {
                val h =target as CodecWorker
                var buffer: CodecBuffer? = null
                when (msg.what) {
                    0 -> {
                        buffer = msg.obj as CodecBuffer
                        try {
                            h.codec.queueInputBuffer(
                                buffer.index, 0, buffer.size, buffer.presentationTimeUs, buffer.flags
                            )
                        } catch (e: RuntimeException) {
                            // Only the first failure is kept. Once any exception is stored the
                            // loop stops, and later ones are dropped.
                            while (!h.pendingException.compareAndSet(null, e)) {
                                if (h.pendingException.get() != null) break
                            }
                        }
                    }
                    1 -> {
                        buffer = msg.obj as CodecBuffer
                        try {
                            // Secure queueing is serialized on the class-wide CodecWorker.lock,
                            // shared by every worker.
                            synchronized(CodecWorker.lock) {
                                h.codec.queueSecureInputBuffer(
                                    buffer.index, 0, buffer.cryptoInfo, buffer.presentationTimeUs, buffer.flags
                                )
                            }
                        } catch (e: RuntimeException) {
                            while (!h.pendingException.compareAndSet(null, e)) {
                                if (h.pendingException.get() != null) break
                            }
                        }
                    }
                    2 -> h.helper.signal()
                    else -> {
                        val exception: RuntimeException = IllegalStateException(
                            msg.what.toString()
                        )
                        while (!h.pendingException.compareAndSet(null, exception)) {
                            if (h.pendingException.get() != null) break
                        }
                    }
                }
                // return the buffer to the shared pool
                buffer?.let { buffer->
                    synchronized(CodecWorker.pool) {
                        CodecWorker.pool.add(buffer)
                    }
                }
            }
            else ->super.handleMessage(msg)

        }




    }

}
