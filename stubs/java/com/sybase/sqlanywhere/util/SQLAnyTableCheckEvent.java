/*
 * Stand-in for the plug-in framework's event: a check box of a check table was switched.
 */
package com.sybase.sqlanywhere.util;

import java.util.EventObject;

public class SQLAnyTableCheckEvent extends EventObject {
    public SQLAnyTableCheckEvent(Object source) {
        super(source);
    }
}
