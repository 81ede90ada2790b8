/*
 * Presents an RCCallUser from the call library as an RCCallPlusUser. Camera and microphone state
 * come from the user's video and audio streams tagged "RongCloudRTC". Each counts as enabled only
 * when that stream exists and its resource state is NORMAL. Session status is translated by
 * integer value. When the wrapped user is null, the getters fall back to an empty id, NONE status,
 * a null end reason and the string "null".
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;

public final class CallPlusUserImpl extends RCCallPlusUser {

  private final RCCallUser mCallUsers;

  public CallPlusUserImpl(RCCallUser users) {
    mCallUsers = users;
  }

  @Override
  public boolean cameraEnable() {
    // Needs a non-null wrapped user; a missing stream, or any resource state other than NORMAL,
    // gives false. microphoneEnable follows the same rule for audio.
    RCRTCStream stream = mCallUsers.getStream("RongCloudRTC", RCRTCMediaType.VIDEO);
    return stream != null && stream.getResourceState() != null
        && stream.getResourceState() == RCRTCResourceState.NORMAL;
  }

  public RCCallUser getCallUser() {
    return mCallUsers;
  }

  public RCCallReason getEndCallReason() {
    if (mCallUsers == null) {
      return null;
    }
    return mCallUsers.getEndCallReason();
  }

  @Override
  public String getUserId() {
    if (mCallUsers != null) {
      return mCallUsers.getUserId();
    }
    return "";
  }

  @Override
  public RCCallPlusUserSessionStatus getUserSessionStatus() {
    // NONE is returned when either the wrapped user or its session status is null; otherwise the
    // status is converted by its integer value.
    RCCallPlusUserSessionStatus status = RCCallPlusUserSessionStatus.NONE;
    if (mCallUsers != null && mCallUsers.getUserSessionStatus() != null) {
      return RCCallPlusUserSessionStatus
          .getCallUserSessionStatus(mCallUsers.getUserSessionStatus().getValue());
    }
    return status;
  }

  @Override
  public boolean microphoneEnable() {
    RCRTCStream stream = mCallUsers.getStream("RongCloudRTC", RCRTCMediaType.AUDIO);
    return stream != null && stream.getResourceState() != null
        && stream.getResourceState() == RCRTCResourceState.NORMAL;
  }

  @Override
  public String toString() {
    if (mCallUsers == null) {
      return "null";
    }
    // The cast requires the wrapped user to be an RCCallUserImpl.
    return ((RCCallUserImpl) mCallUsers).toString();
  }

}
