package welredex.ultralite;

/**
 * The <code>ULNativeSupport</code> class provides access to native
 * implementations for creating, loading, synchronizing, unloading and
 * extracting UltraLite databases.
 */

public class ULNativeSupport {

	/// <summary>
	/// Load data only.
	/// </summary>
	public static final int LOAD_MODE_DATA_ONLY = 0;
	
	/// <summary>
	/// Load schema only.
	/// </summary>
	public static final int LOAD_MODE_SCHEMA_ONLY = 1;
	
	/// <summary>
	/// Load schema and data.
	/// </summary>
	public static final int LOAD_MODE_BOTH = 2;

	// synchronization network protocols
	public static final int SYNC_TCPIP = 0;
	/**
	 * SYNC_HTTP through SYNC_TLS continue the sequence from SYNC_TCPIP = 0, so each protocol has
	 * its own int code. These are plain codes, not bit flags like UNLOAD_TO_SQL, so they cannot be
	 * combined with |.
	 */
	public static final int SYNC_HTTP = 1;
	/**
	 * HTTPS has its own code rather than being HTTP plus a flag; exactly one of these values is
	 * chosen.
	 */
	public static final int SYNC_HTTPS = 2;
	/**
	 * TLS has the highest code; any value above 3 matches none of these constants.
	 */
	public static final int SYNC_TLS = 3;
		
	/**
	 * Unload mode bit for unloading to SQL script format.
	 */
	public static final int UNLOAD_TO_SQL = 0x0400;
	
	/**
	 * Initializes the native utils.
	 *  
	 * @param pathToLibraries Directory which contains the native library
	 */
	public static native void initUtils(String pathToLibraries);	
	
	/**
	 * Gets a tool key used to identify and cancel a tool operation.
	 * 
	 * @param UTF8Output true if console output from the tool operation is to be in UTF-8 format
	 * @return tool key to be passed in when calling a tool operation
	 */
	public static native long getUtilKey(boolean UTF8Output);	

	/**
	 * Cancels a tool operation using the tool key obtained from the getUtilKey method.
	 * 
	 * @param utilKey tool key obtained from the getUtilKey method
	 */
	public static native void cancelUtil(long utilKey);	

	/**
	 * Creates an UltraLite database file.
	 */
	public static native boolean createDatabase(long utilKey, Object messageCallback, String fileName, String databaseName, 
						String encryptionKey, boolean enableCaseSensitivity, long pageSize, 
						String encryptionAlgorithm, String encryptionKey2, String checksumLevel, String collation,
						String dateFormat, String timeFormat, String timeStampFormat, 
						String dateOrder, String failOnTruncated, String ignoreWarnings,String precision, 
						int maxHashSize);

	/**
	 * Loads schema and/or data into an UltraLite database.
	 */
	public static native boolean loadDatabase(long utilKey, Object messageCallback, String fileName, String databaseName,  
						 String connectionName, String encryptionKey, int loadMode, boolean lockTablesDuringLoad, 
						 boolean verbose, long commitsAfterEachTable, String script, String tableNames, 
						 String filterCapability);
						 
	
	/**
	 * Synchronizes an UltraLite database.
	 */
	public static native boolean syncDatabase(long utilKey, Object messageCallback, String fileName, int synchronizationType, 
						 String SyncHost, String SyncPort, String SyncHTTPProxy,
						 String SyncUser, String SyncPassword, String SyncPublication, 
						 String SyncScript,  String SyncStreamParameters, String SyncIdentity, String SyncIdentityPassword, 
						 String SyncTrustedCertificates, String SyncSendStatusMessages);


	/**
	 * Extracts an UltraLite database to another database.
	 */
	public static native boolean extractDatabase(long utilKey, Object messageCallback, String fileName, 
									String newFilenme, String encryptionKey, String encryptionKey2, 
									String publications, String UserId, String Password, String SyncOptions, String ExistingDatabase);
	
    
    /**
     * Unloads a legacy UltraLite database to the output directory.
     */
	public static native boolean unloadLegacyDatabase(long utilKey, Object messageCallback, String fileName, String outputDirectory);
	
	
	/**
	 * Unloads an UltraLite database.
	 */
	public static native boolean unloadDatabase(long utilKey, Object messageCallback, int unloadType, String unloadTo, String fileName, int extractionSwitches, String tableNames, boolean verbose, String options);
	
	
}
