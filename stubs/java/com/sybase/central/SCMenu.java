/*
 * Stand-in for the console host's plug-in API: a menu of commands.
 */
package com.sybase.central;

import java.util.function.IntConsumer;
import javax.swing.JMenuItem;

public interface SCMenu {
    String getText();

    /** Swing items of the menu (null for a separator); choosing one hands its command id to onCommand. */
    JMenuItem[] buildItems(IntConsumer onCommand);
}
