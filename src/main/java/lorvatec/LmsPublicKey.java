/*
 * Holds a public key made of a parameter set, a 32-byte seed and a root whose length is the set's
 * hashTableSize times 32. getInstance reads a type id, looks the set up in
 * LmsParameters.PARAMETER_SETS and sizes both reads from it. getEncoded writes the id as four
 * bytes, followed by the seed and the root, so encoding and parsing round-trip for ids under 256.
 */
package lorvatec;

import text.StringUtils;
import app.common.CommonUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import encoding.Encodable;

public final class LmsPublicKey implements Encodable
{
    public final LmsParameters params;
    public final byte[] seed;
    public final byte[] root;

    public LmsPublicKey(final LmsParameters params, final byte[] seed, final byte[] root) {
        this.params = params;
        this.seed = seed;
        this.root = root;
    }

    public static LmsPublicKey getInstance(final Object o) throws IOException {
        if (o instanceof LmsPublicKey) {
            return (LmsPublicKey)o;
        }
        if (o instanceof DataInputStream) {
            final DataInputStream dataInputStream = (DataInputStream)o;
            final int int1 = dataInputStream.readInt();
            // An unknown id makes get return null, and the getClass call then throws
            // NullPointerException before any further bytes are read.
            final LmsParameters lmsParameters = (LmsParameters) LmsParameters.PARAMETER_SETS.get(int1);
            lmsParameters.getClass();
            final byte[] array = new byte[32];
            dataInputStream.readFully(array);
            // Type 1 has size 265, so its root is 8480 bytes. readFully throws EOFException if the
            // input is shorter.
            final byte[] array2 = new byte[lmsParameters.hashTableSize * 32];
            dataInputStream.readFully(array2);
            return new LmsPublicKey(lmsParameters, array, array2);
        }
        if (o instanceof byte[]) {
            InputStream inputStream = null;
            try {
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[])o));
                final LmsPublicKey instance = getInstance(inputStream);
                return instance;
            }
            finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
        if (o instanceof InputStream) {
            return getInstance(CommonUtils2.readAllBytes((InputStream)o));
        }
        throw new IllegalArgumentException(StringUtils.buildMessage(o, "cannot parse "));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LmsPublicKey.class != o.getClass()) {
            return false;
        }
        final LmsPublicKey lmsPublicKey = (LmsPublicKey)o;
        // LmsParameters keeps Object's identity equality, so params match only when both keys
        // share one instance, as keys parsed from the registered map do.
        return (this.params != null ? this.params.equals(lmsPublicKey.params) : lmsPublicKey.params == null) && Arrays.equals(this.seed, lmsPublicKey.seed) && Arrays.equals(this.root, lmsPublicKey.root);
    }

    @Override
    public byte[] getEncoded() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final LmsParameters params = this.params;
        // Three zero bytes plus typeId form the big-endian int that readInt expects; write keeps
        // only the low byte of typeId.
        byteArrayOutputStream.write(0);
        byteArrayOutputStream.write(0);
        byteArrayOutputStream.write(0);
        byteArrayOutputStream.write(params.typeId);
        try {
            byteArrayOutputStream.write(this.seed);
            byteArrayOutputStream.write(this.root);
            return byteArrayOutputStream.toByteArray();
        }
        catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public int hashCode() {
        final LmsParameters params = this.params;
        int hashCode;
        if (params != null) {
            hashCode = params.hashCode();
        }
        else {
            hashCode = 0;
        }
        // Identity hash of params combined with the array contents, consistent with equals.
        return Arrays.hashCode(this.root) + (Arrays.hashCode(this.seed) + hashCode * 31) * 31;
    }
}
