/*
 * Shared log4j logger for this package, which implementing classes reach by the bare name logger.
 */
package welredex.ml.design.schema.mss;

import org.apache.log4j.Logger;

interface PackageLogger {
    Logger logger = Logger.getLogger("welredex.ml.design.schema.mss");
}
