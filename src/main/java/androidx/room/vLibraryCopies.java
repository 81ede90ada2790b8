/*
 * Implements several database, image, video and GL routines on one class, with the five fields a
 * to e holding different values in each role. Database upgrades follow registered migration steps
 * from version to version, or else drop and recreate all tables, and then record the identity hash
 * in room_master_table. The image role opens a region decoder and records the image's size,
 * orientation and type; it must be recycled through k(). parse() reads one program map section of
 * a transport stream and creates, prepares and registers a reader for each new elementary stream
 * in the shared TrackState. The shader constructor compiles and links a GL program and indexes its
 * active attributes and uniforms by name.
 */
package androidx.room;

import static android.opengl.GLES20.GL_COMPILE_STATUS;
import static android.opengl.GLES20.GL_FALSE;
import static android.opengl.GLES20.GL_FRAGMENT_SHADER;
import static android.opengl.GLES20.GL_LINK_STATUS;
import static android.opengl.GLES20.GL_TRUE;
import static android.opengl.GLES20.GL_VERTEX_SHADER;
import static android.opengl.GLES20.glAttachShader;
import static android.opengl.GLES20.glCompileShader;
import static android.opengl.GLES20.glCreateProgram;
import static android.opengl.GLES20.glCreateShader;
import static android.opengl.GLES20.glDeleteShader;
import static android.opengl.GLES20.glEnableVertexAttribArray;
import static android.opengl.GLES20.glGetActiveAttrib;
import static android.opengl.GLES20.glGetActiveUniform;
import static android.opengl.GLES20.glGetAttribLocation;
import static android.opengl.GLES20.glGetProgramInfoLog;
import static android.opengl.GLES20.glGetProgramiv;
import static android.opengl.GLES20.glGetShaderInfoLog;
import static android.opengl.GLES20.glGetShaderiv;
import static android.opengl.GLES20.glGetUniformLocation;
import static android.opengl.GLES20.glLinkProgram;
import static android.opengl.GLES20.glShaderSource;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import me.panpf.sketch.Sketch;

import asset.AssetInfo;
import app.theme.BeautyEngine;
import app.binding2.BindingHolder;
import cache.CacheUtils;
import charset.TextCodec;
import app.check.Assertions;
import check.BitReader;
import check.CityPickListener;
import app.check.HexCodec;
import app.check.LuminanceFrame;
import collect.ParamMap;
import app.beauty.control.CheekParamGetter;
import app.beauty.control.CheekParamSetter;
import app.beauty.control.FaceParamGetter;
import app.beauty.control.FaceParamSetter;
import app.beauty.control.ParamValue;
import app.beauty.control.ValueSetter;
import permission.SqlDatabase;
import device.OaidManager;
import app.image.AppCallbacks;
import app.util5.AppUtilsKt;
import keys.BeautyKeys;
import media.UniformSlot;
import migration.MigrationStep;
import output.TrackOutputFactory;
import params.BeautyParams;
import range.ParamRange;
import app.beauty.render.BundleInfo;
import scheme.DataSourceException;
import scheme.SchemeHandler;
import source.FetchedImage;
import stream.CallFloatTouchListener;
import stream.Demuxer;
import stream.NamedBytes;
import stream.SampleReader;
import stream.TrackState;
import text.StringJoiner;
import app.util4.Mappings;
import tracker.FaceTracker;

/**
 * Copy of Room (RoomOpenHelper's migrations, SupportSQLite's database delete), Sketch (the region
 * decoder image holder), ExoPlayer (GlProgram's shader tables, the TS reader's PMT section reader)
 * internals (androidx.room.v): the roles of the R8-merged class v that did the libraries' own work,
 * moved here unchanged. The libraries run their own copies; this reaches non-public members.
 * Each constructor fills fields a to e with different things, and each method casts them to the
 * types its own constructor stored. The four-argument constructor holds a version, config,
 * delegate and two hashes; c() holds an image size, type, orientation and region decoder; the
 * shader constructor holds a program handle and attribute and uniform tables; parse() expects a
 * BitReader, SparseArray, SparseIntArray and TrackState.
 */
final class vLibraryCopies implements Demuxer {
    /**
     * Version from sqLite in the migration role, exif orientation in the image role, program
     * handle in the shader role, and in parse() the key removed from state.readers once the
     * section is handled.
     */
    public int a;
    /**
     * Config in the migration role, the oriented image size, the attribute slot array, or the
     * BitReader that parse() fills with header bytes.
     */
    public Object b;
    /**
     * The sqLite helper, the image type info, the uniform slot array, or parse()'s
     * stream-key-to-reader table.
     */
    public Object c;
    /**
     * Identity hash, image uri, attribute map by name, or parse()'s stream-key-to-PID table.
     */
    public Object d;
    /**
     * Legacy hash, the region decoder, the uniform map by name, or the TrackState that parse()
     * updates.
     */
    public Object e;

    // Runs the registered migrations, or recreates all tables when no migration path is required.
    public void j(SqlDatabase sqlDatabase, int fromVersion, int toVersion) {
        c_2 config = (c_2) b;
        t_2 sqLite = (t_2) c;
        // With no config, control drops to the check below, which throws because config2 is also
        // null.
        if (config != null) {
            r_2 migrationContainer = config.d;
            List<MigrationStep> migrationList;
            if (fromVersion != toVersion) {
                boolean upgrade = toVersion > fromVersion;
                List<MigrationStep> migrations = new ArrayList<>();
                int currentStart = fromVersion;
                migrationList = migrations;
                // Each pass starts at currentStart, takes one step toward toVersion, and moves
                // currentStart to that step's target.
                while (upgrade ? currentStart < toVersion : currentStart > toVersion) {
                    TreeMap<Integer, MigrationStep> targetMap = (TreeMap) migrationContainer.a.get(currentStart);
                    boolean found = false;
                    if (targetMap != null) {
                        // Upgrades scan targets from highest to lowest, so the longest jump not
                        // past toVersion wins. Example: from 1 to 4 with steps 1→2, 1→3 and 3→4,
                        // the code takes 1→3 and then 3→4.
                        Iterator<Integer> keys = (upgrade ? targetMap.descendingKeySet() : targetMap.keySet()).iterator();
                        while (keys.hasNext()) {
                            Integer key = keys.next();
                            int targetVersion = key;
                            // Downgrades scan targets in ascending order, so the lowest target at
                            // or above toVersion is taken first.
                            if (upgrade ? targetVersion <= toVersion && targetVersion > currentStart
                                    : targetVersion >= toVersion && targetVersion < currentStart) {
                                migrations.add(targetMap.get(key));
                                currentStart = targetVersion;
                                found = true;
                                break;
                            }
                        }
                    }
                    // A version with no usable step breaks the whole path, and the database is
                    // then dropped and recreated or the method throws.
                    if (!found) {
                        migrationList = null;
                        break;
                    }
                }
            } else {
                // Equal versions still run pre-migrate, schema validation, post-migrate and the
                // hash write, just with no steps.
                migrationList = Collections.emptyList();
            }
            if (migrationList != null) {
                // Order matters: pre-migrate, every step in path order, validation, post-migrate,
                // then the identity hash write.
                sqLite.onPreMigrate(sqlDatabase);
                for (MigrationStep migration : migrationList) {
                    migration.migrate(sqlDatabase);
                }
                u_2 onValidateSchema = sqLite.onValidateSchema(sqlDatabase);
                // A failed validation throws before onPostMigrate and before the hash is written.
                if (!onValidateSchema.a) {
                    throw new IllegalStateException(
                            "Migration didn't properly handle: " + onValidateSchema.b);
                }
                sqLite.onPostMigrate(sqlDatabase);
                l(sqlDatabase);
                return;
            }
        }
        c_2 config2 = (c_2) b;
        // Dropping is allowed only for a downgrade with config2.m set, or when config2.l is false;
        // otherwise, or with no config, this throws. Example: 3 to 2 with m set drops and
        // recreates the tables.
        if (config2 == null || !(fromVersion > toVersion && config2.m || !config2.l)) {
            throw new IllegalStateException(StringJoiner.join(fromVersion, toVersion, "A migration from ", " to ",
                    " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."));
        }
        // Drop comes before create, so the tables are rebuilt from an empty schema.
        sqLite.dropAllTables(sqlDatabase);
        sqLite.createAllTables(sqlDatabase);
    }

    public vLibraryCopies(c_2 databaseConfig, t_2 sqLite, String identityHash,
             String legacyHash) {
        // a takes the version from sqLite, not from a separate argument.
        this.a = sqLite.version;
        this.b = databaseConfig;
        this.c = sqLite;
        this.d = identityHash;
        this.e = legacyHash;
    }

    public void l(SqlDatabase sqlDatabase) {
        // The table is created only if it is missing, so calling this on every open is harmless.
        sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row holding the current hash.
        sqlDatabase.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + (String) d + "')");
    }

    /**
     * Recycles the region decoder if it is still usable.
     */
    public void k() {
        BitmapRegionDecoder decoder = (BitmapRegionDecoder) e;
        // A null or already recycled decoder is left alone.
        if (decoder != null && i()) {
            decoder.recycle();
            // Clearing e makes i() return false after this.
            e = null;
        }
    }

    /**
     * @return {@code true} if the region decoder is ready for use.
     */
    public boolean i() {
        BitmapRegionDecoder decoder = (BitmapRegionDecoder) e;
        return decoder != null && !decoder.isRecycled();
    }

    /**
     * Opens a region decoder for the image and reads its size, orientation and type.
     */
    public static v c(Context context, String uri, boolean ignoreExif)
            throws IOException {
        // The uri's scheme picks the handler, and an unknown scheme throws
        // IllegalArgumentException.
        SchemeHandler schemeHandler = SchemeHandler.match(Sketch.with(context), uri);
        if (schemeHandler == null) {
            throw new IllegalArgumentException(
                    Mappings.concatTwo("Unknown scheme uri. ", uri));
        }

        InputStream stream = null;
        FetchedImage imageStream;
        try {
            // A data source failure is rethrown as IllegalArgumentException, with the cause
            // attached.
            imageStream = schemeHandler.getDataSource(context, uri, null);
        } catch (DataSourceException e) {
            throw new IllegalArgumentException(Mappings.concatTwo("Can not be generated DataSource.  ", uri), e);
        }

        BitmapFactory.Options boundaryOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth, outHeight and outMimeType without decoding any
        // pixels.
        boundaryOptions.inJustDecodeBounds = true;
        AppUtilsKt.decodeBitmapStream(imageStream, boundaryOptions);

        Point imagePoint = new Point(boundaryOptions.outWidth, boundaryOptions.outHeight);
        AppCallbacks internalCallback = (AppCallbacks) Sketch.b(context).a.r;
        int exifOrientation = 0;
        // With ignoreExif set, the orientation stays 0 and the size is left as decoded.
        if (!ignoreExif) {
            exifOrientation = internalCallback.readJpegOrientation(boundaryOptions.outMimeType, imageStream);
        }

        // Jpeg orientation to image point
        if (exifOrientation != 0 && exifOrientation != 1) {
            // The orientation matrix is applied to the image's rect, and the mapped rect's size
            // becomes the reported size. If the matrix rotates by 90 degrees, a 400×300 rect maps
            // to 300×400, so width and height swap.
            Matrix matrix = new Matrix();
            internalCallback.applyExifOrientation(matrix, exifOrientation);
            RectF rectF = new RectF(0, 0, imagePoint.x, imagePoint.y);
            matrix.mapRect(rectF);
            imagePoint.x = (int) rectF.width();
            imagePoint.y = (int) rectF.height();
        }

        BitmapRegionDecoder newDecoder;
        try {
            // A fresh stream is taken from the data source for the decoder, after the bounds pass
            // read the earlier one.
            stream = imageStream.getInputStream();
            newDecoder = BitmapRegionDecoder.newInstance(stream, false);
        } finally {
            // The stream is closed even if newInstance throws.
            CacheUtils.closeQuietly(stream);
        }

        AssetInfo imageInfo = AssetInfo.fromMimeType(boundaryOptions.outMimeType);
        v holder = new v();
        // Holder layout: d uri, b oriented size, c type info, a exif orientation, e decoder.
        holder.d = uri;
        holder.b = imagePoint;
        holder.c = imageInfo;
        holder.a = exifOrientation;
        holder.e = newDecoder;
        return holder;
    }

    public static void e(String fileName) {
        // In-memory and blank names have no file, so they return without deleting anything.
        if (fileName.equalsIgnoreCase(":memory:")
                || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        // A failed delete is only logged, so callers carry on.
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    // Reads a program map section and sets up a reader for each elementary stream it lists.
    @Override
    public void parse(LuminanceFrame frame) {
        // The first byte must be 2; any other section is ignored.
        if (frame.readUnsignedByte() != 2) return;
        TrackState state = (TrackState) this.e;
        int mode = state.mode;
        List output = state.timestampAdjusters;
        CityPickListener output2;
        // Modes 1 and 2 always use the first timestamp entry. Other modes reuse it when one
        // program map is left, and otherwise add a new entry seeded with the first one's first
        // sample timestamp.
        if (mode != 1 && mode != 2) {
            if (state.remainingPmtCount == 1) {
                output2 = (CityPickListener) output.get(0);
            } else {
                output2 = new CityPickListener(((CityPickListener) output.get(0)).firstSampleTimestamp());
                output.add(output2);
            }
        } else {
            output2 = (CityPickListener) output.get(0);
        }

        // A clear high bit ends parsing here, after any new timestamp entry has already been
        // added.
        if ((frame.readUnsignedByte() & 0x80) == 0) return;
        frame.skipBytes(1);

        // The 16-bit value in i becomes the first argument of every SampleReader this section
        // creates.
        int i = frame.readUnsignedShort();

        frame.skipBytes(3);

        BitReader bitArray = (BitReader) this.b;
        // Two bytes with 3 bits skipped leave a 13-bit PID. Example: 0xE1 0x00 gives 0x100, which
        // is 256.
        frame.readBytes(0, 2, bitArray.data);
        bitArray.setPosition(0);
        bitArray.skipBits(3);
        state.pcrPid = bitArray.readBits(13);

        // The next two bytes with 4 bits skipped give a 12-bit length of program descriptors,
        // which are skipped unread.
        frame.readBytes(0, 2, bitArray.data);
        bitArray.setPosition(0);
        bitArray.skipBits(4);

        int programInfoLength = bitArray.readBits(12);

        frame.skipBytes(programInfoLength);

        com.google.android.flexbox.c_2 factory = state.payloadReaderFactory;
        mode = state.mode;
        CallFloatTouchListener output3;
        // In mode 2 the type-21 reader is created once, across sections, with empty descriptor
        // bytes, and prepared here right away.
        if (mode == 2 && state.metadataReader == null) {
            output3 = factory.a(21,
                    new BindingHolder(21, null, null, HexCodec.EMPTY_BYTES));
            state.metadataReader = output3;
            if (output3 != null) {
                output3.prepare(output2, state.output, new SampleReader(i, 21, 8192));
            }
        }

        // Both tables are cleared for every section, so they hold only this section's streams.
        SparseArray trackOutputs = (SparseArray) this.c;
        trackOutputs.clear();
        SparseIntArray trackIdToProgramNumberOfOutputProvider = (SparseIntArray) this.d;
        trackIdToProgramNumberOfOutputProvider.clear();

        // Each stream entry uses 5 header bytes plus its descriptor length, which is subtracted
        // from limit5 below.
        int limit5 = frame.bytesLeft();
        while (limit5 > 0) {
            // Entry header: 8-bit stream type, 3 skipped bits, 13-bit PID, 4 skipped bits, and a
            // 12-bit descriptor length.
            frame.readBytes(0, 5, bitArray.data);
            bitArray.setPosition(0);
            int streamType = bitArray.readBits(8);
            bitArray.skipBits(3);
            int elementaryPid = bitArray.readBits(13);
            bitArray.skipBits(4);
            int esInfoLength = bitArray.readBits(12);
            // n and position2 bound this entry's descriptor bytes.
            int n = frame.position;
            int position2 = n + esInfoLength;

            int trackOutputType = -1;

            List<NamedBytes> trackStreamEntries = null;

            String language = null;
            while (frame.position < position2) {
                int descriptorTag = frame.readUnsignedByte();
                int descriptorLen = frame.readUnsignedByte();

                int descriptorEnd = frame.position + descriptorLen;
                // A descriptor that runs past the entry's end stops the scan; frame is then
                // repositioned below.
                if (descriptorEnd > position2) break;
                if (descriptorTag == 5) {
                    // The 32-bit value is matched against four fixed numbers, each giving a type;
                    // any other value leaves the type unchanged.
                    long value = frame.readUnsignedInt();
                    if (value == 1094921523L) {
                        trackOutputType = 129;
                    } else if (value == 1161904947L) {
                        trackOutputType = 135;
                    } else if (value == 1094921524L) {
                        trackOutputType = 172;
                    } else if (value == 1212503619L) {
                        trackOutputType = 36;
                    }
                } else if (descriptorTag == 106) {
                    trackOutputType = 129;
                } else if (descriptorTag == 122) {
                    trackOutputType = 135;
                } else if (descriptorTag == 127) {
                    // Tag 127 sets a type only when its first byte is 21.
                    if (frame.readUnsignedByte() == 21) {
                        trackOutputType = 172;
                    }
                } else if (descriptorTag == 123) {
                    trackOutputType = 138;
                } else if (descriptorTag == 10) {
                    // Tag 10 supplies a three-character language code with spaces trimmed.
                    language = frame.readString(3, TextCodec.CHARSET).trim();
                } else if (descriptorTag == 89) {
                    // Tag 89 holds repeated 8-byte entries: a 3-character language, one type byte,
                    // and 4 data bytes kept as-is.
                    trackStreamEntries = new ArrayList<>();
                    while (frame.position < descriptorEnd) {
                        String entryLanguage = frame.readString(3, TextCodec.CHARSET).trim();
                        int subtitlingType = frame.readUnsignedByte();
                        byte[] data = new byte[4];
                        frame.readBytes(0, 4, data);
                        trackStreamEntries.add(new NamedBytes(entryLanguage, data));
                    }
                    trackOutputType = 89;
                } else if (descriptorTag == 111) {
                    trackOutputType = 257;
                }
                // This jumps to the descriptor's end however many bytes its branch read, so
                // unknown tags are skipped.
                frame.skipBytes(descriptorEnd - frame.position);
            }

            // This lands on the entry end even when the descriptor scan broke early.
            frame.setPosition(position2);

            // The raw descriptor bytes from n to position2 go along with the derived type,
            // language and entries.
            BindingHolder trackStreamInfo = new BindingHolder(trackOutputType, language,
                    trackStreamEntries, Arrays.copyOfRange(frame.data, n, position2));

            // Stream types 5 and 6 take the type found in the descriptors, which stays -1 when
            // nothing matched.
            if (streamType == 6 || streamType == 5) {
                streamType = trackOutputType;
            }

            limit5 -= esInfoLength + 5;

            int trackId;
            // Mode 2 keys streams by stream type, and other modes key them by PID.
            if (mode == 2) {
                trackId = streamType;
            } else {
                trackId = elementaryPid;
            }

            // Keys that earlier sections already registered are skipped, so readers are never
            // replaced.
            if (state.trackIds.get(trackId)) {
                continue;
            }

            CallFloatTouchListener reader;
            // In mode 2, type 21 reuses the reader created above instead of asking the factory for
            // one.
            if (mode == 2 && streamType == 21) {
                reader = state.metadataReader;
            } else {
                reader = factory.a(streamType, trackStreamInfo);
            }

            // In mode 2 the lowest PID wins for each type. The default of 8192 is above any 13-bit
            // PID, so the first PID is always taken. Example: PIDs 0x101 then 0x100 for one type
            // keep 0x100.
            if (mode == 2 && elementaryPid >= trackIdToProgramNumberOfOutputProvider.get(trackId, 8192)) {
                continue;
            }

            // The reader is stored under the same key, so the two tables hold the same keys in the
            // same sorted order.
            trackIdToProgramNumberOfOutputProvider.put(trackId, elementaryPid);
            trackOutputs.put(trackId, reader);

        }
        // Build outputs.
        int size = trackIdToProgramNumberOfOutputProvider.size();

        // Index j points at matching entries in both tables, because both are keyed and sorted
        // alike.
        for (int j = 0; j < size; ++j) {
            int trackId = trackIdToProgramNumberOfOutputProvider.keyAt(j);
            int pid = trackIdToProgramNumberOfOutputProvider.valueAt(j);
            // Keys and PIDs are marked as used even when the factory returned no reader.
            state.trackIds.put(trackId, true);
            state.trackPids.put(pid, true);
            CallFloatTouchListener reader = (CallFloatTouchListener) trackOutputs.valueAt(j);
            if (reader != null) {
                // The type-21 reader was prepared when it was created, so it is not prepared
                // again.
                if (reader != state.metadataReader) {
                    reader.prepare(output2, state.output, new SampleReader(i, trackId, 8192));
                }
                state.readers.put(pid, reader);
            }
        }

        if (mode != 2) {
            // The reader stored under a is removed once this section has been handled.
            state.readers.remove(this.a);
            // Mode 1 finishes after one section; other modes count down until every expected
            // program map has been read.
            state.remainingPmtCount = mode == 1 ? 0 : state.remainingPmtCount - 1;
            if (state.remainingPmtCount == 0) {
                state.output.endTracks();
                state.tracksEnded = true;
            }
        } else if (!state.tracksEnded) {
            // In mode 2 the tracks are ended once, after the first section that gets this far.
            state.output.endTracks();
            state.remainingPmtCount = 0;
            state.tracksEnded = true;
        }
    }

    @Override
    public void flush(CityPickListener output, TrackOutputFactory idGenerator, SampleReader readingBatchConfiguration) {

    }


    public int f(String name) {
        // The location comes from the program in a, and its vertex array is enabled before the
        // error check.
        int location = glGetAttribLocation(a, name);
        glEnableVertexAttribArray(location);
        Assertions.checkGlError();
        return location;
    }

    /**
     * Needs a current GL context on the calling thread, since each step calls GLES20 directly.
     */
    public vLibraryCopies(String vertexSource, String fragmentSource) {
        int programHandle = glCreateProgram();
        a = programHandle;
        Assertions.checkGlError();
        a(programHandle, GL_VERTEX_SHADER, vertexSource);
        a(programHandle, GL_FRAGMENT_SHADER, fragmentSource);
        glLinkProgram(programHandle);
        int[] linkStatus = {GL_FALSE};
        glGetProgramiv(programHandle, GL_LINK_STATUS, linkStatus, 0);
        // A link failure is passed to reportError with the program's info log.
        if (linkStatus[0] != GL_TRUE) {
            Assertions.reportError("GlUtil", "Unable to link shader program: \n"
                    + glGetProgramInfoLog(programHandle));
        }
        // The program is made current before its attributes and uniforms are queried.
        GLES20.glUseProgram(programHandle);
        d = new HashMap();
        int[] attrCount = new int[1];
        glGetProgramiv(programHandle, GLES20.GL_ACTIVE_ATTRIBUTES, attrCount, 0);
        // Array b and map d share the same slot objects, reachable by index and by name.
        b = new OaidManager[attrCount[0]];
        for (int i = 0; i < attrCount[0]; i++) {
            int aLen = 0;
            int progId = this.a;
            int[] progLen = new int[1];
            glGetProgramiv(progId, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, progLen, 0);
            int[] out = new int[1];
            int[] size = new int[1];
            int[] type = new int[1];
            // The buffer is sized to the longest active attribute name.
            byte[] name = new byte[progLen[0]];
            glGetActiveAttrib(progId, i, progLen[0], out, 0, size, 0, type, 0, name, 0);
            // The name's length is the count of bytes before the first zero. Example: a buffer
            // holding aPos and a trailing zero gives 4.
            for (byte single : name) {
                if (single == 0) {
                    break;
                }
                aLen++;
            }
            String attrName = new String(name, 0, aLen);
            glGetAttribLocation(progId, attrName);
            OaidManager p = new OaidManager(7);
            ((OaidManager[]) b)[i] = p;
            ((HashMap) d).put(attrName, p);
        }

        e = new HashMap<String, UniformSlot>();
        int[] uniformCount = new int[1];
        glGetProgramiv(this.a, GLES20.GL_ACTIVE_UNIFORMS, uniformCount, 0);
        // Uniforms are indexed like attributes: array c and map e share the same slots.
        c = new UniformSlot[uniformCount[0]];
        for (int i = 0; i < uniformCount[0]; i++) {
            int uniformLen = 0;
            int progId = this.a;
            int[] progLen = new int[1];
            glGetProgramiv(progId, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, progLen, 0);
            int[] out = new int[1];
            int[] size = new int[1];
            int[] type = new int[1];
            byte[] name = new byte[progLen[0]];
            glGetActiveUniform(progId, i, progLen[0], out, 0, size, 0, type, 0, name, 0);
            for (byte single : name) {
                if (single == 0) {
                    break;
                }
                uniformLen++;
            }
            String uniformName = new String(name, 0, uniformLen);
            glGetUniformLocation(progId, uniformName);
            UniformSlot slot = new UniformSlot(7);
            ((UniformSlot[]) c)[i] = slot;
            ((HashMap) e).put(uniformName, slot);
        }

        Assertions.checkGlError();
    }

    public static void a(int program, int type, String source) {
        // Compile failures are reported with the shader's info log and its source text.
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        int[] compileStatus = {GL_FALSE};
        glGetShaderiv(shader, GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] != GL_TRUE) {
            Assertions.reportError("GlUtil", glGetShaderInfoLog(shader) + ", source: " + source);
        }
        glAttachShader(program, shader);
        // Deleting right after attaching leaves the shader in use until the program no longer
        // holds it.
        glDeleteShader(shader);
        Assertions.checkGlError();
    }

    public vLibraryCopies() {
    }

}
