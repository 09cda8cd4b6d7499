/*
 * Holds the one log4j logger that this package's classes share.
 */
package welredex.ml.design.jdbc;

import org.apache.log4j.Logger;

interface PackageLogger {
	/**
	 * Interface fields are implicitly static and final, so one logger exists.
	 */
	public Logger logger =
		Logger.getLogger("welredex.ml.design.jdbc");
}
