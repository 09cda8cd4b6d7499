/*
 * Lays out the general page of column properties: an icon next to an editable name field, a
 * separator, then fixed Type and Table rows, with glue filling the space below. The icon, name
 * field and table label are package-visible and start empty for other code to fill. The type value
 * is a fixed resource string.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JSeparator;

class ColumnPropGeneralPageGO extends SQLAnyGridBagPanel
{
    SybLabel            columnIconLabel;
    SQLAnyTextField     columnNameTextField;
    SybLabel            tableLabel;


    ColumnPropGeneralPageGO()
    {
        columnIconLabel = new SybLabel();
        columnNameTextField = new SQLAnyTextField();

        add(columnIconLabel,
            0, 0, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        // REMAINDER width and weight 1.0 let the name field take every column to the right of the
        // icon, along with all the extra width.
        add(columnNameTextField,
            1, 0, 0, 1,
            1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(new JSeparator(),
            0, 1, 0, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel typeTextLabel =
            new SybLabel(Support.getString("LABC_TYPE"));
        // The type value never changes on this page, so it stays a local variable rather than a
        // field.
        SybLabel typeLabel =
            new SybLabel(Support.getString("LABL_COLUMN"));
        add(typeTextLabel,
            0, 2, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        add(typeLabel,
            1, 2, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel tableTextLabel =
            new SybLabel(Support.getString("LABC_TABLE"));
        tableLabel =
            new SybLabel();
        add(tableTextLabel,
            0, 3, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        // tableLabel starts empty and is the only value on these rows that is left for other code
        // to set.
        add(tableLabel,
            1, 3, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        // add some space below the 'table' label
        add(Box.createGlue(),
            0, 4, 0, 1,
            1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
}
