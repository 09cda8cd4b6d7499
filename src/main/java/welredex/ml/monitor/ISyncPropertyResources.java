/*
 * Names the SyncPropertyResources bundle and gives each label, title and text of the sync property
 * sheet a string key. The keys are plain numbered strings, so each constant must keep a value no
 * other constant here uses, because two names with one value would fetch the same text. As
 * interface fields, all are public static final, and an implementing type reads them unqualified.
 */
package welredex.ml.monitor;

interface ISyncPropertyResources
{
    static final String BUNDLE_NAME = "SyncPropertyResources"; // name of this bundle

    static final String ACCESSIBLE_DESCRIPTION  = "0";     // accessibility description for entire panel

    /**
     * Keys from here to LABEL_CHOOSE_STAT run from 1 to 40 in declaration order. Renumbering an
     * existing key would make it fetch whatever text the bundle holds under the new value, so a
     * new key should take a value not yet used in this interface.
     */
    static final String STR_PROPERTY_TITLE      = "1";
    static final String STR_GENERAL             = "2";
    static final String LABEL_START_TIME        = "3";
    static final String LABEL_END_TIME          = "4";
    static final String TITLE_OVERALL_SYNC      = "5";
    static final String TITLE_SYNC_PHASE        = "6";
    static final String LABEL_SYNC_REQUEST      = "7";
    static final String LABEL_AUTHENTICATE_USER = "8";
    static final String LABEL_DOWNLOAD          = "9";
    static final String LABEL_END_SYNC          = "10";
    static final String LABEL_WORKER            = "11";
    static final String LABEL_ERR_COUNT         = "12";
    static final String LABEL_WARN_COUNT        = "13";
    static final String LABEL_PREPARE_FOR_DOWNLOAD= "14";
    static final String LABEL_CLIENT            = "15";
    static final String LABEL_VERSION           = "16";
    static final String LABEL_BEGIN_SYNC        = "17";
    static final String LABEL_UPLOAD            = "18";
    static final String STR_UPLOAD              = "19";
    static final String STR_DOWNLOAD            = "20";
    static final String STR_SYNC                = "21";
    static final String LABEL_INSERTED          = "22";
    static final String LABEL_DELETED           = "23";
    static final String LABEL_UPDATED           = "24";
    static final String LABEL_CONFLICTED_INSERTS= "25";
    static final String LABEL_CONFLICTED_DELETES= "26";
    static final String LABEL_CONFLICTED_UPDATES= "27";
    static final String LABEL_IGNORED_INSERTS   = "28";
    static final String LABEL_IGNORED_DELETES   = "29";
    static final String LABEL_IGNORED_UPDATES   = "30";
    static final String LABEL_BYTES             = "31";
    static final String LABEL_DEADLOCKS         = "32";
    static final String LABEL_ROWS              = "33";
    static final String LABEL_FETCHED           = "34";
    static final String LABEL_DOWN_FOR_DELETE   = "35";
    static final String LABEL_FILTERED          = "36";
    static final String LABEL_TABLES            = "37";
    static final String LABEL_RETRIES           = "38";
    static final String TITLE_STATS             = "39";
    static final String LABEL_CHOOSE_STAT       = "40";

    /**
     * These three keys and LABEL_SYNC_ID below continue the same numbering. Their values, not
     * their position in the file, decide which text is fetched.
     */
    static final String CHOICE_ALL_TABLES       = "42";
    static final String LABEL_COMPLETED         = "43";
    static final String LABEL_ACTIVE            = "44";

    static final String LABEL_SYNC_ID           = "45";


}
