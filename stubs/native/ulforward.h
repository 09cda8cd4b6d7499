/* Part of the native stand-ins of the embedded database's utility libraries (ulhltool10, ulscp10): the macro
 * by which each of their native methods forwards through JNI to the static method of the same name in the Java
 * stand-in standin.ulengine.Utilities. */
#include <jni.h>

#define O "Ljava/lang/Object;"
#define S "Ljava/lang/String;"
#define UNP(...) __VA_ARGS__
/* R: C return type, T: Call<T>Method, J: class of the native, N: method, G: signature, P: (C parameters after the
 * class), then the arguments */
#define F(R, T, J, N, G, P, ...) \
  JNIEXPORT R JNICALL Java_welredex_ultralite_##J##_##N(JNIEnv *e, jclass k UNP P) { \
    static jclass c; static jmethodID m; \
    if (!m) { \
      if (!c) c = (*e)->NewGlobalRef(e, (*e)->FindClass(e, "standin/ulengine/Utilities")); \
      if (!c || !(m = (*e)->GetStaticMethodID(e, c, #N, G))) return (R)0; \
    } \
    return (*e)->CallStatic##T##Method(e, c, m, ##__VA_ARGS__); }
