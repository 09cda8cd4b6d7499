/*
 * Creates native-backed managers through one shared factory instance, in plain and transactional
 * variants, each from a server URL, a parameter table or nothing. Every creation runs under one
 * static lock, so native manager creation is serialized across threads. The table variants create
 * a manager with a null URL and then apply each entry as a string property, closing the manager if
 * that fails.
 */
package welredex.qanywhere.client.jni;

import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QAManager;
import welredex.qanywhere.client.QAManagerFactory;
import welredex.qanywhere.client.QATransactionalManager;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class JNIManagerFactory extends QAManagerFactory {
  
  static {
    System.loadLibrary("qany10jni");
  }
  
  private static Object lock = new Object();
  
  /**
   * The only instance, built when the class is initialized; getInstance returns it and the
   * constructor is private.
   */
  private static JNIManagerFactory instance = new JNIManagerFactory();
  
  private JNIManagerFactory() {}
  
  public static QAManagerFactory getInstance() throws QAException {
    return instance;
  }
  
  /**
   * A null URL is rejected with NullPointerException before the lock is taken; the no-argument
   * variants pass null to the native create call instead.
   */
  public QAManager createQAManager(String serverURL) throws QAException {
    if (serverURL == null) {
      throw new NullPointerException();
    }
    
    synchronized (lock) {
      return createManager(serverURL);
    }
  }
  
  /**
   * Each key and value is turned into a string with toString() before setProperty. A QAException,
   * or an entry with a null key or value, closes the half-configured manager before the exception
   * leaves, so the caller never receives that manager.
   */
  public QAManager createQAManager(Hashtable parameters) throws QAException {
    if (parameters == null) {
      //null URL, null parameters
      throw new NullPointerException();
    }
    
    JNIManager rc;
    
    synchronized (lock) {
      rc = createManager(null);
      
      for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry)it.next();
        
        if (entry.getKey() != null && entry.getValue() != null) {
          try {
            rc.setProperty(entry.getKey().toString(), entry.getValue().toString());
          }
          catch (QAException e) {
            rc.close();
            throw e;
          }
        }
        else {
          rc.close();
          throw new NullPointerException();
        }
      }
    }
    
    return rc;
  }
  
  public QAManager createQAManager() throws QAException {
    synchronized (lock) {
      return createManager(null);
    }
  }
  
  public QATransactionalManager createQATransactionalManager(String serverURL) throws QAException {
    if (serverURL == null) {
      throw new NullPointerException();
    }
    
    synchronized (lock) {
      return createTransManager(serverURL);
    }
  }
  
  /**
   * As in the plain variant, a QAException from setProperty closes the manager before it is
   * rethrown; entries with a null key or value are passed over without being applied.
   */
  public QATransactionalManager createQATransactionalManager(Hashtable parameters) throws QAException {
    if (parameters == null) {
      //null URL, null parameters
      throw new NullPointerException();
    }
    
    JNITransManager rc;
    
    synchronized (lock) {
      rc = createTransManager(null);
      
      for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry)it.next();
        
        if (entry.getKey() != null && entry.getValue() != null) {
          try {
            rc.setProperty(entry.getKey().toString(), entry.getValue().toString());
          }
          catch (QAException e) {
            rc.close();
            throw e;
          }
        }
      }
    }
    
    return rc;
  }
  
  public QATransactionalManager createQATransactionalManager() throws QAException {
    synchronized (lock) {
      return createTransManager(null);
    }
  }
  
  private native JNIManager createManager(String serverURL) throws QAException;
  
  private native JNITransManager createTransManager(String serverURL) throws QAException;
}
