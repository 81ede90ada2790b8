/*
 * Stand-in for the MSA OAID SDK's IPermissionCallbackListener (vendor AAR msa_mdid, not served): the
 * answer to the SDK's permission request.
 */
package com.bun.miitmdid.interfaces;

import java.util.List;

public interface IPermissionCallbackListener {
    void onGranted(String[] permissions);

    void onDenied(List<String> permissions);

    void onAskAgain(List<String> permissions);
}
