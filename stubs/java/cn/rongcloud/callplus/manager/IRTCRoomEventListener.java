package cn.rongcloud.callplus.manager;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import java.util.List;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public interface IRTCRoomEventListener {

    void onCallFirstFrameTimeFromServer(long timeStamp);

    void onCallStartTimeFromServer(long timeStamp);

    void onFailed(CallErrorCode error);

    void onJoinRoomSuccess(RCRTCMediaType type);

    void onRemoteUserPublish(String s, List<RCRTCInputStream> list);

    void onServerAllowMediaChange(RCRTCMediaType type);

    void onSuccess();
}
