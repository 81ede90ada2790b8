/*
 * Stand-in for the MSA OAID SDK's IdSupplier (vendor AAR msa_mdid, not served): the looked-up ids.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
