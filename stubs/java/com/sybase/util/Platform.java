/*
 * Stand-in for the widget library's platform test.
 */
package com.sybase.util;

public class Platform
{
    private static final String OS = System.getProperty( "os.name", "" ).toLowerCase();

    public static boolean isMacOS()
    {
        return OS.startsWith( "mac" );
    }

    public static boolean isWindows()
    {
        return OS.startsWith( "windows" );
    }

    /** Puts the menu bar of the windows at the top of the screen, as programs on that system do. */
    public static void setupMac()
    {
        System.setProperty( "apple.laf.useScreenMenuBar", "true" );
    }
}
