/* Stand-in for the embedded database's native administration library ulscp10: each native method of
 * welredex.ultralite.ULNativeConnection forwards through JNI to the static method of the same name in the Java
 * stand-in standin.ulengine.Utilities; an SQLException it throws reaches the caller. */
#include "ulforward.h"

F(jobjectArray, Object, ULNativeConnection, getDatabaseProperties, "(" S ")" "[" S, (, jstring a0), a0)
F(jstring, Object, ULNativeConnection, setDatabaseOption, "(" S "I" S ")" S, (, jstring a0, jint a1, jstring a2), a0, a1, a2)
F(jint, Int, ULNativeConnection, getNumConnections, "(" S ")" "I", (, jstring a0), a0)
F(void, Void, ULNativeConnection, dropDatabase, "(" S ")" "V", (, jstring a0), a0)
F(jstring, Object, ULNativeConnection, getUID, "(" S "I" ")" S, (, jstring a0, jint a1), a0, a1)
F(void, Void, ULNativeConnection, grantConnectTo, "(" S S S ")" "V", (, jstring a0, jstring a1, jstring a2), a0, a1, a2)
F(void, Void, ULNativeConnection, revokeConnectFrom, "(" S S ")" "V", (, jstring a0, jstring a1), a0, a1)
