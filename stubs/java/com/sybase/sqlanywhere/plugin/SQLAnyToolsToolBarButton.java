/*
 * Stand-in for the plug-in framework's tools button: shows the plug-in's top-level menu and hands the chosen
 * command to the plug-in.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProvider4;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class SQLAnyToolsToolBarButton extends SQLAnyToolBarButton {
    private SQLAnyToolsToolBarButton(final SCProvider4 provider) {
        super(0, provider.getProviderIcon(), provider.getDisplayName());
        addActionListener(e -> {
            SCMenu menu = provider.getTopLevelMenu();
            if (menu == null)
                return;
            JPopupMenu popup = new JPopupMenu();
            for (JMenuItem mi : menu.buildItems(id -> provider.onCommand(SQLAnySupport.getViewerFrame(), id, null))) {
                if (mi == null)
                    popup.addSeparator();
                else
                    popup.add(mi);
            }
            popup.show(this, 0, getHeight());
        });
    }

    public static SQLAnyToolsToolBarButton createInstance(SCProvider4 provider) {
        return new SQLAnyToolsToolBarButton(provider);
    }
}
