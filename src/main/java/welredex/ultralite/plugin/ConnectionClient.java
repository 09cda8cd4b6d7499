/*
 * Handles the OK from a logon dialog. When constructed with doConnect it opens the connection and
 * shows any warnings, and for non-ASADatabaseSource sources it builds a Database from the
 * connection. Each handleOK call first resets every result field, so the getters report only the
 * latest call. An ASADatabaseSource takes a separate path that connects but builds no Database.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.UltraLiteConnectionInfo;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;

import javax.swing.JDialog;

class ConnectionClient implements LogonDialogClient
{
    /**
     * When false, handleOK only captures the connection info and returns true at once without
     * connecting.
     */
    private boolean _doConnect;
    private boolean _isOK;
    private UltraLiteConnectionInfo _connectionInfo;
    private ASAConnectionInfo _asaConnectionInfo;
    private Connection _connection;
    private Database _database;

    ConnectionClient( boolean doConnect )
    {
        _doConnect = doConnect;
    }

    boolean isOK()
    {
        return _isOK;
    }

    UltraLiteConnectionInfo getConnectionInfo()
    {
        return _connectionInfo;
    }


    ASAConnectionInfo getASAConnectionInfo()
    {
        return _asaConnectionInfo;
    }

    Connection getConnection()
    {
        return _connection;
    }

    Database getDatabase()
    {
        return _database;
    }

    /**
     * Returns whether the logon succeeded. Any source that is not an ASADatabaseSource is cast to
     * UltraLiteConnectionInfo, and the ASA field is cleared.
     */
    public boolean handleOK( JDialog dialog, LogonSource logonSource )
    {
        if(logonSource instanceof ASADatabaseSource) {
            return handleASA(dialog, logonSource);
        }
        
        // Starts as failure when connecting is required; only a non-null connection with a
        // non-null Database turns it to true.
        _isOK = !_doConnect;
        _connectionInfo = (UltraLiteConnectionInfo) logonSource.getConnectionInfo();
        _asaConnectionInfo = null;
        _connection = null;
        _database = null;

        if( _doConnect )
        {
            ArrayList<SQLWarning> warnings = new ArrayList<>();
            // override connection name to the plugin one
            UltraLiteConnectionInfo overrideInfo = new UltraLiteConnectionInfo();
            overrideInfo.setConnectionName( Support.createConnectionName() );
            _connection = logonSource.connect( warnings, overrideInfo );
            // Warnings are shown only once a connection exists; a null connection leaves _isOK
            // false.
            if( _connection != null )
            {
                int n = warnings.size();
                for( int i = 0; i < n; i++ )
                    Support.showWarning( dialog, warnings.get( i ).toString() );

                // merge the nonempty fields of the override info into the given info
                UltraLiteConnectionInfo connectionInfo = new UltraLiteConnectionInfo( _connectionInfo );
                connectionInfo.merge( overrideInfo );
                // A null Database means the connection cannot be used here: the error is shown,
                // the connection is closed with any close failure ignored, and _isOK stays false.
                _database = ULConnection.createDatabaseFromConnection( _connection, connectionInfo );
                if( _database == null )
                {
                    Support.showError( Support.getString( "ERRM_CANT_OBTAIN_DATABASE_INFO" ) );
                    try
                    {
                        _connection.close();
                    }
                    catch( SQLException ex )
                    {
                    }
                }
                else
                    _isOK = true;
            }
        }

        return _isOK;
    }
    
    /**
     * Same reset-and-connect steps for ASA sources, but success needs only a non-null connection.
     * No Database is created, so getDatabase returns null and the info comes from
     * getASAConnectionInfo.
     */
    private boolean handleASA( JDialog dialog, LogonSource logonSource )
    {
        _isOK = !_doConnect;
        _connectionInfo = null;
        _asaConnectionInfo = (ASAConnectionInfo) logonSource.getConnectionInfo();
        _connection = null;
        _database = null;

        if( _doConnect )
        {
            ArrayList<SQLWarning> warnings = new ArrayList<>();
            // override connection name to the plugin one
            ASAConnectionInfo override = new ASAConnectionInfo();
            override.connectionName = Support.createConnectionName();
            _connection = logonSource.connect( warnings, override );
            if( _connection != null )
            {
                int n = warnings.size();
                for( int i = 0; i < n; i++ )
                    Support.showWarning( dialog, warnings.get( i ).toString() );

                _isOK = true;
            }
        }

        return _isOK;
    }
}
