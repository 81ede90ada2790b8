/*
 * Private key backed by an hq.e_2 parameter object. equals requires fields d and e to be equal
 * ints and f through j to be equal by equals. getEncoded copies d and e into an fq.c_2 structure,
 * writes f.b as four bytes, and fills the remaining fields from g through j. It wraps the result
 * with an algorithm identifier and returns the encoding, or null on IOException.
 */
package zenvitec;

import hq.e_2;

import java.io.IOException;
import java.security.PrivateKey;

public final class ZenviTecPrivateKey implements PrivateKey {
  public e_2 params;

  @Override public final boolean equals(Object other) {
    // A null argument fails instanceof, so equals returns false for it.
    if (!(other instanceof ZenviTecPrivateKey)) {
      return false;
    }

    ZenviTecPrivateKey k = (ZenviTecPrivateKey) other;

    return params.d == k.params.d && params.e == k.params.e && params.f.equals(k.params.f) &&
        params.g.equals(k.params.g) && params.h.equals(k.params.h) &&
        params.i.equals(k.params.i) && params.j.equals(k.params.j);
  }

  @Override public final String getAlgorithm() {
    return "ZenviTec";
  }

  @Override public final byte[] getEncoded() {
    fq.c_2 keyStruct = new fq.c_2();
    keyStruct.a = params.d;
    keyStruct.b = params.e;
    int value = params.f.b;
    // four bytes, least significant first
    keyStruct.c = new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    keyStruct.d = params.g.e();
    keyStruct.e = params.h.a();
    keyStruct.f = params.i.a();
    keyStruct.g = params.j.a();
    try {
      return new sp.b_2(new tp.a_2(fq.e_2.b), keyStruct, null, null).getEncoded();
    } catch (IOException e) {
      // Callers receive null rather than an exception when encoding fails.
      return null;
    }
  }

  @Override public final String getFormat() {
    return "PKCS#8";
  }

  @Override public final int hashCode() {
    // Each step multiplies by 37 and adds the next part; with e=1 and d=4 the value is 41 before
    // f.b is added.
    int hash = params.e;
    hash = hash * 37 + params.d;
    hash = hash * 37 + params.f.b;
    hash = hash * 37 + params.g.hashCode();
    hash = hash * 37 + a8.e_2.u(params.i.a);
    hash = hash * 37 + a8.e_2.u(params.j.a);
    hash = hash * 37 + params.h.hashCode();
    return hash;
  }
}
