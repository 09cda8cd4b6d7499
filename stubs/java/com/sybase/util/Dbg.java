/*
 * Stand-in for the widget library's debug output: messages and failed assertions go to standard error
 * when the system property "dbg" is true.
 */
package com.sybase.util;

public class Dbg
{
    private static final boolean ON = Boolean.getBoolean( "dbg" );

    /** Names the kinds of debug messages a program writes (the stand-in writes them all alike). */
    public static void setKinds( String[] kinds )
    {
    }

    public static void println( String message )
    {
        if (ON)
            System.err.println( message );
    }

    public static void wassert( boolean condition )
    {
        wassert( condition, "assertion failed" );
    }

    public static void wassert( boolean condition, String message )
    {
        if (ON  &&  !condition)
            new Throwable( message ).printStackTrace();
    }
}
