/*
 * Gives classes in this package one shared log4j logger named after the package.
 */
package welredex.ml.design.schema.db2;

import org.apache.log4j.Logger;

interface PackageLogger
{
	Logger logger = Logger.getLogger("welredex.ml.design.schema.db2");
}
