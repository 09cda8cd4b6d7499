package welredex.message.server;

/**
 * Thrown when an incoming server request cannot be completed successfully.
 */
public class ServerRequestException extends Exception
{
    public ServerRequestException(String errMsg)
    {
        super(errMsg);
    }

    public ServerRequestException(String errMsg, Throwable thrw)
    {
        super(errMsg, thrw);
    }

    public ServerRequestException(Throwable thrw)
    {
        super(thrw);
    }
}
