package welredex.ultralite;

import java.sql.SQLException;

/**
 * Methods for dealing with the connection in a native way.
 */
public class ULNativeConnection
{
    
    // Indexes for getting properties from an UltraLite database.
    /**
     * Page size for the UltraLite database being examined.
     */
    public static final int PROPERTY_PAGE_SIZE = 0;

    /**
     * Encryption type for the UltraLite database being examined.
     */
    public static final int PROPERTY_ENCRYPTION = 1;

    /**
     * Character set of the UltraLite database being examined.
     */
    public static final int PROPERTY_CHAR_SET = 2;

    /**
     * Full path of the UltraLite database being examined.
     */
    public static final int PROPERTY_DBF = 3;
    
    /**
     * Checksum level of the UltraLite database being examined.
     */
    public static final int PROPERTY_CHECKSUM_LEVEL = 4;
    
    /**
     * Default maximum number of bytes to use for index hashing.
     */
    public static final int PROPERTY_MAX_HASH_SIZE = 5;

    /**
     * GLOBAL_DATABASE_ID option that can be set for the connection.
     */
    public static final int OPTION_GLOBAL_DB_ID = 6;

    /**
     * REMOTE_ID option that can be set for the connection.
     */
    public static final int OPTION_REMOTE_ID = 7;

    /**
     * Get the properties (in String form) of the UltraLite database passed in.
     */
    public static native String[] getDatabaseProperties(String strDatabaseFile)
    throws SQLException;

    
	/**
	 * Set database option
	 */
    public static native String setDatabaseOption(String strDatabaseFile, int option, String value)
    throws SQLException;

    
    /**
     * Get the number of connections to the UltraLite database passed in.
     */
    public static native int getNumConnections(String strDatabaseFile)
    throws SQLException;


    /**
     * Drops the specified database.
     */
    public static native void dropDatabase(String strDatabaseFile)
    throws SQLException;
    
    
    /**
     * Gets the UID of the current connection.
     */
    public static native String getUID(String strConnDetails, int nConnDetailsType)
    throws SQLException;
    
    
    /**
     * Grants connect access to the UID and password specified.
     */
    public static native void grantConnectTo(String strUID, String PWD, String strConnectionDetails)
    throws SQLException;
    
    /**
     * Revokes connect access for the UID specified.
     */
    public static native void revokeConnectFrom(String strUID, String strConnectionDetails)
    throws SQLException;
    
}
