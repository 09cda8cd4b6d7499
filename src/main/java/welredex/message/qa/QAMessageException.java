package welredex.message.qa;

/** 
 * This class represents an exception thrown by the QA framework. 
 */
public class QAMessageException extends Exception {

    /**
     * The optional errorCode of the exception. 
     */
    private String errorCode;

    /**
     * Constructs an exception using the specified cause.
     */
    public QAMessageException(Throwable cause) {
        super(cause);
    }

    /**
     * Construts an exception using the specified message and cause.
     */
    public QAMessageException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs an exception with the specified message.
     */
    public QAMessageException(String message) {
        super(message);
    }

    /**
     * Constructs an exception with the specified message and error code.
     */
    public QAMessageException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * If the exception includes an error code, it will be returned by this
     * method. If there is no error code for this exception, this method
     * returns null.
     */
    public String getErrorCode()  {
        return errorCode;
    }

}
