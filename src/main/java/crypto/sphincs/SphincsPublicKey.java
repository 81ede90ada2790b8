/*
 * Holds a SPHINCS-256 public key as key data plus a parameter object and exposes it through the
 * JDK PublicKey contract, reporting X.509 as its format. Two keys are equal only when their
 * parameter objects match through isEqualTo and their key bytes are equal.
 */
package crypto.sphincs;

import app.common.CommonUtils2;
import app.geometry.MiscUtils;

import asn1.AudioRouteManager;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keys.KeyParams;

import sphincs.SphincsPublicParams;

public final class SphincsPublicKey implements PublicKey, Key {
	public transient SphincsPublicParams keyInfo;
	public transient AudioRouteManager params;

	public boolean equals(Object o) {
		if(o == this) {
			return true;
		} else if(!(o instanceof SphincsPublicKey)) {
			return false;
		} else {
			SphincsPublicKey other = (SphincsPublicKey) o;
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
			// Unlike the private key, the encoding comes from the key data alone, and an
			// IOException becomes a null return.
			encoded = CommonUtils2.encodeKeyInfo(keyParams).getEncoded();
		} catch(IOException e) {
			return null;
		}

		return encoded;
	}

	public String getFormat() {
		return "X.509";
	}

	public int hashCode() {
		return this.params.identifier.hashCode() + MiscUtils.hashBytes(MiscUtils.cloneBytes(this.keyInfo.keyData)) * 37;
	}
}
