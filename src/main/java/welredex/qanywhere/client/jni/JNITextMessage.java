/*
 * Text message whose content lives in a native library: reading, streaming and setting text are
 * native methods acting on the message handle given to the constructor. The one- and two-argument
 * writeText overloads only forward to the three-argument native writeText with offset 0.
 */
package welredex.qanywhere.client.jni;

import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QATextMessage;

public class JNITextMessage extends JNIMessage
                            implements QATextMessage
{
    static {
        System.loadLibrary( "qany10jni" );
    }

    // ------------------------------------------------
    // Public interface methods
    // ------------------------------------------------

    public native String getText() throws QAException;

    public native long getTextLength() throws QAException;

    public native String readText( int length ) throws QAException;

    public native void writeText( String text, int offset, int length ) throws QAException;

    public native void reset() throws QAException;

    public native void setText( String text ) throws QAException;

    // ------------------------------------------------
    // Public (convenience) methods
    // ------------------------------------------------

    public void writeText( String text ) throws QAException {
        // A null text throws NullPointerException here, before any native call is made.
        writeText( text, 0, text.length() );
    }

    public void writeText( String text, int length ) throws QAException {
        // The length is passed on unchecked, and the write always starts at offset 0.
        writeText( text, 0, length );
    }

    JNITextMessage( long handle, JNIManagerBase manager ) throws QAException {
        super( handle, manager );
    }
}
