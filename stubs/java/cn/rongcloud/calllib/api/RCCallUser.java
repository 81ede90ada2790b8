/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import java.util.List;

public abstract class RCCallUser {

    public abstract RCCallReason getEndCallReason();

    public abstract RCRTCInputStream getStream(String streamId, RCRTCMediaType mediaType);

    public abstract List<RCRTCInputStream> getStreams();

    public abstract RCTargetInfo getTargetInfo();

    public abstract String getUserId();

    public abstract RCCallUserSessionStatus getUserSessionStatus();

    public abstract RCRTCVideoView getVideoView();

    public abstract void setVideoView(RCRTCVideoView videoView);
}
