/*
 * Stand-in for the logon library's source of server-database connections (see LogonSource).
 */
package com.sybase.asa.logon;

public class ASADatabaseSource extends LogonSource
{
    public ASADatabaseSource()
    {
        super( new ASAConnectionInfo() );
    }

    /** The flags are not used by the stand-in. */
    public ASADatabaseSource( int flags )
    {
        this();
    }

    String[] getKeys()
    {
        return new String[] { "UID", "PWD", "DBF" };
    }
}
