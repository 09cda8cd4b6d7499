/*
 * Presents monitor data from a MobiLink protocol stream as an InputStream. setStream wraps the
 * native stream and must come first, since every other method uses the ProtocolStream it builds.
 * After it, authenticate runs one handshake round, reads pull info bytes from that protocol
 * stream, and close ends the session with a goodbye exchange.
 */
package welredex.ml.monitor;

import welredex.ml.protocol.AuthenticationException;
import welredex.ml.protocol.ProtocolResponse;
import welredex.ml.protocol.ProtocolStream;
import welredex.ml.syncstrm2.JNIStream;

import java.io.IOException;
import java.io.InputStream;

class StreamInputStream extends InputStream {

    protected JNIStream _stream;
    protected ProtocolStream _ps;

    public void setStream(JNIStream stream) {
        _stream = stream;
        _ps = new ProtocolStream(_stream, "MobiLink Monitor");
    }

    public void authenticate(String username, String password)
        throws AuthenticationException
    {
	try
	{
	    _ps.sendHello();

	    _ps.sendUserInfo(username, password, "for_ML_Monitor_only", "");

	    _ps.sendStartActions();
	    _ps.sendEndActions();
	    // Nothing is read back until after this flush; getResponses then collects the replies that
	    // the auth status and value come from.
	    _ps.sendFlush();

	    _ps.getResponses();

	    int auth_status = _ps.getAuthStatus();
	    int auth_value = _ps.getAuthValue();

	    switch (auth_status)
	    {
		default:
		    // the protocol's status n is the monitor's MLEAS_* code n * 1000
		    throw new AuthenticationException(auth_status * 1000, auth_value);

		// Valid authentication
		case ProtocolResponse.MLRESP_AUTH_SUCCEEDED:
		    return;

		// Expired, but still accepted
		case ProtocolResponse.MLRESP_AUTH_SUCCEEDED_PASS_EXP_SOON:
		    return;
	    }
	}
	catch (IOException ex)
	{
	    // Any I/O failure in the handshake surfaces as an AuthenticationException with value -2,
	    // not as an IOException.
	    throw new AuthenticationException(MLMonitorStream.MLEAS_IO_ERROR, -2);
	}
    }

    public void close() throws IOException {
        _ps.sendGoodbye();
        _ps.getResponses();
        _ps.closeConnection();
    }

    public int read() throws IOException {
        return _ps.getInfoByteAsInt();
    }
    
    public int read(byte []b) throws IOException {
        return _ps.getInfoBytes(b,0,b.length);
    }
    
    public int read(byte []b,int off,int len) throws IOException {
        return _ps.getInfoBytes(b,off,len);
    }
}
