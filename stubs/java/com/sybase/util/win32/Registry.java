/*
 * Stand-in for the widget library's access to the Windows registry: there is none on this machine.
 */
package com.sybase.util.win32;

public class Registry
{
    public static boolean isInstalled()
    {
        return false;
    }
}
