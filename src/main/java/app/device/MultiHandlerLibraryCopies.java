/*
 * Plays several roles through one target field, each method casting target to the type its role
 * needs, so a method called on an instance built for another role fails with a ClassCastException.
 * The constructors prepare four roles: an EditText holder, an error-correction helper for QR
 * decoding, a big-endian ByteBuffer reader and an animation-spec delegate. Roles no constructor
 * prepares, such as Bounds, Parcel or the OAID state, need target assigned from outside.
 * decodeMatrixWithRetry drives QR decoding. It calls decodeQrCode, which removes the data mask,
 * reads codewords, splits them into blocks, corrects each block and parses the segments, and it
 * retries once on a transposed matrix.
 */
package app.device;

import android.widget.EditText;
import androidx.core.util.Preconditions;
import app.holder.TypedHolder;
import ids.Ids;
import java.util.UUID;
import model.Target;

import galois.GaloisField;
import android.view.Surface;
import com.ss.ugc.android.alpha_player.widget.AlphaVideoGLSurfaceView;
import player.MessageSender;
import player.PlayerController;
import surface.Listener;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ViewGroup;
import androidx.compose.foundation.lazy.layout.m1_2;
import anim.EnumSupport;
import anim.Transform;
import anim.TransformBase;
import anim.TransformDelegate;
import anim.TransformSource;
import app.binding2.Bounds;
import app.call.ui.CursorPosition;
import app.codec.TlvBuffer;
import app.media.AudioRendererState;
import app.media.ErrorNotifier;
import app.util2.TaskRouter;
import com.dx.prilalia.fragment.DispatchHolder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.n_2;
import app.check.Assertions;
import common.BitSource;
import decoding.DecodeException;
import decoding.FormatException;
import draw.Matrix;
import media.player.OssUploadCallback;
import galois.ReedSolomonException;
import geometry.OffsetUtils;
import geometry.SizeUtils;
import image.ByteReadException;
import image.ByteReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import matrix.BitMatrix;
import matrix.CharacterSetEci;
import matrix.DecoderResult;
import oaid.Disposable;
import oaid.OaidServiceState;
import oaidcallback.OaidId;
import oaidcallback.OaidToken;
import oaidservice.OaidBinderProxy;
import oaidservice.OaidInterface;
import oaidservice.OaidLogTag;
import parser.OriginalToggleHolder;
import playback.ClockSync;
import qr.QrDecodeListener;
import qrcode.DataMask;
import qrcode.DecodedBitStreamParser;
import qrcode.DecoderHints;
import qrcode.FormatInformation;
import qrcode.Mode;
import qrcode.Version;
import selection.SelectionKind;
import sizing.Size;
import textfield.SelectionMode;
import textfield.TextLayoutState;
import textrange.CursorStateChecker;
import units.Bits;
import units.Masks;

/**
 * Copy of ZXing QR decoder, emoji2 EmojiEditTextHelper, Glide request target, DRM scheme UUID, Compose animation spec/draw transform/text field/lazy layout/parcel encoder, ExoPlayer, Glide byte reader, Material ExtendedFloatingActionButton, AlphaPlayer GL view surface and Honor OAID internals (MultiHandler): members of MultiHandler that did the library's own
 * work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class MultiHandlerLibraryCopies implements TransformSource, ByteReader, Disposable, QrDecodeListener, Listener {
    /**
     * Set by each constructor to record which role target was prepared for. The int constructor
     * stores whatever value it is given.
     */
    public final int kind;
    /**
     * Public and non-final, so callers can swap it. Each method trusts it to hold the type that
     * method casts to.
     */
    public Object target;

    /**
     * Role 9 wraps the EditText in a TypedHolder. A null EditText throws a NullPointerException
     * with the given message.
     */
    public MultiHandlerLibraryCopies(EditText editText) {
        this.kind = 9;
        this.target = new TypedHolder(Preconditions.checkNotNull(editText, "editText cannot be null"));
    }

    public Target getTarget() {
        return (Target) this.target;
    }

    public UUID getUuid() {
        return Ids.UUID_VALUE;
    }

    /**
     * Only kind 8 builds a target: a TaskRouter over the QR Galois field with 5. Any other kind
     * leaves target null until it is assigned.
     */
    public MultiHandlerLibraryCopies(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.target = new TaskRouter(GaloisField.qrCodeField, 5);
                break;
        }
    }

    /**
     * Role 7 reads straight from the given buffer. Setting BIG_ENDIAN changes the order for every
     * other holder of that same buffer too.
     */
    public MultiHandlerLibraryCopies(ByteBuffer byteBuffer) {
        this.kind = 7;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Without a transform the base is a DispatchHolder over the two floats. Either base is wrapped
     * in a TransformDelegate, which the animation-spec methods forward to.
     */
    public MultiHandlerLibraryCopies(float f, float f2, Transform transform) {
        this.kind = 3;
        TransformBase base = transform != null ? new n_2(f, f2, transform) : new DispatchHolder(f, f2);
        this.target = new TransformDelegate(base);
    }

    /**
     * Calling getClass on target only forces a NullPointerException when target is null. Otherwise
     * the answer is false every time.
     */
    @Override
    public boolean isInfinite() {
        ((TransformDelegate) this.target).getClass();
        return false;
    }

    public void updateBounds(float left, float top2, float right, float bottom) {
        Bounds bounds = (Bounds) this.target;
        Matrix matrix = bounds.getMatrix();
        // Insets are subtracted from the current size. For example, a 100×50 size with left 10,
        // top 5, right 10 and bottom 5 becomes 80×40.
        long size = Size.pack(SizeUtils.getWidth(bounds.getSize()) - (right + left), SizeUtils.getHeight(bounds.getSize()) - (bottom + top2));
        // The check runs before setSize and translate, so a negative result throws and leaves the
        // bounds and matrix unchanged.
        if (!(SizeUtils.getWidth(size) >= 0.0f && SizeUtils.getHeight(size) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        bounds.setSize(size);
        // After the shrink, the matrix moves by the left and top insets, so content starts at the
        // inset corner.
        matrix.translate(left, top2);
    }

    /**
     * The error is always logged. An ErrorNotifier of kind 2 is posted only when the dispatcher
     * has a handler, and without one the error is only logged.
     */
    public void onAudioSinkError(final Exception error) {
        Assertions.logException("MediaCodecAudioRenderer", "Audio sink error", error);
        final OssUploadCallback g = ((AudioRendererState) this.target).eventDispatcher;
        Handler handler = (Handler) g.handler;
        if (handler != null) {
            handler.post(new ErrorNotifier(g, error, 2));
        }
    }

    public void syncClock() {
        ClockSync clockSync = (ClockSync) target;
        long offset;
        // The flag and offset are read together under clockLock so they stay consistent. When not
        // synced, -9223372036854775807 (Long.MIN_VALUE + 1) is stored instead of an offset.
        synchronized (Assertions.clockLock) {
            offset = Assertions.clockSynced ? Assertions.clockOffsetMs : -9223372036854775807L;
        }
        clockSync.lastOffset = offset;
        clockSync.setSyncEnabled(true);
    }

    public void onCompleted(m1_2 tagHolder) {

    }

    /**
     * The rotation is bracketed by a translation by the centroid and one by its negation, applied
     * in that order to the same matrix.
     */
    public void applyRotation(long centroid, float degrees) {
        Bounds bounds = (Bounds) this.target;
        Matrix matrix = bounds.getMatrix();
        matrix.translate(OffsetUtils.getX(centroid), OffsetUtils.getY(centroid));
        matrix.rotate(degrees);
        matrix.translate(-OffsetUtils.getX(centroid), -OffsetUtils.getY(centroid));
    }

    /**
     * As applyRotation, but the step between the two translations scales x and y by separate
     * factors.
     */
    public void applyScale(long centroid, float scaleX, float scaleY) {
        Bounds bounds = (Bounds) this.target;
        Matrix matrix = bounds.getMatrix();
        matrix.translate(OffsetUtils.getX(centroid), OffsetUtils.getY(centroid));
        matrix.scale(scaleX, scaleY);
        matrix.translate(-OffsetUtils.getX(centroid), -OffsetUtils.getY(centroid));
    }

    public void translate(float x, float y) {
        ((Bounds) this.target).getMatrix().translate(x, y);
    }

    public void updateSelection(CursorPosition position, long dragPosition, boolean startHandle, SelectionMode selectionAdjustment) {
        TextLayoutState textFieldState = (TextLayoutState) this.target;
        // Only whether the adjusted selection is collapsed is used here. A collapsed result
        // selects Cursor and anything wider selects Selection, and that kind goes to
        // applySelection.
        SelectionKind selectionKind = CursorStateChecker.isCollapsed(TextLayoutState.adjustSelection(textFieldState, position, dragPosition, startHandle, false, selectionAdjustment, false)) ? SelectionKind.Cursor : SelectionKind.Selection;
        ((TextLayoutState) this.target).applySelection(selectionKind);
    }

    /**
     * The duration and the three methods after it forward unchanged to the TransformDelegate built
     * by the float constructor.
     */
    @Override
    public long getDurationNanos(Transform initialValue, Transform targetValue, Transform initialVelocity) {
        return ((TransformDelegate) this.target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public Transform getValueFromNanos(long playTimeNanos, Transform initialValue, Transform targetValue, Transform initialVelocity) {
        return ((TransformDelegate) this.target).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public Transform getVelocityFromNanos(long playTimeNanos, Transform initialValue, Transform targetValue, Transform initialVelocity) {
        return ((TransformDelegate) this.target).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).A;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).z;
    }

    @Override
    public int getUInt16() throws ByteReadException {
        int byte1 = getUInt8();
        int byte2 = getUInt8();
        // The first byte is the high byte. For example, bytes 0x12 and 0x34 read as 0x1234, which
        // is 4660.
        return byte2 | (byte1 << 8);
    }

    @Override
    public short getUInt8() throws ByteReadException {
        ByteBuffer _this = (ByteBuffer) this.target;
        // The mask keeps the result in 0..255. An empty buffer throws ByteReadException instead of
        // letting the buffer raise its own error.
        if (_this.remaining() >= 1) {
            return (short) (_this.get() & 255);
        }
        throw new ByteReadException();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton _this = (ExtendedFloatingActionButton) this.target;
        // The collapsed padding is taken off both sides and z and A are added. For example, 200
        // measured, 16 collapsed padding and 12 for each field gives 200 - 32 + 24 = 192.
        return _this.getMeasuredWidth() - (_this.getCollapsedPadding() * 2) + _this.z + _this.A;
    }

    @Override
    public Transform getEndVelocity(Transform initialValue, Transform targetValue, Transform initialVelocity) {
        return ((TransformDelegate) this.target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    public void onDetached(m1_2 tagHolder) {

    }

    @Override
    public int read(byte[] into, int maxLength) {
        // Copies at most the remaining bytes. Returning -1 when nothing is copied also happens
        // when maxLength is 0, even if data remains.
        int length = Math.min(maxLength, ((ByteBuffer) this.target).remaining());
        if (length == 0) {
            return -1;
        }
        ((ByteBuffer) this.target).get(into, 0, length);
        return length;
    }

    @Override
    public long skip(long n) {
        ByteBuffer _this = (ByteBuffer) this.target;
        // remaining() is an int, so the smaller of it and n always fits the cast. The position
        // moves by exactly the count returned.
        int length = (int) Math.min(_this.remaining(), n);
        _this.position(_this.position() + length);
        return (long) length;
    }

    /**
     * Decodes a square QR module matrix that the parser has attached. It changes that matrix in
     * place, wraps any failure through sneakyThrow so checked decode exceptions pass undeclared,
     * and returns the bytes, the text, any byte segments, the error-correction level name and the
     * structured-append fields.
     */
    public DecoderResult decodeQrCode(OriginalToggleHolder parser, EnumMap hints) {
        try {
            Version v = parser.readVersion();
            int ecLevel = parser.readFormatInfo().errorCorrectionLevel;
            FormatInformation formatInfo = parser.readFormatInfo();
            Version v2 = parser.readVersion();
            // The format's data-mask index is mapped through the EnumSupport.values(8) table
            // before use.
            int dataMask = EnumSupport.values(8)[formatInfo.dataMask];
            BitMatrix bits = (BitMatrix) parser.bitMatrix;
            int dimension = bits.height;
            // Undo the data mask
            for (int y = 0; y < dimension; y++) {
                for (int x = 0; x < dimension; x++) {
                    // Flipping happens on the parser's own matrix, so once this loop has run the
                    // caller's matrix holds unmasked bits.
                    if (DataMask.isMasked(dataMask, y, x)) {
                        bits.flip(x, y);
                    }
                }
            }
            // Mark the function patterns so they are skipped while reading codewords
            int codewordsRequired = (v2.versionNumber * 4) + 17;
            // codewordsRequired is the side length, 4 × version + 17. Version 1 gives 21 and
            // version 7 gives 45.
            BitMatrix functionMask = new BitMatrix(codewordsRequired, codewordsRequired);
            // Marks the three finder corners with their separators and format areas: 9×9 at the
            // top left, 8 wide by 9 tall at the top right and 9 wide by 8 tall at the bottom left.
            functionMask.setRegion(0, 0, 9, 9);
            functionMask.setRegion(codewordsRequired - 8, 0, 8, 9);
            functionMask.setRegion(0, codewordsRequired - 8, 9, 8);
            int[] alignmentPatterns = v2.alignmentPatterns;
            int paramsLength = alignmentPatterns.length;
            for (int x = 0; x < paramsLength; x++) {
                int top = alignmentPatterns[x] - 2;
                for (int y = 0; y < paramsLength; y++) {
                    // Skips the three alignment positions that fall on finder corners: first with
                    // first, first with last, and last with first. For example, with centres 6 and
                    // 18 only (18, 18) is marked, as a 5×5 square from (16, 16).
                    if (!(x == 0 && (y == 0 || y == paramsLength - 1)) && (x != paramsLength - 1 || y != 0)) {
                        functionMask.setRegion(alignmentPatterns[y] - 2, top, 5, 5);
                    }
                }
            }
            // Row 6 and column 6 hold the timing patterns between the finders, 17 modules shorter
            // than the side.
            functionMask.setRegion(6, 9, 1, codewordsRequired - 17);
            functionMask.setRegion(9, 6, codewordsRequired - 17, 1);
            // From version 7 up, two 3×6 version-information blocks near the top-right and
            // bottom-left finders are also excluded.
            if (v2.versionNumber > 6) {
                functionMask.setRegion(codewordsRequired - 11, 0, 3, 6);
                functionMask.setRegion(0, codewordsRequired - 11, 6, 3);
            }
            int totalCodewords = v2.totalCodewords;
            byte[] iArray = new byte[totalCodewords];
            int s = dimension - 1;
            boolean forward = true;
            int resultOffset = 0;
            int reading = 0;
            int j = 0;
            // Reads two-column strips from the right edge. Column 6 is stepped over, so a 21-wide
            // matrix reads r = 20, 18, …, 8, 5, 3 and 1, taking columns r and r - 1.
            for (int r = s; r > 0; r -= 2) {
                if (r == 6) {
                    r--;
                }
                for (int c = 0; c < dimension; c++) {
                    // The direction alternates per strip. The first strip runs bottom to top, the
                    // next top to bottom, and so on.
                    int row = forward ? s - c : c;
                    for (int col = 0; col < 2; col++) {
                        if (!functionMask.get(r - col, row)) {
                            reading++;
                            j <<= 1;
                            if (bits.get(r - col, row)) {
                                j |= 1;
                            }
                            // Bits are shifted in most-significant first, and each eight
                            // non-function modules complete one codeword. Fewer than eight
                            // remainder bits at the end are never stored.
                            if (reading == 8) {
                                iArray[resultOffset] = (byte) j;
                                resultOffset++;
                                reading = 0;
                                j = 0;
                            }
                        }
                    }
                }
                forward = !forward;
            }
            // The count of whole codewords read must match the version's total, or the matrix is
            // rejected as a format error.
            if (resultOffset != totalCodewords) {
                throw FormatException.getFormatInstance();
            }
            // The version read through parser.readVersion() on the first call must agree on the
            // codeword total with the one used for the layout above.
            if (totalCodewords != v.totalCodewords) {
                throw new IllegalArgumentException();
            }
            // The error-correction level's ordinal picks that level's block layout from the
            // version. ecBlocks.b is the number of EC codewords each block carries.
            androidx.appcompat.app.h ecBlocks = v.ecBlocks[EnumSupport.ordinal(ecLevel)];
            androidx.recyclerview.widget.a1_2[] blocks = (androidx.recyclerview.widget.a1_2[]) ecBlocks.c;
            int totalBlocks = 0;
            for (androidx.recyclerview.widget.a1_2 ecBlock : blocks) {
                totalBlocks += ecBlock.b;
            }
            TlvBuffer[] dataBlocks = new TlvBuffer[totalBlocks];
            int numResultBlocks = 0;
            int ecCodewords = ecBlocks.b;
            for (androidx.recyclerview.widget.a1_2 ecBlock : blocks) {
                for (int k = 0; k < ecBlock.b; k++) {
                    int numDataCodewords = ecBlock.c;
                    int numBlockCodewords = ecCodewords + numDataCodewords;
                    // Each block's buffer is sized for data plus EC codewords and remembers its
                    // own data count as dataLength.
                    dataBlocks[numResultBlocks] = new TlvBuffer(numDataCodewords, new byte[numBlockCodewords], false);
                    numResultBlocks++;
                }
            }
            int shorterBlocksTotalCodewords = dataBlocks[0].bytes.length;
            int longerBlocksStartAt = totalBlocks - 1;
            // Finds where the longer blocks start. For version 5-Q, with two blocks of 33
            // codewords and two of 34, the scan stops at index 1 and the increment makes it 2.
            while (longerBlocksStartAt >= 0 && dataBlocks[longerBlocksStartAt].bytes.length != shorterBlocksTotalCodewords) {
                longerBlocksStartAt--;
            }
            longerBlocksStartAt++;
            int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecCodewords;
            int rawCodewordsOffset = 0;
            // Data codewords are interleaved round-robin. In the 5-Q case the first 15 rounds give
            // one byte to each of the 4 blocks, 60 bytes in all.
            for (int i1 = 0; i1 < shorterBlocksNumDataCodewords; i1++) {
                for (int k = 0; k < numResultBlocks; k++) {
                    dataBlocks[k].bytes[i1] = iArray[rawCodewordsOffset];
                    rawCodewordsOffset++;
                }
            }
            // Only the longer blocks take one more data codeword, at index 15 in the 5-Q case, so
            // bytes 61 and 62 go to blocks 2 and 3.
            for (int k = longerBlocksStartAt; k < numResultBlocks; k++) {
                dataBlocks[k].bytes[shorterBlocksNumDataCodewords] = iArray[rawCodewordsOffset];
                rawCodewordsOffset++;
            }
            int max = dataBlocks[0].bytes.length;
            for (int i3 = shorterBlocksNumDataCodewords; i3 < max; i3++) {
                for (int k = 0; k < numResultBlocks; k++) {
                    // EC codewords follow. Longer blocks store each one a slot later, so their
                    // extra data byte is not overwritten. In the 5-Q case 18 rounds of 4 bring the
                    // total to 134.
                    int offset = k < longerBlocksStartAt ? i3 : i3 + 1;
                    dataBlocks[k].bytes[offset] = iArray[rawCodewordsOffset];
                    rawCodewordsOffset++;
                }
            }
            int totalBytes = 0;
            for (TlvBuffer dataBlock : dataBlocks) {
                totalBytes += dataBlock.dataLength;
            }
            byte[] resultBytes = new byte[totalBytes];
            int resultBytesOffset = 0;
            for (TlvBuffer dataBlock2 : dataBlocks) {
                byte[] dataBytes = dataBlock2.bytes;
                int numDataCodewords2 = dataBlock2.dataLength;
                int codewordsCount = dataBytes.length;
                int[] codewordsInts = new int[codewordsCount];
                for (int i5 = 0; i5 < codewordsCount; i5++) {
                    codewordsInts[i5] = dataBytes[i5] & 255;
                }
                // The EC count passed is the buffer length minus the data count. Correction works
                // on the int copy, and a ReedSolomonException is rethrown as a DecodeException.
                try {
                    ((TaskRouter) this.target).correctErrors(dataBytes.length - numDataCodewords2, codewordsInts);
                } catch (ReedSolomonException unused) {
                    throw DecodeException.getDecodeInstance();
                }
                // Only the corrected data codewords are written back and then appended in block
                // order. The EC bytes never reach resultBytes.
                for (int i6 = 0; i6 < numDataCodewords2; i6++) {
                    dataBytes[i6] = (byte) codewordsInts[i6];
                }
                for (int i7 = 0; i7 < numDataCodewords2; i7++) {
                    resultBytes[resultBytesOffset] = dataBytes[i7];
                    resultBytesOffset++;
                }
            }
            char[] alphanumericChars = DecodedBitStreamParser.ALPHANUMERIC_CHARS;
            BitSource bitSource = new BitSource(3, resultBytes, false);
            StringBuilder result = new StringBuilder(50);
            // Collects the raw byte segments. It is turned into null at the end when no segment
            // was added.
            ArrayList byteSegments = new ArrayList<>(1);
            boolean fc1InEffect = false;
            CharacterSetEci currentCharacterSetEci = null;
            int sequenceNumber = -1;
            int parityData = -1;
            try {
                Mode mode;
                do {
                    // Fewer than four bits left is read as the terminator, so a stream cut short
                    // ends the loop instead of failing.
                    if (bitSource.available() < 4) {
                        mode = Mode.TERMINATOR;
                    } else {
                        // The 4-bit indicator selects the mode. The values 6, 10, 11, 12, 14 and
                        // 15 throw, and the catch below turns that into a format error.
                        switch (bitSource.readBits(4)) {
                            case 0:
                                mode = Mode.TERMINATOR;
                                break;
                            case 1:
                                mode = Mode.NUMERIC;
                                break;
                            case 2:
                                mode = Mode.ALPHANUMERIC;
                                break;
                            case 3:
                                mode = Mode.STRUCTURED_APPEND;
                                break;
                            case 4:
                                mode = Mode.BYTE;
                                break;
                            case 5:
                                mode = Mode.FNC1_FIRST_POSITION;
                                break;
                            case 7:
                                mode = Mode.ECI;
                                break;
                            case 8:
                                mode = Mode.KANJI;
                                break;
                            case 9:
                                mode = Mode.FNC1_SECOND_POSITION;
                                break;
                            case 13:
                                mode = Mode.HANZI;
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                    }
                    // From here the branch follows the enum's ordinal rather than the 4-bit value
                    // read above, so the cases depend on the order of Mode's constants.
                    switch (mode.ordinal()) {
                        case 0:
                            break;
                        case 3:
                            // This branch needs 16 bits: an 8-bit sequence number and 8 bits of
                            // parity data, which go into the result.
                            if (bitSource.available() < 16) {
                                throw FormatException.getFormatInstance();
                            }
                            sequenceNumber = bitSource.readBits(8);
                            parityData = bitSource.readBits(8);
                            break;
                        case 5: {
                            int firstByte = bitSource.readBits(8);
                            int eciValue;
                            // The leading bits of the first byte set the designator's length.
                            // 0xxxxxxx gives 7 bits. 10xxxxxx gives 6 bits plus the next 8, so
                            // 0x81 0x05 gives 261. 110xxxxx gives 5 bits plus the next 16.
                            if ((firstByte & 0x80) == 0) {
                                eciValue = firstByte & 0x7f;
                            } else if ((firstByte & 0xc0) == 128) {
                                eciValue = (firstByte & 0x3f) << 8 | bitSource.readBits(8);
                            } else {
                                if ((firstByte & 0xe0) != 192) {
                                    throw FormatException.getFormatInstance();
                                }
                                eciValue = (firstByte & 0x1f) << 16 | bitSource.readBits(16);
                            }
                            HashMap eciMap = CharacterSetEci.byValue;
                            // Values outside 0..899, or with no entry in byValue, are format
                            // errors. A valid entry becomes the charset for later byte segments.
                            if (eciValue < 0 || eciValue >= 900) {
                                throw FormatException.getFormatInstance();
                            }
                            currentCharacterSetEci = (CharacterSetEci) eciMap.get(eciValue);
                            if (currentCharacterSetEci == null) {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                        }
                        // Once set, the flag stays on for every later alphanumeric segment.
                        case 7:
                        case 8:
                            fc1InEffect = true;
                            break;
                        case 9: {
                            // The count is always consumed, but only subset 1 is decoded. Any
                            // other subset leaves its data bits to be read as the next indicator.
                            int subset = bitSource.readBits(4);
                            int countHanzi = bitSource.readBits(mode.getCharacterCountBits(v));
                            if (subset == 1) {
                                DecodedBitStreamParser.decodeHanziSegment(bitSource, result, countHanzi);
                            }
                            break;
                        }
                        default: {
                            // The length of the character count depends on the mode and the
                            // version v. Ordinals other than 1, 2, 4 and 6 reaching this branch
                            // are format errors.
                            int count = bitSource.readBits(mode.getCharacterCountBits(v));
                            switch (mode.ordinal()) {
                                case 1:
                                    DecodedBitStreamParser.decodeNumericSegment(bitSource, result, count);
                                    break;
                                case 2:
                                    DecodedBitStreamParser.decodeAlphanumericSegment(bitSource, result, count, fc1InEffect);
                                    break;
                                case 4:
                                    DecodedBitStreamParser.decodeByteSegment(bitSource, result, count, currentCharacterSetEci, byteSegments, hints);
                                    break;
                                case 6:
                                    DecodedBitStreamParser.decodeKanjiSegment(bitSource, result, count);
                                    break;
                                default:
                                    throw FormatException.getFormatInstance();
                            }
                            break;
                        }
                    }
                } while (mode != Mode.TERMINATOR);
            } catch (IllegalArgumentException e) {
                // Any IllegalArgumentException raised while parsing segments, including an unknown
                // indicator, becomes a format error.
                throw FormatException.getFormatInstance();
            }
            String text = result.toString();
            ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
            String ecLevelName;
            // Levels 1 to 4 map to the names L, M, Q and H. Any other value runs throw null, which
            // throws a NullPointerException.
            switch (ecLevel) {
                case 1:
                    ecLevelName = "L";
                    break;
                case 2:
                    ecLevelName = "M";
                    break;
                case 3:
                    ecLevelName = "Q";
                    break;
                case 4:
                    ecLevelName = "H";
                    break;
                default:
                    throw null;
            }
            return new DecoderResult(resultBytes, text, segments, ecLevelName, sequenceNumber, parityData);
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tries the matrix as given, then once more transposed and read with mirrored set. Any error
     * other than a format or decode error stops at once.
     */
    public DecoderResult decodeMatrixWithRetry(BitMatrix bits, EnumMap hints) {
        try {
            OriginalToggleHolder parser = new OriginalToggleHolder();
            int height = bits.height;
            // A QR side must be at least 21 and leave 1 when divided by 4. So 21 and 25 pass while
            // 22 and 23 throw before any decoding.
            if (height < 21 || (height & 3) != 1) {
                throw FormatException.getFormatInstance();
            }
            parser.bitMatrix = bits;
            FormatException fe = null;
            DecodeException cre = null;
            try {
                return decodeQrCode(parser, hints);
            } catch (Exception firstTryException) {
                // The first attempt's format or decode error is kept so it can be reported if the
                // retry also fails.
                if (firstTryException instanceof FormatException) {
                    fe = (FormatException) firstTryException;
                } else if (firstTryException instanceof DecodeException) {
                    cre = (DecodeException) firstTryException;
                } else {
                    throw firstTryException;
                }
            }
            try {
                // Retry with the matrix read as mirrored
                parser.reset();
                // The cached version and format are cleared so the next reads are done again with
                // mirrored on, before the matrix is transposed.
                parser.parsedVersion = null;
                parser.parsedFormatInfo = null;
                parser.mirrored = true;
                parser.readVersion();
                parser.readFormatInfo();
                // Swaps each cell above the diagonal with its mirror, flipping both only where
                // they differ. This transposes the square matrix in place.
                for (int x = 0; x < ((BitMatrix) parser.bitMatrix).width; x++) {
                    int y = x + 1;
                    while (y < ((BitMatrix) parser.bitMatrix).height) {
                        if (((BitMatrix) parser.bitMatrix).get(x, y) != ((BitMatrix) parser.bitMatrix).get(y, x)) {
                            ((BitMatrix) parser.bitMatrix).flip(y, x);
                            ((BitMatrix) parser.bitMatrix).flip(x, y);
                        }
                        y++;
                    }
                }
                DecoderResult result = decodeQrCode(parser, hints);
                // Only a result found on the transposed retry gets a DecoderHints as metadata.
                result.metadata = new DecoderHints();
                return result;
            } catch (Exception secondTryException) {
                if (!(secondTryException instanceof FormatException) && !(secondTryException instanceof DecodeException)) {
                    throw secondTryException;
                }
                // When both attempts fail, the first attempt's error is thrown, and a format error
                // is preferred over a decode error.
                if (fe != null) {
                    throw fe;
                }
                throw cre;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null binder gives null. A local object implementing OaidInterface is used directly, and
     * any other binder is wrapped in an OaidBinderProxy that holds it.
     */
    @Override
    public Object asInterface(IBinder iBinder) {
        OaidInterface iL;
        int logLevel = OaidLogTag.level;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof OaidInterface)) {
            OaidBinderProxy oaidBinderProxy = new OaidBinderProxy();
            oaidBinderProxy.binder = iBinder;
            iL = oaidBinderProxy;
        } else {
            iL = (OaidInterface) queryLocalInterface;
        }
        return iL;
    }

    /**
     * Needs the proxy from asInterface and the OaidServiceState held in target. It makes
     * transaction 2 with the id binder and then transaction 3 with the token binder, and a null
     * interface gives null without any call.
     */
    @Override
    public Object requestOaid(Object iL) throws RemoteException {
        IBinder iBinder;
        if (iL == null) {
            return null;
        }
        OaidServiceState state = (OaidServiceState) target;
        OaidId oaidId = state.id;
        IBinder binder = ((OaidBinderProxy) iL).binder;
        String str = "";
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
            if (oaidId == null) {
                iBinder = null;
            } else {
                iBinder = oaidId;
            }
            obtain.writeStrongBinder(iBinder);
            // A false return from transact only reads the log level into a local, and the call
            // then goes on to read the reply.
            if (!binder.transact(2, obtain, obtain2, 0)) {
                int logLevel = OaidLogTag.level;
            }
            // readException rethrows any exception the service wrote into the reply. A failure in
            // transaction 2 means transaction 3 is never sent.
            obtain2.readException();
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when the call
            // throws.
            obtain2.recycle();
            obtain.recycle();
        }
        OaidToken oaidToken = state.token;
        Parcel obtain3 = Parcel.obtain();
        Parcel obtain4 = Parcel.obtain();
        try {
            obtain3.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
            obtain3.writeStrongBinder(oaidToken != null ? oaidToken : null);
            if (!binder.transact(3, obtain3, obtain4, 0)) {
                int logLevel2 = OaidLogTag.level;
            }
            obtain4.readException();
        } finally {
            obtain4.recycle();
            obtain3.recycle();
        }
        // str is never reassigned, so a call that completes returns the empty string.
        return str;
    }

    public void writeByte2(byte param) {
        ((Parcel) this.target).writeByte(param);
    }

    public void writeFloat2(float param) {
        ((Parcel) this.target).writeFloat(param);
    }

    /**
     * Writes a type byte and then, only for a nonzero type, the float. The type is 0 when the
     * masked low part passes hasBits with 0, 1 for 4294967296 (1L << 32) and 2 for 8589934592 (2L
     * << 32). It stays 0 when none match, yet the float is still written in that case.
     */
    public void writeLongValue(long param) {
        long low = Bits.maskLow(param);
        boolean isZero = Masks.hasBits(low, 0L);
        int type = 0;
        if (!isZero) {
            if (Masks.hasBits(low, 4294967296L)) {
                type = 1;
            } else if (Masks.hasBits(low, 8589934592L)) {
                type = 2;
            }
        }
        writeByte2((byte) type);
        // A reader has to check the type byte first, since a zero-case value carries no float
        // after it.
        if (!Masks.hasBits(Bits.maskLow(param), 0L)) {
            writeFloat2(Bits.getFloat(param));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Needs target to hold an AlphaVideoGLSurfaceView.
     */
    @Override
    public void setSurface(Surface surface) {
        // The previous surface is released before the new one replaces it, so two surfaces are
        // never kept at once.
        Surface oldSurface = ((AlphaVideoGLSurfaceView) this.target).getMSurface();
        if (oldSurface != null) {
            oldSurface.release();
        }
        ((AlphaVideoGLSurfaceView) this.target).setMSurface(surface);
        ((AlphaVideoGLSurfaceView) this.target).isSurfaceCreated = true;
        PlayerController controller = ((AlphaVideoGLSurfaceView) this.target).getMPlayerController();
        // Sends message 8 carrying the new surface and then message 5 with no payload, each only
        // when a player controller is set.
        if (controller != null) {
            ((MessageSender) controller).send(MessageSender.obtain(8, surface));
        }
        PlayerController controller2 = ((AlphaVideoGLSurfaceView) this.target).getMPlayerController();
        if (controller2 != null) {
            ((MessageSender) controller2).send(MessageSender.obtain(5, null));
        }
    }
}
