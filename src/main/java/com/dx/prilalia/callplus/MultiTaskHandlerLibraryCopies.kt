/*
 * Runs the message work of several unrelated owners through one Handler, picking the branch by
 * kind. Kind 4 replaces dispatch so that any message only posts a UI runnable to the holder's
 * activity. Kind 2 notifies a play-kit listener, and kind 7 drains a bundle operation queue,
 * keeping its handle and params maps in step. Kind 8 delivers pending broadcasts in batches. Kind
 * 10 feeds input buffers to a codec, keeps the first failure and returns each buffer to a shared
 * pool. Any other kind gets Handler's default handling.
 */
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
import tasks.DispatchRunnable
import ui.ActivityHolder
import ui.UiRunnable
import app.util5.AppUtils

/**
 * Moved unchanged from MultiTaskHandler: these kinds are copies of library internals (FaceUnity
 * kit bundle manager and play-kit listener, LocalBroadcastManager, ExoPlayer's asynchronous codec
 * buffer enqueuer, and an SDK's activity holder). The library runs its own copy; they reach
 * non-public members.
 *
 * One handler class serves many owners. The kind value picks the branch, and the target must be
 * the type that branch casts to, otherwise a ClassCastException is thrown when a message arrives.
 */
class MultiTaskHandlerLibraryCopies : Handler {

    /**
     * Its type is never checked when the handler is built; each branch casts it only when a
     * message is handled.
     */
    val target:Any?
    val kind:Int
    /**
     * With no Looper given, Handler binds to the calling thread's Looper, so this must be built on
     * a thread that has one or the Handler constructor throws.
     */
    constructor( target: Any?,kind:Int) {
        this.kind=kind
        this.target=target

    }

    /**
     * The two Looper constructors differ only in argument order.
     */
    constructor(looper: Looper,target: Any?,kind: Int) : super(looper) {
        this.kind=kind
        this.target=target

    }
    constructor(target: Any?, looper: Looper,kind: Int) : super(looper){
        this.kind=kind
        this.target=target

    }

    /**
     * Kind 9 has no branch in handleMessage, so its messages do nothing, although Runnables posted
     * to it still run through the base dispatch.
     */
    constructor( target: WheelView) {
        kind=9
        this.target=target
    }




    /**
     * For kind 4 neither the message's callback nor handleMessage ever runs. Any message, whatever
     * its what, posts UiRunnable kind 1, and nothing happens when the holder has no activity.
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
            2->{
                super.handleMessage(msg)
                // The listener is checked for null but playKitManager is not; if it is null the !!
                // throws a NullPointerException.
                if(msg.what == 10){
                    val h= target as ListenerHolder
                    val listener = h.listener
                    if (listener != null) {
                        h.playKitManager!!.notifyListener(listener)
                    }
                }


            }
            7->{
                super.handleMessage(msg)
                // Each pass removes one node under the queue lock and then works on it outside the
                // lock. The loop only ends by returning once pullNodeList is empty.
                while (true) {
                    val queue = (target as BundleManager).operationQueue
                    // Take the next queued node and drop its index entry under the lock
                    val node = synchronized(queue.lock) {
                        if (queue.pullNodeList.size == 0) {
                            null
                        } else {
                            // pullNodeList holds indexes into nodes, and the taken slot is set to
                            // null. The index entry is removed by prop id for a load (ordinal 0)
                            // and by replacement id for a replace (ordinal 2); a release (ordinal
                            // 1) removes none.
                            val index = queue.pullNodeList[0]
                            val current = queue.nodes[index]!!
                            when (current.type.ordinal) {
                                0 -> queue.nodeIndexMap.remove(current.prop!!.id)
                                2 -> queue.nodeIndexMap.remove(current.replacement!!.id)
                            }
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
                            // A handle of zero or less means the load failed; only a log line
                            // follows, and neither map gets an entry for the id.
                            if (handle <= 0) {
                                d_2.j(tag, "load Prop bundle failed bundle path:" + bundle.path)
                            } else {
                                val id = prop.id
                                handleMap[id] = handle
                                // params must be non-null here, or the !! throws before the bundle
                                // is bound or its params applied.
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
                            // The same file path means the loaded handle is kept and only moved
                            // from the old id to the new one. If the old id has no handle, nothing
                            // happens and the replacement stays unloaded.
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
                                // old handle is dropped whether or not this load succeeds, so
                                // after a failed load neither id has a handle.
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
                // Only what 1 drains the queue. That loop can only end through the return below,
                // so super.handleMessage is reached only for other whats.
                if (msg.what == 1) {
                    val h= target as ReceiverQueue
                    while (true) {
                        // Take all pending broadcasts under the lock, then deliver them outside it
                        val batch = synchronized(h.lock) {
                            val n = h.pending.size
                            if (n <= 0) return
                            // The pending list is copied and cleared while the lock is held, so
                            // receivers run without it. Any broadcast queued during delivery is
                            // picked up on the next pass.
                            val snapshot = h.pending.toTypedArray()
                            h.pending.clear()
                            snapshot
                        }
                        for (entry in batch) {
                            val receivers = entry.secondary as ArrayList<*>
                            val count = receivers.size
                            for (i in 0 until count) {
                                val wrapper = receivers[i] as ReceiverRecord
                                // primary carries the Intent and secondary the receiver records.
                                // Records marked removed are skipped, even if they were still
                                // listed when the batch was taken.
                                if (!wrapper.removed) wrapper.receiver.onReceive(h.context, entry.primary as Intent)
                            }
                        }
                    }
                }
                super.handleMessage(msg)
            }
            10-> {
                val h =target as CodecWorker
                var buffer: CodecBuffer? = null
                // what 0 queues a plain input buffer at offset 0, what 1 queues an encrypted one
                // under the shared static lock, and what 2 signals the helper. Any other what is
                // recorded as an IllegalStateException whose message is the number, for example
                // "7".
                when (msg.what) {
                    0 -> {
                        buffer = msg.obj as CodecBuffer
                        try {
                            h.codec.queueInputBuffer(
                                buffer.index, 0, buffer.size, buffer.presentationTimeUs, buffer.flags
                            )
                        } catch (e: RuntimeException) {
                            // Only the first failure is kept. If another exception is already
                            // stored, the loop breaks and leaves it in place.
                            while (!h.pendingException.compareAndSet(null, e)) {
                                if (h.pendingException.get() != null) break
                            }
                        }
                    }
                    1 -> {
                        buffer = msg.obj as CodecBuffer
                        try {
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
                        // Only whats 0 and 1 take a buffer, and it goes back to the pool even when
                        // queueing failed. The pool is static and shared, so it is locked while
                        // the buffer is added.
                        CodecWorker.pool.add(buffer)
                    }
                }
            }
            else ->super.handleMessage(msg)

        }




    }

}
