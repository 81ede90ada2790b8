// Stand-in for RongCloud IMKit's io.rong.imkit.userinfo.UserDataProvider (not served here).
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
