package welredex.ml.design.deploy;

import org.apache.log4j.Logger;

/**
 * Defines a static logger for this package.
 */
interface PackageLogger {
    /**
     * The logger name is a literal string. It does not follow a rename of the package.
     */
    Logger logger = Logger.getLogger("welredex.ml.design.deploy");
}
