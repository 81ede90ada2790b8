/*
 * Turns each RTC connection status report into CallPlus callbacks. One pass over the report builds
 * a per-user audio-level map from the send and receive audio entries and hands it to the event
 * listener. It then reports the send-side loss rate with the round-trip time, and a per-user
 * receive loss and bitrate map, to the status listener. Both maps are fields that are cleared and
 * refilled on every report, so listeners get the same map instances each time. Either listener may
 * be unset, and its part of the work is then skipped.
 */
package cn.rongcloud.callplus.impl;

import android.text.TextUtils;

import cn.rongcloud.callplus.api.RCCallPlusPacketLossStats;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StatusReportListenerWrapper extends IRCRTCStatusReportListener {
    private IRCCallPlusStatusReportListener mStatusReportListener;
    /**
     * Keyed by user id. It holds audio levels for the current report only, because it is cleared
     * at the start of each report.
     */
    private final HashMap<String, Integer> mRemoteUserAudioLevelChanged;
    /**
     * Per-user receive loss stats for the current report. It is rebuilt only when a receive map
     * and a status listener are both present.
     */
    private final HashMap<String, RCCallPlusPacketLossStats> mReceivePacketLossMap;
    private CallPlusEventListenerImpl mEventListener;

    {
        mRemoteUserAudioLevelChanged = new HashMap<>();
        mReceivePacketLossMap = new HashMap<>();
    }

    public StatusReportListenerWrapper() {
    }

    @Override
    public void onConnectionStats(StatusReport statusReport) {
        if (statusReport == null) {
            return;
        }

        try {
            // Cleared first so that levels from users who have left the report are not passed on
            // again.
            mRemoteUserAudioLevelChanged.clear();
            // Send stats: video streams take precedence over audio streams
            HashMap<String, StatusBean> sendStatusMap = null;
            if (statusReport.statusAudioSends != null && statusReport.statusAudioSends.size() != 0) {
                sendStatusMap = statusReport.statusAudioSends;
                Set<Map.Entry<String, StatusBean>> entrySet = statusReport.statusAudioSends.entrySet();
                for (Map.Entry<String, StatusBean> entry : entrySet) {
                    // Only send entries tagged "RongCloudRTC" add a level. Entries with another
                    // tag or a null value are skipped.
                    if (entry.getValue() == null || !TextUtils.equals(entry.getValue().tag, "RongCloudRTC")) {
                        continue;
                    }
                    mRemoteUserAudioLevelChanged.put(entry.getValue().uid, entry.getValue().audioLevel);
                }
            }


            if (statusReport.statusVideoSends != null && statusReport.statusVideoSends.size() != 0) {
                sendStatusMap = statusReport.statusVideoSends;
            }
            // The first entry tagged "RongCloudRTC" in the chosen map supplies the loss rate. If
            // no entry carries that tag, no send callback is made.
            if (sendStatusMap != null && mStatusReportListener != null) {
                StatusBean sendStatus = null;
                Set<Map.Entry<String, StatusBean>> entrySet = sendStatusMap.entrySet();
                for (Map.Entry<String, StatusBean> entry : entrySet) {
                    if (entry.getValue() != null && TextUtils.equals(entry.getValue().tag, "RongCloudRTC")) {
                        sendStatus = entry.getValue();
                        break;
                    }
                }
                if (sendStatus != null) {
                    long packetLossRate = sendStatus.packetLostRate;
                    mStatusReportListener.onSendPacketLoss(packetLossRate, statusReport.rtt);
                }
            }

            // Receive stats: video streams take precedence over audio streams
            HashMap<String, StatusBean> receiveStatusMap = null;
            if (statusReport.statusAudioRcvs != null && statusReport.statusAudioRcvs.size() != 0) {
                receiveStatusMap = statusReport.statusAudioRcvs;
                int audioLevel = 0;
                String userId = "";
                if (mEventListener != null) {
                    Set<Map.Entry<String, StatusBean>> entrySets = receiveStatusMap.entrySet();
                    //获取对端音频流对应音频等级
                    for (Map.Entry<String, StatusBean> entrySet : entrySets) {
                        // An entry with a null value reuses the user id and level of the entry
                        // before it. If it is the first entry, it uses the empty id and level 0.
                        if (entrySet.getValue() != null) {
                            audioLevel = entrySet.getValue().audioLevel;
                            userId = entrySet.getValue().uid;
                        }
                        mRemoteUserAudioLevelChanged.put(userId, audioLevel);
                    }
                    // Fired only when receive audio entries exist, and the map it passes also
                    // holds the send-side levels gathered above.
                    mEventListener.onUserAudioLevelChanged(mRemoteUserAudioLevelChanged);
                }
            }


            if (statusReport.statusVideoRcvs != null && statusReport.statusVideoRcvs.size() != 0) {
                receiveStatusMap = statusReport.statusVideoRcvs;
            }
            if (receiveStatusMap != null && mStatusReportListener != null) {
                String userId = "";
                RCCallPlusPacketLossStats packetLossStats;
                // Example: when video receive entries exist for users a and b, they replace the
                // audio map, so the callback gets two entries carrying each user's video loss rate
                // and bitrate.
                mReceivePacketLossMap.clear();
                Set<Map.Entry<String, StatusBean>> entrySet = receiveStatusMap.entrySet();
                for (Map.Entry<String, StatusBean> entry : entrySet) {
                    packetLossStats = new RCCallPlusPacketLossStats();
                    if (entry.getValue() != null) {
                        packetLossStats.packetLostRate = entry.getValue().packetLostRate;
                        packetLossStats.bitRate = entry.getValue().bitRate;
                        userId = entry.getValue().uid;
                    }
                    mReceivePacketLossMap.put(userId, packetLossStats);
                }
                mStatusReportListener.onReceivePacketLoss(mReceivePacketLossMap);
            }
        } catch (Exception e) {
            // Any exception during the pass is printed, and the rest of that report is dropped
            // without callbacks.
            e.printStackTrace();
        }
    }

    public void setStatusReportListener(IRCCallPlusStatusReportListener statusReportListener) {
        mStatusReportListener = statusReportListener;
    }

    /**
     * Empties both maps but leaves both listeners set.
     */
    public void destroy() {
        mRemoteUserAudioLevelChanged.clear();
        mReceivePacketLossMap.clear();
    }

    public void setCallPlusEventListenerImpl(CallPlusEventListenerImpl listener){
        mEventListener = listener;
    }
}
