/*
 * Holds a SPHINCS-256 private key as key data plus a parameter object and exposes it through the
 * JDK PrivateKey contract, reporting PKCS#8 as its format. Equality needs both the parameter
 * objects to match through isEqualTo and the raw key bytes to be equal, and hashing mixes the
 * parameter identifier with the key bytes.
 */
package crypto.sphincs;

import app.geometry.MiscUtils;
import app.ui4.AppUtils2;

import asn1.AudioRouteManager;
import asn1.CrashHandler;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keys.KeyParams;

import sphincs.SphincsPrivateParams;

public final class SphincsPrivateKey implements PrivateKey, Key {
	public transient SphincsPrivateParams keyInfo;
	public transient AudioRouteManager params;
	public transient CrashHandler encoding;

	public boolean equals(Object o) {
		if(o == this) {
			return true;
		} else if(!(o instanceof SphincsPrivateKey)) {
			return false;
		} else {
			SphincsPrivateKey other = (SphincsPrivateKey) o;
			return this.params.isEqualTo(other.params) && Arrays.equals(MiscUtils.cloneBytes(this.keyInfo.keyData), MiscUtils.cloneBytes(other.keyInfo.keyData));
		}
	}

	public String getAlgorithm() {
		return "SPHINCS-256";
	}

	public byte[] getEncoded() {
		byte[] encoded;
		try {
			KeyParams keyParams = this.keyInfo;
			String name = keyParams.name;
			// The encoding is built from the key data together with the encoding field, and any
			// IOException becomes a null return instead of being thrown.
			encoded = AppUtils2.createKeyParams(keyParams, this.encoding).getEncoded();
		} catch(IOException e) {
			return null;
		}

		return encoded;
	}

	public String getFormat() {
		return "PKCS#8";
	}

	public int hashCode() {
		// Example of the mix: an identifier hash of 5 and a key-byte hash of 2 give 5 + 2 * 37 =
		// 79.
		return this.params.identifier.hashCode() + MiscUtils.hashBytes(MiscUtils.cloneBytes(this.keyInfo.keyData)) * 37;
	}
}
