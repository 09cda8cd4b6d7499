package welredex.ml.system.installupgrade;

import org.apache.log4j.Logger;

/**
 * base interface for all classes in this package, so they can use the global
 * logger object
 */
interface PackageLogger {
    /**
     * Every class in the package shares this one named logger.
     */
    public static final Logger logger = Logger.getLogger("welredex.ml.system.installupgrade");
}
