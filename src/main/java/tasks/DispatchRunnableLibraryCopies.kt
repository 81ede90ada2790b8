/*
 * Runs one of several jobs on a target object, chosen by kind. The jobs are: draining a task
 * runner's queue with optional timing logs, finishing a payment screen, calling a callback,
 * stepping a drawable's animation frame, marking a drawable highlighted, deciding a
 * constraint-tracking worker's delegate, or, by default, resuming a download into the task's
 * output. Each kind casts target to its own type, so a kind paired with the wrong target throws
 * ClassCastException. Kind 3 and the default loop until their source runs dry or is stopped, and
 * kind 7 reschedules itself through the drawable's frame runnable until its duration passes.
 */
package tasks

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.helper.widget.Carousel
import androidx.work.impl.workers.ConstraintTrackingWorker
import callbacks.Callback2
import com.alipay.sdk.app.H5PayActivity
import com.dx.prilalia.dkvideo.widget.VerticalViewPager
import com.dx.prilalia.view.DanMuView
import com.dx.prilalia.view.pictimeview.WheelView
import com.valmeza.etas.utils.c_2
import download.DownloadException
import download.DownloadTask
import drawables.PulseDrawable
import drawables.SpinnerDrawable
import app.text2.RongUtils2
import runnables.IndexedRunnable
import app.util4.Mappings
import to.d_2
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

// 根据 kind 执行 target 对应的任务
/**
 * Kinds cut from tasks/DispatchRunnable.kt, kept unchanged and not built: copies of OkHttp's task
 * runner, WorkManager's ConstraintTrackingWorker, Alipay's H5PayActivity, ConstraintLayout's
 * Carousel, drawable animators and a downloader (the libraries run their own copies).
 */
class DispatchRunnableLibraryCopies(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val runner = target as d_2
                // Each pass runs one task; the loop ends when the call made under the runner's
                // lock returns null, so this thread keeps taking work while any is queued.
                while (true) {
                    val task = synchronized(runner) { runner.c() } ?: return
                    val queue = task.c!!
                    // The level is read once per task; when FINE is off, startNs stays -1 and no
                    // elapsed time is computed or logged.
                    val loggable = d_2.j.isLoggable(Level.FINE)
                    val startNs: Long
                    if (loggable) {
                        startNs = System.nanoTime()
                        c_2.c(task, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    try {
                        d_2.a(runner, task)
                    } catch (e: Throwable) {
                        // Before rethrowing, this same runnable is handed back to the pool so
                        // another thread keeps draining the queue; if that handoff itself throws,
                        // its error replaces the task's error as the one rethrown.
                        var failure = e
                        try {
                            (runner.a.b as ThreadPoolExecutor).execute(this)
                        } catch (t: Throwable) {
                            failure = t
                        }
                        if (loggable) {
                            c_2.c(task, queue, "failed a run in " + c_2.j(System.nanoTime() - startNs))
                        }
                        throw failure
                    }
                    if (loggable) {
                        c_2.c(task, queue, "finished run in " + c_2.j(System.nanoTime() - startNs))
                    }
                }
            }
            5 -> {
                (target as H5PayActivity).finish()
            }
            6 -> {
                (target as Callback2).call()
            }
            7 -> {
                // The fraction of the run that has passed goes through the interpolator, e.g.
                // startTime 1000, now 1100, duration 400 gives 0.25; the next frame is then
                // scheduled 16 ms later.
                val uptimeMillis = SystemClock.uptimeMillis()
                val drawable = target as SpinnerDrawable
                val elapsed = uptimeMillis - drawable.startTime
                val duration = drawable.duration
                val frameRunnable = drawable.frameRunnable
                if (elapsed < duration) {
                    val interpolation = drawable.interpolator.getInterpolation(elapsed.toFloat() / duration)
                    drawable.scheduleSelf(frameRunnable, uptimeMillis + 16L)
                    SpinnerDrawable.applyProgress(drawable, interpolation)
                } else {
                    // At or past the duration the pending frame is removed and progress is pinned
                    // to exactly 1, so the last frame never stops short; the listener then gets
                    // onReverseEnd or onEnd depending on the reversed flag.
                    drawable.unscheduleSelf(frameRunnable)
                    drawable.animating = false
                    SpinnerDrawable.applyProgress(drawable, 1.0f)
                    val listener = drawable.listener
                    if (listener != null) {
                        if (drawable.reversed) {
                            listener.onReverseEnd()
                        } else {
                            listener.onEnd()
                        }
                    }
                }
            }
            8 -> {
                val drawable = target as PulseDrawable
                drawable.highlighted = true
                drawable.invalidateSelf()
                // Clearing pending after the redraw is requested lets the next request post a new
                // one.
                drawable.pending = false
            }
            9 -> {
                val carousel = target as Carousel
                carousel.o.setProgress(0.0f)
                throw NullPointerException()
            }
            11 -> {
                val worker = target as ConstraintTrackingWorker
                // The delegate's class name comes from the worker's input data under this key; a
                // value that is not a String counts as absent, the same as an empty one.
                val value = worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                var className: String? = null
                if (value is String) {
                    className = value
                }
                if (TextUtils.isEmpty(className)) {
                    l5.n_2.e().d(ConstraintTrackingWorker.k, "No worker to delegate to.")
                    worker.i.j(l5.j_2())
                } else {
                    worker.j = l5.t_2.a(worker.a_6, className, worker.f)
                    if (worker.j == null) {
                        l5.n_2.e().c(ConstraintTrackingWorker.k, "No worker to delegate to.")
                        worker.i.j(l5.j_2())
                    } else {
                        // If no stored work spec exists for this worker's id, the worker ends with
                        // the same outcome as when there is no delegate.
                        val workSpec = m5.l_2.s(worker.a_6).d.g().p(worker.b.a.toString())
                        if (workSpec == null) {
                            worker.i.j(l5.j_2())
                        } else {
                            val tracker = q5.c_2(worker.a_6, m5.l_2.s(worker.a_6).e, worker)
                            tracker.b(Collections.singletonList(workSpec))
                            // The delegate starts only when the tracker reports this id's
                            // constraints as met; otherwise the worker gets the outcome its log
                            // message calls a retry.
                            if (tracker.a(worker.b.a.toString())) {
                                l5.n_2.e().c(
                                    ConstraintTrackingWorker.k,
                                    Mappings.concat("Constraints met for delegate ", className)
                                )
                                try {
                                    val future = worker.j.d()
                                    // IndexedRunnable kind 3 runs on worker.b.c once the
                                    // delegate's future completes.
                                    future.a(IndexedRunnable(3, worker, future), worker.b.c)
                                } catch (e: Throwable) {
                                    val tag = ConstraintTrackingWorker.k
                                    l5.n_2.e().c(
                                        tag,
                                        RongUtils2.concat("Delegated worker ", className, " threw exception in startWork."),
                                        e
                                    )
                                    // Under worker.g, worker.h picks the outcome: if it is set,
                                    // the retry outcome logged as constraints unmet; if not, the
                                    // no-delegate outcome.
                                    synchronized(worker.g) {
                                        if (worker.h) {
                                            l5.n_2.e().c(tag, "Constraints were unmet, Retrying.")
                                            worker.i.j(l5.k_2())
                                        } else {
                                            worker.i.j(l5.j_2())
                                        }
                                    }
                                }
                            } else {
                                l5.n_2.e().c(
                                    ConstraintTrackingWorker.k,
                                    RongUtils2.concat("Constraints not met for delegate ", className, ". Requesting retry.")
                                )
                                worker.i.j(l5.k_2())
                            }
                        }
                    }
                }
            }
            else -> {
                val task = target as DownloadTask
                var downloaded = 0L
                var total = -1L
                try {
                    // Resuming: the bytes already in output set the start, e.g. 3000 bytes written
                    // means the source is read from offset 3000 and the downloaded count starts at
                    // 3000.
                    downloaded = task.output.length()
                    task.source.seek(downloaded)
                    total = task.source.length()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = task.source.read(buffer)
                        if (read != -1) {
                            // The cancel and interrupt check sits under task.lock together with
                            // the write, so once either is seen no further buffer is written.
                            val stopped = synchronized(task.lock) {
                                if (Thread.currentThread().isInterrupted || task.cancelled) {
                                    true
                                } else {
                                    task.output.write(read, buffer)
                                    false
                                }
                            }
                            if (stopped) {
                                break
                            }
                            downloaded += read.toLong()
                            task.updateProgress(downloaded, total)
                            continue
                        }
                        synchronized(task.lock) {
                            // The output is finished only if the run was not stopped and its
                            // length equals the source's length.
                            if (!(Thread.currentThread().isInterrupted || task.cancelled)
                                && task.output.length() == task.source.length()
                            ) {
                                task.output.finish()
                            }
                        }
                        task.progress = 100
                        task.notifyProgress(task.progress)
                        break
                    }
                } catch (e: Throwable) {
                    task.failureCount.incrementAndGet()
                    val isDownloadError = e is DownloadException
                } finally {
                    // Whatever happened, the task is closed and the last counts are reported;
                    // total stays -1 if the source length was never read.
                    task.close()
                    task.updateProgress(downloaded, total)
                }
            }
        }
    }
}
