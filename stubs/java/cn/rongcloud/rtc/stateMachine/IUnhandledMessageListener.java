package cn.rongcloud.rtc.stateMachine;

import android.os.Message;

/* Stand-in for RongCloud RTCLib's state machine (not served here): hears the messages no state handled. */
public interface IUnhandledMessageListener {

    void unhandledMessage(Message msg);
}
