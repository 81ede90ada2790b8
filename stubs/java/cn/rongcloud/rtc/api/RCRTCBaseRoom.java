/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;

import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

public abstract class RCRTCBaseRoom {

    public abstract String getRoomId();

    public abstract RCRTCLocalUser getLocalUser();

    public abstract List<RCRTCRemoteUser> getRemoteUsers();

    public abstract RCRTCRemoteUser getRemoteUser(String userId);

    public abstract void registerRoomListener(IRCRTCRoomEventsListener listener);

    public abstract void unregisterRoomListener();

    /**
     * Here the message content is ignored and the callback runs before this returns, whereas
     * RTCLib sends the content to the room and answers after its server replies.
     */
    public void setRoomAttribute(String key, String value, MessageContent content, IRCRTCResultCallback callback) {
        RTCServer.getInstance().setRoomAttribute(getRoomId(), key, value);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void deleteRoomAttributes(List<String> keys, MessageContent content, IRCRTCResultCallback callback) {
        RTCServer.getInstance().deleteRoomAttributes(getRoomId(), keys);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getRoomAttributes(List<String> keys, IRCRTCResultDataCallback<Map<String, String>> callback) {
        Map<String, String> values = RTCServer.getInstance().getRoomAttributes(getRoomId(), keys);
        if (callback != null) {
            callback.onSuccess(values);
        }
    }
}
