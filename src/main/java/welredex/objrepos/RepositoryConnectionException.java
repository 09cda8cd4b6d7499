package welredex.objrepos;

import java.io.Serializable;

/**
 * Thrown when a repository connection cannot be properly connected against.
 */


public class RepositoryConnectionException extends ObjectRepositoryException
    implements Serializable {
    /**
     * Creates the exception with the given message
     */
    public RepositoryConnectionException( String msg ) {
        super( msg );
    }

} // End of RepositoryConnectionException
