/*
 * Holds three untyped slots whose meaning depends on which constructor ran, recorded in type.
 * Built from a MediaCodec, it forwards the codec adapter calls to that codec, and below API 21 it
 * keeps the input and output buffer arrays for index lookups. Built from a track name, it
 * publishes a Format in prepare, then writes each payload given to queueFrame as one timestamped
 * sample, so prepare must come first. Built from a bit matrix, it copies the region interiors into
 * a mapping matrix that readModuleByte reads, marking each module it touches. The other
 * constructors back the SystemIdInfo database methods and runInBackground, while addPoint,
 * getPhase and getValue work on period and position arrays.
 */
package app.binding2;

import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase_Impl;
import barcode.BitMatrix;
import app.check.Assertions;
import app.check.HexCodec;
import app.check.LuminanceFrame;
import check.TimeOffsetTracker;
import codec.CodecAdapter;
import codec.RenderCallback;
import crypto.CryptoData;
import datamatrix.SymbolVersion;
import media.CursorHelper;
import dispatch.SerialExecutor;
import app.executor2.HandlerExecutor;
import extractor.Demuxer;
import extractor.SampleReader;
import format.Callback2;
import format.Format;
import listener.SelectionCallback;
import app.picker.DateTimePicker;
import app.picker.OnItemSelectedListener;
import app.picker.TimeUtils2;
import reader.DecodeFormatException;
import sqlite.BoundStatement;
import track.Dispatcher;
import track.TrackOutputFactory;
import app.ui4.AppUtils2;
import video.FrameRenderListener;
import workdb.DeleteStatement;
import workdb.InsertAdapter;
import workdb.SystemIdRecord;
import com.dtf.face.verify.R;
import com.dx.prilalia.view.pictimeview.WheelView;
import com.hjq.shape.view.ShapeButton;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * Copy of the internals of ExoPlayer (MediaCodec adapter, timestamp reader), WorkManager (SystemIdInfo
 * DAO, task executor), ZXing (Data Matrix bit matrix parser) and ConstraintLayout (oscillator) that
 * R8 merged into CodecWrapper, moved here unchanged. The libraries run their own copies; this
 * reaches non-public members.
 */
public final class CodecWrapperLibraryCopies implements Demuxer, CodecAdapter {
    /**
     * Records which constructor ran; only toString reads it, and it prints the arrays when type is
     * 9.
     */
    public final int type;

    /**
     * Holds, depending on construction, the codec, the database, the track Format, the mapping
     * matrix, the SerialExecutor or the period array.
     */
    public Object primary;

    /**
     * Holds the cached input buffers, the time offset tracker, the matrix of modules already read,
     * the main-thread Handler, the insert adapter or the sorted positions.
     */
    public Object secondary;

    /**
     * Holds the cached output buffers, the output track, the matched SymbolVersion, the
     * HandlerExecutor, the delete statement or the per-point values that getPhase adds.
     */
    public Object tertiary;
    public CodecWrapperLibraryCopies(WorkDatabase_Impl workDatabase_Impl) {
        this.type = 10;
        this.primary = workDatabase_Impl;
        this.secondary = new InsertAdapter(workDatabase_Impl, 2);
        this.tertiary = new DeleteStatement(workDatabase_Impl, 0);
    }

    /**
     * Accepts only an even height from 8 to 144 with an even width, and the pair must match the
     * row and column counts of one of the first 30 versions. Anything else throws
     * DecodeFormatException.
     */
    public CodecWrapperLibraryCopies(BitMatrix source) throws DecodeFormatException {
        this.type = 13;
        int height = source.height;
        if (height >= 8 && height <= 144) {
            if ((height & 1) == 0) {
                SymbolVersion[] values = SymbolVersion.versions;
                if (((height & 1) == 0) && (source.width & 1) == 0) {
                    SymbolVersion[] allVersions = SymbolVersion.versions;
                    for (int index = 0; index < 30; index++) {
                        SymbolVersion candidate = allVersions[index];
                        if (candidate.symbolRows == height && candidate.symbolColumns == source.width) {
                            this.tertiary = candidate;

                            if (height == candidate.symbolRows) {
                                // These are the numbers of data regions the symbol has down and
                                // across.
                                int dataRegionRows = candidate.symbolRows / candidate.regionRows;
                                int dataRegionCols = candidate.symbolColumns / candidate.regionColumns;
                                // The mapping matrix keeps only region interiors, so on each axis
                                // its size is the region size times the region count.
                                BitMatrix mappingMatrix = new BitMatrix(candidate.regionColumns * dataRegionCols, candidate.regionRows * dataRegionRows);
                                for (int rowRegion = 0; rowRegion < dataRegionRows; rowRegion++) {
                                    int startY = rowRegion * candidate.regionRows;
                                    for (int colRegion = 0; colRegion < dataRegionCols; colRegion++) {
                                        int startX = colRegion * candidate.regionColumns;
                                        for (int y = 0; y < candidate.regionRows; y++) {
                                            // In the source, each region sits inside a one-module
                                            // border on every side, hence the +2 stride and the +1
                                            // start. For example, with regionRows 10 and two
                                            // region rows, source rows 1-10 and 13-22 land on rows
                                            // 0-9 and 10-19.
                                            int readY = (((candidate.regionRows + 2) * rowRegion) + 1) + y;
                                            int writeY = startY + y;
                                            for (int x = 0; x < candidate.regionColumns; x++) {
                                                if (source.get((((candidate.regionColumns + 2) * colRegion) + 1) + x, readY)) {
                                                    mappingMatrix.set(startX + x, writeY);
                                                }
                                            }
                                        }
                                    }
                                }
                                this.primary = mappingMatrix;
                                // Has the same size as the mapping and starts empty; readModuleBit
                                // marks in it each module it reads.
                                this.secondary = new BitMatrix(mappingMatrix.width, mappingMatrix.height);
                                return;
                            } else {
                                throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                            }
                        }
                    }
                    throw DecodeFormatException.getInstance();
                }
            }
        }
        throw DecodeFormatException.getInstance();
    }

    public CodecWrapperLibraryCopies(ExecutorService executorService) {
        this.type = 14;
        // Keeps a main-looper Handler, a HandlerExecutor built around this object, and the given
        // service wrapped in a SerialExecutor for runInBackground.
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new HandlerExecutor(this);
        this.primary = new SerialExecutor(executorService);
    }

    public CodecWrapperLibraryCopies(String trackName) {
        this.type = 8;
        // The name is set on the builder before the Format is built, and prepare later hands this
        // Format to the output track.
        Callback2 callback = new Callback2();
        callback.trackName = trackName;
        this.primary = new Format(callback);
    }

    public CodecWrapperLibraryCopies(MediaCodec mediaCodec) {
        this.type = 12;
        this.primary = mediaCodec;
        // Below API 21, buffers are only reachable as arrays, so they are fetched once here and
        // the output array is refreshed by dequeueOutputBufferIndex.
        if (HexCodec.sdkInt < 21) {
            this.secondary = mediaCodec.getInputBuffers();
            this.tertiary = mediaCodec.getOutputBuffers();
        }
    }

    @Override
    public void prepare(TimeOffsetTracker tracker, TrackOutputFactory trackOutputFactory, SampleReader sampleReader) {
        // Must run before queueFrame, which checks the tracker stored here. The track is opened
        // with 5 as its second argument and is given the current Format at once.
        this.secondary = tracker;
        sampleReader.generateNewId();
        sampleReader.ensureInitialized();
        Dispatcher output = trackOutputFactory.track(sampleReader.trackId, 5);
        this.tertiary = output;
        output.format((Format) this.primary);
    }

    @Override
    public void queueFrame(LuminanceFrame luminanceFrame) {
        long timestamp;
        long offset;
        Assertions.checkNotNull((TimeOffsetTracker) this.secondary);
        int sdkInt = HexCodec.sdkInt;
        TimeOffsetTracker tracker = (TimeOffsetTracker) this.secondary;
        synchronized (tracker) {
            // Uses the last timestamp plus the offset when the last timestamp is not
            // Long.MIN_VALUE + 1, and firstTimestamp() otherwise; for example, last 1000 with
            // offset 500 gives 1500.
            long last = tracker.lastTimestamp;
            timestamp = last != -9223372036854775807L ? last + tracker.timestampOffset : tracker.firstTimestamp();
        }
        TimeOffsetTracker tracker2 = (TimeOffsetTracker) this.secondary;
        synchronized (tracker2) {
            offset = tracker2.timestampOffset;
        }
        // If either value is still Long.MIN_VALUE + 1, the payload is dropped without anything
        // being written.
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            Format format = (Format) this.primary;
            // When the tracker's offset has moved, a new Format carrying it replaces the stored
            // one and is sent to the track before the sample, so the track's format follows the
            // offset.
            if (offset != format.timestampOffset) {
                Callback2 builder = format.buildUpon();
                builder.timestampOffset = offset;
                Format format2 = new Format(builder);
                this.primary = format2;
                ((Dispatcher) this.tertiary).format(format2);
            }
            // All remaining bytes are written as one sample of that size, stamped with the
            // computed timestamp and flags 1.
            int size = luminanceFrame.bytesLeft();
            ((Dispatcher) this.tertiary).sampleData(size, luminanceFrame);
            ((Dispatcher) this.tertiary).sampleMetadata(timestamp, 1, size, 0, null);
        }
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    /**
     * MediaCodec takes the time before the flags, and the buffer offset here is always 0.
     */
    @Override
    public void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void setOnFrameRenderedListener2(FrameRenderListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new RenderCallback(this, listener, 1), handler);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of 0 means the call never waits, and a negative result means no input buffer
        // is free yet.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED. Below API 21 the cached output array
            // is refreshed, and at any level the loop retries, so callers never receive -3.
            dequeueOutputBuffer = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
            if (dequeueOutputBuffer == -3 && HexCodec.sdkInt < 21) {
                this.tertiary = ((MediaCodec) this.primary).getOutputBuffers();
            }
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    @Override
    public ByteBuffer getInputBuffer2(int i) {
        // From API 21 the codec is asked directly; older levels index the arrays cached at
        // construction.
        if (HexCodec.sdkInt >= 21) {
            return ((MediaCodec) this.primary).getInputBuffer(i);
        }
        return ((ByteBuffer[]) this.secondary)[i];
    }

    @Override
    public ByteBuffer getOutputBuffer2(int i) {
        if (HexCodec.sdkInt >= 21) {
            return ((MediaCodec) this.primary).getOutputBuffer(i);
        }
        return ((ByteBuffer[]) this.tertiary)[i];
    }

    /**
     * Secure input always starts at offset 0 with flags 0, and the crypto info comes from
     * cryptoData.
     */
    @Override
    public void queueSecureInputBuffer2(int i, CryptoData cryptoData, long j) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(i, 0, cryptoData.cryptoInfo, j, 0);
    }

    /**
     * The boolean chooses between rendering the buffer to the surface and dropping it.
     */
    @Override
    public void releaseOutputBuffer(int i, boolean z) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, z);
    }

    /**
     * Releases the buffer to be rendered at the given time, which MediaCodec takes in nanoseconds.
     */
    @Override
    public void renderOutputBuffer(int i, long j) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, j);
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public void release() {
        // The cached buffer arrays are dropped before the codec is released, so old buffers are no
        // longer reachable through this object.
        this.secondary = null;
        this.tertiary = null;
        ((MediaCodec) this.primary).release();
    }

    @Override
    public void setVideoScalingMode2(int i) {
        ((MediaCodec) this.primary).setVideoScalingMode(i);
    }

    /**
     * Runs the insert inside a transaction; endTransaction in finally rolls it back if the insert
     * throws before setTransactionSuccessful.
     */
    public void insertSystemIdInfo(SystemIdRecord info) {
        RoomDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((InsertAdapter) this.secondary).insert(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public SystemIdRecord findSystemIdInfo(String id) {
        // Binds the id as parameter 1, and binds a null id as SQL NULL. Because work_spec_id=NULL
        // is never true, a null id matches no row and the method returns null.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.c(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (id == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, id);
        }
        RoomDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(roomQuery, null);
        try {
            int workSpecIdColumn = CursorHelper.getColumnIndexOrThrow(query, "work_spec_id");
            int systemIdColumn = CursorHelper.getColumnIndexOrThrow(query, "system_id");
            SystemIdRecord systemIdInfo = null;
            // Only the first matching row is read, and with no row the result stays null.
            if (query.moveToFirst()) {
                systemIdInfo = new SystemIdRecord(query.getString(workSpecIdColumn), query.getInt(systemIdColumn));
            }
            return systemIdInfo;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            query.close();
            roomQuery.release();
        }
    }

    public void deleteByWorkSpecId(String id) {
        RoomDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (DeleteStatement) this.tertiary;
        // The shared statement is acquired here and released in finally, so it goes back even if
        // the delete fails.
        BoundStatement statement = deleteStatement.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    /**
     * Hands the task to the SerialExecutor built from the constructor's ExecutorService.
     */
    public void runInBackground(Runnable runnable) {
        ((SerialExecutor) this.primary).execute(runnable);
    }

    /** Inserts a period at the given position, keeping positions sorted. */
    public void addPoint(double position, float period) {
        // The new arrays are one element longer. binarySearch returns the index of an equal
        // position or -(insertion point) - 1, and the code turns the latter back into the
        // insertion point.
        int size = ((float[]) this.primary).length + 1;
        int index = Arrays.binarySearch((double[]) this.secondary, position);
        if (index < 0) {
            index = -index - 1;
        }
        this.secondary = Arrays.copyOf((double[]) this.secondary, size);
        this.primary = Arrays.copyOf((float[]) this.primary, size);
        // The per-point values are reallocated at the new length, which drops their earlier
        // contents.
        this.tertiary = new double[size];
        double[] positions = (double[]) this.secondary;
        // Shifts the positions from index onward one place right before writing. For example,
        // [0.0, 1.0] plus 0.5 finds index 1 and becomes [0.0, 0.5, 1.0].
        System.arraycopy(positions, index, positions, index + 1, size - index - 1);
        ((double[]) this.secondary)[index] = position;
        ((float[]) this.primary)[index] = period;
    }

    /** Integrates the piecewise linear period up to the given time, clamped to [0, 1]. */
    public double getPhase(double time) {
        if (time <= 0.0) {
            return 0.0;
        }
        if (time >= 1.0) {
            return 1.0;
        }
        // index is the first position at or above time, and previous is the one before it. The
        // arrays therefore need a point at or below 0 and one at or above 1; otherwise previous is
        // -1 or index runs past the end.
        int index = Arrays.binarySearch((double[]) this.secondary, time);
        if (index < 0) {
            index = -index - 1;
        }
        float[] periods = (float[]) this.primary;
        float period = periods[index];
        int previous = index - 1;
        float previousPeriod = periods[previous];
        double[] positions = (double[]) this.secondary;
        double position = positions[index];
        double previousPosition = positions[previous];
        // The period changes linearly across the segment, and slope is its change per unit of
        // position.
        double slope = (period - previousPeriod) / (position - previousPosition);
        // Adds the integral of that line from previousPosition to time to the value stored for
        // previous. For example, with periods 1 and 1 at positions 0 and 1, slope is 0 and a time
        // of 0.25 adds 0.25.
        return (time * time - previousPosition * previousPosition) * slope / 2.0
                + ((time - previousPosition) * (previousPeriod - slope * previousPosition) + ((double[]) this.tertiary)[previous]);
    }

    public double getValue(double time, double phase) {
        // Turns the phase into a sine; 6.283185307179586 is 2π, so a phase sum of 0.25 gives
        // sin(π/2) = 1.
        return Math.sin((getPhase(time) + phase) * 6.283185307179586);
    }

    @Override
    public String toString() {
        switch (type) {
            case 9:
                return "pos =" + Arrays.toString((double[]) this.secondary) + " period=" + Arrays.toString((float[]) this.primary);
            default:
                return super.toString();
        }
    }

    /**
     * Packs eight modules into a byte, with the first one read as the top bit. It reads two
     * modules from row-2 and three each from row-1 and row, across columns column-2 to column. If
     * only (row-2, column-2) is set the result is 128, and if only (row, column) is set it is 1.
     */
    public int readModuleByte(int row, int column, int numRows, int numColumns) {
        int upperRow = row - 2;
        int leftColumn = column - 2;
        int value = (readModuleBit(upperRow, leftColumn, numRows, numColumns) ? 1 : 0) << 1;
        int middleColumn = column - 1;
        value = (readModuleBit(upperRow, middleColumn, numRows, numColumns) ? value | 1 : value) << 1;
        int middleRow = row - 1;
        value = (readModuleBit(middleRow, leftColumn, numRows, numColumns) ? value | 1 : value) << 1;
        value = (readModuleBit(middleRow, middleColumn, numRows, numColumns) ? value | 1 : value) << 1;
        value = (readModuleBit(middleRow, column, numRows, numColumns) ? value | 1 : value) << 1;
        value = (readModuleBit(row, leftColumn, numRows, numColumns) ? value | 1 : value) << 1;
        value = (readModuleBit(row, middleColumn, numRows, numColumns) ? value | 1 : value) << 1;
        if (readModuleBit(row, column, numRows, numColumns)) {
            return value | 1;
        }
        return value;
    }

    /** Negative coordinates wrap around to the opposite edge of the symbol. */
    public boolean readModuleBit(int row, int column, int numRows, int numColumns) {
        // A row above the top wraps to the bottom, and its column shifts by 4 - ((numRows + 4) &
        // 7). For example, with 10 rows, 14 & 7 is 6, so the column moves 2 to the left.
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        // Likewise, a column left of the edge wraps to the right and shifts the row by 4 -
        // ((numColumns + 4) & 7); 8 columns give no shift.
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        ((BitMatrix) this.secondary).set(column, row);
        return ((BitMatrix) this.primary).get(column, row);
    }
}
