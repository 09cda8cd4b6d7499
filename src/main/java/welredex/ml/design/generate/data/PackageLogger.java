package welredex.ml.design.generate.data;

import org.apache.log4j.Logger;

/**
 * The logger that applies to an entire package.
 */
interface PackageLogger {
  /**
   * Interface fields are implicitly static and final, so every implementing class shares this one
   * logger.
   */
  Logger logger = Logger.getLogger("welredex.ml.design.generate.data");
  
}
