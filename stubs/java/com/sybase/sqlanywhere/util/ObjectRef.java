/*
 * Stand-in for the plug-in framework's holder of an object reference (an out parameter).
 */
package com.sybase.sqlanywhere.util;

public class ObjectRef {
    public Object object;
}
