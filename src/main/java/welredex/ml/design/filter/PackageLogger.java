package welredex.ml.design.filter;

import org.apache.log4j.Logger;

/**
 * PackageLogger<br>
 * The log4j logger for classes in this package.
 * Classes in this package shall need a single logger.
 * Use of a single logger per package avoids excessive
 * coding overhead, and encourages messages that originate
 * from different classes to look similar.
 * <p>
 *
 */
interface PackageLogger
{
    /**
     * Implicitly public static final; one logger is shared by every class in this package.
     */
    Logger logger = Logger.getLogger( "welredex.ml.design.filter" );
}
