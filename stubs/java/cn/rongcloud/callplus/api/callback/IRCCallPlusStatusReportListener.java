package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusPacketLossStats;

import java.util.HashMap;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public interface IRCCallPlusStatusReportListener {

    void onSendPacketLoss(long packetLossRate, long delay);

    void onReceivePacketLoss(HashMap<String, RCCallPlusPacketLossStats> userPacketLossMap);
}
