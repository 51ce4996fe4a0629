/* Stand-in for native-lib: gives the puzzle server and privacy addresses from the system
 * properties native.base.url and native.privacy.url, which default to this machine. */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
}

JNIEXPORT jstring JNICALL
Java_crazy_twopicsonewordguess_pictwoword_game_studios_SplashMainActivity_stringBase(JNIEnv *env, jclass clazz) {
    return setting(env, "native.base.url", "http://127.0.0.1:8080/");
}

JNIEXPORT jstring JNICALL
Java_crazy_twopicsonewordguess_pictwoword_game_studios_SplashMainActivity_stringCrazyPrivacy(JNIEnv *env, jclass clazz) {
    return setting(env, "native.privacy.url", "http://127.0.0.1:8080/privacy.html");
}
