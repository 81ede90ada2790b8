package cn.rongcloud.callplus.manager;

/* Stand-in for the RongCloud CallPlus callback of this name (the SDK is not served): a step is
 * over, whatever its outcome. */
public interface ICallResultCallBack {

    void onComplete();
}
