/*
 * Implements a java.net SocketImpl whose connection is a native-backed JNIStream created by one
 * static factory shared by all instances. Connect puts host and port into the stream options,
 * creates the stream, registers this object as its callback handler, applies any pending
 * encryption setting, arms the deadline and opens the connection. The socket's input and output
 * streams funnel through the synchronized socketRead and socketWrite, which re-arm the deadline
 * from SO_TIMEOUT before each call. The isBlocking callback and close share the volatile closed
 * flag, so a close can stop a pending operation; accept, available, listen and urgent data are not
 * supported.
 */
package welredex.ml.syncstrm2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;
import java.net.SocketTimeoutException;
import java.util.Properties;

/** Private SocketImpl using JNIStream as the underlying
    implementation
*/
public class JNISocketImpl extends SocketImpl 
	implements JNIStreamCallback
{	
	private String host;                
	private InetAddress localAddress;
	/**
	 * Stays -1 until bind, which only records the address and port; connect does not use them.
	 */
	private int localPort = -1;
	private String protocol;
	private Properties streamOptions;
	private int soTimeout;
	/**
	 * Absolute deadline in epoch milliseconds that isBlocking checks; 0 means no deadline.
	 */
	private long timeoutTime;
	
	/**
	 * Volatile because isBlocking reads it without holding any lock while close sets it from
	 * another thread.
	 */
	private volatile boolean closed;
	/**
	 * close sets closed under this lock before it takes the object monitor, so a read or write
	 * that holds the monitor can see the flag through isBlocking and return.
	 */
	private Object closeLock = new Object();
	
	private JNIStream stream;
	private static JNIStreamFactory factory;
    
	private int readBufferSize = 256;
	private int writeBufferSize = 256;
	
	private static final int ENCRYPT_NO_CHANGE = 0;
	private static final int ENCRYPT_ON = 1;
	private static final int ENCRYPT_OFF = 2;
	/**
	 * Holds an encryption choice made before connect so that connect can apply it to the new
	 * stream.
	 */
	private int encrypt = ENCRYPT_NO_CHANGE;
	
	static {
		factory = new JNIStreamFactoryImpl();
	}
	
	protected JNISocketImpl(boolean tls,
		Properties streamOptions)
	{
		protocol = tls ? JNIStream.TLS_STREAM_ID :
			JNIStream.TCPIP_STREAM_ID;
		
		// Connect writes host and port into this same Properties object before passing it to the
		// factory.
		this.streamOptions = streamOptions;
	}
    
    /** Not supported */
    protected void accept(SocketImpl s) {
		throw new UnsupportedOperationException();
	}

    /** Not supported */
    protected int available() {
		throw new UnsupportedOperationException();
	}
	
    /** Bind to a specific local host port */
	protected synchronized void bind(InetAddress host, int port)
		throws IOException
	{
		if( closed )
		{
			throw new IOException("Socket closed");
		}

		// save binding info
		localAddress = host;
		localPort = port;
	}

	/** Close this connection */	
	protected void close( )
		throws IOException
	{
		// check for double closure
		synchronized (closeLock) {
			// A second close returns quietly.
			if (closed)
			{
				return;
			}
			
			closed = true;
			
			// forcibly release stream resources
			synchronized( this )
			{
				// Never connected, so there is nothing to release, but closed stays true.
				if( stream == null )
				{
					return;
				}
				
				// Both closeConnection and destroyStream are always attempted; only the first
				// failure is reported, after stream is cleared.
				IOException jstrm_exc = null;
				
				try
				{
					stream.closeConnection();				
				}
				catch( JNIStreamException s_e )
				{
					jstrm_exc =
						subclassedIOException(s_e);
				}
				
				try
				{
					factory.destroyStream(stream);				
				}
				catch( JNIStreamException f_e )
				{
					// don't clobber earlier exception...
					if( jstrm_exc == null )
					{	
						jstrm_exc =
							subclassedIOException(f_e);
					}
				}
				stream = null;
				
				if( jstrm_exc != null )
				{
					throw jstrm_exc;
				}
			}
		}
	}

    /** Connect to specified host and port */
	protected void connect(InetAddress address, int port)
		throws IOException
	{
		// A null address reaches the core routine as a null host, which throws
		// NullPointerException.
		connect( (address ==  null) ? null : address.getHostAddress(), port, 0 );

    }

    /** Connect to an unresolved address of a host with a timeout */
	protected void connect(SocketAddress address, int timeout)
		throws IOException
	{
		if( timeout < 0 )
		{
			throw new IllegalArgumentException("timeout cannot be negative");
		}

		if( address == null )
		{
			// A null address reaches the core routine with a null host and throws
			// NullPointerException there.
			connect( (String) null, -1, timeout );
		}
		else if( address instanceof InetSocketAddress )
		{
			InetSocketAddress inetAddr = (InetSocketAddress) address;
			connect( inetAddr.getHostName(), inetAddr.getPort(), timeout );
		}
	}

    /** Connect to an unresolved host on a specified port */
	protected void connect(String host, int port)
		throws IOException
	{
		connect( host, port, 0 );
    }
	
	/** Core routine to create the stream */
	private synchronized void connect(String host, int port, int timeout)
		throws IOException
	{
		if( host == null )
		{
			throw new NullPointerException("Host cannot be null");
		}
		
		if( port < 0 )
		{
			throw new IllegalArgumentException("Port cannot be negative");
		}
		
		// The factory reads host and port from these options when it builds the stream.
		streamOptions.setProperty("host", host);
		streamOptions.setProperty("port",
			Integer.toString(port) );
		
		try
		{
			stream = factory.createStream(protocol, streamOptions);
			stream.setCallbackHandler(this);
			// Applies a choice made through enableEncryption before the stream existed.
			if (encrypt != ENCRYPT_NO_CHANGE) {
				stream.setOption(JNIStream.ENABLE_ENCRYPTION_OPT,
					new byte[] {(byte)(encrypt == ENCRYPT_ON ? 1 : 0)} );
			}
			// A timeout of 0 leaves openConnection without a deadline.
			resetTimeout(timeout);
			stream.openConnection();
		}
		catch (JNIStreamException e)
		{
			// Destroys a half-built stream and ignores any error from that, so the caller sees the
			// original failure.
			if (stream != null) {
				try {
					factory.destroyStream(stream);
				}
				catch (JNIStreamException d_e)
				{
					// ignore
				}
				finally
				{
					stream = null;
				}
			}
			throw subclassedIOException(e);
		}
	}

    /** Create an unbound, unconnected connection */
	protected synchronized void create(boolean stream)
		throws IOException
	{ 
		if( closed )
		{
			throw new IOException("Socket closed");
		}
					
		// Only stream sockets are accepted; datagram sockets are rejected.
		if( stream )
		{
			return;
		}
		else
		{
			throw new UnsupportedOperationException();
		}
	}
	
	protected synchronized void enableEncryption(boolean enable)
		throws IOException
	{
		if (closed) {
			throw new IOException("Socket closed");
		}
		// Recorded even when a stream exists, so a later connect would apply it again.
		encrypt = enable ? ENCRYPT_ON : ENCRYPT_OFF;
		if (stream != null) { // apply now if the stream already exists
			try {
				stream.setOption(JNIStream.ENABLE_ENCRYPTION_OPT,
					new byte[] {(byte)(enable ? 1 : 0)} );
			} catch (JNIStreamException e) {
				throw subclassedIOException(e);
			}
		}
	}
	
	private synchronized int socketRead( byte[] buf )
		throws IOException
	{
		if( closed )
		{
		    throw new IOException("Socket closed");
		}
		 	
		// Every read gets a fresh deadline: with soTimeout 5000 at time t, isBlocking times out
		// after t+5000.
		resetTimeout(soTimeout);
	
		try
		{
			// The callers treat a result of 0 as end of stream.
			return stream.readImmediate(buf);
		}
		catch(JNIStreamException s_e)
		{
			throw subclassedIOException(s_e);
		}			
	}
	
    /** Get an input stream for this socket */
	protected InputStream getInputStream() {
		return new InputStream() {
			
			public int read() throws IOException {
				
				byte b[] = new byte[1];
				// A count of 0 maps to -1; otherwise the byte is returned unsigned, 0 to 255.
				return (socketRead(b) == 0) ? -1 : (b[0] & 0xff);
				
			}
			
			public int read(byte b[], int off, int len) throws IOException {
				if (b == null) {
					throw new NullPointerException();
				} else if ((off < 0) || (len < 0) || (off + len > b.length)) {
					throw new IndexOutOfBoundsException();
				} else if ( stream == null ) {
					throw new IOException("Socket closed");
				}
	
				if (len ==0) {
					return 0;
				}
				// Reads into a temporary array of len bytes, then copies the n bytes received to b
				// at off.
				byte tmp[] = new byte[len];
				int n = socketRead(tmp);
				if (n== 0) {
					return -1;
				}
				System.arraycopy(tmp, 0, b, off, n);
				return n;
			}

			public int read(byte b[]) throws IOException {
				if (b == null) {
					throw new NullPointerException();
				}
				if( b.length == 0 ) {
					return 0;
				}
				if ( stream == null ) {
					throw new IOException("Socket closed");
				}

				int n = socketRead(b);
				if (n == 0) {
					return -1;
				}
				return n;
			}
		};
	}

	public synchronized Object getOption(int optID)
    	throws SocketException
    {
    	switch (optID) {
		
		case SO_RCVBUF:
			// Buffer sizes are only stored here and returned; the shown code never passes them to
			// the stream.
			return new Integer(readBufferSize);
			
		case SO_SNDBUF:
			return new Integer(writeBufferSize);

		case SO_TIMEOUT:
			return new Integer(soTimeout);
			
		default:
			throw new SocketException("Unrecognized option");
		}
	}
    
    private synchronized void socketWrite( byte[] buf )
		throws IOException
	{
		if( closed )
		{
		    throw new IOException("Socket closed");
		}
		    
		// Every write gets a fresh deadline, as for reads.
		resetTimeout(soTimeout);
	
		try
		{
			stream.write(buf);
		}
		catch(JNIStreamException s_e)
		{
			throw subclassedIOException(s_e);
		}
	}

    /** Get an output stream for this socket */
	protected OutputStream getOutputStream() {
		return new OutputStream() {

			public void write(int b) throws IOException {
				byte tmp[] = new byte[1];
				tmp[0] = (byte)(b & 511);
				socketWrite(tmp);
			}
	
			public void write(byte b[]) throws IOException {
				socketWrite(b);
			}
	
			public void write(byte b[], int off, int len) throws IOException {
				// socketWrite sends a whole array, so the requested slice is copied into its own
				// array first.
				byte tmp[] = new byte[len];
				System.arraycopy(b, off, tmp, 0, len);
				socketWrite(tmp);
			}
			
			public void flush() throws IOException {
			}
		};
	}

    /** Listen for and accept connections on these sockets */
	protected void listen(int backlog)
		throws IOException
	{
		throw new IOException("Not supported");
	}

    /** Send urgent data over a socket */
	protected void sendUrgentData(int ch)
		throws IOException
	{
		throw new IOException("Not supported");
	}

    /** Enable/disable socket options */ 
	public synchronized void setOption(int optID, Object value)
    	throws SocketException
    {
		switch (optID) {
		
			// Accepted and ignored, so callers that set it do not fail.
			case TCP_NODELAY:
				// ignore
				return;
				
			case SO_RCVBUF:
				if (value instanceof Integer) {
					readBufferSize = ((Integer)value).intValue();
				} else {
					throw new SocketException("Invalid option value " +
						"\"" + value + "\" for SO_RCVBUF");
				}
				return;
				
			case SO_SNDBUF:
				if (value instanceof Integer) {
					writeBufferSize = ((Integer)value).intValue();
				} else {
					throw new SocketException("Invalid option value " +
						"\"" + value + "\" for SO_SNDBUF");
				}
				return;

			case SO_TIMEOUT:
				if (value instanceof Integer) {
					// Milliseconds, with 0 meaning no deadline; it takes effect at the next read
					// or write, which calls resetTimeout.
					soTimeout = ((Integer)value).intValue();
				} else {
					throw new SocketException("Invalid option value " +
						"\"" + value + "\" for SO_TIMEOUT");
				}
				return;

			default:
				throw new SocketException("Unrecognized option");
				
			
		}
    }

	/**
	 * Closed failures become a plain "Socket closed" IOException and timeouts a
	 * SocketTimeoutException; others keep the native message.
	 */
	private IOException subclassedIOException(JNIStreamException e) {
		if (e instanceof JNIStreamClosedException) {
			return new IOException("Socket closed");
		}
		if (e instanceof JNIStreamTimeoutException) {
			return new SocketTimeoutException("Operation timed out");
		}
		return new IOException(e.getMessage());
	}
	
	private void resetTimeout(int timeout) {
		if (timeout == 0) {
			timeoutTime = 0;
		} else {
			long t = System.currentTimeMillis();
			// For timeout 3000 at time 1000, the deadline is 4000.
			timeoutTime = t + timeout;
		}
	}
		
	
	/* JNIStreamCallback interface */
	public void isBlocking()
		throws JNIStreamException
	{
		if (closed) {
			throw new JNIStreamClosedException();
		}
		// A deadline of 0 is never checked, so a socket with timeout 0 only stops when it is
		// closed.
		if ((timeoutTime != 0)
		&&  (System.currentTimeMillis() > timeoutTime))
		{
			throw new JNIStreamTimeoutException();
		}
	}
} // class JNISocketImpl <EOC>
