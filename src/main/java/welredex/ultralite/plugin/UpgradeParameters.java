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
 * UpgradeParameters - contains common data for upgrading a database
 * 
 */
class UpgradeParameters extends NewDatabaseParameters {

    boolean isOldDatabase;
    String oldFileName;
    String oldEncryptionKey;
    String oldUserID;
    String oldPassword;
    CommonWizExistingDatabase toDB = new CommonWizExistingDatabase();
    String backupFile;

    /**
     * Constructor - initialize base class
     */
    UpgradeParameters() {
        super("DATABASE_MESSAGES_DLG_WINT");
    }

    void copy(String src, String dst) throws IOException {
        FileChannel srcChannel = new FileInputStream(src).getChannel();
        try {
            FileChannel dstChannel = new FileOutputStream(dst).getChannel();
            try {
                // Copy file contents from source to destination
                dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
            } finally {
                // Close the channels
                dstChannel.close();
            }
        } finally {
            srcChannel.close();
        }
    }

    String getFailureMessage() {
        return MessageText.format(Support.getString("UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED"), new Object[] { databaseFileName });
    }

    /**
     * The steps are: make a work directory, choose the target, back it up, run super.doUtil,
     * unload the old database to XML, then load the XML. Each step runs only if every earlier step
     * succeeded.
     */
    boolean doUtil(Object callbackObject) {
        boolean ok = false;
        String tmpDir = SQLAnySupport.getTempDirectory();
        File workDir = null;
        String xmlFile = null;
        
        // Create a temporary subdirectory under the users scratch space
        try {
            // The temp file only reserves a unique name. It is replaced by a directory of that
            // name, and ok becomes true only if both the delete and the mkdir succeed.
            workDir = File.createTempFile("ulupgrade", null, new File(tmpDir));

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
        if (ok)
            xmlFile = workDir.getAbsolutePath() + File.separator + "oldDB.xml";
        else
            ((UtilityMessagesDialog.UtilityMessagesDialogPage)callbackObject).messageReceived(Support.getString("UPGRADE_MESSAGES_DLG_ERRM_WORKDIR_FAILED"));

        String conStr = null;
        boolean existingDB = false;

        if (ok) {
            // Pick the connection string of the target Ultralite database
            if (toDB.isNewDatabase()) {
                // We need to create a new Ultralite database
                conStr = buildConnectionString();
            } else {
                // existingDB is true only when the target comes from toDB rather than from the
                // new-database settings. It is passed on to the load.
                conStr = toDB.getConnectionString();
                existingDB = true;
            }

            // A backup is made only when both file names are set. A failed copy clears ok and
            // stops every later step.
            if ((databaseFileName != null) && (backupFile != null)) {
                // We need to backup the existing Ultralite database
                try {
                    ((UtilityMessagesDialog.UtilityMessagesDialogPage)callbackObject).messageReceived(
                        MessageText.format(
                            Support.getString("UPGRADE_MESSAGES_DLG_DOING_BACKUP"), new Object[] { databaseFileName, backupFile }));
                    copy(databaseFileName, backupFile);
                } catch (IOException e) {
                    // Something went wrong while doing the copy.
                    ((UtilityMessagesDialog.UtilityMessagesDialogPage)callbackObject).messageReceived(e.getLocalizedMessage());
                    ok = false;
                }
            }
        }

        if (ok) {
            ok = super.doUtil(callbackObject);
        }

        if (ok) {
            // Unload the old database into the xml file.
            // Prepare the connection string that will be used to unload it
            StringBuffer oldConStr = new StringBuffer(1024);

            // For example, file a.udb with user u and an empty password and key gives
            // "DBF=a.udb;UID=u". PWD and dbkey are appended only when they are non-empty.
            if (isOldDatabase) {
                // Connect to the old database file
                oldConStr.append("DBF=");
                oldConStr.append(oldFileName);
                oldConStr.append(";UID=");
                oldConStr.append(oldUserID);

                // Add the password, if any
                if (oldPassword != null && oldPassword.length() > 0) {
                    oldConStr.append(";PWD=");
                    oldConStr.append(oldPassword);
                }
                
                // Add the encryption key, if any
                if (oldEncryptionKey != null && oldEncryptionKey.length() > 0) {
                    oldConStr.append(";dbkey=");
                    oldConStr.append(oldEncryptionKey);
                }
            } else {
                // Otherwise the old file is a schema file
                oldConStr.append("schema_file=");
                oldConStr.append(oldFileName);
            }

            // The old database is written to oldDB.xml in the work directory, and the load below
            // reads that file.
            ok = ULNativeSupport.unloadLegacyDatabase(_key, callbackObject, oldConStr.toString(), xmlFile);
        }

        // Mode 2 is the value UnloadParameters uses when both data and structure are chosen.
        if (ok) {
            // Load the xml file into the target database.
            ok = ULNativeSupport.loadDatabase(_key, callbackObject, conStr, creatorID,
                                              xmlFile, null, 2, existingDB, false, -1, null, null, null);
        }

        // Clean up the temporary directory
        try { 
                // Cleanup never changes the result, because any exception is swallowed. Only plain
                // files are deleted, so the final delete succeeds only if no subdirectory remains.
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
