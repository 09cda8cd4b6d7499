/*
 * Parameters for loading data into an UltraLite database through the native load call. `doUtil`
 * first runs the base step; only if that succeeds does it fill defaults and pass either a freshly
 * built connection string for a new database or the chosen existing database's string. The
 * constructor sets `databaseID` to -1.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

import welredex.ultralite.ULNativeSupport;

class LoadParameters extends NewDatabaseParameters
{
    CommonWizExistingDatabase uldb = new CommonWizExistingDatabase();
    String databaseName;
    long databaseID;
    String xmlFile;
    String directory;
    int mode;
    boolean insertForUpload;

    LoadParameters()
    {
	super( "LOAD_DATABASE_MESSAGES_DLG_WINT" );
	databaseID = -1;
    }

    String getFailureMessage()
    {
	return MessageText.format( Support.getString( "LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED" ),
				   new Object[]{ databaseFileName } );
    }

    /**
     * `existingDB` tells the native call which of the two connection strings it got; a failed base
     * step skips the load and returns false.
     */
    boolean doUtil(Object callback_object)
    {
	boolean ok = super.doUtil( callback_object );
	if( ok ) {
	    checkForDefaults();
	    String conStr;
	    boolean existingDB;
	    if( uldb.isNewDatabase() ) {
		conStr = buildConnectionString();
		existingDB = false;
	    } else {
		conStr = uldb.getConnectionString();
		existingDB = true;
	    }
	    ok = ULNativeSupport.loadDatabase( _key, callback_object, conStr, creatorID,
					       xmlFile, directory, mode, existingDB, insertForUpload,
					       databaseID,
					       certificateFileName,
					       identityFileName,
					       identityPassword );
	}
	return ok;
    }

    
}
