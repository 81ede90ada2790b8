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
 * Each constructor fills fields a to e with different things, and each method casts them to the
 * types its own constructor stored. The four-argument constructor holds a version, config,
 * delegate and two hashes; c() holds an image size, type, orientation and region decoder; the
 * shader constructor holds a program handle and attribute and uniform tables; the format
 * constructor holds a tracker, an engine and parameter maps; parse() expects a BitReader,
 * SparseArray, SparseIntArray and TrackState. Calling a method on an instance built another way
 * fails with a ClassCastException or a NullPointerException.
 */
public final class v implements Demuxer {
    public int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    // Runs the registered migrations, or recreates all tables when no migration path is required.
    public void j(SqlDatabase sqlDatabase, int fromVersion, int toVersion) {
        c_2 config = (c_2) b;
        t_2 sqLite = (t_2) c;
        if (config != null) {
            r_2 migrationContainer = config.d;
            List<MigrationStep> migrationList;
            if (fromVersion != toVersion) {
                boolean upgrade = toVersion > fromVersion;
                List<MigrationStep> migrations = new ArrayList<>();
                int currentStart = fromVersion;
                migrationList = migrations;
                // Each pass jumps from currentStart to the farthest target that does not overshoot
                // toVersion. Upgrades scan targets in descending order and downgrades in ascending
                // order. For example, going from 1 to 4 with steps 1→2, 1→3 and 3→4 picks 1→3 and
                // then 3→4.
                while (upgrade ? currentStart < toVersion : currentStart > toVersion) {
                    TreeMap<Integer, MigrationStep> targetMap = (TreeMap) migrationContainer.a.get(currentStart);
                    boolean found = false;
                    if (targetMap != null) {
                        Iterator<Integer> keys = (upgrade ? targetMap.descendingKeySet() : targetMap.keySet()).iterator();
                        while (keys.hasNext()) {
                            Integer key = keys.next();
                            int targetVersion = key;
                            if (upgrade ? targetVersion <= toVersion && targetVersion > currentStart
                                    : targetVersion >= toVersion && targetVersion < currentStart) {
                                migrations.add(targetMap.get(key));
                                currentStart = targetVersion;
                                found = true;
                                break;
                            }
                        }
                    }
                    // One missing step drops the whole path to null, and control falls through to
                    // the destructive branch below.
                    if (!found) {
                        migrationList = null;
                        break;
                    }
                }
            } else {
                // When the versions are equal the list is empty. The pre-migrate, validate and
                // post-migrate hooks and the hash write still run.
                migrationList = Collections.emptyList();
            }
            if (migrationList != null) {
                sqLite.onPreMigrate(sqlDatabase);
                for (MigrationStep migration : migrationList) {
                    migration.migrate(sqlDatabase);
                }
                // Validation runs only after every step. A failure throws before onPostMigrate and
                // before the identity hash is written.
                u_2 onValidateSchema = sqLite.onValidateSchema(sqlDatabase);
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
        // Dropping everything is allowed only when config2 exists and either l is false, or the
        // move is downward and m is set. Otherwise this throws. The same branch handles a null
        // config.
        if (config2 == null || !(fromVersion > toVersion && config2.m || !config2.l)) {
            throw new IllegalStateException(StringJoiner.join(fromVersion, toVersion, "A migration from ", " to ",
                    " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."));
        }
        // Dropping before creating means all existing rows are lost.
        sqLite.dropAllTables(sqlDatabase);
        sqLite.createAllTables(sqlDatabase);
    }

    /**
     * j() reads b and c, and l() reads d.
     */
    public v(c_2 databaseConfig, t_2 sqLite, String identityHash,
             String legacyHash) {
        this.a = sqLite.version;
        this.b = databaseConfig;
        this.c = sqLite;
        this.d = identityHash;
        this.e = legacyHash;
    }

    public void l(SqlDatabase sqlDatabase) {
        sqlDatabase.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed at 42 and written with INSERT OR REPLACE, so every call overwrites
        // the same single row. The CREATE IF NOT EXISTS before it makes repeated calls harmless.
        sqlDatabase.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + (String) d + "')");
    }

    /**
     * Recycles the region decoder if it is still usable.
     */
    public void k() {
        BitmapRegionDecoder decoder = (BitmapRegionDecoder) e;
        // A decoder that is already recycled stays in e, and i() reports false for it.
        if (decoder != null && i()) {
            decoder.recycle();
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
     * A new map is built on each call. Its 37 keys are the same names the format-3 constructor
     * registers in its setter and getter maps, so m() and h() accept every one. blur_level is the
     * only entry whose last argument is not 1.0.
     */
    public static HashMap g() {
        String bundle = BeautyKeys.BUNDLE;
        HashMap defaultParams = new HashMap();
        defaultParams.put("color_level", new ParamRange(0.3, 0.0, 1.0));
        defaultParams.put("blur_level", new ParamRange(4.2, 0.0, 6.0));
        defaultParams.put("red_level", new ParamRange(0.3, 0.0, 1.0));
        defaultParams.put("sharpen", new ParamRange(0.2, 0.0, 1.0));
        defaultParams.put("eye_bright", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("tooth_whiten", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("remove_pouch_strength", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("remove_nasolabial_folds_strength", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("face_threed", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("face_shape_level", new ParamRange(1.0, 0.0, 1.0));
        defaultParams.put("cheek_thinning", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_long", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_circle", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_v", new ParamRange(0.5, 0.0, 1.0));
        defaultParams.put("cheek_narrow", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_short", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("cheek_small", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_cheekbones", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_lower_jaw", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("eye_enlarging", new ParamRange(0.4, 0.0, 1.0));
        defaultParams.put("intensity_eye_circle", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_chin", new ParamRange(0.3, 0.5, 1.0));
        defaultParams.put("intensity_forehead", new ParamRange(0.3, 0.5, 1.0));
        defaultParams.put("intensity_nose", new ParamRange(0.5, 0.0, 1.0));
        defaultParams.put("intensity_mouth", new ParamRange(0.4, 0.5, 1.0));
        defaultParams.put("intensity_canthus", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_eye_space", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_eye_rotate", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_long_nose", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_philtrum", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_smile", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_brow_height", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_brow_space", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_eye_lid", new ParamRange(0.0, 0.0, 1.0));
        defaultParams.put("intensity_eye_height", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_brow_thick", new ParamRange(0.5, 0.5, 1.0));
        defaultParams.put("intensity_lip_thick", new ParamRange(0.5, 0.5, 1.0));
        return defaultParams;
    }

    /**
     * Opens a region decoder for the image and reads its size, orientation and type.
     */
    public static v c(Context context, String uri, boolean ignoreExif)
            throws IOException {
        // An unrecognized uri scheme throws IllegalArgumentException, and so does a failure to
        // obtain a data source.
        SchemeHandler schemeHandler = SchemeHandler.match(Sketch.with(context), uri);
        if (schemeHandler == null) {
            throw new IllegalArgumentException(
                    Mappings.concatTwo("Unknown scheme uri. ", uri));
        }

        InputStream stream = null;
        FetchedImage imageStream;
        try {
            imageStream = schemeHandler.getDataSource(context, uri, null);
        } catch (DataSourceException e) {
            throw new IllegalArgumentException(Mappings.concatTwo("Can not be generated DataSource.  ", uri), e);
        }

        BitmapFactory.Options boundaryOptions = new BitmapFactory.Options();
        // This decodes only the size and mime type, without allocating pixels.
        boundaryOptions.inJustDecodeBounds = true;
        AppUtilsKt.decodeBitmapStream(imageStream, boundaryOptions);

        Point imagePoint = new Point(boundaryOptions.outWidth, boundaryOptions.outHeight);
        AppCallbacks internalCallback = (AppCallbacks) Sketch.b(context).a.r;
        int exifOrientation = 0;
        // With ignoreExif set, orientation stays 0 and the reported size is the stored one.
        if (!ignoreExif) {
            exifOrientation = internalCallback.readJpegOrientation(boundaryOptions.outMimeType, imageStream);
        }

        // Jpeg orientation to image point
        if (exifOrientation != 0 && exifOrientation != 1) {
            Matrix matrix = new Matrix();
            internalCallback.applyExifOrientation(matrix, exifOrientation);
            RectF rectF = new RectF(0, 0, imagePoint.x, imagePoint.y);
            matrix.mapRect(rectF);
            imagePoint.x = (int) rectF.width();
            imagePoint.y = (int) rectF.height();
        }

        BitmapRegionDecoder newDecoder;
        try {
            stream = imageStream.getInputStream();
            // With isShareable false the decoder copies the input data, so the stream can be
            // closed right away. The finally block closes it even when newInstance throws.
            newDecoder = BitmapRegionDecoder.newInstance(stream, false);
        } finally {
            CacheUtils.closeQuietly(stream);
        }

        AssetInfo imageInfo = AssetInfo.fromMimeType(boundaryOptions.outMimeType);
        // k() and i() rely on e holding the decoder set here.
        v holder = new v();
        holder.d = uri;
        holder.b = imagePoint;
        holder.c = imageInfo;
        holder.a = exifOrientation;
        holder.e = newDecoder;
        return holder;
    }

    public static void e(String fileName) {
        // The ":memory:" name, in any case, and blank names are skipped. A null name throws a
        // NullPointerException.
        if (fileName.equalsIgnoreCase(":memory:")
                || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            // This also removes the journal, -shm and -wal files. Failures are only logged, so the
            // caller cannot tell whether deletion happened.
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    // Reads a program map section and sets up a reader for each elementary stream it lists.
    @Override
    public void parse(LuminanceFrame frame) {
        if (frame.readUnsignedByte() != 2) return;
        TrackState state = (TrackState) this.e;
        int mode = state.mode;
        List output = state.timestampAdjusters;
        CityPickListener output2;
        // Modes 1 and 2, and the case of a single remaining PMT, share the first output. Otherwise
        // every further program gets a new CityPickListener built from the first one's
        // firstSampleTimestamp and appended to the list.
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

        if ((frame.readUnsignedByte() & 0x80) == 0) return;
        frame.skipBytes(1);

        int i = frame.readUnsignedShort();

        frame.skipBytes(3);

        BitReader bitArray = (BitReader) this.b;
        // The top 3 bits are skipped and the low 13 bits become pcrPid. For example, bytes E1 00
        // give 256.
        frame.readBytes(0, 2, bitArray.data);
        bitArray.setPosition(0);
        bitArray.skipBits(3);
        state.pcrPid = bitArray.readBits(13);

        frame.readBytes(0, 2, bitArray.data);
        bitArray.setPosition(0);
        bitArray.skipBits(4);

        // This is the low 12 bits of the next two bytes. For example, F0 06 gives 6 bytes of
        // program descriptors to skip.
        int programInfoLength = bitArray.readBits(12);

        frame.skipBytes(programInfoLength);

        com.google.android.flexbox.c_2 factory = state.payloadReaderFactory;
        mode = state.mode;
        CallFloatTouchListener output3;
        // In mode 2 the reader for type 21 is created and prepared once, then reused by later
        // sections.
        if (mode == 2 && state.metadataReader == null) {
            output3 = factory.a(21,
                    new BindingHolder(21, null, null, HexCodec.EMPTY_BYTES));
            state.metadataReader = output3;
            if (output3 != null) {
                output3.prepare(output2, state.output, new SampleReader(i, 21, 8192));
            }
        }

        // Both maps are cleared for each section, so they only describe the streams listed in this
        // one.
        SparseArray trackOutputs = (SparseArray) this.c;
        trackOutputs.clear();
        SparseIntArray trackIdToProgramNumberOfOutputProvider = (SparseIntArray) this.d;
        trackIdToProgramNumberOfOutputProvider.clear();

        int limit5 = frame.bytesLeft();
        // Each stream entry is a 5-byte header: an 8-bit type, 3 skipped bits, a 13-bit PID, 4
        // skipped bits and a 12-bit info length. For example, 1B E1 01 F0 00 gives type 27, PID
        // 257 and an info length of 0.
        while (limit5 > 0) {
            frame.readBytes(0, 5, bitArray.data);
            bitArray.setPosition(0);
            int streamType = bitArray.readBits(8);
            bitArray.skipBits(3);
            int elementaryPid = bitArray.readBits(13);
            bitArray.skipBits(4);
            int esInfoLength = bitArray.readBits(12);
            int n = frame.position;
            int position2 = n + esInfoLength;

            int trackOutputType = -1;

            List<NamedBytes> trackStreamEntries = null;

            String language = null;
            // Descriptors are tag and length pairs. When several match, the last one sets
            // trackOutputType.
            while (frame.position < position2) {
                int descriptorTag = frame.readUnsignedByte();
                int descriptorLen = frame.readUnsignedByte();

                int descriptorEnd = frame.position + descriptorLen;
                // A descriptor that claims more bytes than remain in this stream's info ends the
                // scan. The jump below then lands on the info end anyway.
                if (descriptorEnd > position2) break;
                if (descriptorTag == 5) {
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
                    // Tag 127 counts only when its first payload byte is 21.
                    if (frame.readUnsignedByte() == 21) {
                        trackOutputType = 172;
                    }
                } else if (descriptorTag == 123) {
                    trackOutputType = 138;
                } else if (descriptorTag == 10) {
                    language = frame.readString(3, TextCodec.CHARSET).trim();
                } else if (descriptorTag == 89) {
                    // Each entry takes 8 bytes: a 3-character language, one type byte and 4 data
                    // bytes.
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
                // This realigns to the next descriptor no matter how much the branch above
                // consumed.
                frame.skipBytes(descriptorEnd - frame.position);
            }

            frame.setPosition(position2);

            // The raw descriptor bytes of this stream, from n to position2, are passed along
            // unparsed.
            BindingHolder trackStreamInfo = new BindingHolder(trackOutputType, language,
                    trackStreamEntries, Arrays.copyOfRange(frame.data, n, position2));

            // For stream types 5 and 6 the type comes from the descriptors. It stays -1 if none
            // matched.
            if (streamType == 6 || streamType == 5) {
                streamType = trackOutputType;
            }

            // This is subtracted before any continue, so streams that are skipped still use up
            // their 5-byte header and info bytes.
            limit5 -= esInfoLength + 5;

            int trackId;
            // Mode 2 keys tracks by stream type, so at most one stream per type is kept. Other
            // modes key them by elementary PID.
            if (mode == 2) {
                trackId = streamType;
            } else {
                trackId = elementaryPid;
            }

            // Track ids set up by an earlier section are skipped, so an existing reader is never
            // prepared twice.
            if (state.trackIds.get(trackId)) {
                continue;
            }

            CallFloatTouchListener reader;
            if (mode == 2 && streamType == 21) {
                reader = state.metadataReader;
            } else {
                reader = factory.a(streamType, trackStreamInfo);
            }

            // 8192 is one more than the largest 13-bit PID (8191), so the first stream seen for a
            // type always gets through. A later stream of the same type replaces it only if its
            // PID is strictly lower, so in mode 2 the lowest PID wins for each type.
            if (mode == 2 && elementaryPid >= trackIdToProgramNumberOfOutputProvider.get(trackId, 8192)) {
                continue;
            }

            trackIdToProgramNumberOfOutputProvider.put(trackId, elementaryPid);
            trackOutputs.put(trackId, reader);

        }
        // Build outputs.
        int size = trackIdToProgramNumberOfOutputProvider.size();

        // In the second pass a null reader still marks its track id and PID as seen. The shared
        // metadata reader is not prepared again because it was prepared when it was created.
        for (int j = 0; j < size; ++j) {
            int trackId = trackIdToProgramNumberOfOutputProvider.keyAt(j);
            int pid = trackIdToProgramNumberOfOutputProvider.valueAt(j);
            state.trackIds.put(trackId, true);
            state.trackPids.put(pid, true);
            CallFloatTouchListener reader = (CallFloatTouchListener) trackOutputs.valueAt(j);
            if (reader != null) {
                if (reader != state.metadataReader) {
                    reader.prepare(output2, state.output, new SampleReader(i, trackId, 8192));
                }
                state.readers.put(pid, reader);
            }
        }

        // Mode 1 ends tracks after the first PMT. Other non-2 modes end them when
        // remainingPmtCount counts down to 0. Mode 2 ends them once, on the first section that
        // gets here.
        if (mode != 2) {
            state.readers.remove(this.a);
            state.remainingPmtCount = mode == 1 ? 0 : state.remainingPmtCount - 1;
            if (state.remainingPmtCount == 0) {
                state.output.endTracks();
                state.tracksEnded = true;
            }
        } else if (!state.tracksEnded) {
            state.output.endTracks();
            state.remainingPmtCount = 0;
            state.tracksEnded = true;
        }
    }

    @Override
    public void flush(CityPickListener output, TrackOutputFactory idGenerator, SampleReader readingBatchConfiguration) {

    }

    /**
     * Only format-3 instances hold the setter map in d. Unknown keys are ignored without notice.
     */
    public void m(String str, double value) {
        HashMap map = (ParamMap) this.d;
        if (map.containsKey(str)) {
            ((ValueSetter) map.get(str)).setValue(value);
        }
    }

    /**
     * An unknown key returns 0.0, which looks the same as a stored zero.
     */
    public double h(String key) {
        HashMap map = (ParamMap) this.e;
        if (map.containsKey(key)) {
            return ((ParamValue) map.get(key)).getValue();
        } else {
            return 0.0;
        }
    }

    public int f(String name) {
        // A name that is not an active attribute yields -1, and enabling index -1 sets a GL error
        // that checkGlError then sees. This must be called on the thread that owns the context of
        // program a.
        int location = glGetAttribLocation(a, name);
        glEnableVertexAttribArray(location);
        Assertions.checkGlError();
        return location;
    }

    public v(String vertexSource, String fragmentSource) {
        int programHandle = glCreateProgram();
        a = programHandle;
        Assertions.checkGlError();
        a(programHandle, GL_VERTEX_SHADER, vertexSource);
        a(programHandle, GL_FRAGMENT_SHADER, fragmentSource);
        glLinkProgram(programHandle);
        int[] linkStatus = {GL_FALSE};
        glGetProgramiv(programHandle, GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GL_TRUE) {
            Assertions.reportError("GlUtil", "Unable to link shader program: \n"
                    + glGetProgramInfoLog(programHandle));
        }
        // This leaves the program current on the calling thread's GL context. The constructor
        // needs a current context.
        GLES20.glUseProgram(programHandle);
        d = new HashMap();
        int[] attrCount = new int[1];
        glGetProgramiv(programHandle, GLES20.GL_ACTIVE_ATTRIBUTES, attrCount, 0);
        // b is indexed by active attribute index and d by name, and both hold the same objects.
        b = new OaidManager[attrCount[0]];
        for (int i = 0; i < attrCount[0]; i++) {
            int aLen = 0;
            int progId = this.a;
            int[] progLen = new int[1];
            glGetProgramiv(progId, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, progLen, 0);
            int[] out = new int[1];
            int[] size = new int[1];
            int[] type = new int[1];
            // The buffer is sized from GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, which counts the
            // terminating null. The name ends at the first zero byte, so "aPos" followed by zeros
            // gives length 4.
            byte[] name = new byte[progLen[0]];
            glGetActiveAttrib(progId, i, progLen[0], out, 0, size, 0, type, 0, name, 0);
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

        // e and c mirror d and b for uniforms. GL reports a uniform array with a "[0]" suffix, and
        // that suffixed name is the key e gets.
        e = new HashMap<String, UniformSlot>();
        int[] uniformCount = new int[1];
        glGetProgramiv(this.a, GLES20.GL_ACTIVE_UNIFORMS, uniformCount, 0);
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
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        int[] compileStatus = {GL_FALSE};
        glGetShaderiv(shader, GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] != GL_TRUE) {
            Assertions.reportError("GlUtil", glGetShaderInfoLog(shader) + ", source: " + source);
        }
        glAttachShader(program, shader);
        // Deleting right after attaching only flags the shader. GL keeps it alive while it is
        // attached, so the program can still link.
        glDeleteShader(shader);
        Assertions.checkGlError();
    }

    public v() {
    }

    /**
     * Only format 3 sets anything up. Any other format sets a to -1 and leaves b to e null, so m()
     * and h() cannot be used on it.
     */
    public v(int format, boolean attach) {
        switch (format) {
            case 3: {
                this.b = FaceTracker.instance.obtain();
                BeautyEngine beautyEngine = new BeautyEngine(new BundleInfo(BeautyKeys.BUNDLE));
                MMKV mmkvWithID = MMKV.mmkvWithID("faceunity");
                String string = mmkvWithID.decodeString("faceBeautyData");
                BeautyParams beautyParams = null;
                // A missing or empty entry leads to the defaults below. Gson returns null for the
                // JSON literal null, which also leads there, and it throws on malformed JSON.
                if (string != null && !string.isEmpty()) {
                    beautyParams = (BeautyParams) new Gson().fromJson(string, BeautyParams.class);
                }

                // Each saved value is pushed only when it differs from the engine's current value,
                // so a value equal to the engine's starting value sends no update.
                if (beautyParams != null) {
                    int blurType = beautyParams.blurType;
                    if (blurType != beautyEngine.blurType) {
                        beautyEngine.blurType = blurType;
                        beautyEngine.updateParam(blurType, "blur_type");
                    }
                    double blurLevel = beautyParams.blurLevel;
                    if (blurLevel != beautyEngine.blurLevel) {
                        beautyEngine.blurLevel = blurLevel;
                        beautyEngine.updateParam(blurLevel, "blur_level");
                    }

                    double colorLevel = beautyParams.colorLevel;
                    if (colorLevel != beautyEngine.colorLevel) {
                        beautyEngine.setColorLevel(colorLevel);
                    }

                    double redLevel = beautyParams.redLevel;
                    if (redLevel != beautyEngine.redLevel) {
                        beautyEngine.redLevel = redLevel;
                        beautyEngine.updateParam(redLevel, "red_level");
                    }

                    double sharpen = beautyParams.sharpen;
                    if (sharpen != beautyEngine.sharpen) {
                        beautyEngine.sharpen = sharpen;
                        beautyEngine.updateParam(sharpen, "sharpen");
                    }

                    double eyeBright = beautyParams.eyeBright;
                    if (eyeBright != beautyEngine.eyeBright) {
                        beautyEngine.eyeBright = eyeBright;
                        beautyEngine.updateParam(eyeBright, "eye_bright");
                    }

                    double toothWhiten = beautyParams.toothWhiten;
                    if (toothWhiten != beautyEngine.toothWhiten) {
                        beautyEngine.toothWhiten = toothWhiten;
                        beautyEngine.updateParam(toothWhiten, "tooth_whiten");
                    }

                    double removePouch = beautyParams.removePouch;
                    if (removePouch != beautyEngine.removePouch) {
                        beautyEngine.setRemovePouch(removePouch);
                    }

                    double removeNasolabialFolds = beautyParams.removeNasolabialFolds;
                    if (removeNasolabialFolds != beautyEngine.removeNasolabialFolds) {
                        beautyEngine.setRemoveNasolabialFolds(removeNasolabialFolds);
                    }

                    double cheekThinning = beautyParams.cheekThinning;
                    if (cheekThinning != beautyEngine.cheekThinning) {
                        beautyEngine.setCheekThinning(cheekThinning);
                    }

                    double cheekV = beautyParams.cheekV;
                    if (cheekV != beautyEngine.cheekV) {
                        beautyEngine.cheekV = cheekV;
                        beautyEngine.updateParam(cheekV, "cheek_v");
                    }

                    double cheekNarrow = beautyParams.cheekNarrow;
                    if (cheekNarrow != beautyEngine.cheekNarrow) {
                        beautyEngine.setCheekNarrow(cheekNarrow);
                    }

                    double cheekShort = beautyParams.cheekShort;
                    if (cheekShort != beautyEngine.cheekShort) {
                        beautyEngine.cheekShort = cheekShort;
                        beautyEngine.updateParam(cheekShort, "cheek_short");
                    }

                    double cheekSmall = beautyParams.cheekSmall;
                    if (cheekSmall != beautyEngine.cheekSmall) {
                        beautyEngine.setCheekSmall(cheekSmall);
                    }

                    double cheekbones = beautyParams.cheekbones;
                    if (cheekbones != beautyEngine.cheekbones) {
                        beautyEngine.cheekbones = cheekbones;
                        beautyEngine.updateParam(cheekbones, "intensity_cheekbones");
                    }

                    double lowerJaw = beautyParams.lowerJaw;
                    if (lowerJaw != beautyEngine.lowerJaw) {
                        beautyEngine.lowerJaw = lowerJaw;
                        beautyEngine.updateParam(lowerJaw, "intensity_lower_jaw");
                    }

                    double eyeEnlarging = beautyParams.eyeEnlarging;
                    if (eyeEnlarging != beautyEngine.eyeEnlarging) {
                        beautyEngine.setEyeEnlarging(eyeEnlarging);
                    }

                    double eyeCircle = beautyParams.eyeCircle;
                    if (eyeCircle != beautyEngine.eyeCircle) {
                        beautyEngine.eyeCircle = eyeCircle;
                        beautyEngine.updateParam(eyeCircle, "intensity_eye_circle");
                    }

                    double chin = beautyParams.chin;
                    if (chin != beautyEngine.chin) {
                        beautyEngine.setChin(chin);
                    }

                    double forehead = beautyParams.forehead;
                    if (forehead != beautyEngine.forehead) {
                        beautyEngine.setForehead(forehead);
                    }

                    double nose = beautyParams.nose;
                    if (nose != beautyEngine.nose) {
                        beautyEngine.setNose(nose);
                    }

                    double mouth = beautyParams.mouth;
                    if (mouth != beautyEngine.mouth) {
                        beautyEngine.setMouth(mouth);
                    }

                    double canthus = beautyParams.canthus;
                    if (canthus != beautyEngine.canthus) {
                        beautyEngine.canthus = canthus;
                        beautyEngine.updateParam(canthus, "intensity_canthus");
                    }

                    double eyeSpace = beautyParams.eyeSpace;
                    if (eyeSpace != beautyEngine.eyeSpace) {
                        beautyEngine.eyeSpace = eyeSpace;
                        beautyEngine.updateParam(eyeSpace, "intensity_eye_space");
                    }

                    double eyeRotate = beautyParams.eyeRotate;
                    if (eyeRotate != beautyEngine.eyeRotate) {
                        beautyEngine.eyeRotate = eyeRotate;
                        beautyEngine.updateParam(eyeRotate, "intensity_eye_rotate");
                    }

                    double longNose = beautyParams.longNose;
                    if (longNose != beautyEngine.longNose) {
                        beautyEngine.longNose = longNose;
                        beautyEngine.updateParam(longNose, "intensity_long_nose");
                    }
                    double philtrum = beautyParams.philtrum;
                    if (philtrum != beautyEngine.philtrum) {
                        beautyEngine.philtrum = philtrum;
                        beautyEngine.updateParam(philtrum, "intensity_philtrum");
                    }

                    double smile = beautyParams.smile;
                    if (smile != beautyEngine.smile) {
                        beautyEngine.smile = smile;
                        beautyEngine.updateParam(smile, "intensity_smile");
                    }

                    double browHeight = beautyParams.browHeight;
                    if (browHeight != beautyEngine.browHeight) {
                        beautyEngine.browHeight = browHeight;
                        beautyEngine.updateParam(browHeight, "intensity_brow_height");
                    }

                    double browSpace = beautyParams.browSpace;
                    if (browSpace != beautyEngine.browSpace) {
                        beautyEngine.browSpace = browSpace;
                        beautyEngine.updateParam(browSpace, "intensity_brow_space");
                    }

                    double eyeLid = beautyParams.eyeLid;
                    if (eyeLid != beautyEngine.eyeLid) {
                        beautyEngine.eyeLid = eyeLid;
                        beautyEngine.updateParam(eyeLid, "intensity_eye_lid");
                    }

                    double eyeHeight = beautyParams.eyeHeight;
                    if (eyeHeight != beautyEngine.eyeHeight) {
                        beautyEngine.eyeHeight = eyeHeight;
                        beautyEngine.updateParam(eyeHeight, "intensity_eye_height");
                    }

                    double browThick = beautyParams.browThick;
                    if (browThick != beautyEngine.browThick) {
                        beautyEngine.browThick = browThick;
                        beautyEngine.updateParam(browThick, "intensity_brow_thick");
                    }

                    double lipThick = beautyParams.lipThick;
                    if (lipThick != beautyEngine.lipThick) {
                        beautyEngine.lipThick = lipThick;
                        beautyEngine.updateParam(lipThick, "intensity_lip_thick");
                    }

                    double faceThreed = beautyParams.faceThreed;
                    if (faceThreed != beautyEngine.faceThreed) {
                        beautyEngine.faceThreed = faceThreed;
                        beautyEngine.updateParam(faceThreed, "face_threed");
                    }

                    String filterName = beautyParams.filterName;
                    // The saved JSON must contain filterName, because equals is called on it.
                    if (!filterName.equals(beautyEngine.filterName)) {
                        beautyEngine.setFilterName(filterName);
                    }

                    double filterLevel = beautyParams.filterLevel;
                    if (filterLevel != beautyEngine.filterLevel) {
                        beautyEngine.filterLevel = filterLevel;
                        beautyEngine.updateParam(filterLevel, "filter_level");
                    }
                } else {
                    // These first-run values are set independently of g(). cheek_v and
                    // eye_enlarging start at 0.0 here, while g() lists 0.5 and 0.4. Nothing is
                    // written back to storage.
                    beautyEngine.setFilterName("ziran1");
                    beautyEngine.filterLevel = 0.4;
                    beautyEngine.updateParam(0.4, "filter_level");
                    beautyEngine.blurType = 2;
                    beautyEngine.updateParam(2, "blur_type");
                    beautyEngine.sharpen = 0.2;
                    beautyEngine.updateParam(0.2, "sharpen");
                    beautyEngine.setColorLevel(0.3);
                    beautyEngine.redLevel = 0.3;
                    beautyEngine.updateParam(0.3, "red_level");
                    beautyEngine.blurLevel = 4.2;
                    beautyEngine.updateParam(4.2, "blur_level");
                    beautyEngine.faceShapeLevel = 0.0;
                    beautyEngine.updateParam(0.0, "face_shape_level");
                    beautyEngine.setEyeEnlarging(0.0);
                    beautyEngine.cheekV = 0.0;
                    beautyEngine.updateParam(0.0, "cheek_v");
                    beautyEngine.setNose(0.0);
                    beautyEngine.setForehead(0.5);
                    beautyEngine.setMouth(0.5);
                    beautyEngine.setChin(0.5);
                }

                // c must be set before the maps are built, because every setter and getter below
                // is bound to this engine.
                this.c = beautyEngine;
                this.a = 0;
                AbstractMap map = new ParamMap(6);
                BeautyEngine beautyEngine2 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine2);
                // FaceParamSetter and CheekParamSetter have separate index spaces. Index 0 means
                // color_level for one and cheek_circle for the other.
                map.put("color_level", new FaceParamSetter(beautyEngine2, 0));

                BeautyEngine beautyEngine3 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine3);
                map.put("blur_level", new FaceParamSetter(beautyEngine3, 2));

                BeautyEngine beautyEngine4 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine4);
                map.put("red_level", new FaceParamSetter(beautyEngine4, 14));

                BeautyEngine beautyEngine5 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine5);
                map.put("sharpen", new FaceParamSetter(beautyEngine5, 23));

                BeautyEngine beautyEngine6 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine6);
                map.put("eye_bright", new FaceParamSetter(beautyEngine6, 24));

                BeautyEngine beautyEngine7 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine7);
                map.put("tooth_whiten", new FaceParamSetter(beautyEngine7, 25));

                BeautyEngine beautyEngine8 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine8);
                map.put("remove_pouch_strength", new FaceParamSetter(beautyEngine8, 26));

                BeautyEngine beautyEngine9 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine9);
                map.put("remove_nasolabial_folds_strength", new FaceParamSetter(beautyEngine9, 27));

                BeautyEngine beautyEngine10 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine10);
                map.put("face_shape_level", new FaceParamSetter(beautyEngine10, 28));

                BeautyEngine beautyEngine11 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine11);
                map.put("cheek_thinning", new FaceParamSetter(beautyEngine11, 29));

                BeautyEngine beautyEngine12 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine12);
                map.put("cheek_v", new FaceParamSetter(beautyEngine12, 11));

                BeautyEngine beautyEngine13 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine13);
                map.put("cheek_long", new FaceParamSetter(beautyEngine13, 22));

                BeautyEngine beautyEngine14 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine14);
                map.put("cheek_circle", new CheekParamSetter(beautyEngine14, 0));

                BeautyEngine beautyEngine15 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine15);
                map.put("cheek_narrow", new CheekParamSetter(beautyEngine15, 1));

                BeautyEngine beautyEngine16 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine16);
                map.put("cheek_short", new CheekParamSetter(beautyEngine16, 2));

                BeautyEngine beautyEngine17 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine17);
                map.put("cheek_small", new CheekParamSetter(beautyEngine17, 3));

                BeautyEngine beautyEngine18 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine18);
                map.put("intensity_cheekbones", new CheekParamSetter(beautyEngine18, 4));

                BeautyEngine beautyEngine19 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine19);
                map.put("intensity_lower_jaw", new CheekParamSetter(beautyEngine19, 5));

                BeautyEngine beautyEngine20 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine20);
                map.put("eye_enlarging", new CheekParamSetter(beautyEngine20, 6));

                BeautyEngine beautyEngine21 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine21);
                map.put("intensity_eye_circle", new FaceParamSetter(beautyEngine21, 1));

                BeautyEngine beautyEngine22 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine22);
                map.put("intensity_brow_height", new FaceParamSetter(beautyEngine22, 3));

                BeautyEngine beautyEngine23 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine23);
                map.put("intensity_brow_space", new FaceParamSetter(beautyEngine23, 4));

                BeautyEngine beautyEngine24 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine24);
                map.put("intensity_eye_lid", new FaceParamSetter(beautyEngine24, 5));

                BeautyEngine beautyEngine25 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine25);
                map.put("intensity_eye_height", new FaceParamSetter(beautyEngine25, 6));

                BeautyEngine beautyEngine26 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine26);
                map.put("intensity_brow_thick", new FaceParamSetter(beautyEngine26, 7));

                BeautyEngine beautyEngine27 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine27);
                map.put("intensity_lip_thick", new FaceParamSetter(beautyEngine27, 8));

                BeautyEngine beautyEngine28 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine28);
                map.put("face_threed", new FaceParamSetter(beautyEngine28, 9));

                BeautyEngine beautyEngine29 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine29);
                map.put("intensity_chin", new FaceParamSetter(beautyEngine29, 10));

                BeautyEngine beautyEngine30 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine30);
                map.put("intensity_forehead", new FaceParamSetter(beautyEngine30, 12));

                BeautyEngine beautyEngine31 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine31);
                map.put("intensity_nose", new FaceParamSetter(beautyEngine31, 13));

                BeautyEngine beautyEngine32 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine32);
                map.put("intensity_mouth", new FaceParamSetter(beautyEngine32, 15));

                BeautyEngine beautyEngine33 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine33);
                map.put("intensity_canthus", new FaceParamSetter(beautyEngine33, 16));

                BeautyEngine beautyEngine34 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine34);
                map.put("intensity_eye_space", new FaceParamSetter(beautyEngine34, 17));

                BeautyEngine beautyEngine35 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine35);
                map.put("intensity_eye_rotate", new FaceParamSetter(beautyEngine35, 18));

                BeautyEngine beautyEngine36 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine36);
                map.put("intensity_long_nose", new FaceParamSetter(beautyEngine36, 19));

                BeautyEngine beautyEngine37 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine37);
                map.put("intensity_philtrum", new FaceParamSetter(beautyEngine37, 20));

                BeautyEngine beautyEngine38 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine38);
                map.put("intensity_smile", new FaceParamSetter(beautyEngine38, 21));

                this.d = map;

                // Every key here uses the same class kind and index as in the setter map. If the
                // two drift apart, h() reads a different parameter than m() writes.
                AbstractMap map2 = new ParamMap(7);

                BeautyEngine beautyEngine39 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine39);
                map2.put("color_level", new FaceParamGetter(beautyEngine39, 0));

                BeautyEngine beautyEngine40 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine40);
                map2.put("blur_level", new FaceParamGetter(beautyEngine40, 2));

                BeautyEngine beautyEngine41 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine41);
                map2.put("red_level", new FaceParamGetter(beautyEngine41, 14));

                BeautyEngine beautyEngine42 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine42);
                map2.put("sharpen", new FaceParamGetter(beautyEngine42, 23));

                BeautyEngine beautyEngine43 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine43);
                map2.put("eye_bright", new FaceParamGetter(beautyEngine43, 24));

                BeautyEngine beautyEngine44 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine44);
                map2.put("tooth_whiten", new FaceParamGetter(beautyEngine44, 25));

                BeautyEngine beautyEngine45 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine45);
                map2.put("remove_pouch_strength", new FaceParamGetter(beautyEngine45, 26));

                BeautyEngine beautyEngine46 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine46);
                map2.put("remove_nasolabial_folds_strength", new FaceParamGetter(beautyEngine46, 27));

                BeautyEngine beautyEngine47 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine47);
                map2.put("face_shape_level", new FaceParamGetter(beautyEngine47, 28));

                BeautyEngine beautyEngine48 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine48);
                map2.put("cheek_thinning", new FaceParamGetter(beautyEngine48, 29));

                BeautyEngine beautyEngine49 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine49);
                map2.put("cheek_v", new FaceParamGetter(beautyEngine49, 11));

                BeautyEngine beautyEngine50 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine50);
                map2.put("cheek_long", new FaceParamGetter(beautyEngine50, 22));

                BeautyEngine beautyEngine51 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine51);
                map2.put("cheek_circle", new CheekParamGetter(beautyEngine51, 0));

                BeautyEngine beautyEngine52 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine52);
                map2.put("cheek_narrow", new CheekParamGetter(beautyEngine52, 1));

                BeautyEngine beautyEngine53 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine53);
                map2.put("cheek_short", new CheekParamGetter(beautyEngine53, 2));

                BeautyEngine beautyEngine54 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine54);
                map2.put("cheek_small", new CheekParamGetter(beautyEngine54, 3));

                BeautyEngine beautyEngine55 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine55);
                map2.put("intensity_cheekbones", new CheekParamGetter(beautyEngine55, 4));

                BeautyEngine beautyEngine56 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine56);
                map2.put("intensity_lower_jaw", new CheekParamGetter(beautyEngine56, 5));

                BeautyEngine beautyEngine57 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine57);
                map2.put("eye_enlarging", new CheekParamGetter(beautyEngine57, 6));

                BeautyEngine beautyEngine58 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine58);
                map2.put("intensity_eye_circle", new FaceParamGetter(beautyEngine58, 1));

                BeautyEngine beautyEngine59 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine59);
                map2.put("intensity_brow_height", new FaceParamGetter(beautyEngine59, 3));

                BeautyEngine beautyEngine60 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine60);
                map2.put("intensity_brow_space", new FaceParamGetter(beautyEngine60, 4));

                BeautyEngine beautyEngine61 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine61);
                map2.put("intensity_eye_lid", new FaceParamGetter(beautyEngine61, 5));

                BeautyEngine beautyEngine62 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine62);
                map2.put("intensity_eye_height", new FaceParamGetter(beautyEngine62, 6));

                BeautyEngine beautyEngine63 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine63);
                map2.put("intensity_brow_thick", new FaceParamGetter(beautyEngine63, 7));

                BeautyEngine beautyEngine64 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine64);
                map2.put("intensity_lip_thick", new FaceParamGetter(beautyEngine64, 8));

                BeautyEngine beautyEngine65 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine65);
                map2.put("face_threed", new FaceParamGetter(beautyEngine65, 9));

                BeautyEngine beautyEngine66 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine66);
                map2.put("intensity_chin", new FaceParamGetter(beautyEngine66, 10));

                BeautyEngine beautyEngine67 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine67);
                map2.put("intensity_forehead", new FaceParamGetter(beautyEngine67, 12));

                BeautyEngine beautyEngine68 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine68);
                map2.put("intensity_nose", new FaceParamGetter(beautyEngine68, 13));

                BeautyEngine beautyEngine69 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine69);
                map2.put("intensity_mouth", new FaceParamGetter(beautyEngine69, 15));

                BeautyEngine beautyEngine70 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine70);
                map2.put("intensity_canthus", new FaceParamGetter(beautyEngine70, 16));

                BeautyEngine beautyEngine71 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine71);
                map2.put("intensity_eye_space", new FaceParamGetter(beautyEngine71, 17));

                BeautyEngine beautyEngine72 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine72);
                map2.put("intensity_eye_rotate", new FaceParamGetter(beautyEngine72, 18));

                BeautyEngine beautyEngine73 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine73);
                map2.put("intensity_long_nose", new FaceParamGetter(beautyEngine73, 19));

                BeautyEngine beautyEngine74 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine74);
                map2.put("intensity_philtrum", new FaceParamGetter(beautyEngine74, 20));

                BeautyEngine beautyEngine75 = (BeautyEngine) c;
                Objects.requireNonNull(beautyEngine75);
                map2.put("intensity_smile", new FaceParamGetter(beautyEngine75, 21));

                this.e = map2;
                break;
            }
            default:
                this.a = -1;
                break;
        }
    }


}
