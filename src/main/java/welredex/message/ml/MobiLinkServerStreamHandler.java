/*
 * Decodes command buffers received over the sync stream and acts on them, logging failures and
 * reporting the outcome through a boolean result. handleInOrderCommand wraps the bytes in a
 * DataInputStream. handleCommands then reads a version byte, followed by one-byte commands ending
 * with EOR, the same layout EngageServerCommand writes. A SRVR_KICK command looks up the connector
 * named serverName in the manager's repository and calls notifySender on it. Any decoding or
 * lookup failure becomes a ServerException.
 */
package welredex.message.ml;

import welredex.message.MessageResources;
import welredex.message.connector.ConnectorRepository;
import welredex.message.rules.ExecutionManager;
import welredex.message.server.ServerConfigProperties;
import welredex.ml.script.UserListener;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * The QAnywhere implementation for handling communication from a MobiLink sync stream.
 */
public class MobiLinkServerStreamHandler implements UserListener, ServerStreamConstants, ServerConfigProperties, MessageResources.Keys {

    /**
     * Repository key of the connector that kick commands notify.
     */
    private String serverName = "welredex.server";
    private ExecutionManager manager;

    public MobiLinkServerStreamHandler(final ExecutionManager manager) {
       this.manager = manager;
    }

    /* (non-Javadoc)
     * @see welredex.ml.script.UserListener#handleInOrderCommand(int, byte[])
     */
    public boolean handleInOrderCommand(final int dummy, final byte[] data) {
        DataInputStream dais = new DataInputStream(new ByteArrayInputStream(data));

        try {
            handleCommands(dais);
            // true tells the caller the buffer was handled; false, returned after logging, means
            // it was rejected.
            return true;
        } catch (ServerException e) {
            manager.logger.error(e);
            return false;
        }
    }

    /* (non-Javadoc)
     * @see welredex.ml.script.UserListener#handleAnyOrderCommand(int, byte[])
     */
    public boolean handleAnyOrderCommand(final int dummy, final byte[] data) {
        // Any-order commands are never handled; false is returned for all of them.
        return false;
    }

    /* (non-Javadoc)
     * @see welredex.ml.script.UserListener#closeJavaSide()
     */
    public void closeJavaSide() {
    }

    private void handleCommands(final DataInputStream dais) throws ServerException {
        byte b;
        try {
            b = dais.readByte();
            // Versions at or below STRM_VERSION are accepted, and only a newer one is rejected;
            // for example, version 2 fails against STRM_VERSION 1.
            if (b > STRM_VERSION) {
                throw new ServerException(ML_STRM_VERSION_MISMATCH.toString(Byte.toString(b),
                        Byte.toString(STRM_VERSION)));
            }

            // Loops until EOR; a buffer that ends before EOR hits EOFException and is reported as
            // an unexpected end of stream.
            while (true) {
                b = dais.readByte();
                switch (b) {
                    case EOR:
                        return;
                    case SRVR_KICK:
                        serverKick(dais);
                        break;
                    default:
                        throw new ServerException(ML_STRM_UNKNOWN_CMD.toString(Byte.toString(b)));
                }
            }
        } catch (EOFException e) {
            throw new ServerException(ML_STRM_UNEXPECTED_EOS.toString());
        } catch (IOException e) {
            throw new ServerException(ML_STRM_PROBLEM.toString(e.getMessage()), e);
        }
    }

    /**
     * Reads nothing more from the stream, because a kick carries no arguments.
     */
    private void serverKick(final DataInputStream dais) throws IOException, ServerException {
        try {
            final ConnectorRepository repos = manager.connectors;

            // A null repository means no connectors are running, and this is reported as a
            // server-not-running error.
            if (repos == null) {
                throw new ServerException(ML_STRM_SERVER_NOT_RUNNING.toString());
            }

            repos.get(serverName).notifySender();
        } catch (ObjectNotInRepositoryException e) {
            throw new ServerException(ML_STRM_SERVER_NOT_FOUND.toString(serverName));
        } catch (ObjectRepositoryException e) {
            throw new ServerException(ML_STRM_SERVER_PROBLEM.toString(serverName, e.getMessage()), e);
        }
    }
}
