/*
 * Base checked exception for object repository failures, built from a message, a cause, or both,
 * so callers can wrap lower-level errors.
 */
package welredex.objrepos;

public class ObjectRepositoryException extends Exception {

    public ObjectRepositoryException(String msg) {
        super(msg);
    }

    public ObjectRepositoryException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public ObjectRepositoryException(Throwable throwable) {
        super(throwable);
    }

} // End of ObjectRepositoryException class
