/*
 * Package-private holder of one log4j logger named after this package.
 */
package welredex.ml.design.schema.asa;

import org.apache.log4j.Logger;

interface PackageLogger {
	public static final Logger logger = Logger.getLogger("welredex.ml.design.schema.asa");
}
