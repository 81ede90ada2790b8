/*
 * Serves message 11: it looks up one identifier through the com.vivo.vms.IdProvider content
 * provider, stores the value column of the first row in OaidManager.oaid and wakes one thread
 * waiting on OaidManager.lock. Any other message code is only logged.
 */
package com.dx.prilalia.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import oaid.OaidManager;
import vivo.OaidHelper;

/**
 * Copy of the vivo OAID SDK (VMS IdentifierId client) internals (WorkerHandler): the message branch
 * of WorkerHandler that did the SDK's own work, moved here unchanged. The SDK runs its own copy;
 * this reaches non-public members.
 */
final class WorkerHandlerLibraryCopies {

    public void handleMessage(Message msg) {
        switch (msg.what) {
            default: { //Helper class for oaid
                if (msg.what == 11) {
                    // type picks the path: 0 gives OAID and 4 gives OAIDSTATUS, while 1 and 2 give
                    // VAID_ and AAID_, the only ones that append appid.
                    int type = msg.getData().getInt("type");
                    String appId = msg.getData().getString("appid");
                    OaidHelper helper = OaidManager.helper;
                    Uri uri = null;
                    if (type == 0)
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                    else if (type == 4)
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS");
                    else if (type == 1)
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appId);
                    else if (type == 2)
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appId);
                    // A null cursor or an empty result leaves returnData null; null is still
                    // stored and the waiter is still woken, so the waiting side must handle a
                    // missing value.
                    Cursor cursor = helper.context.getContentResolver().query(uri, null, null, null, null);
                    String returnData = null;
                    if (cursor != null) {
                        // Only the first row is read, and the cursor is closed whether or not it
                        // had one.
                        if (cursor.moveToNext()) {
                            returnData = cursor.getString(cursor.getColumnIndex("value"));
                        }
                        cursor.close();
                    } else {
                        Log.d("VMS_IDLG_SDK_DB", "return cursor is null,return");
                    }
                    // The value is written before the notify, so it is in place when the waiter is
                    // released.
                    OaidManager.oaid = returnData;
                    // notify must be called while holding the lock's monitor, or Java throws
                    // IllegalMonitorStateException; it wakes only one waiting thread.
                    synchronized (OaidManager.lock) {
                        OaidManager.lock.notify();
                    }
                } else {
                    Log.e("VMS_IDLG_SDK_Client", "message type valid");
                }
                break;
            }
        }
    }
}
