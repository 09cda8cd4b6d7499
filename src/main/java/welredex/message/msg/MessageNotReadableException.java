package welredex.message.msg;

/** MessageNotReadableException is thrown when a read operation is attempted on
 *  a write-only message.
 */

public class MessageNotReadableException extends MessageException
{
    /** Constructs a message not readable exception with the specified reason and null
     *  for the vendor-specific error code.
     */
    public MessageNotReadableException(String reason)
    {
        super(reason);
    }

    /**
     *      Constructs a message not readable exception with the specified
     *      reason and specified vendor-specific error code.
     */

    public MessageNotReadableException(String reason, String errorCode)
    {

        super(reason, errorCode);
    }

}
