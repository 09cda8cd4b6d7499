/*
 * Transactional manager whose commit, rollback, open and delete are native; open runs the native
 * open first and then the inherited baseOpen.
 */
package welredex.qanywhere.client.jni;

import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QATransactionalManager;

public class JNITransManager extends JNIManagerBase
                             implements QATransactionalManager
{
    static {
        System.loadLibrary( "qany10jni" );
    }

    // ----------------------------------------------------
    // Public interface methods
    // ----------------------------------------------------

    synchronized public native void commit() throws QAException;

    /**
     * Synchronized like commit, so a commit and a rollback on the same manager never run at once.
     */
    synchronized public native void rollback() throws QAException;

    JNITransManager(long handle, JNIManagerFactory factory)
    {
        super(handle, factory);

    }

    public native void nativeOpen() throws QAException;

    protected native void nativeDelete();    

    public void open() throws QAException {
        nativeOpen();
        // Reached only if nativeOpen returned without throwing.
        baseOpen();
    }
}
