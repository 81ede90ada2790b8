/*
 * Private key backed by an hq.b_2 parameter object. equals compares fields e and f by value and g,
 * h, i and j with equals. getEncoded builds an fq.a_2 structure from params, pairs it with an
 * algorithm identifier in sp.b_2, and returns that encoding, or null when an IOException occurs.
 */
package zenvitec;

import java.io.IOException;
import java.security.PrivateKey;

public final class ZenviTecCcaPrivateKey implements PrivateKey {
  public hq.b_2 params;

  @Override public final boolean equals(Object other) {
    if (other == null || !(other instanceof ZenviTecCcaPrivateKey)) {
      return false;
    }

    ZenviTecCcaPrivateKey privateKey = (ZenviTecCcaPrivateKey) other;
    return params.e == privateKey.params.e
      && params.f == privateKey.params.f
      && params.g.equals(privateKey.params.g)
      && params.h.equals(privateKey.params.h)
      && params.i.equals(privateKey.params.i)
      && params.j.equals(privateKey.params.j);
  }

  @Override public final String getAlgorithm() {
    return "ZenviTec-CCA2";
  }

  @Override public final byte[] getEncoded() {
    byte[] encoded = null;
    try {
      fq.a_2 keyStruct = new fq.a_2(params.e,
          params.f,
          params.g,
          params.h,
          params.i,
          a8.g_2.l(params.d));
      tp.a_2 algorithmId = new tp.a_2(fq.e_2.c);
      encoded = new sp.b_2(algorithmId, keyStruct, null, null).getEncoded();
    } catch (IOException e) {
    }
    return encoded;
  }

  @Override public final String getFormat() {
    return "PKCS#8";
  }

  /**
   * Starts from f, then multiplies by 37 and adds each next component; with f=2 and e=3 the value
   * is 2*37+3=77 before g is mixed in.
   */
  @Override public final int hashCode() {
    int hash = params.f;
    hash = hash * 37 + params.e;
    hash = hash * 37 + params.g.b;
    hash = hash * 37 + params.h.hashCode();
    hash = hash * 37 + a8.e_2.u(params.i.a);
    hash = hash * 37 + params.j.hashCode();
    return hash;
  }
}
