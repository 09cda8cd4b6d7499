package welredex.objrepos;

import java.io.Serializable;

/**
 * Thrown when a loookup on a repository does not result in an object.
 */


public class ObjectNotInRepositoryException extends ObjectRepositoryException
    implements Serializable {
    /**
     * Creates the exception with the given message
     */
    public ObjectNotInRepositoryException( String msg ) {
        super( msg );
    }

} // End of ObjectNotInRepositoryException
