/*
 * Pairs a leading int, stored as version, with an LmsTreeKey. getInstance reads that int and then
 * lets LmsTreeKey parse the rest of the same stream; byte arrays and other input streams are
 * funnelled into that path. getEncoded writes the int big-endian, followed by the nested key's
 * encoding, in the order the parser reads them.
 */
package lorvatec;

import text.StringUtils;
import app.common.CommonUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HssPublicKey extends LmsKey
{
    public final int version;
    public final LmsTreeKey publicKey;

    public HssPublicKey(final int version, final LmsTreeKey publicKey) {
        this.version = version;
        this.publicKey = publicKey;
    }

    public static HssPublicKey getInstance(final Object o) throws IOException {
        if (o instanceof HssPublicKey) {
            return (HssPublicKey)o;
        }
        if (o instanceof DataInputStream) {
            // No check is made on the leading int, so any value is kept.
            return new HssPublicKey(((DataInputStream)o).readInt(), LmsTreeKey.getInstance(o));
        }
        if (o instanceof byte[]) {
            InputStream inputStream = null;
            try {
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[])o));
                final HssPublicKey instance = getInstance(inputStream);
                return instance;
            }
            finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
        if (o instanceof InputStream) {
            // The whole stream is read into memory and reparsed as a byte array.
            return getInstance(CommonUtils2.readAllBytes((InputStream)o));
        }
        throw new IllegalArgumentException(StringUtils.buildMessage(o, "cannot parse "));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || HssPublicKey.class != o.getClass()) {
            return false;
        }
        final HssPublicKey hssPublicKey = (HssPublicKey)o;
        return this.version == hssPublicKey.version && this.publicKey.equals(hssPublicKey.publicKey);
    }

    @Override
    public byte[] getEncoded() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final int version = this.version;
        // Big-endian, as DataInputStream.readInt expects: version 1 becomes 00 00 00 01.
        byteArrayOutputStream.write((byte)(version >>> 24));
        byteArrayOutputStream.write((byte)(version >>> 16));
        byteArrayOutputStream.write((byte)(version >>> 8));
        byteArrayOutputStream.write((byte)version);
        final byte[] encoded = this.publicKey.getEncoded();
        try {
            // The array form of write is declared to throw IOException, hence the unchecked
            // wrapper.
            byteArrayOutputStream.write(encoded);
        }
        catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike.
        return this.version * 31 + this.publicKey.hashCode();
    }
}
