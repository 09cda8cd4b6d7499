package welredex.ml.system.installupgrade;

/**
 * An exception encountered trying to serialize an operation as a stream
 * of SQL commands.
 */
public class OperationException extends Exception {
    /**
     * Constructs a <code>OperationException</code> with no detail message.
     * A detail message is a String that describes this particular exception.
     */
    public OperationException() {
        super();
    }

    /**
     * Constructs a <code>OperationException</code> with the
     * specified detail message.  A detail message is a String
     * that describes this particular exception.
     *
     * @param s the detail message
     */
    public OperationException(String s) {
        super(s);
    }

    /**
     * Constructor required by Throwable
     *
     * @param reason Explanation of why this exception was thrown
     * @param cause  Another Throwable related to this OperationException,
     *               null if not appropriate.
     */
    public OperationException(String reason, Throwable cause) {
        // The cause stays reachable through getCause() along with its stack trace.
        super(reason, cause);
    }

    /**
     * Constructor required by Throwable
     *
     * @param cause Another Throwable related to this OperationException,
     *              null if not appropriate.
     */
    public OperationException(Throwable cause) {
        // The detail message is taken from the cause's toString(), or is null when the cause is
        // null.
        super(cause);
    }
}
