/*
 * Sends a kick command to the server over a sync stream. The constructor builds the command bytes
 * once, and each kickServer call opens a new stream, authenticates, sends the command and reads
 * the responses, then sends goodbye and closes. createProtocolStream asks the ServerAuthenticator
 * for credentials attempt by attempt, passing back the previous failure, until a low-level stream
 * opens. It then performs the handshake and checks the auth status. Failure paths before the
 * goodbye close the stream they opened through closeQuietly.
 */
package welredex.message.ml;

import welredex.message.server.ServerAuthentication;
import welredex.message.server.ServerAuthenticator;
import welredex.message.server.ServerRequestException;
import welredex.message.server.ServerRequestor;
import welredex.ml.protocol.AuthenticationException;
import welredex.ml.protocol.ProtocolResponse;
import welredex.ml.protocol.ProtocolStream;
import welredex.ml.syncstrm2.JNIStream;
import welredex.ml.syncstrm2.JNIStreamException;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;

import java.io.IOException;

/**
 * MobiLink Sync Stream Implementation of an up-call to the server (client-side).
 */
public class ServerRequestorMLSyncStream implements ServerRequestor {

    /**
     * Built once and resent unchanged by each kickServer call; it holds the version, SRVR_KICK and
     * EOR.
     */
    private EngageServerCommand kickCmd;

    private static final String REMOTE_ID = "";

    private static final String SCRIPT_VERSION = "";

    private static final String CLIENT_INFO = "QAnywhere";

    /**
     * Create an up-call requestor to a MobiLink server
     *
     * @throws ServerRequestException if the kick server command cannot be generated
     */
    public ServerRequestorMLSyncStream() throws ServerRequestException {
        // An encoding failure leaves no usable command, so it surfaces at construction.
        try {
            kickCmd = new EngageServerCommand();
            kickCmd.kickServer();
            kickCmd.terminateCommand();
        } catch (IOException e) {
            throw new ServerRequestException(e);
        }
    }

    public void kickServer(final ServerAuthenticator auth) throws ServerRequestException {
        try {
            final ProtocolStream cs = createProtocolStream(auth);
            boolean sent = false;
            try {
                cs.sendCommand(kickCmd);
                cs.getResponses();
                sent = true;
            } finally {
                // The stream is closed here only if sending or reading failed; on success,
                // finiProtocolStream ends the session.
                if (!sent) {
                    closeQuietly(cs);
                }
            }
            finiProtocolStream(cs);
        } catch (IOException e) {
            throw new ServerRequestException(e);
        } catch (AuthenticationException e) {
            throw new ServerRequestException(e);
        }
    }

    private ProtocolStream createProtocolStream(final ServerAuthenticator auth) throws IOException,
            AuthenticationException {
        Exception caught = null;
        ProtocolStream protocolStream;
        JNIStream jniStream;
        ServerAuthentication authInfo;

        // The loop has no attempt limit and ends only when a stream opens or the authenticator
        // returns null, which gives AuthenticationException. Example: if attempt 0 fails with
        // IOException, attempt 1 is requested with that exception as caught.
        for(int attempt = 0; true; ++attempt) {
            authInfo = auth.requestAuthentication(attempt, caught);

            if (authInfo == null) {
                throw new AuthenticationException();
            }

            try {
                jniStream = createJNIStream(authInfo);
                break;
            } catch (IOException e) {
                caught = e;
            } catch (AuthenticationException e) {
                caught = e;
            }
        }

        protocolStream = new ProtocolStream(jniStream, CLIENT_INFO);

        boolean accepted = false;
        try {
            protocolStream.sendHello();
            protocolStream.sendUserInfo(authInfo.getUserName(), authInfo.getPassword(),
                    REMOTE_ID, SCRIPT_VERSION);
            protocolStream.sendStartActions();
            protocolStream.sendEndActions();
            protocolStream.sendFlush();

            protocolStream.getResponses();

            /* figure out if the user has been authenticated */
            final int status = protocolStream.getAuthStatus();
            final int value = protocolStream.getAuthValue();

            // Only the two success statuses accept the user, one of which warns that the password
            // expires soon; any other status throws with its status and value.
            switch (status) {
                // statuses that accept the user
                case ProtocolResponse.MLRESP_AUTH_SUCCEEDED:
                case ProtocolResponse.MLRESP_AUTH_SUCCEEDED_PASS_EXP_SOON:
                    accepted = true;
                    return protocolStream;

                default:
                    throw new AuthenticationException(status, value);
            }
        } finally {
            // Covers both a thrown exception and a rejected status, so the connection is closed
            // whenever the handshake fails.
            if (!accepted) {
                closeQuietly(protocolStream);
            }
        }
    }

    /**
     * Close errors are swallowed so that the caller sees the exception that caused the close.
     */
    private void closeQuietly(final ProtocolStream stream) {
        try {
            stream.closeConnection();
        } catch (Exception e) {
            // the original failure is reported to the caller
        }
    }

    private JNIStream createJNIStream(final ServerAuthentication auth) throws IOException,
            AuthenticationException {
        JNIStreamFactoryImpl factory = new JNIStreamFactoryImpl();
        JNIStream jniStream;
        final String name = streamTypeToString(auth.getStreamType());
        try {
            jniStream = factory.createStream(name, auth.getStreamParameters());
            // A null stream is treated as an authentication failure, so the loop in
            // createProtocolStream asks for the next credentials.
            if (jniStream == null) {
                throw new AuthenticationException();
            }

            jniStream.openConnection();
        } catch (JNIStreamException e) {
            // Converted so the retry loop catches it as an IOException.
            throw e.toIOException();
        }

        return jniStream;
    }

    /**
     * Goodbye and its responses come before the connection is closed.
     */
    private void finiProtocolStream(ProtocolStream stream) throws IOException {
        stream.sendGoodbye();
        stream.getResponses();
        stream.closeConnection();
    }

    private String streamTypeToString(final ServerAuthentication.StreamType type) {
        switch (type) {
        case TCPIP:
            return "tcpip";

        case TLS:
            return "tls";

        case HTTP:
            return "http";

        case HTTPS:
            return "https";

        default:
            // Thrown outside the retry loop's catches, so an unmapped stream type ends the request
            // at once.
            throw new IllegalArgumentException();
        }
    }
}
