package welredex.qanywhere.client;

/**
 * This class is a subclass of QAnywhere <CODE>java.lang.Exception</CODE> and
 * provides a method for you to retrieve more
 * detailed information about the particular Exception condition.  You can
 * retrieve this information using the <CODE>getErrorCode()</CODE> method.
 *
 */
public class QAException extends Exception

{
     /**
     *     No Error
     */
    public static final int QA_NO_ERROR                          = 0;

    /**
     *     Unable to initialize the library
     */
    public static final int COMMON_INIT_ERROR = 1000;
    /**
     *     Unable to terminate the library
     */
    public static final int COMMON_TERMINATE_ERROR = 1001;
    /**
     *     Initialization Get property failure (QAnywhere.ini file)
     */
    public static final int COMMON_GET_INIT_FILE_ERROR = 1002;

    /**
     *     No destination
     */
    public static final int COMMON_NO_DEST_ERROR = 1003;

    /**
     *     Unimplemented operation
     */
    public static final int COMMON_NO_IMPLEMENTATION = 1004;

    /**
     *     Unable to write to store
     */
    public static final int COMMON_MSG_NOT_WRITEABLE_ERROR = 1005;

    /**
     *     Unable to store message
     */
    public static final int COMMON_MSG_STORE_ERROR = 1006;

    /**
     *     Unable to retrieve message from store
     */
    public static final int COMMON_MSG_RETRIEVE_ERROR = 1007;

    /**
     *     Unable to initialize threads
     */
    public static final int COMMON_INIT_THREAD_ERROR = 1008;

    /**
     *     Open error
     */
    public static final int COMMON_OPEN_ERROR = 1009;

    /**
     *     Invalid property
     */
    public static final int COMMON_INVALID_PROPERTY = 1010;

    /**
     *     Unable to open log file
     */
    public static final int COMMON_OPEN_LOG_FILE_ERROR = 1011;

    /**
     *     End of message encountered while more data expected
     */
    public static final int COMMON_UNEXPECTED_EOM_ERROR = 1012;

    /**
     *     Message is too large for store
     */
    public static final int COMMON_MSG_STORE_TOO_LARGE = 1013;

    /**
     *     Message store not initialized
     */
    public static final int COMMON_MSG_STORE_NOT_INITIALIZED = 1014;

    /**
     *     Unable to get queue depth
     */
    public static final int COMMON_GETQUEUEDEPTH_ERROR = 1015;

    /**
     *     Unable retrieve store ID in getQueueDepth
     */
    public static final int COMMON_GETQUEUEDEPTH_ERROR_NO_STORE_ID = 1016;

    /**
     *     Invalid argument was passed to getQueueDepth
     */
    public static final int COMMON_GETQUEUEDEPTH_ERROR_INVALID_ARG = 1017;

    /**
     *     Unable to cancel this message
     */
    public static final int COMMON_MSG_CANCEL_ERROR = 1018;

    /**
     *     Message was already sent - cannot cancel.
     */
    public static final int COMMON_MSG_CANCEL_ERROR_SENT = 1019;

    /**
     *     Unable to acknowledge this message
     */
    public static final int COMMON_MSG_ACKNOWLEDGE_ERROR = 1020;

    /**
     *     Operation is invalid because manager is not open
     */
    public static final int COMMON_NOT_OPEN_ERROR = 1021;

    /**
     *     Illegal attempt to open when already open.
     */
    public static final int COMMON_ALREADY_OPEN_ERROR = 1022;

    /**
     *     Selector string has incorrect syntax
     */
    public static final int COMMON_SELECTOR_SYNTAX_ERROR = 1023;

    /**
     *     Timestamp cannot be represented
     */
    public static final int COMMON_UNREPRESENTABLE_TIMESTAMP = 1024;

    /**
     * Set only by the constructor and never changed. It may hold one of the codes above or any
     * other int the caller passes.
     */
    private int errorCode;

    /**
     * <CODE>QAException</CODE>s are thrown for non-fatal (continue-able)
     * errors occurring during IAS Client API operation.  However,
     * <CODE>QAException</CODE>s should be taken seriously -- you cannot ignore
     * them and you should be prepared to handle them in your application.
     * <CODE>QAException</CODE> is a subclass of the Java <CODE>Exception</CODE>.
     * It is up to your application code to determine how to handle this
     * exception.
     *
     * <P> Each <CODE>QAException</CODE> contains the following information:
     *   <UL>
     *     <LI> the Java <CODE>Exception</CODE> message describing the nature
     * of the specific exception
     *     <LI> an integer error code representing the specific exception, for
     * retrieval by the <CODE>getErrorCode()</CODE> method
     *   </UL>
     *
     * <P> When you catch a <CODE>QAException</CODE>, you can print out the
     * information describing the exception by using
     * the <CODE>printStackTrace()</CODE> method. To retrieve the integer error
     * code associated with the exception use the <CODE>getErrorCode()</CODE>
     * method.
     *
     * @param description the message that describes the exception
     * @param errorCode   the integer code corresponding to this exception
     * @see       QAException#getErrorCode()
     *
     */
    public QAException(String description, int errorCode){
        // The code goes in front of the text so that it shows in getMessage() and
        // printStackTrace(). For example, code 1021 with "not open" gives "[1021] not open". A
        // null description gives "[1021] null" by string concatenation.
        super("[" + errorCode + "] " + description);
        // Kept as a separate field so callers can branch on the code without parsing the message
        // text.
        this.errorCode = errorCode;
    }

    /**
     *  Returns the integer error code corresponding to this <CODE>QAException</CODE>.
     *
     * <P>This integer error code represents
     * a more detailed level of information than is contained in the Java
     * <CODE>Exception</CODE> message that accompanies the <CODE>QAException</CODE>.
     *
     * @return     int the integer error code corresponding to this
     *             <CODE>QAException</CODE>
     */
    public int getErrorCode() {
        // Returns the code exactly as it was passed in. It is not checked against the constants
        // defined above.
        return errorCode;
    }
}
