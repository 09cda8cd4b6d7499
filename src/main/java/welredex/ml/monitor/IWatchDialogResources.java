/*
 * Holds the string keys for two dialogs that share the WatchDialogResources bundle. The first is
 * an editor for a single watch, with its condition operators, column headers and error messages.
 * The second is a watch manager with its own buttons, watch names and error. Every value is a
 * distinct numeric string, and both groups share one numbering, so a new key must not reuse a
 * value from either group.
 */
package welredex.ml.monitor;

/**
 * Constants for lookups in the WatchDialog resource bundle.
 */
interface IWatchDialogResources
{
    public static final String BUNDLE_NAME = "WatchDialogResources";  // name of this resource bundle
    
    // Resource IDs
    //   Individual watch editor
    public static final String TITLE                    = "1";
    public static final String NEW_TITLE                = "2";
    public static final String BUTTON_ADD               = "3";
    public static final String BUTTON_REMOVE            = "4";
    public static final String LABEL_PROPERTY           = "5";
    public static final String LABEL_CONDITIONS         = "6";
    public static final String LABEL_OPERATOR           = "7";
    public static final String LABEL_VALUE              = "8";
    
    /**
     * Seven operator keys, "9" through "15", one per operator name from equals to greater than.
     */
    public static final String STR_EQUALS               = "9";
    public static final String STR_NOT_EQUALS           = "10";
    public static final String STR_CONTAINS             = "11";
    public static final String STR_STARTS_WITH          = "12";
    public static final String STR_ENDS_WITH            = "13";
    public static final String STR_LESS_THAN            = "14";
    public static final String STR_GREATER_THAN         = "15";
    
    public static final String COL_PROPERTY             = "16";
    public static final String COL_OPERATOR             = "17";
    public static final String COL_VALUE                = "18";
    
    public static final String LABEL_NAME               = "19";

    /**
     * Editor error keys sit in two runs, "20" to "23" and "27" to "28", with the display setting
     * keys between them.
     */
    public static final String ERR_BAD_COMPLETED_VALUE  = "20";
    public static final String ERR_NO_VALUE             = "21";
    public static final String ERR_BAD_NUMBER           = "22";
    public static final String ERR_BAD_DATE             = "23";
    
    public static final String LABEL_SYNC_DISPLAY       = "24";
    public static final String LABEL_DISPLAY_PATTERN    = "25";
    public static final String LABEL_OVERVIEW_COLOR     = "26";
    
    public static final String ERR_NO_NAME              = "27";
    public static final String ERR_NO_CONDITIONS        = "28";
    
    //   Watch manager
    public static final String WATCH_NAME_ACTIVE        = "29";
    public static final String WATCH_NAME_COMPLETED     = "30";
    public static final String WATCH_NAME_FAILED        = "31";

    public static final String TITLE_MANAGER            = "32";
    public static final String LABEL_AVAILABLE          = "33";
    public static final String LABEL_CURRENT            = "34";
    public static final String BUTTON_NEW               = "35";
    public static final String BUTTON_EDIT              = "36";
    public static final String BUTTON_DELETE            = "37";
    public static final String BUTTON_MOVE_UP           = "38";
    public static final String BUTTON_MOVE_DOWN         = "39";
    public static final String BUTTON_ADD_ALL           = "40";
    public static final String BUTTON_REMOVE_ALL        = "41";

    public static final String ERR_DELETE_SYSTEM_WATCH  = "42";
    
    //   Accessible descriptions
    public static final String WATCH_ACCESSIBLE_DESCRIPTION     = "58";
    /**
     * Each dialog has its own accessible description key. WATCH_ACCESSIBLE_DESCRIPTION goes with
     * the single-watch editor group and this one with the manager group.
     */
    public static final String MANAGER_ACCESSIBLE_DESCRIPTION   = "59";
}
