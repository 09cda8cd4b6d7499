package welredex.ml.design.event;

import org.apache.log4j.Logger;

/**
 * welredex/ml/design/event PackageLogger<br>
 * The log4j logger for classes in this package.
 * Classes in this package shall need a single logger.
 * Use of a single logger per package avoids excessive
 * coding overhead, and encourages messages that originate
 * from different classes to look similar.
 * 
 *
 */
interface PackageLogger
{
    /**
     * Interface fields are implicitly public static final; implementing classes such as MLScript
     * use logger directly.
     */
    Logger logger = Logger.getLogger( "welredex.ml.design.event" );
}
