/*
 * Part of the stand-in of the logon library: the parameters of a connection string (KEY=value;...), kept
 * under their short names (UID, PWD, DBF, DBN, DBKEY, CON, ...); the long names are taken too.
 */
package com.sybase.asa.logon;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

abstract class ConnectionParams implements Cloneable
{
    private static final String[][] ALIASES = {
        { "USERID", "UID" }, { "PASSWORD", "PWD" }, { "DATABASEFILE", "DBF" }, { "DATABASENAME", "DBN" },
        { "ENCRYPTIONKEY", "DBKEY" }, { "CONNECTIONNAME", "CON" }, { "DATASOURCENAME", "DSN" },
        { "FILEDSN", "DSF" } };

    private LinkedHashMap<String, String> _params = new LinkedHashMap<>();

    String get( String key )
    {
        return _params.get( key );
    }

    /** Sets a parameter; null or "" removes it. */
    void set( String key, String value )
    {
        if (value == null  ||  value.isEmpty())
            _params.remove( key );
        else
            _params.put( key, value );
    }

    /** Takes the given parameters of another info. */
    void mergeParams( ConnectionParams other )
    {
        for (String key : other.keys())
            if (other.get( key ) != null)
                set( key, other.get( key ) );
    }

    /** Takes all the parameters of another info, dropping its own. */
    void replaceWith( ConnectionParams other )
    {
        if (other == this)
            return;
        for (String key : keys())
            set( key, null );
        mergeParams( other );
    }

    /** Takes the parameters of a connection string; a value may be quoted with " or '. */
    void mergeString( String s )
    {
        int i = 0, n = s.length();
        while (i < n) {
            int eq = s.indexOf( '=', i );
            if (eq < 0)
                break;
            String key = s.substring( i, eq ).trim().toUpperCase();
            for (String[] a : ALIASES)
                if (a[0].equals( key ))
                    key = a[1];
            int j = eq + 1;
            String value;
            char q = j < n ? s.charAt( j ) : 0;
            if (q == '"'  ||  q == '\'') {
                int end = s.indexOf( q, j + 1 );
                if (end < 0)
                    end = n;
                value = s.substring( j + 1, end );
                j = s.indexOf( ';', end );
            } else {
                j = s.indexOf( ';', j );
                value = s.substring( eq + 1, j < 0 ? n : j ).trim();
            }
            set( key, value );
            i = j < 0 ? n : j + 1;
        }
    }

    Iterable<String> keys()
    {
        LinkedHashSet<String> keys = new LinkedHashSet<>( java.util.List.of( "UID", "PWD", "DBF", "DBN", "DBKEY", "CON" ) );
        keys.addAll( _params.keySet() );
        return keys;
    }

    /** The connection string of the parameters that are set. */
    String format()
    {
        StringBuilder b = new StringBuilder();
        for (String key : keys())
            if (get( key ) != null)
                b.append( b.length() == 0 ? "" : ";" ).append( key ).append( '=' )
                 .append( UltraLiteConnectionInfo.quoteIfNeeded( get( key ) ) );
        return b.toString();
    }

    @Override
    public Object clone()
    {
        try {
            ConnectionParams c = (ConnectionParams) super.clone();
            c._params = new LinkedHashMap<>( _params );
            return c;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError( e );
        }
    }
}
