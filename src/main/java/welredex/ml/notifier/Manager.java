/*
 * Builds the notifier components from a properties file and ties their lifetime to the server. The
 * constructor groups each Type(name).property key under one object per Type(name), instantiates
 * the Type class of this package by reflection, and gives it the context, the manager and its own
 * properties. It then starts the listener context manager and the objects in three passes, so
 * plain gateways start before compound gateways and both before notifiers; an object whose init
 * fails is dropped. Shutdown stops notifiers, then gateways, then the listener context manager,
 * and a static reference lets confirmations from the sync stream reach the instance.
 */
package welredex.ml.notifier;

import welredex.ml.jdbcodbc.IResource;
import welredex.ml.script.MLServerContext;
import welredex.ml.script.ServerContext;
import welredex.ml.script.ShutdownListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Created by the sync server as a start class. Reads the notifier settings file (the file named by
 * the system property welredex.ml.notifier.config, else notifier.properties beside this class):
 * "verbosity", and "Type(name).property" lines, where Type is Notifier or a gateway class of this
 * package. Starts the gateways, then the notifiers, and stops them when the server shuts down.
 */
public final class Manager implements ShutdownListener {

   public static final String CONFIG_PROPERTY = "welredex.ml.notifier.config";
   public static final String VERBOSITY_TAG = "verbosity";

   public Manager(final ServerContext sc) throws Exception {
      _sc = (MLServerContext) sc;
      // receiveInStreamConfirmation reaches the manager only through this static field.
      _defaultInstance = this;
      final Properties all = new Properties();
      final String file = System.getProperty(CONFIG_PROPERTY);
      final InputStream in = file != null ? new FileInputStream(file)
                                          : Manager.class.getResourceAsStream("notifier.properties");
      try {
         all.load(in);
      }
      finally {
         // Closed even when load throws; the exception still leaves the constructor.
         in.close();
      }
      // A non-numeric verbosity throws out of the constructor.
      _verbosity = Integer.parseInt(all.getProperty(VERBOSITY_TAG, "1"));

      final Map objects = new LinkedHashMap();
      // For the key Notifier(alerts).poll, group 1 is Notifier, group 2 alerts and group 3 poll;
      // keys not of this form, such as verbosity, are skipped.
      final Pattern component = Pattern.compile("(\\w+)\\((.+)\\)\\.(\\w+)");
      for (final Iterator i = all.stringPropertyNames().iterator(); i.hasNext();) {
         final String key = (String) i.next();
         final Matcher m = component.matcher(key);
         if (!m.matches()) {
            continue;
         }
         ManagedObject o = (ManagedObject) objects.get(m.group(1) + "(" + m.group(2) + ")");
         if (o == null) {
            // The type must name a class of this package with a no-argument constructor that
            // extends ManagedObject; otherwise the exception leaves the constructor.
            o = (ManagedObject) Class.forName(Manager.class.getPackage().getName() + "." + m.group(1))
               .getDeclaredConstructor().newInstance();
            o.setName(m.group(2));
            o.setProperties(new Properties());
            o.setServerContext(_sc);
            o.setManager(this);
            objects.put(m.group(1) + "(" + m.group(2) + ")", o);
         }
         // The property name is stored without its Type(name) prefix.
         o.getProperties().setProperty(m.group(3), all.getProperty(key));
      }

      _listenerContextManager = new ListenerContextManager("Internal", _sc, this);
      _listenerContextManager.init();
      // Compound gateways look up the others, and notifiers look up gateways while polling.
      for (int pass = 0; pass < 3; ++pass) {
         for (final Iterator i = objects.values().iterator(); i.hasNext();) {
            final ManagedObject o = (ManagedObject) i.next();
            // Every object that is not a Notifier must be a Gateway, or the cast throws.
            final int kind = o instanceof Notifier ? 2 : ((Gateway) o).isCompoundGateway() ? 1 : 0;
            if (kind != pass) {
               continue;
            }
            (kind == 2 ? _notifiers : _gateways).put(o.getName(), o);
            try {
               // The object is registered before init and unregistered if init throws, so later
               // passes only find objects that started.
               o.init();
            }
            catch (final Exception ex) {
               printErrLn(o.getPrintLabel(), ex.toString());
               (kind == 2 ? _notifiers : _gateways).remove(o.getName());
            }
         }
      }
      sc.addShutdownListener(this);
   }

   public void shutdownPerformed(final ServerContext sc) {
      // Notifiers are stopped before the gateways; a failure in one fini is printed and the rest
      // still run.
      final List all = new ArrayList(_notifiers.values());
      all.addAll(_gateways.values());
      for (final Iterator i = all.iterator(); i.hasNext();) {
         try {
            ((ManagedObject) i.next()).fini();
         }
         catch (final Exception ex) {
            ex.printStackTrace();
         }
      }
      _listenerContextManager.fini();
   }

   public static Manager getDefaultInstance() {
      return _defaultInstance;
   }

   /**
    * A device confirms a notification in the sync stream, by the ids that Notification.getAttributes
    * sent it; it may also report one of its addresses as invalid.
    */
   public static void receiveInStreamConfirmation(final String mluser,
                                                  final String device,
                                                  final int notifierId,
                                                  final int requestId,
                                                  final int code,
                                                  final String invalidMedium,
                                                  final String invalidAddress) throws Exception {
      final Manager manager = getDefaultInstance();
      // An empty invalidAddress means no address was reported.
      if (invalidAddress.length() > 0) {
         manager.getListenerContextManager().upsertMedium(device, invalidMedium, invalidAddress,
                                                          false, false, "tracking");
      }
      // The loop runs over a copy of the notifiers, not over the shared map.
      final List notifiers = new ArrayList(manager._notifiers.values());
      for (final Iterator i = notifiers.iterator(); i.hasNext();) {
         final Notifier notifier = (Notifier) i.next();
         final Notification n = notifier.getId() == notifierId ? notifier.getNotification(requestId) : null;
         if (n != null) {
            // Records the confirmation on the matching notification; the device and user come from
            // the sync request, and the action fields stay null.
            n._ack = new Ack(code, device, mluser, null, null);
         }
      }
   }

   public ListenerContextManager getListenerContextManager() {
      return _listenerContextManager;
   }

   public int getVerbosity() {
      return _verbosity;
   }

   public Gateway getGateway(final String name) {
      return (Gateway) _gateways.get(name);
   }

   public Notifier getNotifier(final String name) {
      return (Notifier) _notifiers.get(name);
   }

   public void removeNotifier(final String name) {
      _notifiers.remove(name);
   }

   // --- settings values -------------------------------------------------

   public static boolean isYes(final String value) {
      // Case-insensitive except for the digit; null is neither yes nor no.
      return value != null && (value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("y") ||
         value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true") || value.equals("1"));
   }

   public static boolean isNo(final String value) {
      return value != null && (value.equalsIgnoreCase("no") || value.equalsIgnoreCase("n") ||
         value.equalsIgnoreCase("off") || value.equalsIgnoreCase("false") || value.equals("0"));
   }

   public static boolean yesNoOrThrow(final String name, final String tag, final String value)
      throws Exception {
      if (isYes(value)) {
         return true;
      }
      if (isNo(value)) {
         return false;
      }
      // The message names the tag and the object so the bad setting can be found.
      throw new Exception(IResource.getString("MGR_INVALID_YES_NO_VALUE", tag, name));
   }

   public static long parseTimeToSecond(final String value) {
      return parseTimeToSecond(value, 1);
   }

   /**
    * A number with an optional unit s, m, h or d; without one, the number counts in units of the
    * given seconds.
    */
   public static long parseTimeToSecond(final String value, final int unitInSeconds) {
      // Examples: 2h gives 7200; 90 with unitInSeconds 60 gives 5400; 5 m gives 300 since the
      // number is trimmed again; an empty or blank value throws.
      final String v = value.trim().toLowerCase();
      final int unit = "smhd".indexOf(v.charAt(v.length() - 1));
      if (unit < 0) {
         return Long.parseLong(v) * unitInSeconds;
      }
      return Long.parseLong(v.substring(0, v.length() - 1).trim()) * new int[] {1, 60, 3600, 86400}[unit];
   }

   public static String secondToTimeString(final long seconds) {
      // Uses the largest whole unit of hours, minutes or seconds: 7200 gives 2h, 120 gives 2m, 90
      // gives 90s and 0 gives 0s.
      if (seconds != 0 && seconds % 3600 == 0) {
         return seconds / 3600 + "h";
      }
      if (seconds != 0 && seconds % 60 == 0) {
         return seconds / 60 + "m";
      }
      return seconds + "s";
   }

   // --- log -------------------------------------------------------------

   public void printLn(final String label, final String line) {
      System.out.println("I. " + label + ": " + line);
   }

   public void printLn(final String label, final String name, final String line) {
      printLn(label + "<" + name + ">", line);
   }

   public void printInfoLn(final int infoLevel, final String label, final String line) {
      // Lines with a level above the configured verbosity are dropped; level 1 shows at the
      // default verbosity.
      if (infoLevel <= _verbosity) {
         printLn(label, line);
      }
   }

   public void printInfoLn(final int infoLevel, final String label, final String name, final String line) {
      if (infoLevel <= _verbosity) {
         printLn(label, name, line);
      }
   }

   public void printErrLn(final String label, final String line) {
      System.err.println("E. " + label + ": " + line);
   }

   public void printErrLn(final String label, final String name, final String line) {
      printErrLn(label + "<" + name + ">", line);
   }

   private static Manager _defaultInstance;

   private final MLServerContext _sc;
   private final int _verbosity;
   private final ListenerContextManager _listenerContextManager;
   /**
    * Synchronized maps in insertion order, so shutdown stops notifiers and gateways in the order
    * they were started.
    */
   private final Map _gateways = Collections.synchronizedMap(new LinkedHashMap());
   private final Map _notifiers = Collections.synchronizedMap(new LinkedHashMap());
} // end of Manager
