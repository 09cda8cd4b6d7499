/*
 * Stand-in for the plug-in framework's event: a value of a property table was changed.
 */
package com.sybase.sqlanywhere.util;

import java.util.EventObject;

public class SQLAnyPropertyTableChangeEvent extends EventObject {
    public SQLAnyPropertyTableChangeEvent(Object source) {
        super(source);
    }
}
