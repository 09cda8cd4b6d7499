package welredex.objrepos;

import java.io.Serializable;

/**
 * This is thrown when an object (bean) cannot be modified or deleted because it is locked.
 */


public class ObjectLockedException extends ObjectRepositoryException
    implements Serializable {

    /**
     * Creates the exception with the given message
     */
    public ObjectLockedException( String msg ) {
        super( msg );
    }
} // End of ObjectLockedException class
