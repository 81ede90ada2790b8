package cn.rongcloud.rtc.stateMachine;

import android.os.Message;

/* Stand-in for RongCloud RTCLib's state machine (not served here): one state of a StateMachine. */
public abstract class State {

    public void enter() {
    }

    public void exit() {
    }

    /** True when the message was handled; otherwise the parent state gets it. */
    public boolean processMessage(Message msg) {
        return false;
    }

    public String getName() {
        return getClass().getSimpleName();
    }
}
