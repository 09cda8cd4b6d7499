/*
 * Stand-in for the logon library's connection info of a server database: the parameters of its
 * connection string; the connection name and password are fields.
 */
package com.sybase.asa.logon;

public class ASAConnectionInfo extends ConnectionParams
{
    public String connectionName;
    public String password;

    public ASAConnectionInfo()
    {
    }

    public ASAConnectionInfo( String connectionString )
    {
        mergeString( connectionString );
    }

    @Override
    String get( String key )
    {
        return key.equals( "CON" ) ? connectionName : key.equals( "PWD" ) ? password : super.get( key );
    }

    @Override
    void set( String key, String value )
    {
        if (key.equals( "CON" ))
            connectionName = value;
        else if (key.equals( "PWD" ))
            password = value;
        else
            super.set( key, value );
    }

    /** Gives the other info the values of this one. */
    public void copy( ASAConnectionInfo other )
    {
        other.replaceWith( this );
    }

    public String getConnectionString()
    {
        return format();
    }

    @Override
    public String toString()
    {
        return format();
    }
}
