/*
 * Holds one database connection from the server context and two synchronized in-memory maps:
 * device name to ListenerContext, and recipient to device name. The upsert methods call stored
 * procedures, commit unless the connection is in auto-commit, and return true. On SQLException
 * they return false after recover, which re-runs init to reconnect when the connection reports a
 * lost link. fini sets the shutdown flag and closes the connection under _connLock, which stops
 * any reconnect loop.
 */
package welredex.ml.notifier;

import welredex.ml.jdbcodbc.IConnection;
import welredex.ml.jdbcodbc.IResource;
import welredex.ml.script.MLServerContext;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches the listener context of each device and the device of each
 * listening recipient, and records devices, media and recipients in the
 * database.
 */
public class ListenerContextManager extends ManagedObject {

   public ListenerContextManager(final String userName,
                                 final MLServerContext sc,
                                 final Manager manager) {
      // The name is overwritten with "Internal" once init runs.
      setName(userName);
      setServerContext(sc);
      setManager(manager);
   }

   public String getPrintLabel() {
      return "SyncGatewayManager(" + getName() + ")";
   }

   public void init() throws Exception {
      // Open a db connection
      setName("Internal");
      // Any earlier connection is closed first, so a re-run of init from recover replaces it.
      // Close errors are only printed.
      if (_dbconn != null) {
         try {
            _dbconn.close();
         }
         catch (final Exception e) {
            e.printStackTrace();
         }
      }
      _dbconn = (IConnection)getServerContext().makeConnection();
      if (_dbconn == null) {
         throw new Exception(IResource.getString("DB_CONN_FAILED"));
      }
      // Read once per connection; sqlCommit relies on it.
      _autoCommit = _dbconn.getAutoCommit();
      printInfoLn(1,
         IResource.getString("CONNECTED_TO_DB"));
   }

   public void fini() {
      // Set before taking the lock, so a reconnect loop stops at its next _shutdown check.
      _shutdown = true;
      synchronized (_connLock) {
      try {
         if (_dbconn != null) {
            _dbconn.close();
            printInfoLn(1,
               IResource.getString("DISCONNECTED_FROM_DB"));
            _dbconn = null;
         }
      }
      catch (final Exception e) {
         e.printStackTrace();
      }
      }
   }

   // -------------------------------------------------------------------------
   public void sqlCommit() throws SQLException {
      // An auto-commit connection has already committed each statement.
      if (_autoCommit) return;

      printInfoLn(10, 
	      IResource.getString("DB_COMMIT"));
      _dbconn.commit();
   }

   // Hash table cache methods
   public String  getDeviceName(String recipient) {
      // Returns null when the recipient is not listening.
      return (String) _recipientDeviceMap.get(recipient);
   }

   public void removeRecipient(String recipient) {
      _recipientDeviceMap.remove(recipient);
   }

   public ListenerContext getListenerContext(String deviceName) {
      return (ListenerContext) _deviceContextMap.get(deviceName);
   }

   public ListenerContext put(String deviceName, ListenerContext notifierContext) {
      // Returns the context previously mapped to the device. ListenerContext uses it to close a
      // displaced context.
      return (ListenerContext) _deviceContextMap.put(deviceName, notifierContext);
   }

   public ListenerContext remove(String deviceName) {
      return (ListenerContext) _deviceContextMap.remove(deviceName);
   }

   /**
    * The three upserts are synchronized on this manager, so they never use _dbconn at the same
    * time. Booleans are passed to the procedure as "y" or "n".
    */
   public synchronized boolean upsertDevice(String deviceName, String ipAddr,
                                            int ctrlPort, String description,
                                            boolean defer, String source)
                                            throws Exception {
      PreparedStatement ps = null;
      try {
         ps = _dbconn.prepareStatement(
            "{call ml_set_device( ?, ?, ?, ?, ?, ? )}");

         ps.setString(1, deviceName);
         ps.setString(2, ipAddr);
         ps.setInt(3, ctrlPort);
         ps.setString(4, description);
         ps.setString(5,(defer ? "y" : "n"));
         ps.setString(6, source);
         ps.execute();
         sqlCommit();

         ps.close();
         return true;
      }
    catch (final SQLException e) {
        e.printStackTrace();
        // The statement is closed before recover, which may replace the connection.
        if (ps != null) ps.close();
	
        if (e instanceof SQLException) recover();
        return false;
    }
   }

   public synchronized boolean upsertMedium(String deviceName, String mediumName,
      String mediumAddress, boolean active, boolean defer, String source)
      throws Exception {
      PreparedStatement ps = null;
      try {
         ps = _dbconn.prepareStatement(
            "{call ml_set_device_address( ?, ?, ?, ?, ?, ? )}");
	 
         ps.setString(1, deviceName);
     	 ps.setString(2, mediumName);
 	 ps.setString(3, mediumAddress);
 	 ps.setString(4, active ? "y" : "n");
 	 ps.setString(5, defer ? "y" : "n");
 	 ps.setString(6, source);
 	 ps.execute();
 	 sqlCommit();

 	 ps.close();
 	 return true;
      }
      catch (final SQLException e) {
         e.printStackTrace();
         if (ps != null) ps.close();

         if (e instanceof SQLException) recover();
         return false;
      }            
   }

   public synchronized boolean upsertRecipient(String recipientName,
                                               String deviceName,
                                               boolean active, boolean defer,
                                               String source) throws Exception {
      PreparedStatement ps = null;
      try {
         ps = _dbconn.prepareStatement(
            "{call ml_set_listening( ?, ?, ?, ?, ? )}");

         ps.setString(1, recipientName);
         ps.setString(2, deviceName);
         ps.setString(3, active ? "y" : "n");
         ps.setString(4, defer ? "y" : "n");
         ps.setString(5, source);
         ps.execute();
         sqlCommit();

         ps.close();

         // The cache changes only after the procedure and commit succeed. An inactive recipient is
         // dropped from it.
         if (active) {
            _recipientDeviceMap.put(recipientName, deviceName);
         }
         else {
            _recipientDeviceMap.remove(recipientName);
         }
         return true;
      }
      catch (final SQLException e) {
         e.printStackTrace();
         if (ps != null) ps.close();

         if (e instanceof SQLException) recover();
         return false;
      }
   }

   /**
    * Called from the synchronized upserts, so other upserts wait while it loops. A failed try
    * waits 2 s for the first 29 iterations and 10 s after that.
    */
   private boolean recover() {
      int iterations = 0;
      int loginRetryAttempts = 2;

      try {
	 // Only reconnect when the connection reports it is disconnected
	 if (_dbconn.getNumAttr(1209) != 1)
	    return true;
      }
      catch (final Exception e) {
         // If the state check itself fails, _shutdown is set, and this object makes no more
         // reconnect attempts.
         e.printStackTrace();
         _shutdown = true;
         return false;
      }

      printInfoLn(0,
         IResource.getString("RECONNECTING_TO_DB"));
      for (;;) {
         if (_shutdown) return false;
         ++iterations;
         try {
            // Shares the lock fini holds while closing, so a close and a reconnect never overlap.
            // _shutdown is checked again inside.
            synchronized (_connLock) {
               if (_shutdown) return false;
               init();
            }
            return true;
         }
       catch (final Exception ex) {
            try {
               if (iterations < 30)
                  Thread.sleep(2000);
               else Thread.sleep(10000);
            }
          catch (final Exception e) {
               e.printStackTrace();
               // Restores the interrupt flag and gives up.
               Thread.currentThread().interrupt();
               // still nothing we can do.
               return false;
            }

            // The error prints when iterations reaches the threshold. The threshold doubles up to
            // 512, then grows by 360, so it prints at 2, 4, 8, …, 256, 512, 872, 1232.
            if (iterations >= loginRetryAttempts) {
               printErrLn(IResource.getString("FAILED_TO_RECONNECT",
                  String.valueOf(iterations)));

               if (loginRetryAttempts <= 256) {
                  loginRetryAttempts *= 2;
               }
               else {
               loginRetryAttempts += 360;
               }
            }
         }
      }
   }

   // Private class members
   private IConnection _dbconn;
   /**
    * Synchronized maps, because listener contexts call put, remove and get outside this object's
    * synchronized methods.
    */
   private Map _deviceContextMap =
      Collections.synchronizedMap(new HashMap() );
   private Map _recipientDeviceMap =
      Collections.synchronizedMap(new HashMap() );
   private volatile boolean _shutdown = false;
   private final Object _connLock = new Object();
   private boolean _autoCommit;
} // end of ListenerContextManager
