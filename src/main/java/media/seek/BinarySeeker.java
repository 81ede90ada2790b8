/*
 * Timestamp seeker for a frame-based stream. findTimestamp scans forward byte by byte for a frame
 * header that starts with syncWord and passes DecoderRegistry.checkFrameHeader. searchForTimestamp
 * uses two such scans to bracket a target time, and its result steers ChunkSeeker's binary search,
 * which calls it after moving the read position.
 */
package media.seek;

import app.check.LuminanceFrame;
import app.decode.DecoderRegistry;

import extractor.SearchResult;
import extractor.SeekInput;
import extractor.StreamInfo;
import extractor.TimestampSeeker;

public final class BinarySeeker implements TimestampSeeker {
    public final int syncWord;
    public final androidx.compose.foundation.lazy.layout.a_2 positionHolder;
    public final StreamInfo streamInfo;

    public BinarySeeker(StreamInfo streamInfo, int i) {
        this.streamInfo = streamInfo;
        this.syncWord = i;
        this.positionHolder = new androidx.compose.foundation.lazy.layout.a_2();
    }

    public final long findTimestamp(SeekInput input) {
        // The scan stops 6 bytes before the end, so at least 7 bytes remain at each candidate.
        while (input.getPeekPosition() < input.length - 6) {
            long p = input.getPeekPosition();
            byte[] bArr = new byte[2];
            input.peekFully(bArr, 0, 2, false);
            boolean z = false;
            // The two bytes form a big-endian 16-bit value; bytes 0x12 0x34 give 0x1234, which
            // must equal syncWord or the scan moves on one byte.
            if (true != (this.syncWord == ((bArr[1] & 255) | ((bArr[0] & 255) << 8)))) {
                input.peekOffset = 0;
                input.advancePeekPosition((int) (p - input.position), false);
            } else {
                LuminanceFrame frame = new LuminanceFrame(16, 0);
                System.arraycopy(bArr, 0, frame.data, 0, 2);
                byte[] bArr2 = frame.data;
                int i = 0;
                // Peek the rest of the 16-byte header after the two sync bytes
                while (true) {
                    if (i < 14) {
                        // peek may return fewer bytes than asked, so the loop gathers up to 14
                        // more and stops early with a short count at end of input.
                        int f = input.peek(2 + i, 14 - i, bArr2);
                        if (f == -1) {
                            break;
                        }
                        i += f;
                    } else {
                        break;
                    }
                }
                frame.setLimit(i);
                input.peekOffset = 0;
                // Returns the peek to the candidate's start p, so a header that passes is reported
                // at its first byte.
                input.advancePeekPosition((int) (p - input.position), false);
                if (DecoderRegistry.checkFrameHeader(frame, this.streamInfo, this.syncWord, this.positionHolder)) {
                    z = true;
                }
            }
            if (z) {
                break;
            }
            input.advancePeekPosition(1, false);
        }
        // Stopping before the limit means a header passed, and the value in positionHolder.a is
        // returned; otherwise the peek is moved to the end and totalSamples is returned.
        if (input.getPeekPosition() < input.length - 6) {
            return this.positionHolder.a;
        }
        input.advancePeekPosition((int) (input.length - input.getPeekPosition()), false);
        return this.streamInfo.totalSamples;
    }

    @Override
    public final SearchResult searchForTimestamp(SeekInput input, long targetTimestamp) {
        long startPosition = input.position;
        long leftTimestamp = findTimestamp(input);
        long leftPosition = input.getPeekPosition();
        input.advancePeekPosition(Math.max(6, this.streamInfo.minFrameSize), false);
        long rightTimestamp = findTimestamp(input);
        long rightPosition = input.getPeekPosition();
        // Example: left 1000, right 5000 and target 3000 give type 0 at the left frame; target
        // 6000 gives -2 with the right frame, raising the floor; target 500 gives -1 with the
        // start position, lowering the ceiling.
        if (leftTimestamp <= targetTimestamp && rightTimestamp > targetTimestamp) {
            return new SearchResult(0, -9223372036854775807L, leftPosition);
        }
        if (rightTimestamp <= targetTimestamp) {
            return new SearchResult(-2, rightTimestamp, rightPosition);
        }
        return new SearchResult(-1, leftTimestamp, startPosition);
    }
}
