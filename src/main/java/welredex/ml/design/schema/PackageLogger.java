/*
 * Gives the package's classes, such as DTypeMarshaller, one shared log4j logger named after the
 * package.
 */
package welredex.ml.design.schema;

import org.apache.log4j.Logger;

interface PackageLogger {

  static final Logger logger = Logger.getLogger("welredex.ml.design.schema");

}
