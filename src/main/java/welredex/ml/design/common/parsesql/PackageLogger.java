package welredex.ml.design.common.parsesql;

import org.apache.log4j.Logger;

/**
 * Utility to provide quick access to the logger for this package.
 */
interface PackageLogger
{
	/**
	 * The logger for this package.
	 */
	static final Logger logger = Logger.getLogger("welredex.ml.design.common.parsesql");
}
