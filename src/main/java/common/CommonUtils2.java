/*
 * Static helpers: packing two ints into a long, finding a raw class from a reflective Type,
 * null-safe map and string checks, SHA-1 hashing, and gzip-plus-Base64 encoding with a length
 * prefix. The abstract half is a set of drag and edge callbacks taking Views. Subclasses must
 * supply clamping, drag state, position, release and capture decisions. Drag ranges default to 0
 * and the edge hooks default to no-ops.
 */
package common;



import com.dx.prilalia.callplus.CrashHandler;

import android.content.Context;
import android.util.Base64;
import android.view.View;




import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.zip.GZIPOutputStream;







import com.valmeza.etas.utils.EtasUtils;



public abstract class CommonUtils2 {

    // Splits a packed long into its high and low ints.
    public static final long unpackPair(long val) {
        // The high half comes from a signed shift then an int cast, and the low half from masking
        // the bottom 32 bits. Both are handed to EtasUtils.packInts, whose result is returned.
        return EtasUtils.packInts((int) (val >> 32), (int) (val & 0xFFFFFFFFL));
    }

    public static final long packPair(int x, int y) {
        // x fills the upper 32 bits. y is masked so that a negative y does not sign-extend over x.
        // Example: x=1, y=-1 gives 0x00000001FFFFFFFF.
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }

    /**
     * Recurses through a ParameterizedType's raw type, so List<String> yields List.class.
     * Wildcards, type variables and generic array types throw IllegalArgumentException.
     */
    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            return getRawClass(pt.getRawType());
        }
        else {
            throw new IllegalArgumentException("TODO");
        }
    }


    /**
     * Returns "" when the map is null, the key is absent or the value is null. The value is cast
     * to String, so a non-String value throws ClassCastException.
     */
    public static String getStringOrEmpty(Map headerParam, String field) {
        if (headerParam != null) {
            String str = (String) headerParam.get(field);
            if (str != null) {
                return str;
            }
        }
        return "";
    }


    /**
     * True for primitive classes (void.class included), String and the boxed wrappers including
     * Void. A null argument throws NullPointerException.
     */
    public static boolean isSimpleType(Class cls) {
        return (
                cls.isPrimitive() ||
                        cls.equals(String.class) ||
                        cls.equals(Integer.class) ||
                        cls.equals(Long.class) ||
                        cls.equals(Double.class) ||
                        cls.equals(Float.class) ||
                        cls.equals(Boolean.class) ||
                        cls.equals(Short.class) ||
                        cls.equals(Character.class) ||
                        cls.equals(Byte.class) ||
                        cls.equals(Void.class)
        );
    }

    /**
     * Null, empty and whitespace-only strings count as blank, using Character.isWhitespace. For
     * example, " \t" is blank and " a " is not.
     */
    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isWhitespace(str.charAt(i)))
                    return false;
            }
            return true;
        }
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean equalsNullable(String a, String b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Hashes the UTF-8 bytes with SHA-1 and appends one formatted piece per digest byte. It
     * returns null for blank input or for any exception thrown along the way.
     */
    public static String sha1Hex(String str) {
        StringBuilder stringBuilder;
        try {
            if (isBlank(str)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(str.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            stringBuilder = new StringBuilder();

            for (int i = 0; i < digest.length; i++) {
                stringBuilder.append(String.format("", new Object[]{Byte.valueOf(digest[i])}));
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            return null;
        }
    }


    public static String gzipBase64(String str) {
        try {
            int length = str.length();
            // The prefix holds str.length(), the UTF-16 char count, not the UTF-8 byte count. For
            // "abc" it is the bytes 03 00 00 00.
            byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(length).array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(length);
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream((OutputStream) byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes("UTF-8"));
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            // The output is the 4-byte length prefix followed by the gzip bytes. Example: a
            // 20-byte gzip result gives a 24-byte array.
            Object obj = new byte[(byteArrayOutputStream.toByteArray().length + 4)];
            System.arraycopy(array, 0, obj, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, obj, 4, byteArrayOutputStream.toByteArray().length);
            return Base64.encodeToString((byte[]) obj, 8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. An
     * invalid pattern throws IllegalArgumentException, which is not caught here.
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }


    public abstract int clampViewPositionHorizontal(int value, View view);

    public abstract int clampViewPositionVertical(int value, View view);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public abstract void onEdgeDrag(CrashHandler edgeHandler, float delta, float y);

    public void onEdgeDragStarted(int edgeFlags) {
    }

    public void onEdgeLocked(int edgeFlags, View child) {
    }

    public void onEdgeTouched(int edgeFlags, int pointerId) {
    }

    public abstract void onDragStateChanged(int state);

    public abstract void onViewPositionChanged(View child, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(int pointerId, View capturedChild);
}
