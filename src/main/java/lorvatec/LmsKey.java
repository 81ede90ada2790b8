/*
 * Base that HssPrivateKey and HssPublicKey extend, joining AbstractKey with Encodable.
 */
package lorvatec;

import crypto.AbstractKey;
import encoding.Encodable;

public abstract class LmsKey extends AbstractKey implements Encodable
{
}
