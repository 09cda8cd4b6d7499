/*
 * Stand-in for the plug-in framework's tool bar button of a command (it shows its tool tip as its text, as
 * the icons are blank placeholders).
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCToolBarButton;
import java.util.function.IntConsumer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

public class SQLAnyToolBarButton extends JButton implements SCToolBarButton {
    private final int _id;
    private IntConsumer _onCommand;

    public SQLAnyToolBarButton(int id, Icon icon, String toolTip) {
        super(toolTip, icon);
        _id = id;
        setToolTipText(toolTip);
        setFocusable(false);
        addActionListener(e -> {
            if (_onCommand != null)
                _onCommand.accept(_id);
        });
    }

    public JComponent getComponent(IntConsumer onCommand) {
        _onCommand = onCommand;
        return this;
    }

    public void releaseResources() {
        _onCommand = null;
    }
}
