/*
 * Describes one parameter set by type id, tree height, hash table size and hash function. It also
 * registers four sets in PARAMETER_SETS, keyed by type id, for parsers to look up.
 */
package lorvatec;

import digest.HashFunction;
import hashes.HashConstants;

public final class LmsParameters {
    public static final SlimParamMap PARAMETER_SETS;
    public final int typeId;
    public final HashFunction otsParams;
    public final int treeHeight;
    public final int hashTableSize;

    static {
        // Mode 0 gives plain HashMap behaviour, and the int ids are boxed as Integer keys.
        final SlimParamMap map = new SlimParamMap(0);
        final LmsParameters lmsParameters = new LmsParameters(1, 1, 265, HashConstants.digest);
        final LmsParameters lmsParameters2 = new LmsParameters(2, 2, 133, HashConstants.digest);
        // Argument order is type id, height, size, so set 3 has height 4 and size 67.
        final LmsParameters lmsParameters3 = new LmsParameters(3, 4, 67, HashConstants.digest);
        final LmsParameters lmsParameters4 = new LmsParameters(4, 8, 34, HashConstants.digest);
        map.put(1, lmsParameters);
        map.put(2, lmsParameters2);
        map.put(3, lmsParameters3);
        map.put(4, lmsParameters4);
        PARAMETER_SETS = map;
    }

    public LmsParameters(final int typeId, final int treeHeight, final int hashTableSize, final HashFunction otsParams) {
        this.typeId = typeId;
        this.treeHeight = treeHeight;
        this.hashTableSize = hashTableSize;
        this.otsParams = otsParams;
    }
}
