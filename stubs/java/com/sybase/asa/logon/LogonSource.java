/*
 * Stand-in for the logon library's source of connections: it holds the connection info that the logon
 * dialog edits and opens JDBC connections through the database stand-in (driver standin.dbserver.Driver,
 * URL jdbc:dbserver:<database file>), with UID and PWD as user and password; only an existing database
 * file opens.
 */
package com.sybase.asa.logon;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Properties;

public abstract class LogonSource
{
    private ConnectionParams _info;
    private Exception _error;
    String _helpFolder;

    LogonSource( ConnectionParams info )
    {
        _info = info;
    }

    /** The parameters that the logon dialog asks for. */
    abstract String[] getKeys();

    public void setInitialConnectionInfo( ConnectionParams info )
    {
        _info = (ConnectionParams) info.clone();
    }

    /** The connection info as the dialog left it. */
    public Object getConnectionInfo()
    {
        return _info;
    }

    /** The help folder of the dialog's Help button (prefix and suffix are not used by the stand-in). */
    public void setHelpFolder( String folder, String prefix, String suffix )
    {
        _helpFolder = folder;
    }

    public Connection connect( ArrayList<SQLWarning> warnings )
    {
        return connect( warnings, null );
    }

    /**
     * Opens a connection with the connection info, where the override's parameters replace it; the
     * connection's warnings go to the list. Null when it fails (getError tells why).
     */
    public Connection connect( ArrayList<SQLWarning> warnings, ConnectionParams override )
    {
        ConnectionParams p = (ConnectionParams) _info.clone();
        if (override != null)
            p.mergeParams( override );
        _error = null;
        try {
            String file = p.get( "DBF" ) != null ? p.get( "DBF" ) : p.get( "DBN" );
            if (file == null)
                throw new IllegalArgumentException( "No database file is given." );
            if (file.endsWith( ".mv.db" ))
                file = file.substring( 0, file.length() - ".mv.db".length() );
            Class.forName( "standin.dbserver.Driver" );
            Properties props = new Properties();
            props.setProperty( "user", p.get( "UID" ) == null ? "" : p.get( "UID" ) );
            props.setProperty( "password", p.get( "PWD" ) == null ? "" : p.get( "PWD" ) );
            if (p.get( "DBKEY" ) != null)
                props.setProperty( "DBKEY", p.get( "DBKEY" ) );
            Connection c = DriverManager.getConnection( "jdbc:dbserver:" + file + ";IFEXISTS=TRUE", props );
            for (SQLWarning w = c.getWarnings(); w != null; w = w.getNextWarning())
                warnings.add( w );
            return c;
        } catch (Exception e) {
            _error = e;
            return null;
        }
    }

    /** Why the last connect failed, or null. */
    Exception getError()
    {
        return _error;
    }
}
