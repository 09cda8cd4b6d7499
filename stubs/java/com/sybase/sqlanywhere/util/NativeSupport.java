/*
 * Stand-in for the plug-in framework's native utility support: the collations of the database stand-in.
 */
package com.sybase.sqlanywhere.util;

import java.util.Vector;

public class NativeSupport {
    /** Each entry is the collation name padded to 10 characters, a space and its description. */
    public static Vector<String> getCollations() {
        Vector<String> v = new Vector<String>();
        v.add(String.format("%-10s %s", getDefaultCollation(), "Code page 1252, Western European"));
        v.add(String.format("%-10s %s", "UTF8BIN", "UTF-8, binary order"));
        return v;
    }

    public static String getDefaultCollation() {
        return "1252LATIN1";
    }
}
