// Stand-in for the sync server's API (welredex.ml.script).
package welredex.ml.script;

/** Thrown by a Java script: the synchronization fails. */
public class SynchronizationException extends Exception {
    public SynchronizationException(String message) {
        super(message);
    }
}
