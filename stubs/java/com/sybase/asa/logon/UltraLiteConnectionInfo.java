/*
 * Stand-in for the logon library's connection info of an embedded database: the parameters of its
 * connection string.
 */
package com.sybase.asa.logon;

public class UltraLiteConnectionInfo extends ConnectionParams
{
    public UltraLiteConnectionInfo()
    {
    }

    public UltraLiteConnectionInfo( UltraLiteConnectionInfo other )
    {
        mergeParams( other );
    }

    /** The value as it can stand in a connection string: quoted when it has ";", quotes or edge blanks. */
    public static String quoteIfNeeded( String value )
    {
        if (value == null  ||  !(value.isEmpty()  ||  value.indexOf( ';' ) >= 0  ||  value.startsWith( "'" )
                                 ||  value.startsWith( "\"" )  ||  !value.equals( value.trim() )))
            return value;
        char q = value.indexOf( '"' ) >= 0 ? '\'' : '"';
        return q + value + q;
    }

    /** Whether a value can stand in a connection string (it can't hold both kinds of quotes). */
    public static boolean validParameter( String value )
    {
        return value != null  &&  !(value.indexOf( '"' ) >= 0  &&  value.indexOf( '\'' ) >= 0);
    }

    /** Takes the parameters that the other info has. */
    public void merge( UltraLiteConnectionInfo other )
    {
        mergeParams( other );
    }

    public void mergeConnectionString( String s )
    {
        mergeString( s );
    }

    public String serialize()
    {
        return format();
    }

    public void deserialize( String s )
    {
        mergeString( s );
    }

    /** The connection string that the engine's utilities take. */
    public String getNativeURL()
    {
        return format();
    }

    public String getUserName()
    {
        return get( "UID" );
    }

    public void setUserName( String v )
    {
        set( "UID", v );
    }

    public String getPassword()
    {
        return get( "PWD" );
    }

    public void setPassword( String v )
    {
        set( "PWD", v );
    }

    public String getDatabaseFileName()
    {
        return get( "DBF" );
    }

    public void setDatabaseFileName( String v )
    {
        set( "DBF", v );
    }

    public void setDatabaseName( String v )
    {
        set( "DBN", v );
    }

    public String getDBKey()
    {
        return get( "DBKEY" );
    }

    public void setDBKey( String v )
    {
        set( "DBKEY", v );
    }

    public String getConnectionName()
    {
        return get( "CON" );
    }

    public void setConnectionName( String v )
    {
        set( "CON", v );
    }

    public String getDSN()
    {
        return get( "DSN" );
    }

    public String getDSF()
    {
        return get( "DSF" );
    }
}
