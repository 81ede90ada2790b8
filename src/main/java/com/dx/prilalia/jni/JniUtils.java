/*
 * Declares three static native methods and a static instance field. One native method takes a
 * Context, and the other two map a String to a String.
 */
package com.dx.prilalia.jni;

import android.content.Context;

public class JniUtils {
    public static JniUtils instance;

    public static native void native_init(Context appContext);

    public static native String getJniAesKey(String str);

    public static native String getJniAesIV(String str);
}
