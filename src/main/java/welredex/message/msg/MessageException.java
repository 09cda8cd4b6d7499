package welredex.message.msg;

import welredex.message.qa.QAMessageException;

/**
 *  MessageException is generic message exception from which all other message
 *  exceptions derive.
 * 
 */

public class MessageException extends QAMessageException
{
    /**
     *      Constructs a message exception with the specified
     *      reason and null for the vendor-specific error code.
     */
    public MessageException(String reason)
    {
        super(reason);
    }

    /**
     *      Constructs a message exception with the specified
     *      reason and vendor-specific error code.
     */

    public MessageException(String reason, String errorCode)
    {

        super(reason);
        this.errorCode = errorCode;
    }

    /** Gets the vendor-specific error code.  Null is returned if no error code was given.
     */

    public String getErrorCode()
    {
        return errorCode;
    }

    /** Sets the linkedException for this exception.
     */

    public void setLinkedException(Exception ex)
    {
        linkedException = ex;
    }

    /** Returns the linkedException for this exception.  Null is returned if no linked exception is known. */

    public Exception getLinkedException()
    {
        return linkedException;
    }

    private String errorCode;
    private Exception linkedException;
}
