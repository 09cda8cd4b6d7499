package welredex.ml.protocol;

import welredex.ml.syncstrm2.JNIStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.LinkedList;

/**
 * Implements communication with the server with a
 * <code>ProtocolStream</code>.
 */
public class ProtocolStream
{
	private static final int DEFAULT_BUFFER_SIZE = 32000;

	public ProtocolStream(JNIStream stream, String clientTypeIdentifier)
	{
		_stream = stream;
		ostream = new BufferedOutputStream(_stream.getOutputStream(),
				DEFAULT_BUFFER_SIZE);
		this.clientTypeIdentifier = clientTypeIdentifier;
	}
	
    /**
     * Flush the stream output stream
     */
	public void flush() throws IOException
	{
		ostream.flush();
	}

    /**
     * Sends a ProtocolCommand to the server
     * @param command the command to send
     * @throws IOException
     */
	public void sendCommand(ProtocolCommand command) throws IOException
	{
		command.serialize(ostream);
		ostream.flush();
		_cmdq.add(Integer.valueOf((int) command.getHandle()));
		_cmdq.add(Integer.valueOf(command.getId()));
	}

    /**
     * Sends a MiniLink hello command to the server
     * @throws IOException
     */
	public void sendHello() throws IOException
	{
		ProtocolCommand command = new ProtocolCommand(
				ProtocolCommand.MLCMD_HELLO);
		command.appendUInt16(1); // 1 version of protocol
		command.appendInt32(ProtocolCommand.UNICONV_CID_UTF8);
		command.appendVerySmallString(clientTypeIdentifier);
		command.appendFlags8((short) 1);
		sendCommand(command);

	}
	
	/**
	 * Sends a MiniLink goodbye command to the server
	 * @throws IOException
	 */
	public void sendGoodbye() throws IOException
	{
		ProtocolCommand command = new ProtocolCommand(ProtocolCommand.MLCMD_GOODBYE);
		sendCommand(command);
	}

	/**
	 * Sends a MiniLink info command that requests information from
	 * the Server about the session
	 * @param userName the user name
	 * @param password the password
	 * @param remoteId the remote id
	 * @param scriptVersion the version of the script
	 * @throws IOException
	 */
	public void sendUserInfo(String userName, String password,
			String remoteId, String scriptVersion) throws IOException
	{
		ProtocolCommand command = new ProtocolCommand(
				ProtocolCommand.MLCMD_USER_INFO);
		command.appendSmallString(userName);
		command.appendSmallString(remoteId);
		command.appendSmallString(scriptVersion);
		command.appendPassword(password);
		sendCommand(command);
	}

    /**
     * Starts MiniLink actions
     * @throws IOException
     */
	public void sendStartActions() throws IOException
	{
		sendCommand(new ProtocolCommand(ProtocolCommand.MLCMD_START_ACTIONS));
	}

	/**
	 * Ends MiniLink actions
	 * @throws IOException
	 */
	public void sendEndActions() throws IOException
	{
		sendCommand(new ProtocolCommand(ProtocolCommand.MLCMD_END_ACTIONS));
	}

    /**
     * Polls the server for messages for the client. Useful for interactive application.
     * @throws IOException
     */
	private void sendMonitorPoll() throws IOException
	{
		sendCommand(new ProtocolCommand(ProtocolCommand.MLCMD_MONITOR_POLL));
	}

    /**
     * Sends a flush command to the server.
     * Typically used to transmit all data over the socket and read the responses back
     * @throws IOException
     */
	public void sendFlush() throws IOException
	{
		sendCommand(new ProtocolCommand(ProtocolCommand.MLCMD_FLUSH));
		try
		{
			_stream.flush();
		}
		catch (Exception e)
		{
			throw new IOException();
		}
	}

    // parse and handle various responses from the ML server
	private void getOKResponse(ProtocolResponse response)
	{

	}

	private void getServInfoResponse(ProtocolResponse response)
			throws IOException
	{
		_server_version = response.readUInt16(); // probably don't use most of
													// this
		_server_info = response.readVerySmallString();
	}

	private void getAuthResponse(ProtocolResponse response) throws IOException
	{
		_auth_status = response.readUInt16();
		_auth_value = response.readUInt16();

	}

	private void getMonitorInfoResponse(ProtocolResponse response)
			throws IOException
	{
		byte[] response_body = response.getBody();
		_buffer = new ByteArrayInputStream(response_body);
	}

	private void getErrorResponse(ProtocolResponse response) throws IOException
	{
		// error code and message are read off the stream and reported to the caller
		int code = response.readInt32();
		String message = response.readSmallString();
		throw new IOException("Server error " + code + ": " + message);
	}

	private void processHelloResponse(ProtocolResponse response)
			throws IOException
	{
		switch (response.getId())
		{
		case ProtocolResponse.MLRESP_ERROR:
			getErrorResponse(response);
			break;
		case ProtocolResponse.MLRESP_SERV_INFO:
			getServInfoResponse(response);
			break;
		}
	}

	private void processGoodbyeResponse(ProtocolResponse response)
			throws IOException
	{
		processOKorErrorResponse(response);
	}
	private void processOKorErrorResponse(ProtocolResponse response)
			throws IOException
	{
		switch (response.getId())
		{
		case ProtocolResponse.MLRESP_ERROR:
			getErrorResponse(response);
			break;
		case ProtocolResponse.MLRESP_OK:
			getOKResponse(response);
			break;
		}

	}

	private void processUserInfoResponse(ProtocolResponse response)
			throws IOException
	{
		processOKorErrorResponse(response);
	}

	private void processStartActionsResponse(ProtocolResponse response)
			throws IOException
	{
		switch (response.getId())
		{
		case ProtocolResponse.MLRESP_ERROR:
			getErrorResponse(response);
			break;
		case ProtocolResponse.MLRESP_AUTH:
			getAuthResponse(response);
			break;
		}

	}

	private void processEndActionsResponse(ProtocolResponse response)
			throws IOException
	{
		processOKorErrorResponse(response);
	}

	private void processMonitorPollResponse(ProtocolResponse response)
			throws IOException
	{
		switch (response.getId())
		{
		case ProtocolResponse.MLRESP_ERROR:
			getErrorResponse(response);
			break;

		case ProtocolResponse.MLRESP_MONITOR_INFO:
			getMonitorInfoResponse(response);
			break;
		}
	}

	private void processFlushResponse(ProtocolResponse response)
			throws IOException
	{
		processOKorErrorResponse(response);
	}

    /**
     * Parses out a server response from the stream
     * @param cmd_handle
     * @param cmd_id
     * @throws IOException
     */
	private void processResponse(long cmd_handle, int cmd_id)
			throws IOException
	{
		ProtocolResponse response = new ProtocolResponse(_stream.getInputStream(), cmd_handle,
				cmd_id);

		switch (cmd_id)
		{
		case ProtocolCommand.MLCMD_NULL:
			break;
		case ProtocolCommand.MLCMD_HELLO:
			processHelloResponse(response);
			break;
		case ProtocolCommand.MLCMD_SUBS:
			break;
		case ProtocolCommand.MLCMD_SUBS_PROGRESS:
			break;
		case ProtocolCommand.MLCMD_RECONNECT_ID:
			break;
		case ProtocolCommand.MLCMD_RECONNECT:
			break;
		case ProtocolCommand.MLCMD_USER_AND_PASS:
			break;
		case ProtocolCommand.MLCMD_CHANGE_PASS:
			break;
		case ProtocolCommand.MLCMD_SET_DATA_BLOCK_MD5:
			break;
		case ProtocolCommand.MLCMD_SET_SYNC_PARMS:
			break;
		case ProtocolCommand.MLCMD_UPLOAD_ERROR_LOG:
			break;
		case ProtocolCommand.MLCMD_RESTART_CONNECTION:
			break;
		case ProtocolCommand.MLCMD_FLUSH:
			processFlushResponse(response);
			break;
		case ProtocolCommand.MLCMD_EXPLICIT_SUBS_LDT:
			break;
		case ProtocolCommand.MLCMD_CHECK_SUB_OFFSETS:
			break;
		case ProtocolCommand.MLCMD_TABLES:
			break;
		case ProtocolCommand.MLCMD_START_TRANSACTION:
			break;
		case ProtocolCommand.MLCMD_END_TRANSACTION:
			break;
		case ProtocolCommand.MLCMD_ROWPACK_FORMAT:
			break;
		case ProtocolCommand.MLCMD_ROWPACK_TABLE_DATA:
			break;
		case ProtocolCommand.MLCMD_DO_APPLY_UPLOAD:
			break;
		case ProtocolCommand.MLCMD_DO_GENERATE_DOWNLOAD:
			break;
		case ProtocolCommand.MLCMD_ACK_DOWNLOAD:
			break;
		case ProtocolCommand.MLCMD_NACK_DOWNLOAD:
			break;
		case ProtocolCommand.MLCMD_GOODBYE:
			processGoodbyeResponse(response);
			break;
		case ProtocolCommand.MLCMD_SET_TIMEOUT:
			break;
		case ProtocolCommand.MLCMD_START_COMPRESS:
			break;
		case ProtocolCommand.MLCMD_START_ACTIONS:
			processStartActionsResponse(response);
			break;
		case ProtocolCommand.MLCMD_END_ACTIONS:
			processEndActionsResponse(response);
			break;
		case ProtocolCommand.MLCMD_ECHO:
			break;
		case ProtocolCommand.MLCMD_USER:
			break;
		case ProtocolCommand.MLCMD_SIS_IN_ORDER:
			break;
		case ProtocolCommand.MLCMD_SUBS_MAX_PROGRESS:
			break;
		case ProtocolCommand.MLCMD_DO_GET_DOWNLOAD_FILE_INFO:
			break;
		case ProtocolCommand.MLCMD_USER_INFO:
			processUserInfoResponse(response);
			break;
		case ProtocolCommand.MLCMD_XFER:
			break;
		case ProtocolCommand.MLCMD_MONITOR_POLL:
			processMonitorPollResponse(response);
			break;
		}

	}

    /**
     * Reads in responses from the server
     * @throws IOException
     */
	public void getResponses() throws IOException
	{
		while (_cmdq.size() > 0)
		{
			Integer handle = _cmdq.removeFirst();
			Integer id = _cmdq.removeFirst();
			processResponse(handle.intValue(), id.intValue());
		}
	}

    /**
     * Returns the number of bytes that can be read before requiring communication to the server
     * @return the number of bytes that can be read before requiring communication to the server
     */
	public int numBytesBuffered()
	{
		return _buffer.available();
	}

    /**
     * Ensures the info buffer is filled before returning it
     * @throws IOException
     */
	public void ensureBuffered() throws IOException
	{
		while (numBytesBuffered() == 0)
		{
			sendMonitorPoll();
			sendFlush();
			getResponses();

			if (numBytesBuffered() == 0)
			{
				try
				{

					Thread.sleep(1000);
				}
				catch (InterruptedException ex)
				{
					Thread.currentThread().interrupt();
					throw new InterruptedIOException();
				}
			}
		}
	}

    /**
     * Gets length bytes of data from the stream and writes them into b
     * @param b byte array to insert info into
     * @param off the offset within the byte array
     * @param len the amount of bytes to copy
     * @return the amount of bytes written
     * @throws IOException
     */
	public int getInfoBytes(byte[] b, int off, int len) throws IOException
	{
		int total_read = 0;
		do
		{
			ensureBuffered();
			// ok, we got something
			int num_desired = Math.min(len - total_read, numBytesBuffered());
			int nbyte = _buffer.read(b, off, num_desired);
			if (nbyte != num_desired)
				return total_read;
			total_read += nbyte;
			off += nbyte;
		} while (total_read < len);
		return len;
	}

    /**
     * Returns 1 byte of data from the info stream
     * @return byte in an integer form
     * @throws IOException
     */
	public int getInfoByteAsInt() throws IOException
	{
		ensureBuffered();
		int nbyte = _buffer.read();
		if (nbyte == -1)
			throw new EOFException();
		else
			return nbyte;
	}

    /**
     * Return the authentication status
     * @return the authentication status
     */
	public int getAuthStatus()
	{
		return _auth_status;
	}

    /**
     * Returns the authentication value
     * @return the authentication value
     */
	public int getAuthValue()
	{
		return _auth_value;
	}

    /**
     * Close the connection to the server.
     *
     * @throws IOException
     */
	public void closeConnection() throws IOException
	{
		try
		{
			ostream.flush();
			_stream.closeConnection();
		}
		catch (Exception e)
		{
			throw new IOException();
		}
	}
	
	private ByteArrayInputStream _buffer = new ByteArrayInputStream(
			new byte[] {});

	protected JNIStream _stream;
	private OutputStream ostream;

	protected LinkedList<Integer> _cmdq = new LinkedList<Integer>();
	protected int _server_version;
	protected String _server_info;

	protected int _auth_status;
	protected int _auth_value;
	protected byte[] _a_byte = new byte[1];
	private String clientTypeIdentifier;
}
