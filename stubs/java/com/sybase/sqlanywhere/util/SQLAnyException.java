/*
 * Stand-in for the plug-in framework's exception: a message with the SQL or link error that caused it.
 */
package com.sybase.sqlanywhere.util;

public class SQLAnyException extends Exception {
    public SQLAnyException(String message, Throwable cause) {
        super(message, cause);
    }
}
