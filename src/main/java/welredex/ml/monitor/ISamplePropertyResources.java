/*
 * Holds the bundle name and the string keys "0" to "18" for the sample property page, plus integer
 * bounds for the keys of the individual properties. All are implicit public static final constants
 * that an implementing type inherits.
 */
package welredex.ml.monitor;

interface ISamplePropertyResources
{
    static final String BUNDLE_NAME = "SamplePropertyResources"; // name of this bundle
    
    static final int FIRST_PROPERTY             = 19;     // string ID of the first property
    static final int LAST_PROPERTY              = 24;     // string ID of the last property
    /**
     * Matches the inclusive key range above: 24 - 19 + 1 = 6, so changing FIRST_PROPERTY or
     * LAST_PROPERTY without this count makes them disagree.
     */
    static final int DEFAULT_NUM_PROPERTIES     = 6;      // default number of properties
    
    // Resource IDs
    static final String ACCESSIBLE_DESCRIPTION  = "0";
    static final String STR_PROPERTY_TITLE      = "1";
    static final String STR_SAMPLE              = "2";
    static final String LABEL_SAMPLE_ID         = "3";
    static final String LABEL_SAMPLES_ID        = "4";
    static final String LABEL_START_TIME        = "5";
    static final String LABEL_END_TIME          = "6";
    static final String LABEL_TO                = "7";
    static final String TITLE_INTERVAL          = "8";
    static final String LABEL_STATISTICS        = "9";
    static final String STR_RANGE               = "10";
    static final String STR_OVERALL             = "11";
    static final String STR_PROP_COLOR          = "12";
    static final String STR_PROP_NAME           = "13";
    static final String STR_PROP_VALUE          = "14";
    static final String STR_PROP_LIMIT          = "15";
    static final String LABEL_HIDDEN            = "16";
    static final String BUTTON_CALCULATE        = "17";
    static final String STR_NONE                = "18";
}
