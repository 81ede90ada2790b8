/*
 * Receives the result of connecting the Rong IM client and records it in the application's
 * rongAuthStatus field. On success it also registers call listeners through CallPlusManager2. The
 * database-opened notification is ignored.
 */
package com.prilalia.app;

import io.rong.imlib.RongIMClient;

import com.dx.prilalia.callplus.CallPlusManager2;

import java.util.Objects;

public final class ConnectionStateCallback extends RongIMClient.ConnectCallback {
    public final MyApplication application;

    public ConnectionStateCallback(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override // io.rong.imlib.RongIMClient.ConnectCallback
    public final void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
    }

    @Override // io.rong.imlib.RongIMClient.ConnectCallback
    public final void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
        Objects.toString(connectionErrorCode);
        MyApplication myApplication = this.application;
        // 2 marks a failed connection
        myApplication.rongAuthStatus = 2;
    }

    @Override // io.rong.imlib.RongIMClient.ConnectCallback
    public final void onSuccess(String userId) {
        MyApplication myApplication = this.application;
        // 1 marks a successful connection
        myApplication.rongAuthStatus = 1;
        // Listeners are set only after a successful connect, so a failed connect leaves them
        // unregistered.
        CallPlusManager2.getInstance().setListeners();
    }
}
