/*
 * Stand-in for libnative-keygen, the native key source of com.vallazo.nativencrkeyption.KeyGenerator
 * (the real library can't be had). generate() returns the calling app's key: 32 random bytes made
 * on first use and kept in the app's own files directory (Context.getFilesDir()/native-keygen.key),
 * so the same app gets the same key across runs; generateNew() replaces it with a new one.
 * getError() is 0 on success and 1 (a native failure) when the key can't be read or written;
 * getErrorString() tells why.
 * The real library's own device checks (integrity, package, debugger, emulator, root, tamper:
 * error codes 8-15) are not rebuilt here.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define KEY_SIZE 32

static int error_code = 0;
static char error_text[256] = "";

static void fail(const char *what, const char *path) {
    error_code = 1;
    snprintf(error_text, sizeof error_text, "%s: %s", what, path);
}

/* <filesDir>/native-keygen.key of the given Context, or 0 on failure. */
static int key_path(JNIEnv *env, jobject context, char *out, size_t size) {
    jclass context_class = (*env)->GetObjectClass(env, context);
    jmethodID get_files_dir = (*env)->GetMethodID(env, context_class, "getFilesDir", "()Ljava/io/File;");
    jobject dir = get_files_dir ? (*env)->CallObjectMethod(env, context, get_files_dir) : NULL;
    if (dir == NULL || (*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        fail("no files directory", "Context.getFilesDir()");
        return 0;
    }
    jclass file_class = (*env)->GetObjectClass(env, dir);
    jmethodID get_path = (*env)->GetMethodID(env, file_class, "getAbsolutePath", "()Ljava/lang/String;");
    jstring path = (jstring) (*env)->CallObjectMethod(env, dir, get_path);
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    snprintf(out, size, "%s/native-keygen.key", chars);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    return 1;
}

static int new_key(const char *path, unsigned char *key) {
    FILE *random = fopen("/dev/urandom", "rb");
    size_t got = random ? fread(key, 1, KEY_SIZE, random) : 0;
    if (random) fclose(random);
    if (got != KEY_SIZE) {
        fail("no random source", "/dev/urandom");
        return 0;
    }
    FILE *file = fopen(path, "wb");
    size_t put = file ? fwrite(key, 1, KEY_SIZE, file) : 0;
    if (file && fclose(file) != 0) put = 0;
    if (put != KEY_SIZE) {
        fail("can't write the key", path);
        return 0;
    }
    return 1;
}

static jbyteArray key_for(JNIEnv *env, jobject context, int renew) {
    char path[4096];
    unsigned char key[KEY_SIZE];
    error_code = 0;
    error_text[0] = '\0';
    if (!key_path(env, context, path, sizeof path)) return NULL;
    int have = 0;
    if (!renew) {
        FILE *file = fopen(path, "rb");
        if (file) {
            have = fread(key, 1, KEY_SIZE, file) == KEY_SIZE;
            fclose(file);
        }
    }
    if (!have && !new_key(path, key)) return NULL;
    jbyteArray result = (*env)->NewByteArray(env, KEY_SIZE);
    (*env)->SetByteArrayRegion(env, result, 0, KEY_SIZE, (const jbyte *) key);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_vallazo_nativencrkeyption_KeyGenerator_generate(JNIEnv *env, jobject self, jobject context) {
    return key_for(env, context, 0);
}

JNIEXPORT jbyteArray JNICALL
Java_com_vallazo_nativencrkeyption_KeyGenerator_generateNew(JNIEnv *env, jobject self, jobject context) {
    return key_for(env, context, 1);
}

JNIEXPORT jint JNICALL
Java_com_vallazo_nativencrkeyption_KeyGenerator_getError(JNIEnv *env, jobject self) {
    return error_code;
}

JNIEXPORT jstring JNICALL
Java_com_vallazo_nativencrkeyption_KeyGenerator_getErrorString(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, error_text);
}
