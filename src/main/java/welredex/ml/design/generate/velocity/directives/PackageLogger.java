package welredex.ml.design.generate.velocity.directives;

import org.apache.log4j.Logger;

/**
 * Base interface that all of the {@link Directive} implementations can
 * inherit if they want to use the logger at any point. Contains an instance of 
 * the logger.
 *  
 */
interface PackageLogger
{
   /**
    * Common logger for all of the directive implementations.
    */
   static final Logger logger = Logger.getLogger("welredex.ml.design.generate.velocity.directives");
}
