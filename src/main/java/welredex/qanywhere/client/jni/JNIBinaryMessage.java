package welredex.qanywhere.client.jni;

import welredex.qanywhere.client.QABinaryMessage;
import welredex.qanywhere.client.QAException;

/**
 * The JNIBinaryMessage class provides the mechanisms to read and write data to and
 * from a message
 *
 *
 */
public class JNIBinaryMessage
    extends JNIMessage
    implements  QABinaryMessage
{
    /**
     *     Loads the native library
     */
    static {
        // Every native method in this class needs the library. It is loaded once, when the class
        // is initialized and before any instance can exist.
        System.loadLibrary(LIBRARY_NAME);
    }

        /**
     *     Retrieve the length of the body in bytes
     *
     * @return  the message body length in bytes
     */
    public native long getBodyLength()
        throws QAException;

    /**
     *     Read bytes into the passed buffer
     */
    public int readBinary(byte[] donnees)
        throws QAException {
        // Reads up to the whole buffer. A null buffer throws NullPointerException before any
        // native call.
        return readBinary(donnees, donnees.length);
    }

    /**
     *     Retrieve bytes in buffer
     */
    public native int readBinary(byte[] donnees, int longueur)
        throws QAException;

    /**
     *     Retrieve an boolean value from buffer
     */
    public native boolean readBoolean()
        throws QAException;

    /**
     *     Retrieve a byte value from the buffer
     */
    public native byte readByte()
        throws QAException;

    /**
     *     Retrieve a char value from the buffer
     */
    public native char readChar()
        throws QAException;

    /**
     *     Retrieve a double value from the buffer
     */
    public native double readDouble()
        throws QAException;

    /**
     *     Retrieve a float value from the buffer
     */
    public native float readFloat()
        throws QAException;

    /**
     *     Retrieve an integer value from the buffer
     */
    public native int readInt()
        throws QAException;

    /**
     *     Retrieve a long value from the buffer
     */
    public native long readLong()
        throws QAException;

    /**
     *     Retrieve a short value from the buffer
     */
    public native short readShort()
        throws QAException;

    /**
     *     Retrieve a UTF string value from the buffer
     */
    public String readString()
        throws QAException {
        // Stays null until a native read returns a string.
        String chaine = null;

        // double the size hint until the native read succeeds
        for (int sizeHint = STRING_CHUNK_SIZE;
         chaine == null && sizeHint > 0 && sizeHint < MAX_READSTRING_SIZE; sizeHint *= 2) {
            // A null result means another attempt with twice the hint, so the hints run 256, 512,
            // 1024, and so on.
            chaine = readString(sizeHint);
        }

        // Last attempt at the largest size. If this also returns null, the null is returned to the
        // caller.
        if (chaine == null) {
            // try to use the maximum size for reading 
            chaine = readString(MAX_READSTRING_SIZE);
        }
        return chaine;
    }   

    /**
     * Private: callers use readString(), which chooses the size hints.
     */
    private native String readString(int maxSize)
        throws QAException;

    /**
     *     Reset the message buffer to the beginning
     */
    public native void reset()
        throws QAException;

    /**
     *     Write a byte array
     */
    public void writeBinary(byte[] donnees)
        throws QAException  {
        // Writes the whole array from offset 0. A null array throws NullPointerException before
        // any native call.
        writeBinary(donnees, 0, donnees.length);
    }

    /**
     *     Write a byte array of the specified length
     */
    public void writeBinary(byte[] donnees, int longueur)
        throws QAException {
        // The offset is fixed at 0. The length is not checked against the array here; the native
        // call receives it as given.
        writeBinary(donnees, 0, longueur);
    }

    /**
     *     Write a byte array of a specified length from the given offset
     */
    public native void writeBinary(byte[] donnees, int depart, int longueur)
        throws QAException;

    /**
     *     Write a boolean value
     */
    public native void writeBoolean(boolean valeur)
        throws QAException;

    /**
     *     Write a byte value
     */
    public native void writeByte(byte valeur)
        throws QAException;

    /**
     *     Write a character value
     */
    public native void writeChar(char valeur)
        throws QAException;

    /**
     *     Write a double value
     */
    public native void writeDouble(double valeur)
        throws QAException;

    /**
     *     Write a float value
     */
    public native void writeFloat(float valeur)
        throws QAException;

    /**
     *     Write an integer value
     */
    public native void writeInt(int valeur)
        throws QAException;

    /**
     *     Write a long value
     */
    public native void writeLong(long valeur)
        throws QAException;

    /**
     *     Write a short value
     */
    public native void writeShort(short valeur)
        throws QAException;

    /**
     *     Write a UTF string value
     */
    public native void writeString(String donnees)
        throws QAException;

    // Constructor only available within this package

    /**
     *     Package-private constructor for the message class.
     */
    JNIBinaryMessage(long messageHandle, JNIManagerBase manager)
        throws QAException
    {
        // The message handle and the owning manager are kept by JNIMessage.
        super(messageHandle, manager);
    }

} // class JNIBinaryMessage
