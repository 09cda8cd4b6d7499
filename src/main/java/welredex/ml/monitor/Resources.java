package welredex.ml.monitor;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 *  All classes containing localizable resources are derived from this class.
 *  Resources must be organized by subclassing this class, with one subclass per
 *  locale per resource collection.
 *
 *  The naming of the collection classes must follow a standard format.
 *  For each resource collection (e.g. xxxResources), there should be an
 *  English/default version named xxxResources, with subclasses for each locale
 *  following the standard Java basename naming convention of base + language
 *  + country (e.g. xxxResources_en_US.class).
 *
 *  When accessing resources, calling methods should
 *  obtain a reference to the resource via calls to
 *  Resources.getResources(className), or via
 *  Resources.getResources(className, locale).  This will automatically return
 *  the correct instance for the current locale.
 *
 *  The resources themselves are read from the class via calls to getString().
 *  Parameter replacement is provided via MessageFormat.
 *
 *  ML_ID_START
 *  ML_ID_END
 */
abstract class Resources extends ListResourceBundle {

    protected String _name;

    // obtain a Resources object for the given basename for its locale
    static Resources getResources(String name) {

        String paddedName = "welredex.ml.monitor." + name;
        Resources res;
        
        try {
            res = ((Resources)getBundle(paddedName));
        }
        catch (MissingResourceException x) {
            // no resource available, then set res to null
            res = null;
        }

        return res;
    }

    // obtain a Resources object for the given basename for specified locale
    static Resources getResources(String name, Locale locale) {

        String paddedName = "welredex.ml.monitor." + name;
        Resources res;
        
        try {
            res = ((Resources)getBundle(paddedName, locale));
        }
        catch (MissingResourceException x) {
            // no resource available, then set res to null
            res = null;
        }

        return(res);
    }

    // returns a string from the resources, using the given key
    String getMLString(String key) {
        String result;
        try {
            result = getString(key);
        }
        catch(MissingResourceException x) {
            // return key if there is no resource available
            result = key;
        }
        return result;
    }

    // returns a string from the resources for the given basename, using the given key
    static String getMLString(String name, String key) {
        String result = key;
        Resources res = getResources(name);
        if(res != null)
            result = res.getMLString(key);
        return result;
    }

    // converts a string + one replacement parameter into a message
    String getFormattedString(String key, String arg0) {
        String result = getMLString(key);

        String args[] = new String[1];
        args[0] = arg0;
        result = MessageFormat.format(result, (Object[])args);
        args = null;

        return result;
    }

    // converts a string + two replacement parameters into a message
    String getFormattedString(String key, String arg0, String arg1) {
        String result = getMLString(key);

        String args[] = new String[2];
        args[0] = arg0;
        args[1] = arg1;
        result = MessageFormat.format(result, (Object[])args);
        args = null;

        return result;
    }

    // converts a string + three replacement parameters into a message
    String getFormattedString(String key, String arg0, String arg1, String arg2) {
        String result = getMLString(key);

        String args[] = new String[3];
        args[0] = arg0;
        args[1] = arg1;
        args[2] = arg2;
        result = MessageFormat.format(result, (Object[])args);
        args = null;

        return result;
    }

    // marks a literal string; returns it unchanged
    static String LITERAL(String value) {
        return value;
    }

    // This retrieves the actual values.  The method MUST be defined in
    // a subclass which defines the locale specific resources.
    public abstract Object[][] getContents();
}
