/*
 * Stand-in for the widget library's factory of the Mac application hook.
 */
package com.sybase.util;

public class MacApplicationFactory
{
    public static MacApplication newInstance()
    {
        return new MacApplication();
    }
}
