/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library does not load on the JVM.
 * Keeps each MMKV instance's values in memory and writes them to a file under the app's files
 * folder (files/mmkv/<id>), so what the app wrote is read back after a restart of the app.
 * Only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each id's values in a map in memory, with one cached instance per id, and on every encode
 * rewrites that id's whole file under the folder set by initialize, first to a .tmp file and then
 * by a rename. Real MMKV memory-maps its file and appends each change, so here every write costs a
 * full rewrite of the file. As in MMKV, initialize must be called before mmkvWithID, which
 * otherwise throws IllegalStateException.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final byte T_BOOL = 0, T_INT = 1, T_LONG = 2, T_FLOAT = 3, T_DOUBLE = 4,
            T_STRING = 5, T_STRING_SET = 6, T_BYTES = 7;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(String mmapID, File file) {
        this.mmapID = mmapID;
        this.file = file;
        load();
    }

    /** Sets the folder under the app's files folder and forgets the instances of an earlier start. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir.getAbsolutePath();
            instances.clear();
        }
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public String mmapID() {
        return mmapID;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        // Each value keeps the type it was encoded with, so a getter for an unrelated type returns
        // the default: a String read by decodeInt gives defaultValue. The number getters accept
        // any Number, so encode(k, 5L) followed by decodeInt(k) gives 5. Real MMKV stores untyped
        // bytes and decodes them as the getter asks.
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    /** MMKV also serves as SharedPreferences; this is its getBoolean. */
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : null;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes;
        synchronized (this) {
            Object v = values.get(key);
            if (!(v instanceof byte[]) || tClass == null) {
                return defaultValue;
            }
            bytes = (byte[]) v;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readString(in);
                byte type = in.readByte();
                Object v;
                switch (type) {
                    case T_BOOL: v = in.readBoolean(); break;
                    case T_INT: v = in.readInt(); break;
                    case T_LONG: v = in.readLong(); break;
                    case T_FLOAT: v = in.readFloat(); break;
                    case T_DOUBLE: v = in.readDouble(); break;
                    case T_STRING: v = readString(in); break;
                    case T_STRING_SET: {
                        int n = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < n; j++) {
                            set.add(readString(in));
                        }
                        v = set;
                        break;
                    }
                    default: {
                        byte[] b = new byte[in.readInt()];
                        in.readFully(b);
                        v = b;
                    }
                }
                values.put(key, v);
            }
        } catch (IOException e) {
            // a file cut short keeps what was read before the cut
        }
    }

    @SuppressWarnings("unchecked")
    private boolean save() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(buf)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeString(out, e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    out.writeByte(T_BOOL); out.writeBoolean((Boolean) v);
                } else if (v instanceof Integer) {
                    out.writeByte(T_INT); out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(T_LONG); out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeByte(T_FLOAT); out.writeFloat((Float) v);
                } else if (v instanceof Double) {
                    out.writeByte(T_DOUBLE); out.writeDouble((Double) v);
                } else if (v instanceof String) {
                    out.writeByte(T_STRING); writeString(out, (String) v);
                } else if (v instanceof Set) {
                    Set<String> set = (Set<String>) v;
                    out.writeByte(T_STRING_SET); out.writeInt(set.size());
                    for (String s : set) {
                        writeString(out, s);
                    }
                } else {
                    byte[] b = (byte[]) v;
                    out.writeByte(T_BYTES); out.writeInt(b.length); out.write(b);
                }
            }
        } catch (IOException e) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            buf.writeTo(fos);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
