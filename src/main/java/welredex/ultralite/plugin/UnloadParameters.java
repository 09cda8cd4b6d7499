package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.ultralite.ULNativeSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * UnloadParameters - contains common data for unloading a database
 * 
 */
class UnloadParameters extends NewDatabaseParameters {

    CommonWizExistingDatabase fromDB = new CommonWizExistingDatabase();
    CommonWizExistingDatabase toDB = new CommonWizExistingDatabase();
    String fromDatabaseName;
    String toDatabaseName;
    String backupFile = null;
    String blobDirectory;
    int blobSize = 1024;
    int reloadType;
    boolean unloadStructure;
    boolean unloadData;
    String reloadFileName;
    String unloadDirectoryName;
    String tables;
    boolean connect = true;
    String connectDatabaseName;

    /**
     * Constructor - initialize base class
     */
    UnloadParameters() {
        super("");
    }

    String getFailureMessage() {
        return MessageText.format(Support.getString("UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED"),
                new Object[] { fromDatabaseName });
    }

    /**
     * The channels are closed whether or not the transfer succeeds.
     */
    void copy(String src, String dst) throws IOException {
        FileChannel srcChannel = new FileInputStream(src).getChannel();
        FileChannel dstChannel = null;
        try {
            dstChannel = new FileOutputStream(dst).getChannel();

            // Copy file contents from source to destination
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
        } finally {
            // Close the channels
            try {
                srcChannel.close();
            } finally {
                if (dstChannel != null)
                    dstChannel.close();
            }
        }
    }

    boolean doUtil(Object callbackObject) {
        boolean ok = false;
        int mode = 0;
        File workDir = null;

        // Only reload types 0 (new database) and 1 (existing database) need a work directory. Any
        // other type only unloads.
        if ((reloadType != UnloadDatabaseWizard.RELOAD_EXISTING_DATABASE) && (reloadType != UnloadDatabaseWizard.RELOAD_NEW_DATABASE)) {
            // No reload into a database file, so no work directory is needed
            ok = true;
        } else {
            // We will be using a temporary directory to hold the intermediate results of the operation
            // (the xml file that holds the results of the unload)
            String tmpDir = SQLAnySupport.getTempDirectory();
        
            // Create a temporary subdirectory under the users scratch space
            try {
                // The temp file only reserves a unique name. It is deleted and a directory of the
                // same name is made, and ok becomes true only if both steps succeed.
                workDir = File.createTempFile("ulunload", null, new File(tmpDir));

                // We got something back. Let's delete it (is the directory name) and
                // try to built our own directory.
                if (workDir.delete()) {
                    // Now create the directory
                    if (workDir.mkdir()) {
                        // Succeeded
                        ok = true;
                    }
                }
            } catch (Throwable t) {
                // Nothing to do at this point, but we need to trap this
            }
        
            // If everything worked, build the real name for the work file
            if (ok) {
                // The unload output and the blobs both go into the work directory, so the cleanup
                // at the end removes them.
                reloadFileName = workDir.getAbsolutePath() + File.separator + fromDatabaseName + ".xml";
                blobDirectory = workDir.getAbsolutePath();
            } else
                ((UtilityMessagesDialog.UtilityMessagesDialogPage)callbackObject).messageReceived(Support.getString("UPGRADE_MESSAGES_DLG_ERRM_WORKDIR_FAILED"));
        }

        if (ok) {
            ok = super.doUtil(callbackObject);
        }

        // If neither data nor structure is chosen, mode stays 0, the same as data only.
        if (ok) {
            // Prepare the reload mode (sum of constants)
            if (unloadData && unloadStructure)
                mode =  2;
            else if (unloadData)
                mode =  0;
            else if (unloadStructure)
                mode =  1;

            // Reload type 3 adds 1024 on top of the content value. For example, structure only
            // gives 1 + 1024 = 1025.
            if (reloadType == UnloadDatabaseWizard.RELOAD_SQL_FILE)
                mode += 1024;
            if (reloadType == UnloadDatabaseWizard.RELOAD_NEW_DATABASE) {
                // UL is reloading into a new Ultralite database. We must create it
                checkForDefaults();

                // This creates the target database before the unload. A failed create stops both
                // the unload and the load.
                String createOptions = buildCreateOptionStrings();
                ok = ULNativeSupport.createDatabase(_key, callbackObject, buildConnectionString(),
                                                    creatorID, createOptions, caseSensitiveValues, databaseID,
                                                    collationName, certificateFileName, identityFileName, identityPassword,
                                                    dateFormat, dateOrder, nearestCenturyString, precisionString, scaleString,
                                                    timeFormat, timestampFormat, timestampIncrement);
            } else if (reloadType == UnloadDatabaseWizard.RELOAD_EXISTING_DATABASE) {
                // UL is reloading into an existing Ultralite database. We must back it up
                if (backupFile != null) {
                    try {
                        ((UtilityMessagesDialog.UtilityMessagesDialogPage)callbackObject).messageReceived(
                            MessageText.format(
                                Support.getString("UPGRADE_MESSAGES_DLG_DOING_BACKUP"), new Object[] { databaseFileName, backupFile }));
                        // A failed backup clears ok, so nothing is unloaded or reloaded into an
                        // unbacked-up database.
                        copy(databaseFileName, backupFile);
                    } catch (IOException e) {
                        // Something went wrong while doing the copy.
                        ((UtilityMessagesDialog.UtilityMessagesDialogPage)callbackObject).messageReceived(e.getLocalizedMessage());
                        ok = false;
                    }
                }
            }
        }

        String conStr = fromDB.getConnectionString();

        if (ok) {
            // Do the unload.
            ok = ULNativeSupport.unloadDatabase(_key, callbackObject, blobSize, blobDirectory, conStr, mode, tables, false, reloadFileName);
        }

        if (ok && ((reloadType == UnloadDatabaseWizard.RELOAD_NEW_DATABASE) || (reloadType == UnloadDatabaseWizard.RELOAD_EXISTING_DATABASE))) {
            // Do the reload of the actual database.
            // For a new database use buildConnectionString(), for an existing one use toDB.
            if (reloadType == UnloadDatabaseWizard.RELOAD_EXISTING_DATABASE) {
                // The load targets the same connection that was used to create or choose the
                // database: toDB for type 1, and the new-database settings for type 0.
                conStr = toDB.getConnectionString();
            } else if (reloadType == UnloadDatabaseWizard.RELOAD_NEW_DATABASE) {
                conStr = buildConnectionString();
            }

            ok = ULNativeSupport.loadDatabase(_key, callbackObject, conStr, null, reloadFileName, blobDirectory, mode,
                                              true, false, -1, certificateFileName, identityFileName, identityPassword);
        }

        // Cleanup never changes the result, because any exception is swallowed. Only plain files
        // are deleted, so the final delete succeeds only if no subdirectory remains.
        try { 
                if (workDir.exists()) {
                    // Get a list of all files in the directory.
                    File[] files = workDir.listFiles();

                    // Delete all of them one by one
                    for (int i=0; i<files.length; i++) {
                        if (!files[i].isDirectory()) {
                            try {
                                files[i].delete();
                            } catch (Throwable t) {
                                // Nothing we can do at this point
                            }
                        }
                    }
                    workDir.delete();
                    }
        } catch (Throwable e) {
            // Nothing to do at this point, but we need to catch the exception
        }
        
        return ok;
    }
}
