/*
 * Pairs a user id with a yes/no support answer derived from an integer code in which only 1 means
 * supported. A code of 0, -1 or any other value reads as unsupported, and both values are fixed at
 * construction.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

public class RCUserVersionSupportInfoImpl extends RCUserVersionSupportInfo {

    private final boolean mSupport;
    private final String mUserId;

    public RCUserVersionSupportInfoImpl(String userId, int support) {
        mUserId = userId;
        mSupport = support == 1;
    }

    /**
     * 获取用户 ID
     *
     * @return 用户 ID
     */
    @Override
    public String getUserId() {
        return mUserId;
    }

    /**
     * 是否支持新版本
     *
     * @return 是否支持
     */
    @Override
    public boolean isSupport() {
        return mSupport;
    }

    @Override
    public String toString() {
        return "RCUserVersionSupportInfo{" +
                "UserId='" + mUserId + '\'' +
                ", Support=" + mSupport +
                '}';
    }
}
