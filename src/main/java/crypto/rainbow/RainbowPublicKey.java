/*
 * Holds a Rainbow public key as a variable count, two short matrices and a short vector, exposed
 * through PublicKey. equals and hashCode cover all four fields. getEncoded builds a PublicKeyData
 * record with version 0, encodes it, places it in a bit string after the Rainbow algorithm
 * identifier inside a two-element sequence, and writes that sequence out.
 */
package crypto.rainbow;

import app.geometry.MiscUtils;

import com.valmeza.etas.utils.ShortArrayUtils;

import fq.PublicKeyData;
import fq.RainbowOids;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;

import np.BitStringNode;
import np.IntegerNode;
import np.NodeOutputStream;
import np.NodeVector;
import np.NullNode;
import np.SequenceNode;

import tp.AlgorithmId;

/**
 * Rainbow算法公钥
 *
 */
public final class RainbowPublicKey implements PublicKey {
    /**
     * The arrays are kept by reference, so callers must not modify them afterwards.
     */
    public RainbowPublicKey(int variableCount, short[][] matrixA,
                            short[][] matrixB, short[] vector) {
        this.variableCount = variableCount;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vector = vector;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof RainbowPublicKey)) {
            return false;
        }
        RainbowPublicKey otherKey = (RainbowPublicKey) other;
        // Cheapest check first: the scalar count is compared before any array contents.
        if (variableCount != otherKey.variableCount) {
            return false;
        }
        if (!ShortArrayUtils.matrixEquals(matrixA, otherKey.matrixA)) {
            return false;
        }

        short[][] matrixByteClone = new short[otherKey.matrixB.length][];
        for (int i = 0; i != matrixByteClone.length; i++) {
            matrixByteClone[i] = MiscUtils.cloneShorts(otherKey.matrixB[i]);
        }
        if (!ShortArrayUtils.matrixEquals(matrixB, matrixByteClone)) {
            return false;
        }
        if (!ShortArrayUtils.arrayEquals(vector, MiscUtils.cloneShorts(otherKey.vector))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from variableCount and folds each array's hash as hash * 37 + fieldHash, e.g.
        // count 5 becomes 185 before matrixA's hash is added, so field order matters.
        int hash = variableCount;
        hash *= 37;
        hash += MiscUtils.hashShortArrays(matrixA);
        hash *= 37;
        hash += MiscUtils.hashShortArrays(matrixB);
        hash *= 37;
        hash += MiscUtils.hashShorts(vector);

        return hash;
    }

    @Override
    public String getAlgorithm() {
        return "Rainbow";
    }

    public String getFormat() {

        return "X.509";
    }

    public byte[] getEncoded() {
        PublicKeyData key = new PublicKeyData();
        key.version = new IntegerNode(0L);
        key.variableCount = new IntegerNode(variableCount);
        key.matrixA = ShortArrayUtils.matrixToBytes(matrixA);
        key.matrixB = ShortArrayUtils.matrixToBytes(matrixB);
        key.vector = ShortArrayUtils.shortsToBytes(vector);

        AlgorithmId algID = new AlgorithmId(RainbowOids.RAINBOW, NullNode.INSTANCE);
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            // The record is encoded first so its bytes become the bit string's payload.
            BitStringNode derKey = new BitStringNode(key.toNode().encode(),0);
            // Sized for exactly the two elements added next, algorithm identifier then key.
            NodeVector sData = new NodeVector(2);
            sData.add(algID);
            sData.add(derKey);
            SequenceNode str = new SequenceNode(sData,0);
            str.cachedLength=-1;
            new NodeOutputStream(bOut, 22).writeNode(str);
            return bOut.toByteArray();
        } catch (Exception e) {
        }
        // Any exception during encoding makes this return null rather than propagate.
        return null;
    }

    public final int variableCount;

    public final short[][] matrixA;

    public final short[][] matrixB;

    public final short[] vector;
}
