/*
 * Loads a resource bundle named under the plugin's package and looks up strings from it, returning
 * null instead of throwing when a key is missing.
 */
package welredex.ultralite.plugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class handles the loading of UltraLite Plug-in resource bundle
 */
class BundleManager
{
    /**
     * A bundle name such as "x" loads "welredex.ultralite.plugin.x". If the bundle is missing,
     * getBundle throws out of this constructor.
     */
    BundleManager (String bundleName)
            throws Exception
    {
       _bundle= ResourceBundle.getBundle(PKG_NAME + "." + bundleName);
    }
    
    String getString(String key)
    {
        String value;

        try {
            if(_bundle == null)
                return null;
            
            value = _bundle.getString(key);
        }
        catch (MissingResourceException e) {
            value = null;
        }

        return value;
    }

    private static final String PKG_NAME = "welredex.ultralite.plugin";
    private ResourceBundle _bundle = null;
}
