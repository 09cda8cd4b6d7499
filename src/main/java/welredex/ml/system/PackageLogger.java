package welredex.ml.system;

import org.apache.log4j.Logger;

/**
	Logger shared by the classes of this package.
*/
interface PackageLogger
{
	/**
	 * One logger named after the package, so a single log4j category controls the output of all
	 * its classes.
	 */
	public static final Logger logger =
		Logger.getLogger("welredex.ml.system");
}
