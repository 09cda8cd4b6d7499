package welredex.objrepos;

import java.io.Serializable;

/**
 * This is thrown when an object repository cannot be properly initialized
 */


public class ObjectRepositoryInitializationException extends ObjectRepositoryException implements Serializable {

    /**
     * Creates the exception with the given message
     */
    public ObjectRepositoryInitializationException( String msg ) {
        super( msg );
    }

    public ObjectRepositoryInitializationException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public ObjectRepositoryInitializationException(Throwable throwable) {
        super(throwable);
    }

} // End of ObjectRepositoryInitializationException
