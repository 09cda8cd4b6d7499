package welredex.message.msg;

/** MessageEOFException is thrown when the end of a message body is reached
 *  while reading.
 */

public class MessageEOFException extends MessageException
{
    /** Constructs a message EOF exception with the specified reason and null
     *  for the vendor-specific error code.
     */
    public MessageEOFException(String reason)
    {
        super(reason);
    }

    /**
     *      Constructs a message EOF exception with the specified
     *      reason and vendor-specific error code.
     */

    public MessageEOFException(String reason, String errorCode)
    {

        super(reason, errorCode);
    }

}
