package welredex.message.ml;

/**
 * A problem handling a command that reached the server over the sync stream.
 */
public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
