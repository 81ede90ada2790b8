/*
 * Stand-in for the MSA OAID SDK's binder interface com.bun.lib.MsaIdInterface (vendor AAR msa_mdid,
 * not served; named msa.* by its importers): the MSA service's id interface.
 */
package msa;

import android.os.IInterface;

public interface MsaIdInterface extends IInterface {
}
