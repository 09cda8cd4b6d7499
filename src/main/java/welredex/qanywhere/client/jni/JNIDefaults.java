package welredex.qanywhere.client.jni;

/**
 * Constants definition for the interface between Java and the native QAnywhere library.
 *
 */
public interface JNIDefaults
{
    /**
     * Name passed to System.loadLibrary by the classes that load the native library.
     */
    String LIBRARY_NAME = "qany10jni";

    long POLLING_INTERVAL     = 500; // polling interval, in ms

    /**
     * Initial chunk size for reading strings.
     */
    int STRING_CHUNK_SIZE       = 256;

    /**
     * The largest hint readString tries, used for its final attempt.
     */
    int MAX_READSTRING_SIZE     = Integer.MAX_VALUE;
} // interface JNIDefaults
