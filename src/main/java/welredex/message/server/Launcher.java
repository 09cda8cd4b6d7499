/*
 * Starts the message server inside a ServerContext and registers its teardown. Configuration
 * locations come first from system properties and then, only where still unset, from the server
 * properties file; properties stored in the repository under the server id are then layered on
 * top. Connectors are built from connector files and from repository entries, the ExecutionManager
 * is built over them, automatic connectors and then the server connector are opened, and a
 * shutdown listener later stops the manager and closes connectors and the message environment.
 * Every setup failure is raised as LauncherException.
 */
package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.connector.Connector;
import welredex.message.connector.ConnectorRepository;
import welredex.message.connector.ConnectorRepositoryImpl;
import welredex.message.connector.ConnectorStartupType;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.message.rules.ExecutionManager;
import welredex.message.rules.RuleProcessingException;
import welredex.ml.script.MLServerContext;
import welredex.ml.script.ServerContext;
import welredex.ml.script.ShutdownListener;
import welredex.objrepos.ObjectRepositoryException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Main Message server class.
 */
public class Launcher implements MessageResources.Keys, GatewayParameterNames, ServerConfigProperties, RepositoryConfigProperties {

   /**
    * Null means no rules file is configured, in which case an empty rule set is loaded.
    */
   private String transmissionRulesFile;
   private String serverPropsFile;
   /**
    * File names of connector properties; filled from the system property, or failing that from the
    * server properties file.
    */
   private Vector connectorPropsFiles = new Vector();
   
   /**
    * Set in initConnectorRepository and needed by initServerConnector, initConnectors and the
    * ExecutionManager, so it must exist before any of them run.
    */
   private ConnectorRepository connectors;
   private Connector serverConnector;
   
   /**
    * Starts empty and is filled from the properties file, then overwritten entry by entry from the
    * repository; it also serves as the base property set for every connector built here.
    */
   private Properties serverProps = new Properties();
   private Logger logger;
   
   private ExecutionEnvironment env;
   private MessageEnvironment menv;
   
   /**
    * Defaults to "welredex.server" when the server properties have no id; used as the server
    * connector's id and address and to skip that connector elsewhere.
    */
   private String serverClientName;
   private ExecutionManager mgr;
  
   
   /**
    * A message engine specific Exception.
    */
   public static class LauncherException extends Exception {
    
      /**
       * Thrown by every setup step; the constructors just pass message and cause to Exception.
       */
      public LauncherException() {
         super();
      }
    
      public LauncherException(String msg) {
         super(msg);
      }
    
      public LauncherException(Throwable e) {
         super(e);
      }
    
      public LauncherException(String msg, Throwable e) {
         super(msg, e);
      }
      
   }
   
  
   /**
    * All setup happens here; a failure at any step leaves the server without a shutdown listener,
    * because that is registered only at the end of launchServer.
    */
   public Launcher(ServerContext context) throws LauncherException {
      extractArgs();
      launchServer(context);
   }

   
   /**
    * The order is fixed: initServer sets the logger and connector repository used later,
    * connectors must be added before the ExecutionManager receives them, and the manager must
    * exist before it is handed to the context as listener factory.
    */
   private void launchServer(ServerContext context) throws LauncherException {  
      initServer(context);
     
      initConnectors();
      
      initTransmissionRules();
    
      ((MLServerContext) context).setQanyListenerFactory(mgr);
    
      // Opens the other connectors first; the server connector is skipped there and opened on the
      // next line.
      openConnectors();
      
      // the server connector is opened on its own
      serverConnector.open();
      
      setShutdownListener(context);
   }
    
    
   /**
    * The listener captures this Launcher's fields, so it acts on whatever mgr, serverConnector and
    * menv hold when shutdown occurs.
    */
   private void setShutdownListener(ServerContext context) {
       context.addShutdownListener(new ShutdownListener() {
                 public void shutdownPerformed(ServerContext context) {
                    
                    // With no manager nothing was started through it, so the listener leaves
                    // connectors and the environment as they are.
                    if (mgr == null) {
                       return;
                    }
                    
                    mgr.shutdown();
                    
                    // Connectors are reached through the manager, and a null repository there ends
                    // the teardown before the server connector and environment are closed.
                    ConnectorRepository rep = mgr.connectors;
                    if (rep == null) {
                       return;
                    }
                    try {
                       rep.closeAll();
                       
                    } catch (ObjectRepositoryException ore) {
                       // A failure while closing connectors is only logged, so shutdown still goes
                       // on to close the server connector and the message environment.
                       logger.error(ore);
                    }
                    serverConnector.close();
                    menv.close();
                 } 
              }
      );
   }
         

   private void initTransmissionRules() throws LauncherException {
      
      // When a rules file is configured, the method returns right after building the manager from
      // it; only the no-file case falls through to the default rules.
      if (transmissionRulesFile != null) {
         try {
            FileReader reader = new FileReader(transmissionRulesFile);
            try {
               mgr = new ExecutionManager(env, reader, connectors);
            } finally {
               // The reader is closed in a finally, so it is released even when ExecutionManager
               // construction throws.
               reader.close();
            }
            return;
            
         } catch (FileNotFoundException fnfe) {
            // FileNotFoundException is caught before IOException because it is a subclass;
            // swapping the order would route a missing file to the general load message.
            throw new LauncherException(XMIT_RULES_FILE_NOT_FOUND.toString(transmissionRulesFile));
            
         } catch (IOException ioe) { 
            throw new LauncherException(PROBLEM_LOADING_XMIT_RULES_FILE.toString(transmissionRulesFile, ioe.getMessage()));
            
         } catch (ObjectRepositoryException ore) { 
            throw new LauncherException(NOTIFIER_MGR_INIT_PROB.toString(ore.toString()), ore);
          
         } catch (RuleProcessingException rpe) {
           throw new LauncherException(NOTIFIER_MGR_INIT_PROB.toString(rpe.toString()), rpe);
         }
      }
      
      logger.info(USING_DEFAULT_XMIT_RULES.toString());
      try {
         // An empty reader yields a manager with no rules, still wired to the environment and
         // connectors.
         mgr = new ExecutionManager(env, new StringReader(""), connectors);
      
      } catch (ObjectRepositoryException ore) {
        throw new LauncherException(PROBLEM_LOADING_XMIT_RULES_FILE.toString("", ore.getMessage()));
        
      } catch (IOException ioe) {
        throw new LauncherException(PROBLEM_LOADING_XMIT_RULES_FILE.toString("", ioe.getMessage()));
       
      } catch (RuleProcessingException rpe) {
        throw new LauncherException(NOTIFIER_MGR_INIT_PROB.toString(rpe.toString()), rpe);
      }      
   }
    

   /**
    * Values already taken from system properties win: the properties file fills
    * connectorPropsFiles and transmissionRulesFile only when they are still empty or null.
    */
   private void initServer(ServerContext context) throws LauncherException {
   
      if (serverPropsFile != null) {
       
         try {
            FileInputStream fis = new FileInputStream(serverPropsFile);
            try {
               serverProps.load(fis);
            } finally {
               fis.close();
            }
         
         } catch (FileNotFoundException fnfe) {
            throw new LauncherException(SERVER_PROPS_FILE_NOT_FOUND.toString(serverPropsFile));
         
         } catch (IOException ioe) { 
            throw new LauncherException(PROBLEM_LOADING_SERVER_PROPS_FILE.toString(serverPropsFile, ioe.getMessage()));
         }
        
         // The value is split on commas and each name trimmed, so "a.props, b.props" gives two
         // files "a.props" and "b.props".
         if (connectorPropsFiles.size() == 0) {
            String filenames = serverProps.getProperty("welredex.qa.server.connectorPropertiesFiles");
            if (filenames != null) {
               StringTokenizer tokens = new StringTokenizer(filenames, ",");
               while (tokens.hasMoreTokens()) {
                  String file = tokens.nextToken().trim();
                  connectorPropsFiles.add(file);
               }   
            }
         }
         
         if (transmissionRulesFile == null) {
            transmissionRulesFile = serverProps.getProperty("welredex.qa.server.transmissionRulesFile");
           // A blank value such as "  " is treated as unset, so the default empty rules are used
           // instead of trying to open a file with that name.
           if (transmissionRulesFile != null && transmissionRulesFile.trim().length() == 0) {
              transmissionRulesFile = null;
           }
         }
       
      }
     
      // create runtime environment
     env = MLEnvironment.createEnvironment(serverProps, context);
      
      try {
         // The logger and property repository used below come from these environments, so both
         // must be created before the remaining init steps.
         menv = new MessageEnvironment(env, true);
     
      } catch (ObjectRepositoryException ore) {
         throw new LauncherException(ore);
      }
      
      // Taken from the environment; the logger is used later, e.g. when default rules are loaded
      // and when shutdown logs connector errors.
      this.logger = env.getLogger();
  
      // the server id identifies the rows in the repository holding the server's properties
      serverClientName = serverProps.getProperty("welredex.qa.server.id", "welredex.server");

      // load server properties from the repository
      initServerFromRepository();
     
      // initialize connector environment
      initConnectorRepository();
    
      // add server connector
      initServerConnector();
   }
    
    
   /**
    * Repository values replace same-named entries from the properties file, since setProperty
    * overwrites; a null result leaves serverProps unchanged.
    */
   private void initServerFromRepository() throws LauncherException {
      PropertyBean[] beans = null;
     
      try {
         beans = menv.getPropertyRepository().getByClient(serverClientName);
     
      } catch (ObjectRepositoryException ore) {
         throw new LauncherException(ore);
      }
     
      if (beans == null) {
         return;
      }
     
      for (int i = 0; i < beans.length; i++) {
         serverProps.setProperty(beans[i].getName(), beans[i].getValue());
      }        
   }
        
     
   /**
    * The three connector keys are set before putAll, so a server property with the same key
    * replaces them; the server connector is registered under serverClientName in the connector
    * repository.
    */
   private void initServerConnector() throws LauncherException {   
      Properties props = new Properties();
      props.setProperty("welredex.connector.nativeConnection", ServerConnector.class.getName());
      props.setProperty("welredex.connector.id", serverClientName);
      props.setProperty("welredex.connector.address", serverClientName);
      props.putAll(serverProps);

      try {
         serverConnector = connectors.add(serverClientName, props);
     
      } catch (ObjectRepositoryException ore) {
         throw new LauncherException(ore);
      }
   }
    
    
   private void initConnectorRepository() throws LauncherException {
      try {
         connectors = new ConnectorRepositoryImpl(env);
     
      } catch (ObjectRepositoryException ore) {
         throw new LauncherException(ore);
      }
   }
        
    
   /**
    * File-based connectors are added first, so an address also found in the repository keeps its
    * file settings and the repository entry is skipped.
    */
   private void initConnectors() throws LauncherException {
      String file;
     
      // add connectors using the connector properties files, if any
      for (Iterator fi = connectorPropsFiles.iterator(); fi.hasNext(); ) {
         file = (String) fi.next();
         initConnector(file);
      }
     
      // add connectors for every address found in the property repository,
      // unless they're already added.
      PropertyBean[] connectorAddresses = null;
      try {
         // Each returned bean's client is used as a connector address; a null result means no
         // repository connectors.
         connectorAddresses = menv.getPropertyRepository().getByValue("welredex.connector.address");
     
         if (connectorAddresses == null) {
            return;
         }
     
         for (int i = 0; i < connectorAddresses.length; i++) {
            String addr = connectorAddresses[i].getClient();
            // skip existing connectors and the server connector
            if (connectors.exists(addr) || serverClientName.equals(addr)) {
               continue;
            }
     
            Properties props = new Properties();
            // Repository connectors receive only a copy of the server properties, not any
            // per-connector file.
            props.putAll(serverProps);
           
            connectors.add(addr, props);
         }
     
      } catch (ObjectRepositoryException ore) {
         throw new LauncherException(ore);
      }
   }
    
       
   /**
    * A file without a welredex.connector.address entry is loaded but no connector is added, and no
    * error is raised.
    */
   private void initConnector(String connectorPropsFile) throws LauncherException {
      try {
         FileInputStream fis = new FileInputStream(connectorPropsFile);
         Properties props = new Properties();
         try {
            props.load(fis);
         } finally {
            fis.close();
         }
         
         String address = props.getProperty("welredex.connector.address");
         if (address != null) {
            connectors.add(address, props);
         }
         
      } catch (FileNotFoundException fnfe) {
         throw new LauncherException(CONNECTOR_PROPS_FILE_NOT_FOUND.toString(connectorPropsFile));
         
      } catch (IOException ioe) { 
         throw new LauncherException(PROBLEM_LOADING_CONNECTOR_PROPS_FILE.toString(connectorPropsFile, ioe.getMessage()));
         
      } catch (ObjectRepositoryException ore) {
         throw new LauncherException(ore);
      }
   }
    
    
   /**
    * Only connectors whose startup type is AUTOMATIC are opened here; others stay closed.
    */
   private void openConnectors() throws LauncherException {
      try {
         Connector[] conns = connectors.getAll();
         
         for (int i = 0; i < conns.length; i++) {
            // don't reopen the server connector
            if (!conns[i].getAddress().equals(serverClientName)) {
               // only connectors with automatic startup are opened here
               if (conns[i].getStartupType() != ConnectorStartupType.AUTOMATIC) {
                  continue;
               }
               conns[i].open();
            }
         }
      
      } catch (ObjectRepositoryException ore) {
         throw new LauncherException(ore);
      }
   }
    
   
   // optional params - only required when config properties not in sys properties
   private void extractArgs() {
   
      // Runs before initServer, so system properties take precedence over values in the server
      // properties file.
      if (serverPropsFile == null) {
         serverPropsFile = System.getProperty("welredex.qa.server.propertiesFile"); 
      }
      // Same comma splitting and trimming as the file-based list in initServer.
      if (connectorPropsFiles.size() == 0) { 
         String filenames = System.getProperty("welredex.qa.server.connectorPropertiesFiles");
         if (filenames != null) {
            StringTokenizer tokens = new StringTokenizer(filenames, ",");
            while (tokens.hasMoreTokens()) {
               String file = tokens.nextToken().trim();
               connectorPropsFiles.add(file);
            }   
         }
      }
    
      if (transmissionRulesFile == null) {
         transmissionRulesFile = System.getProperty("welredex.qa.server.transmissionRulesFile");
      }
   }
    
    
   /**
    * Each flag consumes the next argument through args[++i]; an argument starting with "@" names
    * the server properties file directly, and any unrecognised argument prints usage.
    */
   private void parseArgs(String[] args) {
    
      for (int i = 0; i < args.length; i++) {
         if (args[i].substring(0, 1).equals("@")) {
            // remove the @ from the filename
            serverPropsFile = args[i].substring(1);
            
         } else if (args[i].equals("-cf")) {
            connectorPropsFiles.add(args[++i]);
            
         } else if (args[i].equals("-sf")) {
            serverPropsFile = args[++i];
            
         } else if (args[i].equals("-xf")) {
            transmissionRulesFile = args[++i];
             
         } else {
            usage();
         }
      }
   }

    
   /**
    * Prints the option list to standard output and ends the JVM with exit status 0.
    */
   private void usage() {
      PrintStream out = System.out;
      
      out.println("java welredex.message.server.Launcher [options]");
      out.println("\t@<filename>         Server properties file name");
      out.println("\t-cf <filename>      Connector properties file name (maybe specified multiple times)");
      out.println("\t-sf <filename>      Server properties file name");
      out.println("\t-xf <filename>      Message transmission rules file name");
    
      // exits after printing the usage
      System.exit(0);
   }
    
}
