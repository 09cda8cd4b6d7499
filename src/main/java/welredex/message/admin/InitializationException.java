package welredex.message.admin;

/**
 * A view could not be set up.
 */
public class InitializationException extends Exception
{
}
