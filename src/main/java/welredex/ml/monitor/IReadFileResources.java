/*
 * Declares BUNDLE_NAME and the string keys, grouped as dialog titles, strings and an accessibility
 * description. Interface fields are implicitly public static final, so an implementing type reads
 * these constants without qualification.
 */
package welredex.ml.monitor;

interface IReadFileResources
{
    static final String BUNDLE_NAME = "ReadFileResources";     // name of this bundle
    
    // Resource IDs
    //   Dialog box (JDialog) titles 
    static final String TITLE_OPEN          = "1";
    static final String TITLE_SAVE          = "2";
    static final String TITLE_EXPORT        = "3";
    
    //   Strings  
    static final String STR_READING         = "4";
    static final String STR_LAYING_OUT      = "5";
    static final String STR_WRITING         = "6";
    static final String STR_EXPORTING       = "7";
    
    //   Accessibility
    static final String ACCESSIBLE_DESCRIPTION  = "8";
}
