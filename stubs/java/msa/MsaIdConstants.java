/*
 * Stand-in for the MSA OAID SDK's constants of com.bun.lib.MsaIdInterface (vendor AAR msa_mdid, not
 * served): the binder descriptor.
 */
package msa;

public final class MsaIdConstants {
    public static final String value = "com.bun.lib.MsaIdInterface";

    private MsaIdConstants() {
    }
}
