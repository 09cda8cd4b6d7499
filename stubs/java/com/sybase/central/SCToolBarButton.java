/*
 * Stand-in for the console host's plug-in API: a tool bar button of a command.
 */
package com.sybase.central;

import java.util.function.IntConsumer;
import javax.swing.JComponent;

public interface SCToolBarButton {
    /** The button to show; pressing it hands its command id to onCommand. */
    JComponent getComponent(IntConsumer onCommand);
}
