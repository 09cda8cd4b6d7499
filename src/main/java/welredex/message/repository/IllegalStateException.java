/*
 * Checked repository exception that shares its simple name with the java.lang class, so code in
 * this package that uses the bare name gets this type.
 */
package welredex.message.repository;

import welredex.objrepos.ObjectRepositoryException;

public class IllegalStateException extends ObjectRepositoryException
{
    public IllegalStateException(String message)
    {
    	super(message);
    }
   
    public IllegalStateException( String message, Throwable cause)
    {
    	super( message, cause);
    }
   
    public IllegalStateException( Throwable cause)
    {
        super( cause);
    }
}
