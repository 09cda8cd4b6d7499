/*
 * log4j logger subclass that accepts the resource-bundle message types and formats them with the
 * default locale before logging. Its Throwable overloads log either the throwable alone or the
 * throwable with its stack trace, depending on a per-instance flag. The static logger methods get
 * their instances from the log4j repository through one shared LoggerFactory, so loggers first
 * created that way are of this class. getLocalizedLogger also turns off additivity and sets the
 * level from a numeric property.
 */
package welredex.common;

import java.util.Properties;

import org.apache.log4j.Priority;

public class Logger extends org.apache.log4j.Logger {
    private boolean traceExceptions = false;
    /**
     * Shared factory that makes log4j create instances of this class for the names requested
     * through the static methods.
     */
    private static LoggerFactory factory = new LoggerFactory();

    public Logger(String name, boolean traceExceptions) {
        super(name);
        this.traceExceptions = traceExceptions;
    }

    public Logger(String name) {
        super(name);
    }

    public boolean getTraceExceptions() {
        return traceExceptions;
    }

    public void setTraceExceptions(boolean traceExceptions) {
        this.traceExceptions = traceExceptions;
    }

    /**
     * The message overloads format the text before log4j checks the level, so the formatting work
     * is done even when that level is disabled.
     */
    public void error(DefaultResourceBundle.NoArgMessage msg) {
        error(msg.toString());
    }

    public void warn(DefaultResourceBundle.NoArgMessage msg) {
        warn(msg.toString());
    }

    public void info(DefaultResourceBundle.NoArgMessage msg) {
        info(msg.toString());
    }

    public void debug(DefaultResourceBundle.NoArgMessage msg) {
        debug(msg.toString());
    }

    public void error(DefaultResourceBundle.OneArgMessage msg, Object arg1) {
        error(msg.toString(arg1));
    }

    public void warn(DefaultResourceBundle.OneArgMessage msg, Object arg1) {
        warn(msg.toString(arg1));
    }

    public void info(DefaultResourceBundle.OneArgMessage msg, Object arg1) {
        info(msg.toString(arg1));
    }

    public void debug(DefaultResourceBundle.OneArgMessage msg, Object arg1) {
        debug(msg.toString(arg1));
    }

    public void error(DefaultResourceBundle.TwoArgMessage msg, Object arg1, Object arg2) {
        error(msg.toString(arg1, arg2));
    }

    public void warn(DefaultResourceBundle.TwoArgMessage msg, Object arg1, Object arg2) {
        warn(msg.toString(arg1, arg2));
    }

    public void info(DefaultResourceBundle.TwoArgMessage msg, Object arg1, Object arg2) {
        info(msg.toString(arg1, arg2));
    }

    public void debug(DefaultResourceBundle.TwoArgMessage msg, Object arg1, Object arg2) {
        debug(msg.toString(arg1, arg2));
    }

    /**
     * With traceExceptions on, the throwable is passed both as the message and as the throwable,
     * so log4j prints its stack trace; otherwise only its string form is logged.
     */
    public void error(Throwable msg) {
        if (traceExceptions) {
            super.error(msg, msg);
        } else {
            super.error(msg);
        }
    }

    public void warn(Throwable msg) {
        if (traceExceptions) {
            super.warn(msg, msg);
        } else {
            super.warn(msg);
        }
    }

    public void info(Throwable msg) {
        if (traceExceptions) {
            super.info(msg, msg);
        } else {
            super.info(msg);
        }
    }

    public void debug(Throwable msg) {
        if (traceExceptions) {
            super.debug(msg, msg);
        } else {
            super.debug(msg);
        }
    }

    /**
     * Creates and names the logger using the package name.
     */

    public static Logger logger(Package p_package) {
        // The cast holds only if no plain log4j Logger already exists under this name, because
        // log4j returns an existing instance rather than asking the factory for a new one.
        return (Logger) getLogger(p_package.getName(), factory);
    }

    /**
     * Creates the logger using the full name of the class to name the logger.
     */

    public static Logger logger(Class p_class) {
        return (Logger) getLogger(p_class.getName(), factory);
    }

    /**
     * Creates the logger with the given name. If the name is null,
     * the name "welredex.unknown.category" is used.
     */

    public static Logger logger(String name) {
        if (name == null) {
            name = "welredex.unknown.category";
        }

        return (Logger) getLogger(name, factory);
    }

    /**
     * Reads the level from properties[key] as an integer: 1 is ERROR, 2 WARN, 3 INFO and 4 DEBUG,
     * and a missing key leaves WARN. For example, "3" gives INFO, while "7" or "abc" logs a
     * warning and keeps WARN. The properties object must not be null.
     */
    public static Logger getLocalizedLogger(String name, Properties properties, String key) {
        Priority level = Priority.WARN;

        Logger logger = logger(name);
        // With additivity off, events go only to this logger's own appenders and not to those of
        // its ancestors.
        logger.setAdditivity(false);

        if (properties.containsKey(key)) {
            String levelStr = properties.getProperty(key);
            try {
                int levelNum = Integer.valueOf(levelStr).intValue();

                switch (levelNum) {
                    case 1:
                        level = Priority.ERROR;
                        break;
                    case 2:
                        level = Priority.WARN;
                        break;
                    case 3:
                        level = Priority.INFO;
                        break;
                    case 4:
                        level = Priority.DEBUG;
                        break;
                    default:
                        // This warning is filtered by the level the logger had before, because
                        // setPriority is called only after the parsing.
                        logger.warn("Cannot determine log level: using LOG_INFO");
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                logger.warn("Cannot determine log level: using LOG_INFO");
            }
        }

        logger.setPriority(level);

        return logger;
    }
}
