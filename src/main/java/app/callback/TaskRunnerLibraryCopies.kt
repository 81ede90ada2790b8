/*
 * Runs one action picked by taskId against target, and most branches are a single call or a static
 * helper applied to the cast target. The branches with their own logic fold queued keyboard
 * commands into one restart and show decision, and move a lifecycle owner to pause or stop from
 * its counters. Others deliver a task's result or error to copied listener lists, release
 * analytics listeners, or tear down a GL view's texture and surface. Branch 21 loads an emoji font
 * through loadEmojiTypeface. Ids with no branch, such as 8 to 12, 15, 16 and values below 1, also
 * reach the else branch.
 */
package app.callback

import analytics.AnalyticsEventCollector
import analytics.EventAction
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.lifecycle.p_2
import androidx.lifecycle.v0_2
import app.pay.MultiTaskHelperLibraryCopies
import app.ui4.AppUtils
import batching.FlushTask
import cn.rongcloud.wrapper.watchdog.ANRWatchDog
import com.airbnb.lottie.b0
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.huawei.hms.location.LocationResult
import com.huawei.hms.locationSdk.j0_2
import com.huawei.hms.locationSdk.j1_2
import com.huawei.hms.locationSdk.k0_2
import com.journeyapps.barcodescanner.CameraPreview
import deferred.DeferredCall
import emoji.EmojiFontLoader
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.notification.RongNotificationManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.rtslog.RtsLogUploadManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import listeners.FinishedEventHandler
import listeners.ListenerEntry
import logutil.LogHelper
import playback.ClickListener
import playback.SurfaceListener
import textinput.InputCommand
import textinput.KeyboardInputService
import threading.ThreadBoundTask

/**
 * Moved unchanged from TaskRunner: these roles are copies of library internals (androidx.activity,
 * ProcessLifecycleOwner, Compose text input, Lottie task, HMS location, ExoPlayer, emoji2 font
 * loading, ZXing CameraPreview, RongCloud IMKit/RTC log, and the deferred/batching/threading task
 * types that exist nowhere in the app). The library runs its own copy; they reach non-public members.
 *
 * Runs one action chosen by taskId on target. Each branch casts target to the type it expects, so
 * a mismatched pair throws ClassCastException. Any id above 28 reaches the else branch, which
 * requires a ThreadBoundTask.
 */
class TaskRunnerLibraryCopies(
    @JvmField val target: Any?,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {

            1 -> {
                (target as androidx.activity.o_2).invalidateMenu()
            }

            2 -> {
                val activity = target as androidx.activity.n_2
                val pending = activity.b
                // The pending runnable runs once and is cleared afterwards, so a second run does
                // nothing; if run throws, b stays set.
                if (pending != null) {
                    pending.run()
                    activity.b = null
                }
            }

            3 -> {
                androidx.activity.q_2.a(target as androidx.activity.q_2?)
            }

            4 -> {
                val owner = target as v0_2
                val counter = owner.b
                val registry = owner.f

                // When counter b is 0, c is set and ON_PAUSE is dispatched.
                if (counter == 0) {
                    owner.c = true
                    registry.f(p_2.ON_PAUSE)
                }

                // ON_STOP needs a at 0 and c set, either by this run or by an earlier one. With b
                // = 0 and a = 0, one run dispatches both events; with b = 1, a = 0 and c false,
                // neither is sent.
                if (owner.a == 0 && owner.c) {
                    registry.f(p_2.ON_STOP)
                    owner.d = true
                }
            }

            5 -> {
                val service = target as KeyboardInputService
                // The scheduled runnable is cleared before the queue is read.
                service.pendingRunnable = null

                // Folds the queued commands into one restart decision and one show/hide decision
                var restart: Boolean? = null
                var show: Boolean? = null

                val commands = service.commands
                val count = commands.size
                if (count > 0) {
                    val content = commands.content
                    var i = 0
                    do {
                        val command = content[i] as InputCommand
                        // Ordinal 0 sets restart and show to true, and ordinal 1 sets both to
                        // false. Ordinals 2 and 3 change only show, and only while restart is not
                        // false. For example, [1, ShowKeyboard] ends with restart = false and show
                        // = false, while [ShowKeyboard, HideKeyboard] ends with restart null and
                        // show false.
                        when (command.ordinal) {
                            0 -> {
                                restart = true
                                show = true
                            }

                            1 -> {
                                restart = false
                                show = false
                            }

                            2, 3 -> {
                                if (restart != false) {
                                    show = command == InputCommand.ShowKeyboard
                                }
                            }
                        }
                    } while (++i < count)
                }
                // The queue is emptied after folding, so each command takes part in only one run.
                commands.clear()

                val access = service.inputMethodAccess
                // restart true restarts input before the keyboard is shown or hidden; restart
                // false restarts it afterwards; null never restarts.
                if (restart == true) {
                    ((access.inputMethodManager as Lazy<*>).value as InputMethodManager)
                        .restartInput(access.view as View)
                }

                val element = show
                if (element != null) {
                    if (element) {
                        (access.keyboardController as SoftwareKeyboardControllerCompat).show()
                    } else {
                        (access.keyboardController as SoftwareKeyboardControllerCompat).hide()
                    }
                }

                if (restart == false) {
                    ((access.inputMethodManager as Lazy<*>).value as InputMethodManager)
                        .restartInput(access.view as View)
                }
            }

            6 -> {
                ANRWatchDog.a(target as ANRWatchDog?)
            }

            7 -> {
                val task = target as b0<Any?>
                // A null result d means neither value listeners nor failure listeners are called.
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // The loop runs over a copy of the list, so changes a listener makes
                            // to task.a during the callback don't disturb it.
                            for (listener in ArrayList(task.a)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val error = result.b
                        synchronized(task) {
                            val list = ArrayList(task.b)
                            // With no failure listener registered, the error is logged as a
                            // warning instead.
                            if (list.isEmpty()) {
                                LogHelper.warn(
                                    "Lottie encountered an error but no failure listener was added:",
                                    error
                                )
                            } else {
                                for (listener in list) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }

            13 -> {
                j0_2.e(target as k0_2?)
            }

            14 -> {
                j1_2.e(target as LocationResult?)
            }

            17 -> {
                (target as ClickListener).performClick()
            }

            18 -> {
                val collector = target as AnalyticsEventCollector
                // The event is sent before any listener is released.
                collector.sendEvent(collector.currentEventTime(), 1028, EventAction(7))

                // Releases every registered listener, delivering its pending flags first
                val registry = collector.listenerRegistry
                val entries = registry.entries as CopyOnWriteArraySet<ListenerEntry>
                // Every entry is marked released, but only entries that need a finished event get
                // onFinished with their built flags.
                for (entry in entries) {
                    entry.released = true
                    if (entry.needsFinishedEvent) {
                        val flags = entry.flagsBuilder.build()
                        val listener = entry.listener
                        (registry.finishedEvent as FinishedEventHandler).onFinished(listener, flags)
                    }
                }
                // The set is cleared and the registry marked released only after every entry has
                // been handled.
                entries.clear()
                registry.released = true
            }

            19 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.h
                // Video output is detached from each listener's player only when a surface exists.
                if (surface != null) {
                    for (listener in view.a as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setVideoOutput(null)
                    }
                }

                val texture = view.g
                // Both texture and surface are released if present and then set to null, so a
                // repeated run finds nothing to release.
                texture?.release()
                surface?.release()

                view.g = null
                view.h = null
            }

            20 -> {
                (target as DeferredCall).delegate.execute()
            }

            21 -> {
                loadEmojiTypeface()
            }

            22 -> {
                CameraPreview.a(
                    (target as com.google.android.material.navigation.n_2).b as CameraPreview?
                )
            }

            23 -> {
                IMCenter.a(target as IMCenter?)
            }

            24 -> {
                MessageViewModel.a(target as MessageViewModel?)
            }

            25 -> {
                RongNotificationManager.a(target as RongNotificationManager?)
            }

            26 -> {
                RongUserInfoManager.a(target as RongUserInfoManager?)
            }

            27 -> {
                RtsLogUploadManager.a(target as RtsLogUploadManager?)
            }

            28 -> {
                val queue = (target as FlushTask).queue
                // The flag is cleared before flush runs, not after it.
                queue.flushScheduled = false
                queue.flush()
            }

            else -> {
                val task = target as ThreadBoundTask
                // Records the id of whichever thread runs this.
                task.threadId = Thread.currentThread().id
            }
        }
    }

    // Fetches the emoji font, builds its metadata and reports the outcome to the loader callback
    private fun loadEmojiTypeface() {
        val loader = this.target as EmojiFontLoader

        // A null callback means nobody is waiting, so the font is never fetched.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }

        try {
            val synchronize = loader.fetchFont()
            val i = synchronize.resultCode

            if (i == 2) {
                // The empty block only waits for the lock; code 2 is not 0, so it still reaches
                // the throw below.
                synchronized(loader.lock) {}
            }

            // Any non-zero code throws, and the catch below passes it to onFailure and then calls
            // cleanUp.
            if (i != 0) {
                throw RuntimeException(
                    "fetchFonts result is not OK. ($i)"
                )
            }

            // Each trace section is closed by its own finally, so the sections stay balanced even
            // when building fails.
            val metadata = try {
                TraceCompat.beginSection(
                    "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"
                )

                val typeface = FontsContractCompat.buildTypeface(
                    loader.context, null,
                    arrayOf(synchronize)
                )

                val byteBuffer = TypefaceCompatUtil.mmap(
                    loader.context,
                    null,
                    synchronize.uri
                )

                // A missing mapped buffer or typeface counts as a failure and goes to onFailure.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    TraceCompat.beginSection(
                        "EmojiCompat.MetadataRepo.create"
                    )

                    MultiTaskHelperLibraryCopies(
                        typeface,
                        AppUtils.readMetadataChunk(byteBuffer)
                    )
                } finally {
                    TraceCompat.endSection()
                }
            } finally {
                TraceCompat.endSection()
            }

            // The callback is read again under the lock, since it may have been cleared while the
            // font loaded; if it is null, the result is dropped.
            synchronized(loader.lock) {
                val listener = loader.callback

                listener?.onLoaded(metadata)
            }

            loader.cleanUp()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                val listener = loader.callback

                listener?.onFailure(t)
            }

            loader.cleanUp()
        }
    }
}
