/*
 * Constructs p_2 objects from dotted identifier strings when the interface's constants are first
 * initialised. Only the last one from createOids is kept, as idSha1.
 */
package oid;

import np.p_2;

public interface ObjectIdentifiers {
  p_2 idSha1     = createOids();
  /**
   * Its value is always true.
   */
  boolean initialized = initialize();

  static p_2 createOids() {
    new p_2("1.3.14.3.2.2");
    new p_2("1.3.14.3.2.3");
    new p_2("1.3.14.3.2.4");
    new p_2("1.3.14.3.2.6");
    new p_2("1.3.14.3.2.7");
    new p_2("1.3.14.3.2.8");
    new p_2("1.3.14.3.2.9");
    new p_2("1.3.14.3.2.17");
    return new p_2("1.3.14.3.2.26");
  }

  static boolean initialize() {
    new p_2("1.3.14.3.2.27");
    new p_2("1.3.14.3.2.29");
    new p_2("1.3.14.7.2.1.1");
    return true;
  }
}
