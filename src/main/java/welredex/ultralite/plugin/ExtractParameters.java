package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

import welredex.ultralite.ULNativeSupport;

import java.sql.Connection;

/**
 * Parameters for extracting data from a consolidated database into
 * a new UltraLite database.
 */
class ExtractParameters extends NewDatabaseParameters
{

	String connectDatabaseName;
	Connection asaConnection = null;
	
	//Parameters for extracting data from the consolidated database.
	String 	asaConStr;		//The connection string connecting to consolidated database
	String	tableList;      //File name, or table names or '@' + file name, or '*, or...' or ''
	String  pubList;		//'@' + the file name, or one or more publications, or ''.
	String	syncList;		//'@' + the file name, or one or more synchronizations, or ''.
	boolean connect = true; //Connect to any created/extracted database.

	ExtractParameters() {
		super("EXTRACT_DATABASE_MESSAGES_DLG_WINT");
	}
	String getFailureMessage()
	{
		return MessageText.format(Support.getString("EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED"), new Object[]{databaseFileName});
	}
	
	/**
	 * Extraction runs only when super.doUtil succeeds. Otherwise false is returned without calling
	 * extractDatabase.
	 */
	boolean doUtil(Object callback_object)
	{
		boolean ok = super.doUtil(callback_object);
		if (ok)
		{
			// Defaults are applied before the connection and create strings are built, so those
			// strings include them.
			checkForDefaults();
			//UL connection string:
			String conStr =  super.buildConnectionString();
			String createParms = buildCreateOptionStrings();
			// the reference's case sensitivity, which the create options don't carry
			if (caseSensitiveValues)
				createParms += " -o " + Constants.STR_OPTION_CASE_SENSITIVE + "=On";
			// The result of extractDatabase becomes the overall result.
			ok = ULNativeSupport.extractDatabase(_key, callback_object,
						conStr, asaConStr, pubList, syncList, createParms,
						creatorID, certificateFileName, identityFileName,
						identityPassword);
		}
		return ok;
	}

}
