/*
 * Gives every class in this package that implements the interface one shared log4j logger.
 */
package welredex.ml.design.generate.velocity.resources.locators;

import org.apache.log4j.Logger;

/**
 * Encapsulates logging for this package.
 */
interface PackageLogger
{
	/**
	 * Interface fields are implicitly static and final, so implementers such as FileLocator use
	 * logger without qualification.
	 */
	static final Logger logger = Logger.getLogger ("welredex.ml.design.generate.velocity.resources.locators");
}
