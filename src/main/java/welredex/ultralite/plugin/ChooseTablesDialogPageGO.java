/*
 * Lays out a two-list chooser: a caption row on top, then a list of available tables on the left,
 * a narrow column with Add and Remove buttons, and a list of selected tables on the right. The
 * panel only builds and positions the components. The two lists and both buttons are
 * package-visible fields, so code in the same package can fill the lists and attach listeners.
 * Each list sits with its caption in its own nested grid panel, and the three nested panels share
 * row 1 of the outer grid.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

class ChooseTablesDialogPageGO extends SQLAnyGridBagPanel
{
    SQLAnyList  availableTablesList;
    SybButton   addButton;
    SybButton   removeButton;
    SQLAnyList  selectedTablesList;


    ChooseTablesDialogPageGO()
    {
        SybMultiLineLabel tablesTextMultiLineLabel =
            new SybMultiLineLabel(
                Support.getString("CHOOSE_DATABASE_DLG_LABL"));
        // The arguments follow GridBagConstraints order: gridx, gridy, gridwidth, gridheight,
        // weightx, weighty, anchor, fill, insets, ipadx, ipady. A gridwidth of 0 equals
        // GridBagConstraints.REMAINDER, so the caption runs from column 1 to the end of the row,
        // and weightx 1.0 lets it stretch.
        add(
            tablesTextMultiLineLabel,
            1,
            0,
            0,
            1,
            1.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);

        // available tables panel.
        SQLAnyGridBagPanel subPanel =
            new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

        availableTablesList = new SQLAnyList();
        //give a default value for list width and height.
        availableTablesList.getScrollPane().
            setPreferredSize(new Dimension(125, 100));

        SybLabel availableTablesTextLabel =
            new SybLabel(
                Support.getString(
                    "CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC"));
        // Linking the caption to the list points the label's mnemonic and accessible name at the
        // list.
        availableTablesTextLabel.setLabelFor(availableTablesList);
        subPanel.add(
            availableTablesTextLabel,
            0,
            0,
            0,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST,
            0, 0);

        // REMAINDER width and height with both weights at 1.0 make the scroll pane take all of the
        // subpanel's spare room below its caption.
        subPanel.add(
            availableTablesList.getScrollPane(),
            0,
            1,
            0,
            0,
            1.0,
            1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);

        // This panel and the selected-tables panel each have weightx 0.5, so extra width is split
        // evenly between the two lists. The button column has weight 0 and keeps its preferred
        // width.
        add(
            subPanel,
            1,
            1,
            1,
            1,
            0.5,
            1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);

        // add & remove buttons panel
        subPanel =
            new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        addButton =
            new SybButton(
                Support.getString("CHOOSE_DATABASE_DLG_ADD_BTTN"));
        removeButton =
            new SybButton(
                Support.getString("CHOOSE_DATABASE_DLG_REMOVE_BTTN"));

        // Add and Remove each carry half the vertical weight. Anchoring Add to SOUTH and Remove to
        // NORTH makes the pair meet at the vertical centre of the column, instead of drifting to
        // the top and bottom.
        subPanel.add(
            addButton,
            0,
            0,
            1,
            1,
            0.0,
            0.5,
            GridBagConstraints.SOUTH,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);

        subPanel.add(
            removeButton,
            0,
            1,
            1,
            1,
            0.0,
            0.5,
            GridBagConstraints.NORTH,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);


        // VERTICAL fill lets the button panel grow to the height of the lists, which gives the
        // weighted centring above room to work.
        add(
            subPanel,
            2,
            1,
            1,
            1,
            0.0,
            1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);

        // selected tables panel.
        subPanel =
            new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

        selectedTablesList = new SQLAnyList();
        // This uses the same 125 by 100 default as the available list, so both lists start at
        // equal size.
        selectedTablesList.getScrollPane().
            setPreferredSize(new Dimension(125, 100));
        SybLabel selectedTablesTextLabel =
            new SybLabel(
                Support.getString(
                    "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC"));
        selectedTablesTextLabel.setLabelFor(selectedTablesList);
        subPanel.add(
            selectedTablesTextLabel,
            0,
            0,
            0,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS_FIRST,
            0, 0);

        subPanel.add(
            selectedTablesList.getScrollPane(),
            0,
            1,
            0,
            0,
            1.0,
            1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);
            
        // This is the last cell of row 1. Its 0.5 weight mirrors the available-tables panel so the
        // two lists stay balanced.
        add(
            subPanel,
            3,
            1,
            2,
            1,
            0.5,
            1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
    }
}
