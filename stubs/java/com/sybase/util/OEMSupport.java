/*
 * Stand-in for the widget library's reseller settings: the stand-in is the plain product, which offers
 * update checks.
 */
package com.sybase.util;

public class OEMSupport
{
    private static final OEMSupport INSTANCE = new OEMSupport();

    public static OEMSupport getOEMSupport()
    {
        return INSTANCE;
    }

    public boolean getCheckForUpdates()
    {
        return true;
    }
}
