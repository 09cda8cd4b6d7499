/* Stand-in for the embedded database's native utility library ulhltool10: each native method of
 * welredex.ultralite.ULNativeSupport forwards through JNI to the static method of the same name in the Java
 * stand-in standin.ulengine.Utilities, which does the work. */
#include "ulforward.h"

F(void, Void, ULNativeSupport, initUtils, "(" S ")" "V", (, jstring a0), a0)
F(jlong, Long, ULNativeSupport, getUtilKey, "(" "Z" ")" "J", (, jboolean a0), a0)
F(void, Void, ULNativeSupport, cancelUtil, "(" "J" ")" "V", (, jlong a0), a0)
F(jboolean, Boolean, ULNativeSupport, createDatabase, "(" "J" O S S S "Z" "J" S S S S S S S S S S S "I" ")" "Z", (, jlong a0, jobject a1, jstring a2, jstring a3, jstring a4, jboolean a5, jlong a6, jstring a7, jstring a8, jstring a9, jstring a10, jstring a11, jstring a12, jstring a13, jstring a14, jstring a15, jstring a16, jstring a17, jint a18), a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18)
F(jboolean, Boolean, ULNativeSupport, loadDatabase, "(" "J" O S S S S "I" "Z" "Z" "J" S S S ")" "Z", (, jlong a0, jobject a1, jstring a2, jstring a3, jstring a4, jstring a5, jint a6, jboolean a7, jboolean a8, jlong a9, jstring a10, jstring a11, jstring a12), a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12)
F(jboolean, Boolean, ULNativeSupport, syncDatabase, "(" "J" O S "I" S S S S S S S S S S S S ")" "Z", (, jlong a0, jobject a1, jstring a2, jint a3, jstring a4, jstring a5, jstring a6, jstring a7, jstring a8, jstring a9, jstring a10, jstring a11, jstring a12, jstring a13, jstring a14, jstring a15), a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15)
F(jboolean, Boolean, ULNativeSupport, extractDatabase, "(" "J" O S S S S S S S S S ")" "Z", (, jlong a0, jobject a1, jstring a2, jstring a3, jstring a4, jstring a5, jstring a6, jstring a7, jstring a8, jstring a9, jstring a10), a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10)
F(jboolean, Boolean, ULNativeSupport, unloadLegacyDatabase, "(" "J" O S S ")" "Z", (, jlong a0, jobject a1, jstring a2, jstring a3), a0, a1, a2, a3)
F(jboolean, Boolean, ULNativeSupport, unloadDatabase, "(" "J" O "I" S S "I" S "Z" S ")" "Z", (, jlong a0, jobject a1, jint a2, jstring a3, jstring a4, jint a5, jstring a6, jboolean a7, jstring a8), a0, a1, a2, a3, a4, a5, a6, a7, a8)
