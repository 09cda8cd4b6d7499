package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Settings page made of a check table and a restore-defaults button.
 */
class PluginPreferencesPropGeneralPageGO extends SQLAnyGridBagPanel {

    SQLAnyCheckTable   settingsCheckTable;
    SybButton          restoreDefaultsButton;
    
    PluginPreferencesPropGeneralPageGO() {
        super();

        // One column with a null name. The header is removed, so the name is never shown.
        settingsCheckTable = new SQLAnyCheckTable(new String[] { null });
        settingsCheckTable.setTableHeader(null);
        settingsCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 250));
        SybLabel settingsTextLabel = new SybLabel(Support.getString("PLUGINPREF_PROP_LBCM_SETTINGS"));
        // Ties the label to the table for accessibility and mnemonic focus.
        settingsTextLabel.setLabelFor(settingsCheckTable);

        //  This will be the label describing the table.
        this.add(settingsTextLabel,
                 0, 0,  // xy
                 0, 1,  // width, height
                 0, 0,  // weightx, weighty
                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);

        //  This will be the list of plugin settings.
        this.add(settingsCheckTable.getScrollPane(),
                 0, 1,  // xy
                 0, 1,  // width, height
                 1, 1,  // weightx, weighty
                 GridBagConstraints.WEST, GridBagConstraints.BOTH,
                 SQLAnyPanelConstants.INSETS, 0, 0);

        //  This will be the restore defaults button.
        restoreDefaultsButton = new SybButton(Support.getString("PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS"));

        // Width 1 with an EAST anchor, so the button keeps its own size and does not span the row.
        this.add(restoreDefaultsButton,
                 0, 2,  // xy
                 1, 1,  // width, height
                 0, 0,  // weightx, weighty
                 GridBagConstraints.EAST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);
    }
}
