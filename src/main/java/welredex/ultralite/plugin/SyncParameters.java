/*
 * Holds the settings for an UltraLite database synchronization and runs it through the native
 * library only after the base utility step succeeds. doUtil joins syncParms1, a publication clause
 * and, unless pingOnly is set, syncParms2, then passes that string to ULNativeSupport.syncDatabase
 * together with the connection string, the stream settings and the ten authParms values.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;

import welredex.ultralite.ULNativeSupport;

class SyncParameters extends UtilityMessagesSource
{
    CommonWizExistingDatabase uldb = new CommonWizExistingDatabase();
    int streamType;
    String streamParms;
    String syncParms1;
    String syncParms2;
    boolean pingOnly;
    int publicationMask;
    String publicationList;
    String databaseName;
    /**
     * Holds exactly ten entries, each passed by position to syncDatabase; any entry never set
     * stays null.
     */
    String authParms[] = new String[10];

    SyncParameters()
    {
  	super("SYNC_DATABASE_MESSAGES_DLG_WINT");
    }

    @Override
    String getFailureMessage()
    {
	return MessageText.format(
		Support.getString("SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED"), 
		new Object[] { databaseName } );
    }

    @Override
    boolean doUtil(Object callback_object)
    {
	boolean ok = super.doUtil(callback_object);
	if (ok)
	{
            StringBuilder syncParms = new StringBuilder(syncParms1);
	    // A mask of 1 selects publications by name from publicationList; any other value is
	    // written in hex, so a mask of 5 becomes ";publicationMask=0x5".
	    if (publicationMask == 1 /* SYNC_BY_NAME */)
		syncParms.append(";Publications=").append(publicationList);
	    else
		syncParms.append(";publicationMask=0x").append(Integer.toHexString(publicationMask));
	    if (!pingOnly)
		syncParms.append(syncParms2);

            String conStr = uldb.getConnectionString();

	    ok = ULNativeSupport.syncDatabase(_key, callback_object, conStr,
			    streamType, streamParms, syncParms.toString(),
			    authParms[0], authParms[1], authParms[2], authParms[3], authParms[4],
			    authParms[5], authParms[6], authParms[7], authParms[8], authParms[9]);
	}

	return ok;
    }
}
