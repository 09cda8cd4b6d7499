package welredex.message.ml;

import welredex.ml.protocol.ProtocolCommand;

import java.io.IOException;

public class EngageServerCommand extends ProtocolCommand implements ServerStreamConstants {

    /**
     * Create a new server engage command, starting with the stream version.
     */
    EngageServerCommand() throws IOException {
        super(MLCMD_QANY_IN_ORDER);

        appendUInt8(STRM_VERSION);
    }

    /**
     * Append the server kick command to this instance.
     *
     * @throws IOException if there is a problem converting data for communication
     */
    void kickServer() throws IOException {
        appendUInt8(SRVR_KICK);
    }

    /**
     * Append the end of request marker to the current command.
     *
     * @throws IOException if this command could not be added to the current message
     */
    void terminateCommand() throws IOException {
        appendUInt8(EOR);
    }
}
