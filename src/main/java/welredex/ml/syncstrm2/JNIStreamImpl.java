package welredex.ml.syncstrm2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Implementation of the core stream class.  This is a wrapper around
    a native stream.
*/
public class JNIStreamImpl implements JNIStream
{
	/* Fields holding native pointers */
	private long	streamPtr;
	/**
	 * Native handles, set and read only by native code.
	 */
	private long	errorPtr;
	private long	callbacksPtr;
	private long	optionlistPtr;
	private long	contextPtr;

	private boolean		openFlag;		// connection open ?
	private boolean		destroyedFlag;

	private JNIStreamCallback handler;

	static
	{
		if( DLLLoader.isInstalled() )
		{
			initIDs();
		}
	}

	/**
	 * Lets the anonymous stream classes reach this object's read, write and flush, whose names
	 * clash with the InputStream and OutputStream methods.
	 */
	private final JNIStreamImpl thiz = this;

	/* Methods */

	/** native method to start the connection */
	public native void openConnection()
		throws JNIStreamException;

	/** native method to close the connection */
	public native void closeConnection() 
		throws JNIStreamException;

  	/** native method to write data to the stream */
	public native void write(byte[] buffer)
		throws JNIStreamException;

  	/** native method to write data to the stream */
	public native void writeImmediate(byte[] buff)
		throws JNIStreamException;

  	/** native method to read data from the stream */
	public native int read(byte[] buffer)
		throws JNIStreamException;

  	/** native method to read data from the stream */
	public native int readImmediate(byte[] buffer)
		throws JNIStreamException;

    /** native method to flush data through the stream to destination */
	public native void flush()
		throws JNIStreamException;

    /** native method to set the callback handler for this stream */
	public native void setCallbackHandler(JNIStreamCallback callbacks)
		throws JNIStreamException;

	/* initialize native mappings */
	private static native void initIDs();

    /** native method to set an option
    */
    public native void setOption(int optID, byte[] newValue)
    	throws JNIStreamException;

	/** Create an InputStream for this connection
     */
	public InputStream getInputStream()
	{
		return
		new InputStream()
		{
			public int read()
				throws IOException
			{
				try
				{
					byte buf[] = new byte[1];
					// Fewer than 1 byte means end of stream. The mask gives 0..255.
					return ((thiz.readImmediate(buf) < 1)
						? -1
						: (buf[0] & 0xff));
				}
				catch( JNIStreamException e )
				{
					throw e.toIOException();
				}
			}

			public int read(byte b[])
				throws IOException {
				try
				{
					// A native result of 0 for a non-empty array means end of stream.
					int n = thiz.readImmediate(b);
					return (n == 0 && b.length > 0) ? -1 : n;
				}
				catch( JNIStreamException e )
				{
					throw e.toIOException();
				}
			}


			public int read(byte b[], int off, int len)
				throws IOException {
				try {
					// Uses a temporary array because readImmediate fills from index 0. Then n
					// bytes are copied to off.
					byte[] tmp = new byte[len];
					int n = thiz.readImmediate(tmp);
					if (n == -1 || (n == 0 && len > 0)) {
						return -1;
					}
					System.arraycopy(tmp, 0, b, off, n);
					return n;
				}
				catch( JNIStreamException e )
				{
					throw e.toIOException();
				}
			}
		};
	}

    /** Create an OutputStream for this connection
     */
	public OutputStream getOutputStream()
	{
		return
		new OutputStream()
		{
			// Forwards to the native flush, so buffered writes reach the destination.
			public void flush()
				throws IOException
			{
				try
				{
					thiz.flush();
				}
				catch( JNIStreamException e )
				{
					throw e.toIOException();
				}
			}

			public void write(byte b[])
				throws IOException
			{
				try
				{
					thiz.write(b);
				}
				catch( JNIStreamException e )
				{
					throw e.toIOException();
				}
			}

			public void write(byte b[], int off, int len)
				throws IOException
			{
				try {
					byte[] tmp = new byte[len];
					System.arraycopy(b, off, tmp, 0, len);
					thiz.write(tmp);
				}
				catch( JNIStreamException e )
				{
					throw e.toIOException();
				}
			}
			
			public void write(int b)
				throws IOException
			{
				try
				{
					// The cast keeps the low 8 bits, as OutputStream.write(int) requires.
					byte[] buf = {(byte) b};
					thiz.write(buf);
				}
				catch( JNIStreamException e )
				{
					throw e.toIOException();
				}
			}
		};
	}
} // class JNIStreamImpl <EOC>
