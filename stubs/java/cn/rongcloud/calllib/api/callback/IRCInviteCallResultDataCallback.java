package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

import java.util.List;

/* Stand-in for the RongCloud CallLib callback type of this name (the SDK is not served): written from its in-tree callers. */
public abstract class IRCInviteCallResultDataCallback implements IRCCallFailedCallback {

    public abstract void onSuccess();

    /** Invited users that are busy in another call. */
    public abstract void OnBusyLineUsers(String callId, List<RCCallUser> users);

    public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> userVersionSupportInfoList) {}
}
