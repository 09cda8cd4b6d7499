/*
 * Static helpers that read a boolean or int property. A missing or empty value counts as absent
 * and returns the caller's default, while a present value that cannot be parsed throws
 * InvalidPropertyException.
 */
package welredex.common;

import java.util.Properties;

public class PropertiesHelper {

    /**
     * The string default is parsed before the property is read, so an unparsable default throws
     * even when the property is set.
     */
    public static boolean getBoolean(Properties props, String propName, String defaultValue) throws InvalidPropertyException {
        boolean defaultBoolValue = valueToBoolean(propName, defaultValue);
        return getBoolean(props, propName, defaultBoolValue);		
    }

    public static boolean getBoolean(Properties props, String propName, boolean defaultValue) throws InvalidPropertyException {
        String value = props.getProperty(propName);
        if ( (value != null) && (value.length() != 0) ) 
            return valueToBoolean(propName, value);
        return defaultValue;
    }

    public static boolean valueToBoolean(String propName, String value) throws InvalidPropertyException 
    {
        // Matching ignores case, so "Yes", "ON" and "T" are true and "Off" and "N" are false. Any
        // other text, including text with surrounding blanks, throws, and a null value throws
        // NullPointerException here.
        value = value.toLowerCase();
        if (value.equals("yes") || value.equals("on") || value.equals("true") || value.equals("1") ||  value.equals("t") || value.equals("y"))
            return true;
        else if (value.equals("no") || value.equals("off") || value.equals("false") || value.equals("0")  || value.equals("f") || value.equals("n"))
            return false;
        else
            throw new InvalidPropertyException(propName, value);        
    }


    public static int getInt(Properties props, String propName, String defaultValue) throws InvalidPropertyException {
        int defaultIntValue = valueToInt(propName, defaultValue);
        return getInt(props, propName, defaultIntValue);		
    }

    public static int getInt(Properties props, String propName, int defaultValue) throws InvalidPropertyException {
        String value = props.getProperty(propName);
        if ( (value != null) && (value.length() != 0) ) 
            return valueToInt(propName, value);
        return defaultValue;
    }

    /**
     * Integer.parseInt accepts an optional sign but not blanks, so " 5" throws; the
     * NumberFormatException is kept as the cause.
     */
    private static int valueToInt(String propName, String value) throws InvalidPropertyException {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) { 
            throw new InvalidPropertyException(propName, value, e);
        }
    }
}
