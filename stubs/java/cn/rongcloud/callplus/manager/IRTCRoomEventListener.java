package cn.rongcloud.callplus.manager;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/* Stand-in for the RongCloud CallPlus listener of this name (the SDK is not served): the call's RTC
 * room events the CallPlus layer reacts to. */
public interface IRTCRoomEventListener {

    void onJoinRoomSuccess(RCRTCMediaType type);

    void onRemoteUserPublish(String userId, List<RCRTCInputStream> streams);

    void onServerAllowMediaChange(RCRTCMediaType type);
}
