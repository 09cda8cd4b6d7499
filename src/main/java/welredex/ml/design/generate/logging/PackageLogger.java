package welredex.ml.design.generate.logging;

import org.apache.log4j.Logger;

/** The log4j logger for the logging package. */
interface PackageLogger {
    /**
     * Implementing classes use this shared constant as logger.
     */
    static final Logger logger
        = Logger.getLogger("welredex.ml.design.generate.logging");
}
