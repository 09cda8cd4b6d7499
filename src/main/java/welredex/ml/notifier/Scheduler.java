/*
 * Runs notifiers on a daemon thread that polls about every 200 ms over one JDBC connection with
 * auto-commit off. add() finds or creates a scheduler, registers the notifier and starts the
 * thread. run() opens the connection, connects each notifier once before its first work call, and
 * rolls back after a failure. It ends and closes the connection once no notifiers remain. The
 * notifier list and the shared map are guarded by the Scheduler class lock, because add, remove
 * and pendNotification change or read them from other code while run copies the list.
 */
package welredex.ml.notifier;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The polling thread of notifiers: it opens one database connection (the host's consolidated
 * database, or connect_string as a JDBC URL), connects each notifier to it and calls its work
 * about every 200 ms. Notifiers with shared_database_connection on share the scheduler of their
 * connect string and isolation; the others get their own.
 */
public final class Scheduler extends Thread {

   /**
    * Indexed by the isolation argument, which must be 0 to 3; for example 1 gives READ_COMMITTED.
    */
   private static final int[] ISOLATIONS = {
      Connection.TRANSACTION_READ_UNCOMMITTED, Connection.TRANSACTION_READ_COMMITTED,
      Connection.TRANSACTION_REPEATABLE_READ, Connection.TRANSACTION_SERIALIZABLE };

   public static synchronized void add(final Notifier notifier, final boolean isShared,
                                       final String connectString, final int isolation) {
      // For example a null connect string with isolation 1 gives the key "null/1", so shared
      // notifiers on the host database at that isolation use one scheduler.
      final String key = connectString + "/" + isolation;
      // An unshared notifier skips the lookup, so it always gets a new scheduler of its own.
      Scheduler s = isShared ? (Scheduler) _shared.get(key) : null;
      if (s == null) {
         s = new Scheduler(notifier, connectString, isolation);
         if (isShared) {
            s._sharedKey = key;
            _shared.put(key, s);
         }
      }
      notifier.setScheduler(s);
      s._notifiers.add(notifier);
      // A shared scheduler found in the map is still running, because run removes it from the map
      // under this same lock before ending; only a new scheduler is started here.
      if (!s.isAlive()) {
         s.start();
      }
   }

   private Scheduler(final Notifier first, final String connectString, final int isolation) {
      super("Scheduler(" + first.getName() + ")");
      // A daemon thread does not keep the JVM alive once the other threads end.
      setDaemon(true);
      _first = first;
      _connectString = connectString;
      _isolation = isolation;
   }

   public void run() {
      try {
         _conn = _connectString == null ? _first.getServerContext().makeConnection()
                                        : DriverManager.getConnection(_connectString);
         // With auto-commit off, a notifier's changes take effect only through sqlCommit, and the
         // rollback after a failed work call can discard them.
         _conn.setAutoCommit(false);
         _conn.setTransactionIsolation(ISOLATIONS[_isolation]);
      }
      catch (final Exception ex) {
         _first.printErrLn(ex.toString());
      }
      while (true) {
         final Notifier[] notifiers;
         // The copy lets remove, called by a notifier during its work, change the list while the
         // loop goes on over the snapshot.
         synchronized (Scheduler.class) {
            if (_notifiers.isEmpty()) {
               // An unshared scheduler has a null key, and no null key is ever put in the map, so
               // this removes nothing for it.
               _shared.remove(_sharedKey);
               break;
            }
            notifiers = (Notifier[]) _notifiers.toArray(new Notifier[0]);
         }
         for (int i = 0; i < notifiers.length; ++i) {
            final Notifier n = notifiers[i];
            try {
               // Only this thread touches _connected, so it needs no lock, and each notifier is
               // connected once before its first work call.
               if (!_connected.contains(n)) {
                  _connected.add(n);
                  connect(n);
               }
               n.work(System.currentTimeMillis());
            }
            catch (final Exception ex) {
               n.printErrLn(ex.toString());
               try {
                  // Undoes what the failed notifier left uncommitted on the connection, so the
                  // next notifier starts from a clean transaction.
                  _conn.rollback();
               }
               catch (final SQLException e) {
                  e.printStackTrace();
               }
            }
         }
         try {
            Thread.sleep(200);
         }
         catch (final InterruptedException ex) {
            // An interrupt ends the loop at once, even with notifiers left, and the connection is
            // then closed.
            break;
         }
      }
      try {
         if (_conn != null) {
            _conn.close();
         }
      }
      catch (final SQLException ex) {
         ex.printStackTrace();
      }
   }

   /**
    * A notifier that can't prepare its statements stops.
    */
   private void connect(final Notifier notifier) {
      try {
         notifier.connectDB(_conn);
      }
      catch (final Exception ex) {
         notifier.printErrLn(ex.toString());
         // The notifier is still counted as connected, so connect is not tried again for it.
         notifier.shutdown();
      }
   }

   public void sqlCommit() throws SQLException {
      _conn.commit();
   }

   /**
    * Called on this thread by a notifier that stopped.
    */
   public void remove(final Notifier notifier) {
      synchronized (Scheduler.class) {
         _notifiers.remove(notifier);
      }
      // Runs after the lock is released, so the database work of disconnecting does not hold up
      // add or pendNotification on other threads.
      notifier.disconnectDB(_conn);
   }

   /**
    * A notification is sent only while its notifier is still run by this scheduler.
    */
   public boolean pendNotification(final Notification notification) {
      synchronized (Scheduler.class) {
         // Once remove has dropped the notifier, its pending notifications get false here and are
         // not sent.
         return _notifiers.contains(notification._notifier);
      }
   }

   /**
    * Marks an address of a device inactive, so that tracking no longer picks it.
    */
   public void deactivateAddress(final String device, final String medium, final String address) {
      try {
         final CallableStatement cs = _conn.prepareCall("{call ml_set_device_address( ?, ?, ?, ?, ?, ? )}");
         try {
            cs.setString(1, device);
            cs.setString(2, medium);
            cs.setString(3, address);
            cs.setString(4, "n");
            cs.setString(5, "n");
            cs.setString(6, "tracking");
            cs.execute();
         }
         finally {
            cs.close();
         }
         // Commits at once, so other connections see the change even when the caller's own work
         // later rolls back.
         sqlCommit();
      }
      catch (final SQLException ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Finds the device that the recipient listens on and its active UDP and email addresses.
    */
   public void fillTrackedAddresses(final DTNotification notification) throws Exception {
      PreparedStatement ps = _conn.prepareStatement(
         "select device_name from ml_listening where name = ? and listening = 'y'");
      try {
         ps.setString(1, notification._address);
         final ResultSet rs = ps.executeQuery();
         // With no listening row the device is null; the second query then matches no row, because
         // a comparison with null is never true in SQL, and both addresses keep their previous
         // values.
         notification._device = rs.next() ? rs.getString(1) : null;
      }
      finally {
         ps.close();
      }
      ps = _conn.prepareStatement(
         "select medium, address from ml_device_address where device_name = ? and active = 'y'");
      try {
         ps.setString(1, notification._device);
         final ResultSet rs = ps.executeQuery();
         while (rs.next()) {
            // Any medium other than UDP is taken as email; when a device has several active rows
            // of one medium, the last row read wins.
            if (Notifier.MEDIUM_UDP.equals(rs.getString(1))) {
               notification._udpAddress = rs.getString(2);
            }
            else {
               notification._emailAddress = rs.getString(2);
            }
         }
      }
      finally {
         ps.close();
      }
      sqlCommit();
   }

   private static final Map _shared = new HashMap();

   private final List _notifiers = new ArrayList();
   private final List _connected = new ArrayList();
   private final Notifier _first;
   private final String _connectString;
   private final int _isolation;
   private String _sharedKey;
   private Connection _conn;
} // end of Scheduler
