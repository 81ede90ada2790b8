package cn.rongcloud.calllib.utils.lifecy;

/* Stand-in for the RongCloud CallLib listener of this name (the SDK is not served): the call's RTC
 * room was joined. */
public interface ICallJoinRoomCompletedListener {
    void onJoinRoomCompleted(String callId);
}
