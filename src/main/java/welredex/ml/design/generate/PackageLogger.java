/*
 * Gives implementing classes in this package one shared log4j logger.
 */
package welredex.ml.design.generate;

import org.apache.log4j.Logger;

interface PackageLogger {
    static final Logger logger = Logger.getLogger("welredex.ml.design.generate");
}
