package welredex.message.msg;

/** MessageNotWriteableException is thrown when a write operation is attempted on
 *  a read-only message.
 */

public class MessageNotWriteableException extends MessageException
{
    /** Constructs a message not writeable exception with the specified reason and null
     *  for the vendor-specific error code.
     */
    public MessageNotWriteableException(String reason)
    {
        super(reason);
    }

    /**
     *      Constructs a message not writeable exception with the specified
     *      reason and specified vendor-specific error code.
     */

    public MessageNotWriteableException(String reason, String errorCode)
    {

        super(reason, errorCode);
    }

}
