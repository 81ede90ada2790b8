package cn.rongcloud.calllib.utils.lifecy;

/* Stand-in for the RongCloud CallLib listener of this name (the SDK is not served): the call state
 * machine entered the incoming state. */
public interface ICallIncomingEnterListener {
    void onIncomingStateEnter();
}
