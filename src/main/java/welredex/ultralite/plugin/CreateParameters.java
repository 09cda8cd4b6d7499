/*
 * Holds the settings for a new UltraLite database and creates it through the native layer once the
 * superclass step has succeeded.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

import welredex.ultralite.ULNativeSupport;

/**
 * Parameters for creating a new UltraLite database.
 */
class CreateParameters extends NewDatabaseParameters {

	CreateParameters() {
		super("DATABASE_MESSAGES_DLG_WINT");
	}

	String getFailureMessage() {
		// The failure message names the database file that could not be created.
		return MessageText.format(Support.getString("DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED"), new Object [] { databaseFileName });
	}

	boolean doUtil(Object callback_object) {
		boolean ok = super.doUtil(callback_object);
		
		if (ok) {
			// Defaults are filled in and the option string is built before the native call; if the
			// superclass step fails, no native create is attempted and false is returned.
			checkForDefaults();
	    	String createOptions = buildCreateOptionStrings();

	    	ok = ULNativeSupport.createDatabase(_key, callback_object, buildConnectionString(), creatorID,
					createOptions, caseSensitiveValues, databaseID, collationName, certificateFileName,
					identityFileName, identityPassword, dateFormat, dateOrder, nearestCenturyString,
					precisionString, scaleString, timeFormat, timestampFormat, timestampIncrement);
		}
		return ok;
	}
}
