/*
 * Stand-in for the sync server's own natives of welredex.ml.notifier.ListenerContext (the real host
 * registers them in its process; the stand-in host loads this library). Each forwards to the host's
 * Java API, the MLServerContext that the context's ListenerContextManager holds.
 */
#include <jni.h>

static jobject serverContext(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jobject manager = (*env)->GetObjectField(env, self, (*env)->GetFieldID(env, cls, "_manager",
        "Lwelredex/ml/notifier/ListenerContextManager;"));
    jmethodID get = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, manager), "getServerContext",
        "()Lwelredex/ml/script/MLServerContext;");
    return (*env)->CallObjectMethod(env, manager, get);
}

JNIEXPORT jboolean JNICALL Java_welredex_ml_notifier_ListenerContext_replyNotify(JNIEnv *env, jobject self,
    jlong client, jint commandHandle, jbyteArray command, jint len)
{
    jobject sc = serverContext(env, self);
    jmethodID reply = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sc), "replyNotify", "(JIZ[BI)Z");
    return (*env)->CallBooleanMethod(env, sc, reply, client, commandHandle, JNI_TRUE, command, len);
}

JNIEXPORT void JNICALL Java_welredex_ml_notifier_ListenerContext_close(JNIEnv *env, jobject self, jlong client)
{
    jobject sc = serverContext(env, self);
    jmethodID close = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sc), "closeUserClient", "(J)V");
    (*env)->CallVoidMethod(env, sc, close, client);
}
