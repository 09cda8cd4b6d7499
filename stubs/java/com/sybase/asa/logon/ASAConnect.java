/*
 * Stand-in for the logon library's native client loader: the stand-in connects through JDBC only and
 * loads no native client library.
 */
package com.sybase.asa.logon;

public class ASAConnect
{
    public static void disableDBLIBLoading()
    {
    }
}
