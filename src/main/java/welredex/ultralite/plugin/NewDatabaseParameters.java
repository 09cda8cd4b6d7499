package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import welredex.ultralite.Database;

/**
 * The NewDatabaseParameters class simply provides storage for many of the
 * parameters used while creating and initializing a database.
 */
class NewDatabaseParameters extends UtilityMessagesSource {
    
    //  Configuration parameters
    boolean typePDB = false;
    /**
     * Only palmDB is read in the shown code: it decides whether creatorID survives
     * checkForDefaults.
     */
    boolean palmDB = false;
    boolean symbianDB = false;
    boolean ceOnlyDB = false;
    String databaseFileName;
    //  these value of null means don't provide that option
    String creatorID = null;
    boolean encrypt = false;
    String encryptionKey = null;    //  null means obfuscate
    int encryptionAlgorithm = 0;
    int pageSize = 4096;
    String checksumLevel = "0";
    int maxHashSize = Constants.maxHashSizeDefault;
    boolean caseSensitiveValues = false;
    String collationName = null;
    //  if true, then create the database using UTF8 encoding
    boolean useUTF8CharSet = false;
    long databaseID = -1;
    String certificateFileName = null;
    String identityFileName = null;
    String identityPassword = null;
    String dateFormat = "YYYY-MM-DD";
    String dateOrder = "YMD";
    int nearestCentury = Constants.nearestCenturyDefault;
    String nearestCenturyString;
    int precision = Constants.precisionDefault;
    String precisionString;
    int scale = Constants.scaleDefault;
    String scaleString;
    String timeFormat = "HH:NN:SS.SSS";
    String timestampFormat = "YYYY-MM-DD HH:NN:SS.SSS";
    int timestampIncrement = Constants.timestampIncrementDefault;
    
    
    /**
     * Constructor used for Utility Messages support.
     */
    protected NewDatabaseParameters(String utilDialogNameID) {
        super(utilDialogNameID);
    }
    
    
    /**
     * Here is a method that checks values against their defaults and
     * and sets values to null where appropriate.
     */
    void checkForDefaults()
    {
        //  now check the defaults for each value to see if they should
        //  be nulled
        String text = dateFormat.trim();
        // Must run at most once, because the string fields it nulls would make trim() throw a
        // NullPointerException on a second call. Formats match case-sensitively after trimming.
        if (text.compareTo("YYYY-MM-DD") == 0)
            dateFormat = null;

        // Unlike the formats, the date order matches its default without regard to case, so "ymd"
        // is also nulled.
        text = dateOrder.trim();
        if (text.equalsIgnoreCase("YMD"))
            dateOrder = null;

        // Numbers become strings only when they differ from their defaults, e.g. nearestCentury 60
        // gives "60" and 50 gives null.
        int value = nearestCentury;
        if (value != Constants.nearestCenturyDefault)
            nearestCenturyString = String.valueOf(value);
        else
            nearestCenturyString = null;
        
        value = precision;
        if (value != Constants.precisionDefault)
            precisionString = String.valueOf(value);
        else
            precisionString = null;
        
        value = scale;
        if (value != Constants.scaleDefault)
            scaleString = String.valueOf(value);
        else
            scaleString = null;
        
        text = timeFormat.trim();
        if (text.compareTo("HH:NN:SS.SSS") == 0)
            timeFormat = null;
        
        text = timestampFormat.trim();
        if (text.compareTo("YYYY-MM-DD HH:NN:SS.SSS") == 0)
            timestampFormat = null;
        
        text = checksumLevel.trim();
        if (text.compareTo("0") == 0)
            checksumLevel = null;
                
        // A creator ID is kept only for Palm databases. Any other target drops one the user
        // entered.
        if (!palmDB)
            //  in this case, we may have a value, so this is where we
            //  set it to null
            creatorID = null;
    }
    
    
    /**
     * Build the portion of the connection string containing the
     * database filename and any key.
     * @return The database file name and key portion of a connection string.
     */
    String buildConnectionString() {
        StringBuffer conStr = new StringBuffer(1024);
        //  add all the connection parameter values
        conStr.append("UID=DBA;PWD=sql;DBF=");
        //  check to see if we need to quote the details
        conStr.append(UltraLiteConnectionInfo.quoteIfNeeded(databaseFileName));
        
        //  check the encryption type
        if (encrypt && (encryptionKey != null)) {
            conStr.append(";dbkey=");
            conStr.append(UltraLiteConnectionInfo.quoteIfNeeded(encryptionKey));
        }
        return conStr.toString();
    }
    
    
    /**
     * Build a create option string that can be used in a
     * create operation.
     * @return A string containing the create options
     */
    String buildCreateOptionStrings() {
        StringBuilder buff = new StringBuilder();
        // With the defaults this gives "-o page_size=4096 -o checksum_level=0 -o max_hash_size=4".
        buff.append("-o page_size=").append(pageSize);
        if (encrypt) {
            // add encryption keyword
            if (encryptionKey == null) 
                buff.append(" -o obfuscate=1");
            else if(encryptionAlgorithm != Database.ENCRYPTION_AES) {
                // Any algorithm value other than 2, including the default 0, adds fips=1.
                buff.append(" -o fips=1");
            }
        }
        // checksumLevel may already be null after checkForDefaults, so "0" is written explicitly
        // and the output stays the same.
        if (checksumLevel != null)
            buff.append(" -o checksum_level=").append(checksumLevel);
        else
            buff.append(" -o checksum_level=").append("0");
        buff.append(" -o max_hash_size=").append(maxHashSize);
        
        //  if requested, set utf8 encoding 
        if (useUTF8CharSet) {
            buff.append( " -o UTF8_ENCODING=YES" );
        }
        return buff.toString();
    }
    
} // end NewDatabaseParameters class
