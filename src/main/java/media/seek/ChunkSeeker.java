/*
 * Binary search over byte positions for the frame holding a target time. prepareSearch builds a
 * SearchState from the stored bounds; search is then called repeatedly, each pass either skipping
 * forward and letting the TimestampSeeker bracket the target, or returning 1 with a byte position
 * stored in the holder. It returns 0 when the input already sits at the answer.
 */
package media.seek;

import app.check.Assertions;

import extractor.Callback2;
import extractor.SearchResult;
import extractor.SearchState;
import extractor.SeekBounds;
import extractor.SeekInput;
import extractor.TimestampSeeker;

public final class ChunkSeeker {
    public final SeekBounds bounds;
    public final TimestampSeeker seeker;
    public final int minimumRangeSize;
    public SearchState currentSearch;

    public ChunkSeeker(Callback2 callback2, TimestampSeeker timestampSeeker, long j, long j2, long j3, long j4, long j5, int minimumRangeSize) {
        this.seeker = timestampSeeker;
        this.minimumRangeSize = minimumRangeSize;
        this.bounds = new SeekBounds(callback2, j, j2, j3, j4, j5);
    }

    public static int readInt32(int offset, byte[] bArr) {
        // Reads four bytes big-endian; bytes 00 00 01 02 at the offset give 258.
        return ((bArr[offset + 3] & 255) << 0) | ((bArr[offset] & 255) << 24) | ((bArr[offset + 1] & 255) << 16) | ((bArr[offset + 2] & 255) << 8);
    }

    /**
     * Returns 1 when j differs from the read position, with j left in the holder's a.
     */
    public static int checkPosition(SeekInput input, long j, androidx.compose.foundation.lazy.layout.a_2 position) {
        long p = input.position;
        if (j == p) {
            return 0;
        }
        position.a = j;
        return 1;
    }

    public final int search(SeekInput input, androidx.compose.foundation.lazy.layout.a_2 a_2Var) {
        while (true) {
            SearchState state = this.currentSearch;
            // Requires prepareSearch to have set currentSearch; every way of finishing a search
            // clears it.
            Assertions.checkNotNull(state);
            long floorPosition = state.floorPosition;
            long ceilingPosition = state.ceilingPosition;
            long nextPosition = state.nextSearchPosition;

            // Once floor and ceiling are within minimumRangeSize bytes, the search ends at the
            // floor position.
            if (ceilingPosition - floorPosition <= this.minimumRangeSize) {
                this.currentSearch = null;
                this.seeker.onSearchFinished();
                return checkPosition(input, floorPosition, a_2Var);
            }
            long bytesToSkip = nextPosition - input.position;
            // Only forward jumps of at most 262144 bytes are skipped in place; a backward or
            // longer move is reported through checkPosition, and the next call resumes from the
            // same state.
            if (bytesToSkip < 0 || bytesToSkip > 262144) {
                return checkPosition(input, nextPosition, a_2Var);
            }
            input.skipFully((int) bytesToSkip);
            input.peekOffset = 0;
            SearchResult result = this.seeker.searchForTimestamp(input, state.targetTimestamp);
            int i = result.type;
            // Type -3 ends the search at the planned position without narrowing.
            if (i == -3) {
                this.currentSearch = null;
                this.seeker.onSearchFinished();
                return checkPosition(input, nextPosition, a_2Var);
            }
            long j2 = result.timestamp;
            long j3 = result.position;
            switch (i) {
                case 0:
                    long p = j3 - input.position;
                    // The found frame is skipped to only inside the same forward window; otherwise
                    // checkPosition reports its position.
                    if (p >= 0 && p <= 262144) {
                        input.skipFully((int) p);
                    }
                    this.currentSearch = null;
                    this.seeker.onSearchFinished();
                    return checkPosition(input, j3, a_2Var);
                // -1 means the frame found lies past the target, so it becomes the new ceiling and
                // the next probe is recomputed between floor and ceiling; -2 mirrors this for the
                // floor.
                case -1:
                    state.ceilingTimestamp = j2;
                    state.ceilingPosition = j3;
                    state.nextSearchPosition = SearchState.computeNextSearchPosition(state.targetTimestamp, state.floorTimestamp, j2, state.floorPosition, j3, state.approxBytesPerFrame);
                    break;
                case -2:
                    state.floorTimestamp = j2;
                    state.floorPosition = j3;
                    state.nextSearchPosition = SearchState.computeNextSearchPosition(state.targetTimestamp, j2, state.ceilingTimestamp, j3, state.ceilingPosition, state.approxBytesPerFrame);
                    break;
                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }

    public final void prepareSearch(long j) {
        SearchState state = this.currentSearch;
        // A repeated request for the same seek time keeps the search in progress instead of
        // restarting it.
        if (state != null && state.seekTime == j) {
            return;
        }
        SeekBounds seekBounds = this.bounds;
        this.currentSearch = new SearchState(j, seekBounds.converter.toTarget(j), seekBounds.floorTimestamp, seekBounds.ceilingTimestamp, seekBounds.floorPosition, seekBounds.ceilingPosition);
    }
}
