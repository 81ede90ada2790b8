/*
 * Static lookups and small string helpers with no state; the class is abstract and serves only to
 * group them. Most methods are switch tables from small ints to codes or names. Those whose
 * default throws reject unlisted input, while toPayStatusIndex, toIndexFromOffset, modeName and
 * jsonTokenName fall back to 2, 10 or the text "null". toPayStatusIndex and indexToPayCode
 * round-trip for seven receipt codes, and payMessage gives the text for indices 1 to 8. Index 5
 * maps to code 6007, but toPayStatusIndex sends 6007 to 2, so it never returns 5.
 */
package app.util4;

import android.util.Log;


import java.util.ArrayList;


/**
 * 映射：源-目标
 */
public abstract class Mappings {

    //支付回执码-支付结果索引
    public static int toPayStatusIndex(int status) {
        // Unlisted codes, 6007 among them, give 2, the same index as 4000.
        switch (status) {
            case 9000:
                //处理成功
                return 1;
            case 4000:
                //系统繁忙
                return 2;
            case 6001:
                //用户取消
                return 3;
            case 6002:
                //网络连接异常
                return 4;
            case 4001:
                //参数错误
                return 6;
            case 5000:
                //重复请求
                return 7;
            case 8000:
                //支付结果确认中
                return 8;

        }
        return 2;//系统繁忙

    }

    //偏移值对应的索引
    public static int toIndexFromOffset(int offset) {
        int result;
        // Listed offsets are multiples of 8 from -16 to 48, and the index is offset/8 + 3 (for
        // example 16 gives 5); any other offset, such as 4 or 56, gives 10.
        switch (offset) {
            case -16:
                result = 1;
                break;
            case -8:
                result = 2;
                break;
            case 0:
                result = 3;
                break;
            case 8:
                result = 4;
                break;
            case 16:
                result = 5;
                break;
            case 24:
                result = 6;
                break;
            case 32:
                result = 7;
                break;
            case 40:
                result = 8;
                break;
            case 48:
                result = 9;
                break;
            default:
                result = 10;
        }
        return result;
    }

    //支付结果索引-支付回执码
    public static int indexToPayCode(int index) {
        // Inverse of toPayStatusIndex for its seven codes, plus index 5 giving 6007; any other
        // index makes the method throw.
        switch (index) {
            case 1:
                return 9000;
            case 2:
                return 4000;
            case 3:
                return 6001;
            case 4:
                return 6002;
            case 5:
                return 6007;
            case 6:
                return 4001;
            case 7:
                return 5000;
            case 8:
                return 8000;
            default:
                throw null;
        }
    }

    //网络类型名称
    public static String networkTypeName(int netType) {
        // Cases 5 to 7 share one name and cases 8 to 9 share another; values outside 1 to 16 make
        // the method throw.
        switch (netType) {
            case 1:
                return "WIFI";
            case 2:
                return "unicom2G";
            case 3:
                return "mobile2G";
            case 4:
                return "telecom2G";
            case 5:
            case 6:
            case 7:
                return "telecom3G";
            case 8:
            case 9:
                return "unicom3G";
            case 10:
                return "LTE";
            case 11:
                return "IDEN";
            case 12:
                return "HSUPA";
            case 13:
                return "HSPA";
            case 14:
                return "HSPAP";
            case 15:
                return "5G";
            case 16:
                return "none";
            default:
                throw null;
        }
    }

    //支付结果索引对应的提示
    public static String payMessage(int index) {
        // Texts for indices 1 to 8 in the same order as indexToPayCode; any other index makes the
        // method throw.
        switch (index) {
            case 1:
                return "处理成功";
            case 2:
                return "系统繁忙，请稍后再试";
            case 3:
                return "用户取消";
            case 4:
                return "网络连接异常";
            case 5:
                return "支付未完成";
            case 6:
                return "参数错误";
            case 7:
                return "重复请求";
            case 8:
                return "支付结果确认中";
            default:
                throw null;
        }
    }

    //索引对应的位标志
    public static int toBitFlag(int index) {
        // Indices 1 to 5 give 1 << (index - 1), for example 4 gives 8; 6 and 7 give the two top
        // bits, and 0x80000000 is negative as an int; other indices make the method throw.
        switch (index) {
            case 1:
                return 1;
            case 2:
                return 0x2;
            case 3:
                return 0x4;
            case 4:
                return 0x8;
            case 5:
                return 0x10;
            case 6:
                return 0x80000000;
            case 7:
                return 0x40000000;
            default:
                throw null;
        }
    }

    //计算 (constTerm - coefficient * varPart) / divisor
    public static float solveForX(float coefficient, float varPart, float constTerm, float divisor) {
        // Solves divisor*x + coefficient*varPart = constTerm for x, e.g. (10 - 2*3) / 2 = 2; a
        // zero divisor gives an infinite or NaN result under float rules.
        return (constTerm - coefficient * varPart) / divisor;
    }

    //生成hashcode
    public static int combineHash(int next, int hash, String call) {
        // Example: hash 31, call "a" (hashCode 97) and next 3 give 31 * 100 = 3100; the product
        // wraps on int overflow, and a hash of 0 always yields 0.
        return hash * (call.hashCode() + next);
    }

    /**
     * 获取倒数第level个元素
     */
    public static Object getFromEnd(ArrayList list, int level) {
        // Level 1 returns the last element; a level of 0 or above the size throws
        // IndexOutOfBoundsException from ArrayList.get.
        return list.get(list.size() - level);
    }

    //字符串拼接
    public static String concatTwo(String prefix, String suffix) {
        // A null prefix makes the StringBuilder constructor throw, while a null suffix is appended
        // as the text "null"; the same holds for the other concat helpers.
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    //拼接列表
    public static String concatList(String prefix, ArrayList list) {
        // The list is appended through its toString, e.g. "[a, b]".
        return new StringBuilder(prefix).append(list).toString();
    }

    /**
     * The appends change the caller's builder, and the returned text includes everything it
     * already held.
     */
    public static String appendBoth(StringBuilder prefix, String separator, String suffix) {
        prefix.append(separator);
        prefix.append(suffix);
        return prefix.toString();
    }

    public static void logError(String prefix, String suffix, String tag) {
        // Logs prefix followed by suffix at error level under the tag passed last.
        Log.e(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    //对齐方式名称
    public static String alignmentName(int alignment) {
        // Names for values 1 to 9; any other value makes the method throw.
        switch (alignment) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Unlisted modes return the four-letter text "null", not a null reference.
     */
    public static String modeName(int mode) {
        if (mode == 1) {
            return "MODE1";
        } else if (mode == 2) {
            return "MODE2";
        } else if (mode == 3) {
            return "MODE3";
        }
        return "null";
    }

    public static String jsonTokenName(int peekedToken) {
        // Names for tokens 1 to 10; unlisted tokens return the text "null" instead of throwing.
        switch (peekedToken) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /** Appends a and b to the builder and returns its whole text. */
    public static String appendAll(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
