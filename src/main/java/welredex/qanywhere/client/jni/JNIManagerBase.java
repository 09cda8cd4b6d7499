/*
 * Implements the shared part of a message-queue manager on top of a native library. The native
 * manager handle is kept in mgrBase, and most operations go to synchronized native methods, so
 * native calls on one manager are serialized on its monitor. Java code adds several layers:
 * cursor-style enumerations for message browsing and store property names, typed dispatch for
 * store properties, and a listener service. For that service, baseOpen starts a daemon poller
 * thread that repeatedly pulls messages for each queue with a registered listener while the
 * manager is started. Between passes the poller sleeps in a native wait that start,
 * setMessageListener and close can cut short. close stops delivery, retires the poller, forbids
 * new listeners, and only then closes the native manager.
 */
package welredex.qanywhere.client.jni;

import welredex.qanywhere.client.QABinaryMessage;
import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QAManagerBase;
import welredex.qanywhere.client.QAMessage;
import welredex.qanywhere.client.QAMessageListener;
import welredex.qanywhere.client.QATextMessage;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @suppress
 */

public abstract class JNIManagerBase implements QAManagerBase, JNIDefaults {
  // Data Members
  protected long mgrBase = 0;
  
  // Methods
  static {
    // Loads the native library before initIDs, because initIDs is itself native and needs the
    // library bound; both run once, when the class is initialized.
    System.loadLibrary("qany10jni");
    initIDs();
  }
  
  /**
   * Each browse variant returns a native cursor handle that a Browser then owns and releases
   * through browseClose.
   */
  private synchronized native long nativeBrowseMessages() throws QAException;
  private synchronized native long nativeBrowseMessagesByQueue(String queueName) throws QAException;
  private synchronized native long nativeBrowseMessagesByID(String uniqueID) throws QAException;
  private synchronized native long nativeBrowseMessagesBySelector(String selector) throws QAException;
  
  /**
   * bgWaitOn blocks the poller thread for up to the given milliseconds, bgInterruptWaitOn wakes it
   * early, and bgTerm is called by the poller just before it exits.
   */
  private native void bgWaitOn(int timeout);
  private native void bgInterruptWaitOn();
  private native void bgTerm();
  
  private synchronized native QAMessage browseNextMessage(long handle) throws QAException;
  private synchronized native void browseClose(long handle) throws QAException;
    
  /**
   * Adapts a native browse handle to Enumeration by keeping one message of lookahead, so
   * hasMoreElements needs no native call; handle becomes 0 as soon as the cursor is exhausted and
   * closed, which tells finalize not to close it again.
   */
  private class Browser implements Enumeration {
    long handle;
    //one-element lookahead buffer; a null message marks the end of the list.
    QAMessage next;
    
    public Browser(long _handle) throws QAException {
      handle = _handle;
      // Fetching the first message here lets hasMoreElements answer correctly before any
      // nextElement call, and an empty result closes the cursor immediately.
      next = browseNextMessage(handle);
      if (next == null) {
        //end of the list reached: release the native handle right away.
        browseClose(handle);
        handle = 0;
      }
    }
    
    public boolean hasMoreElements() {
      return next != null;
    }
    
    /**
     * Returns the buffered message and refills the buffer with the next one; Enumeration cannot
     * throw checked exceptions, so a QAException from the cursor is rethrown as
     * IllegalStateException carrying only its message text.
     */
    public Object nextElement() {
      QAMessage rc = next;
      try {
      next = browseNextMessage(handle);
      if (next == null) {
        //end of the list reached: release the native handle right away.
        browseClose(handle);
        handle = 0;
      }
      return rc;
      }
      catch (QAException e) {
        throw new IllegalStateException(e.getMessage());
      }
    }
    
    protected void finalize() throws Throwable {
      try {
        // Closes a cursor that was abandoned before its end, but only while the manager has not
        // been finalized, because the manager's finalize deletes the native manager the handle
        // belongs to.
        if ((handle != 0) && (!finalized)) {
          browseClose(handle);
          handle = 0;
        }
      }
      finally { super.finalize(); }
    }
  }
  
  /**
   * The four browse methods differ only in which native cursor they open; a QAException from
   * opening the cursor or reading its first message reaches the caller.
   */
  public Enumeration browseMessages() throws QAException {
    return new Browser(nativeBrowseMessages());
  }

  public Enumeration browseMessagesByQueue(String queueName) throws QAException {
    return new Browser(nativeBrowseMessagesByQueue(queueName));
  }

  public Enumeration browseMessagesByID(String uniqueID) throws QAException {
    return new Browser(nativeBrowseMessagesByID(uniqueID));
  }

  public Enumeration browseMessagesBySelector(String selector) throws QAException {
    return new Browser(nativeBrowseMessagesBySelector(selector));
  }
  
  public synchronized native boolean cancelMessage(String messageID) throws QAException;
  
  /**
   * Order matters: stop waits for any delivery pass to finish, closingPoller makes the poller loop
   * end after its current wait, and the native close runs last so the poller is not inside a
   * native call on a manager being closed.
   */
  public void close() throws QAException {
    //stop the background thread
    stop();
    closingPoller = true;
    
    synchronized(bgLock) {
      //we might not be in the bgWaitOn() -- possible if a listener is already installed,
      //and the app thread is doing something with the manager we're about to close.
      //however, we don't want to close the manager and then find out that the bg
      //thread is blocked in a native call that we're closing underneath it.
      //HOWEVER, we have to avoid a deadlock if bgLock has already been grabbed,
      //and bgWaitOn(), so loop over these operations, making sure that we
      //periodically release bgLock before actually waiting on bgWaitOn().
      while (backgroundThread != null) {
        
        // Wakes the poller out of bgWaitOn so it sees closingPoller; this repeats each second
        // because the poller may not have been waiting yet, and bgLock.wait releases bgLock so the
        // poller's finally block can take it, clear backgroundThread and notify. If baseOpen never
        // ran, backgroundThread is null and the loop is skipped.
        bgInterruptWaitOn();
        
        try {
          bgLock.wait(1000); //1 second max -- if we're not blocked in bgWaitOn(), nothing will interrupt us.
        } catch (InterruptedException ignore) {
        }
      }
    }
    
    synchronized(listenLock) {
      closedListen = true; //do NOT allow another listener to be set while the final close is going on
      listeners.clear(); //make extra sure of this
    }

    synchronized(this) {
      // Runs under this manager's monitor so it cannot overlap any synchronized native call made
      // by an application thread.
      nativeClose();
    }
  }
  
  public synchronized native QABinaryMessage createBinaryMessage() throws QAException;
  public synchronized native QATextMessage createTextMessage() throws QAException;

  private native void nativeClose() throws QAException;
  
  public synchronized native boolean getBooleanStoreProperty(String name) throws QAException;
  public synchronized native byte getByteStoreProperty(String name) throws QAException;
  public synchronized native double getDoubleStoreProperty(String name) throws QAException;
  public synchronized native float getFloatStoreProperty(String name) throws QAException;
  public synchronized native int getIntStoreProperty(String name) throws QAException;
  public synchronized native long getLongStoreProperty(String name) throws QAException;
  
  /**
   * Passes a timeout of 0 with the given selector; getMessage and getMessageTimeout funnel into
   * the same native call with a null selector.
   */
  public QAMessage getMessageBySelector(String queueName, String selector) throws QAException {
    return getMessageBySelectorTimeout(queueName, selector, 0);
  }
  
  public synchronized native QAMessage getMessageBySelectorTimeout(String queueName, String selector, long timeout) throws QAException;
  
  public synchronized native QAMessage getMessageBySelectorNoWait(String queueName, String selector) throws QAException;

  public QAMessage getMessage(String queueName) throws QAException {
    return getMessageTimeout(queueName, 0);
  }
  
  /**
   * One entry per queue name in listeners; selector is null when the entry was registered through
   * setMessageListener.
   */
  private class ListenerInfo {
    public String selector;
    public QAMessageListener listener;
    
    public ListenerInfo(String _selector, QAMessageListener _listener) {
      selector = _selector;
      listener = _listener;
    }
  }
  
  /**
   * Reads under listenLock so closedListen and the map are seen consistently with
   * setMessageListener and close.
   */
  public QAMessageListener getMessageListener(String queueName) throws QAException {
    synchronized(listenLock) {
      if (closedListen) {
        throwLocalizedException(1021 /*MSG_MANAGER_CLOSED*/);
        return null;
      }
      else {
        ListenerInfo info = (ListenerInfo)listeners.get(queueName);
        
        if (info == null)
          return null;
        else
          return info.listener;
      }
    }
  }
  
  public synchronized native QAMessage getMessageNoWait(String queueName) throws QAException;
  /**
   * The NoAck variants are used by the poller, which acknowledges only after the listener's
   * onMessage has returned and only when getMode() is 0.
   */
  private synchronized native QAMessage getMessageNoWaitNoAck(String queueName) throws QAException;
  private synchronized native QAMessage getMessageBySelectorNoWaitNoAck(String queueName, String selector) throws QAException;
  
  public QAMessage getMessageTimeout(String queueName, long timeoutMsecs) throws QAException {
    return getMessageBySelectorTimeout(queueName, null, timeoutMsecs);
  }
  
  public synchronized native short getMode() throws QAException;
  
  public synchronized native int getQueueDepth(short type) throws QAException;
  
  public synchronized native int getQueueDepth(String queueName, short type) throws QAException;
  
  public synchronized native short getShortStoreProperty(String name) throws QAException;
  
  public synchronized native void log(String logMessage);
  
  private synchronized native long beginEnumStorePropertyNames() throws QAException;
  private synchronized native String nextStorePropertyName(long handle) throws QAException;
  private synchronized native void endEnumStorePropertyNames(long handle) throws QAException;
    
  /**
   * Always reads through getStringStoreProperty, so the result is whatever that string getter
   * returns for the name, never a boxed number, whichever typed setter stored it.
   */
  public Object getStoreProperty(String name) throws QAException {
    return getStringStoreProperty(name);
  }
  
  /**
   * Same lookahead-and-close-at-end pattern as Browser, over a native name cursor; the instance
   * initializer runs after both field initializers, so an empty name list is closed before the
   * enumeration is returned.
   */
  public Enumeration getStorePropertyNames() throws QAException {
    return new Enumeration() {
      private long handle = beginEnumStorePropertyNames();
      private String next = nextStorePropertyName(handle);
      
      {
        if (next == null) {
          endEnumStorePropertyNames(handle);
          handle = 0;
        }
      }
      
      public boolean hasMoreElements() {
        return next != null;
      }
    
      public Object nextElement() {
        String rc = next;
        try {
          next = nextStorePropertyName(handle);
          if (next == null) {
            endEnumStorePropertyNames(handle);
            handle = 0;
          }
          
          return rc;
        }
        catch (QAException e) {
          throw new IllegalStateException(e.getMessage());
        }
      }
      
      protected void finalize() throws Throwable {
        try {
          // Skipped once the manager is finalized, as in Browser.finalize.
          if ((handle != 0) && (!finalized))
            endEnumStorePropertyNames(handle);
        }
        finally { super.finalize(); }
      }
    };    
  }
  
  public synchronized native String getStringStoreProperty(String name) throws QAException;
  
  public synchronized native void putMessage(String queueName, QAMessage message) throws QAException;
  
  public synchronized native void putMessageTimeToLive(String queueName, QAMessage message, long timeToLive) throws QAException;
  
  public synchronized native void setBooleanStoreProperty(String name, boolean value) throws QAException;
  public synchronized native void setByteStoreProperty(String name, byte value) throws QAException;
  public synchronized native void setDoubleStoreProperty(String name, double value) throws QAException;
  public synchronized native void setFloatStoreProperty(String name, float value) throws QAException;
  public synchronized native void setIntStoreProperty(String name, int value) throws QAException;
  public synchronized native void setLongStoreProperty(String name, long value) throws QAException;
  
  /**
   * listenLock guards listeners and closedListen; it is never held while a listener callback runs.
   */
  private Object listenLock = new Object();
  
  /**
   * Maps queue name to ListenerInfo; it is a plain HashMap, so every read and write goes through
   * listenLock, and the poller works from a copied key list.
   */
  private HashMap listeners = new HashMap();
  
  /**
   * A null queueName is rejected before any lock is taken. A null listener unregisters the queue,
   * and any other listener replaces whatever was registered for that queue, selector included.
   */
  public void setMessageListener(String queueName, QAMessageListener listener) throws QAException {
    if (queueName == null) {
      throw new IllegalArgumentException();
    }
    
    synchronized(listenLock) {
      if (closedListen) {
        //we're in the process of closing, so we don't want to allow another listener to be set
        throwLocalizedException(1021 /*MSG_MANAGER_CLOSED*/);
      }
      
      if (listener == null) {
        listeners.remove(queueName);
      }
      else {
        //if we're using this 2-argument method, there's no selector
        listeners.put(queueName, new ListenerInfo(null, listener));
      }
    }

    // Wakes the poller so the changed listener set takes effect on its next pass instead of after
    // a wait of up to 60 seconds.
    synchronized(bgLock) {
      if (backgroundThread != null) {
        bgInterruptWaitOn();
      }
    }
  }
  
  /**
   * Same rules as setMessageListener; entries are keyed by queue name alone, so a null listener
   * removes the queue's entry whatever selector is passed.
   */
  public void setMessageListenerBySelector(String queueName, String selector, QAMessageListener listener) throws QAException {
    if (queueName == null) {
      throw new IllegalArgumentException();
    }
    
    synchronized(listenLock) {
      if (closedListen) {
        //we're in the process of closing, so we don't want to allow another listener to be set
        throwLocalizedException(1021 /*MSG_MANAGER_CLOSED*/);
      }
      
      if (listener == null) {
        listeners.remove(queueName);
      }
      else {
        listeners.put(queueName, new ListenerInfo(selector, listener));
      }
    }
    
    synchronized(bgLock) {
      if (backgroundThread != null) {
        bgInterruptWaitOn();
      }
    }
  }
  
  public synchronized native void setShortStoreProperty(String name, short value) throws QAException;
  
  /**
   * Dispatches on the runtime type to the matching typed native setter. null goes to the string
   * setter, and a Character becomes a one-character string. Any other object is stored as its
   * toString(), so a StringBuffer holding "abc" is stored as "abc".
   */
  public void setStoreProperty(String name, Object value) throws QAException {
    if (value == null) {
      setStringStoreProperty(name, null);
    }
    else if (value instanceof Boolean) {
      setBooleanStoreProperty(name, ((Boolean)value).booleanValue());
    }
    else if (value instanceof Byte) {
      setByteStoreProperty(name, ((Byte)value).byteValue());
    }
    else if (value instanceof Character) {
      setStringStoreProperty(name, new String(new char[] { ((Character)value).charValue() }));
    }
    else if (value instanceof Double) {
      setDoubleStoreProperty(name, ((Double)value).doubleValue());
    }
    else if (value instanceof Short) {
      setShortStoreProperty(name, ((Short)value).shortValue());
    }
    else if (value instanceof Integer) {
      setIntStoreProperty(name, ((Integer)value).intValue());
    }
    else if (value instanceof Long) {
      setLongStoreProperty(name, ((Long)value).longValue());
    }
    else if (value instanceof Float) {
      setFloatStoreProperty(name, ((Float)value).floatValue());
    }
    else if (value instanceof String) {
      setStringStoreProperty(name, (String)value);
    }
    else {
      setStringStoreProperty(name, value.toString());
    }
  }
  
  public synchronized native void setStringStoreProperty(String name, String value) throws QAException;
  
  /**
   * startLock guards started; bgLock guards backgroundThread and is the monitor close waits on for
   * the poller's exit.
   */
  private Object startLock = new Object();
  private Object bgLock = new Object();
  /**
   * closingPoller and bgProcessing are volatile because one thread reads them in a loop while
   * another writes them without a shared lock.
   */
  private volatile boolean closingPoller = false;
  
  private boolean closedGetMessage = false;
  private boolean closedListen = false;
  private boolean started = false;
  private volatile boolean bgProcessing = false;
  /**
   * Set by finalize and read by the finalizers of Browser, the store-name enumeration and
   * JNIMessage objects holding this manager, so they skip native cleanup once the manager is being
   * deleted.
   */
  volatile boolean finalized = false;
  
  /**
   * Sets started first and then wakes the poller, so delivery begins at once rather than after the
   * current wait ends.
   */
  public void start() throws QAException {
    synchronized(startLock) {
      started = true;
    }
 
    synchronized(bgLock) {
      if (backgroundThread != null) {
        bgInterruptWaitOn();
      }
    }
  }
  
  /**
   * Clearing started makes the poller leave its pass at its next check; this then polls
   * bgProcessing once a second until the poller reports it is no longer inside a pass.
   */
  public void stop() throws QAException {
    synchronized(startLock) {
      started = false;
    }
    
    while (bgProcessing) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException ignore) {
      }
    }
  }
  
  public synchronized native void triggerSendReceive() throws QAException;
  
  protected synchronized native void setProperty(String name, String value) throws QAException;
  
  private class JNIPoller implements Runnable {
    /**
     * Loops until closingPoller is set, doing one delivery pass and then a native wait of up to 60
     * seconds. A RuntimeException from a pass, including one thrown by a listener, is logged and
     * does not end the thread.
     */
    public void run() {
      try {
        while (!closingPoller) {
          try {
            receiveAndProcessMessages();
          }
          catch (RuntimeException e) {
            log("RuntimeException in background receiver: " + e.getMessage());
          }
          
          //wait up to a minute, or until bgInterruptWaitOn() wakes us up
          bgWaitOn(60000);
        }
        
        bgTerm();
      }
      finally {
        // Clearing backgroundThread and notifying under bgLock is what ends close's wait loop; it
        // sits in finally so it also happens when run ends by an exception.
        synchronized (bgLock) {
          backgroundThread = null;
          bgLock.notifyAll();
        }
      }
    }
  }
  
  private java.lang.Thread backgroundThread;
  
  /**
   * Starts the poller as a daemon thread, so an unclosed manager does not keep the JVM alive; each
   * call starts a new poller and overwrites backgroundThread.
   */
  protected synchronized void baseOpen() {
    backgroundThread = new java.lang.Thread(new JNIPoller());
    backgroundThread.setDaemon(true);
    backgroundThread.start();
  }
  
  /**
   * Package-private, so only code in this package constructs managers; _mgrBase is the native
   * manager handle kept in mgrBase.
   */
  JNIManagerBase(long _mgrBase, JNIManagerFactory _factory) {
    mgrBase = _mgrBase;
    factory = _factory;
  }
  
  private JNIManagerFactory factory = null;
  
  protected abstract void nativeDelete();
  
  private static native void initIDs();
  
  native void throwLocalizedException(int rc) throws QAException;
  
  /**
   * Setting finalized before nativeDelete lets finalizers of cursors, name enumerations and
   * messages, which may run in any order relative to this one, skip native cleanup on a deleted
   * manager.
   */
  protected final void finalize() throws Throwable {
    try {
      finalized = true;
      nativeDelete();
    } finally {
      super.finalize();
    }
  }
  
  /**
   * One delivery sweep: snapshot the queue names, then repeat passes over them, fetching at most
   * one message per queue per pass, until a whole pass finds nothing or started is cleared. For
   * example, with queue A holding two messages and B one, pass one delivers one from each, pass
   * two delivers A's second, and pass three finds none and ends the sweep.
   */
  private long receiveAndProcessMessages() {
    QAMessage message = null;
    long sleep = 0;
    
    List listenerNames;
    
    synchronized(listenLock) {
      //copy out all the keys into a list so we don't run into problems with concurrent modification
      listenerNames = new ArrayList(listeners.keySet());
    }
    
    try {
    run: for (;;) { //we'll break out of this loop if there's nothing else left for us to do
      boolean gotMessage = false;
      
      for (Iterator it = listenerNames.iterator(); it.hasNext();) {
        String listenerName = (String)it.next();
        
        ListenerInfo info;
        
        synchronized(listenLock) {
          // Re-read under listenLock because the entry may have been removed or replaced since the
          // snapshot; a removed queue is skipped, and a queue added after the snapshot waits for
          // the next sweep.
          info = (ListenerInfo)listeners.get(listenerName);
        }
        
        if (info == null) { //handle the possibility of concurrent modification
          continue;
        }
        
        QAMessageListener listener = info.listener;
        
        boolean shouldStop;
        
        // started is checked before the fetch and again after it, so stop takes effect without
        // waiting for further listener calls.
        synchronized(startLock) {
          shouldStop = (!started);
        }
        
        if (shouldStop) {
          break run; //okay, we're done -- no point in continuing
        }
        
        // Set before the fetch so stop keeps waiting while a fetch, callback or acknowledge is
        // under way; the finally below clears it on every exit from the sweep.
        bgProcessing = true;
        
        message = null;
        
        try {
          message = getMessageBySelectorNoWaitNoAck(listenerName, info.selector);
        }
        catch (QAException e) {
          String errorString = "QAException in background receiver: " + e.getMessage() + " (" + e.getErrorCode() + ")";
          
          log(errorString);
          
          // The listener is told of a failed fetch with a null message; message stays null, so
          // nothing is delivered for this queue in this pass.
          listener.onException(e, null);
        }
        
        synchronized(startLock) {
          shouldStop = (!started);
        }
        
        if (shouldStop) {
          break run; //okay, we're done -- no point in continuing
        }
        
        if (message != null) {
          gotMessage = true;
          listener.onMessage(message);
                
          try {
            // In mode 0 the message is acknowledged explicitly through the JNIManager subclass
            // after onMessage returns; a failure there is logged and passed to the listener
            // together with the message.
            if (getMode() == 0) {
              ((JNIManager)this).acknowledge(message);
            }
          }
          catch (QAException e) {
            String errorString = "QAException in background receiver: " + e.getMessage() + " (" + e.getErrorCode() + ")";
            log(errorString);
          
            listener.onException(e, message);
          }
        }
      }
      
      if (!gotMessage) {
        //we did complete a pass through all the listeners, and none of them had any messages for us.
        //we're allowed to exit now.
        break;
      }
    }
        
    } finally {
      bgProcessing = false;
    }
    
    return sleep;
  }
}
