/* Stand-in for the native stream library mljstrm10 of welredex.ml.syncstrm2: every native method of
   JNIStreamFactoryImpl and JNIStreamImpl forwards to the Java class standin.mljstrm.TcpStream, which
   does the work over plain TCP sockets. JNIStreamImpl.streamPtr holds a global reference to its
   TcpStream (0 once destroyed). */
#include <jni.h>
#include <stdint.h>

enum { OPEN, CLOSE, WRITE, WRITE_IMMEDIATE, READ, READ_IMMEDIATE, FLUSH, SET_CALLBACK, SET_OPTION };

static jclass tcpClass, implClass;
static jmethodID mCreate, mTls, mCall, mImplInit;
static jfieldID fStreamPtr;

static void initIDs(JNIEnv *env)
{
    jclass c, i;
    if (tcpClass != NULL) return;
    c = (*env)->FindClass(env, "standin/mljstrm/TcpStream");
    if (c == NULL) return;
    i = (*env)->FindClass(env, "welredex/ml/syncstrm2/JNIStreamImpl");
    if (i == NULL) return;
    mCreate = (*env)->GetStaticMethodID(env, c, "create",
        "(Ljava/lang/String;Ljava/lang/String;)Lstandin/mljstrm/TcpStream;");
    mTls = (*env)->GetStaticMethodID(env, c, "isTlsAvailable", "()Z");
    mCall = (*env)->GetStaticMethodID(env, c, "call",
        "(Lstandin/mljstrm/TcpStream;I[BILwelredex/ml/syncstrm2/JNIStreamCallback;)I");
    mImplInit = (*env)->GetMethodID(env, i, "<init>", "()V");
    fStreamPtr = (*env)->GetFieldID(env, i, "streamPtr", "J");
    implClass = (*env)->NewGlobalRef(env, i);
    tcpClass = (*env)->NewGlobalRef(env, c);
}

static jobject tcpOf(JNIEnv *env, jobject impl)
{
    return (jobject) (intptr_t) (*env)->GetLongField(env, impl, fStreamPtr);
}

static jint call(JNIEnv *env, jobject impl, jint op, jbyteArray buf, jint option, jobject callback)
{
    return (*env)->CallStaticIntMethod(env, tcpClass, mCall, tcpOf(env, impl), op, buf, option, callback);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamFactoryImpl_initIDs(JNIEnv *env, jclass cls)
{
    initIDs(env);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_initIDs(JNIEnv *env, jclass cls)
{
    initIDs(env);
}

JNIEXPORT jboolean JNICALL Java_welredex_ml_syncstrm2_JNIStreamFactoryImpl_nativeIsTlsRsaFipsAvailable(
    JNIEnv *env, jobject self)
{
    return (*env)->CallStaticBooleanMethod(env, tcpClass, mTls);
}

JNIEXPORT jboolean JNICALL Java_welredex_ml_syncstrm2_JNIStreamFactoryImpl_nativeIsTlsEccAvailable(
    JNIEnv *env, jobject self)
{
    return (*env)->CallStaticBooleanMethod(env, tcpClass, mTls);
}

JNIEXPORT jobject JNICALL Java_welredex_ml_syncstrm2_JNIStreamFactoryImpl_nativeCreateStream(
    JNIEnv *env, jobject self, jstring type, jstring options)
{
    jobject impl, tcp = (*env)->CallStaticObjectMethod(env, tcpClass, mCreate, type, options);
    if (tcp == NULL) return NULL;
    impl = (*env)->NewObject(env, implClass, mImplInit);
    if (impl == NULL) return NULL;
    (*env)->SetLongField(env, impl, fStreamPtr, (jlong) (intptr_t) (*env)->NewGlobalRef(env, tcp));
    return impl;
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamFactoryImpl_nativeDestroyStream(
    JNIEnv *env, jobject self, jobject impl)
{
    jobject tcp;
    if (impl == NULL || (tcp = tcpOf(env, impl)) == NULL) return;
    call(env, impl, CLOSE, NULL, 0, NULL);
    (*env)->ExceptionClear(env); /* already closed */
    (*env)->SetLongField(env, impl, fStreamPtr, 0);
    (*env)->DeleteGlobalRef(env, tcp);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_openConnection(JNIEnv *env, jobject self)
{
    call(env, self, OPEN, NULL, 0, NULL);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_closeConnection(JNIEnv *env, jobject self)
{
    call(env, self, CLOSE, NULL, 0, NULL);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_write(JNIEnv *env, jobject self, jbyteArray buf)
{
    call(env, self, WRITE, buf, 0, NULL);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_writeImmediate(
    JNIEnv *env, jobject self, jbyteArray buf)
{
    call(env, self, WRITE_IMMEDIATE, buf, 0, NULL);
}

JNIEXPORT jint JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_read(JNIEnv *env, jobject self, jbyteArray buf)
{
    return call(env, self, READ, buf, 0, NULL);
}

JNIEXPORT jint JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_readImmediate(
    JNIEnv *env, jobject self, jbyteArray buf)
{
    return call(env, self, READ_IMMEDIATE, buf, 0, NULL);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_flush(JNIEnv *env, jobject self)
{
    call(env, self, FLUSH, NULL, 0, NULL);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_setCallbackHandler(
    JNIEnv *env, jobject self, jobject callback)
{
    call(env, self, SET_CALLBACK, NULL, 0, callback);
}

JNIEXPORT void JNICALL Java_welredex_ml_syncstrm2_JNIStreamImpl_setOption(
    JNIEnv *env, jobject self, jint option, jbyteArray value)
{
    call(env, self, SET_OPTION, value, option, NULL);
}
