/*
 * Stand-in for the plug-in framework's interface of an object that has an SQL script.
 */
package com.sybase.sqlanywhere.util;

public interface SQLAnyScriptable {
    String getScript() throws SQLAnyException;
}
