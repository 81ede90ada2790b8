/*
 * A lazily created singleton that drives one MediaRecorder at a time and posts its work to a
 * main-looper Handler. startRecord writes AAC into a cache file, reports the start, then polls the
 * level every 100 ms and sets a timer that stops the take after MAX_SECONDS. stopRecord, reached
 * from the caller or from that timer, releases the recorder and either deletes the file or passes
 * its Uri to the listener. The cancel flag, set by willCancelRecord or a failed stop and cleared
 * by continueRecord, decides which.
 */
package com.dx.prilalia.rong.weight

import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import io.rong.imlib.model.ConversationIdentifier
import java.io.File

/**
 * Records the voice message of the chat input bar (MyExtension): starts on the long press, reports
 * the level while recording, drops the take when the finger slid left (willCancelRecord) and hands
 * the file on when the finger lifts, or when the 60 seconds are up.
 */
class MyAudioRecordManager private constructor() {

    interface OnRecordListener {
        fun onStartRecord(startTimeMills: Long)
        fun onSendRecord()
        fun onAudioDBChanged(db: Int)
        /** startTimeMills is the elapsed-realtime start, maxSeconds the longest take. */
        fun onSendAudioFile(recordFileUri: Uri, startTimeMills: Long, maxSeconds: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var listener: OnRecordListener? = null
    /**
     * SystemClock.elapsedRealtime at start, so the one-second minimum and the reported start time
     * ignore wall-clock changes.
     */
    private var startTime = 0L
    private var cancel = false

    private val levelRunnable = object : Runnable {
        override fun run() {
            val r = recorder ?: return
            val amplitude = r.maxAmplitude
            // Decibels relative to 1: an amplitude of 1000 gives 20 × log10(1000) = 60. Values of
            // 0 or 1 give 0, which also keeps log10 away from 0.
            listener?.onAudioDBChanged(if (amplitude > 1) (20 * Math.log10(amplitude.toDouble())).toInt() else 0)
            // Reposts itself every 100 ms until stopRecord removes it or recorder is null.
            handler.postDelayed(this, 100)
        }
    }

    private val timeUpRunnable = Runnable { stopRecord() }

    fun startRecord(rootView: View, conversationIdentifier: ConversationIdentifier?, listener: OnRecordListener) {
        // A second start while recording is ignored, and the running take keeps going.
        if (recorder != null) return
        this.listener = listener
        cancel = false
        val out = File(rootView.context.cacheDir, "voice_" + System.currentTimeMillis() + ".aac")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            // On any setup failure the recorder is released and nothing is reported; recorder
            // stays null, so a new start is allowed.
            r.release()
            return
        }
        // Stored only after start succeeded; stopRecord and the level poll both check it.
        recorder = r
        file = out
        startTime = SystemClock.elapsedRealtime()
        listener.onStartRecord(startTime)
        handler.post(levelRunnable)
        handler.postDelayed(timeUpRunnable, MAX_SECONDS * 1000L)
    }

    fun willCancelRecord() {
        cancel = true
    }

    fun continueRecord() {
        cancel = false
    }

    fun stopRecord() {
        val r = recorder ?: return
        // Cleared first, so a second stop, such as the timer after a manual stop, returns at once.
        recorder = null
        handler.removeCallbacks(levelRunnable)
        handler.removeCallbacks(timeUpRunnable)
        try {
            r.stop()
        } catch (e: RuntimeException) {
            // MediaRecorder.stop throws when no valid audio was captured; the take is then handled
            // as cancelled.
            cancel = true
        }
        r.release()
        val out = file ?: return
        file = null
        val l = listener
        // Takes shorter than 1000 ms are dropped like cancelled ones, so releasing 800 ms after
        // the start deletes the file.
        if (cancel || SystemClock.elapsedRealtime() - startTime < 1000) {
            out.delete()
        } else if (l != null) {
            l.onSendAudioFile(Uri.fromFile(out), startTime, MAX_SECONDS)
        }
        // Called after each stopped take, whether it was sent or dropped, as long as a listener is
        // set.
        l?.onSendRecord()
    }

    companion object {
        private const val MAX_SECONDS = 60
        private var instance: MyAudioRecordManager? = null

        @JvmStatic
        fun getInstance(): MyAudioRecordManager {
            return instance ?: MyAudioRecordManager().also { instance = it }
        }

        /** Stops a take still running (its file is dropped) and forgets the manager. */
        @JvmStatic
        fun clear() {
            // The listener is nulled before stopRecord, so no callback fires, and because cancel
            // is set the file is deleted.
            instance?.let {
                it.listener = null
                it.cancel = true
                it.stopRecord()
            }
            instance = null
        }
    }
}
