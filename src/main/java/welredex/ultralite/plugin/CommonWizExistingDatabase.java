/*
 * Tracks which database a wizard works on: a new one, an open connected one, or an unconnected one
 * known by its connection info. The setters switch between these states, each calling release
 * first so a database held open for the previous choice is closed. During deployment, beginDeploy
 * must run before endDeploy: it closes editors and disconnects, leaving only connectionInfo, which
 * endDeploy uses to reconnect.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;

import welredex.ultralite.Database;

import javax.swing.JDialog;

class CommonWizExistingDatabase {

    public static final int TYPE_NEW_DATABASE = 0;
    public static final int TYPE_UNCONNECTED = 1;
    public static final int TYPE_CONNECTED = 2;

    /**
     * Holds one of the three TYPE_ constants; release resets it to TYPE_NEW_DATABASE.
     */
    private int dbType;

    String databaseFileName;

    // note: If type is connect, we keep the actual database object around
    //       If the type is unconnected, we need to keep the connection info
    Database database;
    UltraLiteConnectionInfo connectionInfo;

    /**
     * When true, an unconnected choice keeps its Database open in database, so beginDeploy and
     * release must disconnect it.
     */
    private boolean stayConnected;

    private String conStr;

    public CommonWizExistingDatabase() {
        dbType = TYPE_NEW_DATABASE;
        stayConnected = false;
    }

    public CommonWizExistingDatabase( boolean needsToStayConnected ) {
        dbType = TYPE_NEW_DATABASE;
        stayConnected = needsToStayConnected;
    }

    public boolean isNewDatabase() {
        return dbType == TYPE_NEW_DATABASE;
    }

    public boolean isConnectedDatabase() {
        return dbType == TYPE_CONNECTED;
    }

    public void beginDeploy( final JDialog jd ) {
        if( dbType == TYPE_CONNECTED ) {
            // Note: Since we need to disconnect, close all the editors now.
            connectionInfo = database.getConnectionInfo();
            Support.closeEditors( database );
            Support.disconnect( jd, database, true, true );
        } else if( dbType == TYPE_UNCONNECTED && stayConnected ) {
            // Note: Since we need to disconnect, close all the editors now.
            Support.closeEditors( database );
            Support.disconnect( jd, database, false, false );
        }
        // Cleared in every case, so after beginDeploy only connectionInfo (and databaseFileName)
        // describe the database.
        database = null;
    }

    public void endDeploy( final JDialog jd, final boolean connect, final String dbName ) {
        if( dbType == TYPE_CONNECTED ) {
            Support.connect( jd, connectionInfo, false, true, null);
        } else if( dbType == TYPE_UNCONNECTED && connect ) {
            if( dbName != null ) {
                connectionInfo.setDatabaseName( dbName );
            }
            // The new connection replaces database; endDeploy for a connected type does not keep
            // its result.
            database = Support.connect( jd, connectionInfo, false, !stayConnected, null);
        }
    }

    public String getConnectionString() {
        return conStr;
    }

    public void setNewDatabase( JDialog jd ) {
        release( jd );
        dbType = TYPE_NEW_DATABASE;
    }

    public void setConnected( JDialog jd, Database db ) {
        release( jd );
        databaseFileName = db.getFileName();
        database = db;
        dbType = TYPE_CONNECTED;
        conStr = database.getULConnection().getNativeURL();
    }

    public void setUnconnected( JDialog jd, Database db, UltraLiteConnectionInfo info ) {
        // Skipping release for the same object avoids disconnecting the database that is about to
        // be stored again.
        if( db != database ) {
            release( jd );
        }
        connectionInfo = info;
        databaseFileName = db.getFileName();
        conStr = connectionInfo.getNativeURL();
        if( stayConnected ) {
            database = db;
        } else {
            Support.disconnect( jd, db, false, false );
        }
        dbType = TYPE_UNCONNECTED;
    }

    public void release( JDialog jd ) {
        // Only a database held open through stayConnected is disconnected here; a connected one
        // stays open.
        if( dbType == TYPE_UNCONNECTED && database != null ) {
            Support.disconnect( jd, database, false, false );
        }
        dbType = TYPE_NEW_DATABASE;
        databaseFileName = null;
        database = null;
        connectionInfo = null;
        conStr = null;
    }
}
