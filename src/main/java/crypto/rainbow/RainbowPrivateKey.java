/*
 * Holds a Rainbow private key as two coefficient matrices, two coefficient vectors, pivot indices
 * and an array of layers, and exposes it through the PrivateKey interface. equals and hashCode
 * both cover every one of these fields. getEncoded converts the arrays to bytes, fills a
 * PrivateKeyData record with version 1 and wraps it with the Rainbow algorithm identifier in a
 * PrivateKeyInfoData to produce PKCS#8 bytes.
 */
package crypto.rainbow;

import app.geometry.MiscUtils;

import com.valmeza.etas.utils.ShortArrayUtils;

import fq.PrivateKeyData;
import fq.RainbowOids;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import kq.RainbowLayer;

import np.IntegerNode;
import np.NullNode;

import sp.PrivateKeyInfoData;

import tp.AlgorithmId;

public final class RainbowPrivateKey implements PrivateKey {

    /**
     * The caller's arrays are stored as given, not copied, so later changes to them change this
     * key.
     */
    public RainbowPrivateKey(short[][] coeffA, short[] coeffB, short[][] coeffC,
                             short[] coeffD, int[] pivots, RainbowLayer[] layers) {
        this.coeffA = coeffA;
        this.coeffB = coeffB;
        this.coeffC = coeffC;
        this.coeffD = coeffD;
        this.pivots = pivots;
        this.layers = layers;

    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof RainbowPrivateKey)) {
            return false;
        }

        RainbowPrivateKey otherKey = (RainbowPrivateKey) o;

        boolean ret = ShortArrayUtils.matrixEquals(coeffA, otherKey.coeffA);
        ret = ret && ShortArrayUtils.matrixEquals(coeffC, otherKey.coeffC);
        ret = ret && ShortArrayUtils.arrayEquals(coeffB, otherKey.coeffB);
        ret = ret && ShortArrayUtils.arrayEquals(coeffD, otherKey.coeffD);
        ret = ret && Arrays.equals(pivots, otherKey.pivots);

        // Different layer counts fail at once; this also keeps the loop below from indexing past
        // the shorter array.
        if (layers.length != otherKey.layers.length) {
            return false;
        }
        for (int i = layers.length - 1; i >= 0; i--) {
            // The non-short-circuit & makes every layer's equals run even after an earlier field
            // differs.
            ret = ret & layers[i].equals(otherKey.layers[i]);
        }

        return ret;
    }

    @Override
    public int hashCode() {
        // Seeds with the layer count, then folds each field as hash * 37 + fieldHash, e.g. two
        // layers give 74 before coeffA's hash is added.
        int hash = layers.length;

        hash *= 37;
        hash += MiscUtils.hashShortArrays(coeffA);
        hash *= 37;
        hash += MiscUtils.hashShorts(coeffB);
        hash *= 37;
        hash += MiscUtils.hashShortArrays(coeffC);
        hash *= 37;
        hash += MiscUtils.hashShorts(coeffD);
        hash *= 37;
        hash += MiscUtils.hashInts(pivots);

        for (int i = layers.length - 1; i >= 0; i--) {
            hash *= 37;
            hash += layers[i].hashCode();
        }
        return hash;
    }

    @Override
    public String getAlgorithm() {
        return "Rainbow";
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public byte[] getEncoded() {
        PrivateKeyData key = new PrivateKeyData();
        key.version = new IntegerNode(1L);
        key.coeffA = ShortArrayUtils.matrixToBytes(coeffA);
        key.coeffB = ShortArrayUtils.shortsToBytes(coeffB);
        key.coeffC = ShortArrayUtils.matrixToBytes(coeffC);
        key.coeffD = ShortArrayUtils.shortsToBytes(coeffD);
        byte[] pivotsp = new byte[pivots.length];
        for (int i = 0; i < pivots.length; i++) {
            // The cast keeps only the low 8 bits of each pivot.
            pivotsp[i] = (byte) pivots[i];
        }
        key.pivots = pivotsp;
        key.layers = layers;

        try {
            AlgorithmId algID = new AlgorithmId(RainbowOids.RAINBOW,
                    NullNode.INSTANCE);
            PrivateKeyInfoData pki = new PrivateKeyInfoData(algID, key, null, null);
            return pki.getEncoded();
        } catch (IOException e) {
        }
        // Callers get null when the encoding throws IOException.
        return null;
    }

    public final short[][] coeffA;

    public final short[] coeffB;

    public final short[][] coeffC;

    public final short[] coeffD;

    public final int[] pivots;

    public final RainbowLayer[] layers;
}
