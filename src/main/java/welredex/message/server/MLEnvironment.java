package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.connector.ErrorListener;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.ml.script.DBConnectionContext;
import welredex.ml.script.ServerContext;
import welredex.objrepos.db.DBProperties;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.log4j.Appender;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.varia.LevelRangeFilter;

/**
 * This abstract class provides access to logging, properties and resource string
 * file for the convenience of classes contained in Link for Message.
 */
public abstract class MLEnvironment implements ExecutionEnvironment, MessageResources.Keys, ServerConfigProperties, RepositoryConfigProperties, DBProperties, GatewayParameterNames {
    // Properties this environment applies to.
    protected Properties props;
    // Loggers, accessed by name. Note that all connector threads log to the same log.
    private static Map loggers = Collections.synchronizedMap(new HashMap());
    //listener to error notifications
    private ErrorListener errorListener;
    // OutputStream where warning and error messages go to
    protected static OutputStream os;

    /**
     * Create a new environment for the given properties.
     *
     * @param props Properties - properties this environment applies to
     */
    public MLEnvironment(Properties props) throws Launcher.LauncherException {
        this.props = props;
    }

    /**
     * Create a new environment for the given properties and notifies the listener
     * of error notifications
     *
     * @param props Properties - properties this environment applies to
     */
    public MLEnvironment(Properties props, ErrorListener l) {
        this.props = props;
        this.errorListener = l;
    }

    /**
     * Factory method to get a ML environment from a dal context.
     */
    public static MLEnvironment createEnvironment(Properties props,
        DBConnectionContext dalContext) throws Launcher.LauncherException {

        return new DBConnectionContextEnvironment(props, dalContext);
    }

    /**
     * Factory method to get a ML environment from a ml ServerContext.
     */
    public static MLEnvironment createEnvironment(Properties props,
                                                  ServerContext context) throws Launcher.LauncherException {
        return new ServerContextEnvironment(props, context);
        }

    /**
     * Factory method to get a wrapper ML environment from a ruleengine ML API environment
     */
    public static MLEnvironment createEnvironment(String confId, Properties props, ExecutionEnvironment env, ErrorListener l) {
        return new WrappedEnvironment(confId, props, env, l);

    }

    /**
     * Returns a logger for the server.
     */
    public abstract Logger getLogger();

    /**
     * Returns a logger for the given name.
     * @param name String - the logger name
     */
    public Logger getLogger(String name) {
        Logger logger = (Logger)loggers.get(name);
        if (logger == null) {
            synchronized(loggers) {
                logger = (Logger)loggers.get(name);
                if (logger == null) {
                    logger = createLogger(name);
                    loggers.put(name, logger);
                }
            }
        }
        return logger;
    }

    /**
     * Do the necessary clean up for this environment object.
     */
    public void close() {
        this.getLogger().removeAppender("stdout");
        this.getLogger().removeAppender("stderr");
    }

    /**
     * Close a logger.
     * @param name String - the logger name
     */
    public void closeLogger(String name) {
        Logger logger = (Logger)loggers.get(name);
        if (logger != null) {
            synchronized(loggers) {
                logger = (Logger)loggers.get(name);
                if (logger != null) {
                    logger.removeAppender("stdout");
                    logger.removeAppender("stderr");
                    loggers.remove(name);
                }
            }
        }
    }

    /**
     * Obtain a data source for this environment. Must be implemented by any concrete implementation, according
     * to its technology.
     * @return DataSource - the data source corresponding to this environment.
     */
    public abstract DataSource getDataSource();

    /**
     * Obtains the properties corresponding to this environment.
     * @return Properties - the environment properties.
     */
    public Properties getProperties() {
        return this.props;
    }

    /**
     * Finalize method for the garbage collector.
     */
    protected void finalize() {
        close();
    }

    /**
     * Create a logger for the given name
     * @param name String - the logger name
     */
    protected Logger createLogger(String name) {
        // find the log level from the properties for both console and file
        Logger result = null;
        if (props.getProperty("welredex.connector.logLevel") != null) {
            result = Logger.getLocalizedLogger(name, props, "welredex.connector.logLevel");
        } else {
            result = Logger.getLocalizedLogger(name, props, "welredex.qa.server.logLevel");
        }

        // Warnings and lower levels go to stdout, errors and above to stderr.
        // Any existing stdout appender is replaced by the default one.
        result.removeAppender("stdout");
        Appender outWarnAppender;
        if (os != null) {
            PrintWriter warningsWriter = new PrintWriter(new PrintStream(os, true) {
                    public void close() { /* ignore */ }
                });
            outWarnAppender = new WriterAppender(new PatternLayout("I. %d [%c] %m%n"), warningsWriter);
        } else {
            PrintWriter warningsWriter = new PrintWriter(new PrintStream(System.out) {
                    public void close() { /* ignore */ }
                });
            outWarnAppender = new WriterAppender(new PatternLayout("[%c] %m%n"), warningsWriter);
        }

        LevelRangeFilter outWarnFilter = new LevelRangeFilter();
        outWarnFilter.setLevelMax(Level.WARN);
        outWarnAppender.addFilter(outWarnFilter);
        outWarnAppender.setName("stdout");
        result.addAppender(outWarnAppender);

        // Any existing stderr appender is replaced by the default one.
        result.removeAppender("stderr");
        Appender errAppender;
        if (os != null) {
            PrintWriter errorsWriter = new PrintWriter(new PrintStream(os, true) {
                    public void close() { /* ignore */ }
                });
            errAppender = new WriterAppender(new PatternLayout("E. %d [%c] %m%n"),
                                                  errorsWriter);
        } else {
            PrintWriter errorsWriter = new PrintWriter(new PrintStream(System.err) {
                    public void close() { /* ignore */ }
                });
            errAppender = new WriterAppender(new PatternLayout("[%c] %m%n"), errorsWriter);
        }
        LevelRangeFilter errFilter = new LevelRangeFilter();
        errFilter.setLevelMin(Level.ERROR);
        errAppender.addFilter(errFilter);
        errAppender.setName("stderr");
        result.addAppender(errAppender);

        Appender fatalAppender = new AppenderSkeleton() {
                public void append(LoggingEvent e) {
                    if (errorListener != null) {
                        if (e.getLevel() == Level.FATAL) {
                            errorListener.onError(this.name, e.getMessage(), true);
                        } else {
                            errorListener.onError(this.name, e.getMessage(), false);
                        }
                    }
                }

                public void close() {
                    errorListener = null;
                }

                public boolean requiresLayout() {
                    return false;
                }
            };
        fatalAppender.addFilter(errFilter);
        fatalAppender.setName(name);
        result.addAppender(fatalAppender);
        return result;
    }
}
