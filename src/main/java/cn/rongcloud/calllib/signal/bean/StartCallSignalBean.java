/*
 * Mutable carrier for the parameters of starting a call: call id, call type, media type,
 * secret-chat settings, extra text and a list of user data. The constructor sets every field, and
 * each setter can replace one afterwards.
 */
package cn.rongcloud.calllib.signal.bean;

import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCUserData;

import java.util.ArrayList;
import java.util.List;

public class StartCallSignalBean {
    private int callType;
    private String callId;
    /**
     * Holds the reference it is given; the constructor demands an ArrayList, but the setter
     * accepts any List.
     */
    private List<RCUserData> userDataArrayList;
    private int mediaType;
    private RCSecretChat secretChat;
    private String extra;

    /**
     * Argument order is callId, callType, mediaType, secretChat, extra, users; callType and
     * mediaType are both int, so swapping them still compiles.
     */
    public StartCallSignalBean(
            String callId,
            int callType,
            int mediaType,
            RCSecretChat secretChat,
            String extra,
            ArrayList<RCUserData> userListWrapper
    ) {
        this.callType = callType;
        this.callId = callId;
        this.userDataArrayList = userListWrapper;
        this.mediaType = mediaType;
        this.secretChat = secretChat;
        this.extra = extra;
    }

    public String getCallId() {
        return callId;
    }

    public int getCallType() {
        return callType;
    }

    public String getExtra() {
        return extra;
    }

    public int getMediaType() {
        return mediaType;
    }

    public RCSecretChat getSecretChat() {
        return secretChat;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this bean.
     */
    public List<RCUserData> getUserDataArrayList() {
        return userDataArrayList;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSecretChat(RCSecretChat secretChat) {
        this.secretChat = secretChat;
    }

    public void setUserDataArrayList(List<RCUserData> userDataArrayList) {
        this.userDataArrayList = userDataArrayList;
    }

    @Override
    public String toString() {
        // A null list or secret chat prints as "null"; otherwise their own toString is used.
        return "StartCallSignalBean{" +
                ", callType=" + callType +
                ", callId='" + callId + '\'' +
                ", userDataArrayList=" + (userDataArrayList == null ? "null" : userDataArrayList) +
                ", mediaType=" + mediaType +
                ", secretChat=" + (secretChat == null ? "null" : secretChat) +
                ", extra='" + extra + '\'' +
                '}';
    }
}
