/*
 * Stand-in for the MSA OAID SDK's IIdentifierListener (vendor AAR msa_mdid, not served): receives
 * the device ids once the SDK has looked them up.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
