/*
 * Stand-in for the logon library's source of embedded-database connections (see LogonSource).
 */
package com.sybase.asa.logon;

public class UltraLiteDatabaseSource extends LogonSource
{
    public UltraLiteDatabaseSource()
    {
        super( new UltraLiteConnectionInfo() );
    }

    String[] getKeys()
    {
        return new String[] { "UID", "PWD", "DBF", "DBKEY" };
    }
}
