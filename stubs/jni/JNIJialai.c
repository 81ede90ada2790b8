/*
 * Stands in for the app's native library libJNIJialai.so (not in the tree), behind
 * com.dx.prilalia.jni.JniUtils: native_init(Context), getJniAesKey(String), getJniAesIV(String).
 * It holds the request key and IV of this build; ApiInterceptor kind 0 signs with the key
 * (HMAC-SHA256 over its UTF-8 bytes), encrypts with AES/CBC using the key's Base64-decoded
 * 16 bytes and the IV's 16 UTF-8 bytes. The backend stand-in (stubs/server) asks this same
 * library for them, so both ends share one key.
 */
#include <jni.h>
#include <string.h>

/* key set "1": Base64 of 16 bytes, and a 16-character IV */
static const char *KEY_1 = "cHJsLXN0YW5kaW4ta2V5MQ==";
static const char *IV_1 = "prl-standin-iv01";

static jobject app_context;

JNIEXPORT void JNICALL Java_com_dx_prilalia_jni_JniUtils_native_1init(JNIEnv *env, jclass cls, jobject ctx) {
    if (app_context != NULL) (*env)->DeleteGlobalRef(env, app_context);
    app_context = ctx == NULL ? NULL : (*env)->NewGlobalRef(env, ctx);
}

static const char *pick(JNIEnv *env, jstring which, const char *one) {
    const char *s;
    int match;
    if (which == NULL) return "";
    s = (*env)->GetStringUTFChars(env, which, NULL);
    match = s != NULL && strcmp(s, "1") == 0;
    if (s != NULL) (*env)->ReleaseStringUTFChars(env, which, s);
    return match ? one : "";
}

JNIEXPORT jstring JNICALL Java_com_dx_prilalia_jni_JniUtils_getJniAesKey(JNIEnv *env, jclass cls, jstring which) {
    return (*env)->NewStringUTF(env, pick(env, which, KEY_1));
}

JNIEXPORT jstring JNICALL Java_com_dx_prilalia_jni_JniUtils_getJniAesIV(JNIEnv *env, jclass cls, jstring which) {
    return (*env)->NewStringUTF(env, pick(env, which, IV_1));
}
