/*
 * Stand-in for the MSA OAID SDK's binder proxy of com.bun.lib.MsaIdInterface (vendor AAR msa_mdid,
 * not served): the remote MSA service a call is sent to.
 */
package msa;

import android.os.IBinder;

public class MsaIdProxy implements MsaIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
