/*
 * Serves as one small callback object for many listener interfaces, with action choosing what each
 * call does and target holding the one value the call needs. get and apply hand back the stored
 * value, invoke pushes it into a playback listener or a stats recorder, and the remaining methods
 * delegate to the target. Secondary constructors accept event-style arguments but keep only a
 * target and an action, dropping the rest.
 */
package com.prilalia.activity

import analytics.AnalyticsEvent
import analytics.PlaybackStatsRecorder
import android.view.Display
import captions.CueList
import com.google.android.exoplayer2.metadata.Metadata
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport
import com.huawei.location.vdr.file.yn_2
import decoder.DecoderStats
import drm.DrmEventListener
import drm.DrmSessionListener
import java.io.IOException
import app.check.DataSourceListener
import mediautil.PlayerLog
import playback.DeviceDetails
import playback.FormatInfo
import playback.MediaInfo
import playback.PlaybackHandle
import playback.PlaybackListener
import playback.PlayerEventHost
import source.LoadData
import source.LoadInfo
import video.VideoFrameTimer

/**
 * Copy of ExoPlayer (analytics listener events, ListenerSet events, DRM/data-source listeners,
 * VideoFrameReleaseHelper) and Huawei location (file download support) internals
 * (MultiActionCallback): members of MultiActionCallback that did the library's own work, moved here
 * unchanged. The library runs its own copy; this reaches non-public members.
 */
internal class MultiActionCallbackLibraryCopies(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : IDownloadSupport, DrmSessionListener, DrmEventListener, DataSourceListener {

    /**
     * Keeps only loadData under action 25; the event, load info, error and canceled flag are
     * dropped.
     */
    constructor(
        event: AnalyticsEvent,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        canceled: Boolean
    ) : this(loadData, 25)

    /**
     * The event is dropped; target and action are stored as given.
     */
    constructor(event: AnalyticsEvent, target: Any?, action: Int) : this(target, action)

    /**
     * The timestamp is dropped, and action 27 makes invoke do nothing.
     */
    constructor(event: AnalyticsEvent, target: Any?, timestamp: Long) : this(target, 27)

    // Supplies the held object, or the payload of a playback handle
    override fun get(): Any? {
        return when (action) {
            // Any action outside 12 to 16 assumes a PlaybackHandle target, so calling get on a
            // holder built for another type throws ClassCastException.
            12, 13, 14, 15, 16 -> target
            else -> (target as PlaybackHandle).payload
        }
    }

    // Forwards the held value to a playback listener or a stats recorder
    override fun invoke(o: Any?) {
        when (action) {
            18 -> (o as PlaybackListener).onMediaInfoChanged(target as MediaInfo)
            19 -> (o as PlaybackListener).onCues(target as CueList)
            20 -> (o as PlaybackListener).onMediaInfoChanged((target as PlayerEventHost).owner.mediaInfo)
            21 -> (o as PlaybackListener).onMetadata(target as Metadata)
            22 -> (o as PlaybackListener).onDeviceDetailsChanged(target as DeviceDetails)
            25 -> {
                val recorder = o as PlaybackStatsRecorder
                val loadData = target as LoadData
                recorder.lastDataType = loadData.dataType
            }
            26 -> (o as PlaybackStatsRecorder).currentFormat = target as FormatInfo
            27 -> {
                // nothing to record
            }
            else -> {
                // Actions not listed above, for example 23 or 24, add the decoder's dropped and
                // skipped buffer counts to the recorder's running totals, so counts accumulate
                // across calls.
                val recorder = o as PlaybackStatsRecorder
                val droppedBuffers = recorder.droppedBuffers
                val counters = target as DecoderStats
                recorder.droppedBuffers = droppedBuffers + counters.droppedBuffers
                recorder.skippedBuffers += counters.skippedBuffers
            }
        }
    }

    override fun isSupportDownloadFile(downLoadFileBean: DownLoadFileBean?): Boolean {
        // Decides entirely through yn_2.a, passing the held target and the file bean, which may be
        // null.
        return yn_2.a(target as yn_2, downLoadFileBean)
    }

    fun updateReleaseTimeFromDisplay(display: Display?) {
        (target as VideoFrameTimer).apply {
            if (display != null) {
                // A 60 Hz display gives 1000000000 / 60 = 16666666 ns per frame after truncation,
                // and the offset is 80 percent of that in integer math: 16666666 * 80 / 100 =
                // 13333332 ns.
                frameDurationNs = (1000000000.0 / display.getRefreshRate()).toLong()
                frameOffsetNs = frameDurationNs * 80 / 100
            } else {
                PlayerLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                // Without a display both values get the same sentinel, Long.MIN_VALUE + 1, instead
                // of a frame time.
                frameDurationNs = -9223372036854775807L
                frameOffsetNs = -9223372036854775807L
            }
        }
    }

    override fun apply(o: Any?): Any? {
        // Ignores its argument and returns the stored target every time.
        return target
    }
}
