/*
 * Gives the trigger classes one shared log4j logger named after the package.
 */
package welredex.ml.design.jdbc.triggers;

import org.apache.log4j.Logger;

interface PackageLogger {
    public static final Logger logger = Logger.getLogger("welredex.ml.design.jdbc.triggers");
}
