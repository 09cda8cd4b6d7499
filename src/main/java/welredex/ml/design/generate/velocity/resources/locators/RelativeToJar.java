package welredex.ml.design.generate.velocity.resources.locators;

import java.io.File;
import java.net.URI;

/**
 * A FileLocator that finds Template files in the same path as the jar
 * which loaded this FileLocator.
 */
public class RelativeToJar extends FileLocator
{

	@Override
	public File locateFile(String name) 
	{
		// PATH is null when the class was not loaded from a .jar. A null parent makes File resolve
		// name on its own.
		File file = new File(LazyInitializer.PATH,name);
		return file.canRead() ? file : null;
	}
	
	
	// when used, the LazyInitializer will initialize the path
	private static class LazyInitializer
	{
		/**
		 * The holder class defers the initializer below until the first locateFile call.
		 */
		public static final File PATH;
		static {
			// initialize our static path to be null rather than blowing up the 
			// programmer.
			File path = null;
			try {
				File jar = null;
				try {
					// get path to ourselves in the way which java understands; then we need
					// to manipulate the string into a form suitable to convert into File
					// objects.
					String url = RelativeToJar.class.getProtectionDomain().getCodeSource().getLocation().toString();
					
					// try to extract path to probable jar file using strict URL rules
					try {
						// URI-to-File decodes escapes such as %20. A non-file or malformed URL
						// throws here and takes the fallback.
						URI uri = new URI(url);
						jar = new File(uri);
					} catch (Throwable T) {
						// try with a weaker string mangling approach
						jar = new File(url.replaceFirst("^file\\:\\/?", ""));
					}
					
				} finally {
					// set the path if we got a non-null jar file and its a jar file; do it
					// in the finally block to avoid heavy nesting.
					if (jar != null && jar.getAbsolutePath().endsWith(".jar")) {
						path = jar.getParentFile();
					}
				}
				
			} catch (Throwable T) {
				// Any failure is logged and leaves PATH null, so class initialization does not
				// fail.
				logger.error("Error encountered in static initializer block!", T);
			}
			PATH = path;
		}
	}
}
