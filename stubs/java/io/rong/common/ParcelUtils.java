// Stand-in for RongCloud's io.rong.common.ParcelUtils (not served here): null-safe Parcel helpers.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParcelUtils {
    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(NON_SEPARATOR);
        } else {
            out.writeInt(EXIST_SEPARATOR);
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        if (value == null) {
            out.writeInt(NON_SEPARATOR);
        } else {
            out.writeInt(EXIST_SEPARATOR);
            out.writeLong(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(NON_SEPARATOR);
        } else {
            out.writeInt(EXIST_SEPARATOR);
            out.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(NON_SEPARATOR);
        } else {
            out.writeInt(EXIST_SEPARATOR);
            out.writeParcelable(value, 0);
        }
    }

    public static void writeToParcel(Parcel out, Map<String, String> value) {
        if (value == null) {
            out.writeInt(NON_SEPARATOR);
        } else {
            out.writeInt(EXIST_SEPARATOR);
            out.writeMap(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readString() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readLong() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readInt() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST_SEPARATOR ? in.readParcelable(cls.getClassLoader()) : null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> readMapFromParcel(Parcel in) {
        if (in.readInt() != EXIST_SEPARATOR) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        in.readMap(map, ParcelUtils.class.getClassLoader());
        return map;
    }

    public static <T extends Parcelable> void writeListToParcel(Parcel out, List<T> list) {
        if (list == null) {
            out.writeInt(NON_SEPARATOR);
        } else {
            out.writeInt(EXIST_SEPARATOR);
            out.writeList(list);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST_SEPARATOR) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        in.readList(list, cls.getClassLoader());
        return list;
    }
}
