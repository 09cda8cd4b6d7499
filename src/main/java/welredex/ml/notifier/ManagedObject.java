/*
 * Stores the name, properties, server context and manager of a managed component, and routes its
 * output through that manager. Subclasses supply init, fini and a print label. The label-only
 * print variants pass getPrintLabel(), while the variants that take a colored label pass getName()
 * with it. Every print method dereferences _manager, so setManager must come first.
 */
package welredex.ml.notifier;

import welredex.ml.script.MLServerContext;

import java.util.Properties;

/**
 * ManagedObject contains all the essential methods of a Manageable.
 */

public abstract class ManagedObject implements Manageable {

   /**
    * init and fini are each subclass's lifecycle hooks, and may throw.
    */
   public abstract void init() throws Exception ;

   public abstract void fini() throws Exception ;

   public abstract String getPrintLabel() ;

   public void setName(final String name) {
      _name = name;
   }

   public String getName() {
      return(_name);
   }

   public void setProperties(final Properties p) {
      _prop = p;
   }

   public Properties getProperties() {
      return(_prop);
   }

   public void setServerContext(final MLServerContext sc) {
      _sc = sc;
   }

   public MLServerContext getServerContext() {
      return(_sc);
   }

   public void setManager(final Manager m) {
      _manager = m;
   }

   public Manager getManager() {
      return(_manager);
   }

   public void printLn(final String line) {
      _manager.printLn(getPrintLabel(), line);
   }

   public void printLn(final String coloredLabel, final String line) {
      _manager.printLn(coloredLabel, getName(), line);
   }

   public void printInfoLn(final int infoLevel, final String line) {
      // The info level goes to the manager unchanged, and the manager decides whether to print.
      _manager.printInfoLn(infoLevel, getPrintLabel(), line);
   }

   public void printInfoLn(final int infoLevel,
                           final String coloredLabel,
                           final String line) {
      _manager.printInfoLn(infoLevel, coloredLabel, getName(), line);
   }

   public void printErrLn(final String line) {
      _manager.printErrLn(getPrintLabel(), line);
   }

   public void printErrLn(final String coloredLabel, final String line) {
      _manager.printErrLn(coloredLabel, getName(), line);
   }

   // -------------------------------------------------------------------------

   private String _name = null;  // The name of this managed object
   /**
    * Every field stays null until its setter runs.
    */
   private Properties _prop = null;
   private MLServerContext _sc = null;
   private Manager _manager = null;

} // end of ManagedObject
