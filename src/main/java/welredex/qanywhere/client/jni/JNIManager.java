package welredex.qanywhere.client.jni;

import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QAManager;
import welredex.qanywhere.client.QAMessage;

/**
 *
 * Provides an implementation of the QAManager based on the JNI interface.
 *
 * The native resources held by the manager are released by
 * <CODE>nativeDelete()</CODE>.
 *
 *
 */
public class JNIManager
extends
JNIManagerBase
implements
QAManager {
    /**
     *                 Loads the native library
     */
    static {
        System.loadLibrary(LIBRARY_NAME);
    }

   public native void nativeOpen(short modeAcknowledge)
                   throws QAException;
   /**
    * The acknowledgement and recover calls synchronize on this manager, so they never run at the
    * same time on one instance. nativeOpen is not synchronized.
    */
   public synchronized native void recover() throws QAException;
   public synchronized native void acknowledge(QAMessage messageID)
                   throws QAException;
   public synchronized native void acknowledgeUntil(QAMessage messageID)
                   throws QAException;
   public synchronized native void acknowledgeAll() throws QAException;
   // Constructor available within this package only

   JNIManager(long sessionHandle, JNIManagerFactory factory) {
      super(sessionHandle, factory);
   }

   protected native void nativeDelete();

   public void open(short modeAcknowledge)
                   throws QAException {
      // The native store is opened first. If it throws, baseOpen() is skipped.
      nativeOpen(modeAcknowledge);
      // Runs only after nativeOpen has returned normally.
      baseOpen();
   }
}
