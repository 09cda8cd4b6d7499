package welredex.ml.protocol;

/**
 * The stream to the server could not be opened.
 */
public class ConnectException extends Exception
{
    public ConnectException(String msg)
    {
        super(msg);
    }
}
