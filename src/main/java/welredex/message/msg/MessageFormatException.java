package welredex.message.msg;

/** MessageFormatException is thrown on an attempt to use a Java type not supported
 *  or when a message doesn't contain the necessary conversion
 *  characterstics.
 */

public class MessageFormatException extends MessageException
{
    /** Constructs a message format exception with the specified reason and null
     *  for the vendor-specific error code.
     */
    public MessageFormatException(String reason)
    {
        super(reason);
    }

    /**
     *      Constructs a message format exception with the specified
     *      reason and specified vendor-specific error code.
     */

    public MessageFormatException(String reason, String errorCode)
    {

        super(reason, errorCode);
    }

}
