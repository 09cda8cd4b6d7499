/*
 * Builds the gateway's stores, agents, repositories and helpers from one message environment and
 * property set, passing itself to each so they can reach shared services and report errors back to
 * its listeners. The constructor works in a fixed order: it reads the liveness interval, makes a
 * receiver id, publishes a timestamped property under that id, and starts a daemon thread that
 * refreshes the set of peers and rewrites the timestamp. Only then does it set up the message
 * repository, the dead-message address and the native connection named in the properties. Peer
 * entries whose timestamps are older than twice the interval are deleted and left out of the live
 * set, and listeners hear of each change. close() shuts the native connection, stops the thread
 * and deletes this connector's own entry.
 */
package welredex.message.connector.base;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.connector.ConnectorPropertiesHelper;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayHelper;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.connector.ListeningAgent;
import welredex.message.connector.MessageStore;
import welredex.message.connector.NativeConnection;
import welredex.message.connector.OutboundGateway;
import welredex.message.connector.OutboundMessageStore;
import welredex.message.connector.ReceiveListenerAgent;
import welredex.message.connector.SendingAgent;
import welredex.message.msg.MAMessageFactory;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qarepository.QANonTransactionalManagerRepository;
import welredex.message.repository.MainMessageRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessageRepository;
import welredex.message.repository.NonTransactedMessageRepositoryImpl;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

/**
 *  Creates the gateway components and is passed down
 *  to all those who ask for a component.
 */
public class GatewayComponentFactoryImpl implements GatewayComponentFactory, GatewayParameterNames, MessageResources.Keys
{
   // the message environment and its properties; rest are passed
   // to the various component constructors or used internally
   private MessageEnvironment menv;
   /**
    * The environment's properties, handed unchanged to every component built here.
    */
   private Properties  props;
   // next 2 are created by me
   private NativeConnection nativeConn;
   /**
    * Set in initializeOther during construction and wrapped by every repository that
    * createMessageRepository returns.
    */
   private MessageRepository msgRepos;
   // the rest are beyond the bounds of the MessageEnvironment:
   private Logger      logger;
   /**
    * Stays null when the dead-message property is absent, and then createDeadMessageStore returns
    * null.
    */
   private QAAddress   deadMsgAddr;
   /**
    * Set once by setReceiverId and cleared by close; a null value marks the liveness entry as
    * already removed.
    */
   private String      receiverId;
   private String      connectorName;
   // for recycling; may or may not be null when asked for
   private GatewayHelper gwHelper;
   // liveness data
   private Set           liveConnectors          = Collections.synchronizedSet(new HashSet());
   private Vector        liveConnectorsListeners = new Vector();
   /**
    * Always twice the set interval; with the default 60000 ms, a peer is treated as dead after
    * 120000 ms without an update.
    */
   private int           connectorGetLivenessIntervalMillis;
   private int           connectorSetLivenessIntervalMillis;
   private LiveConnectorsRefresherTask liveConnectorsRefresherTask;
   // error listeners
   private Vector messageErrorListeners = new Vector();
   private Vector errorListeners        = new Vector(); 
  
   /**
    * The liveness entry is added before the refresher starts, so the thread's first update finds
    * an existing entry to overwrite.
    */
   public GatewayComponentFactoryImpl(MessageEnvironment menv, String connectorName)
   throws GatewayInitializationException
   {
      this.connectorName = connectorName;
      this.menv          = menv;
      this.props         = menv.getProperties(); 
      //
      initConnectorLivenessParameters();
      setReceiverId();
      setConnectorLiveness();    // put ourselves into the pot before the refresher kicks off
      startLiveConnectorsRefresher();
      refreshLiveConnectors();
      //
      boolean initialized = false;
      try {
         initializeOther();
         initialized = true;
      } finally {
         // When initializeOther throws, the refresher thread is stopped before the exception
         // leaves the constructor.
         if (!initialized) { stopLiveConnectorsRefresher(); }
      }
   }
   
   public void close()
   {
      // liveness: remove our own receiver id entry
      nativeConn.close();
      // The native connection is closed first, then stop() blocks until the refresher loop has
      // exited, so no later update can re-add the entry removed below.
      stopLiveConnectorsRefresher();
      synchronized(this) {
         // A second close finds the id already null; the finally clause nulls it even when the
         // removal fails.
         if (receiverId  == null) { return; }
         try {
            PropertyRepository rep = menv.getPropertyRepository();
            PropertyBean bean = new PropertyBean();
            bean.setClient(connectorName);                  
            // The name must match the one built in setConnectorLiveness, or a different entry
            // would be targeted.
            bean.setName("welredex.connector.receiverId." + receiverId);
            rep.remove(bean);
         } catch(ObjectRepositoryException ore) {
            menv.getLogger().error(ore);
         } finally {
            receiverId = null;
         }
      }
      
   }

   public OutboundMessageStore createOutboundMessageStore()
   throws GatewayInitializationException
   {
      // Each call builds a new store; nothing is cached here.
      return new OutboundMessageStoreImpl(this, props);
   }

   public MessageStore createDeadMessageStore()
   throws GatewayInitializationException
   {
      // Callers must handle a null store when no dead-message address was configured.
      if (deadMsgAddr == null) {
         return null;
      } else {
         return new QAAddressMessageStore(this, props, deadMsgAddr);
      }
   }

   public SendingAgent createSendingAgent()
   throws GatewayInitializationException
   {
      // A null agent from the native connection is returned as is, without being initialized.
      SendingAgent ret = nativeConn.createSendingAgent();
      if (ret == null) { return null; }
      ret.initialize(this, props, nativeConn);
      return ret;
   }

   public ReceiveListenerAgent createReceiveListenerAgent()
   throws GatewayInitializationException
   {
      // The native listening agent is initialized first, then wrapped in a
      // ReceiveListenerAgentImpl, which is initialized in turn.
      ListeningAgent ret = nativeConn.createListeningAgent();
      if (ret == null) { return null; }
      ret.initialize(this, props, nativeConn);
      ReceiveListenerAgent lstnAgent = new ReceiveListenerAgentImpl(ret);
      lstnAgent.initialize(this, props);
      return lstnAgent;
   }
   
   private ListeningAgent createListeningAgent()
   throws GatewayInitializationException
   {
      ListeningAgent ret = nativeConn.createListeningAgent();
      if (ret == null) { return null; }
      ret.initialize(this, props, nativeConn);
      return ret;     
   }

   public MessageEnvironment getEnvironment()
   {
      return menv;
   }

   public QAMessageFactory createMessageFactory()
   throws GatewayInitializationException
   {
      return new MAMessageFactory(); 
   }

   public QANonTransactionalManagerRepository createMessageRepository() 
   throws GatewayInitializationException
   {
      try {
         // The connector id comes from the shared helper and the receiver id from this instance; a
         // QAMessageException is rethrown as a GatewayInitializationException.
         return new QANonTransactionalManagerRepository(msgRepos, menv, false, this, createGatewayHelper().getConnectorId(), receiverId);
      } catch (QAMessageException qame) {
         throw new GatewayInitializationException(qame);
      }
   }
   
   public GatewayHelper createGatewayHelper()
   throws GatewayInitializationException
   {
      // Created on first use and reused afterwards. initializeOther calls this during
      // construction, so the helper exists before any caller asks for it.
      if (gwHelper == null)
         gwHelper = new GatewayHelper(this, props);      // created on demand
      return gwHelper;
   }

   public ExecutionEnvironment createExecutionEnvironment()
   throws GatewayInitializationException
   {
      return menv;
   }

   public OutboundGateway createOutboundGateway()
   throws GatewayInitializationException
   {
      OutboundGatewayImpl ret = new OutboundGatewayImpl();
      ret.initialize(this, props);
      return ret;
   }

   public String getReceiverId() {
      return receiverId;
   }
   //
   // liveness info
   //
   public Set getLiveConnectors() {
      // Runs a refresh on the caller's thread under the task lock before returning. The caller
      // gets the live synchronized set, not a copy.
      liveConnectorsRefresherTask.checkNow();     // hurry it up silly
      return liveConnectors;
   }
   
   /**
    * Synchronized on the factory, as refreshLiveConnectors is, so listeners cannot be added while
    * a change notification iterates over them.
    */
   public synchronized 
   void addLiveConnectorsChangeListener(LiveConnectorsChangeListener listener) {
      liveConnectorsListeners.add(listener);
   }
   
   public synchronized 
   void removeLiveConnectorsChangeListener(LiveConnectorsChangeListener listener){
      liveConnectorsListeners.remove(listener);
   }
   
   //
   // all the crap required for handling errors
   //
   public void addMessageErrorListener(MessageErrorListener listener)
   {
      messageErrorListeners.add(listener);
   }
   public void removeMessageErrorListener(MessageErrorListener listener)
   {
      messageErrorListeners.remove(listener);
   }
   public void addGatewayErrorListener(GatewayErrorListener listener)
   {
      errorListeners.add(listener);
   }
   public void removeGatewayErrorListener(GatewayErrorListener listener)
   {
      errorListeners.remove(listener);
   }
   public void notifyMessageError(Object source, QAMessage origMessage, boolean canBeRetried, Throwable t)
   {
      // Every listener gets the same event, on the caller's thread and in registration order; an
      // exception from one listener stops the rest.
      MessageErrorEvent event = new MessageErrorEvent(source, origMessage, canBeRetried, t);
      for(Iterator iter = messageErrorListeners.iterator(); iter.hasNext();)
      {
         MessageErrorListener el = (MessageErrorListener)iter.next();
         el.onError(event);
      }
   }
   public void notifyGatewayError(Object source, Throwable t)
   {
      GatewayErrorEvent event = new GatewayErrorEvent(source, t);
      for(Iterator iter = errorListeners.iterator(); iter.hasNext();)
      {
         GatewayErrorListener el = (GatewayErrorListener)iter.next();
         el.onError(event);
      }
   }
   
   //
   // private stuff
   //
   private NativeConnection createNativeConnection()
   throws GatewayInitializationException
   {
      // The native connection class name is required, and its absence is reported with a localized
      // message.
      if (!props.containsKey("welredex.connector.nativeConnection")) {
         throw new GatewayInitializationException(NATIVE_CONN_CLASS_NOT_SPECIFIED.toLocalizable());
      }
      String className = props.getProperty("welredex.connector.nativeConnection");
      try {
         // The class is loaded by name and built with its no-argument constructor; it must
         // implement NativeConnection, or the cast fails.
         return (NativeConnection) 
            Class.forName(className).newInstance();
      } catch (ClassNotFoundException cnfe) {
         throw new GatewayInitializationException(NATIVE_CONN_CLASS_NOT_FOUND.toLocalizable(className));
      } catch (InstantiationException ie) {
         throw new GatewayInitializationException(NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM.toLocalizable(className), ie);
      } catch (IllegalAccessException iae) {
         throw new GatewayInitializationException(NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM.toLocalizable(className), iae);
      }
   }
   
   private void initializeOther()
   throws GatewayInitializationException {
      try {
         // A MainMessageRepository is initialized from the environment and then wrapped in a
         // non-transacted repository; repository failures become initialization failures.
         MainMessageRepository tmpRepos = new MainMessageRepository();
         tmpRepos.initialize(menv);
         msgRepos = new NonTransactedMessageRepositoryImpl(menv, tmpRepos, false); 
      } catch (ObjectRepositoryException ore) {
         throw new GatewayInitializationException(ore);
      }
      GatewayHelper gwHelper = createGatewayHelper();
      deadMsgAddr = gwHelper.extractAddressProperty(props, "welredex.connector.outgoing.deadMessageAddress", null);        // eg IQN:/DeadMessageQueue
      // An address that parses but has no native form is rejected, naming both the address and the
      // property.
      if  (deadMsgAddr != null && deadMsgAddr.getNativeAddress() == null) {
         throw new GatewayInitializationException(INVALID_DEAD_MESSAGE_ADDR.toLocalizable(deadMsgAddr.toString(), "welredex.connector.outgoing.deadMessageAddress"));
      }
      // The native connection is built last and gets this factory, so it can call back into a
      // factory whose repository and helper are already set.
      nativeConn = createNativeConnection();
      nativeConn.initialize(this, props);    // gives nativeConn a chance to do cool stuff
   }
   
   private String generateReceiverId()
   {
      Random rnd = new Random();
      return String.valueOf(System.currentTimeMillis()) + 
             String.valueOf(Math.abs(rnd.nextInt()));
   }
   private void initConnectorLivenessParameters()
   throws GatewayInitializationException
   {
      // With no value configured this is 60000 ms, and the peer expiry below it becomes 120000 ms.
      connectorSetLivenessIntervalMillis = ConnectorPropertiesHelper.getInt(props, "welredex.connector.livenessInterval", "60000");
      connectorGetLivenessIntervalMillis = 2 * connectorSetLivenessIntervalMillis;
   }
   
   private synchronized void setReceiverId()
   {
      if (receiverId != null) {
         throw new IllegalStateException();      // already got one
      }
      Random rnd = new Random();
      // The current millis XORed with this object's hash code, followed by the decimal digits of a
      // random int; both parts together make collisions between connectors unlikely.
      receiverId =   String.valueOf(System.currentTimeMillis() ^ hashCode()) +
                     String.valueOf(Math.abs(rnd.nextInt()));
   }
   
   private void setConnectorLiveness()
   {
      // Must run after setReceiverId, because the property name is built from the id.
      if (receiverId == null) {
         throw new IllegalStateException();      // no receiver id yet
      }
      try { 
         PropertyRepository rep = menv.getPropertyRepository();
         PropertyBean     prop = new PropertyBean();
         prop.setClient(connectorName);                  
         prop.setName("welredex.connector.receiverId." + receiverId);
         prop.setModifiers(1);
         // Stores the current time as a decimal string, which isStillAlive later parses back into
         // a long.
         prop.setValue(String.valueOf(System.currentTimeMillis()));
         rep.add(prop);
      } catch(ObjectRepositoryException ore) {
         // only log, not totally fatal (for now). in this case, we're guaranteed
         // that we will go through with the constructor's initializeOther().
         menv.getLogger().error(ore);
      }
   }
   /**
    * Tries an update first; if the entry is missing, for example because startup's add failed or a
    * peer removed it as stale, the error is logged and the entry is added again.
    */
   private void updateConnectorLiveness()
   {
      PropertyRepository rep = menv.getPropertyRepository();
      PropertyBean       prop = new PropertyBean();
      try {
         prop.setClient(connectorName);
         prop.setName("welredex.connector.receiverId." + receiverId);
         prop.setModifiers(1);
         prop.setValue(String.valueOf(System.currentTimeMillis()));
         rep.update(prop);
      } catch (ObjectNotInRepositoryException onlre) {
         menv.getLogger().error(onlre);
         try {
            rep.add(prop);
         } catch (ObjectRepositoryException ore) {
            menv.getLogger().error(ore);
         }
      } catch(ObjectRepositoryException ore) {
         menv.getLogger().error(ore);
      }
      
   }
   
   private synchronized void refreshLiveConnectors()
   {
      // Built from every entry under this connector name that starts with the receiver id prefix,
      // then compared with the current set.
      Set newSet = new HashSet();
      PropertyBean[] props;
      try {
         PropertyRepository rep = menv.getPropertyRepository();
         props = rep.getByNamesBeginningWith(connectorName, "welredex.connector.receiverId.");
         for (int i=0; props != null && i<props.length; i++) {

            // The peer id is whatever follows the prefix, which matches how setConnectorLiveness
            // names the entry.
            String connectorIdValue = props[i].getName().substring("welredex.connector.receiverId.".length());

            // The own id is skipped without a timestamp check. For any other id, isStillAlive also
            // deletes the entry when it has expired.
            if (!connectorIdValue.equals(receiverId))   // exclude myself, I am surely alive
            if (isStillAlive(rep, props[i]))
            {
               newSet.add(connectorIdValue);
            }
         }
      } catch(ObjectRepositoryException ore) {
         // only log, not totally fatal (for now)
         menv.getLogger().error(ore);
      }
      
      // Contents are replaced under the set's own lock so holders of the set never see it half
      // cleared. An unchanged set returns here with no logging and no events.
      synchronized(liveConnectors)                 // TODO: consider not synchronizing on liveConnectors (see impl of getLiveConnectors())
      {  
         if (liveConnectors.equals(newSet)) { return; }  // nothing changed
         liveConnectors.clear();
         liveConnectors.addAll(newSet);
      }
      
      menv.getLogger().info(CONNECTOR_LIVENESS_CHANGE.toLocalizable(connectorName));
      for(Iterator iter = newSet.iterator(); iter.hasNext();)
      {
         Object temp = iter.next();
         menv.getLogger().info(CONNECTOR_LIVENESS_DATA.toLocalizable(temp.toString()));
      }

      // The event carries the shared live set rather than newSet, and listeners run while the
      // factory lock is held.
      LiveConnectorsChangeEvent event = new LiveConnectorsChangeEvent(this, liveConnectors);
      for(Iterator iter = liveConnectorsListeners.iterator(); iter.hasNext();)
      {
         LiveConnectorsChangeListener lstnr = (LiveConnectorsChangeListener)iter.next();         
         lstnr.liveConnectorsChanged(event);
      }
      
   }

   private boolean isStillAlive(PropertyRepository rep, PropertyBean prop)
   {
      try {
         // A missing value is treated the same as an unreadable one and leads to removal below.
         if (prop.getValue() == null) { throw new NumberFormatException("null"); }
         long lastUpdate = Long.parseLong(prop.getValue());
         // With a 60000 ms interval the limit is 120000 ms, so a stamp of 1000000 is alive at
         // 1110000 (1120000 > 1110000). From 1120000 on it counts as dead, and removeDeadConnector
         // deletes it before false is returned.
         if (lastUpdate + connectorGetLivenessIntervalMillis > System.currentTimeMillis()) {
            return true;
         }
      } catch(NumberFormatException nfe) {
         menv.getLogger().error(CONNECTOR_LIVENESS_TS_READ_PROBLEM.toLocalizable(prop.getName(), nfe.getMessage()), nfe);
      }
      // only get here if it's dead, or we couldn't read the timestamp
      removeDeadConnector(rep, prop);
      return false;               
   }

   private void removeDeadConnector(PropertyRepository rep, PropertyBean bean)
   {
      // String.valueOf lets a null timestamp be logged without a NullPointerException.
      menv.getLogger().info(REMOVING_DEAD_CONNECTOR_LIVENESS.toLocalizable(bean.getName(), String.valueOf(bean.getValue())));
      try {
         rep.remove(bean);
      } catch(ObjectRepositoryException ore) {
         menv.getLogger().error(ore); 
      }
   }
   
   private void startLiveConnectorsRefresher() {
      liveConnectorsRefresherTask = new LiveConnectorsRefresherTask();
      String threadName    = connectorName + ": Live Connectors Refresher"; 
      Thread liveConnsThrd = new Thread(liveConnectorsRefresherTask);
      liveConnsThrd.setName(threadName);
      // As a daemon thread, the refresher does not keep the JVM running.
      liveConnsThrd.setDaemon(true);
      liveConnsThrd.start();   
   }
   private void stopLiveConnectorsRefresher() {
      // Blocks until the run loop has finished before the field is cleared.
      liveConnectorsRefresherTask.stop();
      liveConnectorsRefresherTask = null;
   }
   //
   //  the task that keeps track of live connectors
   //
   private class LiveConnectorsRefresherTask implements Runnable
   {
      /**
       * Read and written only while holding the task's own monitor.
       */
      public boolean shouldStop = false;
      //
      private boolean stopped  = false;                                                // so this doesn't need to be synchronized from two spots
      /**
       * Guards stopped, so stop() and the end of run() agree on whether the loop has exited.
       */
      private Object  stopLock = new Object();
      
      public void stop()
      {
         // Sets the flag and wakes run() from its timed wait. run() holds this monitor except
         // while waiting, so stop() first waits for any refresh or update in progress.
         synchronized(this) {     // get me out of the wait()
            shouldStop = true;
            notify();
         }                        // now give me a chance to go
         synchronized(stopLock)
         {
            // Checking stopped under stopLock means the notifyAll at the end of run() cannot be
            // missed: either the flag is already set, or this wait is entered before run() can
            // notify.
            if (stopped) { return; }
            try {
               stopLock.wait();
            } catch (InterruptedException ie) {
               // wake up and check what happened; only log if it's not 'stopped'
               if (!stopped) {
                  menv.getLogger().error(PROBLEM_STOPPING_LIVE_CONNECTORS_TASK.toLocalizable(), ie);
               }
            }
         }
      }

      public void checkNow()
      {
         synchronized(this) {
            // Holding the task monitor keeps this refresh from overlapping the refresher thread's
            // own refresh and update.
            refreshLiveConnectors();
         }
      }
      
      public void run()
      {
         // Each pass refreshes peers once and writes the own timestamp twice, one interval apart.
         // With 60000 ms, the stamp is rewritten every 60 s and peers are rechecked every 120 s,
         // which fits the 120000 ms expiry.
         while (true) {
            synchronized(this) {
               if (shouldStop) { break; }
               refreshLiveConnectors();
               updateConnectorLiveness();
               try {
                  this.wait(connectorSetLivenessIntervalMillis);
               } catch (InterruptedException ie) {
                  // don't care, proceed normally
               }
               // Checking the flag again after each wait lets stop() take effect without one more
               // update.
               if (shouldStop) { break; }
               updateConnectorLiveness();
               try {
                  this.wait(connectorSetLivenessIntervalMillis);
               } catch (InterruptedException ie) {
                  // don't care, proceed normally
               }
            }
         }
         // After the loop exits, stopped is set and any waiting stop() call is woken.
         synchronized(stopLock)
         {
            stopped = true;
            stopLock.notifyAll();
         }
      }      
   }   
}
