/*
 * Holds the loader's message texts. getBundle loads them by class name, so ResourceBundle can
 * return a locale-specific subclass, which the cast requires to extend this class.
 */
package welredex.ml.syncstrm2;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Messages of DLLLoader.
 */
public class DLLLoaderResourcesBase extends ListResourceBundle
{
	public static DLLLoaderResourcesBase getBundle()
	{
		return (DLLLoaderResourcesBase) ResourceBundle.getBundle(DLLLoaderResourcesBase.class.getName());
	}

	public String get(String key)
	{
		return getString(key);
	}

	public String getFormatted(String key, Object... args)
	{
		// Fills the numbered placeholders in order; for example CANNOT_FIND_DLL with the arguments
		// a and b reads "The stream library a was not found in b."
		return MessageFormat.format(getString(key), args);
	}

	protected Object[][] getContents()
	{
		return new Object[][] {
			{ "CANNOT_FIND_DLL", "The stream library {0} was not found in {1}." },
			{ "CANNOT_FIND_DLL_TITLE", "Stream library not found" },
		};
	}
}
