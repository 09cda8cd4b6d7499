package welredex.ml.protocol;

/**
 * The server refused the user: status is the AUTH status (ProtocolResponse.MLRESP_AUTH_*),
 * or -2 when the stream failed.
 */
public class AuthenticationException extends Exception
{
    public AuthenticationException()
    {
        this(-1, -1);
    }

    public AuthenticationException(int status, int value)
    {
        super("authentication failed: status " + status + ", value " + value);
        _status = status;
        _value = value;
    }

    public int getStatus()
    {
        return _status;
    }

    public int getValue()
    {
        return _value;
    }

    private final int _status;
    private final int _value;
}
