package welredex.ultralite;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

///////////////////////////////////////////////////////////////////////////////
// SOSupport
//
// Floating, non-object specific functions and switching place for Java specific
// utilities are fixed into the class.
//
///////////////////////////////////////////////////////////////////////////////
public class SOSupport implements ULSOResourceConstants {

    /**
     * The string maintained in this object is used to call the containing jar
     * file's ResourceBundle.
     */
    private static final String STR_RESOURCE_BUNDLE = "ULSOResourceBundle";


    /**
     * Method invoked by other SO objects using a message ID from the SO resource
     * bundle.
     *
     * @param id String representation of the required resource from the resource
     * bundle
     *
     * @return resource identified
     */
    static String getString(String id) {

        // The bundle is loaded on first use. If loading fails, null is returned and _bundleManager
        // stays null, so the next call tries again.
        if (_bundleManager == null) {
            try {
                _bundleManager = new BundleManager(STR_RESOURCE_BUNDLE);
            } catch (Exception exception) {
                return null;
            }
        }

        // Null for an unknown key; callers such as Publication pass the result straight to
        // MessageText.format.
        String string = _bundleManager.getString(id);
        if (string != null) {
            return string;
        }

        return null;
    }

    /**
     * Handles SO text resources such as error messages.
     */
    static class BundleManager {

        /**
         * Constructor
         *
         * @param bundleName name of the resource bundle inside the package
         */
        BundleManager(String bundleName) throws Exception {

            // The name of the package where the resource bundle must reside.
            // If the bundle is not found there, there will be no SO resources
            // (getString then fails silently).
            final String PKG_NAME = "welredex.ultralite";

            // Looks up welredex.ultralite.ULSOResourceBundle for the default locale;
            // ResourceBundle.getBundle throws MissingResourceException when it is absent, which
            // getString above catches.
            _bundle = ResourceBundle.getBundle(PKG_NAME + '.' + bundleName);
        }

        /**
         * Get resource string from the resource bundle.
         *
         * @param key of string to fetch
         *
         * @return string
         */
        String getString(String key) {

            try {
                if (_bundle == null) {
                    return null;
                }
                // A missing key yields null instead of MissingResourceException.
                return _bundle.getString(key);
            } catch (MissingResourceException mre) {
                return null;
            }
        }

        /**
         * Resource management
         */
        private ResourceBundle _bundle = null;
    }

    /**
     * BundleManager to use for accessing resource string.
     *
     */
    private static BundleManager _bundleManager;

    /**
     * Maps a collation name to its Java character set name; unknown
     * collations are returned unchanged.
     */
    public static String getCharacterSet(String collation) {
        // Null gives null before the map is ever built.
        if (collation == null) {
            return null;
        }
        if (_collationCharSetMap == null) {
            // The map is built once from SupportedCollations.LIST; a collation listed twice would
            // keep its last character set.
            int numRtn = SupportedCollations.LIST.length;
            Hashtable<String, String> map = new Hashtable<String, String>(numRtn);
            for (int i = 0; i < numRtn; i++) {
                map.put(SupportedCollations.LIST[i][0], SupportedCollations.LIST[i][1]);
            }
            _collationCharSetMap = map;
        }
        // Keys match case-sensitively: "1252LATIN1" gives "windows-1252", while "1252latin1" comes
        // back unchanged.
        if (_collationCharSetMap.containsKey(collation)) {
            return _collationCharSetMap.get(collation);
        }
        return collation; // just pass it on
    }
    private static volatile Hashtable<String,String> _collationCharSetMap;

}
