package com.dx.prilalia.callplus;

import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;

/**
 * 通话事件监听器基类
 */
public abstract class BaseCallPlusEventListener implements IRCCallPlusEventListener {

}
