/*
 * Stand-in for the help library's exception: no help folder was found.
 */
package com.sybase.helpManager;

public class HelpNotFoundException extends Exception
{
    public HelpNotFoundException( String message )
    {
        super( message );
    }
}
