package welredex.ml.design.generate.velocity.resources.locators;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Locates files.
 *
 */
public abstract class FileLocator implements PackageLogger
{
	/**
	 * Empty array of FileLocators. 
	 */
	public static final FileLocator[] EMPTY_ARRAY = new FileLocator[0];
	
	/**
	 * Returns the File denoted by the given name or null if this 
	 * FileLocator is unable to locate the entry.
	 * @param name name of entry to locate
	 * @return the located file
	 */
	public abstract File locateFile (String name);
	
	/**
	 * Returns the first readable File denoted by the given name.
	 * @param name name of entry to locate
	 * @param locators locators to search thru in order given
	 * @return located file or null
	 */
	public static final File locateFile(String name, FileLocator... locators)
	{		
		// Locators are tried in the order given, and the first readable file wins. A located but
		// unreadable file is skipped. An empty list gives null.
		for (FileLocator locator : locators) {
			File file = locator.locateFile(name);
			if (file != null && file.canRead()) return file;
		}
		return null;
	}
	
	/**
	 * Loads up a list of all File Locators in the same order as the given
	 * list.
	 * @param list list of FileLocator names (suitable for Class.forName())
	 * @return array of located FileLocator objects 
	 */
	public static final FileLocator[] loadFileLocators(List list)
	{
		// try to build the list
		List<FileLocator> locators = new ArrayList<FileLocator>(list.size());
		for (Object o : list) {

			// load up the class
			try {
		        // Each element's toString() must name a class with an accessible no-argument
		        // constructor. Load and instantiation failures are logged and skipped, so the
		        // result may be shorter than the list.
		        Object locator = Class.forName(o.toString()).newInstance();
        
		        // special handling for the FileLocator type
		        if (locator instanceof FileLocator) {
			        locators.add((FileLocator) locator);
		        } else {
		        	logger.error("Class '" + o + "' does not implement the FileLocator interface.");
		        }

            // error/warn handling
			} catch (InstantiationException exp) {
				logger.error("Problem instantiating FileLocator '" + o + "': " + exp);
			} catch (IllegalAccessException exp) {
				logger.error("Problem instantiating FileLocator '" + o + "': " + exp);
			} catch (ClassNotFoundException exp) {
				logger.warn("Problem finding FileLocator '" + o + "': " + exp);
			}
		}
		// An empty input list gives a zero-length array.
		return locators.toArray(EMPTY_ARRAY);
	}
}
