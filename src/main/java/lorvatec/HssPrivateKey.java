/*
 * Holds a private key made of a level count, one signature record per level, one key entry fewer
 * than the levels, an index, a lifetime and a flag. getInstance reads it from a stream, a byte
 * array or an existing instance, and getEncoded writes the same layout back, so clone is a full
 * encode and reparse. The layout is version 0, levels, index, lifetime and a flag byte, then the
 * signature records, then the key entries.
 */
package lorvatec;

import device.MultiHandler;
import text.StringUtils;
import app.common.CommonUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HssPrivateKey extends LmsKey {
    public final int levels;
    public final List signatures;
    public final List keys;
    public final boolean hasAux;
    public final long lifetime;
    public long index;

    /**
     * The lists are wrapped in read-only views, not copied, so the caller must not change them
     * afterwards. index is the only mutable field.
     */
    public HssPrivateKey(final int levels, final ArrayList list, final ArrayList list2, final long n, final long n2, final boolean hasAux) {
        this.index = 0L;
        this.levels = levels;
        this.signatures = Collections.unmodifiableList((List<?>)list);
        this.keys = Collections.unmodifiableList((List<?>)list2);
        this.index = n;
        this.lifetime = n2;
        this.hasAux = hasAux;
    }

    public static HssPrivateKey getInstance(final Object o) throws IOException {
        if (o instanceof HssPrivateKey) {
            return (HssPrivateKey)o;
        }
        if (o instanceof DataInputStream) {
            final DataInputStream dataInputStream = (DataInputStream)o;
            if (dataInputStream.readInt() != 0) {
                throw new IllegalStateException("unknown version for hss private key");
            }
            // The read order here mirrors getEncoded: levels, index, lifetime, flag byte.
            final int int1 = dataInputStream.readInt();
            final long long1 = dataInputStream.readLong();
            final long long2 = dataInputStream.readLong();
            final boolean boolean1 = dataInputStream.readBoolean();
            final ArrayList list = new ArrayList<CipherSuite>();
            final ArrayList list2 = new ArrayList<HssKeyEntry>();
            // Records are read from the same stream. With levels 3 the loops read three signature
            // records and two key entries; with 0 or fewer they read none.
            for (int i = 0; i < int1; ++i) {
                list.add((CipherSuite)CipherSuite.readSignature(o));
            }
            for (int j = 0; j < int1 - 1; ++j) {
                list2.add(HssKeyEntry.getInstance(o));
            }
            return new HssPrivateKey(int1, list, list2, long1, long2, boolean1);
        }
        if (o instanceof byte[]) {
            InputStream inputStream = null;
            try {
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[])o));
                // Reparses through the DataInputStream branch, and the stream is closed even when
                // parsing throws.
                final HssPrivateKey instance = getInstance(inputStream);
                return instance;
            }
            finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
        if (o instanceof InputStream) {
            // Reads the stream to its end before parsing, so any bytes after the key are consumed
            // too.
            return getInstance(CommonUtils2.readAllBytes((InputStream)o));
        }
        // Null and every other type end here.
        throw new IllegalArgumentException(StringUtils.buildMessage(o, "cannot parse "));
    }

    @Override
    public Object clone() {
        try {
            // Deep copy by encoding and reparsing, with any exception rethrown unchecked.
            return getInstance(this.getEncoded());
        }
        catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || HssPrivateKey.class != o.getClass()) {
            return false;
        }
        final HssPrivateKey hssPrivateKey = (HssPrivateKey)o;
        return this.levels == hssPrivateKey.levels && this.hasAux == hssPrivateKey.hasAux && this.lifetime == hssPrivateKey.lifetime && this.index == hssPrivateKey.index && this.signatures.equals(hssPrivateKey.signatures) && this.keys.equals(hssPrivateKey.keys);
    }

    @Override
    public synchronized byte[] getEncoded() {
        final MultiHandler multiHandler = new MultiHandler(4);
        multiHandler.writeInt(0);
        multiHandler.writeInt(this.levels);
        // Each long goes out as its high 32 bits, then its low 32 bits. For example, index
        // 5,000,000,000 (0x12A05F200) becomes 0x00000001 then 0x2A05F200. The flag then follows as
        // one byte, 1 or 0, which readBoolean turns back into a boolean.
        multiHandler.writeInt((int)(this.index >>> 32));
        multiHandler.writeInt((int)this.index);
        multiHandler.writeInt((int)(this.lifetime >>> 32));
        multiHandler.writeInt((int)this.lifetime);
        ((ByteArrayOutputStream)multiHandler.target).write(this.hasAux ? 1 : 0);
        for (final CipherSuite signature : (List<CipherSuite>)this.signatures) {
            multiHandler.writeCertificate(signature);
        }
        for (final HssKeyEntry key : (List<HssKeyEntry>)this.keys) {
            multiHandler.writeCertificate(key);
        }
        return ((ByteArrayOutputStream)multiHandler.target).toByteArray();
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with factor 31, folding each long as its high
        // bits XOR its low bits; levels 2 with the flag set starts at 2*31+1 = 63.
        final int hashCode = this.levels;
        final boolean hasAux = this.hasAux;
        final int signatures = hasAux ? 1 : 0;
        final int hashCode2 = (signatures + hashCode * 31) * 31 + this.signatures.hashCode();
        final int hashCode3 = this.keys.hashCode();
        final long lifetime = this.lifetime;
        final int n = (int)(lifetime ^ lifetime >>> 32);
        final long index = this.index;
        return ((n + (hashCode2 * 31 + hashCode3) * 31) * 31 + (int)(index ^ index >>> 32));
    }
}
