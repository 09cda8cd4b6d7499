/*
 * Single log4j logger shared by the package's classes through PackageLogger.logger.
 */
package welredex.ml.design.mapping;

import org.apache.log4j.Logger;

interface PackageLogger {
	final Logger logger = Logger.getLogger("welredex.ml.design.mapping");
}
